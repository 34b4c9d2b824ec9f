/*
 * Click listener that sends operation 2 to the QQMusicCarController singleton unless
 * isThrottled(500L) returns true. It then restarts the fragment's rotateAnimation on the cover
 * image.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

internal class LandLyricPreviousClickListener(
    private val fragment: LandMusicLyricNormalPluginFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (isThrottled(500L)) return
        QQMusicCarController.getInstance().doOperation(2)
        // coverImage is nullable, so no animation starts when that view is absent.
        fragment.coverImage?.startAnimation(fragment.rotateAnimation)
    }
}
