package com.cydeto.schoolyard.http.resp

/**
 * One section of a test paper, tied to it by testPaperId, holding its questions.
 */
data class TestPaperDesc(
    val id: Int,
    val questionCount: Int,
    val questionScores: Int,
    val testPaperId: Int,
    val questionTypeDesc: String,
    val questionLibraryModels: List<Question>
)
