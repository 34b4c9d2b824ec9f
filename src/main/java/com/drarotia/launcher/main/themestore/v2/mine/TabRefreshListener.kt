/*
 * Pull-to-refresh handler that repeats TabChangeAction's logic without changing the tab. When not
 * loaded, it shows clEmptyTheme for the theme tab and ivEmpty otherwise, then reloads
 * pendingThemeName through checkLogin.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.service.account.login.ex.checkLogin

    class TabRefreshListener(val fragment: TabMineFragment) :
        RefreshRecyclerView.OnRefreshLoadMoreListener {
        override fun onRefresh() {
            if (!fragment.isLoaded && fragment.pendingThemeName == fragment.getString(R.string.theme)) {
                fragment.binding.clEmptyTheme.setVisible(true)
                fragment.binding.ivEmpty.setVisible(false)
            } else if (!fragment.isLoaded && fragment.pendingThemeName != fragment.getString(R.string.theme)) {
                fragment.binding.clEmptyTheme.setVisible(false)
                fragment.binding.ivEmpty.setVisible(true)
            }
            // The tab name is read when the block runs, not when onRefresh started.
            fragment.requireContext().checkLogin {
                fragment.refreshList(fragment.pendingThemeName)

            }
        }

    }
