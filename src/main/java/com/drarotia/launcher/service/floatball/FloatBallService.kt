/*
 * Keeps one app-wide floating ball overlay window. It shows the window after the
 * draw-over-other-apps permission check, places it from a stored "x,y" position string, themes its
 * icon and background, and removes it again. The on/off choice is persisted and published through
 * uiShowLiveData, and setUiShow leads to either showGlobalFloatBall or cancelGlobalFloatBall. All
 * window work runs in coroutines on CommonScope.mainScope(). These coroutines share easyWindow and
 * showing: showGlobalFloatBall creates and fills the window, updateIcon and updateBackground act
 * only while it exists, and cancelGlobalFloatBall clears both fields so the next show starts from
 * scratch.
 */
package com.drarotia.launcher.service.floatball

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.getScreenHeightPx
import com.drarotia.launcher.base.extensions.getScreenWidthPx
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.WindowUtil
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.main.isLauncherBusy
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.service.floatball.lib.EasyWindow
import com.drarotia.launcher.service.floatball.lib.draggable.SpringDraggable
import com.drarotia.launcher.service.floatball.view.FloatBallView
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.themes.shadow.storage.isPluginTheme
import kotlinx.coroutines.launch

/**
 * A single shared instance is reached through the companion, so the window, the flags and the
 * LiveData below are global to the process.
 */
class FloatBallService {
    /**
     * Null before the first show and again after every cancel. Methods that touch views check it
     * for null and do nothing when it is null.
     */
    private var easyWindow: EasyWindow<*>? = null
    /**
     * Set inside the show coroutine and cleared inside the cancel coroutine. It keeps repeated
     * show calls from building a second window.
     */
    private var showing = false
    /**
     * Makes sure the theme listener is registered at most once per instance, even though the ball
     * can be shown and cancelled many times.
     */
    private var themeListenerAdded = false
    /**
     * Holds the user's show/hide choice. It is not loaded from the stored preference here, so it
     * stays unset until setUiShow is called.
     */
    val uiShowLiveData = MutableLiveData<Boolean>()
    val uiShowData: LiveData<Boolean> = uiShowLiveData

    /**
     * Exposed both as stateData and as positionLockedData, which return this same object, so a
     * write through either one reaches observers of both.
     */
    val stateLiveData = MutableLiveData<Boolean>()
    val stateData: LiveData<Boolean> = stateLiveData
    /** The float ball's position lock, the same LiveData as [stateLiveData]. */
    val positionLockedData: MutableLiveData<Boolean> get() = stateLiveData

    companion object {
        /**
         * Created lazily on first access and then reused for the life of the process.
         */
        private val instanceHolder: FloatBallService by lazy { FloatBallService() }

        fun getInstance(): FloatBallService = instanceHolder

        /**
         * The JvmName gives Java callers the getter instanceOf(), and it returns the same object
         * as getInstance().
         */
        @get:JvmName("instanceOf")
        val instance: FloatBallService get() = getInstance()
    }

