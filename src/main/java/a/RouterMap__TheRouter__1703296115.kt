/*
 * Registers a fixed table of string route paths with the TheRouter library, each tied to a target
 * class name and a short Chinese description. The work happens in the companion's addRoute, which
 * makes 44 calls to addRouteItem, one per path. Each call builds a RouteItem from the path, a
 * fully qualified class name, an empty action string and the description. The init override
 * required by IRouterMapAPT only forwards to addRoute. ROUTERMAP holds the same paths and
 * descriptions in the same order as a JSON array, with an empty params object in every entry.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

/**
 * Keeps no per-instance state: the data and the registration function live in the companion
 * object, so every instance registers exactly the same table and differs from another only in
 * identity.
 */
class RouterMap__TheRouter__1703296115 : IRouterMapAPT {
    /**
     * Putting addRoute in the companion lets registration run without an instance. The JvmStatic
     * annotation also exposes it to Java as a static method on RouterMap__TheRouter__1703296115
     * itself, not only on its Companion.
     */
    companion object {
        /**
         * As a const val, its value is copied into any Kotlin or Java code that reads it at
         * compile time. Code that reads it must be recompiled to see a changed string. The same
         * version text also appears inside TAG below.
         */
        const val THEROUTER_APT_VERSION = "1.2.2"
        /**
         * 所有路由路径与类名对应关系的 JSON 列表
         */
        const val ROUTERMAP = "[{\"path\":\"campus/common/web_view\",\"className\":\"com.youngo.schoolyard.ui.web.WebViewActivity\",\"action\":\"\",\"description\":\"WebView加载H5页面\",\"params\":{}},{\"path\":\"campus/teacher/timetable/timetable_detail\",\"className\":\"com.youngo.schoolyard.ui.timetable.teacher.TimetableDetailActivity\",\"action\":\"\",\"description\":\"课表详情\",\"params\":{}},{\"path\":\"campus/teacher/teacher_timetable_fragment\",\"className\":\"com.youngo.schoolyard.ui.timetable.teacher.TeacherTimetableFragment\",\"action\":\"\",\"description\":\"老师课表\",\"params\":{}},{\"path\":\"campus/teacher/timetable/publish_timetable\",\"className\":\"com.youngo.schoolyard.ui.timetable.teacher.PublishTimetableActivity\",\"action\":\"\",\"description\":\"排课（老师）\",\"params\":{}},{\"path\":\"campus/teacher/timetable/preview_cycle_course\",\"className\":\"com.youngo.schoolyard.ui.timetable.teacher.PreviewCycleCourseActivity\",\"action\":\"\",\"description\":\"预览周期排课\",\"params\":{}},{\"path\":\"campus/student/timetable_fragment\",\"className\":\"com.youngo.schoolyard.ui.timetable.student.StudentTimeTableFragment\",\"action\":\"\",\"description\":\"学生课表\",\"params\":{}},{\"path\":\"campus/student/timetable/sign_record\",\"className\":\"com.youngo.schoolyard.ui.timetable.student.SignRecordActivity\",\"action\":\"\",\"description\":\"签到记录\",\"params\":{}},{\"path\":\"campus/student/recording_play\",\"className\":\"com.youngo.schoolyard.ui.study.recording.RecordingPlayActivity\",\"action\":\"\",\"description\":\"录音播放\",\"params\":{}},{\"path\":\"campus/student/recording_fragment\",\"className\":\"com.youngo.schoolyard.ui.study.recording.RecordingFragment\",\"action\":\"\",\"description\":\"录音\",\"params\":{}},{\"path\":\"campus/teacher/month_exam_fragment\",\"className\":\"com.youngo.schoolyard.ui.study.exam.teacher.TeacherMonthExamFragment\",\"action\":\"\",\"description\":\"老师月考\",\"params\":{}},{\"path\":\"campus/teacher/exam/month_exam_detail\",\"className\":\"com.youngo.schoolyard.ui.study.exam.teacher.TeacherMonthExamDetailActivity\",\"action\":\"\",\"description\":\"月考详情\",\"params\":{}},{\"path\":\"campus/teacher/exam/publish_exam\",\"className\":\"com.youngo.schoolyard.ui.study.exam.teacher.PublishExamActivity\",\"action\":\"\",\"description\":\"添加月考\",\"params\":{}},{\"path\":\"campus/student/month_exam_fragment\",\"className\":\"com.youngo.schoolyard.ui.study.exam.student.StudentMonthExamFragment\",\"action\":\"\",\"description\":\"学生月考\",\"params\":{}},{\"path\":\"campus/student/month_exam_report\",\"className\":\"com.youngo.schoolyard.ui.study.exam.student.MonthExamReportActivity\",\"action\":\"\",\"description\":\"月考报告\",\"params\":{}},{\"path\":\"campus/student/month_exam_answering_fragment\",\"className\":\"com.youngo.schoolyard.ui.study.exam.student.MonthExamAnsweringFragment\",\"action\":\"\",\"description\":\"答题\",\"params\":{}},{\"path\":\"campus/student/month_exam_answering\",\"className\":\"com.youngo.schoolyard.ui.study.exam.student.MonthExamAnsweringActivity\",\"action\":\"\",\"description\":\"月考作答\",\"params\":{}},{\"path\":\"campus/student/month_exam_answer_detail\",\"className\":\"com.youngo.schoolyard.ui.study.exam.student.AnswerDetailActivity\",\"action\":\"\",\"description\":\"作答详情\",\"params\":{}},{\"path\":\"campus/teacher/book_fragment\",\"className\":\"com.youngo.schoolyard.ui.study.book.TeacherBookFragment\",\"action\":\"\",\"description\":\"老师图书\",\"params\":{}},{\"path\":\"campus/teacher/book/book_sell_manager\",\"className\":\"com.youngo.schoolyard.ui.study.book.BookSellManagerActivity\",\"action\":\"\",\"description\":\"图书销售管理\",\"params\":{}},{\"path\":\"campus/teacher/book/book_sell\",\"className\":\"com.youngo.schoolyard.ui.study.book.BookSellActivity\",\"action\":\"\",\"description\":\"图书销售\",\"params\":{}},{\"path\":\"campus/teacher/book/book_flow_record\",\"className\":\"com.youngo.schoolyard.ui.study.book.BookFlowActivity\",\"action\":\"\",\"description\":\"图书流水记录\",\"params\":{}},{\"path\":\"campus/teacher/book/book_apply_manager\",\"className\":\"com.youngo.schoolyard.ui.study.book.BookApplyManagerActivity\",\"action\":\"\",\"description\":\"图书申请管理\",\"params\":{}},{\"path\":\"campus/teacher/book/book_apply_history_record\",\"className\":\"com.youngo.schoolyard.ui.study.book.BookApplyHistoryRecordActivity\",\"action\":\"\",\"description\":\"图书申请历史记录\",\"params\":{}},{\"path\":\"campus/teacher/book/apply_book\",\"className\":\"com.youngo.schoolyard.ui.study.book.ApplyBookActivity\",\"action\":\"\",\"description\":\"申请图书\",\"params\":{}},{\"path\":\"campus/common/study_fragment\",\"className\":\"com.youngo.schoolyard.ui.study.StudyFragment\",\"action\":\"\",\"description\":\"学习\",\"params\":{}},{\"path\":\"campus/teacher/teaching_service\",\"className\":\"com.youngo.schoolyard.ui.me.teacher.TeachingServiceActivity\",\"action\":\"\",\"description\":\"教学服务\",\"params\":{}},{\"path\":\"campus/teacher/my_class\",\"className\":\"com.youngo.schoolyard.ui.me.teacher.MyClassActivity\",\"action\":\"\",\"description\":\"我的班级\",\"params\":{}},{\"path\":\"campus/student/my_product\",\"className\":\"com.youngo.schoolyard.ui.me.student.MyProductActivity\",\"action\":\"\",\"description\":\"我的产品\",\"params\":{}},{\"path\":\"campus/student/download_manage\",\"className\":\"com.youngo.schoolyard.ui.me.student.DownloadManageActivity\",\"action\":\"\",\"description\":\"下载管理\",\"params\":{}},{\"path\":\"campus/common/setting\",\"className\":\"com.youngo.schoolyard.ui.me.SettingActivity\",\"action\":\"\",\"description\":\"设置\",\"params\":{}},{\"path\":\"campus/common/modify_signature\",\"className\":\"com.youngo.schoolyard.ui.me.ModifySignatureActivity\",\"action\":\"\",\"description\":\"修改签名\",\"params\":{}},{\"path\":\"campus/common/modify_nickname\",\"className\":\"com.youngo.schoolyard.ui.me.ModifyNicknameActivity\",\"action\":\"\",\"description\":\"修改昵称\",\"params\":{}},{\"path\":\"campus/common/modify_bind_phone\",\"className\":\"com.youngo.schoolyard.ui.me.ModifyBindPhoneActivity\",\"action\":\"\",\"description\":\"修改绑定手机\",\"params\":{}},{\"path\":\"campus/common/me_fragment\",\"className\":\"com.youngo.schoolyard.ui.me.MeFragment\",\"action\":\"\",\"description\":\"我的\",\"params\":{}},{\"path\":\"campus/common/about\",\"className\":\"com.youngo.schoolyard.ui.me.AboutActivity\",\"action\":\"\",\"description\":\"关于我们\",\"params\":{}},{\"path\":\"campus/common/splash\",\"className\":\"com.youngo.schoolyard.ui.common.SplashActivity\",\"action\":\"\",\"description\":\"启动页\",\"params\":{}},{\"path\":\"campus/common/main\",\"className\":\"com.youngo.schoolyard.ui.common.MainActivity\",\"action\":\"\",\"description\":\"主页面\",\"params\":{}},{\"path\":\"campus/common/verify_identity\",\"className\":\"com.youngo.schoolyard.ui.account.VerifyIdentityActivity\",\"action\":\"\",\"description\":\"验证身份\",\"params\":{}},{\"path\":\"campus/common/set_password\",\"className\":\"com.youngo.schoolyard.ui.account.SetPasswordActivity\",\"action\":\"\",\"description\":\"设置密码\",\"params\":{}},{\"path\":\"campus/common/login\",\"className\":\"com.youngo.schoolyard.ui.account.LoginActivity\",\"action\":\"\",\"description\":\"登录\",\"params\":{}},{\"path\":\"campus/common/find_password\",\"className\":\"com.youngo.schoolyard.ui.account.FindPasswordActivity\",\"action\":\"\",\"description\":\"找回密码\",\"params\":{}},{\"path\":\"campus/common/destroy_account\",\"className\":\"com.youngo.schoolyard.ui.account.DestroyAccountActivity\",\"action\":\"\",\"description\":\"注销账户\",\"params\":{}},{\"path\":\"campus/common/activation\",\"className\":\"com.youngo.schoolyard.ui.account.ActivationActivity\",\"action\":\"\",\"description\":\"激活账号\",\"params\":{}},{\"path\":\"campus/common/account_safety\",\"className\":\"com.youngo.schoolyard.ui.account.AccountSafetyActivity\",\"action\":\"\",\"description\":\"账号与安全\",\"params\":{}}]"
        /**
         * Informational string whose version text mirrors THEROUTER_APT_VERSION, so the two should
         * be changed together to stay consistent. Like that constant, it is inlined into readers
         * at compile time.
         */
        const val TAG = "Created by sample-author, and KSP Version is 1.2.2."

        /**
         * 注册所有路由项
         */
        @JvmStatic
        fun addRoute() {
            // Each RouteItem takes its arguments in the order path, class name, action,
            // description. The class is named only by a string, so the compiler never checks that
            // it exists or is spelled right. A typo in the class name still compiles and can only
            // show up at runtime.
            addRouteItem(RouteItem("campus/common/web_view", "com.cydeto.schoolyard.ui.web.WebViewActivity","","WebView加载H5页面"))
// Paths are plain string keys under campus/, split by audience into common, teacher and student
// segments. A caller must pass the identical string, since nothing in this code normalises case or
// slashes.
addRouteItem(RouteItem("campus/teacher/timetable/timetable_detail", "com.cydeto.schoolyard.ui.timetable.teacher.TimetableDetailActivity","","课表详情"))
addRouteItem(RouteItem("campus/teacher/teacher_timetable_fragment", "com.cydeto.schoolyard.ui.timetable.teacher.TeacherTimetableFragment","","老师课表"))
addRouteItem(RouteItem("campus/teacher/timetable/publish_timetable", "com.cydeto.schoolyard.ui.timetable.teacher.PublishTimetableActivity","","排课（老师）"))
addRouteItem(RouteItem("campus/teacher/timetable/preview_cycle_course", "com.cydeto.schoolyard.ui.timetable.teacher.PreviewCycleCourseActivity","","预览周期排课"))
// Student timetable routes start here. Fragments and Activities are registered the same way, for
// example StudentTimeTableFragment here and SignRecordActivity on the next line. The call passes
// no separate kind, only the class name string.
addRouteItem(RouteItem("campus/student/timetable_fragment", "com.cydeto.schoolyard.ui.timetable.student.StudentTimeTableFragment","","学生课表"))
addRouteItem(RouteItem("campus/student/timetable/sign_record", "com.cydeto.schoolyard.ui.timetable.student.SignRecordActivity","","签到记录"))
addRouteItem(RouteItem("campus/student/recording_play", "com.cydeto.schoolyard.ui.study.recording.RecordingPlayActivity","","录音播放"))
addRouteItem(RouteItem("campus/student/recording_fragment", "com.cydeto.schoolyard.ui.study.recording.RecordingFragment","","录音"))
// From here through the book routes, teacher and student screens are interleaved by feature rather
// than grouped by audience. The audience segment of each path, not its position in the list, tells
// which side a screen belongs to.
addRouteItem(RouteItem("campus/teacher/month_exam_fragment", "com.cydeto.schoolyard.ui.study.exam.teacher.TeacherMonthExamFragment","","老师月考"))
addRouteItem(RouteItem("campus/teacher/exam/month_exam_detail", "com.cydeto.schoolyard.ui.study.exam.teacher.TeacherMonthExamDetailActivity","","月考详情"))
addRouteItem(RouteItem("campus/teacher/exam/publish_exam", "com.cydeto.schoolyard.ui.study.exam.teacher.PublishExamActivity","","添加月考"))
addRouteItem(RouteItem("campus/student/month_exam_fragment", "com.cydeto.schoolyard.ui.study.exam.student.StudentMonthExamFragment","","学生月考"))
addRouteItem(RouteItem("campus/student/month_exam_report", "com.cydeto.schoolyard.ui.study.exam.student.MonthExamReportActivity","","月考报告"))
// This path differs from the next one only by its _fragment suffix. The two are separate keys
// pointing at two different classes, so a caller must use the exact suffix to get the one it
// wants.
addRouteItem(RouteItem("campus/student/month_exam_answering_fragment", "com.cydeto.schoolyard.ui.study.exam.student.MonthExamAnsweringFragment","","答题"))
addRouteItem(RouteItem("campus/student/month_exam_answering", "com.cydeto.schoolyard.ui.study.exam.student.MonthExamAnsweringActivity","","月考作答"))
addRouteItem(RouteItem("campus/student/month_exam_answer_detail", "com.cydeto.schoolyard.ui.study.exam.student.AnswerDetailActivity","","作答详情"))
addRouteItem(RouteItem("campus/teacher/book_fragment", "com.cydeto.schoolyard.ui.study.book.TeacherBookFragment","","老师图书"))
addRouteItem(RouteItem("campus/teacher/book/book_sell_manager", "com.cydeto.schoolyard.ui.study.book.BookSellManagerActivity","","图书销售管理"))
addRouteItem(RouteItem("campus/teacher/book/book_sell", "com.cydeto.schoolyard.ui.study.book.BookSellActivity","","图书销售"))
addRouteItem(RouteItem("campus/teacher/book/book_flow_record", "com.cydeto.schoolyard.ui.study.book.BookFlowActivity","","图书流水记录"))
addRouteItem(RouteItem("campus/teacher/book/book_apply_manager", "com.cydeto.schoolyard.ui.study.book.BookApplyManagerActivity","","图书申请管理"))
addRouteItem(RouteItem("campus/teacher/book/book_apply_history_record", "com.cydeto.schoolyard.ui.study.book.BookApplyHistoryRecordActivity","","图书申请历史记录"))
addRouteItem(RouteItem("campus/teacher/book/apply_book", "com.cydeto.schoolyard.ui.study.book.ApplyBookActivity","","申请图书"))
addRouteItem(RouteItem("campus/common/study_fragment", "com.cydeto.schoolyard.ui.study.StudyFragment","","学习"))
addRouteItem(RouteItem("campus/teacher/teaching_service", "com.cydeto.schoolyard.ui.me.teacher.TeachingServiceActivity","","教学服务"))
addRouteItem(RouteItem("campus/teacher/my_class", "com.cydeto.schoolyard.ui.me.teacher.MyClassActivity","","我的班级"))
addRouteItem(RouteItem("campus/student/my_product", "com.cydeto.schoolyard.ui.me.student.MyProductActivity","","我的产品"))
addRouteItem(RouteItem("campus/student/download_manage", "com.cydeto.schoolyard.ui.me.student.DownloadManageActivity","","下载管理"))
addRouteItem(RouteItem("campus/common/setting", "com.cydeto.schoolyard.ui.me.SettingActivity","","设置"))
addRouteItem(RouteItem("campus/common/modify_signature", "com.cydeto.schoolyard.ui.me.ModifySignatureActivity","","修改签名"))
addRouteItem(RouteItem("campus/common/modify_nickname", "com.cydeto.schoolyard.ui.me.ModifyNicknameActivity","","修改昵称"))
addRouteItem(RouteItem("campus/common/modify_bind_phone", "com.cydeto.schoolyard.ui.me.ModifyBindPhoneActivity","","修改绑定手机"))
addRouteItem(RouteItem("campus/common/me_fragment", "com.cydeto.schoolyard.ui.me.MeFragment","","我的"))
addRouteItem(RouteItem("campus/common/about", "com.cydeto.schoolyard.ui.me.AboutActivity","","关于我们"))
// The launch and main screens are registered like any other route. Nothing in this table marks
// either one as an entry point.
addRouteItem(RouteItem("campus/common/splash", "com.cydeto.schoolyard.ui.common.SplashActivity","","启动页"))
addRouteItem(RouteItem("campus/common/main", "com.cydeto.schoolyard.ui.common.MainActivity","","主页面"))
// The account routes follow, all under campus/common rather than under a teacher or student
// segment.
addRouteItem(RouteItem("campus/common/verify_identity", "com.cydeto.schoolyard.ui.account.VerifyIdentityActivity","","验证身份"))
addRouteItem(RouteItem("campus/common/set_password", "com.cydeto.schoolyard.ui.account.SetPasswordActivity","","设置密码"))
addRouteItem(RouteItem("campus/common/login", "com.cydeto.schoolyard.ui.account.LoginActivity","","登录"))
addRouteItem(RouteItem("campus/common/find_password", "com.cydeto.schoolyard.ui.account.FindPasswordActivity","","找回密码"))
addRouteItem(RouteItem("campus/common/destroy_account", "com.cydeto.schoolyard.ui.account.DestroyAccountActivity","","注销账户"))
addRouteItem(RouteItem("campus/common/activation", "com.cydeto.schoolyard.ui.account.ActivationActivity","","激活账号"))
// Last registration. Adding a screen means adding a new call here. To keep ROUTERMAP describing
// the same table, it also needs a matching JSON object with the same path and description. This
// code never parses the JSON string, so a mismatch between the two would not be caught here.
addRouteItem(RouteItem("campus/common/account_safety", "com.cydeto.schoolyard.ui.account.AccountSafetyActivity","","账号与安全"))
        }
    }

    /**
     * Expression body returning Unit that re-runs all 44 registrations on every call. How a path
     * that is already registered gets treated is decided by addRouteItem, not by this class.
     */
    override fun init() = addRoute()
}
