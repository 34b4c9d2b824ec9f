/*
 * Shows a WeChat QR-code login page inside a dialog and signs the user in with the code the page
 * returns. initViews looks up four views in a fixed order. If all are found, it builds the
 * binding, wires both close controls and loads the QR page. If any is missing, it throws an error
 * that names the first missing view. The WebView reports the scanned code through onCodeReceived,
 * which passes it to AccountService.login. The lifecycle callbacks forward pause, resume and
 * destroy to the WebView and, in full-screen mode, post lock-screen events.
 */
package com.drarotia.launcher.main.login

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventDisableLockScreen
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentUserEditBinding
import com.drarotia.launcher.main.login.wx.WxQRCodeWebView
import com.drarotia.launcher.service.account.login.AccountService
import org.greenrobot.eventbus.EventBus

class UserEditFragment : BaseDialogFragment(), WxQRCodeWebView.QRCodeResultBack {

    /**
     * Assigned only at the end of a successful initViews, so it stays null if a lookup fails; the
     * lifecycle methods therefore reach the WebView through safe calls.
     */
    private var binding: LayoutFragmentUserEditBinding? = null

    override fun getLayoutId(): Int = R.layout.layout_fragment_user_edit


    override fun initViews() {
        val rootView = rootView
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.close
        // Each lookup runs only if the previous one succeeded, and missingId is updated just
        // before each lookup, so falling out of the nesting reports the exact view that came back
        // null.
        val close = ViewBindings.findChildViewById<AppCompatImageView>(rootView, missingId)
        if (close != null) {
            missingId = R.id.close_btn
            val closeBtn = ViewBindings.findChildViewById<TextView>(rootView, missingId)
            if (closeBtn != null) {
                missingId = R.id.qrcode_wv
                val qrcodeWv = ViewBindings.findChildViewById<WxQRCodeWebView>(rootView, missingId)
                if (qrcodeWv != null) {
                    missingId = R.id.title
                    if (ViewBindings.findChildViewById<TextView>(rootView, missingId) != null) {
                        // The layout root must be a FrameLayout, otherwise this cast throws a
                        // ClassCastException.
                        val binding = LayoutFragmentUserEditBinding(
                            rootView as FrameLayout,
                            close,
                            closeBtn,
                            qrcodeWv
                        )


                        close.setOnClickListener {
                            // A click is dropped whenever isThrottled(500) reports true; the other
                            // close button uses the same guard before calling dismiss().
                            if (isThrottled(500)) return@setOnClickListener
                            dismiss()
                        }

                        // The callback target is registered before loadUrl, so any result from the
                        // page load reaches this fragment.
                        qrcodeWv.resultBack = this
                        AccountService.getInstance()
                        // The request asks for response_type=code, and that code later arrives in
                        // onCodeReceived.
                        qrcodeWv.loadUrl("https://open.weixin.qq.com/connect/qrconnect?appid=YOUR_WECHAT_APP_ID&redirect_uri=https%3A%2F%2Flogin.example%2F&response_type=code&scope=snsapi_login#wechat")


                        val color = Color.parseColor("#434B52")
                        // Sixteen dp is converted to pixels and used as the corner radius of the
                        // solid rounded background for closeBtn.
                        val cornerRadius = requireContext().dpToPx(16)
                        val drawable = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            setCornerRadius(cornerRadius.toFloat())
                            setColor(color)
                        }
                        closeBtn.background = drawable
                        closeBtn.setOnClickListener {
                            if(isThrottled(500)) return@setOnClickListener
                            dismiss()
                        }
                        this.binding = binding
                        // Returning here skips the throw below, so the throw is reached only when
                        // a lookup returned null.
                        return
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onUrlReady(url: String) {
    }

    override fun onCodeReceived(code: String) {
        // When login completes, the host activity's back action runs; if the fragment is already
        // detached, activity is null and nothing happens.
        AccountService.getInstance().login(code = code) {
            activity?.onBackPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        binding?.qrCodeWebView?.destroy()
    }

    override fun onPause() {
        super.onPause()
        if (UISwitch.fullScreen) {
            // Pause posts false and resume posts true, so the lock-screen disable is held only
            // while this dialog is in the foreground.
            EventBus.getDefault().post(EventDisableLockScreen(false))
        }
        binding?.qrCodeWebView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (UISwitch.fullScreen) {
            EventBus.getDefault().post(EventDisableLockScreen(true))
        }
        binding?.qrCodeWebView?.onResume()
    }

}
