package com.drarotia.launcher.theme.component.center

import androidx.lifecycle.Observer

class AppListObserver(private val addAppView: AddAppView) :
    Observer<List<PendingAddItemInfo>> {
    /**
     * With no adapter yet, this update is ignored.
     */
    override fun onChanged(allAppList: List<PendingAddItemInfo>) {
        addAppView.adapter?.submitList(allAppList)
    }
}
