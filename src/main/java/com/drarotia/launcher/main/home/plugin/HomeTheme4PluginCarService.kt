/*
 * Home-screen tile that routes a tap to the car-service page. It inflates its layout into itself
 * and calls navigationV2 on the tapped view with the car_service address.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutTheme4PluginCarServiceBinding
import com.drarotia.launcher.router.navigationV2

class HomeTheme4PluginCarService @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) :
    ConstraintLayout(context, attrs) {

    init {
        val binding = LayoutTheme4PluginCarServiceBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_theme4_plugin_car_service, this, true)
        )
        binding.root.setOnClickListener {
            // The early return makes a throttled tap a no-op, so nothing is routed for it.
            if (isThrottled(500L)) return@setOnClickListener
            //车联
            it.navigationV2("drarotia://launcher/car_service")
        }
    }
}
