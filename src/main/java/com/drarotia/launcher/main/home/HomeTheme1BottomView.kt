/*
 * Horizontally scrolling bottom bar for the theme1 home screen. addItem builds one fixed-size tile
 * per LocalAppInfo, with an icon, a one-line name and an optional unread badge. Taps go to
 * HomeTheme1BottomViewAddItemClickListener and long presses to
 * HomeTheme1BottomViewAddItemLongClickListener. The long-press listener and the empty-item
 * listener both call the shared companion function gotoAppCustomEditMode.
 * HomeTheme1BottomViewUiRefreshCallback passes custom app lists into uiRefresh.
 */
package com.drarotia.launcher.main.home

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.sizeToPx
import com.drarotia.launcher.base.extensions.toColor
import com.drarotia.launcher.base.extensions.toTextSize
import com.drarotia.launcher.databinding.HomeBottomHorizontalScrollviewBinding
import com.drarotia.launcher.main.navigator.appCustomEditMode
import com.drarotia.launcher.router.navigateOrPop
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.update.UpgradeService
import com.xuexiang.xupdate.entity.UpdateEntity

/**
 * Lint flags views that lack the standard (Context, AttributeSet) constructors, because they
 * cannot be inflated from XML; this annotation silences that warning.
 */
@SuppressLint("ViewConstructor")
class HomeTheme1BottomView protected constructor() : HorizontalScrollView(null) {

    val binding: HomeBottomHorizontalScrollviewBinding get() = throw NullPointerException()

    companion object {
        /**
         * 跳转自定义编辑页
         */
        internal fun gotoAppCustomEditMode(view: HomeTheme1BottomView) {
            // The global flag is set before navigating, so anything that reads it while the edit
            // page opens already sees edit mode. The custom app list is then reloaded.
            appCustomEditMode = true
            view.context.navigateOrPop("drarotia://launcher/app/custom/edit/theme1")
            AppCustomService.getInstance().reloadApps()
        }
    }

    /**
     * Called with each list delivered to HomeTheme1BottomViewUiRefreshCallback. A null list leaves
     * the view unchanged.
     */
    internal fun uiRefresh(data: List<AppCustomBean>?) {
        if (data != null) {
            throw NullPointerException()
        }
    }

    /**
     * A tile is a FrameLayout holding a vertical column with the icon and, below it, the name. A
     * badge may be added on top. The tile is appended to targetView, and navigationMode is passed
     * to the click listener to choose how the app opens.
     */
    private fun addItem(targetView: LinearLayout, appInfo: LocalAppInfo, navigationMode: Boolean) {
        val itemLayout = FrameLayout(targetView.context)
        val contentLayout = LinearLayout(itemLayout.context)
        contentLayout.orientation = LinearLayout.VERTICAL
        contentLayout.gravity = Gravity.CENTER_HORIZONTAL

        val iconView = AppCompatImageView(contentLayout.context)
        iconView.load(appInfo.icon, 8)
        // The click listener keeps appInfo, the mode, this view and the icon, so each tile opens
        // its own app. A long press on any tile enters edit mode.
        iconView.setOnClickListener(HomeTheme1BottomViewAddItemClickListener(appInfo, navigationMode, this, iconView))
        iconView.setOnLongClickListener(HomeTheme1BottomViewAddItemLongClickListener(this))
        contentLayout.addView(iconView, LinearLayout.LayoutParams(40.sizeToPx(contentLayout), 40.sizeToPx(contentLayout)))

        val nameView = AppCompatTextView(contentLayout.context)
        nameView.textSize = 10f.toTextSize()
        nameView.setTextColor(nameView.resources.getColor(R.color.Gray05))
        nameView.text = appInfo.name
        // A single line ending in an ellipsis keeps long names from changing the tile height.
        nameView.maxLines = 1
        nameView.ellipsize = TextUtils.TruncateAt.END
        contentLayout.addView(
            nameView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    topMargin = 2.dpToPx(contentLayout)
                }
        )

        itemLayout.addView(
            contentLayout,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = 8.dpToPx(itemLayout)
                }
        )
        // The background goes on the outer frame, so it covers the whole tile, including any
        // badge.
        itemLayout.setBackgroundResource(R.drawable.bg_theme1_custom_app)

        // 有可用更新时，在设置和本地应用入口上显示角标
        val updateEntity: UpdateEntity? = UpgradeService.getInstance().updateEntity.value
        if (updateEntity?.isHasUpdate == true) {
            // Only these two package keys get the update badge. The wallpaper key gets its own
            // badge below, so any tile shows at most one badge.
            if (appInfo.pkg == "local_app_sf_setting" || appInfo.pkg == "local_app_app_local") {
                val badgeView = AppCompatTextView(itemLayout.context)
                badgeView.setBackgroundResource(R.drawable.shape_notification_unread_bg)
                // The badge text and box sizes use sizeToPx, the same scale as the tile size.
                badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12.sizeToPx(badgeView).toFloat())
                badgeView.setTextColor(R.color.White01.toColor(badgeView))
                badgeView.gravity = Gravity.CENTER
                badgeView.text = "1"
                // The badge is added after the content, and a FrameLayout draws later children on
                // top, so it overlays the tile's top-end corner.
                itemLayout.addView(
                    badgeView,
                    FrameLayout.LayoutParams(20.sizeToPx(itemLayout), 20.sizeToPx(itemLayout)).apply {
                        gravity = Gravity.END
                    }
                )
            }
        }

        // The wallpaper badge does not depend on update state. It shows until HomeThemeService
        // reports it as read.
        if (appInfo.pkg == "local_app_sf_wallpaper") {
            if (!HomeThemeService.getInstance().isWallpaperBadgeRead()) {
                val badgeView = AppCompatTextView(itemLayout.context)
                badgeView.setBackgroundResource(R.drawable.shape_notification_unread_bg)
                badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12.dpToPx(badgeView).toFloat())
                badgeView.setTextColor(R.color.White01.toColor(badgeView))
                badgeView.gravity = Gravity.CENTER
                badgeView.text = "1"
                itemLayout.addView(
                    badgeView,
                    FrameLayout.LayoutParams(20.dpToPx(itemLayout), 20.dpToPx(itemLayout)).apply {
                        gravity = Gravity.END
                    }
                )
            }
        }

        // Every tile is 68 by 68 in sizeToPx units, with 19dp of spacing on its right.
        targetView.addView(
            itemLayout,
            LinearLayout.LayoutParams(68.sizeToPx(targetView), 68.sizeToPx(targetView)).apply {
                rightMargin = 19.dpToPx(targetView)
            }
        )
    }

    /**
     * A plugin slot is 214 wide and has the same 68 height and 19dp right margin as app tiles, so
     * it lines up in the same row.
     */
    private fun getPluginParams(): ViewGroup.LayoutParams {
        return LinearLayout.LayoutParams(214.sizeToPx(this), 68.sizeToPx(this))
            .apply {
            // Inside apply, this refers to the LayoutParams, so the view has to be named with a
            // label.
            rightMargin = 19.dpToPx(this@HomeTheme1BottomView)
        }
    }

}
