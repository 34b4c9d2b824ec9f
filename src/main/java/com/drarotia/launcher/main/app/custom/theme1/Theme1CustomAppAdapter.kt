/*
 * Builds each page of a custom-app picker from one entry of `rows`, rebuilding every child view of
 * the holder's ConstraintLayout on each bind. The page's items are padded with blank App entries
 * and turned into views, each with a freshly generated id. A ConstraintLayout Flow helper then
 * references those ids and wraps them into lines of maxElementsPerRow. App cells add their package
 * to AppCustomService on tap and go back on long press; folder cells navigate to a folder screen
 * with the folder's apps. Each click handler is gated by isThrottled(500L).
 */
package com.drarotia.launcher.main.app.custom.theme1

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.extensions.getColorOf
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.app.LocalAppFolder
import com.drarotia.launcher.main.app.widget.LocalAppIconView
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.u_tab_pro.widget.apps.AppElement

class Theme1CustomAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        // 单行最大数量（共两行）
        var maxElementsPerRow = 6
    }

    /**
     * Each element is the item list of one page, and getItemCount returns its size. The adapter
     * never edits or notifies about this list, so callers must fill it and call the notify methods
     * themselves.
     */
    val rows = ArrayList<List<LocalAppFolder>>()

    /**
     * Wraps a bare ConstraintLayout created in code; onBindViewHolder clears and refills it on
     * every bind.
     */
    class AppViewHolder(val root: ConstraintLayout) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int {
        return rows.size
    }

    /**
     * Both dimensions are MATCH_PARENT, so each page takes the full size of the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppViewHolder(
            ConstraintLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AppViewHolder
        var list: List<LocalAppFolder>? = rows.getOrNull(position)
        // A tap on the page background only calls isThrottled(500L) and discards its result.
        holder.root.setOnClickListener { isThrottled(500L) }
        // Holders are recycled, so without this the cells and Flow helper of an earlier page would
        // stay under the new ones.
        holder.root.removeAllViews()

        // A position with no row leaves the page empty after the clear above.
        if (list == null) {
            return
        }

        // 不足两行时用空数据补齐（至少补一个）
        if (list.size != maxElementsPerRow * 2) {
            // The range has n elements, where n is the shortfall but at least one. With 6 per row,
            // 8 items get 4 blanks (12 total) and 14 items get 1 blank (15 total). Exactly 12
            // items skip this block.
            val supplementData =
                ((maxElementsPerRow * 2 - list.size).coerceAtLeast(1) downTo 1).map {
                    // Blank entries are told apart by the item.app.pkg checks below, which decide
                    // the background, the plus icon and whether taps add anything.
                    LocalAppFolder.App(LocalAppInfo())
                }
            if (supplementData.isNotEmpty()) {
                list = list.toMutableList().apply {
                    addAll(supplementData)
                }
            }
        }

        // Each branch adds its view to the root and the lambda yields that view's id. The ids are
        // collected in list order so the Flow below lays the cells out in the same order.
        val oldIds = list.map { item ->

            val id = View.generateViewId()
            when (item) {
                is LocalAppFolder.App -> {
                    holder.root.addView(
                        RelativeLayout(holder.root.context).apply {
                            this.id = id

                            // 内容区域
                            addView(LinearLayout(context).apply {

                                // Only cells with a package get the card background; the other
                                // cells stay transparent.
                                if (item.app.pkg.isNotEmpty()) {
                                    setBackgroundResource(R.drawable.bg_theme1_custom_app)
                                }

                                orientation = LinearLayout.VERTICAL
                                gravity = Gravity.CENTER_HORIZONTAL

                                val iv = AppCompatImageView(context).apply {
                                    setImageDrawable(item.app.icon)
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                }
                                addView(
                                    iv,
                                    FrameLayout.LayoutParams(42.dpToPx(this), 42.dpToPx(this)).also {
                                        it.topMargin = 10.dpToPx(this)
                                    }
                                )
                                val tv = TextView(context).apply {
                                    setTextColor(Colors.colorWhite01.getColorOf(this))
                                    textSize = 11f
                                    maxLines = 1
                                    ellipsize = TextUtils.TruncateAt.END
                                    // Prefers the title LocalAppService resolves for the package
                                    // and falls back to the stored name when that call returns
                                    // null.
                                    text =
                                        LocalAppService.getInstance()
                                            .getAppTitle(context, item.app.pkg) ?: item.app.name
                                    gravity = Gravity.CENTER
                                }
                                addView(
                                    tv,
                                    LinearLayout.LayoutParams(98.dpToPx(this), ViewGroup.LayoutParams.WRAP_CONTENT)
                                        .also {
                                            it.topMargin = 7.dpToPx(this)
                                        }
                                )

                                // 点击添加进自己的列表
                                setOnClickListener {
                                    // The cap is checked only for a non-empty package, a loaded
                                    // app list and an active theme. For example, if savedTotalSize
                                    // were 10 and ten apps were saved, a toast is shown and
                                    // nothing is added. With no list value or no theme, the add
                                    // goes ahead without the check.
                                    if (!isThrottled(500L)) {
                                        val currentApps = AppCustomService.getInstance().apps.value
                                        if (item.app.pkg.isNotEmpty() && currentApps != null && PlusOneXThemeHelper.hasCurrentTheme()) {
                                            if (currentApps.size >= AppElement.savedTotalSize) {
                                                ToastUtils.showShort(context.getString(R.string.tip_app_custom_reach_max))
                                                return@setOnClickListener
                                            }
                                        }
                                        if (item.app.pkg.isNotEmpty()) {
                                            AppCustomService.getInstance()
                                                .addCustomApp(item.app.pkg)
                                        }
                                    }
                                }
                                // Returning true consumes the long press, so no click follows it.
                                // The hosting activity's onBackPressed closes the picker.
                                setOnLongClickListener { v ->
                                    if (!isThrottled(500L)) {
                                        v.context?.findActivity()?.onBackPressed()
                                    }
                                    true
                                }
                            }, LinearLayout.LayoutParams(98.dpToPx(this), 84.dpToPx(this)).also {
                                // The 98x84dp card sits inside a 104x90dp cell. The 6dp top and
                                // right margins leave the top-end corner free for the 20dp plus
                                // badge.
                                it.topMargin = 6.dpToPx(this)
                                it.rightMargin = 6.dpToPx(this)
                            })

                            // 如果应用已经在自己的列表中则不显示加号图标
                            if (AppCustomService.getInstance().apps.value?.firstOrNull { it.pkgName == item.app.pkg } == null) {

                                // 添加图标
                                addView(
                                    AppCompatImageView(context).apply {
                                        if (item.app.pkg.isNotEmpty()) {
                                            setImageResource(R.drawable.icon_custom_app_add)
                                        }
                                        scaleType = ImageView.ScaleType.CENTER_CROP

                                        // 点击添加进自己的列表
                                        setOnClickListener {
                                            // Same cap check and add as the card's click handler,
                                            // so tapping the badge or the card has the same
                                            // effect.
                                            if (!isThrottled(500L)) {
                                                val currentApps = AppCustomService.getInstance().apps.value
                                                if (item.app.pkg.isNotEmpty() && currentApps != null && PlusOneXThemeHelper.hasCurrentTheme()) {
                                                    if (currentApps.size >= AppElement.savedTotalSize) {
                                                        ToastUtils.showShort(context.getString(R.string.tip_app_custom_reach_max))
                                                        return@setOnClickListener
                                                    }
                                                }
                                                if (item.app.pkg.isNotEmpty()) {
                                                    AppCustomService.getInstance()
                                                        .addCustomApp(item.app.pkg)
                                                }
                                            }
                                        }
                                        setOnLongClickListener { v ->
                                            if (!isThrottled(500L)) {
                                                v.context?.findActivity()?.onBackPressed()
                                            }
                                            true
                                        }
                                    },
                                    RelativeLayout.LayoutParams(
                                        20.dpToPx(this),
                                        20.dpToPx(this)
                                    ).apply {
                                        // Pins the badge to the top-end corner of the cell,
                                        // overlapping the card's margin area.
                                        addRule(RelativeLayout.ALIGN_PARENT_END)
                                    }
                                )
                            }

                        },
                        RelativeLayout.LayoutParams(104.dpToPx(holder.root), 90.dpToPx(holder.root))
                    )
                }
                is LocalAppFolder.AppFolder -> {
                    holder.root.addView(
                        LinearLayout(holder.root.context).apply container@{
                            this.id = id
                            orientation = LinearLayout.VERTICAL

                            gravity = Gravity.CENTER_HORIZONTAL

                            // 内容区域
                            addView(FrameLayout(context).apply {
                                // 图标
                                addView(
                                    LocalAppIconView(context).apply {
                                        // LocalAppIconView takes the folder's apps for its
                                        // preview, and taps on the icon are forwarded to the outer
                                        // container, so they open the folder too.
                                        bindApps(item.apps) {
                                            // 点击图标时代理点击外层容器
                                            this@container.performClick()
                                        }
                                    },
                                    FrameLayout.LayoutParams(72.dpToPx(this), 72.dpToPx(this)).also {
                                        it.topMargin = 8.dpToPx(this)
                                    }
                                )
                            },
                                LinearLayout.LayoutParams(
                                80.dpToPx(this),
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ))

                            // 文字
                            addView(
                                TextView(context).apply {
                                    setTextColor(Colors.colorWhite01.getColorOf(this))
                                    textSize = 16f
                                    maxLines = 1
                                    ellipsize = TextUtils.TruncateAt.END
                                    text = item.name
                                    gravity = Gravity.CENTER
                                    // Keeps the existing left, top and bottom padding and sets
                                    // only an 8dp right inset.
                                    setPadding(paddingLeft, paddingTop, 8.dpToPx(this), paddingBottom)
                                },
                                LinearLayout.LayoutParams(
                                    136.dpToPx(this),
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).also {
                                    it.topMargin = 8.dpToPx(this)
                                }
                            )

                            // 点击打开文件夹
                            setOnClickListener { view ->
                                if (!isThrottled(500L)) {
                                    // Opens the folder route with the folder's apps and title
                                    // passed in the Bundle.
                                    navigationV2(
                                        view,
                                        "drarotia://launcher/app/local/folder",
                                        Bundle().apply {
                                            // Each app is copied with its icon cleared before the
                                            // list is put as a Serializable ArrayList, so no icon
                                            // goes into the bundle.
                                            putSerializable("key_local_app", ArrayList(item.apps.map { it.copy(icon = null) }))
                                            putString("key_local_app_title", item.name)
                                        }
                                    )
                                }
                            }
                        },
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
            id
        }.toIntArray()

        // 添加 Flow 布局
        holder.root.addView(
            Flow(holder.root.context).apply {
                // Flow places the referenced siblings in the order of these ids.
                referencedIds = oldIds
                // With 6 per row, 12 cells form two lines, and a padded 15-cell page forms three
                // lines, the last holding 3.
                setMaxElementsWrap(Theme1CustomAppAdapter.maxElementsPerRow)
                // Spreads each line so the first and last cells touch the Flow's edges, with the
                // free space shared between the cells.
                setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
                setVerticalGap(30.dpToPx(this))
                // WRAP_ALIGNED lines up cells in columns across the lines, with 30dp between
                // lines.
                setWrapMode(Flow.WRAP_ALIGNED)
            },
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 30.dpToPx(holder.root)
                leftMargin = 20.dpToPx(holder.root)
                rightMargin = 20.dpToPx(holder.root)
                // Only top and start are constrained; together with the margins this puts the grid
                // 30dp from the top and 20dp from each side.
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
        )
    }

}
