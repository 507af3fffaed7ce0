/*
 * Mutable pairing of a room id and name, without data-class equality or copy.
 */
package com.cydeto.schoolyard.http.resp

class ClassRoom(
    var roomId: Int,
    var roomName: String
)
