/*
 * Error kinds carried by UIState.Error; as Throwables they can be thrown and pass through
 * toStateError unchanged.
 */
package com.drarotia.launcher.main.themestore.v2

sealed class StateError(message: String?) : Throwable(message) {
    data class ServerError(override val message: String?) : StateError(message)

    data class NetworkError(override val message: String?) : StateError(message)

    data class UnknownError(override val message: String?) : StateError(message)
}
