/*
 * Turns any Throwable from a network call into an ErrorResponse with a category code and a display
 * message. HTTP status failures are matched by code first, then other exceptions by type in a
 * fixed order, so the IOException subclasses must stay above the generic IOException branch. Every
 * branch builds a new ErrorResponse with the two-argument constructor, so msg and message are
 * always set and the result is never null.
 */
package com.cydeto.schoolyard.http

import android.net.ParseException

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException

import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import org.json.JSONException

import rxhttp.wrapper.exception.HttpStatusCodeException

object HttpExceptionHandle {

    @JvmStatic
    fun handleException(e: Throwable): ErrorResponse {
        return if (e is HttpStatusCodeException) {
            val statusCode = e.statusCode
            when (statusCode) {
                // 401 is the only status mapped to TOKEN_ERROR, and every other status yields
                // HTTP_ERROR. Each message has the code appended, so a 404 message ends in "404".
                401 -> {
                    ErrorResponse(
                        ErrorResponse.TOKEN_ERROR,
                        "登录失效$statusCode"
                    )
                }
                500 -> {
                    ErrorResponse(
                        ErrorResponse.HTTP_ERROR,
                        "服务器内部错误$statusCode"
                    )
                }
                403 -> {
                    ErrorResponse(
                        ErrorResponse.HTTP_ERROR,
                        "请求方法错误$statusCode"
                    )
                }
                404 -> {
                    ErrorResponse(
                        ErrorResponse.HTTP_ERROR,
                        "资源不存在$statusCode"
                    )
                }
                408 -> {
                    ErrorResponse(
                        ErrorResponse.HTTP_ERROR,
                        "服务器执行超时$statusCode"
                    )
                }
                // Same text as 500; the appended code still tells the two apart.
                502 -> {
                    ErrorResponse(
                        ErrorResponse.HTTP_ERROR,
                        "服务器内部错误$statusCode"
                    )
                }
                503 -> {
                    ErrorResponse(
                        ErrorResponse.HTTP_ERROR,
                        "服务器不可用$statusCode"
                    )
                }
                else -> {
                    // Any unlisted status, such as 400, gets the generic network text followed by
                    // the code.
                    ErrorResponse(
                        ErrorResponse.HTTP_ERROR,
                        "网络错误$statusCode"
                    )
                }
            }
        } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException
            || e is MalformedJsonException
            || e is EOFException
        ) {
            // EOFException and MalformedJsonException are IOExceptions, so this branch must come
            // before the IOException branch for them to be reported as PARSE_ERROR.
            ErrorResponse(
                ErrorResponse.PARSE_ERROR,
                "数据解析错误"
            )
        } else if (e is ConnectException) {
            ErrorResponse(
                ErrorResponse.HTTP_ERROR,
                "网络未连接，请检查网络设置"
            )
        } else if (e is SSLException) {
            ErrorResponse(
                ErrorResponse.HTTP_ERROR,
                "证书验证失败"
            )
        } else if (e is SocketTimeoutException) {
            // SocketTimeoutException is the only exception mapped to TIMEOUT_ERROR; a 408 status
            // stays HTTP_ERROR.
            ErrorResponse(
                ErrorResponse.TIMEOUT_ERROR,
                "连接超时"
            )
        } else if (e is UnknownHostException) {
            ErrorResponse(
                ErrorResponse.HTTP_ERROR,
                "DNS解析错误:未知的主机地址，更换网络再试"
            )
        } else if (e is IOException) {
            ErrorResponse(ErrorResponse.HTTP_ERROR, "数据流异常")
        } else if (e is NullPointerException) {
            ErrorResponse(ErrorResponse.UNKNOWN, "程序错误，空指针异常")
        } else {
            // The fallback appends the exception's class name, such as
            // java.lang.IllegalStateException, so unexpected types remain identifiable.
            ErrorResponse(
                ErrorResponse.UNKNOWN,
                "未知错误" + e.javaClass.name
            )
        }
    }
}
