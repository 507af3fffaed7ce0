/*
 * Gathers a list of recording books under one language, paired with its languageLocal label.
 */
package com.cydeto.schoolyard.http.resp

data class RecordingGroup(
    var language: String,
    var languageLocal: String,
    val recordingBook: List<RecordingBook>
)
