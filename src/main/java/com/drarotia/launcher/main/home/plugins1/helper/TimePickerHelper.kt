package com.drarotia.launcher.main.home.plugins1.helper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dp2px

/**
 * One picker is shared by all callers, and each new picker replaces the last.
 */
object TimePickerHelper {

    var pickerView: TimePickerView? = null

    fun showTimePicker(
        context: Context,
        bottomMargin: Int,
        onTimeSelectListener: OnTimeSelectListener
    ) {
        // While the previous picker is showing, the call returns early and the new listener is never
        // used.
        pickerView?.let {
            if (it.isShowing()) {
                return  // 已显示，不创建
            }
        }
        val pvOptions = PickerOptions().apply {
            b = booleanArrayOf(true, true, true, false, false, false) //只显示年月日

            // Several of these fields are assigned again further down, and only the last
            // assignment takes effect.
            m = -16417281
            n = -16417281
            o = -1
            p = -657931
            q = 17
            r = 18
            s = -14013910
            t = -2763307
            v = true
            w = WheelView.DividerType.FILL
            x = 9
            j = context
            a = onTimeSelectListener
            q = 16
            r = 18

            // These resource colours replace the literal colours set above.
            t = context.resources.getColor(Colors.colorGray05_10)
            p = context.resources.getColor(Colors.colorTransparent)
            o = context.resources.getColor(Colors.colorTransparent)
            s = context.resources.getColor(Colors.colorGray05)
            m = context.resources.getColor(Colors.colorTitle01)
            n = context.resources.getColor(Colors.colorTitle01)
            v = false
            l = context.getString(R.string.cancel) // 取消文字
            k = context.getString(R.string.confirm) // 确定文字
            val yearStr = context.getString(R.string.year) // 年
            val monthStr = context.getString(R.string.month) // 月
            val dayStr = context.getString(R.string.day2) // 日
            c = yearStr // 单位文字
            d = monthStr // 单位文字
            e = dayStr // 单位文字
            f = ""
            g = ""
            h = ""
            u = true

        }


        pickerView = TimePickerView(pvOptions)

        val dialog = pickerView?.mDialog
        val picker = pickerView
        dialog?.window?.decorView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                if (pickerView === picker) {
                    pickerView = null
                }
            }
        })
        val contentChild = (dialog?.window?.decorView
            ?.findViewById<FrameLayout>(android.R.id.content))?.getChildAt(0)
        contentChild?.setBackgroundResource(R.drawable.bg_plugin_time_picker)
        // Requires a content child with margin layout params, otherwise this cast throws.
        val lp = contentChild?.layoutParams as ViewGroup.MarginLayoutParams
        // The size is fixed at 360×200 dp, and the bottom margin comes from the caller.
        lp.width = context.dp2px(360)
        lp.height = context.dp2px(200)
        lp.bottomMargin = bottomMargin
        // This padding is in raw pixels, not dp.
        pickerView?.contentContainer?.findViewById<View>(com.bigkoo.pickerview.R.id.btnCancel)?.setPadding(20, 0, 0, 0)
        pickerView?.contentContainer?.findViewById<View>(com.bigkoo.pickerview.R.id.btnSubmit)?.setPadding(0, 0, 20, 0)
        // 弹窗模式直接显示，否则加入父布局并播放进入动画
        pickerView?.let {
            if (it.mPickerOptions.u) {
                it.mDialog?.show()
            } else if (!it.isShowing()) {
                it.isShowing = true
                it.mPickerOptions.i.addView(it.rootView)
                it.contentContainer.startAnimation(it.inAnim)
                it.rootView.requestFocus()
            }
        }
    }
}
