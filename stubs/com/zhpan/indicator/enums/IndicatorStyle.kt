// Stand-in for zhpan viewpagerindicator (not served by any registry here): the slider shapes.
package com.zhpan.indicator.enums

object IndicatorStyle {
    const val CIRCLE = 0
    const val DASH = 1 shl 1
    const val ROUND_RECT = 1 shl 2
}
