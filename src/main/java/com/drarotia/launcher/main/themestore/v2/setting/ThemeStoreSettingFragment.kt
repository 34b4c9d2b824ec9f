/*
 * Shows the theme store settings page through a view binding and passes each resume to its
 * wallpaper setting view, so that view can update when the page is shown again.
 */
package com.drarotia.launcher.main.themestore.v2.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.drarotia.launcher.databinding.LayoutFragmentThemeStoreSettingBinding

class ThemeStoreSettingFragment : Fragment() {

    /**
     * Inflated on first access and kept for the fragment's lifetime, so every onCreateView returns
     * the same root view.
     */
    private val binding by lazy {
        LayoutFragmentThemeStoreSettingBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        binding.settingWallpaper.onPageResume()
    }
}
