package com.drarotia.launcher.main.themestore.helper

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * A dialog that shows one layout (contentView) centred over a dimmed full-screen rootView. A tap
 * on the dimmed area dismisses it while cancelableOnTouchOutside is set; back dismisses it while
 * cancelableOnBack is set.
 */
class BaseCenterDialog(context: Context, @LayoutRes layoutId: Int) :
    Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {

    val rootView: FrameLayout = FrameLayout(context)

    val contentView: View = LayoutInflater.from(context).inflate(layoutId, rootView, false)

    var cancelableOnBack: Boolean = true
        set(value) {
            field = value
            setCancelable(value)
        }

    var cancelableOnTouchOutside: Boolean = true

    init {
        rootView.setBackgroundColor(Color.parseColor("#99000000"))
        rootView.addView(
            contentView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        rootView.setOnClickListener { handleClick(this, it) }
        contentView.setOnTouchListener { view, event -> handleTouch(view, event) }
        setContentView(rootView)
    }

    companion object {
        /**
         * A tap on the dimmed area outside the content.
         */
        @JvmStatic
        fun handleClick(dialog: BaseCenterDialog, v: View) {
            if (dialog.cancelableOnTouchOutside) {
                dialog.dismiss()
            }
        }

        /**
         * Touches on the content itself are kept from reaching the dimmed area, so they never
         * dismiss the dialog.
         */
        @JvmStatic
        fun handleTouch(view: View, event: MotionEvent): Boolean = true
    }
}
