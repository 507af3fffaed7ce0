/*
 * Answer option data class; body flag isSelect starts false and is excluded from equality.
 */
package com.cydeto.schoolyard.http.resp

data class QuestionOption(val tag: String, val desc: String, val img: String) {
    var isSelect = false
}
