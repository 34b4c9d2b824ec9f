/*
 * A tappable home entry that opens the current light app when one is set and otherwise navigates
 * to the theme store route. init installs the click handler, and onAttachedToWindow observes
 * curLightApp with this view as owner, so update swaps the shown icon whenever the value changes.
 */
package com.drarotia.launcher.main.home.entry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutHomePointEntryViewBinding
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.router.navigationV2

class HomePointEntryContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseLifecycleView(context, attrs) {

    private val binding =
        LayoutHomePointEntryViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun init() {
        binding.root.setOnClickListener {
            // A tap for which isThrottled(500L) reports true does nothing.
            if (isThrottled(500L)) return@setOnClickListener
            LightAppContainerActivity.curLightApp.value?.let {
                LightAppContainerActivity.start(context, it, "home")
                // Returning here stops the theme store navigation below from also running when a
                // light app is present.
                return@setOnClickListener
            }
            navigationV2("drarotia://launcher/theme/store")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // update reads the value again itself instead of using the observer's argument.
        LightAppContainerActivity.curLightApp.observe(this) {
            update()
        }
    }

    // Shows the current light app's icon, or the default entry when there is none
    private fun update() {
        LightAppContainerActivity.curLightApp.value?.let {
            binding.lightApp.show()
            binding.sf.hide()
            binding.lightApp.load(it.icon)
        } ?: run {
            binding.lightApp.hide()
            binding.sf.show()
        }
    }

}
