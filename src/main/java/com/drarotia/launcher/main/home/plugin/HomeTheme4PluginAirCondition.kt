/*
 * Home-screen tile that opens the air-conditioning screen. It inflates its own layout into itself
 * and, on a tap, passes its context to Utils.openAirConditioning. A tap is dropped whenever
 * isThrottled(500L) returns true.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutTheme4PluginAirConditionBinding
import com.drarotia.launcher.main.utils.Utils

class HomeTheme4PluginAirCondition @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    init {
        // With attachToRoot true, inflate returns this view itself, so binding.root is the tile
        // and the click listener covers its whole area.
        val binding = LayoutTheme4PluginAirConditionBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_theme4_plugin_air_condition, this, true)
        )
        binding.root.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            //空调
            Utils.openAirConditioning(context)
        }
    }
}
