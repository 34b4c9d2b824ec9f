/*
 * Opens the play_let feature. With a network connection it builds a per-ABI native library
 * directory under the app's files dir. If TXLiveBase accepts that path it routes to the home page,
 * otherwise to the preload page, then finishes the host activity.
 */
package com.drarotia.launcher

import android.os.Build
import android.sun.security.ec.StringConcatHelpers
import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.router.navigationV2
import com.tencent.rtmp.TXLiveBase
import java.io.File

class PlayLetEntryFragment : BaseFragment() {

    companion object {

        /**
         * Uses arm64-v8a when the device reports any 64-bit ABI, else armeabi-v7a.
         */
        @JvmField
        val abiDirectory = if (Build.SUPPORTED_64_BIT_ABIS.isEmpty()) "armeabi-v7a" else "arm64-v8a"

    }

    override fun getLayoutId(): Int = com.drarotia.launcher.themes.playlet.R.layout.layout_fragment_play_let_entry

    override fun initViews() {
        // Falls back to page 1 both when the key is absent and when there are no arguments.
        val targetPage = arguments?.getInt("key_target_page", 1) ?: 1
        val activity = requireActivity()
        if (NetworkUtils.isConnected()) {
            val baseDir = activity.filesDir.path
            val versionName = "android_12.5.0.17567"
            // Example: "<filesDir>/play_let/android_12.5.0.17567/arm64-v8a/", with a trailing
            // separator.
            val libraryPath = "${baseDir}${File.separator}play_let${File.separator}${versionName}${File.separator}$abiDirectory${File.separator}"
            // The served SDK's setLibraryPath returns nothing, so validity is asked first.
            if (TXLiveBase.isLibraryPathValid(libraryPath).also { valid -> if (valid) TXLiveBase.setLibraryPath(libraryPath) }) {
                activity.navigationV2("drarotia://launcher/play_let/home", StringConcatHelpers.bundleOfInt(targetPage, "key_target_page"))
            } else {
                activity.navigationV2("drarotia://launcher/play_let/preload", StringConcatHelpers.bundleOfInt(targetPage, "key_target_page"))
            }
            activity.finish()
        } else {
            // Without a connection nothing is opened.
            activity.finish()
        }
    }

}
