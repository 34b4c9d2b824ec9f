/*
 * Orders string pairs by their first element only, so pairs sharing a first value compare as
 * equal.
 */
package com.drarotia.launcher.log

import kotlin.comparisons.compareValues

internal class AppListLoggerWriteComparator : Comparator<Pair<String, String>> {
    override fun compare(a: Pair<String, String>, b: Pair<String, String>): Int {
        return compareValues(a.first, b.first)
    }
}
