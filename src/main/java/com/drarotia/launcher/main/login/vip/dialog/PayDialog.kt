/*
 * Shows a payment dialog with a title, either a description or a pay-type row, a QR bitmap and a
 * confirm button. Callers set the public fields before the first show, because onCreate reads them
 * once when it builds the views. onStart sizes the width by orientation on each start. show and
 * dismiss share the showRequested flag to ignore repeat show calls. PayDialogClickListener handles
 * the buttons: the close button dismisses the dialog and the confirm button does nothing.
 */
package com.drarotia.launcher.main.login.vip.dialog

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drarotia.launcher.base.dialog.BaseDialog
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.main.lockscreen.LockScreenDismissListener
import com.drarotia.launcher.membership.databinding.LayoutPayDialogBinding

class PayDialog(context: Context) : BaseDialog(context) {

    companion object {
        const val CLICK_ACTION_ID = 0
    }

    /**
     * Set before super.show, so a second show call before isShowing turns true is ignored; dismiss
     * clears it.
     */
    private var showRequested: Boolean = false
    /**
     * Only assigned in onCreate; reading it earlier throws.
     */
    lateinit var binding: LayoutPayDialogBinding
    /**
     * Value in dp, used only in landscape; null falls back to 548.
     */
    var dialogWidth: Int? = null
    var title: String? = null
    var description: String? = null
    var qrBitmap: Bitmap? = null
    var buttonText: String? = null

    override fun show() {
        if (!showRequested && !isShowing) {
            runCatching {
                showRequested = true
                super.show()
            }
        }
    }

    override fun dismiss() {
        runCatching {
            showRequested = false
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = LayoutPayDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.tvTitle.text = title.orEmpty()
        // A non-empty description replaces the pay-type row; null or empty shows the pay-type row.
        if (!description.isNullOrEmpty()) {
            binding.tvDesc.text = description
            binding.tvDesc.show()
            binding.llPayType.hide()
        } else {
            binding.tvDesc.hide()
            binding.llPayType.show()
        }
        binding.ivQr.setImageBitmap(qrBitmap)
        binding.btnConfirm.text = buttonText.orEmpty()
        binding.btnConfirm.setOnClickListener(PayDialogClickListener(this, CLICK_ACTION_ID))
        setOnDismissListener(LockScreenDismissListener(this, 1))
        // Id 1 is not CLICK_ACTION_ID, so this listener dismisses the dialog.
        binding.ivClose.setOnClickListener (PayDialogClickListener(this, CLICK_ACTION_ID + 1))
    }

    override fun onStart() {
        super.onStart()
        val screenWidth = context.resources.displayMetrics.widthPixels
        // In portrait, 80dp is taken from each side: at 1080px width and density 2.75 the padding
        // is 220px, giving 640px. In landscape, 548dp at density 2.0 gives 1096px.
        val layoutWidth = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val padding = (80 * context.resources.displayMetrics.density).toInt()
            screenWidth - padding * 2
        } else {
            val width = dialogWidth ?: 548
            (width * context.resources.displayMetrics.density).toInt()
        }
        window?.setLayout(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
