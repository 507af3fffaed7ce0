package com.cydeto.schoolyard.http.req

/**
 * One course on one day (classType 1); date is yyyy-MM-dd, times are HH:mm.
 */
open class ReqSingleCourse(var classType: Int) : ReqBasePublishTimetable() {
    var isOnline: Boolean = false
    var date: String? = null
    var beginTime: String? = null
    var endTime: String? = null
    var teachbaseId: Int = 0
    var teachbaseName: String? = null
    var classroomId: Int = 0
    var classroomName: String? = null
}
