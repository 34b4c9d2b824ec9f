/*
 * Builds and shows a centered dialog where the user picks a gender and a birth date, then saves
 * them to SPUtils preferences as "fortune_birth" in seconds and "fortune_gender". Tapping either
 * the image or the text of an option calls selectMale or selectFemale, which set the selected
 * state on all four views and store the gender string. The date field opens TimePickerHelper's
 * picker, whose callback fills the label with the date and a zodiac name and records the birth
 * time. Save checks both values, rejects a future date, stores them, dismisses the dialog and
 * calls onFinish. Until showDialog runs, the select methods change only gender, because the view
 * fields are still null.
 */
package com.drarotia.launcher.main.home.plugins1.helper

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.home.plugins1.listener.CountDownDialogCallback
import com.drarotia.launcher.main.themestore.helper.BaseCenterDialog
import java.util.Calendar
import java.util.Date

/**
 * description: 运势资料编辑弹窗
 */
class FortuneEditDialogHelper {

    /**
     * Holds the dialog from the latest showDialog call; only the close button sets it back to
     * null.
     */
    var dialog: BaseCenterDialog? = null

    /**
     * Assigned in the same picker callback as the local birthSeconds, which starts as null on each
     * showDialog call, so the save handler's birthMillis!! only runs once this has a value.
     */
    var birthMillis: Long? = null

    var womanImage: ImageView? = null

    var manImage: ImageView? = null

    var womanText: TextView? = null

    var manText: TextView? = null

    /**
     * Holds the localized label of the chosen option, which follows the current language; an empty
     * value means nothing is chosen, and save refuses to proceed.
     */
    var gender = ""

    /**
     * 选择男
     */
    fun selectMale(context: Context) {
        // The chosen option's image and text are selected and the other option's are cleared, so
        // exactly one option looks chosen.
        manImage?.isSelected = true
        womanImage?.isSelected = false
        manText?.isSelected = true
        womanText?.isSelected = false
        gender = context.getString(R.string.male)
    }

    /**
     * 选择女
     */
    fun selectFemale(context: Context) {
        womanImage?.isSelected = true
        manImage?.isSelected = false
        womanText?.isSelected = true
        manText?.isSelected = false
        gender = context.getString(R.string.female)
    }

    /**
     * 显示弹窗
     */
    fun showDialog(context: Context, dialogCallback: CountDownDialogCallback) {
        // 重置
        gender = ""
        // 所选生日，单位秒
        var birthSeconds: Long? = null

        // Each call creates a new dialog and replaces the view fields below with the new dialog's
        // views.
        val dialog = BaseCenterDialog(context, R.layout.layout_dialog_fortune_edit)
        this.dialog = dialog

        // Clicks within 500 ms of an earlier one are ignored; the dialog is dismissed and the
        // field cleared only if it is still showing.
        dialog.contentView.findViewById<View>(R.id.close)?.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            this@FortuneEditDialogHelper.dialog.let {
                if (it != null && it.isShowing) {
                    it.dismiss()
                    it.run {
                        this@FortuneEditDialogHelper.dialog = null
                    }
                }
            }

        }
        dialog.contentView.findViewById<View>(R.id.save)?.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            // Both a picked date and a gender are required; otherwise a toast asks the user to
            // complete the info.
            if (birthSeconds != null && gender.isNotEmpty()) {
                val currentDate = Date()
                // A date later than the current moment shows a toast and leaves the dialog open,
                // so nothing is saved.
                if (currentDate.before(Date(this.birthMillis!!))) {
                    ToastUtils.showShort(context.getString(R.string.select_suitable_date))
                    return@setOnClickListener
                }
                // The value is in whole seconds, for example 1234567890123 ms becomes 1234567890.
                SPUtils.getInstance().put("fortune_birth", birthSeconds!!)
                SPUtils.getInstance().put("fortune_gender", gender)
                ToastUtils.showShort(context.getString(R.string.info_modified_successfully))
                this.dialog?.dismiss()
                dialogCallback.onFinish()
            } else {
                ToastUtils.showShort(context.getString(R.string.please_complete_info))
            }
        }
        // These unchecked casts throw if the layout lacks any of the four ids.
        womanImage = dialog.contentView.findViewById<View>(R.id.iv_woman) as ImageView
        manImage = dialog.contentView.findViewById<View>(R.id.iv_man) as ImageView
        womanText = dialog.contentView.findViewById<View>(R.id.tv_woman) as TextView
        manText = dialog.contentView.findViewById<View>(R.id.tv_man) as TextView

        womanImage?.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            selectFemale(context)
        }

        womanText?.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            selectFemale(context)
        }

        manImage?.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            selectMale(context)
        }

        manText?.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            selectMale(context)
        }

        (dialog.contentView.findViewById<View>(R.id.tv_birth) as TextView).apply {
            setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                // The picker is placed 88 dp above the bottom edge; if a picker is already
                // showing, this tap does nothing.
                TimePickerHelper.showTimePicker(context, context.dp2px(88), object: OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        val millis = date?.time
                        // The date part stays empty when the time is null or not positive.
                        val strDate = if ((millis ?: 0) > 0) {
                            TimeUtils.millis2String(
                                millis ?: 0,
                                "yyyy-MM-dd"
                            )
                        } else ""
                        val zodiac = if (date != null) {
                            val cal = Calendar.getInstance()
                            cal.time = date
                            val month = cal.get(Calendar.MONTH)
                            val day = cal.get(Calendar.DAY_OF_MONTH)
                            // 未到当月星座起始日，则属于上一个星座
                            if (day < DateUtils.CONSTELLATION_START_DAYS[month]) {
                                DateUtils.CONSTELLATION_ARR[if (month - 1 >= 0) month - 1 else 11]
                            } else {
                                DateUtils.CONSTELLATION_ARR[month]
                            }
                        } else ""
                        // The label shows the date, a space and the zodiac name.
                        text = "$strDate $zodiac"
                        if (date != null) {
                            // Integer division drops the milliseconds.
                            birthSeconds = date.time / 1000
                            this@FortuneEditDialogHelper.birthMillis = date.time
                        }
                    }
                })
            }
        }
        // The dialog closes only through the close button or a successful save.
        dialog.cancelableOnBack = false
        dialog.cancelableOnTouchOutside = false
        dialog.show()
    }

}
