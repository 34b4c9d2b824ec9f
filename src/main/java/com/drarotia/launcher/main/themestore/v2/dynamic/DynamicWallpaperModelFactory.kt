/*
 * Builds DynamicWallpaperModel instances, passing the constructor values it holds, for a
 * ViewModelProvider.
 */
package com.drarotia.launcher.main.themestore.v2.dynamic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class DynamicWallpaperModelFactory(
    private val wallpaperType: Int,
    private val delete: Boolean = true,
    private val uid: Int? = null
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because T is erased at runtime; the check on the next line guards it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for DynamicWallpaperModel or any supertype, so a request for
        // WallpaperModel::class.java also succeeds; any other class throws.
        if (modelClass.isAssignableFrom(DynamicWallpaperModel::class.java)) {
            return DynamicWallpaperModel(wallpaperType, delete, uid) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
