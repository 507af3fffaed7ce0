/*
 * Describes one recording book: cover picture, file count, zip size, download URL and language.
 */
package com.cydeto.schoolyard.http.resp

data class RecordingBook(
    val id: Int,
    val shortName: String,
    val picUrl: String,
    val videoFileNum: Int,
    val videoZipSize: Long,
    val videoZipUrl: String,
    val language: String
)
