/*
 * Immutable response record for one grant entry; as a data class it compares by field values and
 * offers copy.
 */
package com.cydeto.schoolyard.http.resp

data class BookSendDetail (val id: Int, val libraryApplyDetailId: Int, val operatorId: Int, val operatorName: String,
                      val grantCount: Int, val currentStockCount: Int, val createTimeStamp: Long)
