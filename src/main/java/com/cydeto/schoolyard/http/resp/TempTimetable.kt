/*
 * Holds one temporary timetable entry: class, classroom, teaching base and teacher with their ids,
 * plus date, begin and end times, week, status and language.
 */
package com.cydeto.schoolyard.http.resp

/**
 * A plain class rather than a data class, so equality is by reference.
 */
class TempTimetable(
    var classId: Int,
    var className: String,
    var classTableTmpId: Int,
    var classType: Int,
    var classroomId: Int,
    var classroomName: String,
    var date: String,
    var beginTime: String,
    var endTime: String,
    var regionId: Int,
    var status: Int,
    var teachbaseId: Int,
    var teachbaseName: String,
    var teacherId: Int,
    var teacherName: String,
    var week: String,
    var language: String
)
