/*
 * Updates another 3x4 radio widget element's views from one observed value: observerType 0 means a
 * favorite flag, 1 a playing flag and any other number a RadioInfo, the same order as the 2x2
 * observer. Each branch casts the value, so a mismatched kind or a null flag throws. This layout
 * writes its texts to mtTitle and mtDesc.
 */
package com.drarotia.launcher.u_tab_pro.widget.radio

import androidx.lifecycle.Observer
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.radio.RadioInfo

class Radio3x4x02ElementObserver(
    private val element: Radio3x4x02Element,
    private val observerType: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (observerType) {
            0 -> { //favorite
                val isFavorite = value as Boolean
                // True loads favorite01Url and false loads favorite02Url, the same pair the radio
                // branch picks from its integer isFavorite.
                element.binding.ivCollect.load(if (isFavorite) element.favorite01Url else element.favorite02Url)
            }
            1 -> { //playing
                val isPlaying = value as Boolean
                element.binding.ivPlay.load(if (isPlaying) element.pauseUrl else element.playUrl)
            }
            else -> { //radio
                val radioInfo = value as RadioInfo?
                val binding = element.binding
                // Stored before the null check, so a null radio both clears this field and resets
                // the views.
                element.radioInfo = radioInfo
                if (radioInfo != null) {
                    val isLast = radioInfo.lastRadio
                    val isFirst = radioInfo.firstRadio
                    binding.ivCover.load(radioInfo.radioCover, 10)
                    binding.mtTitle.text = radioInfo.radioTitle
                    binding.mtDesc.text = radioInfo.playbillTitle
                    // With firstRadio true, prev is disabled and shows previous02Url; the next
                    // arrow follows lastRadio the same way.
                    binding.ivPrev.isEnabled = !isFirst
                    binding.ivPrev.load(if (isFirst) element.previous02Url else element.previous01Url)
                    binding.ivNext.isEnabled = !isLast
                    binding.ivNext.load(if (isLast) element.next02Url else element.next01Url)
                    // Only isFavorite 1 counts as collected. Whichever runs last, this line or
                    // the favorite branch, decides the icon.
                    element.binding.ivCollect //favorite
                        .load(if (radioInfo.isFavorite == 1) element.favorite01Url else element.favorite02Url)
                } else {
                    element.reset()
                }
            }
        }
    }
}
