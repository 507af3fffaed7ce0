package com.cydeto.schoolyard.event

/**
 * 发布课表后，刷新我的课表页
 **/
class PublishTimetableEvent
