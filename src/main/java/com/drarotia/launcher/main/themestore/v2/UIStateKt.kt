/*
 * Turns any failure into a StateError, so the Error state always holds one of the three kinds with
 * a message.
 */
@file:JvmName("UIStateKt")

package com.drarotia.launcher.main.themestore.v2

import com.haroldadmin.cnradapter.NetworkResponse

fun toStateError(error: Throwable): StateError {
    // An existing StateError is returned as is; any other Throwable is wrapped, keeping its
    // message.
    return error as? StateError ?: StateError.UnknownError(error.message)
}

fun fromNetworkError(error: NetworkResponse.Error<*, *>): StateError {
    return when (error) {
        is NetworkResponse.ServerError<*, *> -> {
            // Uses the raw HTTP status message, or the fixed fallback text when there is no
            // response or message.
            StateError.ServerError(error.response?.raw()?.message ?: "未知错误")
        }
        is NetworkResponse.NetworkError<*, *> -> {
            StateError.NetworkError(error.error.message ?: "网络异常，请检查网络设置")
        }
        is NetworkResponse.UnknownError<*, *> -> {
            StateError.UnknownError(error.error.message ?: "未知错误")
        }
    }
}
