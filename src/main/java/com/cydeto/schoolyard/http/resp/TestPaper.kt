/*
 * Describes a test paper with its totals and a list of TestPaperDesc sections.
 */
package com.cydeto.schoolyard.http.resp

data class TestPaper(
    val id: Int,
    val name: String,
    val paperExplain: String,
    val questionCount: Int,
    val lengthOfTime: Int,
    val isMakeUp: Int,
    val totalScores: Int,
    val testPaperDetailModels: List<TestPaperDesc>
)
