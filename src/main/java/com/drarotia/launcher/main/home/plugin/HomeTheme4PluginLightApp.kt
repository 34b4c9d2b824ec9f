/*
 * Home-screen tile that opens the light-app store. It inflates its layout into itself and, on a
 * tap that is not throttled, calls navigationV2 with the light/appstore address.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutTheme4PluginLightAppBinding
import com.drarotia.launcher.router.navigationV2

class HomeTheme4PluginLightApp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) :
    ConstraintLayout(context, attrs) {

    init {
        val binding = LayoutTheme4PluginLightAppBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_theme4_plugin_light_app, this, true)
        )
        binding.root.setOnClickListener {
            // The throttle check runs before routing, so a tap for which isThrottled reports true
            // never reaches navigationV2.
            if (isThrottled(500L)) return@setOnClickListener
            //快应用
            it.navigationV2("drarotia://launcher/light/appstore")
        }
    }
}
