/*
 * Declares the same fields and defaults as ReqPreachCourse on its own, extending
 * ReqBasePublishTimetable with an apply type, date and time strings, classroom and teachbase
 * pairs, and a remind flag.
 */
package com.cydeto.schoolyard.http.req

class ReqPublicCourse(var applyType: Int) : ReqBasePublishTimetable() {
    var classBeginTime: String? = null
    var classDate: String? = null
    var classEndTime: String? = null
    var classroomId: Int = 0
    var classroomName: String? = null
    var remindAgreement: Boolean = false
    var teachbaseId: Int = 0
    var teachbaseName: String? = null
}
