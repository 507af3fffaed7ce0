package com.cydeto.schoolyard.ui

/**
 * Description : 路由路径
 */
object RouterPath {

    //================================================ 通用路由
    //启动页路由
    const val SPLASH = "campus/common/splash"

    //账号登录页路由
    const val LOGIN = "campus/common/login"

    //设置登录密码页路由
    const val SET_PASSWORD = "campus/common/set_password"

    //忘记密码页路由
    const val FIND_PASSWORD = "campus/common/find_password"

    //账号激活页路由
    const val ACTIVATION_ACCOUNT = "campus/common/activation"

    //主页面框架路由
    const val MAIN = "campus/common/main"

    //学习 Fragment
    const val STUDY_FRAGMENT = "campus/common/study_fragment"

    //我的 Fragment
    const val ME_FRAGMENT = "campus/common/me_fragment"

    //web展示页路由
    const val WEB_VIEW = "campus/common/web_view"

    //关于页面路由
    const val ABOUT = "campus/common/about"

    //设置页面路由
    const val SETTING = "campus/common/setting"

    //修改昵称页面路由
    const val MODIFY_NICKNAME = "campus/common/modify_nickname"

    //修改个性签名页面路由
    const val MODIFY_SIGNATURE = "campus/common/modify_signature"

    //账号与安全页面路由
    const val ACCOUNT_SAFETY = "campus/common/account_safety"

    //身份验证页面路由
    const val VERIFY_IDENTITY = "campus/common/verify_identity"

    //注销账号页面路由
    const val DESTROY_ACCOUNT = "campus/common/destroy_account"

    //修改绑定手机页面路由
    const val MODIFY_BIND_PHONE = "campus/common/modify_bind_phone"
    //================================================ end


    //================================================ 教师端路由

    //教学服务页面
    const val TEACHING_SERVICE = "campus/teacher/teaching_service"

    //我的班级页面
    const val MY_CLASS = "campus/teacher/my_class"

    //月考信息 Fragment 页面
    const val TEACHER_MONTH_EXAM_FRAGMENT = "campus/teacher/month_exam_fragment"

    //月考详情页面
    const val MONTH_EXAM_DETAIL = "campus/teacher/exam/month_exam_detail"

    //发布考试页面
    const val PUBLISH_EXAM = "campus/teacher/exam/publish_exam"

    //课程表页面
    const val TIMETABLE_DETAIL = "campus/teacher/timetable/timetable_detail"

    //发布课程表页面
    const val PUBLISH_TIMETABLE = "campus/teacher/timetable/publish_timetable"

    //预览周期性发布的课程
    const val PREVIEW_CYCLE_COURSE = "campus/teacher/timetable/preview_cycle_course"

    //课程表 Fragment 页面
    const val TEACHER_TIMETABLE_FRAGMENT = "campus/teacher/teacher_timetable_fragment"

    //图书 Fragment 页面
    const val TEACHER_BOOK_FRAGMENT = "campus/teacher/book_fragment"

    //出售图书页面
    const val BOOK_SELL = "campus/teacher/book/book_sell"

    //申请购书页面
    const val APPLY_BOOK = "campus/teacher/book/apply_book"

    //信息流水记录页面
    const val BOOK_FLOW_RECORD = "campus/teacher/book/book_flow_record"

    //购书申请记录页面
    const val BOOK_APPLY_HISTORY_RECORD = "campus/teacher/book/book_apply_history_record"

    //管理出售图书页面
    const val BOOK_SELL_MANAGER = "campus/teacher/book/book_sell_manager"

    //管理购书申请页面
    const val BOOK_APPLY_MANAGER = "campus/teacher/book/book_apply_manager"

    //================================================ end


    //================================================ 学生端路由

    //学习下载管理页面
    const val DOWNLOAD_MANAGE = "campus/student/download_manage"

    //录播学习 Fragment
    const val RECORDING_FRAGMENT = "campus/student/recording_fragment"

    //录播学习 播放页面
    const val RECORDING_PLAY = "campus/student/recording_play"

    //我的商品页面
    const val MY_PRODUCT = "campus/student/my_product"

    //学生月考信息 Fragment 页面
    const val STUDENT_MONTH_EXAM_FRAGMENT = "campus/student/month_exam_fragment"

    //月考报告页面
    const val MONTH_EXAM_REPORT = "campus/student/month_exam_report"

    //月考答题页面
    const val MONTH_EXAM_ANSWERING = "campus/student/month_exam_answering"

    //月考答题 Fragment 页面
    const val MONTH_EXAM_ANSWERING_FRAGMENT = "campus/student/month_exam_answering_fragment"

    //月考答题详情页面
    const val MONTH_EXAM_ANSWER_DETAIL = "campus/student/month_exam_answer_detail"

    //学生课程表 Fragment 页面
    const val STUDENT_TIMETABLE_FRAGMENT = "campus/student/timetable_fragment"

    //签到记录页面
    const val SIGN_RECORD = "campus/student/timetable/sign_record"

    //================================================ end

}
