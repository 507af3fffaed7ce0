/*
 * Data record of one answer-card entry, giving value equality and copy over all twelve properties;
 * each is a val, yet answerArr's set contents can still change.
 */
package com.cydeto.schoolyard.http.resp

data class AnswerCardItem(
    val id: Int,
    val answerArr: MutableSet<String>,
    val rightAnswer: String,
    val isRight: Int,
    val createTime: String,
    val lastUpdateTime: String,
    val monthExamId: Int,
    val testPaperId: Int,
    val questionLibraryId: Int,
    val questionLibraryChildId: Int,
    val scores: Int,
    val serialNumber: String,
)
