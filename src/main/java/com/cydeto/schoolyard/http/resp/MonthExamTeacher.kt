/*
 * Teacher-side monthly exam summary extending BaseMonthExam: average score, exam and submit
 * counts, and the per-member MonthExamMember rows.
 */
package com.cydeto.schoolyard.http.resp

data class MonthExamTeacher(
    val avgScores: Float,
    val examCount: Int,
    val pushTimeStamp: Long,
    val submitCount: Int,//提交作业数单位份
    val testPaperId: Int,
    val testPaperName: String,
    val validTimeStamp: Long,
    val joinMonthExamPercentage: String,
    val createTime: String,
    val examMemberModels: List<MonthExamMember>
):BaseMonthExam()
