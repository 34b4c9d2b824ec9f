/*
 * Holds the conditions for a wallpaper query: an optional tag, ratio and order, a required dynamic
 * value, and an orientation. @Keep stops code shrinking from removing or renaming the class.
 * Equality, hashing and toString are written by hand over the same five fields, so two filters
 * compare equal exactly when all five match.
 */
package com.drarotia.launcher.main.themestore.v2.wallpaper

import androidx.annotation.Keep
import com.sf.base.Wallpapger

@Keep
data class WallpaperFilter(
    val tag: Wallpapger.SFWallpaperType? = null,
    val ratio: Wallpapger.SFWallpaperRatio? = null,
    val orderBy:Wallpapger.SFWallpaperTypeFilterOption? = null,
    val dynamic: Int,
    val orientation: Int = 2,


) {
    companion object {

        /**
         * 任何过滤均无效
         */
        val NO_FILTER = WallpaperFilter(dynamic = 0)

        /**
         * This differs from NO_FILTER only in dynamic, and since equals compares dynamic, the two
         * never compare equal.
         */
        val INVALID = WallpaperFilter(dynamic = -1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WallpaperFilter

        if (tag != other.tag) return false
        if (ratio != other.ratio) return false
        if (dynamic != other.dynamic) return false
        if (orientation != other.orientation) return false
        if (orderBy != other.orderBy) return false

        return true
    }

    /**
     * This uses the same fields as equals, so equal filters get equal hashes, and a null field
     * adds 0. For NO_FILTER: 0, then 0, then 0 for dynamic, then 2 for orientation, then 31*2+0 =
     * 62.
     */
    override fun hashCode(): Int {
        var result = tag?.hashCode() ?: 0
        result = 31 * result + (ratio?.hashCode() ?: 0)
        result = 31 * result + dynamic
        result = 31 * result + orientation
        result = 31 * result + (orderBy?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WallpaperFilter(tag=$tag, ratio=$ratio, dynamic=$dynamic, orientation=$orientation, orderBy=$orderBy)"
    }

}
