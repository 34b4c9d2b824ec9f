/*
 * Updates a 3x4 radio widget element's views from one observed value whose kind observerType
 * fixes: here 0 is a RadioInfo, 1 a playing flag and any other number a favorite flag, an order
 * unlike the 2x2 observer's. Each branch casts the value, so a value of the wrong kind, or a null
 * flag, throws.
 */
package com.drarotia.launcher.u_tab_pro.widget.radio

import androidx.lifecycle.Observer
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.radio.RadioInfo

class Radio3x4x01ElementObserver(
    private val element: Radio3x4x01Element,
    private val observerType: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (observerType) {
            0 -> { // radio
                val radioInfo = value as RadioInfo?
                val binding = element.binding
                // The info is saved on the element before the null check, so a null clears it as
                // well as triggering element.reset().
                element.radioInfo = radioInfo
                if (radioInfo != null) {
                    val isLast = radioInfo.lastRadio
                    val isFirst = radioInfo.firstRadio
                    binding.ivCover.load(radioInfo.radioCover, 10)
                    binding.tvTitle.text = radioInfo.radioTitle
                    binding.tvSubtitle.text = radioInfo.playbillTitle
                    // A true end flag disables that arrow and swaps in its 02 icon, so the last
                    // radio shows a dead next button.
                    binding.ivPrev.isEnabled = !isFirst
                    binding.ivPrev.load(if (isFirst) element.previous02Url else element.previous01Url)
                    binding.ivNext.isEnabled = !isLast
                    binding.ivNext.load(if (isLast) element.next02Url else element.next01Url)
                    element.binding.ivCollect //favorite
                        .load(if (radioInfo.isFavorite == 1) element.favorite01Url else element.favorite02Url)
                } else {
                    element.reset()
                }
            }
            1 -> {// playing
                val isPlaying = value as Boolean
                element.binding.ivPlay.load(if (isPlaying) element.pauseUrl else element.playUrl)
            }
            else -> {// favorite
                val isFavorite = value as Boolean
                element.binding.ivCollect.load(if (isFavorite) element.favorite01Url else element.favorite02Url)
            }
        }
    }
}
