/*
 * Shared endpoint paths as compile-time string constants. Segments in braces, such as {type} and
 * {phone}, are placeholders to be replaced before a request, and CHECK_UPDATE carries a fixed
 * query string.
 */
package com.cydeto.schoolyard.http

/**
 * 公共的接口
 */
object CommonAPI {

    /**
     * Ends with a slash, and none of the relative paths here starts with one, so joining them
     * gives a single separator.
     */
    const val BASE_URL = "https://erp.app.example/school-plus/"

    /**
     * 检测升级
     */
    const val CHECK_UPDATE = "version/common/plus?appType=android&roleType=1"

    /**
     * 修改密码 学生和老师端通用
     */
    const val RESET_PASSWORD = "login/passwd/appReset"

    /**
     * 获取手机短信验证码
     */
    const val GET_VERIFY_CODE = "sms/send/{type}/{phone}"

    /**
     * 验证手机验证码
     */
    const val CHECK_VERIFY_CODE = "sms/verify/{type}/{phone}/{verifyCode}"

    /**
     * 销户
     */
    const val DESTROY_ACCOUNT = "user/destroy/{userId}"

    /**
     * 校验登录密码是否正确
     */
    const val VERIFY_LOGIN_PASSWORD = "user/verifyPassword"

    /**
     * 绑定手机号
     */
    const val BIND_PHONE = "user/{uid}/mobile"

    /**
     * 核实账户情况
     */
    const val ACTIVATION_ACCOUNT = "login/appActive"

    /**
     * 文件上传
     */
    const val UPLOAD_FILE = "oss/upload"

    /**
     * 获取用户详细信息
     */
    const val USER_INFO = "userInfo/"



}
