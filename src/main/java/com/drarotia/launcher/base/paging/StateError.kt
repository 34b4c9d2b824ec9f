/*
 * Throwable kinds carried by UIState.Error; each subclass exposes its constructor message as a
 * data property.
 */
package com.drarotia.launcher.base.paging

sealed class StateError(message: String?) : Throwable(message) {
    data class ServerError(override val message: String?) : StateError(message)
    data class NetworkError(override val message: String?) : StateError(message)
    data class UnknownError(override val message: String?) : StateError(message)
}
