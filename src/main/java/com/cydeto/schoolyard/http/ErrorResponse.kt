/*
 * Carries a numeric error category and an optional message for callers. The two-argument
 * constructor fills msg and message alike, while the one-argument form leaves both null.
 */
package com.cydeto.schoolyard.http

import androidx.annotation.IntDef
import androidx.annotation.Keep

@Keep
class ErrorResponse(@ErrorType var errorType: Int) {
    var msg: String? = null

    /** The same text as msg, for the Java callers (field `message` and getMessage()). */
    @JvmField var message: String? = null

    fun getMessage(): String? = msg

    companion object {
        const val UNKNOWN = 1001
        const val PARSE_ERROR = 1002
        const val HTTP_ERROR = 1003
        const val TIMEOUT_ERROR = 1005
        const val TOKEN_ERROR = 1006
    }

    constructor(@ErrorType errorType: Int, msg: String?) : this(errorType) {
        this.msg = msg
        this.message = msg
    }

    @IntDef(
        UNKNOWN, PARSE_ERROR, HTTP_ERROR, TIMEOUT_ERROR, TOKEN_ERROR
    )
    /**
     * SOURCE retention means only lint checks the allowed codes; any Int is accepted at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    internal annotation class ErrorType
}
