/*
 * Wraps a ProgressDialog themed with cw_ProgressDialog_Theme and applies applyWindowStyle once, at
 * construction. show runs the dialog's show inside runUnfocusable, and runCatching discards any
 * failure from show or dismiss.
 */
package com.drarotia.launcher.main.widgets

import android.app.ProgressDialog
import android.content.Context
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.applyWindowStyle
import com.drarotia.launcher.base.extensions.runUnfocusable

/**
 * 对无焦点模式特殊支持的ProgressDialog
 */
class ProgressDialogWrapper(context: Context) {

    private val mProgressDialog: ProgressDialog = ProgressDialog(context, R.style.cw_ProgressDialog_Theme)

    init {
        mProgressDialog.applyWindowStyle()
    }

    fun dismiss() {
        runCatching {
            mProgressDialog.dismiss()
        }
    }

    fun updateMessage(text: String) {
        mProgressDialog.setMessage(text)
    }

    fun show() {
        runCatching {
            mProgressDialog.runUnfocusable {
                mProgressDialog.show()
            }
        }
    }
}
