/*
 * A list item card for one short play. Its public properties act as setters that write straight
 * into the inflated layout. Text properties treat the empty string as hidden and use invisible so
 * the layout keeps its space. The check mark uses GONE when unavailable. Setters do not compare
 * with the old value, so reassigning a property repeats the UI update, such as reloading the
 * cover.
 */
package com.drarotia.launcher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarotia.launcher.adapter.CheckBoxState
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.themes.playlet.databinding.PlayletItemBinding

/**
 * 自定义View，表示短剧列表Item
 */
class PlayLetItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = PlayletItemBinding.inflate(LayoutInflater.from(context), this)

    var title: String = ""
        set(value) {
            field = value
            binding.title.text = value
        }

    var coverImage: String = ""
        set(value) {
            field = value
            binding.playCover.load(value, 12)
        }

    var overlayText: String = ""
        set(value) {
            field = value
            // Overlay text and the cover mask are shown or hidden together, so the mask appears
            // only when there is overlay text.
            if (value.isNotEmpty()) {
                binding.overlayText.show()
                binding.playMask.show()
                binding.overlayText.text = value
            } else {
                binding.overlayText.invisible()
                binding.playMask.invisible()
            }
        }

    var episode: CharSequence = ""
        set(value) {
            field = value
            if (value.isNotEmpty()) {
                binding.episode.show()
                binding.episode.text = value
            } else {
                // When hidden, the old text stays in place until the next non-empty value replaces
                // it.
                binding.episode.invisible()
            }
        }

    var checkMark: CheckBoxState = CheckBoxState.UNAVAILABLE
        set(value) {
            field = value
            binding.checkMark.apply {
                // Selection is expressed through isSelected on the check mark view. Any state not
                // listed below leaves visibility and selection unchanged.
                when (value) {
                    CheckBoxState.SELECTED -> {
                        visibility = VISIBLE
                        isSelected = true
                    }

                    CheckBoxState.UNSELECT -> {
                        visibility = VISIBLE
                        isSelected = false
                    }

                    CheckBoxState.UNAVAILABLE -> {
                        visibility = GONE
                        isSelected = false
                    }

                    else -> {}
                }
            }
        }
}
