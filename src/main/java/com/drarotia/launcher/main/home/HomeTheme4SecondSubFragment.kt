/*
 * Shows the installed apps as pages in a pager with a page indicator. initViews binds the layout,
 * works out a column count from the screen width and orientation, and stores it in the adapter's
 * shared maxColumns. It then observes LocalAppService's app list. Each emission rebuilds the
 * ordered entries (pinned apps, one system-app folder, then the rest), splits them into equal-size
 * pages, refreshes the adapter and reapplies the indicator setup.
 */
package com.drarotia.launcher.main.home

import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.colorOf
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme4SecondSubBinding
import com.drarotia.launcher.main.app.LocalAppFolder
import com.drarotia.launcher.main.app.adapter.HomeAppAdapter
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.zhpan.indicator.enums.IndicatorStyle

class HomeTheme4SecondSubFragment : BaseFragment() {

  private val adapter: HomeAppAdapter by lazy { HomeAppAdapter() }

  private lateinit var binding: LayoutFragmentHomeTheme4SecondSubBinding

  override fun getLayoutId(): Int {
    return R.layout.layout_fragment_home_theme4_second_sub
  }

  override fun initViews() {
    binding = LayoutFragmentHomeTheme4SecondSubBinding.bind(rootView)

    val viewPager = binding.appLocalContent
    viewPager.adapter = adapter

    // Items per row: 6 in landscape, 4 in portrait. This is passed to calculateSpanCount as
    // appCount.
    val appCount = if (ScreenUtils.isLandscape()) {
      6
    } else {
      4
    }
    val contentContainerWidth = ScreenUtils.getScreenWidth()

    val contentLeft = dpToPx(82, viewPager) - dpToPx(65, viewPager) / 2 // 中部中心-图标中心
    val contentRight = contentLeft + dpToPx(73, viewPager) - dpToPx(32, viewPager) // 单个中心+单个宽-左右间距
    val contentTop = dpToPx(80, viewPager)
    val contentBottom = contentTop + dpToPx(65, viewPager)

    val spanCount = AutofitGridRecyclerView.calculateSpanCount(
      contentContainerWidth,
      contentRight,
      appCount,
      contentBottom,
    )
    // This is set on the adapter's companion, so every HomeAppAdapter shares it, and it is set
    // before any app data arrives.
    HomeAppAdapter.maxColumns = spanCount

    LocalAppService.getInstance().apps.observe(viewLifecycleOwner) {
      // A null app list gives null folders, which leaves the pages cleared below.
      val folders = it?.let {
        val systemApps = mutableListOf<LocalAppInfo>()
        for (item in it) {
          // A system app goes into the folder only if it is not pinned; pinned system apps appear
          // among the pinned entries instead.
          if (item.isSystem && !item.pin) {
            systemApps.add(item)
          }
        }
        val systemAppFolder = LocalAppFolder.AppFolder(
          viewPager.context.getString(R.string.sf_system_app_title), systemApps
        )

        val pinnedApps = mutableListOf<LocalAppInfo>()
        for (item in it) {
          if (item.pin && !ServiceShortcuts.areLocalAppStringsEqual(LocalAppService.Companion, item.pkg, "local_app_app_local")) {
            pinnedApps.add(item)
          }
        }
        val pinnedAppFolders =
          pinnedApps.map { pinLocalAppInfo -> LocalAppFolder.App(pinLocalAppInfo) }
        val appList = mutableListOf<LocalAppInfo>()
        for (item in it) {
          // A pkg that the ServiceShortcuts check matches is kept only if it is installed,
          // whatever its system or pin flags.
          val include = if (ServiceShortcuts.areLocalAppStringsEqual(LocalAppService.Companion, item.pkg, "com.buding.listener")) {
            item.pkg.isPackageInstalled()
          } else {
            !item.isSystem && !item.pin
          }
          if (include) {
            appList.add(item)
          }
        }
        val appFolders = appList.map { pinLocalAppInfo -> LocalAppFolder.App(pinLocalAppInfo) }

        // The system folder is always added, even when it is empty, and sits between the pinned
        // apps and the rest.
        pinnedAppFolders + systemAppFolder + appFolders
      }
      val appListCount = if (ScreenUtils.isLandscape()) {
        spanCount * 2
      } else {
        // Rows fill the height left after 280dp, at 158dp per row, with at least 3 rows. For
        // example, with 2400px free, 840px and 474px give 1560/474=3 rows, so a spanCount of 4
        // makes 12 entries per page.
        spanCount * ((ScreenUtils.getAppScreenHeight() - dpToPx(280, viewPager)) / dpToPx(158, viewPager)).coerceAtLeast(
          3
        )
      }
      adapter.apps.apply {
        clear()
        // chunked needs a positive size, so spanCount must be above zero; the last page may be
        // shorter.
        folders?.chunked(appListCount)?.let { folders ->
          addAll(folders)
        }
      }
      adapter.notifyDataSetChanged()
      updateIndicator()
    }

    // This first call sets up the indicator before any data arrives; each emission repeats it
    // because the page count may change.
    updateIndicator()
  }

  private fun updateIndicator() {
    val indicator = binding.indicator
    indicator.setOrientation(0)
    indicator.setSliderColor(
      colorOf(R.color.SF_Color03, indicator), colorOf(R.color.SF_Color02, indicator)
    )
    indicator.setSliderWidth(
      dpToPx(6, indicator).toFloat(), dpToPx(20, indicator).toFloat()
    )
    val options = indicator.mIndicatorOptions
    options.sliderHeight = dpToPx(6, indicator).toFloat()
    options.slideMode = 4
    options.b = IndicatorStyle.ROUND_RECT
    // The indicator is bound to the pager only after all the styling above has been applied.
    indicator.setupWithViewPager(binding.appLocalContent)
  }
}
