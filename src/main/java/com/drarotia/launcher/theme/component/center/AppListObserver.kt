/*
 * Forwards each app list the observed data emits, null included, to the AddAppView adapter's
 * submitList; nothing happens while that adapter is null.
 */
package com.drarotia.launcher.theme.component.center

import androidx.lifecycle.Observer
import com.drarotia.launcher.service.local.bean.LocalAppInfo

class AppListObserver(private val addAppView: AddAppView) :
    Observer<List<LocalAppInfo>?> {
    override fun onChanged(allAppList: List<LocalAppInfo>?) {
        addAppView.adapter?.submitList(allAppList)
    }
}
