/*
 * Supplies Live2dViewModel to a ViewModelProvider, rejecting unrelated classes with
 * IllegalArgumentException.
 */
package com.drarotia.launcher.live2d.child

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class Live2dModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A supertype such as ViewModel also passes and gets a Live2dViewModel.
        if (!modelClass.isAssignableFrom(Live2dViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        @Suppress("UNCHECKED_CAST")
        return Live2dViewModel() as T
    }
}
