/*
 * Manages one draggable overlay window that hosts a single plugin view chosen by a type string.
 * The companion's show checks fullscreen state and overlay permission, then showView replaces any
 * attached view with a new one placed at the stored x, y, width and height. initPosition fills
 * those fields, using the saved spot when one exists, and the touch handling moves the window and
 * saves its new x,y when a drag ends. After each show, the global float ball is cancelled and
 * shown again only if its UI is visible.
 */
package com.drarotia.launcher.service.floatlyric

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.WindowUtil
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.home.HomeThemeService

class FloatLyricWindow : View.OnTouchListener {
    /**
     * Shared by showView and dragging, so a drag changes the same params the next show reuses.
     * With START or TOP gravity, x and y are offsets from the top-left corner, and
     * FLAG_NOT_FOCUSABLE keeps key input with the window underneath.
     */
    private val layoutParams by lazy {
        WindowManager.LayoutParams().apply {
            // TYPE_APPLICATION_OVERLAY is required from Android O onward. Older releases use
            // TYPE_SYSTEM_ALERT.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            format = PixelFormat.RGBA_8888
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            gravity = Gravity.START or Gravity.TOP
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }
    private val windowManager by lazy { App.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    /**
     * The currently attached plugin view, or null when none has been added.
     */
    private var layout: ConstraintLayout? = null

    companion object {
        @get:JvmName("instanceValue")
        private val instance: FloatLyricWindow by lazy { FloatLyricWindow() }
        fun getInstance(): FloatLyricWindow {
            return instance
        }

        /**
         * Only removes the view. Nothing is shown again until show is called.
         */
        fun refreshFloatLyric() {
            getInstance().removeView()
        }

        fun show(context: FragmentActivity, type: String) {
            //全屏状态不显示悬浮窗避免影响体验
            if (!WindowUtil.fullScreenWindow && !WindowUtil.navigationHiddenWindow) {
                // From M onward, overlay permission is granted at runtime, so it is checked here.
                // Earlier releases show the view without a check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionUtils.isGrantedDrawOverlays()) {
                        showView(context, type)
                    }
                } else {
                    showView(context, type)
                }
            }
        }

        //悬浮窗停靠位置存储key，跟随主题样式和横竖屏模式区分
        fun getLocationKey(): String {
            // For example, a theme named Dark in portrait gives
            // key_float_music_plugin_location_Dark_port, so each theme and orientation keeps its
            // own saved position.
            return "key_float_music_plugin_location_${HomeThemeService.getHomeThemeName()}_${if (ScreenUtils.isLandscape()) "land" else "port"}"
        }

        private fun showView(context: Context, type: String) {
            val window = getInstance()
            // Copies the position and size last set by initPosition or by a finished drag.
            window.layoutParams.also {
                it.x = window.x
                it.y = window.y
                it.width = window.width
                it.height = window.height
            }
            // Removes the previous plugin first so that only one view is ever attached through
            // this path. Otherwise addView would stack a second window.
            window.layout?.let {
                window.windowManager.removeView(it)
                window.layout = null
            }
            // Any unrecognised type falls back to FloatPluginMusic, the same as
            // "type_float_music".
            window.layout = when (type) {
                "type_float_music1" -> {
                    FloatPluginLyric(context)
                }
                "type_float_port_music" -> {
                    FloatPluginPortMusic(context)
                }
                "type_float_news" -> {
                    FloatPluginNews(context)
                }
                "type_float_music" -> {
                    FloatPluginMusic(context)
                }
                else -> {
                    FloatPluginMusic(context)
                }
            }.apply {
                // This single instance listens for every plugin, so drag state carries over
                // between plugins.
                setOnTouchListener(window)
                window.windowManager.addView(this, window.layoutParams)
            }
            FloatBallService.getInstance().cancelGlobalFloatBall()
            if (FloatBallService.getInstance().isUiShow()) {
                FloatBallService.getInstance().showGlobalFloatBall()
            }
        }
    }

    /**
     * offsetX/offsetY are the touch point inside the view at ACTION_DOWN. downRaw is the screen
     * position at the same moment, and rawX/rawY is the last screen position seen on a move.
     */
    private var offsetX: Float = 0f
    private var offsetY: Float = 0f
    private var downRawX: Float = 0f
    private var downRawY: Float = 0f
    private var rawX: Float = 0f
    private var rawY: Float = 0f
    private var x: Int = 0
    private var y: Int = 0
    private var width: Int = 0
    private var height: Int = 0
    /**
     * True only if the latest move event actually shifted the window.
     */
    private var moved = false

    fun show(context: FragmentActivity, type: String) {
        Companion.show(context, type)
    }

    // Takes the plugin window off the screen until the next show.
    fun refreshFloatLyric() {
        removeView()
    }

    fun removeView() {
        layout?.let {
            // Removes the view only while it is attached. A detached view stays referenced in
            // layout.
            if (it.parent != null) {
                windowManager.removeView(it)
                layout = null
            }
        }
    }

    /**
     * The caller's values are the defaults, and a saved "x,y" for the current key replaces x and
     * y. For example, "120,340" gives x=120 and y=340. Width and height are never loaded from
     * storage.
     */
    fun initPosition(x: Int, y: Int, width: Int, height: Int) {
        this.x = x
        this.y = y
        this.width = width
        this.height = height
        val key = getLocationKey()
        val location = SPUtils.getInstance().getString(key)
        if (!location.isNullOrBlank()) {
            val positions = location.split(',')
            this.x = positions[0].toInt()
            this.y = positions[1].toInt()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event matches no branch and goes straight to the return.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                offsetX = event.x
                offsetY = event.y
                downRawX = event.rawX
                downRawY = event.rawY
                rawX = event.rawX
                rawY = event.rawY
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                //OnClick时的ACTION_DOWN和ACTION_MOVE存在X和Y相等的情况且先于ACTION_MOVE回调
                if (event.rawX != rawX || event.rawY != rawY) {
                    rawX = event.rawX
                    rawY = event.rawY
                    LogUtils.i("mInScreenX=$rawX,mInViewX=$offsetX,mInScreenY=$rawY,mInViewY=$offsetY")
                    //悬浮窗跟随手指移动
                    val x = (rawX - offsetX).toInt()
                    val y = (rawY - offsetY).toInt()
                    if (layoutParams.x != x || layoutParams.y != y) {
                        layoutParams.x = x
                        layoutParams.y = y
                        layout?.let {
                            windowManager.updateViewLayout(it, layoutParams)
                        }
                        moved = true
                    } else {
                        moved = false
                    }
                } else {
                    moved = false
                }
            }
            MotionEvent.ACTION_UP -> {
                //拖拽结束，保存停靠位置
                if (downRawX != rawX || downRawY != rawY) {
                    val x = (rawX - offsetX).toInt()
                    val y = (rawY - offsetY).toInt()
                    val position = "$x,$y"
                    this.x = x
                    this.y = y
                    val key = getLocationKey()
                    SPUtils.getInstance().put(key, position)
                }
            }
        }
        //歌词插件仅在拖动时消费touch事件，其他插件始终消费
        return if (layout is FloatPluginLyric) {
            // Returning false lets the lyric view handle its own clicks whenever the last move did
            // not drag the window.
            moved
        } else {
            true
        }
    }
}
