/*
 * Forwards each CompoundButton checked-state change to a Kotlin lambda, passing only the new state
 * and not the button.
 */
package com.drarotia.launcher.main.settings.widget

import android.widget.CompoundButton

/**
 * Holds a mode value that the callback path never reads.
 */
class SwitchCheckListener (
    val mode: Int,
    val callback: (Boolean) -> Unit
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        callback.invoke(isChecked)
    }
}
