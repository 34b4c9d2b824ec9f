/*
 * Keeps a Radio4x2x02Element's title, subtitle, next button and play button in step with observed
 * values. Type 0 reads the value as RadioInfo, stores it as currentRadio and redraws; any other
 * type reads a Boolean play state.
 */
package com.drarotia.launcher.theme.component.widget.radio

import androidx.lifecycle.Observer
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.radio.RadioInfo
import com.drarotia.launcher.theme.component.R

/**
 * Shared observer of [Radio4x2x02Element]: type 0 handles the radio info,
 * any other type the playing state.
 */
class Radio4x2x02Observer(
    val owner: Radio4x2x02Element,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        owner.run {
        when (type) {
            0 -> {
                // This element has no prev or favorite button, so only next depends on position; a
                // null info goes to reset(), since the inner run otherwise yields the binding.
                currentRadio = value as RadioInfo?
                return@run currentRadio?.run {
                    binding.apply {
                        tvTitle.text = this@run.radioTitle
                        tvSubtitle.text = this@run.playbillTitle
                        // On the last radio, next is disabled and shows next01ImageUrl, or the
                        // disabled drawable if loading fails.
                        ivNext.isEnabled = !lastRadio
                        ivNext.load(if (lastRadio) next01ImageUrl else next02ImageUrl) {
                            error(if (lastRadio) R.drawable.svg_icon_radio_next_disabled else R.drawable.svg_icon_radio_next)
                        }
                    }
                } ?: reset()
            }

            else -> {
                binding.ivPlay.load(if (value as Boolean) pauseImageUrl else playImageUrl) {
                    error(if (value) R.drawable.svg_icon_radio_pause else R.drawable.svg_icon_radio_play)
                }
            }
        }
        }
    }
}
