package com.cydeto.schoolyard.http.resp

/**
 * Fields both month-exam views share. state: 1 not started / to be published, 2 running,
 * 3 submitted / ended; type 1 has a paper to view.
 */
open class BaseMonthExam {
    var id: Int = 0
    var className: String = ""
    var state: Int = 0
    var type: Int = 0
}
