/*
 * Base RecyclerView holder for app entries: subclasses render a list of AppActivityItem through
 * bindItems, and openApp either launches an installed package, logging the click first, or routes
 * to an in-app detail page for that package.
 */
package com.drarotia.launcher.main.home.plugin

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.log.AppActionLogger
import com.drarotia.launcher.main.home.plugin.bean.AppActivityItem
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.utils.launchPackage

abstract class BaseAppHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * 打开应用，否则跳转到应用详情页
     */
    fun openApp(pkg: String?) {
        // A null or empty package name returns at once, with no log entry and no navigation.
        if (pkg.isNullOrEmpty()) return
        if (pkg.isPackageInstalled()) {
            AppActionLogger.write(
                "ACTION_MY_APP", "click", pkg, "success"
            )
            // 打开应用
            pkg.launchPackage()
        } else {
            // 跳转到app详情页
            navigationV2(
                itemView.context,
                Uri.parse("drarotia://launcher/app").buildUpon()
                    .appendQueryParameter("package_name", pkg)
                    .toString()
            )
        }
    }

    /**
     * 分发不同的数据集到相应的ViewHolder上
     * @param items 数据集
     */
    abstract fun bindItems(items: List<AppActivityItem>)

}
