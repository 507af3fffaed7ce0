/*
 * Copies the monthExamId route argument onto a TeacherMonthExamDetailActivity. For each registered
 * parser it tries two field descriptions in turn. Every non-null result overwrites the field, so
 * the last successful attempt wins. Objects of any other type are ignored.
 */
package com.cydeto.schoolyard.ui.study.exam.teacher

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

object TeacherMonthExamDetailActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = "Created by sample-author, and KSP Version is 1.2.2."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.2.2"
    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is TeacherMonthExamDetailActivity) {
            val instance = obj as TeacherMonthExamDetailActivity
            val parserList = TheRouter.parserList
            for(parser in parserList) {
                try {
                    // The first attempt describes the field with an empty key and as not required.
                    parser.parse<Int>(
                        "kotlin.Int", instance, AutowiredItem("kotlin.Int", "", 0, "", "com.cydeto.schoolyard.ui.study.exam.teacher.TeacherMonthExamDetailActivity", "monthExamId", false, "")
                    )?.let {
                        instance.monthExamId = it
                    }
                } catch (e: Exception) {
                    // A parser that throws only prints its error in debug mode, and the loop
                    // carries on with the remaining attempts and parsers.
                    if(TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                // The second attempt uses the key "monthExamId" and marks the field as required. A
                // value found here replaces one found by the first attempt.
                try {
                    parser.parse<Int>(
                        "kotlin.Int", instance, AutowiredItem("kotlin.Int", "monthExamId", 0, "", "com.cydeto.schoolyard.ui.study.exam.teacher.TeacherMonthExamDetailActivity", "monthExamId", true, "月考ID")
                    )?.let {
                        instance.monthExamId = it
                    }
                } catch (e: Exception) {
                    if(TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
