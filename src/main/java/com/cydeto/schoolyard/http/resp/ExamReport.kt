/*
 * Response model for one exam result: the score against the paper's total, ranking, timing and its
 * answer-card items.
 */
package com.cydeto.schoolyard.http.resp

data class ExamReport(
    val monthExamId: Int,
    val testPaperId: Int,
    val testPaperName: String,
    val totalScores: Int,
    val scores: Float,
    val ranking: Int,
    val isMakeUp: Int,
    val beginTime: String,
    val answerTime: Int,
    val errorSheetCount: Int,
    val monthExamAnswerCards: List<AnswerCardItem>
)
