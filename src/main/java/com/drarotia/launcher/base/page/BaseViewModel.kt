/*
 * Holds one UIState flow that starts at Idle. Each setter replaces its value, so collectors only
 * see the latest state.
 */
package com.drarotia.launcher.base.page

import androidx.lifecycle.ViewModel
import com.drarotia.launcher.base.paging.StateError
import com.drarotia.launcher.base.paging.UIState
import kotlinx.coroutines.flow.MutableStateFlow

open class BaseViewModel : ViewModel() {
    private val _uiState = MutableStateFlow<UIState>(UIState.Idle)
    /**
     * This is the same MutableStateFlow object, so callers outside the view model can also write
     * to it directly.
     */
    val uiState: MutableStateFlow<UIState> = _uiState

    fun setError(errorInfo: StateError) {
        _uiState.value = UIState.Error(errorInfo)
    }

    fun setEmpty() {
        _uiState.value = UIState.Empty
    }

    fun setLoading() {
        _uiState.value = UIState.Loading
    }

    fun setSuccess() {
        _uiState.value = UIState.Success
    }

    fun setIdle() {
        _uiState.value = UIState.Idle
    }
}
