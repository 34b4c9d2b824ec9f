/*
 * Hosts the theme setting tab: initViews binds the layout, and each onResume passes the resume on
 * to the second wallpaper layout.
 */
package com.drarotia.launcher.main.themestore

import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabSettingBinding

class TabSettingFragment : BaseFragment() {

    lateinit var binding: LayoutFragmentThemeTabSettingBinding

    override fun getLayoutId() = R.layout.layout_fragment_theme_tab_setting

    override fun onResume() {
        super.onResume()
        // Needs initViews to have set the lateinit binding before the first onResume.
        binding.secondWallpaperLayout.onPageResume()
    }

    override fun initViews() {
        binding = LayoutFragmentThemeTabSettingBinding.bind(rootView)
    }
}
