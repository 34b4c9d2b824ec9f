package com.drarotia.launcher.main.app.adapter

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.extensions.roundCorners
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.business.TaskRewardManager
import com.drarotia.launcher.log.AppActionLogger
import com.drarotia.launcher.main.app.LocalAppFolder
import com.drarotia.launcher.main.app.widget.LocalAppIconView
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.widgets.DarkModeTextView
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.update.SystemAppManager
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.utils.launchPackage
import com.drarotia.launcher.utils.openUrl
import com.drarotia.launcher.utils.requireLogin

class HomeAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shared by every page this adapter binds. The toggle below writes it and then rebinds all
     * pages, so each bind reads one consistent value.
     */
    var deleteMode = false
    /**
     * Each element is one page of the launcher grid, so getItemCount returns the page count. Each
     * page is a list of single apps and folders that onBindViewHolder lays out inside one
     * ConstraintLayout.
     */
    val apps = arrayListOf<List<LocalAppFolder>>()

    private fun deleteMode(enable: Boolean) {
        // Setting the flag alone would not change any visible page. Delete badges and the click
        // handlers read the value captured at bind time, so notifyDataSetChanged must rebuild
        // every page.
        deleteMode = enable
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AppViewHolder
        val list = apps.getOrNull(position)
        // This snapshot is captured by the listeners created during this bind. They keep acting on
        // the mode the page was drawn with until the toggle rebinds the page.
        val isDeleteMode = deleteMode
        // toggles delete mode and rebinds all items
        val longClick = { deleteMode(!deleteMode) }
        // Tapping the empty page area while in delete mode leaves delete mode. Outside delete
        // mode, a tap on the background does nothing.
        holder.root.setOnClickListener {
            if (!isThrottled(500L)) {
                if (isDeleteMode)
                    longClick()
            }
        }
        // Holders are recycled between pages, so the previous page's item views and Flow must be
        // cleared before this page is built. Otherwise old items would stay in the layout.
        holder.root.removeAllViews()
        // A position with no page is left blank after the clear.
        if (list == null) return
        val viewIdList = arrayListOf<Int>()
        // Pads the page with placeholder items up to maxColumns, with at least one. For example,
        // with maxColumns 6: 4 apps give 2 placeholders, 6 apps give 1, and 9 apps still give 1.
        val emptyItemCount = (maxColumns - list.size).coerceAtLeast(1)
        val emptyList = emptyItemCount.downTo(1).map {
            // Each placeholder is an App built from a default LocalAppInfo. It goes through the
            // same App branch below, and the empty-package and empty-uri guards in its click
            // handler decide whether a tap does anything.
            LocalAppFolder.App(LocalAppInfo())
        }.run {
            if (isEmpty()) null
            else this
        }
        val itemArray = list.toMutableList().apply {
            emptyList?.let { addAll(it) }
        }
        // Each item gets a freshly generated view id and is added straight to the page root. The
        // Flow built at the end then positions the items by those ids, in list order.
        itemArray.forEach { item ->
            val itemId = when (item) {
                is LocalAppFolder.App -> {
                    LogUtils.d("add app item__name_${item.app.name}")
                    View.generateViewId().also { itemId ->
                        holder.root.apply {
                            LinearLayout(context).apply container@{
                                id = itemId
                                orientation = LinearLayout.VERTICAL
                                gravity = Gravity.CENTER_HORIZONTAL
                                FrameLayout(context).apply frame@{
                                    AppCompatImageView(context).apply {
                                        // A non-empty remote icon URL takes precedence over the
                                        // locally resolved drawable.
                                        if (item.app.iconUrl.isNotEmpty()) {
                                            load(item.app.iconUrl)
                                        } else {
                                            setImageDrawable(item.app.icon)
                                        }
                                        scaleType = ImageView.ScaleType.CENTER_CROP
                                    }.run {
                                        this@frame.addView(this, FrameLayout.LayoutParams(dp(72, this@frame), dp(72, this@frame)).apply {
                                            topMargin = dp(8, this@frame)
                                        })
                                    }

                                    // The hidden download overlay becomes the frame's second
                                    // child, right after the icon. openAppItem finds it by that
                                    // position, so the order of these addView calls must stay as
                                    // it is.
                                    if (Utils.checkBudingListenerMissing(item.app.pkg)) {
                                        FrameLayout(context).apply progressWrap@{
                                            // Hidden until an install is started from openAppItem,
                                            // which binds this wrapper to SystemAppManager. That
                                            // manager then drives the overlay's visibility and
                                            // progress.
                                            visibility = View.GONE
                                            setBackgroundResource(R.drawable.bg_app_download)
                                            //进度条
                                            ProgressBar(
                                                context, null,
                                                android.R.attr.progressBarStyleHorizontal
                                            ).apply {
                                                // The bar runs from 0 to 100.
                                                max = 100
                                                progressDrawable =
                                                    resources.getDrawable(R.drawable.shape_bg_progressbar)
                                            }.run {
                                                this@progressWrap.addView(
                                                    this,
                                                    FrameLayout.LayoutParams(
                                                        dp(72, this@progressWrap),
                                                        dp(4, this@progressWrap)
                                                    ).apply { gravity = Gravity.CENTER_VERTICAL })
                                            }
                                            roundCorners()
                                        }.run {
                                            this@frame.addView(this, FrameLayout.LayoutParams(
                                                dp(72, this@frame), dp(72, this@frame)
                                            ).apply {
                                                topMargin = dp(8, this@frame)
                                            })
                                        }
                                    }
                                    //删除
                                    if (!item.app.isSystem && isDeleteMode && item.app.pkg.isNotEmpty()) {
                                        AppCompatImageView(context).apply {
                                            setImageResource(R.drawable.icon_app_local_delete)
                                            setOnClickListener {
                                                if (!isThrottled(500L)) {
                                                    // Requests the system uninstall and logs the request
                                                    // as started. The page is not changed here; the apps
                                                    // list must be updated by whoever observes the
                                                    // uninstall.
                                                    AppUtils.uninstallApp(item.app.pkg)
                                                    AppActionLogger.instance.write(
                                                        "ACTION_UNINSTALL_APP",
                                                        "uninstall_requested",
                                                        item.app.pkg,
                                                        "start",
                                                        item.app.name
                                                    )
                                                }
                                            }
                                        }.run {
                                            this@frame.addView(this, FrameLayout.LayoutParams(
                                                dp(20, this@frame), dp(20, this@frame)
                                            ).apply {
                                                gravity = Gravity.END
                                            })
                                        }
                                    } else {
                                        // The badge shows only when the upgrade service already
                                        // holds an update entity with an update pending. Only the
                                        // item with the package "local_app_sf_setting" gets it, as
                                        // a fixed "1".
                                        UpgradeService.getInstance().updateEntity.value?.let { update ->
                                            if (update.isHasUpdate) {
                                                when (item.app.pkg) {
                                                    "local_app_sf_setting" -> {
                                                        AppCompatTextView(context).apply {
                                                            setBackgroundResource(R.drawable.shape_notification_unread_bg)
                                                            setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(12, this).toFloat())
                                                            setTextColor(resolveColor(Colors.colorWhite01, this))
                                                            gravity = Gravity.CENTER
                                                            text = "1"
                                                        }.run {
                                                            this@frame.addView(
                                                                this, FrameLayout.LayoutParams(dp(20, this@frame), dp(20, this@frame))
                                                                .apply {
                                                                    gravity = Gravity.END
                                                                }
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }.run {
                                    // The icon frame is 80dp wide. Its 72dp icon and overlays sit
                                    // at the frame's start, and the update or uninstall badge
                                    // aligns to its end.
                                    this@container.addView(this, LinearLayout.LayoutParams(dp(80, this@container), WRAP_CONTENT))
                                }
                                DarkModeTextView(context).apply {
                                    lightColor = resolveColor(Colors.colorGray06, this)
                                    setTextColor(resolveColor(R.color.SF_Color02, this))
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(16, this).toFloat())
                                    maxLines = 1
                                    ellipsize = TextUtils.TruncateAt.END
                                    text =
                                            LocalAppService.getInstance().getAppTitle(context, item.app.pkg) ?: item.app.name
                                    gravity = Gravity.CENTER
                                    // Only the end padding is changed, to 8dp; the other padding
                                    // values are kept as they are.
                                    setPadding(paddingLeft, paddingTop, dp(8, this), paddingBottom)
                                }.run {
                                    // App titles get 100dp, wider than the 80dp icon frame, while
                                    // folder titles below use 80dp.
                                    this@container.addView(this, LinearLayout.LayoutParams(dp(100, this@container), WRAP_CONTENT).apply {
                                        topMargin = dp(8, this@container)
                                    })
                                }
                                setOnClickListener {
                                    if (!isThrottled(500L)) {
                                        // In delete mode, a tap anywhere on a deletable app item
                                        // requests an uninstall, not just a tap on the badge.
                                        if (isDeleteMode) {
                                            // System apps and items without a package name ignore
                                            // taps in delete mode, and such a tap does not leave
                                            // delete mode either.
                                            if (item.app.isSystem || item.app.pkg.isEmpty()) return@setOnClickListener
                                            AppUtils.uninstallApp(item.app.pkg)
                                            AppActionLogger.instance.write(
                                                "ACTION_UNINSTALL_APP",
                                                "uninstall_requested",
                                                item.app.pkg,
                                                "start",
                                                item.app.name
                                            )
                                        } else {
                                            // Items with neither a package nor a uri cannot be
                                            // opened, so the tap is dropped before the reward
                                            // upload.
                                            if (item.app.pkg.isEmpty() && item.app.uri.isEmpty()) return@setOnClickListener
                                            TaskRewardManager.uploadIfRewardApp(item.app)
                                            // The container is passed so openAppItem can reach
                                            // this item's download overlay.
                                            openAppItem(it, this@container, item.app)
                                        }
                                    }
                                }
                                // Returning true consumes the long press even when it is
                                // throttled, so no click follows it. The toggle reads the live
                                // flag, not the snapshot, so it always flips the current mode.
                                setOnLongClickListener {
                                    if (!isThrottled(500L)) {
                                        longClick()
                                    }
                                    true
                                }
                            }.run { holder.root.addView(this, ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
                        }
                    }
                }
                is LocalAppFolder.AppFolder -> {
                    View.generateViewId().also { itemId ->
                        holder.root.apply {
                            LinearLayout(context).apply container@{
                                id = itemId
                                orientation = LinearLayout.VERTICAL
                                gravity = Gravity.CENTER_HORIZONTAL
                                FrameLayout(context).apply frame@{
                                    // The folder icon forwards its own taps to the container's
                                    // click handler. A tap on the preview therefore opens the
                                    // folder, or toggles delete mode, just like a tap on the
                                    // label.
                                    LocalAppIconView(context).apply {
                                        // The folder preview is built from item.apps.
                                        bindApps(item.apps) {
                                            this@container.performClick()
                                        }
                                    }.run {
                                        this@frame.addView(this, FrameLayout.LayoutParams(dp(72, this@frame), dp(72, this@frame)).apply {
                                            topMargin = dp(8, this@frame)
                                        })
                                    }
                                }.run {
                                    this@container.addView(this, LinearLayout.LayoutParams(dp(80, this@container), WRAP_CONTENT))
                                }
                                DarkModeTextView(context).apply {
                                    lightColor = resolveColor(Colors.colorGray06, this)
                                    setTextColor(resolveColor(R.color.SF_Color02, this))
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(16, this).toFloat())
                                    maxLines = 1
                                    ellipsize = TextUtils.TruncateAt.END
                                    text = item.name
                                    gravity = Gravity.CENTER
                                    setPadding(paddingLeft, paddingTop, dp(8, this), paddingBottom)
                                }.run {
                                    this@container.addView(this, LinearLayout.LayoutParams(dp(80, this@container), WRAP_CONTENT).apply {
                                        topMargin = dp(8, this@container)
                                    })
                                }
                                setOnClickListener {
                                    if (!isThrottled(500L)) {
                                        // Folders cannot be uninstalled. In delete mode a tap on a
                                        // folder leaves delete mode instead of opening it.
                                        if (isDeleteMode) {
                                            longClick()
                                        } else {
                                            openFolder(it, item)
                                        }
                                    }
                                }
                                setOnLongClickListener {
                                    if (!isThrottled(500L)) {
                                        longClick()
                                    }
                                    true
                                }
                            }.run { holder.root.addView(this, ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }
                        }
                    }
                }
            }
            // Collected in the same order as the items, so the Flow lays them out in list order.
            viewIdList.add(itemId)
        }
        // Ids are referenced only after every item view is in the root, since Flow needs them as
        // siblings in the same ConstraintLayout. Rows wrap after maxColumns items, spread across
        // the width with 50dp between rows.
        Flow(holder.root.context).apply {
            referencedIds = viewIdList.toIntArray()
            setMaxElementsWrap(maxColumns)
            setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
            setVerticalGap(dp(50, this))
            setWrapMode(Flow.WRAP_ALIGNED)
        }.run {
            holder.root.addView(this, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The grid starts 132dp below the top of the page and is inset 37dp from each
                // side.
                topMargin = dp(132, holder.root)
                leftMargin = dp(37, holder.root)
                rightMargin = dp(37, holder.root)
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppViewHolder(
            ConstraintLayout(parent.context).apply {
                // Each page fills the RecyclerView. Content is built only in onBindViewHolder, so
                // viewType is ignored.
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            }
        )
    }

    private fun openFolder(view: View, folder: LocalAppFolder.AppFolder) {
        val bundle = Bundle().apply {
            // copies without the icon
            putSerializable("key_local_app", ArrayList(folder.apps.map { it.copy(icon = null) }))
            putString("key_local_app_title", folder.name)
        }
        view.navigationV2("drarotia://launcher/app/local/folder", bundle)
    }

    /**
     * A non-empty uri takes priority over the package. A uri starting with "http" (which also
     * matches https) opens as a web page in the item's show mode, behind a login check when the
     * item asks for it; any other uri goes through the app router. Without a uri, the package is
     * recorded in history and then launched.
     */
    private fun openAppItem(view: View, container: LinearLayout, data: LocalAppInfo) {
        val scheme = data.uri
        if (scheme.isNotEmpty()) {
            if (scheme.startsWith("http")) {
                if (data.requireLogin) {
                    requireLogin {
                        view.context.openUrl(scheme, data.showMode)
                    }
                } else {
                    view.context.openUrl(scheme, data.showMode)
                }
            } else {
                view.navigationV2(scheme)
            }
        } else {
            val action = AppHistoryService.getInstance()
            action.saveAction(data.pkg)
            if (Utils.checkBudingListenerMissing(data.pkg)) {
                // Child 0 of the item container is the icon frame and its child 1 is the download
                // overlay. This holds only if checkBudingListenerMissing also returned true when
                // the item was bound.
                val itemView = container.getChildAt(0) as ViewGroup
                val progressWrap = itemView.getChildAt(1) as FrameLayout
                // A visible overlay means an install is already in progress, so the repeated tap
                // is ignored.
                if (progressWrap.visibility == View.VISIBLE) return
                var isInstall = false
                try {
                    // getPackageInfo throws when the package is not installed, so the catch leaves
                    // isInstall false.
                    isInstall = com.blankj.utilcode.util.Utils.getApp().packageManager.getPackageInfo(data.pkg, 0) != null
                } catch (e: Throwable) {
                    // package is not installed
                }
                if (!isInstall) {
                    SystemAppManager.getInstance().apply {
                        // The overlay is bound before the install starts, so progress can be shown
                        // in this item's frame. The method returns without launching, because the
                        // package is not installed yet.
                        bindProgressWrap(progressWrap)
                        installTingBookApp()
                    }
                    return
                }
            }
            // Reached for installed packages and for any package without the listener check.
            launchPackage(data.pkg)
        }
    }

    companion object {
        /**
         * Mutable and shared by all adapter instances. It sets both the placeholder padding count
         * and Flow's row width for pages bound after it changes.
         */
        var maxColumns = 6
    }

    class AppViewHolder(root: ConstraintLayout) : RecyclerView.ViewHolder(root) {
        val root = root as ConstraintLayout
    }
}
