package com.cydeto.schoolyard.event

/**
 * 申请教材成功后通知去刷新列表
 **/
class ApplyBookSuccessfulEvent
