/*
 * Displays the lock screen as a full-screen Dialog that any key press or touch dismisses. The
 * companion holds one window at a time, and show reuses it. onCreate picks the content layout and
 * background from the stored theme key, and show then feeds that layout the current HuangLi data.
 * While the window has focus the float ball is hidden, and it is restored when focus is lost or
 * the window is dismissed.
 */
package com.drarotia.launcher.main.lockscreen

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventHandleLockScreen
import com.drarotia.launcher.base.extensions.runUnfocusable
import com.drarotia.launcher.base.tools.WindowUtil
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.system.SystemService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class LockScreenWindow(context: Context) : Dialog(context) {

    /**
     * A single window is kept in the companion, so show reuses it until it is dismissed or
     * dismissCurrent clears it.
     */
    companion object {
        var instance: LockScreenWindow?
            get() = _instance
            set(value) {
                _instance = value
            }
        private var _instance: LockScreenWindow? = null

        /**
         * Replaces the held window without dismissing the previous one and without a dismiss
         * callback, so a later show reuses this instance and ignores its callback argument.
         */
        fun create(ctx: Context) {
            _instance = null
            _instance = LockScreenWindow(ctx)
        }

        /**
         * Only a showing window is dismissed, but the slot is cleared in every case.
         */
        fun dismissCurrent() {
            if (instance?.isShowing == true) {
                instance?.dismiss()
            }
            _instance = null
        }

        /**
         * The callback is attached only when a new window is built here, and both the dismiss and
         * cancel listeners forward to it. The navigation flag set afterwards is reset in dismiss.
         */
        fun show(ctx: Context, dismissCallback: (() -> Unit)? = null) {
            if (instance == null) {
                _instance = LockScreenWindow(ctx).apply {
                    setOnDismissListener {
                        dismissCallback?.invoke()
                    }
                    setOnCancelListener {
                        dismissCallback?.invoke()
                    }
                }
            }

            instance?.show()
            WindowUtil.navigationHiddenWindow = true
        }
    }

    /**
     * Read once at construction, so a changed preference applies only to the next new window.
     */
    private val currentTheme: String = SPUtils.getInstance().getString("keyCurrentLockScreen")

    lateinit var contentLayout: BaseLockScreenLayout
    private var floatBallShown = false

    init {
        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**
     * Exceptions from the base dismiss are swallowed so the flag reset, slot clearing and float
     * ball restore still run. The identity check keeps an older window's dismiss from clearing a
     * newer instance.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (ignore: Throwable) {

        }
        WindowUtil.navigationHiddenWindow = false
        if (_instance === this) {
            _instance = null
        }
        if (floatBallShown) {
            FloatBallService.getInstance().checkPermissionBeforeShow(false)
        }
    }

    /**
     * Every key event closes the window and posts EventHandleLockScreen before the base dispatch,
     * so any key unlocks.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        dismiss()
        EventBus.getDefault().post(EventHandleLockScreen())
        return super.dispatchKeyEvent(event)
    }

    /**
     * Any touch, including the first, dismisses the window and posts the same event before normal
     * dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        dismiss()
        EventBus.getDefault().post(EventHandleLockScreen())
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses cannot cancel the window, though dispatchKeyEvent still dismisses it on any
        // key.
        setCancelable(false)
        // Only these two keys select their own layouts, and any other stored value falls back to
        // LockScreenLayout. The keys match those produced by buildLockScreenItems.
        contentLayout = when (currentTheme) {
            "themeLockScreen2" -> Theme2LockScreenLayout(context, null)
            "themeLockScreen3" -> EmptyLockScreenLayout(context)
            else -> LockScreenLayout(context, null)
        }.apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        setContentView(contentLayout)

        window?.apply {
            val backgroundDrawable: Drawable? = when (currentTheme) {
                "themeLockScreen2" -> AppCompatResources.getDrawable(context, R.drawable.bg_theme2_lock_screen)
                "themeLockScreen3" -> when {
                    // The third theme uses plain black while a PlusOneX theme is active, and its
                    // own drawable otherwise.
                    PlusOneXThemeHelper.hasCurrentTheme() -> ColorDrawable(context.resources.getColor(Colors.colorBlack01))
                    else -> AppCompatResources.getDrawable(context, R.drawable.bg_theme3_lock_screen)
                }
                else -> ColorDrawable(context.resources.getColor(Colors.colorBlack01))
            }
            setBackgroundDrawable(backgroundDrawable)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Gaining focus records whether the float ball was visible and hides it; losing focus
        // shows it again only if it had been visible.
        if (hasFocus) {
            floatBallShown = FloatBallService.getInstance().isUiShow()
            if (floatBallShown) {
                FloatBallService.getInstance().cancelGlobalFloatBall()
            }
        } else if (floatBallShown) {
            FloatBallService.getInstance().checkPermissionBeforeShow(false)
        }
    }

    override fun show() {
        // Any exception from showing is swallowed, and the data update below runs either way.
        try {
            runUnfocusable {
                super.show()
            }
        } catch (ignore: Throwable) {

        }

        val huangLi = SystemService.getInstance().calendarService.chineseEvent.value?.huangLi
        // With no cached HuangLi, a refresh is requested and the layout is updated once, 300 ms
        // later, with whatever value is present then, which may still be null.
        if (huangLi == null) {
            SystemService.getInstance().calendarService.refresh()
            // Wait briefly for the requested calendar data before updating the layout
            MainScope().launch {
                delay(300L)
                contentLayout.updateData(SystemService.getInstance().calendarService.chineseEvent.value?.huangLi)
            }
        } else {
            contentLayout.updateData(SystemService.getInstance().calendarService.chineseEvent.value?.huangLi)
        }
    }
}

/**
 * Maps each use record with id 1, 2 or 3 to a LockScreenItem carrying its use count, theme key,
 * preview drawable and title. Other ids are skipped, input order is kept, and repeated ids give
 * repeated items.
 */
fun buildLockScreenItems(context: Context, useTimes: List<Theme.LockScreenUse>): ArrayList<LockScreenItem> {
    val result = arrayListOf<LockScreenItem>()
    useTimes.forEach {
        when (it.id) {
            1 -> result.add(
                LockScreenItem(
                    it.id,
                    it.useCount,
                    "themeLockScreen1",
                    R.drawable.ic_theme1_lock_screen,
                    context.getString(R.string.theme_clock_calendar)
                )
            )
            2 -> result.add(
                LockScreenItem(
                    it.id,
                    it.useCount,
                    "themeLockScreen2",
                    R.drawable.ic_theme2_lock_screen,
                    context.getString(R.string.theme_space_alien)
                )
            )
            3 -> result.add(
                LockScreenItem(
                    it.id,
                    it.useCount,
                    "themeLockScreen3",
                    R.drawable.wallpaper_default_bg,
                    context.getString(R.string.theme_lockscreen_wallpaper)
                )
            )
        }
    }
    return result
}
