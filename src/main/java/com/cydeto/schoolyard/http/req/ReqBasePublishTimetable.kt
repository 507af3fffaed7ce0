package com.cydeto.schoolyard.http.req

/**
 * Fields every course-publishing request shares; choosing a class and a teacher fills them.
 */
open class ReqBasePublishTimetable {
    var classId: Int = 0
    var className: String? = null
    var teacherId: Int = 0
    var teacherName: String? = null
    var language: String? = null
    var regionId: Int = 0
}
