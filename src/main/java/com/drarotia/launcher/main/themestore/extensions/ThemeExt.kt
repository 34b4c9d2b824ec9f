/*
 * Writes a formatted use count into a TextView, and hides the view when there is nothing to show.
 */
package com.drarotia.launcher.main.themestore.extensions

import android.widget.TextView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import java.math.BigDecimal
import java.math.RoundingMode

fun TextView.bindUseCount(useCount: Int) {
    val content = runCatching {
        if (useCount > 0) {
            if (useCount > 10000) {
                val count10000 = (BigDecimal(useCount.toDouble() / 10000).setScale(2, RoundingMode.HALF_UP)).toDouble()
                context.getString(R.string.wallpaper_population_uses, "${count10000}W") //2.34W
            } else {
                context.getString(R.string.wallpaper_population_uses, useCount.toString())
            }
        } else {
            ""
        }
    }.getOrDefault("")

    if (content.isNotEmpty()) {
        text = content
        show()
    } else {
        hide()
    }
}
