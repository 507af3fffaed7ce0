/*
 * Book data class; isSelect, declared in the body, starts false and is skipped by equals, hashCode
 * and copy.
 */
package com.cydeto.schoolyard.http.resp

data class PickBook(
    var id: Int,
    var name: String,
    var coverUrl: String,
    var libraryPressId: Int,
    var libraryPressName: String,
    var number: String,
    var libraryCategoryName: String,
    var stockCount: Int
) {
    var isSelect = false
}
