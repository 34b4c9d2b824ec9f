/*
 * Click handler that opens the login route, ignoring taps that isFastClick reports as too quick.
 */
package com.drarotia.launcher.service.plugin.builtin.info.adapter

import android.view.View
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.router.navigationV2

class LoginClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        if (isFastClick()) return
        view.navigationV2("drarotia://launcher/login")
    }
}
