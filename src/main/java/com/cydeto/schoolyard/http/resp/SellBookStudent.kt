/*
 * One selectable student, whose selected flag feeds the class's derived selection.
 */
package com.cydeto.schoolyard.http.resp

data class SellBookStudent(var studentId: Int, var studentName: String, var mobile: String){
    var selected: Boolean = false
}
