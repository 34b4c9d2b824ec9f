/*
 * Shows a filter entry and a list of topics fetched from ApiThemeService. initViews binds the
 * layout, wires the filter click to the wallpaper filter route, and then starts the topic load.
 * updateViewBindData runs the request in a coroutine and hands the returned list to a new
 * TopicItemAdapter. The binding must be set before updateViewBindData runs, because the coroutine
 * writes to it.
 */
package com.drarotia.launcher.main.themestore

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabWallpaperBinding
import com.drarotia.launcher.router.navigation
import kotlinx.coroutines.launch

class TabWallpaperFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.layout_fragment_theme_tab_wallpaper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("onCreate___")
    }

    override fun onPause() {
        super.onPause()
        LogUtils.d("onPause___")
    }

    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFragmentThemeTabWallpaperBinding

    override fun initViews() {
        binding = LayoutFragmentThemeTabWallpaperBinding.bind(rootView)

        binding.wallpaperFilterWrap.setOnClickListener {
            // Drops rapid repeat taps so the filter page is not opened twice.
            if (isFastClick()) {
                return@setOnClickListener
            }
            navigation("drarotia://launcher/wallpaper/filter")
        }

        updateViewBindData()
    }

    fun updateViewBindData() {

        // The coroutine is tied to the fragment's lifecycle, so the request is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            // A null response from invokeWithToast, or a null list, ends the coroutine and leaves
            // the current adapter in place.
            val response =
                ApiClient.createService(ApiThemeService::class.java).getThemeTopicList(2)
                    .invokeWithToast()
                    ?: return@launch
            val list = response.listList ?: return@launch

            // Each successful load replaces the adapter instead of updating the existing one.
            binding.topicsRlv.adapter = TopicItemAdapter(list)
        }
    }

}
