/*
 * Bridges TheRouter to the route and injection classes generated for the app's screens: the
 * library calls these static entry points, and asm tells it they are already filled in. Route
 * registration hands off to one generated route map. Injection offers the target to every screen's
 * generated injector in turn, each guarded so that one failing does not stop the rest. The
 * flow-task and trojan hooks have empty bodies, so calling them does nothing.
 */
package a

import android.content.Context
import com.therouter.flow.Digraph
import com.cydeto.schoolyard.ui.account.SetPasswordActivity__TheRouter__Autowired
import com.cydeto.schoolyard.ui.study.exam.student.AnswerDetailActivity__TheRouter__Autowired
import com.cydeto.schoolyard.ui.study.exam.student.MonthExamAnsweringActivity__TheRouter__Autowired
import com.cydeto.schoolyard.ui.study.exam.student.MonthExamAnsweringFragment__TheRouter__Autowired
import com.cydeto.schoolyard.ui.study.exam.student.MonthExamReportActivity__TheRouter__Autowired
import com.cydeto.schoolyard.ui.study.exam.teacher.TeacherMonthExamDetailActivity__TheRouter__Autowired
import com.cydeto.schoolyard.ui.study.recording.RecordingPlayActivity__TheRouter__Autowired
import com.cydeto.schoolyard.ui.timetable.teacher.PreviewCycleCourseActivity__TheRouter__Autowired
import com.cydeto.schoolyard.ui.timetable.teacher.PublishTimetableActivity__TheRouter__Autowired
import com.cydeto.schoolyard.ui.web.WebViewActivity__TheRouter__Autowired

object TheRouterServiceProvideInjecter {

    /** Read by TheRouter 1.3.0: true says this class is complete, so no class scan is needed. */
    @JvmField
    var asm = true

    @JvmStatic
    fun addFlowTask(context: Context, digraph: Digraph) {
    }

    @JvmStatic
    fun initDefaultRouteMap() {
        // A failure while registering routes is caught and stored rather than thrown, so a broken
        // route table prints a stack trace but does not crash startup.
        var th: Throwable? = null
        try {
            RouterMap__TheRouter__1703296115.addRoute()
        } catch (e: Throwable) {
            th = e
        }
        if (th != null) {
            th.printStackTrace()
        }
    }

    @JvmStatic
    fun autowiredInject(target: Any) {
        try {
            // All ten injectors receive the same target. Any Throwable, errors included, is
            // swallowed without a log, so a failure inside one injector leaves those fields unset
            // and the next injector still runs.
            SetPasswordActivity__TheRouter__Autowired.autowiredInject(target)
        } catch (e: Throwable) {

        }
        try {
            AnswerDetailActivity__TheRouter__Autowired.autowiredInject(target)
        } catch (e: Throwable) {

        }
        try {
            MonthExamAnsweringActivity__TheRouter__Autowired.autowiredInject(target)
        } catch (e: Throwable) {

        }
        try {
            MonthExamAnsweringFragment__TheRouter__Autowired.autowiredInject(target)
        } catch (e: Throwable) {

        }
        try {
            MonthExamReportActivity__TheRouter__Autowired.autowiredInject(target)
        } catch (e: Throwable) {

        }
        try {
            TeacherMonthExamDetailActivity__TheRouter__Autowired.autowiredInject(target)
        } catch (e: Throwable) {

        }
        try {
            RecordingPlayActivity__TheRouter__Autowired.autowiredInject(target)
        } catch (e: Throwable) {

        }
        try {
            PreviewCycleCourseActivity__TheRouter__Autowired.autowiredInject(target)
        } catch (e: Throwable) {

        }
        try {
            PublishTimetableActivity__TheRouter__Autowired.autowiredInject(target)
        } catch (e: Throwable) {

        }
        try {
            WebViewActivity__TheRouter__Autowired.autowiredInject(target)
        } catch (e: Throwable) {

        }
    }

    @JvmStatic
    fun trojan() { }
}
