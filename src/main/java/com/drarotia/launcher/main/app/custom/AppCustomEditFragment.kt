/*
 * Shows the device's apps as paged groups on an edit screen. It watches LocalAppService's app list
 * and orders it as pinned apps (minus three keys checked through ServiceHelpers), then one folder
 * of unpinned system apps, then unpinned non-system apps. It splits that list into pages of two
 * rows each, hands the pages to the adapter, and rebinds the page indicator after each update.
 * When the view is torn down it turns off navigatorBarEnabled and calls ServiceHelpers.initialize
 * on AppCustomService.
 */
package com.drarotia.launcher.main.app.custom

import androidx.media3.container.ServiceHelpers
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.toColor
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppCustomEditBinding
import com.drarotia.launcher.main.app.LocalAppFolder
import com.drarotia.launcher.main.navigator.navigatorBarEnabled
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.wallpaper.WallpaperService

class AppCustomEditFragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentAppCustomEditBinding
    private val adapter: CustomAppAdapter by lazy {
        CustomAppAdapter()
    }

    override fun initViews() {
        binding = LayoutFragmentAppCustomEditBinding.bind(rootView)
        WallpaperService.instance.attachWithShadow(this)
        binding.viewPager.apply {
            adapter = this@AppCustomEditFragment.adapter

            // 根据屏幕宽度计算每行可显示的应用数量
            val maxColumns = AutofitGridRecyclerView.calculateSpanCount(
                ScreenUtils.getScreenWidth(),
                82.dp(this) + 73.dp(this) - 32.dp(this) - (65.dp(this) / 2),
                6,
                80.dp(this) + 65.dp(this)
            )
            // Set on the companion, so every CustomAppAdapter shares this column count; it is set
            // before the observer can deliver pages sized by it.
            CustomAppAdapter.maxColumns = maxColumns
            LocalAppService.instance.apps.observe(viewLifecycleOwner) {
                // A null app list leaves list and pages null, so the adapter is only cleared.
                // Otherwise the system folder is always added, so even zero apps produce one page
                // holding just the folder.
                val list = it?.filter { info ->
                    info.isSystem && !info.pin
                }?.let { system ->
                    it.filter { app ->
                        app.pin &&
                            !ServiceHelpers.areLocalAppStringsEqual(LocalAppService.Companion, app.pkg, "local_app_app_local") &&
                            !ServiceHelpers.areLocalStringsEqual(app.pkg, "local_app_sf_wallpaper") &&
                            !ServiceHelpers.areLocalStringsEqual(app.pkg, "local_app_appstore")
                    }
                        .map { info ->
                            LocalAppFolder.App(info)
                        }
                        .plus(
                            LocalAppFolder.AppFolder(
                                this.context.getString(R.string.sf_system_app_title),
                                system.toMutableList()
                            )
                        )
                        .plus(
                            it.filter { app -> !app.isSystem && !app.pin }.map { info ->
                                LocalAppFolder.App(info)
                            }
                        )
                }

                // Pages of two rows; with maxColumns 6 each page holds 12 entries.
                val pages = list?.chunked(2 * maxColumns)
                // Clearing first makes each emission replace the pages instead of appending to
                // them.
                this@AppCustomEditFragment.adapter.items.clear()
                pages?.let { pages ->
                    this@AppCustomEditFragment.adapter.items.addAll(pages)
                }
                this@AppCustomEditFragment.adapter.notifyDataSetChanged()
                // Runs after notifyDataSetChanged so the indicator binds to the new page count.
                updateIndicator()
            }
            // Binds the indicator once before any app data arrives.
            updateIndicator()

        }
    }

    private fun updateIndicator() {
        binding.indicatorView.apply {
            setOrientation(0)
            // 指示器颜色
            setSliderColor(R.color.SF_Color03.toColor(this), R.color.SF_Color02.toColor(this))
            // 指示器宽度
            setSliderWidth(6.dp(this).toFloat(), 20.dp(this).toFloat())
            val radius = 6.dp(this).toFloat()
            // These options are written after setSliderWidth, so the two widths here are the last
            // values set on the options.
            getIndicatorOptions().apply {
                roundRadius = radius
                normalSliderWidth = 4f
                slideWidth = 4f
            }
            binding.viewPager.let { viewPager ->
                this@apply.setupWithViewPager(viewPager)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_app_custom_edit
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, so the base class finishes its own teardown first.
        navigatorBarEnabled = false
        ServiceHelpers.initialize(AppCustomService.Companion)
    }

}
