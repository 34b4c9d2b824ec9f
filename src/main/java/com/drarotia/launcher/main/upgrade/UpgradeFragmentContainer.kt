/*
 * Hosts the upgrade screen inside a plain fragment: it binds the container layout and places a
 * lazily created UpgradeFragment into upgrade_container under the tag "UpgradeFragment".
 */
package com.drarotia.launcher.main.upgrade

import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentUpgradeContainerBinding

/**
 * 升级界面
 */
class UpgradeFragmentContainer : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.layout_fragment_upgrade_container

    private val upgradeFragment by lazy { UpgradeFragment() }

    override fun initViews() {
        LayoutFragmentUpgradeContainerBinding.bind(rootView)

        childFragmentManager.beginTransaction().run {
            replace(R.id.upgrade_container, upgradeFragment, "UpgradeFragment")
            // Commits even after the host's state has been saved.
            commitAllowingStateLoss()
        }
    }
}
