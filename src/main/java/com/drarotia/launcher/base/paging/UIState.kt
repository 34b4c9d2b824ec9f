/*
 * Defines the states that LoadingStatusView renders. It also maps any throwable or NetworkResponse
 * error onto a StateError and keeps an existing StateError as it is.
 */
package com.drarotia.launcher.base.paging

import com.haroldadmin.cnradapter.NetworkResponse

/**
 * Informs views whether the data is loading, empty, has an error or is ready for display.
 */
sealed class UIState {
    object Idle : UIState()
    object Loading : UIState()
    object Empty : UIState()
    object Success : UIState()
    data class Error(val error: StateError) : UIState()
}

fun toStateError(error : Throwable) : StateError {
    return when (error) {
        is StateError -> error
        else -> StateError.UnknownError(error.message)
    }
}

/**
 * The default messages apply only when the response supplies no message. A ServerError falls back
 * to unknownErrorDefaultMessage, since there is no server-specific default.
 */
fun networkResponseErrorToStateError(error : NetworkResponse.Error<*, *>, unknownErrorDefaultMessage : String? = null, networkErrorDefaultMessage : String? = null) : StateError {
    return when (error) {
        is NetworkResponse.ServerError -> {
            var msg = unknownErrorDefaultMessage
            // When a raw HTTP response exists, its status message replaces the default, even if
            // that message is empty.
            error.response?.raw()?.message?.also { msg = it }
            StateError.ServerError(msg)
        }

        is NetworkResponse.NetworkError -> {
            val msg = error.error.message ?: networkErrorDefaultMessage
            StateError.NetworkError(msg)
        }

        is NetworkResponse.UnknownError -> {
            val msg = (error.error.message?: unknownErrorDefaultMessage)
            StateError.UnknownError(msg)
        }
    }
}
