/*
 * Handles a tap on a bottom-bar app icon, ignoring clicks that come too fast. An entry with a uri
 * is navigated to from the clicked view. Otherwise the package is saved to app history and then
 * opened in one of two ways. In navigation mode, a floating-bar preference is stored and the
 * package is launched directly. Outside navigation mode, the in-app route opens with the package
 * as a query parameter.
 */
package com.drarotia.launcher.main.home

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.router.navigateOrPop
import com.drarotia.launcher.router.navigateOrPopFromView
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.utils.launchPackage

/**
 * 自定义应用图标点击器
 */
internal class HomeTheme1BottomViewAddItemClickListener(
    val appInfo: LocalAppInfo,
    val navigationMode: Boolean,
    val themeView: HomeTheme1BottomView,
    val iconView: AppCompatImageView,
) : View.OnClickListener {
    override fun onClick(p0: View) {
        if (isFastClick()) {
            return
        }

        when {
            // A non-empty uri takes priority, and that path records no history. An empty uri falls
            // through to the package-based handling.
            appInfo.uri.isNotEmpty() -> {
                p0.navigateOrPopFromView(appInfo.uri)
            }

            else -> {
                AppHistoryService.getInstance().saveAction(appInfo.pkg)

                if (navigationMode) {
                    // 地图类应用时记录导航栏悬浮状态
                    val name = appInfo.pkg
                    // The preference is true only for these two map packages. Any other launch in
                    // navigation mode writes false, so an earlier true value does not persist.
                    if (name != "com.baidu.BaiduMap" && name != "com.autonavi.amapauto") {
                        SPUtils.getInstance().put("key_change_navigationbar_float", false)
                    } else {
                        SPUtils.getInstance().put("key_change_navigationbar_float", true)
                    }

                    launchPackage(appInfo.pkg)
                } else {
                    iconView.context.navigateOrPop(
                        Uri.parse("drarotia://launcher/app")
                            .buildUpon()
                            .appendQueryParameter("package_name", appInfo.pkg)
                            .toString()
                    )
                }
            }
        }
    }
}
