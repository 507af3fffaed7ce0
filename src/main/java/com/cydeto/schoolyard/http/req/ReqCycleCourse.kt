/*
 * Adds a class type, an online flag and a ReqCycleModel time list to ReqBasePublishTimetable.
 */
package com.cydeto.schoolyard.http.req

class ReqCycleCourse(
    var classType: Int
) : ReqBasePublishTimetable() {
    var isOnline: Boolean = false
    val attendClassTimeList = mutableListOf<ReqCycleModel>()
}
