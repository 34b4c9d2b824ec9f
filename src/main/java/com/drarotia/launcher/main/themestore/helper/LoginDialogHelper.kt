/*
 * Shows a login dialog whose QR code image is fed by LoginViewModel, and closes it once
 * AccountService reports login info. Each show() starts a request if no QR response exists yet, or
 * a state fetch otherwise, and it builds a new dialog. The dialog only appears when a QR response
 * with a non-empty URL arrives. The observers are registered on the first show() only and read the
 * dialog and qrCodeImage fields, so later calls reach them through the replaced fields.
 */
package com.drarotia.launcher.main.themestore.helper

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.themestore.listener.LoginDialogCallback
import com.drarotia.launcher.service.account.login.AccountService

class LoginDialogHelper(
    val context: Context,
    private val loginViewModel: LoginViewModel,
    viewLifecycleOwner: Fragment,
    private val callback: LoginDialogCallback
) {

    private val lifecycleOwner: LifecycleOwner = viewLifecycleOwner
    private var dialog: BaseCenterDialog? = null
    private var qrCodeImage: ImageView? = null
    private var observersAdded = false

    fun show() {
        if (loginViewModel.loginReqLive.value == null) {
            loginViewModel.request()
        } else {
            loginViewModel.fetchState()
        }
        dialog = BaseCenterDialog(
            context,
            R.layout.layout_dialog_login
        )

        val isPortrait = ScreenUtils.isPortrait()


        // Width is 400 dp in portrait and 548 dp in landscape, set on root_layout's existing
        // params; if root_layout is missing, nothing changes.
        val layoutParams = dialog?.rootView?.findViewById<RelativeLayout>(R.id.root_layout)?.layoutParams
        if (isPortrait) {
            layoutParams?.width = dpToPx(
                context,
                400
            )
        } else {
            layoutParams?.width = dpToPx(
                context,
                548
            )
        }
        dialog?.rootView?.findViewById<RelativeLayout>(R.id.root_layout)?.layoutParams = layoutParams

        qrCodeImage = dialog?.rootView?.findViewById(R.id.qrcode)
        qrCodeImage?.show()
        dialog?.rootView?.findViewById<ImageView>(R.id.qrcode_close)?.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
           dismissDialog()
           callback.close()
        }
        dialog?.cancelableOnBack = false
        dialog?.cancelableOnTouchOutside = false
        // Returning here keeps the observers from being added twice to the same lifecycle owner
        // when show() runs again.
        if (observersAdded) return
        observersAdded = true
        loginViewModel.loginReqLive.observe(lifecycleOwner) { res ->
            LogUtils.i("LoginDialogHelper---loginQrCodeState=$res")
            if (ServiceShortcuts.isLoggedIn(AccountService)) {
                return@observe
            }
            // The timestamp lives in DoubleClickUtils, so it is shared beyond this instance. If
            // the last accepted update came at 1000, one at 1500 is dropped and one at 1900 is
            // accepted. A difference below 1 ms, such as after the clock moves back, is also
            // accepted.
            val currentTime = System.currentTimeMillis()
            val diffTime = currentTime - DoubleClickUtils.lastClickTime
            // Ignore updates arriving within 800 ms of the previous one
            if (1L > diffTime || diffTime >= 800L) {
                // The timestamp is updated before the null or empty URL check, so an empty
                // response still starts a new 800 ms window.
                DoubleClickUtils.lastClickTime = currentTime
                if (res == null || StringUtils.isEmpty(res.qrcodeUrl))return@observe
                if (dialog?.isShowing == true) {
                    qrCodeImage?.load(res.qrcodeUrl)
                } else {
                    qrCodeImage?.load(res.qrcodeUrl)
                    dialog?.show()
                }
            }
        }
        AccountService.instance.loginInfoData.observe(lifecycleOwner) {
            // The check is on the dialog reference, which dismissDialog clears, so login info only
            // acts while a dialog built by show() is still held.
            if (it != null && dialog != null) {
                dismissDialog()
                callback.onLogin()
            }
        }
        loginViewModel.loadingLive.observe(
            lifecycleOwner
        ) { state: Boolean ->
            LogUtils.i("LoginDialogHelper---loginState=$state")
            // Each time loading reports false while the dialog is open, a new request is issued.
            if (!state && dialog != null) {
                loginViewModel.request()
            }
        }
    }

    private fun dismissDialog() {
        // The dialog is dismissed if showing, and the reference is always cleared.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = null
    }
}
