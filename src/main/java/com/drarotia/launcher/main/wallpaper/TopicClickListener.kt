/*
 * Click handler that navigates to the wallpaper topic route. It puts the loaded detail's topic id,
 * title and description into a bundle.
 */
package com.drarotia.launcher.main.wallpaper

import android.os.Bundle
import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigationV2

class TopicClickListener(
    private val fragment: WallpaperDetailFragment
): View.OnClickListener {
    override fun onClick(v: View) {
        if(isThrottled(500L)) return
        // Nothing happens until a detail has loaded.
        fragment.detail?.let {
            val bundle = Bundle()
            bundle.putInt("keyTopicId", it.topicId)
            bundle.putString("keyTopicTitle", it.topicTitle)
            bundle.putString("keyTopicDesc", it.topicDescription)
            v.navigationV2("drarotia://launcher/topic/wallpaper", bundle)
        }
    }
}
