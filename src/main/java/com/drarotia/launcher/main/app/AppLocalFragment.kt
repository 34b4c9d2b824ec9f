/*
 * Shows the launcher's app grid as pages. It sizes the grid from the screen, then merges
 * configured entries with installed apps and splits the result into pages for HomeAppAdapter. Data
 * flows from LocalAppService.apps into a nested observer on AccountService.appConfigData, so the
 * list is rebuilt whenever either source emits once the config has a value. Each rebuild replaces
 * adapter.apps and rebinds the page indicator.
 */
package com.drarotia.launcher.main.app

import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppLocalBinding
import com.drarotia.launcher.main.app.adapter.HomeAppAdapter
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.zhpan.indicator.enums.IndicatorStyle

class AppLocalFragment : BaseFragment() {

    companion object {

    }

    /**
     * Set in initViews; updateIndicator reads it, so updateIndicator must not run before
     * initViews.
     */
    private lateinit var binding: LayoutFragmentAppLocalBinding

    private val adapter by lazy {
        HomeAppAdapter()
    }

    /**
     * Counts refresh requests made while no system apps are found; because the check is <= 3, at
     * most four refreshes are requested.
     */
    private var retryCount = 0

    override fun getLayoutId(): Int = R.layout.layout_fragment_app_local

    override fun initViews() {
        binding = LayoutFragmentAppLocalBinding.bind(rootView)

        WallpaperService.getInstance().attachWithShadow(this)

        binding.apply {
            appLocalContent.adapter = adapter

            // Column hint passed to calculateSpanCount: six in landscape, four in portrait.
            val column = if (ScreenUtils.isLandscape()) {
                6
            } else {
                4
            }

            val screenWidth = ScreenUtils.getScreenWidth()
            // Pixel inputs for the span count. At one px per dp, padding is 82 - 32 = 50 (65/2
            // truncates), viewWidth is 50 + 73 - 32 = 91 and spacePixels is 145.
            val padding = dpToPx(82, appLocalContent) - dpToPx(65, appLocalContent) / 2
            val viewWidth = padding + dpToPx(73, appLocalContent) - dpToPx(32, appLocalContent)
            val spacePixels = dpToPx(80, appLocalContent) + dpToPx(65, appLocalContent)
            val spanCount = AutofitGridRecyclerView.calculateSpanCount(screenWidth, viewWidth, column, spacePixels)
            // This is a companion field, so every HomeAppAdapter instance shares it, and it is set
            // before any data arrives.
            HomeAppAdapter.maxColumns = spanCount

            AccountService.getInstance().getMyAppConfigs()

            val allAppData = LocalAppService.getInstance().apps
            allAppData.observe(viewLifecycleOwner) { allApps ->
                AccountService.getInstance().appConfigData.removeObservers(viewLifecycleOwner)
                AccountService.getInstance().appConfigData.observe(viewLifecycleOwner) { appConfigData ->

                    val localAppFolders = toLocalAppFolders(appConfigData)

                    val datas = allApps?.run {
                        val systemApps = ArrayList<LocalAppInfo>()
                        filterTo(systemApps) { it.isSystem && !it.pin }
                        // When no unpinned system app is found, asks LocalAppService to refresh,
                        // up to the retry limit.
                        if (systemApps.isEmpty() && retryCount <= 3) {
                            retryCount++
                            LocalAppService.getInstance().refresh()
                        }
                        // The system folder is added even when it is empty.
                        val systemFolder = LocalAppFolder.AppFolder(
                            appLocalContent.context.getString(R.string.sf_system_app_title),
                            systemApps
                        )

                        val pinnedApps = ArrayList<LocalAppInfo>()
                        // Pinned apps are listed one by one, except those whose pkg
                        // areLocalAppStringsEqual matches against the given string.
                        filterTo(pinnedApps) {
                            it.pin && !ServiceShortcuts.areLocalAppStringsEqual(
                                LocalAppService.Companion,
                                it.pkg,
                                "local_app_app_local"
                            )
                        }
                        val pinnedFolders = pinnedApps.map { LocalAppFolder.App(it) }

                        val others = ArrayList<LocalAppInfo>()
                        // The matched package is kept only while it is installed, whatever its
                        // system or pin flags. Any other app lands here only if it is neither
                        // system nor pinned.
                        filterTo(others) {
                            if (ServiceShortcuts.areLocalAppStringsEqual(
                                    LocalAppService.Companion,
                                    it.pkg,
                                    "com.buding.listener"
                                )
                            ) {
                                isPackageInstalled(it.pkg)
                            } else !it.isSystem && !it.pin
                        }
                        // Screen order is configured entries, then pinned apps, then the system
                        // folder, then the remaining apps.
                        localAppFolders + pinnedFolders + systemFolder + others.map { LocalAppFolder.App(it) }
                    }

                    // 处理get item count
                    val maxSize = if (ScreenUtils.isLandscape()) {
                        spanCount * 2
                    } else {
                        // Example in portrait at 3 px per dp with a 2000 px height: 2000 - 840 =
                        // 1160, and 1160 / 474 = 2, which is raised to 3 rows. With four spans,
                        // that gives 12 entries per page.
                        val viewHeight = ScreenUtils.getAppScreenHeight() - dpToPx(280, appLocalContent)
                        val appHeight = dpToPx(158, appLocalContent)
                        (viewHeight / appHeight).coerceAtLeast(3) * spanCount
                    }
                    // One page holds maxSize entries.
                    val appDatas = datas?.chunked(maxSize)

                    adapter.apps.apply {
                        clear()
                        appDatas?.let { addAll(it) }
                    }
                    // A full refresh is used because the whole page list was replaced.
                    adapter.notifyDataSetChanged()
                    updateIndicator()
                }
            }

            // Binds the indicator once at startup, before any data has arrived.
            updateIndicator()
        }
    }

    private fun updateIndicator() {
        binding.indicator.apply {
            setOrientation(0)
            setSliderColor(
                resolveColor(R.color.SF_Color03, binding.indicator),
                resolveColor(R.color.SF_Color02, binding.indicator)
            )
            setSliderWidth(dpToPx(6, binding.indicator).toFloat(), dpToPx(20, binding.indicator).toFloat())
            setSliderGap(dpToPx(6, binding.indicator).toFloat())
            setSlideMode(4)
            setIndicatorStyle(IndicatorStyle.ROUND_RECT)
            setupWithViewPager(binding.appLocalContent)
        }
    }
}
