/*
 * Mutable data record pairing a teaching base id with its name and city.
 */
package com.cydeto.schoolyard.http.resp

data class CourseAddress(
    var teachBaseId: Int,
    var name: String,
    var cityName: String,
)
