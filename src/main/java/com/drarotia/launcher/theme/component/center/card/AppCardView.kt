/*
 * Builds a workspace card for one app shortcut. applyFromAppItem tags the view with the
 * AppItemInfo and fills the card with the shortcut's icon, inset by the MarginProvider margins. It
 * may overlay a small red badge, then installs a click handler. A click goes through navigationV2
 * when the shortcut has a URI and launches the shortcut's package otherwise. getViewType returns
 * 0, the same type code that PendingAddAppInfo passes to its base class.
 */
package com.drarotia.launcher.theme.component.center.card

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.container.ServiceShortcuts
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.utils.launchPackage
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.themes.draggable.MarginProvider
import com.drarotia.launcher.themes.draggable.WorkspaceItemView
import com.drarotia.launcher.themes.draggable.model.data.AppItemInfo

class AppCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    WorkspaceItemView(context, attrs, defStyleAttr) {

    override fun getViewType(): Int = 0

    fun applyFromAppItem(info: AppItemInfo, marginProvider: MarginProvider) {
        tag = info

        val appShortcut = info.appShortcut
        val iconView = ImageView(context).apply {
            setImageDrawable(appShortcut.drawable)
        }
        // The icon fills the card minus the provider's four margins in pixels, e.g. a left margin
        // of 12 starts the icon 12 px in from the card's left edge.
        addView(iconView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            leftMargin = marginProvider.left
            topMargin = marginProvider.top
            rightMargin = marginProvider.right
            bottomMargin = marginProvider.bottom
        })

        val packageName = appShortcut.packageName
        // The update badge is considered only when ServiceShortcuts.areLocalAppStringsEqual returns true for this package and
        // "local_app_sf_setting".
        if (ServiceShortcuts.areLocalAppStringsEqual(LocalAppService.Companion, packageName, "local_app_sf_setting")) {
            // Red dot badge when an app update is available
            if (UpgradeService.getInstance().updateEntity.value?.isHasUpdate == true) {
                // The badge needs both the package check above and a non-null update entity whose
                // isHasUpdate is true; a null value or false leaves the card with no badge.
                val updateBadgeView = ImageView(context).apply {
                    setImageResource(R.drawable.shape_oval_red)
                }

                // dpToPx turns 5 dp into pixels for both sides, giving a square oval pinned to the
                // top-end corner, 10 dp in from the top and right edges.
                addView(updateBadgeView, FrameLayout.LayoutParams(
                    dpToPx(5f),
                    dpToPx(5f)
                ).apply {
                    gravity = Gravity.END or Gravity.TOP
                    topMargin = this@AppCardView.dpToPx(10f)
                    rightMargin = this@AppCardView.dpToPx(10f)
                })
            }
        }

        setOnClickListener {
            // Clicks that isThrottled(500L) flags are dropped, so a quick second tap does not
            // navigate or launch again.
            if (isThrottled(500L)) return@setOnClickListener
            // A non-null, non-empty uri wins; null or "" falls through to launching the package,
            // and this check is what lets the next line use !!.
            if (info.appShortcut.uri.isNullOrEmpty() == false) { // 跳转页面
                navigationV2(context, info.appShortcut.uri!!)
            } else {
                launchPackage(info.appShortcut.packageName)
            }
        }
    }
}
