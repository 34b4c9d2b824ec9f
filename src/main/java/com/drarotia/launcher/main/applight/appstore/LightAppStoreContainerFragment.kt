/*
 * Hosts the light app store and picks its child page by screen orientation. It shows
 * LightAppStoreFragment in landscape and LightAppStoreFragmentPort in every other orientation.
 */
package com.drarotia.launcher.main.applight.appstore

import android.content.res.Configuration
import com.blankj.utilcode.util.FragmentUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreCotainerBinding

class LightAppStoreContainerFragment : BaseFragment() {
    override fun initViews() {
        val binding = LayoutFragmentLightAppstoreCotainerBinding.bind(rootView)


        // Any orientation that is not landscape, including undefined, gets the portrait page.
        // replace puts the chosen page into light_app_store_container in place of any child
        // already there.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FragmentUtils.replace(childFragmentManager, LightAppStoreFragment(), R.id.light_app_store_container)
        } else {
            FragmentUtils.replace(childFragmentManager, LightAppStoreFragmentPort(), R.id.light_app_store_container)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_light_appstore_cotainer
    }

}
