/*
 * Builds the cells of an app folder grid, where each cell is a vertical layout with an icon view
 * and a one-line label. createItemView builds the cell and the view holder's update fills it for
 * each position. When showAddItem is true, the last position becomes an "add" cell.
 * getItemViewType gives it its own view type so it gets the add icon and background, and update
 * sets a click listener on that cell's icon alone. Clicks on other cells open the item's uri or
 * launch its package, unless isThrottled(500) reports true.
 */
package com.drarotia.launcher.main.home.plugins1.folder

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import androidx.media3.container.ServiceShortcuts
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.BaseCodeViewRecyclerViewAdapter
import com.drarotia.launcher.base.widget.BaseRecyclerViewHolder
import com.drarotia.launcher.main.navigator.navigatorBarEnabled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.utils.launchPackage

class PluginAppFolderItemAdapter(
    private val showAddItem: Boolean,
    items: MutableList<LocalAppInfo>
) : BaseCodeViewRecyclerViewAdapter<LocalAppInfo>(items) {

    /**
     * Only the difference between these values matters, because createItemView compares only
     * against addViewType.
     */
    private val normalViewType = 1
    private val addViewType = 2

    override fun createViewHolder(itemView: View) =
        object : BaseRecyclerViewHolder<LocalAppInfo>(itemView) {
            override fun update(item: LocalAppInfo, index: Int) {
                itemView.apply {
                    if (this is ViewGroup) {
                        // The trailing "add" item only opens the custom app editor
                        if (items.size >= 1 && showAddItem && index == items.size - 1) {
                            // The listener goes on the icon child, not the whole cell. The early
                            // return skips binding item.icon and item.name, so the add cell keeps
                            // the drawable set in createItemView and never shows its item's data.
                            this[0].setOnClickListener {
                                if (isThrottled(500)) {
                                    return@setOnClickListener
                                }
                                navigatorBarEnabled = true
                                context.navigationV2("drarotia://launcher/app/custom/edit/theme1")
                                ServiceShortcuts.refreshCustomApps(AppCustomService.Companion)
                            }
                            return
                        } else {
                            // A normal cell takes clicks anywhere in its layout, not only on the
                            // icon.
                            setOnClickListener {
                                if (isThrottled(500)) {
                                    return@setOnClickListener
                                }
                                // A non-empty uri takes priority. Only items without a uri are
                                // saved to app history and then launched by package name.
                                if (item.uri.isNotEmpty()) {
                                    it.navigationV2(item.uri)
                                } else {
                                    AppHistoryService.getInstance().saveAction(item.pkg)
                                    launchPackage(item.pkg)
                                }
                            }
                        }
                        (this[0] as? ImageView)?.let { iv ->
                            iv.load(item.icon, 12)
                        }
                        (this[1] as? TextView)?.let { tv ->
                            tv.text = item.name
                        }
                    }
                }
            }
        }

    override fun createItemView(context: Context, viewType: Int): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            AppCompatImageView(context).apply {
                // The icon is 58 dp square. The add variant pads 17 dp on each side, which leaves
                // 24 dp for its drawable.
                layoutParams = ViewGroup.LayoutParams(context.dp(58), context.dp(58))
                if (viewType == addViewType) {
                    scaleType = ImageView.ScaleType.FIT_XY
                    val padding = dpToPx(17, this)
                    setPadding(padding, padding, padding, padding)
                    setBackgroundResource(R.drawable.bg_app_folder_add)
                    setImageResource(R.drawable.ic_app_folder_add)
                }
                addView(this)
            }
            AppCompatTextView(context).apply {
                // The label is 68 dp wide, wider than the 58 dp icon, so names are centred and cut
                // to one line.
                layoutParams = ViewGroup.LayoutParams(context.dp(68), ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(0, context.dp(8), 0, context.dp(8))
                gravity = Gravity.CENTER
                maxLines = 1
                addView(this)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This uses the same test as update. With 5 items and showAddItem true, position 4 is the
        // add cell. The size check keeps an empty list from matching position -1.
        if (items.size >= 1 && showAddItem && position == items.size - 1) {
            return addViewType
        }
        return normalViewType
    }
}
