/*
 * Fills PublishTimetableActivity's type and title fields from values resolved by TheRouter's
 * registered parsers. After confirming the target is that activity, autowiredInject loops over
 * TheRouter.parserList. For each parser it tries four parses in a fixed order: two Int
 * descriptions for type, then two String descriptions for title. Any non-null result overwrites
 * its field, so a later parser or attempt replaces an earlier one. A field that no attempt
 * resolves keeps the default declared in the activity.
 */
package com.cydeto.schoolyard.ui.timetable.teacher

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

object PublishTimetableActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by routerdev, and KSP Version is 1.2.2."
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"

    @JvmStatic
    fun autowiredInject(obj: Any){
        if(obj !is com.cydeto.schoolyard.ui.timetable.teacher.PublishTimetableActivity){
            // Any other object is ignored, so passing the wrong instance does nothing.
            return
        }
        val owner = obj
        val parserList = TheRouter.parserList
        for (parser: AutowiredParser in parserList){
            try {
                val value: Int? = parser.parse("kotlin.Int", owner, AutowiredItem("kotlin.Int", "", 0, "", "com.cydeto.schoolyard.ui.timetable.teacher.PublishTimetableActivity", "type", false, ""))
                if (value != null) owner.type = value
            } catch (e: Exception){
                // A failed parse is swallowed, and printed only when TheRouter.isDebug is set, so
                // the remaining attempts and parsers still run.
                if(TheRouter.isDebug){
                    e.printStackTrace()
                }
            }
            try {
                val value: Int? = parser.parse("kotlin.Int", owner, AutowiredItem("kotlin.Int", "type", 0, "", "com.cydeto.schoolyard.ui.timetable.teacher.PublishTimetableActivity", "type", true, "类型"))
                if (value != null) owner.type = value
            } catch (e: Exception){
                if(TheRouter.isDebug){
                    e.printStackTrace()
                }
            }
            try {
                val value: String? = parser.parse("kotlin.String", owner, AutowiredItem("kotlin.String", "", 0, "", "com.cydeto.schoolyard.ui.timetable.teacher.PublishTimetableActivity", "title", false, ""))
                if (value != null) owner.title = value
            } catch (e: Exception){
                if(TheRouter.isDebug){
                    e.printStackTrace()
                }
            }
            try {
                val value: String? = parser.parse("kotlin.String", owner, AutowiredItem("kotlin.String", "title", 0, "", "com.cydeto.schoolyard.ui.timetable.teacher.PublishTimetableActivity", "title", true, "标题"))
                if (value != null) owner.title = value
            } catch (e: Exception){
                if(TheRouter.isDebug){
                    e.printStackTrace()
                }
            }
        }
    }
}
