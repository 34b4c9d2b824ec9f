/*
 * Turns a data count into a number of full groups of maxShowCount, rounding up only when the
 * remainder exceeds 90%: 37/40 gives 1, 35/40 gives 0.
 */
package com.drarotia.launcher.base.tools

object Tools {

    fun getShowItemCount(dataCount: Int, maxShowCount: Int, defauleMaxCount: Int = 5): Int {
        var result = defauleMaxCount
        try {
            val i: Int = dataCount
            val j: Int = maxShowCount
            val doubleValue = (1.0 * i.toDouble()) / j.toDouble()
            val intValue = doubleValue.toInt()
            result = if (doubleValue - intValue.toDouble() > 0.9) {
                intValue + 1
            } else {
                intValue
            }
        } catch (e: Throwable) {
        }
        // defauleMaxCount is returned only if the arithmetic throws.
        return result
    }
}
