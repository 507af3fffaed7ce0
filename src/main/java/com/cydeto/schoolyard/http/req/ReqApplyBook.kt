/*
 * Mutable request holder pairing a date string with a Long timestamp, plus class, purpose and
 * region fields and a list of Book items.
 */
package com.cydeto.schoolyard.http.req

import com.cydeto.schoolyard.http.resp.Book

class ReqApplyBook {
    var bookUseDate: String? = null
    var bookUseDateTimeStamp: Long = 0
    var classCategory: Int = 0
    var classLevel: Int = 0
    var purpose: String? = null

    var regionId: Int = 0
    var regionName: String? = null


    var libraryApplyDetailModels = mutableListOf<Book>()
}
