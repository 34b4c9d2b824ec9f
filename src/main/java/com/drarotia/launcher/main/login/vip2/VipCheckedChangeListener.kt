/*
 * Mirrors every checked-state change of the button into the fragment's agreementChecked flag,
 * whatever button fires it.
 */
package com.drarotia.launcher.main.login.vip2

import android.widget.CompoundButton

class VipCheckedChangeListener(val fragment: VipProductFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        fragment.agreementChecked = isChecked
    }
}
