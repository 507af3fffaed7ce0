/*
 * Mutable update-check response holder; a plain class, so equality compares identity, not fields.
 */
package com.cydeto.schoolyard.http.resp

class CheckUpdate(
    var isForceUpdate: Boolean, var versionNum: Int, var versionDes: String,
    var versionName: String,
    var updateUrl: String
)
