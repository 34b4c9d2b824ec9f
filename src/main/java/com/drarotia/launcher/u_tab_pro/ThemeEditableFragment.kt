/*
 * Hosts a subclass's scrollable content inside a long-press-intercepting layout and drives edit
 * mode through a view model shared with the activity. A long press sets the shared style to EDIT
 * and a short press sets it back to NORMAL. Once the view exists, the user's plugin list is
 * requested for the current orientation. Result bundles that carry both an original and a new
 * plugin are passed to the view model to add that plugin.
 */
package com.drarotia.launcher.u_tab_pro

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.sf.base.Theme
import com.drarotia.launcher.base.extensions.applyUiSwitch
import com.drarotia.launcher.base.tools.BudingUISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.FragmentThemeEditableBinding
import com.drarotia.launcher.u_tab_pro.component.InterceptLongPressConstrainLayout
import com.drarotia.launcher.u_tab_pro.component.style.WidgetContainerStyle
import kotlinx.coroutines.launch

//拖拽、移动、删除、添加、编辑
abstract class ThemeEditableFragment : CommonThemeViewFragment() {

    companion object {
        /**
         * Read together with the next key in dispatchDataToTargetView; nothing happens unless both
         * are present and hold a UserThemePlugin.
         */
        const val KEY_ORIGIN_THEME_PLUGIN = "origin_user_theme_plugin"
        const val KEY_NEW_THEME_PLUGIN = "new_user_theme_plugin"
    }

    /**
     * Inflated on first access with no locking, so it must only be touched from the main thread.
     */
    val editableBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentThemeEditableBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the host activity, so its state outlives this fragment.
     */
    val viewModel by activityViewModels<UTabProViewModel>()

    final override fun createContentView(
        inflater: LayoutInflater,
        container: FrameLayout,
    ): InterceptLongPressConstrainLayout {
        val scrollableContainer = editableBinding.scrollableContainer
        val view = createScrollableContent(inflater, scrollableContainer)
        // Both -1 values mean MATCH_PARENT, so the subclass view fills the scrollable container in
        // width and height.
        scrollableContainer.addView(view, -1, -1)
        return editableBinding.root
    }

    abstract fun createScrollableContent(inflater: LayoutInflater, container: FrameLayout): View

    // The plugin centre's chosen card comes back as the result of the screen it opened.
    override fun usesResultLauncher(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // Because the activity-scoped view model outlives this fragment, the list is reset to
        // null.
        viewModel.pluginListLiveData.value = null
    }

    @CallSuper
    final override fun onResume() {
        super.onResume()
        // 重置状态栏&导航栏的开关状态
        editableBinding.statusBarContainer.applyUiSwitch(BudingUISwitch.fullScreenEnabled)
        editableBinding.navigationBarContainer.applyUiSwitch(BudingUISwitch.navigationBarEnabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Consumes clicks so they don't reach the views underneath
        editableBinding.interceptView.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            }
        }
        editableBinding.interceptLayout.apply {
            onLongPress = {
                with(viewModel.styleLiveData) {
                    val newStyle = WidgetContainerStyle.EDIT
                    // The equality check stops observers from receiving the same style again, such
                    // as repeated long presses while already in EDIT.
                    if (value != newStyle) {
                        value = newStyle
                    }
                }

            }
            onShortPress = {
                with(viewModel.styleLiveData) {
                    val newStyle = WidgetContainerStyle.NORMAL
                    if (value != newStyle) {
                        value = newStyle
                    }
                }
            }
        }
        // Orientation is a Configuration constant, such as ORIENTATION_PORTRAIT or
        // ORIENTATION_LANDSCAPE.
        viewModel.requestPluginUserList(resources.configuration.orientation)
    }


    @CallSuper
    final override fun dispatchDataToTargetView(data: Bundle?) {
        super.dispatchDataToTargetView(data)
        if (data != null) {
            // API 33 and later use the typed lookup; older versions use a safe cast, so a missing
            // or wrongly typed value becomes null.
            val originPlugin = if (Build.VERSION.SDK_INT >= 33) data.getSerializable(
                KEY_ORIGIN_THEME_PLUGIN,
                Theme.UserThemePlugin::class.java
            ) else data.getSerializable(KEY_ORIGIN_THEME_PLUGIN) as? Theme.UserThemePlugin
            val newPlugin = if (Build.VERSION.SDK_INT >= 33) data.getSerializable(
                KEY_NEW_THEME_PLUGIN,
                Theme.UserThemePlugin::class.java
            ) else data.getSerializable(KEY_NEW_THEME_PLUGIN) as? Theme.UserThemePlugin
            if (originPlugin != null && newPlugin != null) {
                // Launched in lifecycleScope, so the work is cancelled if the fragment is
                // destroyed first.
                lifecycleScope.launch {
                    viewModel.addThemePlugin(
                        resources.configuration.orientation,
                        originPlugin, newPlugin,
                    )
                }
            }
        }
    }
}
