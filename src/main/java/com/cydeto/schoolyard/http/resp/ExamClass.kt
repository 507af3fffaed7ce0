/*
 * Not a data class, so equals compares identity rather than field values.
 */
package com.cydeto.schoolyard.http.resp

class ExamClass(
    var classId: Int,
    var className: String,
    var state: Int
)
