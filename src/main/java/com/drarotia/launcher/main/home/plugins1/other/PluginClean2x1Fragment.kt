package com.drarotia.launcher.main.home.plugins1.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginClean2x1Binding

/**
 * WeTap widget of type 14, a clean-up shortcut tile. ConfigPluginContainer sets pendingAction, which opens the plugin's page.
 */
class PluginClean2x1Fragment : BaseFragment() {

    /**
     * Inflated once on first access; every onCreateView returns this same root.
     */
    private val binding: LayoutFragmentPluginClean2x1Binding by lazy {
        LayoutFragmentPluginClean2x1Binding.inflate(layoutInflater)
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
