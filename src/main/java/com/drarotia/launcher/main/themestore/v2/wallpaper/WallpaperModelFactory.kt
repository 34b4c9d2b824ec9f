/*
 * Creates WallpaperModel for ViewModelProvider. It passes categoryId as initialOrder and
 * autoRefresh as needFilter, and throws for any requested class that WallpaperModel cannot be
 * assigned to.
 */
package com.drarotia.launcher.main.themestore.v2.wallpaper

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WallpaperModelFactory(
    val categoryId: Int,
    val autoRefresh: Boolean = true,
    val designerId: Int? = null
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(WallpaperModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        @Suppress("UNCHECKED_CAST")
        return WallpaperModel(categoryId, autoRefresh, designerId) as T
    }
}
