package com.cydeto.schoolyard.http

/**
 * Text shown to the user for a failed request.
 */
fun Throwable.getErrorMsg(): String = HttpExceptionHandle.handleException(this).msg ?: ""

/**
 * The same text, called as a plain function.
 */
@JvmName("errorMsgOf")
fun getErrorMsg(throwable: Throwable): String = throwable.getErrorMsg()

/**
 * The same text, read as a property.
 */
val Throwable.errorMsg: String
    @JvmName("errorMsgProperty") get() = getErrorMsg()
