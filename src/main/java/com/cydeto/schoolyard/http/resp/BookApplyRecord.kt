/*
 * Carries one book application: order number, purpose, region, applicant, Long timestamps, class
 * fields and its list of requested book entries.
 */
package com.cydeto.schoolyard.http.resp

data class BookApplyRecord(
    val id: Int,
    val orderNumber: String,
    val purpose: String,
    val regionId: Int,
    val regionName: String,
    val userId: Int,
    val userName: String,
    val createTimeStamp: Long,
    val bookUseDateTimeStamp: Long,
    val classLevel: Int,
    val classCategory: Int,
    val libraryApplyDetailModels: List<ApplyBookDetail>
)
