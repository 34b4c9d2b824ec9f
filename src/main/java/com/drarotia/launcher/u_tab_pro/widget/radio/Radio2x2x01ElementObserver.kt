package com.drarotia.launcher.u_tab_pro.widget.radio

import androidx.lifecycle.Observer
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.radio.RadioInfo

/**
 * observerType picks the branch: 0 is favorite, 1 is playing, and anything else is radio. Sibling
 * observers use a different order, so the number passed in must match this class.
 */
class Radio2x2x01ElementObserver(
    private val element: Radio2x2x01Element,
    private val observerType: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (observerType) {
            0 -> { // favorite
                // A null or non-Boolean value throws here. Only the radio branch accepts null.
                val isFavorite = value as Boolean
                element.binding.ivCollect.load(if (isFavorite) element.collectIcon else element.uncollectIcon)
            }
            1 -> {// playing
                val isPlaying = value as Boolean
                element.binding.ivPlay.load(if (isPlaying) element.pauseIcon else element.playIcon)
            }
            else -> { //radio
                val radioInfo = value as RadioInfo?
                val binding = element.binding
                // This is assigned before the null check, so a null value also clears the
                // element's radioInfo.
                element.radioInfo = radioInfo
                if (radioInfo != null) {
                    val isLast = radioInfo.isLast
                    val isFirst = radioInfo.isFirst
                    binding.tvTitle.text = radioInfo.title
                    binding.tvSubtitle.text = radioInfo.subtitle
                    binding.ivPrev.isEnabled = !isFirst
                    binding.ivPrev.load(if (isFirst) element.prevDisabledIcon else element.prevIcon)
                    binding.ivNext.isEnabled = !isLast
                    binding.ivNext.load(if (isLast) element.nextDisabledIcon else element.nextIcon)
                    // Any collectState other than 1 shows the uncollected icon. A later favorite
                    // value replaces this icon.
                    element.binding.ivCollect //favorite
                        .load(if (radioInfo.collectState == 1) element.collectIcon else element.uncollectIcon)
                } else {
                    element.reset()
                }
            }
        }
    }
}
