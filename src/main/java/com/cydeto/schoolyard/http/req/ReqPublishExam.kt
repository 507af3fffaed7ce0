/*
 * Request holder with class and test paper id-name pairs, push and valid times as text, and a time
 * length.
 */
package com.cydeto.schoolyard.http.req

/**
 * type is 1 unless the caller passes another value.
 */
class ReqPublishExam(var type: Int = 1) {
    var classId: Int = 0
    var className: String? = null
    var pushTime: String? = null
    var testPaperId: Int = 0
    var testPaperName: String? = null
    var timeLength = 0
    var validTime: String? = null
}
