/*
 * Keeps an item only if it does not equal any entry in the removed list.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.sf.base.WallpaperStoreOuterClass.WallpaperV3

internal suspend fun removedItemFilter(removed: List<Any>, item: WallpaperV3): Boolean =
    item !in removed
