/*
 * Screen states drawn by LoadingStatusView; only Error carries data.
 */
package com.drarotia.launcher.main.themestore.v2

sealed class UIState {

    object Idle : UIState()

    object Loading : UIState()

    object Empty : UIState()

    data class Error(val error: StateError) : UIState()

}
