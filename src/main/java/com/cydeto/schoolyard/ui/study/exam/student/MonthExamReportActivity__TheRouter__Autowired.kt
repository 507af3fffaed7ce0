/*
 * Copies routing extras into the monthExamId and testPaperId fields of a MonthExamReportActivity
 * by asking every registered TheRouter parser for each field. Objects of any other type are
 * ignored. Each parse is tried on its own, so one parser's failure doesn't stop the loop. Fields
 * already set keep their values.
 */
package com.cydeto.schoolyard.ui.study.exam.student

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

public object MonthExamReportActivity__TheRouter__Autowired {
    @JvmStatic
    public val THEROUTER_APT_VERSION: String = "1.2.2"

    @JvmStatic
    public val TAG: String = "Created by jdoe, and KSP Version is 1.2.2."

    @JvmStatic
    public fun autowiredInject(obj: Any) {
        if (obj is MonthExamReportActivity) {
            val activity: MonthExamReportActivity = obj as MonthExamReportActivity
            // Each parser runs four lookups in order. The first two use an empty key and are not
            // required. The last two use the field's name as the key, are required, and carry a
            // description. A non-null result overwrites the field, so with several parsers the
            // last non-null value wins.
            for (parser in TheRouter.parserList) {
                // A null result leaves the field as it is. A result that is not an Int throws on
                // the cast and is caught below.
                try {
                    (parser.parse("kotlin.Int", activity,
                        AutowiredItem("kotlin.Int", "", 0, "",
                            "com.cydeto.schoolyard.ui.study.exam.student.MonthExamReportActivity",
                            "monthExamId", false, "")) as Int?)?.let { activity.monthExamId = it }
                } catch (e: Exception) {
                    // The exception is swallowed, and the stack trace is printed only in
                    // TheRouter's debug mode. In release the field quietly keeps its earlier
                    // value, which is 0 if nothing set it.
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    (parser.parse("kotlin.Int", activity,
                        AutowiredItem("kotlin.Int", "", 0, "",
                            "com.cydeto.schoolyard.ui.study.exam.student.MonthExamReportActivity",
                            "testPaperId", false, "")) as Int?)?.let { activity.testPaperId = it }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                // This keyed, required lookup overrides anything the empty-key attempt above
                // assigned to monthExamId.
                try {
                    (parser.parse("kotlin.Int", activity,
                        AutowiredItem("kotlin.Int", "monthExamId", 0, "",
                            "com.cydeto.schoolyard.ui.study.exam.student.MonthExamReportActivity",
                            "monthExamId", true, "考试id")) as Int?)?.let { activity.monthExamId = it }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                // This keyed lookup is the last write to testPaperId in each pass of the loop.
                try {
                    (parser.parse("kotlin.Int", activity,
                        AutowiredItem("kotlin.Int", "testPaperId", 0, "",
                            "com.cydeto.schoolyard.ui.study.exam.student.MonthExamReportActivity",
                            "testPaperId", true, "试卷id")) as Int?)?.let { activity.testPaperId = it }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
