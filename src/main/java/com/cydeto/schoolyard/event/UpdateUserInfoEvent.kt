package com.cydeto.schoolyard.event

/**
 * 更新用户信息 eg:学生端头像、昵称修改后，通知去刷新相关信息
 **/
class UpdateUserInfoEvent
