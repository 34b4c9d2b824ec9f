/*
 * Chooses which navigation bar fragment fills the navigation_bar_container slot whenever theme
 * data changes. Each emission reads the current orientation and the current theme name, maps the
 * name to a bar fragment through a landscape table or a portrait table, commits the replacement,
 * and then posts EventKeyNavBarApply. Plugin themes and PlusOneX themes leave the slot as it is.
 * Any other unknown name resets the skin to the default theme and shows the theme-1 bar.
 */
package com.drarotia.launcher.main.navigator

import android.content.res.Configuration
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventKeyNavBarApply
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentNavigatorBarContainerBinding
import com.drarotia.launcher.main.home.carplay.NavigationBarCarPlayFragment
import com.drarotia.launcher.main.home.plugins1.appbar.PluginAppBarFragment
import com.drarotia.launcher.main.navigator.port.PortNavigatorBarFragment
import com.drarotia.launcher.main.navigator.port.PortNavigatorBarTheme1Fragment
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.themes.shadow.storage.isPluginTheme
import org.greenrobot.eventbus.EventBus

class NavigatorBarContainerFragment : BaseFragment() {

  override fun getLayoutId() = R.layout.layout_fragment_navigator_bar_container
  /**
   * Written on every theme emission and compared only within that same observer call; nothing else
   * here reads it.
   */
  private var orientation = 0

  override fun initViews() {
    // The binding object is not kept; each transaction below addresses the container slot by its
    // id.
    LayoutFragmentNavigatorBarContainerBinding.bind(rootView)
    // Observing with viewLifecycleOwner ties the observer to the view's lifetime, and LiveData
    // hands a new observer its latest value, so the bar is chosen again each time the view is
    // created, not only when the theme changes.
    HomeThemeService.instance.themeData.observe(viewLifecycleOwner) {
      // Orientation is read afresh on each emission rather than reused from an earlier call.
      orientation = resources.configuration.orientation
      val fm = childFragmentManager
      val ft = fm.beginTransaction()
      // The emitted value is ignored and the name comes from HomeThemeService.currentTheme; for
      // example "theme_3" yields NavigatorBarTheme3Fragment in landscape but
      // PortNavigatorBarTheme1Fragment in portrait.
      val strategy = HomeThemeService.currentTheme
      if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        // Exact names are tested first, so a name equal to one of them never reaches the plugin or
        // PlusOneX checks.
        when {
          strategy == "theme_1" -> {
            ft.replace(
              R.id.navigation_bar_container,
              NavigatorBarTheme1Fragment(),
              "NavigatorBarTheme1Fragment"
            )
          }
          strategy == "theme_0" -> {
            ft.replace(
              R.id.navigation_bar_container,
              NavigatorBarFragment(),
              "NavigatorBarFragment"
            )
          }
          strategy == "theme_2" -> {
            ft.replace(
              R.id.navigation_bar_container,
              NavigatorBarTheme2Fragment(),
              "NavigatorBarTheme2Fragment"
            )
          }
          strategy == "theme_3" -> {
            ft.replace(
              R.id.navigation_bar_container,
              NavigatorBarTheme3Fragment(),
              "NavigatorBarTheme3Fragment"
            )
          }
          strategy == "theme_4" -> {
            ft.replace(
              R.id.navigation_bar_container,
              NavigatorBarTheme4Fragment(),
              "NavigatorBarTheme4Fragment"
            )
          }
          strategy == "theme_we_tap" -> {
            LogUtils.d("theme__we")
            // The tag differs from the class name, so any lookup by tag must use this string.
            ft.replace(
              R.id.navigation_bar_container,
              PluginAppBarFragment().apply { isAlternateSlot = false },
              "NavigatorBarThemeWetapFragment"
            )
          }
          strategy == "theme_carplay" -> {
            ft.replace(
              R.id.navigation_bar_container,
              NavigationBarCarPlayFragment(),
              "NavigationBarCarPlayFragment"
            )
          }
          // The transaction stays empty here, so the existing bar fragment, if any, is kept, yet
          // the event below is still posted.
          strategy.isPluginTheme() -> {
            // no navigation bar change
          }
          // Reached only when the name is neither a listed theme nor a plugin theme.
          PlusOneXThemeHelper.hasCurrentTheme() -> {
            // no navigation bar change
          }
          else -> {
            //异常情况重置为默认主题
            SkinService.getInstance().resetToDefaultTheme()
            // The theme-1 bar goes into the same transaction right after the reset, without
            // waiting for the reset to come back through themeData.
            ft.replace(
              R.id.navigation_bar_container,
              NavigatorBarTheme1Fragment(),
              "NavigatorBarTheme1Fragment"
            )
          }
        }
      } else {
        // Portrait has fewer distinct bars: theme_3, theme_4 and theme_we_tap share
        // PortNavigatorBarTheme1Fragment, while theme_2 and theme_carplay reuse the landscape
        // fragments.
        when {
          strategy == "theme_1" -> {
            ft.replace(
              R.id.navigation_bar_container,
              PortNavigatorBarTheme1Fragment(),
              "PortNavigatorBarTheme1Fragment"
            )
          }
          strategy == "theme_0" -> {
            ft.replace(
              R.id.navigation_bar_container,
              PortNavigatorBarFragment(),
              "PortNavigatorBarFragment"
            )
          }
          strategy == "theme_2" -> {
            ft.replace(
              R.id.navigation_bar_container,
              NavigatorBarTheme2Fragment(),
              "NavigatorBarTheme2Fragment"
            )
          }
          strategy == "theme_3" -> {
            ft.replace(
              R.id.navigation_bar_container,
              PortNavigatorBarTheme1Fragment(),
              "PortNavigatorBarTheme1Fragment"
            )
          }
          strategy == "theme_4" -> {
            ft.replace(
              R.id.navigation_bar_container,
              PortNavigatorBarTheme1Fragment(),
              "PortNavigatorBarTheme1Fragment"
            )
          }
          strategy == "theme_we_tap" -> {
            // Only the log line sets this branch apart from theme_1; the plugin app bar is not
            // used in portrait.
            LogUtils.d("theme__we")
            ft.replace(
              R.id.navigation_bar_container,
              PortNavigatorBarTheme1Fragment(),
              "PortNavigatorBarTheme1Fragment"
            )
          }
          strategy == "theme_carplay" -> {
            ft.replace(
              R.id.navigation_bar_container,
              NavigationBarCarPlayFragment(),
              "NavigationBarCarPlayFragment"
            )
          }
          strategy.isPluginTheme() -> {
            // no navigation bar change
          }
          PlusOneXThemeHelper.hasCurrentTheme() -> {
            // no navigation bar change
          }
          else -> {
            //异常情况重置为默认主题
            SkinService.getInstance().resetToDefaultTheme()
            ft.replace(
              R.id.navigation_bar_container,
              PortNavigatorBarTheme1Fragment(),
              "PortNavigatorBarTheme1Fragment"
            )
          }
        }
      }
      // commitAllowingStateLoss does not throw after the state has been saved, but the change can
      // then be lost on restore; the commit is also scheduled rather than run at once.
      ft.commitAllowingStateLoss()
      // Posted after every emission, whether or not a fragment was replaced, and subscribers may
      // receive it before the new bar fragment is attached.
      EventBus.getDefault().post(EventKeyNavBarApply())
    }
  }
}
