/*
 * Redraws a Radio3x3x01Element from observed values, with one instance per stream and its type
 * choosing how the untyped value is read. Type 0 stores the RadioInfo on the owner and redraws the
 * text and the prev, next and favorite buttons, while other types swap a single icon. Each icon
 * load names a bundled drawable in error as the fallback if the themed image fails.
 */
package com.drarotia.launcher.theme.component.widget.radio

import androidx.lifecycle.Observer
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.radio.RadioInfo
import com.drarotia.launcher.theme.component.R

/**
 * Shared observer of [Radio3x3x01Element]: type 0 handles the radio info,
 * type 1 the playing state and any other type the favorite state.
 */
class Radio3x3x01Observer(
    val owner: Radio3x3x01Element,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        owner.run {
        when (type) {
            0 -> {
                // The info is kept on the owner first; the inner run yields the non-null binding,
                // so reset() runs only when the value is null.
                radioInfo = value as RadioInfo?
                return@run radioInfo?.run {
                    binding.apply {
                        tvTitle.text = this@run.radioTitle
                        tvSubtitle.text = this@run.playbillTitle
                        // Prev is disabled on the first radio and next on the last; for example,
                        // firstRadio true gives previousIcon and the disabled fallback drawable.
                        ivPrev.isEnabled = !firstRadio
                        ivPrev.load(if (firstRadio) previousIcon else previousActiveIcon) {
                            error(if (firstRadio) R.drawable.svg_icon_radio_prev_disabled else R.drawable.svg_icon_radio_prev)
                        }
                        ivNext.isEnabled = !lastRadio
                        ivNext.load(if (lastRadio) nextIcon else nextActiveIcon) {
                            error(if (lastRadio) R.drawable.svg_icon_radio_next_disabled else R.drawable.svg_icon_radio_next)
                        }
                        ivCollect.load(if (isFavorite == 1) favoriteIcon else favoriteActiveIcon) {
                            error(if (isFavorite == 1) R.drawable.svg_icon_radio_collected else R.drawable.svg_icon_radio_collect)
                        }
                    }
                } ?: reset()
            }

            1 -> {
                // The value must be a Boolean here: true means playing, so the button offers
                // pause; false offers play.
                binding.ivPlay.load(if (value as Boolean) pauseIcon else playIcon) {
                    error(if (value) R.drawable.svg_icon_radio_pause else R.drawable.svg_icon_radio_play)
                }
            }

            else -> {
                binding.ivCollect.load(if (value as Boolean) favoriteIcon else favoriteActiveIcon) {
                    error(if (value) R.drawable.svg_icon_radio_collected else R.drawable.svg_icon_radio_collect)
                }
            }
        }
        }
    }
}
