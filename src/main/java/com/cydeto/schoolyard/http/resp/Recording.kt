/*
 * Holds one recording's file, sound URL, length, suffix, and owning chapter and book.
 */
package com.cydeto.schoolyard.http.resp

data class Recording(
    val fileId: Int,
    var title: String,
    val fileName: String,
    val soundUrl: String,
    val videoTime: Long,
    val chapterId: String,
    val bookId: Int,
    /** 录音文件后缀*/
    val suffix: String
)
