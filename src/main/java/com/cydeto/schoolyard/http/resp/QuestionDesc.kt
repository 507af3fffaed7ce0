package com.cydeto.schoolyard.http.resp

import androidx.annotation.Keep

/**
 * Four required fields; the generated equals and hashCode compare all four.
 */
@Keep
data class QuestionDesc(
    var id: Int,
    var questionTypeDesc: String,
    var questionScores: Int,
    var questionCount: Int
)
