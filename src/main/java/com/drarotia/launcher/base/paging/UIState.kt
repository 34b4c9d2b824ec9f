package com.drarotia.launcher.base.paging

/**
 * Informs views whether the data is loading, empty, has an error or is ready for display.
 */
sealed class UIState {
    object Idle : UIState()
    object Loading : UIState()
    object Empty : UIState()
    object Success : UIState()
    /**
     * The only state carrying data; its error message fills the status view's hint.
     */
    data class Error(val error: StateError) : UIState()
}
