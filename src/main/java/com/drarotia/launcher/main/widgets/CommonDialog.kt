/*
 * Builds a confirmation dialog from plain fields that the caller must set before the dialog is
 * first shown, because onCreate copies them into the layout just once. The alias properties read
 * and write the same fields, so either name works. show(config) and the companion helpers run the
 * configuration first and then show the dialog, which keeps that order.
 */
package com.drarotia.launcher.main.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.databinding.LayoutCommonDialogBinding

/**
 * 通用确认弹窗：图标、标题、内容、可选的输入框、取消与确认按钮。
 * 点击任一按钮先关闭弹窗，再回调对应的 callback；确认回调收到输入框的文字（不可输入时为 null）。
 * 空的文字隐藏对应的 View。
 */
class CommonDialog(context: Context) : Dialog(context) {

    /**
     * Set in onCreate; reading it before the dialog is created throws.
     */
    lateinit var binding: LayoutCommonDialogBinding

    var icon: Drawable? = null
    var title: String? = null
    var content: String? = null
    var confirmText: String? = null
    var cancelText: String? = null
    var editable: Boolean = false
    /** When false, a confirm click leaves the dialog open. */
    var dismissOnConfirm: Boolean = true
    var confirmCallback: ((String?) -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    var titleText: String?
        get() = title
        set(value) { title = value }

    var contentText: String?
        get() = content
        set(value) { content = value }

    var confirm: String?
        get() = confirmText
        set(value) { confirmText = value }

    var cancel: String?
        get() = cancelText
        set(value) { cancelText = value }

    var onConfirm: ((String?) -> Unit)?
        get() = confirmCallback
        set(value) { confirmCallback = value }

    var onCancel: (() -> Unit)?
        get() = cancelCallback
        set(value) { cancelCallback = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutCommonDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // A transparent window background leaves only the layout's own shape visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The close icon is hidden in every case; only the two buttons end the dialog.
        binding.ivClose.gone()
        binding.ivIcon.apply {
            if (icon == null) gone() else {
                setImageDrawable(icon)
                show()
            }
        }
        if (editable) binding.etInput.show() else binding.etInput.gone()
        bindText(binding.tvTitle, title)
        bindText(binding.tvContent, content)
        bindText(binding.tvConfirm, confirmText)
        bindText(binding.tvCancel, cancelText)
        binding.tvConfirm.setOnClickListener {
            if (dismissOnConfirm) dismiss()
            // The value is null whenever editable is false, even if the field holds text. With
            // dismissOnConfirm false, each click runs the callback again.
            confirmCallback?.invoke(if (editable) binding.etInput.text?.toString() else null)
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            cancelCallback?.invoke()
        }
    }

    private fun bindText(view: TextView, text: String?) {
        // Null and empty text both hide the view, e.g. a title of "" hides tvTitle.
        if (text.isNullOrEmpty()) {
            view.gone()
        } else {
            view.text = text
            view.show()
        }
    }

    /**
     * Applies [config] to this dialog, then shows it.
     */
    fun show(config: CommonDialog.() -> Unit): CommonDialog {
        // On a dialog that was already shown once, onCreate does not run again, so changes made
        // here do not reach its views.
        config()
        show()
        return this
    }

    companion object {

        /**
         * Applies [config] to [dialog], then shows it.
         */
        fun show(dialog: CommonDialog, config: CommonDialog.() -> Unit): CommonDialog = dialog.show(config)

        /**
         * Same configure-then-show order as show, but config gets the dialog as an argument rather
         * than as its receiver.
         */
        fun configureAndShow(dialog: CommonDialog, config: (CommonDialog) -> Unit): CommonDialog {
            config(dialog)
            dialog.show()
            return dialog
        }
    }
}
