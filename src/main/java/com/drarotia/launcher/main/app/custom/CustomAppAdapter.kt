/*
 * Builds each RecyclerView page as a grid of app and folder tiles created in code inside a
 * ConstraintLayout and placed by a ConstraintLayout Flow helper. Each element of items is one
 * page's list of LocalAppFolder entries. onBindViewHolder clears the root, appends placeholder
 * apps, builds one vertical tile per entry under a generated id, and hands those ids to a Flow
 * that wraps them into rows of maxColumns. Tapping an app tile passes its package to
 * AppCustomService, and tapping a folder tile navigates to the folder route with its apps in a
 * Bundle. maxColumns lives in the companion, so every instance shares it and each bind reads its
 * current value.
 */
package com.drarotia.launcher.main.app.custom

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.app.LocalAppFolder
import com.drarotia.launcher.main.app.widget.LocalAppIconView
import com.drarotia.launcher.main.widgets.DarkModeTextView
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.update.UpgradeService

class CustomAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each element is one page, and getItemCount returns this list's size. The adapter never calls
     * a notify method itself, so code that changes this list must notify the adapter.
     */
    val items = ArrayList<List<LocalAppFolder>>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AppViewHolder).root.apply rootLayout@{
            setOnClickListener { if (isThrottled(500L)) return@setOnClickListener }

            // Holders are reused, so the old tiles and Flow must be cleared first. Without this, a
            // rebound page would stack a second set of tiles and a second Flow on the previous
            // ones.
            removeAllViews()
            // An out-of-range position returns after the clear, which leaves the page empty.
            val its = items.getOrNull(position) ?: return

            // Append empty placeholder apps, always at least one
            val padCount = (maxColumns - its.size).coerceAtLeast(1).toUInt()
            // With maxColumns 6 and 4 entries, padCount is 2, which fills the row. With 6 entries,
            // the floor of 1 still adds one placeholder, which wraps onto a second row.
            val pads = ArrayList<LocalAppFolder.App>()
            repeat(padCount.toInt()) {
                // A placeholder wraps a default LocalAppInfo and goes through the same App branch
                // as real apps, so its icon, title and click all come from that default object.
                pads.add(LocalAppFolder.App(LocalAppInfo()))
            }

            // Tile ids are collected in this order, so the Flow places real entries first and
            // placeholders last.
            val noneTitleItems = (its + pads)
            val refIds = ArrayList<Int>().also { ids ->
                noneTitleItems.forEach { its ->
                    val id = View.generateViewId()

                    // These three sizes are in dp and are converted with dpToPx against the view
                    // being sized.
                    val iconSize = 72
                    val iconLayoutParams = 8
                    val layoutWidth = 80

                    when (its) {
                        is LocalAppFolder.App -> LinearLayout(context).apply container@{
                            this.id = id
                            orientation = LinearLayout.VERTICAL
                            gravity = Gravity.CENTER_HORIZONTAL

                            FrameLayout(context).apply iconFrame@{
                                AppCompatImageView(context).apply {

                                    setImageDrawable(its.app.icon)

                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                }.also {
                                    addView(
                                        it,
                                        FrameLayout.LayoutParams(iconSize.dpToPx(this@iconFrame), iconSize.dpToPx(this@iconFrame)).apply {
                                            topMargin = iconLayoutParams.dpToPx(this@iconFrame)
                                        }
                                    )
                                }

                                // The update entity is read once, at bind time, so a later change
                                // in update state is shown only after the page is rebound.
                                val notificationCount = UpgradeService.getInstance().updateEntity.value
                                // The badge is added only when the update entity reports an update
                                // and the tile's package equals "local_app_sf_setting".
                                if (notificationCount?.isHasUpdate() == true && "local_app_sf_setting" == LocalAppService.getInstance().run { its.app.pkg }) {

                                    AppCompatTextView(context).apply {
                                        // The badge is a 20 dp square pinned to the end of the
                                        // icon frame, drawn over the icon because it is added
                                        // after it.
                                        setBackgroundResource(R.drawable.shape_notification_unread_bg)
                                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f)
                                        setTextColor(resolveColor(Colors.colorWhite01, this))
                                        gravity = Gravity.CENTER

                                        text = "1"
                                    }.also {
                                        addView(
                                            it,
                                            FrameLayout.LayoutParams(20.dpToPx(this@iconFrame), 20.dpToPx(this@iconFrame)).apply {
                                                gravity = Gravity.END
                                            }
                                        )
                                    }
                                }
                            }.also { addView(it, LinearLayout.LayoutParams(layoutWidth.dpToPx(this@container), ViewGroup.LayoutParams.WRAP_CONTENT)) }

                            DarkModeTextView(context).apply {
                                lightColor = resolveColor(Colors.colorGray06, this)
                                setTextColor(resolveColor(R.color.SF_Color02, this))
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, 16f)
                                maxLines = 1
                                ellipsize = TextUtils.TruncateAt.END
                                // The title uses getAppTitle for the package and falls back to the
                                // app's own name when that returns null.
                                text = LocalAppService.getInstance().run { this@apply.context.getAppTitle(its.app.pkg) ?: its.app.name }
                                gravity = Gravity.CENTER
                                // Only the right padding is replaced (with 8 dp); the other three
                                // sides keep their current values.
                                setPadding(paddingLeft, paddingTop, 8.dpToPx(this), paddingBottom)
                            }.also {
                                addView(
                                    it,
                                    LinearLayout.LayoutParams(136.dpToPx(this@container), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                        topMargin = 8.dpToPx(this@container)
                                    }
                                )
                            }

                            setOnClickListener {
                                // Returns early whenever isThrottled(500L) is true, so the add
                                // call is skipped for that tap.
                                if (isThrottled(500L)) return@setOnClickListener
                                AppCustomService.getInstance().addCustomApp(its.app.pkg)
                            }
                        }.also { addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }

                        is LocalAppFolder.AppFolder -> LinearLayout(context).apply container@{
                            this.id = id
                            orientation = LinearLayout.VERTICAL
                            gravity = Gravity.CENTER_HORIZONTAL

                            FrameLayout(context).apply iconFrame@{
                                LocalAppIconView(context).apply {
                                    // The callback performs a click on the container, so a tap on
                                    // the folder preview runs the folder click listener below.
                                    bindApps(its.apps) {
                                        this@container.performClick()
                                    }
                                }.also {
                                    addView(
                                        it,
                                        FrameLayout.LayoutParams(iconSize.dpToPx(this@iconFrame), iconSize.dpToPx(this@iconFrame)).apply {
                                            topMargin = iconLayoutParams.dpToPx(this@iconFrame)
                                        }
                                    )
                                }
                            }.also { addView(it, LinearLayout.LayoutParams(80.dpToPx(this@container), ViewGroup.LayoutParams.WRAP_CONTENT)) }

                            DarkModeTextView(context).apply {
                                lightColor = resolveColor(Colors.colorGray06, this)
                                setTextColor(resolveColor(R.color.SF_Color02, this))
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.dpToPx(this).toFloat())
                                maxLines = 1
                                ellipsize = TextUtils.TruncateAt.END
                                text = its.name
                                gravity = Gravity.CENTER
                                setPadding(paddingLeft, paddingTop, 8.dpToPx(this), paddingBottom)
                            }.also {
                                addView(
                                    it,
                                    LinearLayout.LayoutParams(136.dpToPx(this@container), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                        topMargin = 8.dpToPx(this@container)
                                    }
                                )
                            }

                            setOnClickListener {
                                if (isThrottled(500L)) return@setOnClickListener
                                val bundle = Bundle()
                                // The apps are passed without their icons
                                bundle.putSerializable("key_local_app", ArrayList(its.apps.map {
                                    it.copy(icon = null)
                                }))
                                bundle.putString("key_local_app_title", its.name)
                                // The clicked view, the folder route and the bundle holding the
                                // apps and the folder name are handed to navigationV2.
                                navigationV2(
                                    it,
                                    "drarotia://launcher/app/local/folder",
                                    bundle
                                )
                            }
                        }.also { addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
                    }
                    ids.add(id)
                }
            }

            Flow(context).apply {
                // The Flow positions only the views listed here. These are children already added
                // to this same ConstraintLayout.
                referencedIds = refIds.toIntArray()
                // With WRAP_ALIGNED, rows hold at most maxColumns tiles and columns line up across
                // rows. For example, 6 apps plus 1 placeholder give 7 ids: a full row of 6, then 1
                // tile in the first column.
                setMaxElementsWrap(maxColumns)
                // CHAIN_SPREAD_INSIDE puts the first and last tile of a row at the Flow's edges
                // and spreads the remaining space between the tiles.
                setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
                setVerticalGap(50.dpToPx(this))
                setWrapMode(Flow.WRAP_ALIGNED)
            }.also {
                addView(
                    it,
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // The grid starts 132 dp below the top of the page, with 37 dp side
                        // margins. It is anchored to the parent's top and start, and its width
                        // fills the parent.
                        topMargin = 132.dpToPx(this@rootLayout)
                        leftMargin = 37.dpToPx(this@rootLayout)
                        rightMargin = 37.dpToPx(this@rootLayout)

                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppViewHolder(
            ConstraintLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            }
        )
    }

    /**
     * The root is exposed so that onBindViewHolder can cast the holder and rebuild its children on
     * each bind.
     */
    class AppViewHolder(val root: ConstraintLayout) : RecyclerView.ViewHolder(root)

    companion object {
        /**
         * A var shared by all adapters. It controls both the placeholder count and the Flow's row
         * width at the next bind.
         */
        var maxColumns = 6
    }
}
