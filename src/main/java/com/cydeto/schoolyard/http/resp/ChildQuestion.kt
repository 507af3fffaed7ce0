/*
 * Immutable question record holding its options. imgs and voices may be null, and answersArr
 * defaults to an empty set when the constructor call omits it.
 */
package com.cydeto.schoolyard.http.resp

data class ChildQuestion(
    val id: Int, val type: Int, val questionDesc: String, val imgs: String?,
    val voices: String?, val voiceDuration: Long, val scores: Float, val idx: Int,
    val optionModels: List<QuestionOption>, val analysis: String, val rightAnswers: String,
    val answersArr: Set<String> = emptySet()
)
