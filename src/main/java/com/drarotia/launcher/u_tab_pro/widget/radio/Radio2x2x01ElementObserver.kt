/*
 * Updates a 2x2 radio widget element's views from one observed value, whose kind observerType
 * fixes: 0 is a favorite flag, 1 a playing flag and any other number a RadioInfo. Each branch
 * casts the value, so a value of the wrong kind, or a null flag, throws. The radio branch stores
 * the info on the element before drawing it and hands a null to element.reset().
 */
package com.drarotia.launcher.u_tab_pro.widget.radio

import androidx.lifecycle.Observer
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.radio.RadioInfo

class Radio2x2x01ElementObserver(
    private val element: Radio2x2x01Element,
    private val observerType: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (observerType) {
            0 -> { // favorite
                val isFavorite = value as Boolean
                element.binding.ivCollect.load(if (isFavorite) element.favoriteIcon01 else element.favoriteIcon02)
            }
            1 -> {// playing
                val isPlaying = value as Boolean
                element.binding.ivPlay.load(if (isPlaying) element.pauseIcon else element.playIcon)
            }
            else -> { //radio
                val radioInfo = value as RadioInfo?
                val binding = element.binding
                element.currentRadio = radioInfo
                if (radioInfo != null) {
                    val isLast = radioInfo.lastRadio
                    val isFirst = radioInfo.firstRadio
                    binding.tvTitle.text = radioInfo.radioTitle
                    binding.tvSubtitle.text = radioInfo.playbillTitle
                    // Prev and next are disabled at the ends of the list: with firstRadio true and
                    // lastRadio false, prev goes dead with its 02 icon while next stays live with
                    // 01.
                    binding.ivPrev.isEnabled = !isFirst
                    binding.ivPrev.load(if (isFirst) element.previousIcon02 else element.previousIcon01)
                    binding.ivNext.isEnabled = !isLast
                    binding.ivNext.load(if (isLast) element.nextIcon02 else element.nextIcon01)
                    element.binding.ivCollect //favorite
                        .load(if (radioInfo.isFavorite == 1) element.favoriteIcon01 else element.favoriteIcon02)
                } else {
                    element.reset()
                }
            }
        }
    }
}
