/*
 * Data class for one question, its options and optional child questions; voiceDuration defaults to
 * 0.
 */
package com.cydeto.schoolyard.http.resp

data class Question(
    val id: Int,
    val type: Int,
    val topic: Int,
    val questionDesc: String,
    val imgs: String?,
    val voices: String?,
    val voiceDuration: Long = 0,
    val scores: Float,
    val optionModels: List<QuestionOption>,
    val isChild: Int,
    val questionLibraryChildModels: List<ChildQuestion>?,
    val analysis: String?,
    val rightAnswers: String?,
    val answersArr: Set<String>
) {
    /**
     * Body property: mutable, starts null, and ignored by equals and copy.
     */
    var article: String? = null
}
