package com.cydeto.schoolyard.http.resp

import androidx.annotation.Keep

/**
 * Pairs a date string with its MonthExamStudent list; the constructor requires both.
 */
@Keep
data class MonthExamOfDate(
    var date: String,
    var monthExamStudentModels: List<MonthExamStudent>
)
