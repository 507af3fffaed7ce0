/*
 * Student-side monthly exam entry extending BaseMonthExam; its times are Long timestamps, unlike
 * the String times in the other models.
 */
package com.cydeto.schoolyard.http.resp

data class MonthExamStudent(
    val monthExamId: Int,
    val scores: Float,
    val isMakeUp: Int,
    val language: String,
    val testPaperId: Int,
    val testPaperName: String,
    val pushTimeStamp: Long,
    val validTimeStamp: Long,
    val handTimeStamp: Long,
    val beginTimeStamp: Long,
): BaseMonthExam()
