/*
 * Keeps one screen state, starting at Idle, that subclasses change through the four setters while
 * observers collect it.
 */
package com.drarotia.launcher.main.themestore.v2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

open class BaseViewModel : ViewModel() {

    val state = MutableStateFlow<UIState>(UIState.Idle)

    /**
     * Same mutable object as state, so holders of stateFlow can also write it.
     */
    val stateFlow: MutableStateFlow<UIState> = state

    fun setLoading() {
        state.value = UIState.Loading
    }

    fun setError(stateError: StateError) {
        state.value = UIState.Error(stateError)
    }

    fun setEmpty() {
        state.value = UIState.Empty
    }

    fun setIdle() {
        state.value = UIState.Idle
    }
}
