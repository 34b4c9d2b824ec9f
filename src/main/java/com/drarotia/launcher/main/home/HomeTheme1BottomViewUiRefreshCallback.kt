/*
 * Function object that passes each custom app list, null included, straight to the bottom view's
 * uiRefresh.
 */
package com.drarotia.launcher.main.home

import com.drarotia.launcher.service.customapp.AppCustomBean

/**
 * 自定义应用列表变化时刷新界面
 */
private class HomeTheme1BottomViewUiRefreshCallback(private val view: HomeTheme1BottomView) : ((List<AppCustomBean>?) -> Unit) {
    override fun invoke(p1: List<AppCustomBean>?) {
        view.uiRefresh(p1)
    }
}
