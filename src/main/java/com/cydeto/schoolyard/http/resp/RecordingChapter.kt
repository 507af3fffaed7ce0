/*
 * Groups a book's recordings under one named chapter, keyed by chapter and book id.
 */
package com.cydeto.schoolyard.http.resp

data class RecordingChapter(
    val id: Int,
    val chapterName: String,
    val bookId: Int,
    val bookFileList: List<Recording>
)
