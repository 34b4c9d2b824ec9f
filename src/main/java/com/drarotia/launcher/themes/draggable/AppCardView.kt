/*
 * Builds a workspace card for an app shortcut. applyFromAppItem stores the AppItemInfo as the view
 * tag and adds the shortcut's drawable as a full-size image inset by the MarginProvider margins.
 * For the shortcut that matches the local app key, it may overlay a small red dot when
 * UpgradeService reports an update. A click launches the package directly when the shortcut has no
 * uri, and otherwise navigates to that uri.
 */
package com.drarotia.launcher.themes.draggable

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.container.ServiceShortcuts
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.utils.launchPackage
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.themes.draggable.model.data.AppItemInfo

class AppCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defAttrStyle: Int = 0
) :
    WorkspaceItemView(context, attrs, defAttrStyle) {

    override fun getViewType() = 0

    fun applyFromAppItem(info: AppItemInfo, marginProvider: MarginProvider) {
        tag = info
        val shortcut = info.appShortcut
        val view = ImageView(context).apply {
            setImageDrawable(shortcut.drawable)
        }

        addView(view, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            leftMargin = marginProvider.left
            topMargin = marginProvider.top
            rightMargin = marginProvider.right
            bottomMargin = marginProvider.bottom
        })

        //add a red dot on update
        if (ServiceShortcuts.areLocalAppStringsEqual(LocalAppService.Companion, shortcut.packageName, "local_app_sf_setting")) {
            // Read once while the card is built, so the dot reflects the update state only at that
            // moment.
            val newVersion = UpgradeService.getInstance().updateEntity.value
            if (newVersion != null && newVersion.isHasUpdate) {
                val dot = ImageView(context).apply {
                    setImageResource(R.drawable.shape_oval_red)
                }
                // A 5 dp dot pinned to the top-right corner, 10 dp in from the top and right
                // edges.
                addView(dot, FrameLayout.LayoutParams(context.dp(5f), context.dp(5f)).apply {
                    gravity = Gravity.END.or(Gravity.TOP)
                    topMargin = context.dp(10f)
                    rightMargin = context.dp(10f)
                })
            }
        }

        setOnClickListener {
            // Clicks that isFastClick judges too close to the previous one are dropped.
            if (isFastClick()) return@setOnClickListener

            // An empty uri counts as absent, so the non-null assertion below only runs on a
            // non-empty uri.
            if (info.appShortcut.uri.isNullOrEmpty())
                info.appShortcut.packageName.launchPackage()
            else
                context.navigationV2(info.appShortcut.uri!!)
        }

    }

}
