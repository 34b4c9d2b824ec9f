/*
 * Keeps a Radio4x2x01Element in step with observed values, with one observer per stream and type
 * choosing the branch. Type 0 stores the RadioInfo on the owner and redraws the cover, text, prev,
 * next and favorite buttons, or calls reset() when it is null. Type 1 switches the play or pause
 * icon and any other type the favorite icon, each reading the value as a Boolean. Each load gives
 * a bundled drawable to error as its fallback.
 */
package com.drarotia.launcher.theme.component.widget.radio

import androidx.lifecycle.Observer
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.radio.RadioInfo
import com.drarotia.launcher.theme.component.R

/**
 * Shared observer of [Radio4x2x01Element]: type 0 handles the radio info,
 * type 1 the playing state and any other type the favorite state.
 */
class Radio4x2x01Observer(
    val owner: Radio4x2x01Element,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        owner.run {
        when (type) {
            0 -> {
                radioInfo = value as RadioInfo?
                return@run radioInfo?.run {
                    binding.apply {
                        // If the cover fails to load, the bundled default cover is shown instead.
                        ivCover.load(cover, 7) {
                            error(R.drawable.svg_icon_radio_default_cover)
                        }
                        tvTitle.text = this@run.radioTitle
                        tvSubtitle.text = this@run.playbillTitle
                        ivPrev.isEnabled = !firstRadio
                        ivPrev.load(if (firstRadio) previous01 else previous02) {
                            error(if (firstRadio) R.drawable.svg_icon_radio_prev_disabled else R.drawable.svg_icon_radio_prev)
                        }
                        ivNext.isEnabled = !lastRadio
                        ivNext.load(if (lastRadio) next01 else next02) {
                            error(if (lastRadio) R.drawable.svg_icon_radio_next_disabled else R.drawable.svg_icon_radio_next)
                        }
                        // Here favorite state comes from the Int isFavorite, where only 1 counts
                        // as favorite, while the else branch below gets it as a Boolean; both pick
                        // favorite01 for the favorite case.
                        ivCollect.load(if (isFavorite == 1) favorite01 else favorite02) {
                            error(if (isFavorite == 1) R.drawable.svg_icon_radio_collected else R.drawable.svg_icon_radio_collect)
                        }
                    }
                } ?: reset()
            }

            1 -> {
                // true shows the pause image, false the play image, each with its own bundled
                // fallback.
                binding.ivPlay.load(if (value as Boolean) pause else play) {
                    error(if (value) R.drawable.svg_icon_radio_pause else R.drawable.svg_icon_radio_play)
                }
            }

            else -> {
                binding.ivCollect.load(if (value as Boolean) favorite01 else favorite02) {
                    error(if (value) R.drawable.svg_icon_radio_collected else R.drawable.svg_icon_radio_collect)
                }
            }
        }
        }
    }
}
