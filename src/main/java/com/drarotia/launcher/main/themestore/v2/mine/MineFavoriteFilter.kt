/*
 * Wraps a single content type string, which is compared and hashed by value.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import androidx.annotation.Keep

@Keep
data class MineFavoriteFilter(val content_type: String) {

    override fun toString(): String = "WallpaperFilter(content_type=$content_type)"

    companion object {
        /**
         * Equals any other instance built with an empty content type.
         */
        internal val INVALID = MineFavoriteFilter("")
    }
}
