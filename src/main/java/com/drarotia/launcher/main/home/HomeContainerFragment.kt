/*
 * Hosts the launcher home screen and swaps a theme-specific child fragment into
 * R.id.home_container. Each time HomeThemeService's themeData emits, showFragment reads the
 * current theme name and the screen orientation, then replaces the child. Landscape and portrait
 * use separate sets of fragments. While the view exists, the top-level isHomeVisible flag is true,
 * and each change to it is followed by an EventUpdateFloatBallState post. An EventOpenLocalApp
 * received from EventBus opens the local app route.
 */
package com.drarotia.launcher.main.home

import android.content.res.Configuration
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventOpenLocalApp
import com.drarotia.launcher.base.EventUpdateFloatBallState
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeContainerBinding
import com.drarotia.launcher.main.home.carplay.HomeThemeCarPlayFragment
import com.drarotia.launcher.main.home.portrait.PortHomeFragment
import com.drarotia.launcher.main.home.portrait.PortHomeTheme1Fragment
import com.drarotia.launcher.main.home.portrait.PortHomeTheme2Fragment
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.themes.shadow.storage.isPluginTheme
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeContainerFragment : BaseFragment() {

    private var lastOrientation = 0

    /**
     * Receives EventOpenLocalApp from EventBus and navigates to the local app route with this
     * fragment's context.
     */
    @Subscribe
    fun onOpenLocalApp(event: EventOpenLocalApp) {
        navigationV2(context, "drarotia://launcher/app/local")
    }

    override fun getLayoutId() = R.layout.layout_fragment_home_container

    override fun isEventBusEnabled() = true

    override fun initViews() {
        // The flag is set before the post, so a subscriber that handles EventUpdateFloatBallState
        // on the posting thread already reads true.
        isHomeVisible = true
        EventBus.getDefault().post(EventUpdateFloatBallState())
        LayoutFragmentHomeContainerBinding.bind(rootView)

        // Observation is bound to viewLifecycleOwner. Every emission rebuilds the child, even when
        // the theme name is unchanged.
        HomeThemeService.instance.themeData.observe(viewLifecycleOwner) {
            lastOrientation = resources.configuration.orientation
            showFragment()
        }
    }

    /**
     * Builds one transaction that replaces the child according to theme name and orientation. For
     * example, theme_3 gives HomeTheme3Fragment in landscape but PortHomeTheme1Fragment in
     * portrait, and theme_4, theme_we_tap and theme_carplay behave the same way. An unknown name
     * that is neither a plugin theme nor backed by PlusOneXThemeHelper resets the skin to default
     * and shows theme 1. A plugin or PlusOneX theme adds nothing, so the commit is empty.
     */
    private fun showFragment() {
        LogUtils.i("showFragment")
        val transaction = childFragmentManager.beginTransaction()
        val curHomeTheme = HomeThemeService.getInstance().getCurTheme()
        LogUtils.i("curHomeTheme=$curHomeTheme")
        // Only ORIENTATION_LANDSCAPE counts as landscape; portrait and undefined orientations both
        // take the portrait branch.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (curHomeTheme == "theme_1") {
                transaction.replace(R.id.home_container, HomeTheme1Fragment(), "HomeTheme1Fragment")
            } else if (curHomeTheme == "theme_0") {
                transaction.replace(R.id.home_container, HomeFragment(), "HomeFragment")
            } else if (curHomeTheme == "theme_2") {
                transaction.replace(R.id.home_container, HomeTheme2Fragment(), "HomeTheme2Fragment")
            } else if (curHomeTheme == "theme_3") {
                transaction.replace(R.id.home_container, HomeTheme3Fragment(), "HomeTheme3Fragment")
            } else if (curHomeTheme == "theme_4") {
                transaction.replace(R.id.home_container, HomeTheme4Fragment(), "HomeTheme4Fragment")
            } else if (curHomeTheme == "theme_we_tap") {
                transaction.replace(R.id.home_container, HomeThemeWetapFragment(), "HomeThemeWetapFragment()")
            } else if (curHomeTheme == "theme_carplay") {
                // Unlike the other branches, this one uses the fully qualified class name as the
                // tag.
                transaction.replace(R.id.home_container, HomeThemeCarPlayFragment(), HomeThemeCarPlayFragment::class.java.name)
            } else {
                if (!curHomeTheme.isPluginTheme() && !PlusOneXThemeHelper.hasCurrentTheme()) {
                    //恢复其他主题
                    SkinService.instance.resetToDefaultTheme()
                    transaction.replace(R.id.home_container, HomeTheme1Fragment(), "HomeTheme1Fragment")
                }
            }
        } else {
            //竖屏下停止电台
            RadioManager.getInstance(requireContext()).stopRadio()
            if (curHomeTheme == "theme_1") {
                transaction.replace(R.id.home_container, PortHomeTheme1Fragment(), "PortHomeTheme1Fragment")
            } else if (curHomeTheme == "theme_0") {
                transaction.replace(R.id.home_container, PortHomeFragment(), "PortHomeFragment")
            } else if (curHomeTheme == "theme_2") {
                transaction.replace(R.id.home_container, PortHomeTheme2Fragment(), "PortHomeTheme2Fragment")
            } else if (curHomeTheme == "theme_3") {
                transaction.replace(R.id.home_container, PortHomeTheme1Fragment(), "PortHomeTheme1Fragment")
            } else if (curHomeTheme == "theme_4") {
                transaction.replace(R.id.home_container, PortHomeTheme1Fragment(), "PortHomeTheme1Fragment")
            } else if (curHomeTheme == "theme_we_tap") {
                transaction.replace(R.id.home_container, PortHomeTheme1Fragment(), "PortHomeTheme1Fragment")
            } else if (curHomeTheme == "theme_carplay") {
                transaction.replace(R.id.home_container, PortHomeTheme1Fragment(), "PortHomeTheme1Fragment")
            } else {
                if (!curHomeTheme.isPluginTheme() && !PlusOneXThemeHelper.hasCurrentTheme()) {
                    SkinService.instance.resetToDefaultTheme()
                    transaction.replace(R.id.home_container, PortHomeTheme1Fragment(), "PortHomeTheme1Fragment")
                }
            }
        }
        // commitAllowingStateLoss lets the replacement run even if themeData emits after the state
        // is saved. The cost is that the change is lost if the fragment is later restored from
        // that state.
        transaction.commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The flag is cleared before the post, so subscribers to EventUpdateFloatBallState see the
        // home as gone.
        isHomeVisible = false
        EventBus.getDefault().post(EventUpdateFloatBallState())
    }
}
