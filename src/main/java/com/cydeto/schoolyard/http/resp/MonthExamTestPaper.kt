/*
 * Mutable data class of test paper details; equality compares all six properties.
 */
package com.cydeto.schoolyard.http.resp

data class MonthExamTestPaper(
    var lengthOfTime: Int,
    var questionCount: Int,
    var state: Int,
    var testPaperId: Int,
    var testPaperName: String,
    var totalScores: Float
)
