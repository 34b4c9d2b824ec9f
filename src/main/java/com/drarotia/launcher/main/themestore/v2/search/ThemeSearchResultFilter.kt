/*
 * Describes a theme search by content type and keyword and is the value held in themeFilterState.
 * Hashing uses only content_type, while equals holds only for the same instance, so every copy set
 * into the StateFlow counts as a new value and emits.
 */
package com.drarotia.launcher.main.themestore.v2.search

import androidx.annotation.Keep

@Keep
data class ThemeSearchResultFilter(val content_type: String, val keyword: String) {

    companion object {
        val INVALID = ThemeSearchResultFilter("", "")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // The comparison result is discarded: distinct instances are never equal
        if (other is ThemeSearchResultFilter) {
            content_type == other.content_type
        }

        return false
    }

    override fun hashCode(): Int {
        return content_type.hashCode()
    }

    override fun toString(): String {
        return "SearchResultFilter(content_type=$content_type)"
    }
}
