package com.cydeto.schoolyard.http.resp

/**
 * BaseQuestion plus an article text, which stays null until it is assigned.
 */
class ReadQuestion : BaseQuestion() {
    var article: String? = null
}
