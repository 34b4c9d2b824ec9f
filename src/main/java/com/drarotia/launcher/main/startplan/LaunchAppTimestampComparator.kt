/*
 * Orders launch entries by ascending timestamp, oldest first, using compareValues on the Long
 * field.
 */
package com.drarotia.launcher.main.startplan

import java.util.Comparator

class LaunchAppTimestampComparator : Comparator<LaunchAppBean> {
    override fun compare(first: LaunchAppBean, second: LaunchAppBean) = compareValues(first.timestamp, second.timestamp)
}
