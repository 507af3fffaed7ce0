/*
 * One member's row in a monthly exam: user details plus submit time, state, score and make-up
 * marker.
 */
package com.cydeto.schoolyard.http.resp

data class MonthExamMember(
    val userId: Int,
    val userName: String,
    val headImg: String,
    val mobile: String,
    val type: Int,
    val submitTime: String,
    val state : Int,
    val scores: Float,
    val isMakeUp: Int
)
