package com.cydeto.schoolyard.http

/**
 * 存放Web端链接地址，用于WebView页面访问
 **/
object WebAddressUrl {

    /**
     * 用户协议
     */
    const val USER_PROTOCOL = "https://campus.app.example/#/teacher/user-agereement"

    /**
     * 隐私协议
     */
    const val PRIVACY_PROTOCOL = "https://campus.app.example/#/teacher/privacyprotocol"

    /**
     * 已改为原生页面 关于我们 (通过hash定位直接跳转到关于我们位置)
     */
    @Deprecated("已改为原生页面")
    const val ABOUT_US = "https://campus.app.example/#/student/about"

    /**
     * 工信部备案官网
     */
    const val ICP_OFFICIAL_URL = "https://beian.miit.gov.cn/"

    /**
     * OSS原生方式图片压缩，拼接在图片路径
     */
    const val IMAGE_400 = "?x-oss-process=image/resize,h_400,w_400"


    /**
     * 年/半年高端产品用户协议页面链接地址
     */
    const val HIGH_PRODUCT_PROTOCOL_URL = "https://angel.app.example/agreement/#/loginPage"

    /**
     * 周卡/月卡/季度卡/高端产品 用户协议页面线上链接地址
     */
    const val BASE_PRODUCT_PROTOCOL_URL = "https://campus.app.example/#/agreement"

    /**
     * 查看试卷对应页面
     */
    const val VIEW_TEST_PAPER = "https://campus.app.example/#/teacher/showtestpaper"

}
