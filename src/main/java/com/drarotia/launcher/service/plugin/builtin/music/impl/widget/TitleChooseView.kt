/*
 * A title with a background whose selected state can be switched. The text and the initial
 * selected state come from the TitleChooseView XML attributes. setCheck changes the selection
 * later.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutChooseTitleBinding

class TitleChooseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: LayoutChooseTitleBinding =
        LayoutChooseTitleBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TitleChooseView).run {
            val textRes = getString(R.styleable.TitleChooseView_choose_text)
            // Defaults to unselected when the attribute is missing.
            val checked = getBoolean(R.styleable.TitleChooseView_choose_select, false)
            binding.tvTitle.text = textRes

            // The title and the background always share one selected state.
            binding.tvTitle.isSelected = checked
            binding.imgBg.isSelected = checked
        }
    }

    /**
     * Sets the selected state of both the title and the background together.
     */
    fun setCheck(check: Boolean) {
        binding.tvTitle.isSelected = check
        binding.imgBg.isSelected = check
    }
}
