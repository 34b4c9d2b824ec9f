/*
 * Opens the plugin app-selection route with key_type set to music; a click is ignored whenever
 * isThrottled(500) returns true.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.os.Bundle
import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigationV2

// app 选择
class Theme3LyricAppSelectClick : View.OnClickListener {
    override fun onClick(it: View) {
        if (isThrottled(500)) {
            return
        }
        val bundle = Bundle()
        bundle.putString("key_type", "music")
        // The clicked view is passed to navigationV2 together with the route and the bundle.
        navigationV2(it, "drarotia://launcher/plugin/app/select", bundle)
    }
}
