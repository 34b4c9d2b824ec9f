package com.drarotia.launcher.main.home.plugins1.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginSetting3x1Binding

/**
 * WeTap widget of type 16, a settings shortcut tile. ConfigPluginContainer sets pendingAction, which opens the plugin's page.
 */
class PluginSetting3x1Fragment : BaseFragment() {

    /**
     * Inflated once on first access; every onCreateView returns this same root.
     */
    private val binding: LayoutFragmentPluginSetting3x1Binding by lazy {
        LayoutFragmentPluginSetting3x1Binding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun initViews() {
        binding.root.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            pendingAction?.invoke()
        }
    }
}
