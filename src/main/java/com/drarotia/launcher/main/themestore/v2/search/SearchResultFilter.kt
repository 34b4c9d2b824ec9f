/*
 * Describes a wallpaper search as a content type and keyword; equality and hashing use only
 * content_type, so filters that differ only by keyword compare equal.
 */
package com.drarotia.launcher.main.themestore.v2.search

import androidx.annotation.Keep

@Keep
data class SearchResultFilter(val content_type: String, val keyword: String) {

    companion object {
        /**
         * Starting filter; any filter with an empty content_type equals it, and the view model
         * maps that to no results.
         */
        val INVALID = SearchResultFilter("", "")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SearchResultFilter

        if (content_type != other.content_type) return false

        return true
    }

    override fun hashCode(): Int {
        return content_type.hashCode()
    }

    override fun toString(): String {
        return "SearchResultFilter(content_type=$content_type)"
    }
}
