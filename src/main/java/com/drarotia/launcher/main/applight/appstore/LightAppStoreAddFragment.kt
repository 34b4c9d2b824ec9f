/*
 * Opens a dialog that starts a ServerProcessor and shows a QR code built from the server's status
 * message. The server is created the first time it is used in initViews and is stopped in
 * onDestroy. Because onDestroy reads the lazy property, it builds a processor just to stop it if
 * initViews never ran.
 */
package com.drarotia.launcher.main.applight.appstore

import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreAddBinding
import com.drarotia.launcher.service.http.server.ServerProcessor
import com.drarotia.launcher.service.utils.QRCodeUtil
import android.sun.security.ec.StringConcatHelpers

class LightAppStoreAddFragment : BaseDialogFragment() {

    /**
     * Calls requireContext, so the first read must happen while the fragment is attached.
     */
    private val serverProcessor by lazy {
        ServerProcessor(requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        serverProcessor.stop()
    }

    lateinit var binding: LayoutFragmentLightAppstoreAddBinding
    override fun initViews() {
        binding = LayoutFragmentLightAppstoreAddBinding.bind(rootView)

        binding.qrcodeClose.setOnClickListener {
            // Taps rejected by isThrottled(500L) are dropped, so quick repeated taps do not send
            // several back presses.
            if (!isThrottled(500L)) {
                activity?.onBackPressed()
            }
        }

        //生成二维码
        if (serverProcessor.start()) {
            // The image is set only when start returns true. Otherwise the QR view keeps whatever
            // the layout gave it. The encoded text joins statusMessage with /light-app.html, and
            // the bitmap is 144dp square converted to pixels.
            binding.qrcode.setImageBitmap(
                QRCodeUtil.createQRCodeBitmap(
                    requireContext(),
                    StringConcatHelpers.combineUrl(
                        serverProcessor.statusMessage,
                        "/light-app.html"
                    ),
                    requireContext().dp2px(144),
                    requireContext().dp2px(144)
                )
            )
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_light_appstore_add
    }

}
