/*
 * Handles the delete and add buttons of one widget container on the UTabPro screen, bound to a
 * single plugin. Delete runs the view model's removal in the fragment's lifecycle scope. On
 * success it shows the add control again, shows a toast and lowers that style's count. Add packs
 * the plugin and its scaled size into a Bundle and routes to the plugin center. Both first raise
 * the shared shortPressBlocked flag.
 */
package com.drarotia.launcher.u_tab_pro

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.themes.draggable.WorkspaceWidgetViewManager
import com.drarotia.launcher.u_tab_pro.component.InterceptLongPressConstrainLayout
import com.drarotia.launcher.u_tab_pro.component.WidgetContainerFrameLayout
import kotlinx.coroutines.launch

class ComponentClickListener(
    private val fragment: UTabProFragment,
    private val plugin: Theme.UserThemePlugin,
    private val layout: WidgetContainerFrameLayout
) : WidgetContainerFrameLayout.OnComponentClickListener {

    override fun onDeleteClick() {
        // Set first, so short presses are blocked while this tap is handled; the flag is static
        // and shared by every container.
        InterceptLongPressConstrainLayout.shortPressBlocked = true
        fragment.lifecycleScope.launch {
            // Suspends until the view model reports success; the current screen orientation is
            // passed along with the plugin.
            if (fragment.viewModel.deleteThemePlugin(
                    layout.resources.configuration.orientation,
                    plugin
                )
            ) {
                layout.setAddVisible(true)
                ToastUtils.showShort(layout.context.getString(R.string.delete_success))
                // Keeps the shared per-style counter in step with the removal, and only on
                // success.
                WorkspaceWidgetViewManager.decrementStyleCount(plugin.style)
            } else {
                ToastUtils.showShort(layout.context.getString(R.string.delete_failed))
            }
        }
    }

    override fun onAddClick() {
        InterceptLongPressConstrainLayout.shortPressBlocked = true
        Bundle().apply {
            putSerializable("KEY_PLUGIN_ENITY", plugin)
            // For example, sizeW 2 with pluginScale 150 gives 300; while pluginScale is still 0,
            // both sizes sent are 0.
            putInt("KEY_PLUGIN_WIDTH", plugin.sizeW * fragment.pluginScale)
            putInt("KEY_PLUGIN_HEIGHT", plugin.sizeH * fragment.pluginScale)
            fragment.navigation("drarotia://launcher/u_tab_pro/plugin/center", this)
        }
    }
}
