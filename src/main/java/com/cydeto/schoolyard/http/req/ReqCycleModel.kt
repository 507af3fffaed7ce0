package com.cydeto.schoolyard.http.req

/**
 * One time slot of a cycle schedule. period -1 means not chosen yet, 0 every day, 1..7 Monday to
 * Sunday.
 */
class ReqCycleModel {
    var beginDate: String? = null
    var endDate: String? = null
    var period: Int = -1
    var beginTime: String? = null
    var endTime: String? = null
    var teachbaseId: Int = 0
    var teachbaseName: String? = null
    var classroomId: Int = 0
    var roomName: String? = null
}
