/*
 * Extensions that turn a NetworkResponse into a plain value or pass it to callbacks, so callers
 * need not match Success and Error themselves. Success always yields its body; Error yields null,
 * a toast or its error body, depending on the function.
 */
package com.drarotia.launcher.api.ex

import com.blankj.utilcode.util.ToastUtils
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.drarotia.launcher.App
import com.drarotia.launcher.R

/**
 * On Error the optional callback sees the whole response before null is returned, so a null result
 * means failure.
 */
operator fun <T : Any> NetworkResponse<T, Result.BaseError>.invoke(function: ((NetworkResponse<T, Result.BaseError>) -> Unit)? = null): T? {
    return when (this) {
        is NetworkResponse.Success -> {
            body
        }

        is NetworkResponse.Error -> {
            function?.invoke(this)
            null
        }
    }
}

/**
 * Only an Error carrying a BaseError body shows a toast; a network or unknown error has no such
 * body and returns null silently.
 */
fun <T : Any> NetworkResponse<T, Result.BaseError>.invokeWithToast(): T? {
    return when (this) {
        is NetworkResponse.Success -> {
            body
        }

        is NetworkResponse.Error -> {
            (body as? Result.BaseError)?.handleError()
            null
        }
    }
}

@JvmName("invokeWithToastOf")
fun <T : Any> invokeWithToast(response: NetworkResponse<T, Result.BaseError>): T? = response.invokeWithToast()

fun Result.BaseError.handleError() {
    // A null or empty message, for example "", falls back to the string resource.
    ToastUtils.showLong(message?.takeIf { it.isNotEmpty() } ?: App.getInstance().getString(R.string.login_tip_card_login_wx_scan_error))
}

/**
 * Unlike invoke, an Error returns its own body, so the result is untyped and may be a BaseError or
 * null instead of T.
 */
fun <T : Any> NetworkResponse<T, Result.BaseError>.result(function: ((NetworkResponse<T, Result.BaseError>) -> Unit)? = null): Any? {
    return when (this) {
        is NetworkResponse.Success -> {
            body
        }

        is NetworkResponse.Error -> {
            function?.invoke(this)
            this.body
        }
    }
}
/**
 * 请求成功回调
 */
inline fun <T : Any> NetworkResponse<T, Result.BaseError>.onSuccess(block: NetworkResponse.Success<T, Result.BaseError>.() -> Unit) {
    if (this is NetworkResponse.Success) {
        block(this)
    }
}

/**
 * 请求失败回调
 */
inline fun <T : Any> NetworkResponse<T, Result.BaseError>.onError(block: (NetworkResponse<T, Result.BaseError>) -> Unit) {
    if (this is NetworkResponse.Error) {
        block(this)
    }
}

/**
 * 请求失败回调，失败响应作为 block 的接收者
 */
inline fun <T : Any> NetworkResponse<T, Result.BaseError>.onFailed(block: NetworkResponse.Error<T, Result.BaseError>.() -> Unit) {
    if (this is NetworkResponse.Error) {
        block(this)
    }
}
