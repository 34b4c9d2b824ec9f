/*
 * Lists the device's apps as one flat grid for editing. initViews binds the layout, attaches the
 * wallpaper with a shadow, and sets the adapter. It then watches LocalAppService's app list for
 * the view's lifetime, replacing every item with a LocalAppFolder.App wrapper on each emission.
 * Leaving the view switches navigatorBarEnabled off and passes AppCustomService.Companion to
 * ServiceHelpers.initialize, the same as the theme 1 page.
 */
package com.drarotia.launcher.main.app.custom.theme2

import androidx.media3.container.ServiceHelpers
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppCustomEditTheme2Binding
import com.drarotia.launcher.main.app.LocalAppFolder
import com.drarotia.launcher.main.navigator.navigatorBarEnabled
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.wallpaper.WallpaperService

/**
 * 自定义应用编辑（主题2，路由 drarotia://launcher/app/custom/edit/theme2）：本机应用以网格显示
 */
class Theme2AppCustomEditFragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentAppCustomEditTheme2Binding
    private val adapter: Theme2CustomAppAdapter by lazy {
        Theme2CustomAppAdapter()
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_app_custom_edit_theme2

    override fun initViews() {
        binding = LayoutFragmentAppCustomEditTheme2Binding.bind(rootView)
        WallpaperService.instance.attachWithShadow(this)
        binding.recyclerView.adapter = adapter
        LocalAppService.instance.apps.observe(viewLifecycleOwner) { apps ->
            adapter.items.clear()
            // The list is cleared first, so a null emission leaves the grid empty rather than
            // keeping the previous apps.
            apps?.let { list -> adapter.items.addAll(list.map { LocalAppFolder.App(it) }) }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navigatorBarEnabled = false
        ServiceHelpers.initialize(AppCustomService.Companion)
    }
}
