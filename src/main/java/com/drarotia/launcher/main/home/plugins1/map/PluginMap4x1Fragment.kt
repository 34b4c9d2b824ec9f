/*
 * Builds a compact map widget: a tap on the root runs pendingAction if it is set, and the search,
 * home, company and favorites buttons each call the matching AMapCarController singleton method.
 * Every click first returns early when isThrottled(500) reports true. The layout is inflated once,
 * lazily, from the fragment's own layoutInflater. onCreateView returns that same root and ignores
 * the inflater and container it is given.
 */
package com.drarotia.launcher.main.home.plugins1.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginMap4x1Binding
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController

class PluginMap4x1Fragment : BaseFragment() {
    private val binding by lazy { LayoutFragmentPluginMap4x1Binding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun initViews() {
        binding.root.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            // pendingAction comes from BaseFragment; when it is null, the tap does nothing after
            // the throttle check.
            pendingAction?.invoke()
        }
        binding.ivSearch.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            AMapCarController.getInstance().search()
        }
        binding.ivHome.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            AMapCarController.getInstance().jumpToHome()
        }
        binding.ivBiz.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            AMapCarController.getInstance().jumpToCompany()
        }
        binding.ivCollect.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            AMapCarController.getInstance().openFavorites(it.context)
        }
    }
}
