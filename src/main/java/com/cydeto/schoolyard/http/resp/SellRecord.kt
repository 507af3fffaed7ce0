/*
 * One sale record linking an order number to its student, class, region, creation timestamp and
 * libraryCount.
 */
package com.cydeto.schoolyard.http.resp

data class SellRecord(
    var id: Int,
    var classId: Int,
    var className: String,
    var createTimeStamp: Long,
    var mobile: String,
    var regionId: Int,
    var regionName: String,
    var orderNumber: String,
    var studentId: Int,
    var studentName: String,
    var libraryCount: Int
)
