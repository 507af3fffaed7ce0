/*
 * Copies the routed int extras into MonthExamAnsweringActivity's examId and testPaperId by asking
 * each parser in TheRouter.parserList. For each parser it runs four lookups in order: one per
 * field with an empty key and not required, then one per field under the keys examId and
 * testPaperId, marked required. Any non-null result overwrites the field, so a later lookup or
 * parser wins. A field nobody fills keeps its default 0.
 */
package com.cydeto.schoolyard.ui.study.exam.student

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object MonthExamAnsweringActivity__TheRouter__Autowired {
    /**
     * Neither constant is read by autowiredInject.
     */
    @JvmStatic
    val TAG = "Created by jdoe, and KSP Version is 1.2.2."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"

    @JvmStatic
    fun autowiredInject(target: Any) {
        // Any other target is left untouched.
        if (target is MonthExamAnsweringActivity) {
            for (parser in TheRouter.parserList) {
                try {
                    // A null result leaves the field as it is; a non-Int result makes the cast
                    // throw, and the catch below takes it.
                    parser.parse<Any>("kotlin.Int", target, AutowiredItem("kotlin.Int", "", 0, "", com.cydeto.schoolyard.ui.study.exam.student.MonthExamAnsweringActivity::class.java.getName(), "examId", false, ""))?.let {
                        target.examId = it as kotlin.Int
                    }
                } catch (e: Exception) {
                    // Outside debug mode a failed lookup leaves no trace.
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    parser.parse<Any>("kotlin.Int", target, AutowiredItem("kotlin.Int", "", 0, "", com.cydeto.schoolyard.ui.study.exam.student.MonthExamAnsweringActivity::class.java.getName(), "testPaperId", false, ""))?.let {
                        target.testPaperId = it as kotlin.Int
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    // Runs after the empty-key lookup for the same field, so a value found under
                    // the examId key takes precedence.
                    parser.parse<Any>("kotlin.Int", target, AutowiredItem("kotlin.Int", "examId", 0, "", com.cydeto.schoolyard.ui.study.exam.student.MonthExamAnsweringActivity::class.java.getName(), "examId", true, "月考id"))?.let {
                        target.examId = it as kotlin.Int
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    parser.parse<Any>("kotlin.Int", target, AutowiredItem("kotlin.Int", "testPaperId", 0, "", com.cydeto.schoolyard.ui.study.exam.student.MonthExamAnsweringActivity::class.java.getName(), "testPaperId", true, "试卷id"))?.let {
                        target.testPaperId = it as kotlin.Int
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
