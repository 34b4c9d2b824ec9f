/*
 * Upload dialog that can start a local HTTP server and show its address and QR code, or open the
 * file manager. The server is built lazily, started from the QR button and stopped when the view
 * is destroyed.
 */
package com.drarotia.launcher.main.wallpaper

import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.collapseView
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperUploadBinding
import com.drarotia.launcher.main.filemanager.FileMangerEnterManager
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.service.http.bean.MessageDef
import com.drarotia.launcher.service.http.server.ServerProcessor
import com.drarotia.launcher.service.utils.QRCodeUtil

class WallpaperUploadFragment : BaseDialogFragment() {

    /**
     * onDestroyView also reads this, so the processor is created there if the QR button was never
     * pressed.
     */
    private val serverProcessor by lazy { ServerProcessor(requireContext()) }

    override fun onDestroyView() {
        super.onDestroyView()
        serverProcessor.stop()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_wallpaper_upload
    }

    override fun initViews() {
        val binding = LayoutFragmentWallpaperUploadBinding.bind(rootView)

        binding.closeImg.setOnClickListener {
            // The 500 ms throttle keeps quick repeated taps from sending several back presses.
            if (!isThrottled(500L)) {
                activity?.onBackPressed()
            }
        }

        // A tap outside the content area closes the dialog the same way the close icon does.
        binding.root.setOnClickListener {
            if (!isThrottled(500L)) {
                activity?.onBackPressed()
            }
        }

        // Swallows clicks so they don't reach the root, which closes the dialog
        binding.contentRoot.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
        }

        binding.qrcodeGetWrap.setOnClickListener {
            val ivQrcode = binding.qrcode
            val tvIp = binding.ip
            if (isThrottled(500L)) return@setOnClickListener

            // The QR panel is shown before the server starts, so it appears even when the start
            // fails.
            it.collapseView()
            binding.qrcodeShowWrap.showView()

            val success = serverProcessor.start()
            // On success this is the server's base address, and on failure it is shown as it is.
            val ipAddress = serverProcessor.statusMessage

            tvIp.text = if (success) {
                ipAddress.removePrefix("http://")
            } else {
                ipAddress
            }

            if (success) {
                // The QR code uses the unstripped address, scheme included, with "/upload.html"
                // appended.
                val url = serverProcessor.statusMessage + "/upload.html"
                // 144 dp is converted to pixels for a square bitmap.
                val width = requireContext().dpToPx(144)
                val height = requireContext().dpToPx(144)
                val qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(requireContext(), url, width, height)
                ivQrcode.setImageBitmap(qrCodeBitmap)
            } else {
                // On failure only the status text stays visible in the panel.
                ivQrcode.hideView()
            }
        }

        binding.selectWallpaper.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Opens the file manager on all categories with the upload title, passing
            // MessageDef.cacheDir.
            FileMangerEnterManager.startFileManager(requireContext(), FileCategoryHelper.FileCategory.All,
                    context?.getString(R.string.utilities_http_file_title), MessageDef.cacheDir)
        }
    }

}
