/*
 * On click, opens the topic wallpaper route and passes the wallpaper's topic title, description
 * and id to it in a bundle.
 */
package com.drarotia.launcher.main.wallpaper.item

import android.os.Bundle
import android.view.View
import com.sf.base.WallpaperStoreOuterClass.WallpaperStore
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigationV2

class TopicClickListener(private val wallpaper: WallpaperStore) : View.OnClickListener {
    override fun onClick(view: View) {
        // When isThrottled(500L) returns true the click is dropped, so nothing is navigated for
        // that tap.
        if (isThrottled(500L)) return
        val bundle = Bundle().apply {
            putString("keyTopicTitle", wallpaper.topicTitle)
            putString("keyTopicDesc", wallpaper.topicDescription)
            putInt("keyTopicId", wallpaper.topicId)
        }
        view.navigationV2(
            "drarotia://launcher/topic/wallpaper",
            bundle
        )
    }
}
