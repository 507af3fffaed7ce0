package com.cydeto.schoolyard.http.resp

/**
 * One teacher of the teacher dictionary.
 */
data class Teacher(val id: Int, val name: String)
