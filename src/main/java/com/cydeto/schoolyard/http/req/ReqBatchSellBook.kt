/*
 * Pairs a PickBook list with a SellBookClass list; both references are fixed, so callers add items
 * instead of reassigning.
 */
package com.cydeto.schoolyard.http.req

import com.cydeto.schoolyard.http.resp.PickBook
import com.cydeto.schoolyard.http.resp.SellBookClass

class ReqBatchSellBook {
    val libraryModels = mutableListOf<PickBook>()
    val libraryGiveOutClassModels = mutableListOf<SellBookClass>()
}
