/*
 * Holds one timetable entry: schedule text, teacher, student, room and course details, plus begin
 * and end times as both strings and Long timestamps.
 */
package com.cydeto.schoolyard.http.resp

/**
 * Only status and signStatus are var, so they can change after creation; data-class equality
 * includes them, so changing either also changes hashCode.
 */
data class ClassTimeTable(
    val classTableId: Int,
    val date: String,
    val teachbaseName: String,
    val teacherName: String,
    val language: String,
    val timeAxis: String,
    val classHeadImg: String,
    val classId: Int,
    val classroomName: String,
    val courseInfo: String,
    val beginTime: String,
    val endTime: String,
    val className: String,
    var status: Int,
    var signStatus: Int,
    val signAfter: Int,
    val studentProductId: String,
    val studentName: String,
    val classType: Int,
    val actualCourseId: Int,
    val actualBeginTimestamp: Long,
    val actualEndTimestamp: Long,
    val newOld: Int,
    val isOnline: Boolean
)
