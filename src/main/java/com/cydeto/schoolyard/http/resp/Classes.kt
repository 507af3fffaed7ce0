/*
 * Mutable class record; every field is var, so equality follows later edits.
 */
package com.cydeto.schoolyard.http.resp

data class Classes(
    var classId: Int,
    var className: String,
    var regionId: Int,
    var language: String,
    var teacherId: Int,
    var teacherName: String,
    var ismultilingual: Int
)
