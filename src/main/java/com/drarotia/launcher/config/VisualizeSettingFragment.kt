/*
 * Fragment that returns its view-binding root from onCreateView and fills the title and subtitle
 * strings in initViews.
 */
package com.drarotia.launcher.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.visualize.R
import com.drarotia.launcher.visualize.databinding.LayoutFragmentVisualizeSettingBinding

/**
 * The rhythm (visualizer) settings page, opened by route drarotia://launcher/visualize/setting
 * from the setting icon of VisualizeStoreFragment.
 */
class VisualizeSettingFragment : BaseFragment() {

    /**
     * Inflated on first access with no parent and kept for the fragment's lifetime, so a later
     * onCreateView returns the same root view.
     */
    private val binding by lazy { LayoutFragmentVisualizeSettingBinding.inflate(layoutInflater, null, false) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun initViews() {
        binding.titleText.setText(R.string.rhythm_setting)
        binding.subtitleText.setText(R.string.rhythm_builtin_hint)
    }
}
