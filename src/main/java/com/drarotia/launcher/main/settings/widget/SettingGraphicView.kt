/*
 * Settings widget offering three size multipliers, 0.9, 1.0 and 1.1, kept in SPUtils under
 * "size_multiplier". On creation it reads the stored value to mark the matching option. A tap on
 * an option saves the new value, updates the selection, calls Shadow.exitPlugin and posts
 * AppRelaunchTask(2) to run on this view after 1000 ms.
 */
package com.drarotia.launcher.main.settings.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutSettingGraphicBinding
import com.drarotia.launcher.main.AppRelaunchTask
import com.drarotia.launcher.shadow.Shadow

class SettingGraphicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: LayoutSettingGraphicBinding

    companion object {
        const val initialValue = 0
    }


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_setting_graphic, this)
        // Binding must follow the inflate, because the inflated layout becomes this view's
        // children and the binding looks them up there.
        binding = LayoutSettingGraphicBinding.bind(this)
        orientation = VERTICAL
        binding.sizeSmall.setOnClickListener {
            if (isThrottled(500L))return@setOnClickListener
            setGraphicSize(0.9f)
        }
        binding.sizeMiddle.setOnClickListener {
            if (isThrottled(500L))return@setOnClickListener
            setGraphicSize(1.0f)
        }
        binding.sizeBig.setOnClickListener {
            if (isThrottled(500L))return@setOnClickListener
            setGraphicSize(1.1f)
        }

        // When nothing is stored, the 0.9f default leaves the small option selected.
        val initialStateValue = SPUtils.getInstance().getFloat("size_multiplier", 0.9f)
        updateSelection(initialStateValue)
    }

    private fun setGraphicSize(value: Float) {
        // The value is written before the plugin exit and the delayed task are started, so it is
        // already stored when they run.
        SPUtils.getInstance().put("size_multiplier", value)
        updateSelection(value)
        Shadow.exitPlugin(context)
        postDelayed(AppRelaunchTask(2), 1000)
    }

    /**
     * All three options are cleared first, so at most one ends up selected; the when compares
     * floats for exact equality, so a value such as 0.95f leaves none selected.
     */
    fun updateSelection(value: Float) {
        binding.sizeSmall.isSelected = false
        binding.sizeMiddle.isSelected = false
        binding.sizeBig.isSelected = false
        when (value) {
            0.9f -> binding.sizeSmall.isSelected = true
            1.0f -> binding.sizeMiddle.isSelected = true
            1.1f -> binding.sizeBig.isSelected = true
        }
    }

}
