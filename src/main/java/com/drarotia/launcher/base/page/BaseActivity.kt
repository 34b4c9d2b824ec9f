/*
 * Shared activity base that sets the window bar or full-screen style before super.onCreate, can
 * force a saved screen orientation, mounts the content view, runs the subclass initViews, and then
 * loads the UISwitch full-screen flags from SPUtils settings. The content view is inflated from
 * getLayoutId unless that returns -1, in which case createContentView supplies it.
 * OrientationRunnable links the steps: it is posted to the decor view to change orientation in
 * onCreate, and to reapply applyWindowStyle after focus returns. Most lifecycle overrides wrap
 * their super call in runCatching, so exceptions raised there are swallowed.
 */
package com.drarotia.launcher.base.page

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.extensions.updateAppearance
import com.drarotia.launcher.base.tools.UILight
import com.drarotia.launcher.base.tools.UISwitch
import me.jessyan.autosize.AutoSizeCompat

/**
 * [AppCompatActivity] 基类，负责窗口样式、全屏状态同步、屏幕方向等通用能力。
 *
 * 子类通过 [getLayoutId] 或 [createContentView] 提供内容视图，并在 [initViews] 中完成初始化；
 * 需要 ViewModel 的页面可继承 [BaseVMActivity]。
 */
abstract class BaseActivity : AppCompatActivity() {
    companion object {
        const val ZERO_CODE = 0
    }

    /**
     * Holds the view passed to setContentView. It is null until onCreate mounts it, and stays null
     * if createContentView returns null.
     */
    var rootView: View? = null
    /**
     * Nothing here assigns it, and applyBackgroundAlpha does nothing while it is null, so a
     * subclass must set it (for example in initViews) for the alpha to apply.
     */
    var backgroundView: ImageView? = null

    /**
     * 当 [getLayoutId] 返回 -1 时，子类可通过重写此方法提供自定义 View。
     */
    open fun createContentView(): View? = null

    /**
     * 子类在这里完成视图初始化，基类会在内容视图挂载完毕后调用。
     */
    abstract fun initViews()

    /**
     * 按 [UISwitch] 当前的模式应用窗口栏样式；在 onCreate 与窗口重新获得焦点后调用。
     */
    fun applyWindowStyle() {
        // The two paths are exclusive: either bar-visibility mode, or setting the full-screen flag
        // and then applying full-screen to the window.
        if (UISwitch.isBarVisibilityMode()) {
            UISwitch.applyBarVisibility(window)
        } else {
            UISwitch.setFullScreenFlag(window)
            UISwitch.applyWindowFullScreen(window)
        }
    }

    /**
     * -1 is the sentinel that makes onCreate call createContentView instead of inflating a layout.
     */
    open fun getLayoutId(): Int = -1

    /**
     * 按 [UILight] 给出的透明度更新背景图。
     */
    fun applyBackgroundAlpha() {
        backgroundView?.imageAlpha = UILight.getBrightnessAlpha(applicationContext)
        backgroundView?.updateAppearance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before setContentView, so the window flags are in place
        // before any content is attached.
        applyWindowStyle()
        super.onCreate(savedInstanceState)

        // 按保存的屏幕方向调整（U-tab-pro 主题除外）。
        val theme = SPUtils.getInstance().getString("key_cur_theme_name", "")
        // Stored value 1 means portrait and 2 means landscape; 2 maps to OrientationRunnable mode
        // 0. Any other value, including an absent key, leaves orientation alone. The change is
        // posted to the decor view rather than run inline, and is skipped when the screen already
        // matches.
        if (!theme.startsWith("U-tab-pro")) {
            when (SPUtils.getInstance().getInt("key_screen_orientation")) {
                1 ->
                    if (!ScreenUtils.isPortrait()) {
                        window.decorView.post(OrientationRunnable(this, 1))
                    }
                2 ->
                    if (!ScreenUtils.isLandscape()) {
                        window.decorView.post(OrientationRunnable(this, 0))
                    }
            }
        }

        // 仅在主线程上刷新 AutoSize 的全局密度。
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // runCatching keeps an AutoSize failure from aborting onCreate.
            runCatching {
                AutoSizeCompat.autoConvertDensityOfGlobal(resources)
            }
        }

        // 填充视图后挂载，统一调用子类初始化逻辑。
        rootView = if (getLayoutId() == -1) {
            createContentView()
        } else {
            layoutInflater.inflate(getLayoutId(), null, false)
        }
        // initViews runs after setContentView so findViewById works inside it.
        // applyBackgroundAlpha runs after initViews so it sees a backgroundView assigned there.
        setContentView(rootView)
        initViews()
        // 更新背景图透明度。
        applyBackgroundAlpha()

        // 从本地设置同步全屏开关。
        val targetFullScreen = UISwitch.fullScreen
        UISwitch.fullScreenStatusSwitch =
            SPUtils.getInstance().getBoolean("full_screen_status_switch", false)
        // switch_full_screen defaults to true. When it is stored as false, the nav bar switch is
        // forced to true and the stored full_screen_nav_bar_switch is ignored.
        if (!SPUtils.getInstance().getBoolean("switch_full_screen", true)) {
            UISwitch.fullScreenNavBarSwitch = true
        } else {
            UISwitch.fullScreenNavBarSwitch = SPUtils.getInstance().getBoolean("full_screen_nav_bar_switch", false)
        }

        // The lock-screen setting becomes UISwitch.fullScreen and is written back, so a missing
        // key is saved as false.
        val lockSwitchEnabled = SPUtils.getInstance().getBoolean("switch_lock_screen", false)
        UISwitch.fullScreen = lockSwitchEnabled
        SPUtils.getInstance().put("switch_lock_screen", lockSwitchEnabled)
    }

    override fun onDestroy() {
        runCatching { super.onDestroy() }
    }

    override fun onPause() {
        runCatching { super.onPause() }
    }

    override fun onResume() {
        // If super.onResume throws, FLAG_KEEP_SCREEN_ON is not added for this resume.
        runCatching {
            super.onResume()
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * 重新获得焦点时重新应用窗口样式；横竖屏发生变化时延迟 1 秒执行。
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            var delay = 0L
            // On the first focus gain, this only marks the status view as shown and uses no delay.
            // On later gains it compares the current landscape state with the one saved last time
            // in isNavigationViewShow. For example, if false was saved and the screen is now
            // landscape, the delay becomes 1000 ms.
            if (!UISwitch.isStatusViewShow) {
                UISwitch.isStatusViewShow = true
            } else {
                if (ScreenUtils.isLandscape() != UISwitch.isNavigationViewShow) {
                    delay = 1_000L
                }
            }
            UISwitch.isNavigationViewShow = ScreenUtils.isLandscape()
            // Mode 2 reaches the else branch of OrientationRunnable, which calls applyWindowStyle.
            window.decorView.postDelayed(OrientationRunnable(this, 2), delay)
        }
    }

    override fun onStop() {
        runCatching { super.onStop() }
    }
}
