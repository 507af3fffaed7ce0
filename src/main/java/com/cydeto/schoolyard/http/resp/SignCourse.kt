package com.cydeto.schoolyard.http.resp

/**
 * @Description":签到课程信息
 */
data class SignCourse(
    val id: String,
    val classTableId: String,
    val classId: String,
    val className: String,
    val classroomName: String,
    val signStatus: Int,
    val signAfter: Int,
    val language: String,
    val classHeadImg: String,
    val courseInfo: String,
    val signDate: Long,
    val beginTime: Long,
    val endTime: Long,
    val teachbaseId: String,
    val teachbaseName: String,
    val studentProductId: String,
    val studentName: String,
    val newOld: Int
)
