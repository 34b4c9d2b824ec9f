package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

internal class WallpaperClickListener(
    private var fragment: ThemeMusicReplaceWallpaperFragment
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Clicks within 500 ms of an earlier one are dropped, so one tap sends only one apply
        // request.
        if (isThrottled(500)) return
        // A missing plugin id or selection is sent as 0.
        fragment.viewModel.useMusicWallPaper(
            fragment.resources.configuration.orientation,
            fragment.pluginId ?: 0,
            fragment.selectedIndex ?: 0
        )
    }
}
