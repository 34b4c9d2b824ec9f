/*
 * Manages the single overlay window that hosts FloatAmapCorner. A lazily created instance sets up
 * the WindowManager and layout params once: an overlay type chosen by API level, a non-focusable
 * window, and gravity anchored at top-left so x and y are offsets from that corner. placeWindow
 * adds the view on its first successful call and afterwards only moves and resizes it.
 */
package com.drarotia.launcher.service.plugin.builtin.floatamap

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import com.drarotia.launcher.App

class FloatAmapCornerWindow {
    var view: FloatAmapCorner? = null
    /**
     * Both lateinit fields are filled by the lazy initializer below before instance.value returns,
     * so placeWindow always sees them set.
     */
    lateinit var mWindowParams: WindowManager.LayoutParams
    lateinit var mWindowManager: WindowManager

    companion object {
        val instance = lazy {
            FloatAmapCornerWindow().apply {
                val context = App.instance
                mWindowParams = LayoutParams()
                mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // From Android O overlays must use TYPE_APPLICATION_OVERLAY; earlier versions use
                // TYPE_PHONE.
                mWindowParams.type = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    LayoutParams.TYPE_PHONE
                })
                mWindowParams.format = PixelFormat.RGBA_8888
                // FLAG_NOT_FOCUSABLE leaves key input to the windows behind; FLAG_LAYOUT_IN_SCREEN
                // places the window relative to the whole screen.
                mWindowParams.flags = (LayoutParams.FLAG_NOT_FOCUSABLE
                        or LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                mWindowParams.gravity = Gravity.START or Gravity.TOP
                mWindowParams.width = LayoutParams.WRAP_CONTENT
                mWindowParams.height = LayoutParams.WRAP_CONTENT
            }
        }

        fun placeWindow(x: Int, y: Int, width: Int, height: Int) {
            instance.value.apply {
                // Any exception from addView or updateViewLayout is caught and discarded, so the
                // call returns quietly.
                kotlin.runCatching {
                    mWindowParams.x = x
                    mWindowParams.y = y
                    mWindowParams.width = width
                    mWindowParams.height = height
                    // 首次添加浮窗，之后只更新位置和大小
                    if (view == null) {
                        view = FloatAmapCorner(App.instance)
                        mWindowManager.addView(view, mWindowParams)
                    } else {
                        mWindowManager.updateViewLayout(view, mWindowParams)
                    }
                }
            }
        }
    }
}
