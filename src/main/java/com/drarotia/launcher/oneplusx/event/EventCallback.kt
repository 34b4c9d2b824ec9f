/*
 * Defines a single-method callback that consumeThen runs before its own action.
 */
package com.drarotia.launcher.oneplusx.event

fun interface EventCallback {
    fun onConsumed()
}
