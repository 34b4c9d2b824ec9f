/*
 * Each click switches the music widget between a player layout and a lyrics layout. The current
 * mode is read from playerGroup's visibility, so that view alone holds the state. Each switch
 * rewires the top constraint of lyricContainer, swaps which of playerGroup and lyrics is shown,
 * and reloads ivLyric with the image for the other mode.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutUTabProElementNetEaseCloudMusic3402Binding

class LyricToggleClickListener(
    val binding: LayoutUTabProElementNetEaseCloudMusic3402Binding,
    val element: NetEaseCloudMusic3x4x02Element
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Returns early when isThrottled(500L) reports true, so a quick double tap cannot flip the
        // mode twice.
        if (isThrottled(500L)) return
        val set = ConstraintSet()
        // Starts from contentLayout's current constraints, so only the lyricContainer top edge
        // changes.
        set.clone(binding.contentLayout)
        // Any exception from the constraint change, the visibility swap or the image load is
        // caught and dropped, and the view stays in whatever state it reached.
        runCatching {
            // A visible player group means player mode is on screen, so this branch moves to
            // lyrics mode.
            if (binding.playerGroup.visibility == View.VISIBLE) {
                //歌词模式
                set.connect(
                    binding.lyricContainer.id, ConstraintSet.TOP,
                    binding.ivLyric.id, ConstraintSet.BOTTOM, 0
                )
                set.applyTo(binding.rootLayout)
                binding.playerGroup.hide()
                binding.lyrics.show()
                // In lyrics mode the icon loads the element's song value with
                // LyricModeIconOptions, while player mode loads lyricUrl with
                // PlayerModeIconOptions.
                binding.ivLyric.load(
                    element.song,
                    options = LyricModeIconOptions
                )
            } else {
                //播放器模式
                set.connect(
                    binding.lyricContainer.id, ConstraintSet.TOP,
                    binding.anchorView.id, ConstraintSet.BOTTOM, 16.dpToPx(element)
                )
                // Player mode anchors lyricContainer below anchorView with 16 dp turned into
                // pixels through the element, whereas lyrics mode uses margin 0 below ivLyric.
                set.applyTo(binding.rootLayout)
                binding.playerGroup.show()
                binding.lyrics.hide()
                binding.ivLyric.load(
                    element.lyricUrl,
                    options = PlayerModeIconOptions
                )
            }
        }
    }
}
