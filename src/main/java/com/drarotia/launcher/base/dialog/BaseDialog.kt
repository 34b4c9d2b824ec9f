/*
 * Dialog base that applies the shared window style on creation and guards show() against dead
 * activities, showing only while the window is briefly not focusable and logging any show failure.
 */
package com.drarotia.launcher.base.dialog

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.drarotia.launcher.base.extensions.applyWindowStyle
import com.drarotia.launcher.base.extensions.runUnfocusable
import io.sentry.android.core.SentryLogcatAdapter

open class BaseDialog(context: Context) : AppCompatDialog(context) {
    init {
        applyWindowStyle()
    }

    override fun show() {
        val activity = context
        // Only an Activity context is checked; other contexts go straight on to show.
        if (activity is Activity && (activity.isFinishing || activity.isDestroyed)) {
            return
        }
        // Repeated calls while already showing do nothing.
        if (!isShowing) {
            runUnfocusable {
                try {
                    super.show()
                } catch (e: WindowManager.BadTokenException) {
                    SentryLogcatAdapter.e("BaseDialog", "弹窗显示失败（：Activity 已失效", e)
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("BaseDialog", "弹窗显示失败：${e.message}", e)
                }
            }
        }
    }
}
