/*
 * Fills PreviewCycleCourseActivity.classId from values resolved by TheRouter's registered parsers.
 * autowiredInject first checks the target's type. It then walks TheRouter.parserList in order and,
 * for each parser, tries two AutowiredItem descriptions of the field. Each non-null Int overwrites
 * classId, so the last successful parse wins, and the field keeps its own value when none
 * succeeds.
 */
package com.cydeto.schoolyard.ui.timetable.teacher

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

object PreviewCycleCourseActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by routerdev, and KSP Version is 1.2.2."
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"

    @JvmStatic
    fun autowiredInject(obj: Any){
        if(obj !is com.cydeto.schoolyard.ui.timetable.teacher.PreviewCycleCourseActivity){
            return
        }
        val owner = obj
        val parserList = TheRouter.parserList
        for (parser: AutowiredParser in parserList){
            try {
                val value: Int? = parser.parse("kotlin.Int", owner, AutowiredItem("kotlin.Int", "", 0, "", "com.cydeto.schoolyard.ui.timetable.teacher.PreviewCycleCourseActivity", "classId", false, ""))
                // Null means this parser could not supply the value, so the field is left as it
                // was.
                if (value != null) owner.classId = value
            } catch (e: Exception){
                if(TheRouter.isDebug){
                    e.printStackTrace()
                }
            }
            try {
                val value: Int? = parser.parse("kotlin.Int", owner, AutowiredItem("kotlin.Int", "classId", 0, "", "com.cydeto.schoolyard.ui.timetable.teacher.PreviewCycleCourseActivity", "classId", true, "标题"))
                if (value != null) owner.classId = value
            } catch (e: Exception){
                if(TheRouter.isDebug){
                    e.printStackTrace()
                }
            }
        }
    }
}
