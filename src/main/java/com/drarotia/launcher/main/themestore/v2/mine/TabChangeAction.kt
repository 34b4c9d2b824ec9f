/*
 * Handles a tab switch by storing the tab name as pendingThemeName, which the fragment's observers
 * read. While not loaded, it updates the empty views, then refreshes the list through checkLogin.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.service.account.login.ex.checkLogin

internal class TabChangeAction(private val fragment: TabMineFragment) : (String) -> Unit {
    override fun invoke(tabStr: String) {
        fragment.pendingThemeName = tabStr
        // Visibility changes only when isLoaded is false; once loaded, both empty views keep their
        // current state.
        if (!fragment.isLoaded && tabStr == fragment.getString(R.string.theme)) {
            fragment.binding.clEmptyTheme.setVisible(true)
            fragment.binding.ivEmpty.setVisible(false)
        } else if (!fragment.isLoaded && tabStr != fragment.getString(R.string.theme)) {
            fragment.binding.clEmptyTheme.setVisible(false)
            fragment.binding.ivEmpty.setVisible(true)
        }
        fragment.requireContext()
            .checkLogin { fragment.refreshList(fragment.pendingThemeName) }
    }
}
