package com.drarotia.launcher.u_tab_pro.widget.radio

import androidx.lifecycle.Observer
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.radio.RadioInfo

/**
 * observerType 0 is radio, 1 is playing, and anything else is favorite. This is the reverse of
 * observers that use 0 for favorite.
 */
class Radio3x4x01ElementObserver(
    private val element: Radio3x4x01Element,
    private val observerType: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (observerType) {
            0 -> { // radio
                val radioInfo = value as RadioInfo?
                val binding = element.binding
                // This is assigned before the null check, so null also clears the element's
                // radioInfo before reset() runs.
                element.radioInfo = radioInfo
                if (radioInfo != null) {
                    val isLast = radioInfo.isLast
                    val isFirst = radioInfo.isFirst
                    binding.ivCover.load(radioInfo.cover, 10)
                    binding.tvTitle.text = radioInfo.title
                    binding.tvSubtitle.text = radioInfo.subtitle
                    // Prev is disabled on the first station and next on the last. Their icons
                    // change as well.
                    binding.ivPrev.isEnabled = !isFirst
                    binding.ivPrev.load(if (isFirst) element.prevDisabledIcon else element.prevIcon)
                    binding.ivNext.isEnabled = !isLast
                    binding.ivNext.load(if (isLast) element.nextDisabledIcon else element.nextIcon)
                    element.binding.ivCollect //favorite
                        .load(if (radioInfo.collectState == 1) element.collectIcon else element.uncollectIcon)
                } else {
                    element.reset()
                }
            }
            1 -> {// playing
                // A null or non-Boolean value throws here. Only the radio branch tolerates null.
                val isPlaying = value as Boolean
                element.binding.ivPlay.load(if (isPlaying) element.pauseIcon else element.playIcon)
            }
            else -> {// favorite
                val isFavorite = value as Boolean
                element.binding.ivCollect.load(if (isFavorite) element.collectIcon else element.uncollectIcon)
            }
        }
    }
}
