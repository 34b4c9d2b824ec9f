/*
 * Shows the app manager as three swipeable pages with matching tabs. The fragment creates the
 * download, update and system-app pages in that order and hands them to AppManagerPagerAdapter,
 * and TabLayoutMediator attaches the tab bar to the ViewPager2.
 */
package com.drarotia.launcher.main.appmanager

import com.google.android.material.tabs.TabLayoutMediator
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppManagerBinding
import com.drarotia.launcher.main.appmanager.download.AppDownloadManagerFragment
import com.drarotia.launcher.main.appmanager.uninstall.AppUninstallManagerFragment
import com.drarotia.launcher.main.appmanager.update.AppUpdateManagerFragment

/**
 * app manager page
 */
class AppManagerFragment : BaseFragment() {

    companion object {

        const val DEFAULT_TAB = 0

    }

    override fun getLayoutId() = R.layout.layout_fragment_app_manager

    override fun initViews() {
        LayoutFragmentAppManagerBinding.bind(rootView).apply {
            // create fragments
            val fragments = arrayListOf<BaseFragment>(
                AppDownloadManagerFragment(),
                AppUpdateManagerFragment(),
                AppUninstallManagerFragment()
            )

            // bind viewpager
            appManagerContent.adapter = AppManagerPagerAdapter(this@AppManagerFragment, fragments)
            // Tab labels are chosen by position and must follow the fragment order above: download
            // management, update management and system apps. Passing true re-runs the labelling
            // whenever the adapter's data changes.
            TabLayoutMediator(tabLayout, appManagerContent, true) { tab, position ->
                when (position) {
                    0 -> tab.text = "下载管理"
                    1 -> tab.text = "更新管理"
                    2 -> tab.text = "系统应用"
                }
            }.attach()
        }
    }

}
