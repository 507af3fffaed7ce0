package com.cydeto.schoolyard.http

/**
 * The server's reply envelope: code 200 means success, otherwise msg says why. Read-only, so
 * Kotlin callers can smart-cast data.
 */
class HttpResult<T>(val code: Int = 0, val msg: String = "", val data: T? = null)
