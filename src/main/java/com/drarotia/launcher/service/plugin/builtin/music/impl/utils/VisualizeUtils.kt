/*
 * Steps and reads the visualizer mode stored in UIVisualize and maps each mode to its drawable.
 * setVisualizeIcon advances the stored flag, while getVisualizeIconRes only reads it and so
 * returns the icon just set.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.utils

import android.widget.ImageView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.UIVisualize

object VisualizeUtils {
    // Switches to the next visualize mode (none -> view1 -> view2 -> none) and shows its icon
    fun setVisualizeIcon(imageView: ImageView) {
        val iconId: Int
        if(UIVisualize.getVisualizeNone()) {
            UIVisualize.setVisualizeFlag("visualize_view1")
            iconId = R.drawable.icon_visualize_view1
        } else if(UIVisualize.getVisualizeView1()) {
            UIVisualize.setVisualizeFlag("visualize_view2")
            iconId = R.drawable.icon_visualize_view2
        } else {
            // Reached for view2 or any other unmatched state, so the cycle always wraps back to
            // none.
            UIVisualize.setVisualizeFlag("visualize_none")
            iconId = R.drawable.icon_visualize_none
        }
        imageView.load(iconId, 0)
    }

    fun getVisualizeIconRes(): Int {
        return if(UIVisualize.getVisualizeNone()) {
            R.drawable.icon_visualize_none
        } else if(UIVisualize.getVisualizeView1()) {
            R.drawable.icon_visualize_view1
        } else {
            R.drawable.icon_visualize_view2
        }
    }
}
