/*
 * Holds one book entry of an application, pairing library, press and category identifiers with
 * requested and granted counts, a state code and a reject reason.
 */
package com.cydeto.schoolyard.http.resp

data class ApplyBookDetail(
    val id: Int,
    val libraryId: Int,
    val libraryApplyCount: Int,
    val alreadyGrantCount: Int,
    val libraryApplyId: Int,
    val libraryCoverUrl: String,
    val libraryName: String,
    val libraryNumber: String,
    val libraryPressId: Int,
    val libraryPressName: String,
    val state: Int,
    val rejectReason: String,
    val libraryCategoryName: String
)
