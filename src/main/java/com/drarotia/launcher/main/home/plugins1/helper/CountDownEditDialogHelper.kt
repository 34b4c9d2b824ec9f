/*
 * Shows a centered dialog for editing the countdown name and date, pre-filled from the stored
 * preferences. The chosen date lives in a local dateMillis that the picker callback writes and the
 * save handler reads, so both closures share it. Save checks both fields, writes them, dismisses
 * the dialog and then calls the callback, while close only dismisses. currentDialog is set when
 * the dialog is built and is cleared on either path.
 */
package com.drarotia.launcher.main.home.plugins1.helper

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.home.plugins1.listener.CountDownDialogCallback
import com.drarotia.launcher.main.themestore.helper.BaseCenterDialog
import java.util.Date

/**
 * description: 倒计时编辑弹窗. Saves the countdown name under "count_down_message" and its date,
 * in milliseconds, under "count_down_date", the keys PluginCountDown3X1Fragment reads.
 */
object CountDownEditDialogHelper {

    /**
     * The open dialog; the home fragments check it before acting. Close clears it to null.
     */
    var currentDialog: BaseCenterDialog? = null

    /**
     * 显示弹窗. content is the default countdown title, shown as the name's hint.
     */
    fun showDialog(context: Context, content: String, dialogCallback: CountDownDialogCallback) {
        // 所选日期，单位毫秒
        var dateMillis: Long? = SPUtils.getInstance().getLong("count_down_date", -1L).takeIf { it > 0 }

        // Assigned before the listeners below are attached, so the close handler finds this dialog
        // through it.
        val dialog = BaseCenterDialog(context, R.layout.layout_dialog_count_down_edit)
        currentDialog = dialog

        val name = dialog.contentView.findViewById<View>(R.id.et_name) as EditText
        name.hint = content
        // The stored name fills the field, so the hint shows only while the field is empty, as on
        // first use.
        name.setText(SPUtils.getInstance().getString("count_down_message", ""))

        val dateText = dialog.contentView.findViewById<View>(R.id.tv_date) as TextView
        // A missing key gives -1, which takeIf turns into null, so the label keeps its layout
        // text.
        dateMillis?.let { dateText.text = TimeUtils.millis2String(it, "yyyy-MM-dd") }
        dateText.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            TimePickerHelper.showTimePicker(context, context.dp2px(88), object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    // A null date from the picker leaves both dateMillis and the label unchanged.
                    if (date != null) {
                        dateMillis = date.time
                        dateText.text = TimeUtils.millis2String(date.time, "yyyy-MM-dd")
                    }
                }
            })
        }

        dialog.contentView.findViewById<View>(R.id.close)?.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            // Dismissed only when still showing, and the reference is cleared either way.
            currentDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            currentDialog = null
        }
        dialog.contentView.findViewById<View>(R.id.save)?.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            // Trimmed first, so a name of only spaces counts as empty and is rejected.
            val message = name.text?.toString()?.trim().orEmpty()
            val millis = dateMillis
            if (message.isNotEmpty() && millis != null) {
                SPUtils.getInstance().put("count_down_message", message)
                SPUtils.getInstance().put("count_down_date", millis)
                ToastUtils.showShort(context.getString(R.string.info_modified_successfully))
                dialog.dismiss()
                // Cleared before onFinish, so the callback already sees no open dialog.
                currentDialog = null
                dialogCallback.onFinish()
            } else {
                // On failure the dialog stays open with its entries kept.
                ToastUtils.showShort(context.getString(R.string.please_complete_info))
            }
        }
        // Like the fortune dialog, it closes only through the close button or a successful save.
        dialog.cancelableOnBack = false
        dialog.cancelableOnTouchOutside = false
        dialog.show()
    }
}
