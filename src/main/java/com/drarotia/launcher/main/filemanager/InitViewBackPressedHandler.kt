/*
 * Wraps the activity's onBackPressed(callback) as a function value and passes each back-press
 * callback straight through.
 */
package com.drarotia.launcher.main.filemanager

import androidx.activity.OnBackPressedCallback

class InitViewBackPressedHandler(private val activity: FileManagerListAct) :
    (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.onBackPressed(callback)
    }
}
