/*
 * Shows a single year-month-day picker at a time, built on the pickerview library's TimePickerView
 * in dialog mode. It fills PickerOptions, creates the view, gives the dialog's content panel a
 * fixed size and the caller's bottom margin, and then shows it. The shared pickerView field blocks
 * a second picker while one is showing. It is cleared when the dialog window detaches, but only if
 * it still points to the picker that registered the listener.
 */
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

object TimePickerHelper {

    /**
     * Holds the latest picker; it is null once that picker's window has detached.
     */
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
            // The flags are ordered year, month, day, hour, minute, second.
            type = booleanArrayOf(true, true, true, false, false, false) //只显示年月日

            // Properties assigned again further down keep their later values, so cancelable ends
            // as false and textSizeSubmitCancel as 16.
            textColorConfirm = -16417281
            textColorCancel = -16417281
            bgColorWheel = -1
            bgColorTitle = -657931
            textSizeSubmitCancel = 17
            textSizeContent = 18
            textColorCenter = -14013910
            dividerColor = -2763307
            cancelable = true
            dividerType = WheelView.DividerType.FILL
            itemsVisibleCount = 9
            this.context = context
            timeSelectListener = onTimeSelectListener
            textSizeSubmitCancel = 16
            textSizeContent = 18

            // These resource colors replace the raw color values set above.
            dividerColor = context.resources.getColor(Colors.colorGray05_10)
            bgColorTitle = context.resources.getColor(Colors.colorTransparent)
            bgColorWheel = context.resources.getColor(Colors.colorTransparent)
            textColorCenter = context.resources.getColor(Colors.colorGray05)
            textColorConfirm = context.resources.getColor(Colors.colorTitle01)
            textColorCancel = context.resources.getColor(Colors.colorTitle01)
            cancelable = false
            textContentCancel = context.getString(R.string.cancel) // 取消文字
            textContentConfirm = context.getString(R.string.confirm) // 确定文字
            val yearStr = context.getString(R.string.year) // 年
            val monthStr = context.getString(R.string.month) // 月
            val dayStr = context.getString(R.string.day2) // 日
            label_year = yearStr // 单位文字
            label_month = monthStr // 单位文字
            label_day = dayStr // 单位文字
            // Hour, minute and second wheels are hidden, so their labels are empty.
            label_hours = ""
            label_minutes = ""
            label_seconds = ""
            isDialog = true

        }


        // A new view is created each time, because the previous one is either gone or not showing.
        pickerView = TimePickerView(pvOptions)

        val dialog = pickerView?.mDialog
        val picker = pickerView
        dialog?.window?.decorView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                // The identity check stops a late detach of an older picker from clearing a newer
                // one.
                if (pickerView === picker) {
                    pickerView = null
                }
            }
        })
        val contentChild = (dialog?.window?.decorView
            ?.findViewById<FrameLayout>(android.R.id.content))?.getChildAt(0)
        contentChild?.setBackgroundResource(R.drawable.bg_plugin_time_picker)
        // The content child must have MarginLayoutParams or this cast throws; the params are
        // changed before showing, so the first layout uses 360 by 200 dp.
        val lp = contentChild?.layoutParams as ViewGroup.MarginLayoutParams
        lp.width = context.dp2px(360)
        lp.height = context.dp2px(200)
        lp.bottomMargin = bottomMargin
        // These paddings are raw pixels, not dp.
        pickerView?.contentContainer?.findViewById<View>(com.bigkoo.pickerview.R.id.btnCancel)?.setPadding(20, 0, 0, 0)
        pickerView?.contentContainer?.findViewById<View>(com.bigkoo.pickerview.R.id.btnSubmit)?.setPadding(0, 0, 20, 0)
        // 弹窗模式直接显示，否则加入父布局并播放进入动画
        pickerView?.let {
            // Because isDialog is set to true above, this shows mDialog.
            if (it.mPickerOptions.isDialog) {
                it.mDialog?.show()
            } else if (!it.isShowing()) {
                it.isShowing = true
                it.mPickerOptions.decorView.addView(it.rootView)
                it.contentContainer.startAnimation(it.inAnim)
                it.rootView.requestFocus()
            }
        }
    }
}
