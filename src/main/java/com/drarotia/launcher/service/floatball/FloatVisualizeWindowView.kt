/*
 * Shows and hides a single app-wide floating window that hosts a WindowVisualizeView at the bottom
 * of the screen. Both calls run in a coroutine on CommonScope. isShowing lets only one show
 * proceed until cancel resets it, and the window's tag links show to the tag-based dismissal. A
 * theme listener is registered on show and removed on cancel.
 */
package com.drarotia.launcher.service.floatball

import android.view.Gravity
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.extensions.getScreenHeight
import com.drarotia.launcher.base.extensions.refreshScreenMetrics
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.home.visualize.WindowVisualizeView
import com.drarotia.launcher.service.floatball.lib.EasyWindow
import com.drarotia.launcher.service.theme.ThemeService
import kotlinx.coroutines.launch

class FloatVisualizeWindowView {
    private var window: EasyWindow<*>? = null

    //当前是否存在
    private var isShowing = false

    // 主题应用监听（当前无处理）
    private val themeApplyListener = object : ThemeService.OnThemeApplyListener {
        override fun onThemeApply() {
        }
    }

    companion object {
        val instance: FloatVisualizeWindowView by lazy { FloatVisualizeWindowView() }
    }

    //显示
    public fun showGlobalFloatBall(context: MainActivity) {

        CommonScope.scope().launch {

            if (isShowing) return@launch
            else isShowing = true
            // The EasyWindow is built once on App.instance and reused; each show gives it a new
            // WindowVisualizeView built from the activity.
            if (window == null) window = EasyWindow(App.instance)

            SPUtils.getInstance().getString("MOVE_LAST_POSITION", "")

            val defaultY: Int = getScreenHeight(App.instance)
            refreshScreenMetrics(App.instance)

            val easyWindow = window!!
            easyWindow.setContentView(WindowVisualizeView(context))
            easyWindow.setGravity(Gravity.BOTTOM)
            easyWindow.params.x = 0
            easyWindow.tag = FloatVisualizeWindowView::class.java.simpleName
            // The Y offset is the screen height read before the metrics refresh.
            easyWindow.setYOffset(defaultY)
            easyWindow.show()

            // 注册主题应用监听（当前无处理）
            ThemeService.instance.themeApplyListeners.add(themeApplyListener)

        }
    }

    //关闭可视化
    fun cancelGlobalFloatBall() {
        CommonScope.scope().launch {
            EasyWindow.dismissByTag(FloatVisualizeWindowView::class.java.simpleName)
            ThemeService.instance.themeApplyListeners.remove(themeApplyListener)
            // Cleared only after dismissal, so a later show can run again.
            isShowing = false
        }
    }


}
