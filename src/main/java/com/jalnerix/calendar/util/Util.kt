/*
 * Converts dp to pixels with the context's display metrics, as the parser's font-size fallbacks
 * need.
 */
package com.jalnerix.calendar.util

import android.content.Context
import android.util.TypedValue

object Util {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }
}
