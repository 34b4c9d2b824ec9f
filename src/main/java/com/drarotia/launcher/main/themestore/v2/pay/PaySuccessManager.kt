/*
 * Holds a process-wide mutable list of no-argument payment-success callbacks.
 */
package com.drarotia.launcher.main.themestore.v2.pay

object PaySuccessManager {

    @JvmField
    val listeners: ArrayList<PaySuccessListener> = ArrayList()

    fun interface PaySuccessListener {
        fun onPaySuccess()
    }

}
