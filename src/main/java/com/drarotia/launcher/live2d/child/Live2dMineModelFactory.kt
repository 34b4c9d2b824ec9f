/*
 * Supplies Live2dMineViewModel to a ViewModelProvider, rejecting unrelated classes with
 * IllegalArgumentException.
 */
package com.drarotia.launcher.live2d.child

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class Live2dMineModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel still yields
        // Live2dMineViewModel.
        if (!modelClass.isAssignableFrom(Live2dMineViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        @Suppress("UNCHECKED_CAST")
        return Live2dMineViewModel() as T
    }
}
