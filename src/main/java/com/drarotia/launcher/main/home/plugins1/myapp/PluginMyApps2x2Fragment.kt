package com.drarotia.launcher.main.home.plugins1.myapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginMyapp2x2Binding

/**
 * WeTap widget of type 11, the user's app tile; name is the plugin's name (empty when the system recreates it). ConfigPluginContainer sets pendingAction, which opens the plugin's page.
 */
class PluginMyApps2x2Fragment(private val name: String = "") : BaseFragment() {

    /**
     * Inflated once on first access; every onCreateView returns this same root.
     */
    private val binding: LayoutFragmentPluginMyapp2x2Binding by lazy {
        LayoutFragmentPluginMyapp2x2Binding.inflate(layoutInflater)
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