    /**
     * isCheck decides whether a missing overlay permission is requested from the user (true) or
     * the show is silently skipped (false).
     */
    fun checkPermissionBeforeShow(isCheck: Boolean) {
        // Before Android 6.0 the overlay permission is not checked at runtime, so the ball is
        // shown straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {                 // 6.0 以下
            showGlobalFloatBall()
        } else {
            if (PermissionUtils.isGrantedDrawOverlays()) {         // 大于6.0，需要检查权限
                showGlobalFloatBall()
            } else if (isCheck) {
                // The ball appears only if the user grants the permission in this request. A
                // denial leaves it hidden and the stored choice unchanged.
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        showGlobalFloatBall()
                    }

                    override fun onDenied() {
                    }
                })
            }
        }
    }

    /**
     * The choice is saved before anything else, so it survives a restart whether or not the show
     * later succeeds.
     */
    fun setUiShow(isShow: Boolean) {
        SPUtils.getInstance().put("key_float_ball_ui_show", isShow)
        uiShowLiveData.value = isShow
        if (isShow) {
            checkPermissionBeforeShow(true)
        } else {
            cancelGlobalFloatBall()
        }
    }

    /**
     * Returns true while the LiveData has never been set, so "shown" is the default.
     */
    fun isUiShow(): Boolean {
        return uiShowLiveData.value ?: true
    }

    /**
     * Animates the ball to the screen edge nearest its stored x, at its stored y. The y is not
     * clamped here, unlike in restoreLastPosition.
     */
    fun restoreHorizontalPosition() {
        val strPosition = SPUtils.getInstance().getString("LAST_POSITION", "")
        if (strPosition.isNotEmpty()) {
            // The stored value must be "x,y" with integer parts. A value without a comma, or with
            // non-numeric parts, throws instead of being skipped.
            val array = strPosition.split(",")
            val x = array[0].toInt()
            val y = array[1].toInt()

            val draggable = easyWindow?.draggable
            if (draggable is SpringDraggable) {
                val screenW = ScreenUtils.getScreenWidth()
                // 52 dp converted to pixels is the ball's inset from the right edge. With a width
                // of 1080 px and density 3 this is 156, so a stored x of 700 (at or past 540)
                // targets 924, and an x of 300 targets 0.
                val margin = ServiceShortcuts.dpToPx(App.Companion, 52)
                draggable.animateTo(
                    x.toFloat(),
                    if (x >= screenW / 2) (screenW - margin).toFloat() else 0f,
                    y.toFloat()
                )
            }
        }
    }

    /**
     * Unlike restoreHorizontalPosition, this keeps the stored x as both arguments and only brings
     * y back inside the visible area.
     */
    fun restoreLastPosition() {
        val strPosition = SPUtils.getInstance().getString("LAST_POSITION", "")
        if (strPosition.isNotEmpty()) {
            val array = strPosition.split(",")
            val x = array[0].toInt()
            val y = array[1].toInt()

            val draggable = easyWindow?.draggable
            if (draggable is SpringDraggable) {
                draggable.animateTo(x.toFloat(), x.toFloat(), clampYToVisibleArea(y).toFloat())
            }
        }
    }

    /**
     * Does nothing while a full-screen or navigation-hidden window is flagged. In that case the
     * showing flag is not touched.
     */
    fun showGlobalFloatBall() {
        if (WindowUtil.fullScreenWindow || WindowUtil.navigationHiddenWindow) return
        CommonScope.mainScope().launch {
            // The flag is checked and set inside the main-scope coroutine, so two quick calls
            // cannot both pass it.
            if (showing) {
                return@launch
            } else {
                showing = true
            }

            if (easyWindow == null) {
                easyWindow = EasyWindow<EasyWindow<*>>(App.getInstance())
            }

            val positionStr = SPUtils.getInstance().getString("LAST_POSITION", "")
            // Default y when no position is stored: screen height minus 172 dp. On a 2400 px
            // screen at density 3 that is 2400 - 516 = 1884.
            var yPosition = getScreenHeightPx(App.getInstance()) - dpToPx(App.getInstance(), 172)
            var gravity = Gravity.START
            if (positionStr.isNotEmpty()) {
                val array = positionStr.split(",")
                val xPosition = array[0].toInt()
                yPosition = array[1].toInt()
                // Only the side is restored, not the exact x. Gravity END pins the ball to the
                // right edge when the stored x is at or past half the screen width.
                if (xPosition >= getScreenWidthPx(App.getInstance()) / 2) {
                    gravity = Gravity.END
                }
            }

            val window = easyWindow!!
            window.setContentView(FloatBallView(App.getInstance().applicationContext))
            window.setGravity(gravity or Gravity.TOP)
            window.tag = "FloatBallService"
            // The y offset is clamped because a stored value may have been saved under a different
            // status-bar setting.
            window.setYOffset(clampYToVisibleArea(yPosition))
            window.setDraggable(SpringDraggable(0))
            window.show()
            // Icon and background are applied after show() because both read the view from
            // easyWindow.layout and skip their work while easyWindow is null.
            updateIcon(true)
            updateBackground()

            // The listener outlives each window. After a cancel it still calls updateBackground,
            // which returns without action while easyWindow is null.
            if (!themeListenerAdded) {
                themeListenerAdded = true
                ThemeService.getInstance().listeners.add(object : ThemeService.OnThemeApplyListener {
                    override fun onThemeApplied() {
                        updateBackground()
                    }
                })
            }
        }
    }

    /**
     * @return 返回当前应该所处的Y位置
     */
    private fun clampYToVisibleArea(y: Int): Int {
        // The status-bar height is only subtracted when the full-screen status switch is on and a
        // window exists. Example: with a screen of 2400 px and a status bar of 80 px, y = 50
        // becomes 80 and y = 2500 becomes 2320.
        val topLimit = if (UISwitch.fullScreenStatusSwitch && easyWindow != null) {
            val resourceId = easyWindow!!.app.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = easyWindow!!.app.resources.getDimensionPixelSize(resourceId)
            statusBarHeight
        } else {
            0
        }
        if (y < topLimit) return topLimit

        // With the switch on but no window yet, the status-bar height counts as 0, so the bottom
        // limit is the full screen height.
        val bottomLimit = if (UISwitch.fullScreenStatusSwitch) {
            val screenHeight = ScreenUtils.getScreenHeight()
            val statusBarHeight = if (easyWindow != null) {
                val resourceId = easyWindow!!.app.resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight = easyWindow!!.app.resources.getDimensionPixelSize(resourceId)
                statusBarHeight
            } else {
                0
            }
            screenHeight - statusBarHeight
        } else {
            ScreenUtils.getScreenHeight()
        }
        if (y > bottomLimit) return bottomLimit

        return y
    }

    /**
     * Picks the night or day background drawable from the current theme mode. Without a window it
     * does nothing.
     */
    private fun updateBackground() {
        CommonScope.mainScope().launch {
            if (easyWindow != null) {
                val floatBallViewContainer = easyWindow!!.layout.getChildAt(0)
                val bgLl = floatBallViewContainer.findViewById<LinearLayout>(R.id.float_ball_bg)
                if (ThemeService.getInstance().isNightMode()) {
                    bgLl.background =
                        easyWindow!!.app.getDrawable(R.drawable.shape_float_ball_bg_night)
                } else {
                    bgLl.background =
                        easyWindow!!.app.getDrawable(R.drawable.shape_float_ball_bg)
                }
            }
        }
    }

    /**
     * The visible image is chosen in order: a plugin theme, then a bound light app, then a
     * PlusOneX theme, then a per-orientation icon file from the skin. Any step that finds nothing
     * falls back to the built-in ball drawable.
     */
    fun updateIcon(isForeground: Boolean) {
        CommonScope.mainScope().launch {
            if (easyWindow != null) {
                val floatBallViewContainer = easyWindow!!.layout.getChildAt(0)
                val ballIcon = floatBallViewContainer.findViewById<ImageView>(R.id.icon)
                val lightAppIcon = easyWindow!!.layout.getChildAt(0).findViewById<ImageView>(R.id.light_app)

                // Plugin themes always show the built-in ball and hide the light-app image,
                // whatever isForeground is.
                if (HomeThemeService.getInstance().getCurTheme().isPluginTheme()) {
                    ballIcon.load(R.drawable.ic_float_ball)
                    ballIcon.visibility = View.VISIBLE
                    lightAppIcon.visibility = View.GONE
                    return@launch
                }

                val themeBean = SkinService.getInstance().themeBean
                // The light-app branch is taken only when isForeground and isLauncherBusy are both
                // true.
                if ((isForeground && isLauncherBusy) || (PlusOneXThemeHelper.hasCurrentTheme() && isForeground && isLauncherBusy)) {
                    // When a light app is bound, its icon replaces the ball image.
                    val bindLightApp = LightAppContainerActivity.curLightApp.value

                    if (bindLightApp != null) {
                        lightAppIcon.load(bindLightApp.icon)
                        ballIcon.visibility = View.GONE
                        lightAppIcon.visibility = View.VISIBLE
                    } else {
                        if (PlusOneXThemeHelper.hasCurrentTheme()) {
                            ballIcon.load(R.drawable.ic_float_ball)
                            ballIcon.visibility = View.VISIBLE
                            lightAppIcon.visibility = View.GONE
                            return@launch
                        }

                        when (themeBean) {
                            is Theme1Bean -> {
                                val iconPath =
                                    when (ScreenUtils.isLandscape()) {
                                        true -> themeBean.landBean?.floatBall
                                        false -> themeBean.portBean?.floatBall
                                    }
                                // The skin's floatBall path is used only when it points to an
                                // existing file. A null path or a missing file gives the built-in
                                // drawable.
                                if (FileUtils.isFile(iconPath)) {
                                    ballIcon.load(iconPath)
                                } else {
                                    ballIcon.load(R.drawable.ic_float_ball)
                                }
                            }

                            is Theme2Bean -> {
                                val iconPath =
                                    when (ScreenUtils.isLandscape()) {
                                        true -> themeBean.landBean?.floatBall
                                        else -> themeBean.portBean?.floatBall
                                    }
                                if (FileUtils.isFile(iconPath)) {
                                    ballIcon.load(iconPath)
                                } else {
                                    ballIcon.load(R.drawable.ic_float_ball)
                                }
                            }

                            else -> {
                                ballIcon.load(R.drawable.ic_float_ball)
                            }
                        }

                        ballIcon.visibility = View.VISIBLE
                        lightAppIcon.visibility = View.GONE
                    }
                } else {
                    if (PlusOneXThemeHelper.hasCurrentTheme()) {
                        ballIcon.load(R.drawable.ic_float_ball)
                        ballIcon.visibility = View.VISIBLE
                        lightAppIcon.visibility = View.GONE
                        return@launch
                    }

                    // When themeBean is null nothing is loaded, so the ball keeps its previous
                    // image and is only made visible.
                    themeBean?.let {
                        when (it) {
                            is Theme1Bean -> {
                                val iconPath =
                                    when (ScreenUtils.isLandscape()) {
                                        true -> it.landBean?.floatBall
                                        false -> it.portBean?.floatBall
                                    }
                                if (FileUtils.isFile(iconPath)) {
                                    ballIcon.load(iconPath)
                                } else {
                                    ballIcon.load(R.drawable.ic_float_ball)
                                }
                            }

                            is Theme2Bean -> {
                                val iconPath =
                                    when (ScreenUtils.isLandscape()) {
                                        true -> it.landBean?.floatBall
                                        else -> it.portBean?.floatBall
                                    }
                                if (FileUtils.isFile(iconPath)) {
                                    ballIcon.load(iconPath)
                                } else {
                                    ballIcon.load(R.drawable.ic_float_ball)
                                }
                            }

                            else -> {
                                ballIcon.load(R.drawable.ic_float_ball)
                            }
                        }
                    }

                    ballIcon.visibility = View.VISIBLE
                    lightAppIcon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Dismisses by the same tag set in showGlobalFloatBall. Nulling the window and resetting
     * showing lets the next show build a fresh window.
     */
    fun cancelGlobalFloatBall() {
        CommonScope.mainScope().launch {
            EasyWindow.dismissByTag("FloatBallService")
            easyWindow = null
            showing = false
        }
    }

    /**
     * Does nothing unless the ball is both chosen and currently shown.
     */
    fun refreshGlobalFloatBall() {
        if (uiShowData.value == true) {
            if (showing) {
                cancelGlobalFloatBall()
                // This only re-shows if the cancel coroutine has reset showing before the new show
                // coroutine checks it. Otherwise the flag is still true and the show returns
                // early.
                setUiShow(true)
            }
        }
    }
}
