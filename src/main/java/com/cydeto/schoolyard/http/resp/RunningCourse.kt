/*
 * Pairs bizCode and bizMsg with class ids, a date string and a Long begin time.
 */
package com.cydeto.schoolyard.http.resp

data class RunningCourse(
    var bizCode: String,
    var bizMsg: String,
    var preClassTableId: Int,
    var preClassId: Int,
    var preDate: String,
    var preActualBeginTime: Long
)
