/*
 * Shows one of two app store screens as a child fragment, picked by screen orientation. initViews
 * records the current orientation and puts the landscape or portrait fragment into the container,
 * passing this fragment's arguments only to the landscape one. onSaveInstanceState compares the
 * orientation at that moment with the recorded one. If they differ, it removes both children by
 * their tags, so the tags used there must match those used in initViews.
 */
package com.drarotia.launcher.main.appstore

import android.content.res.Configuration
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreContainerBinding
import com.drarotia.launcher.main.appstore.port.AppStoreFragmentPortrait

class AppStoreContainerFragment : BaseFragment() {

    /**
     * Configuration orientation read in initViews. It stays 0 (undefined) until then and is
     * compared again in onSaveInstanceState.
     */
    private var orientation = 0

    /**
     * The lazy delegate creates a child only on first use, so a launch builds just the one chosen
     * by orientation.
     */
    private val landFragment by lazy {
        AppStoreFragment()
    }

    private val portFragment by lazy {
        AppStoreFragmentPortrait()
    }
    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_appstore_container
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.d("onConfigurationChanged__newConfig_${newConfig.orientation}")
    }

    override fun initViews() {
        LayoutFragmentAppstoreContainerBinding.bind(rootView)
        LogUtils.d("initView orientation=${App.getInstance().resources.configuration.orientation}")
        orientation = App.getInstance().resources.configuration.orientation
        val transaction =  childFragmentManager.beginTransaction()
        // The branch uses ScreenUtils.isLandscape(), while the stored value comes from the App
        // resources configuration.
        if (ScreenUtils.isLandscape()) {
            // Only the landscape child gets the arguments, so its "Initial" page index is lost in
            // portrait.
            landFragment.arguments = arguments
            transaction.replace(R.id.appstore_container, landFragment, "AppStoreFragment")
        } else {
            transaction.replace(R.id.appstore_container, portFragment, "AppStoreFragmentPortrait")
        }
        transaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("onDestroy---")
    }

    override fun onDetach() {
        super.onDetach()
        LogUtils.d("onDetach---")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Orientation differs from the one used in initViews: remove both child fragments
        if (App.getInstance().resources.configuration.orientation != orientation) {
            val transaction =  childFragmentManager.beginTransaction()
            childFragmentManager.findFragmentByTag("AppStoreFragment")?.let {
                transaction.remove(it)
            }
            childFragmentManager.findFragmentByTag("AppStoreFragmentPortrait")?.let {
                transaction.remove(it)
            }
            // This commit may run while state is being saved. commitAllowingStateLoss avoids the
            // IllegalStateException that a plain commit throws after state is saved.
            transaction.commitAllowingStateLoss()
        }
    }
}
