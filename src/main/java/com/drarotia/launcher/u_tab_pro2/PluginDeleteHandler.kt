/*
 * Deletes a plugin in the fragment's lifecycleScope, passing the container's current orientation
 * to the view model. On success it re-shows the container's add control, shows a success toast and
 * lowers the workspace count for the plugin's style; on failure it only shows a failure toast.
 */
package com.drarotia.launcher.u_tab_pro2

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.themes.draggable.WorkspaceWidgetViewManager
import com.drarotia.launcher.u_tab_pro.component.WidgetContainerFrameLayout
import kotlinx.coroutines.launch

/**
 * 插件删除
 */
class PluginDeleteHandler(
    private val fragment: UTabPro2Fragment
) : (WidgetContainerFrameLayout, Theme.UserThemePlugin) -> Unit {
    override fun invoke(
        widgetContainerFrameLayout: WidgetContainerFrameLayout,
        entity: Theme.UserThemePlugin
    ) {
        entity.run {
            fragment.lifecycleScope.launch {
                // 主题插件管理的删除
                val isSuccess = fragment.viewModel.deleteThemePlugin(
                    widgetContainerFrameLayout.resources.configuration.orientation,
                    this@run
                )

                // The add control and style count change only when the view model reports success,
                // so a failed delete leaves the container as it was.
                if (isSuccess) {
                    // 设置 + 为显示
                    widgetContainerFrameLayout.setAddVisible(true)
                    ToastUtils.showShort(
                        widgetContainerFrameLayout.context.getString(R.string.delete_success)
                    )

                    // 删除款式
                    WorkspaceWidgetViewManager.decrementStyleCount(this@run.style)
                } else {
                    ToastUtils.showShort(
                        widgetContainerFrameLayout.context.getString(R.string.delete_failed)
                    )
                }
            }
        }
    }
}
