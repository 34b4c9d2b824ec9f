package com.drarotia.launcher.live2d.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class Live2dOrderModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only Live2dOrderViewModel or a supertype is accepted; any other requested class throws
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(Live2dOrderViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        @Suppress("UNCHECKED_CAST")
        return Live2dOrderViewModel() as T
    }
}
