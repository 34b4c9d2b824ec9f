/*
 * Modal hint dialog whose title, text, labels and callbacks are plain properties read once in
 * onCreate, so they must be set before the first show. The close icon and cancel button both run
 * cancelListener, confirm passes the input text, and no handler dismisses the dialog, so the
 * callbacks must do that.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.drarotia.launcher.base.dialog.BaseDialog
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutCommonDialogBinding

class ThemeHintDialog(context: Context) : BaseDialog(context) {

    companion object {

    }

    lateinit var binding: LayoutCommonDialogBinding

    var title: String? = null
    var content: String? = null
    var confirmText: String? = null
    var cancelText: String? = null
    var confirmListener:((text: String?) -> Unit)? = null
    var cancelListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = LayoutCommonDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // The back key cannot close the dialog; only the callbacks decide.
        setCancelable(false)
        binding.ivClose.setOnClickListener {
            // Clicks flagged by isThrottled(500) are dropped, guarding the callback against rapid
            // repeat taps.
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            cancelListener?.invoke()
        }
        // A null title hides the title view; an empty string still shows it, blank.
        if (title == null) {
            hide(binding.tvTitle)
        } else {
            show(binding.tvTitle)
            binding.tvTitle.text = title ?: ""
        }
        binding.tvContent.text = content ?: ""
        binding.tvConfirm.text = confirmText ?: ""
        binding.tvConfirm.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            // The input text is passed as it is and may be null or empty.
            confirmListener?.invoke(binding.etInput.text?.toString())
        }
        binding.tvCancel.text = cancelText ?: ""
        binding.tvCancel.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            cancelListener?.invoke()
        }
    }

    /**
     * Any Throwable from showing is swallowed, so a failed show leaves the dialog unseen without
     * telling the caller; dismiss below does the same.
     */
    override fun show() {
        try {
            super.show()
        } catch (_: Throwable) {
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (_: Throwable) {
        }
    }

}
