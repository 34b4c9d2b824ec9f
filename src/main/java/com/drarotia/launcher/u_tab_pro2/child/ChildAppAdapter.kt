/*
 * Lists apps in a RecyclerView, matching entries by package name and rebinding when the wrapped
 * app record differs. Each bind sets the uninstall dot, icon, update dot and title. A tap goes to
 * openApp, which picks a web page, a router URI or a package launch.
 */
package com.drarotia.launcher.u_tab_pro2.child

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.business.TaskRewardManager
import com.drarotia.launcher.databinding.ViewChildAppItemLayoutBinding
import com.drarotia.launcher.log.AppActionLogger
import com.drarotia.launcher.main.app.LocalAppFolder.App
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.utils.launchPackage
import com.drarotia.launcher.u_tab_pro.component.style.WidgetContainerStyle
import com.drarotia.launcher.utils.openUrl
import com.drarotia.launcher.utils.requireLogin

class ChildAppAdapter(private val displayMode: Int) :
    ListAdapter<App, ChildAppAdapter.ViewHolder>(itemDiffCallback) {

    companion object {
        /**
         * Matching by package lets a reordered list move rows. Content equality then decides
         * whether a matched row is rebound.
         */
        private val itemDiffCallback = object : DiffUtil.ItemCallback<App>() {
            override fun areItemsTheSame(oldItem: App, newItem: App): Boolean {
                return oldItem.app.pkg == newItem.app.pkg
            }

            override fun areContentsTheSame(oldItem: App, newItem: App): Boolean {
                return oldItem.app == newItem.app
            }
        }
    }

    /**
     * This has no setter logic, so changing it only affects rows bound afterwards. The caller must
     * trigger a rebind for rows already visible.
     */
    var style: WidgetContainerStyle = WidgetContainerStyle.NORMAL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewChildAppItemLayoutBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ViewChildAppItemLayoutBinding.bind(holder.itemView).apply {
            val ivIcon = ivIcon
            val tvName = tvName
            val deleteRedDot = deleteRedDot
            val item = getItem(position)

            // 决定是否展示卸载按钮
            val isEdit = style != WidgetContainerStyle.NORMAL
            if (!isEdit) {
                deleteRedDot.gone()
            } else if (!item.app.isSystem && item.app.pkg.isNotEmpty()) {
                deleteRedDot.visible()
                deleteRedDot.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener // 防止连点
                    AppUtils.uninstallApp(item.app.pkg)
                    // The log records only that uninstall was requested. Whether the user confirms
                    // is not known here.
                    AppActionLogger.write(
                        "ACTION_UNINSTALL_APP",
                        "uninstall_requested",
                        item.app.pkg,
                        "start",
                        item.app.name
                    )
                }
            } else {
                deleteRedDot.gone()
            }

            // 取自定义图标
            val customIcon = ThemeService.getInstance().getAppIcon(displayMode, item.app.pkg)
            // A non-empty iconUrl wins even when the theme has a custom icon. A theme icon that
            // fails to load falls back to the app's own drawable.
            if (item.app.iconUrl.isNotEmpty()) {
                ivIcon.load(item.app.iconUrl)
            } else if (TextUtils.isEmpty(customIcon).not()) {
                ivIcon.load(customIcon) { error(item.app.icon) }
            } else {
                ivIcon.setImageDrawable(item.app.icon)
            }

            // 设置应用更新的红点
            ivUpdate.visibility = if (UpgradeService.getInstance().updateEntity.value?.isHasUpdate == true
                && "local_app_sf_setting" == item.app.pkg
            ) View.VISIBLE else View.GONE


            // 设置应用名称
            tvName.text = LocalAppService.getInstance()
                .getAppTitle(tvName.context, item.app.pkg) ?: item.app.name

            root.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener // 防止连点
                // Any exception from opening is swallowed, so a failed launch or navigation shows
                // nothing.
                runCatching {
                    openApp(holder.itemView as ViewGroup, item)
                }
            }
        }
    }

    private fun openApp(
        group: ViewGroup,
        app: App
    ) {
        // The reward upload runs before every open, whichever branch follows.
        TaskRewardManager.uploadIfRewardApp(app.app)
        // A uri starting with http opens as a web page, behind login when requireLogin is set. Any
        // other non-empty uri goes to the router, and an empty uri launches the package.
        if (app.app.uri.isNotEmpty()) {
            if (app.app.uri.startsWith("http")) {
                if (app.app.requireLogin) {
                    requireLogin {
                        group.context.openUrl(
                            app.app.uri,
                            app.app.showMode,
                        )
                    }
                } else {
                    group.context.openUrl(
                        app.app.uri,
                        app.app.showMode,
                    )
                }
            } else {
                group.navigationV2(app.app.uri)
            }
        } else {
            // History is saved only for package launches, never for URI entries.
            AppHistoryService.getInstance().saveAction(app.app.pkg)
            launchPackage(app.app.pkg)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
