package com.cydeto.schoolyard.event

import com.cydeto.schoolyard.http.resp.AnswerCardItem

/**
 * 答题之后
 */
class AnswerQuestionEvent(val answerCardItem: AnswerCardItem)
