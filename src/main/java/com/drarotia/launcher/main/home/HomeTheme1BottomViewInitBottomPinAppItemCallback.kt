/*
 * Callback given the pinned app list for the bottom view. A null or empty list returns early
 * without touching the view's binding.
 */
package com.drarotia.launcher.main.home

import com.drarotia.launcher.service.local.bean.LocalAppInfo

/**
 * 固定应用刷新回调
 */
private class HomeTheme1BottomViewInitBottomPinAppItemCallback(private val view: HomeTheme1BottomView) :
    ((List<LocalAppInfo>?) -> Unit) {
    override fun invoke(p1: List<LocalAppInfo>?) {
        if (p1.isNullOrEmpty()) {
            return
        }

        with(view.binding) {
            throw NullPointerException()
        }
    }
}
