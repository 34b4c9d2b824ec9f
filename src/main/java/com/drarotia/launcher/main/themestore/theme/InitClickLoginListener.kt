/*
 * Click handler that navigates from the clicked view to the login route, with a THEMEDETAIL marker
 * in the bundle.
 */
package com.drarotia.launcher.main.themestore.theme

import android.os.Bundle
import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigationV2

class InitClickLoginListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!isThrottled(500)) {
            navigationV2(
                v!!, "drarotia://launcher/login", Bundle().also {
                    it.putString("THEMEDETAIL", "THEMEDETAIL")
                })
        }
    }
}
