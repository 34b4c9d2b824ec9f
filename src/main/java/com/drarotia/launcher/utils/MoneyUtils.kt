/*
 * Formats an amount in cents as a yuan string and drops the decimals when they are all zeros.
 */
package com.drarotia.launcher.utils

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

object MoneyUtils {

    @JvmStatic
    fun centsToYuan(amountCents: Long): String {
        val formatAmount = BigDecimal.valueOf(amountCents).divide(BigDecimal(100)).setScale(2, RoundingMode.DOWN)
        // A zero amount is treated as having no decimal places
        val scale = (if (formatAmount.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else formatAmount.stripTrailingZeros()).scale()
        // For example, 150 becomes 1.50, which has a stripped scale of 1 and returns "1.50"; 200
        // becomes 2.00, which has a scale of 0 and returns "2".
        return if (scale <= 0) {
            formatAmount.toBigInteger().toString()
        } else {
            formatAmount.toPlainString()
        }
    }
}
