/*
 * Lists the device's apps in a pager for editing, two rows per page. initViews binds the layout,
 * attaches the wallpaper with a shadow, and gives the pager its adapter. It then watches
 * LocalAppService's app list for as long as the view lives. Each new list rebuilds every page from
 * scratch, wrapping each app as a LocalAppFolder.App, and sets up the page indicator again. When
 * the view goes, navigatorBarEnabled is switched off and AppCustomService.Companion is passed to
 * ServiceHelpers.initialize.
 */
package com.drarotia.launcher.main.app.custom.theme1

import androidx.media3.container.ServiceHelpers
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppCustomEditBinding
import com.drarotia.launcher.main.app.LocalAppFolder
import com.drarotia.launcher.main.navigator.navigatorBarEnabled
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.wallpaper.WallpaperService

/**
 * 自定义应用编辑（主题1，路由 drarotia://launcher/app/custom/edit/theme1）：本机应用按页显示，每页两行
 */
class Theme1AppCustomEditFragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentAppCustomEditBinding
    private val adapter: Theme1CustomAppAdapter by lazy {
        Theme1CustomAppAdapter()
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_app_custom_edit

    override fun initViews() {
        binding = LayoutFragmentAppCustomEditBinding.bind(rootView)
        WallpaperService.instance.attachWithShadow(this)
        binding.viewPager.adapter = adapter
        LocalAppService.instance.apps.observe(viewLifecycleOwner) { apps ->
            // One page holds two rows of maxElementsPerRow apps.
            adapter.rows.clear()
            // With a hypothetical row width of 4, 19 apps split into pages of 8, 8 and 3. A null
            // list leaves rows empty, so the pager shows no pages.
            apps?.map { LocalAppFolder.App(it) }
                ?.chunked(Theme1CustomAppAdapter.maxElementsPerRow * 2)
                ?.let { adapter.rows.addAll(it) }
            adapter.notifyDataSetChanged()
            // This runs on every emission after notifyDataSetChanged, so the indicator is set up
            // against the refreshed pages.
            binding.indicatorView.setupWithViewPager(binding.viewPager)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navigatorBarEnabled = false
        ServiceHelpers.initialize(AppCustomService.Companion)
    }
}
