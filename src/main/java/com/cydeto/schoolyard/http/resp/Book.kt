/*
 * Describes a stocked book with its current stock count, a changeable requested count and a
 * selection flag.
 */
package com.cydeto.schoolyard.http.resp

data class Book(
    val id: Int,
    val libraryStockId: Int,
    val libraryId: Int,
    val libraryCoverUrl: String,
    val libraryName: String,
    val libraryNumber: String,
    val libraryPressId: Int,
    val libraryPressName: String,
    val currentStockCount: Int,
    var libraryApplyCount: Int,
    val libraryCategoryId: Int,
    val libraryCategoryName: String,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
     * copy starts false.
     */
    var isSelect: Boolean = false
}
