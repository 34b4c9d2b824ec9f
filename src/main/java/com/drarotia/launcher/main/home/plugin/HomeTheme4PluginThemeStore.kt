/*
 * Home-screen tile that opens the theme store. It inflates its own layout into itself and, on a
 * tap that isThrottled(500L) does not reject, calls navigationV2 on the tapped view with the
 * theme/store address.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutTheme4PluginThemeStoreBinding
import com.drarotia.launcher.router.navigationV2

class HomeTheme4PluginThemeStore @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    init {
        val binding = LayoutTheme4PluginThemeStoreBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_theme4_plugin_theme_store, this, true)
        )
        binding.root.setOnClickListener {
            // The tapped view is the tile itself, which is where navigationV2 is called from.
            if (isThrottled(500L)) return@setOnClickListener
            //主题商店
            it.navigationV2("drarotia://launcher/theme/store")
        }
    }
}
