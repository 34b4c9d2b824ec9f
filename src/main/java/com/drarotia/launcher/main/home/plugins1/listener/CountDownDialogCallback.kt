/*
 * A callback interface with one method, onFinish, which takes no arguments and returns nothing.
 */
package com.drarotia.launcher.main.home.plugins1.listener

interface CountDownDialogCallback {
    fun onFinish()
}
