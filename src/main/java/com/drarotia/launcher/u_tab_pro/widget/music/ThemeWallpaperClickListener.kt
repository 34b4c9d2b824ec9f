/*
 * On click, unless throttled, opens the music wallpaper route through navigationV2. It passes a
 * Bundle holding the element's source bean under element_source_bean, the plugin id under
 * plugin_id and the element's own id under target_view_id.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.os.Bundle
import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigationV2

class ThemeWallpaperClickListener(val element: NetEaseCloudMusic3x4x02Element) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500L)) return
        val bundle = Bundle().apply {
            putParcelable("element_source_bean", element.elementSourceBean)
            putInt("plugin_id", element.userThemePlugin.id)
            putInt("target_view_id", element.id)
        }
        v.navigationV2("drarotia://launcher/theme/music/wallpaper", bundle, 0)
    }
}
