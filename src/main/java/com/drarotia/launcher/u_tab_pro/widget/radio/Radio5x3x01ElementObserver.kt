/*
 * Updates a 5x3 radio widget element's views from one observed value, with observerType 0 meaning
 * a RadioInfo, 1 a playing flag and any other number a favorite flag. Each branch casts the value,
 * so a mismatched kind or a null flag throws. The radio branch redraws cover, titles, arrows and
 * favorite icon together, while each flag branch touches one icon.
 */
package com.drarotia.launcher.u_tab_pro.widget.radio

import androidx.lifecycle.Observer
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.radio.RadioInfo

class Radio5x3x01ElementObserver(
    private val element: Radio5x3x01Element,
    private val observerType: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (observerType) {
            0 -> { // radio
                val radioInfo = value as RadioInfo?
                val binding = element.binding
                // Saved before the null check, so a null both clears the stored radio and sends
                // the element to reset().
                element.radioInfo = radioInfo
                if (radioInfo != null) {
                    val isLast = radioInfo.lastRadio
                    val isFirst = radioInfo.firstRadio
                    binding.ivCover.load(radioInfo.radioCover, 10)
                    binding.tvTitle.text = radioInfo.radioTitle
                    binding.tvSubtitle.text = radioInfo.playbillTitle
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
            1 -> {// playing
                // A playing state shows pauseIcon and a stopped one shows playIcon; nothing else
                // on the widget changes.
                val isPlaying = value as Boolean
                element.binding.ivPlay.load(if (isPlaying) element.pauseIcon else element.playIcon)
            }
            else -> {// favorite
                val isFavorite = value as Boolean
                element.binding.ivCollect.load(if (isFavorite) element.favoriteIcon01 else element.favoriteIcon02)
            }
        }
    }
}
