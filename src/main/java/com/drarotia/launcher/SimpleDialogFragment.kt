package com.drarotia.launcher

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils

/**
 * Subclasses supply only the content view, height and dim. Dialog creation, view, start and show
 * are final.
 */
abstract class SimpleDialogFragment : DialogFragment() {

    companion object {
        /**
         * Shared by all dialogs in the process. Once a show() fails with a bad window token, later
         * dialogs skip setting an overlay window type.
         */
        @JvmField
        var overlayPermissionFailed = false
    }

    @JvmField
    val dimAmount = 0.6f

    @JvmField
    val windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * 创建 Dialog   请不要覆盖此方法
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            window?.apply {
                // Not focusable, so key and focus input keep going to the window underneath.
                setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawableResource(android.R.color.transparent)
                setDimAmount(getDimAmount())
                val initLayoutParams = attributes
                initLayoutParams.gravity = Gravity.CENTER
                attributes = initLayoutParams

                // From O upward the overlay type is set only with draw-overlay permission. Below O
                // the system overlay type is used when that permission is granted.
                if (!overlayPermissionFailed) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        LogUtils.d("isGrantedDrawOverlays ${PermissionUtils.isGrantedDrawOverlays()}")
                        if (PermissionUtils.isGrantedDrawOverlays()) {
                            setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                        } else {
                            // Leaves only the window block. The dialog is still returned as a
                            // plain application window.
                            return@apply
                        }

                    } else if (PermissionUtils.isGrantedDrawOverlays()) {
                        setType(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY)
                    }
                }
            }
        }
    }

    /**
     * 创建 DialogFragment 的根布局， 请不要覆盖此方法
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createContentView()
    }

    abstract fun createContentView(): FrameLayout

    final override fun onStart() {
        super.onStart()
        // Reapplied after start so getWindowHeight() replaces the WRAP_CONTENT height set at
        // creation.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            getWindowHeight()
        )
    }

    /**
     * dialog 背景透明度
     */
    open fun getDimAmount(): Float {
        return dimAmount
    }

    /**
     * Window 高度
     */
    open fun getWindowHeight(): Int {
        return windowHeight
    }

    /**
     * Any failure while showing is logged; a bad window token turns off overlay types for every
     * later dialog.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Throwable) {
            LogUtils.e(e)
            if (e is WindowManager.BadTokenException) {
                overlayPermissionFailed = true
            }
        }
    }

}
