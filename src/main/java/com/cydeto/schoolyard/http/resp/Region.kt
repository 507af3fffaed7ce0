/*
 * Pairs a region id with its name; both fields can be reassigned after creation.
 */
package com.cydeto.schoolyard.http.resp

data class Region(
    var regionId: Int,
    var regionName: String
)
