/*
 * Sets up the About screen: initViews binds the layout, shows the app name and version, and wires
 * the buttons. The upgrade and log-report taps are dropped when isThrottled(500L) says so, and
 * otherwise move on by route strings. A lifecycle-scoped coroutine loads a QR code image from
 * LoginViewModel. Taps on the version text go to VersionClickListener, which keeps its count in
 * this fragment's clickCount.
 */
package com.drarotia.launcher.main.about

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentAboutBinding
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import kotlinx.coroutines.launch

class AboutFragment : BaseFragment() {

    /**
     * Stops a second log upload from starting. It is set before upLoadLogFile and cleared only by
     * that call's first callback.
     */
    private var loginInProgress = false
    /**
     * Internal so VersionClickListener can increment it. It starts at zero and neither file resets
     * it.
     */
    internal var clickCount = 0

    private lateinit var binding: LayoutFragmentAboutBinding

    override fun getLayoutId(): Int = R.layout.layout_fragment_about

    override fun initViews() {
        binding = LayoutFragmentAboutBinding.bind(rootView)

        binding.apply {
            versionName.text = getString(R.string.app_name)
            versionCode.text = "V${AppUtils.getAppVersionName()}"
            submit.setOnClickListener {
                if (!isThrottled(500L)) {
                    it.navigationV2("drarotia://launcher/upgrade")
                }
            }
            ivServiceQrcode.load(R.drawable.icon_about_qrcode, 10)

            // Runs in lifecycleScope, so the QR fetch is cancelled when the fragment's lifecycle
            // ends.
            lifecycleScope.launch {
                LoginViewModel.getMiniWallpaperWxaQrcode().let {
                    ivMiniCode.load(it, 10)
                }
            }

            reportLog.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(requireContext().getString(R.string.network_error_check))
                    return@setOnClickListener
                }
                // Without a login, the tap opens the login route instead of uploading. This is
                // checked only after the network test passes.
                if (!ServiceShortcuts.isLoggedIn(AccountService)) {
                    it.navigationV2("drarotia://launcher/login")
                } else {
                    if (!loginInProgress) {
                        loginInProgress = true
                        AccountService.getInstance().upLoadLogFile(
                            requireContext(),
                            { loginInProgress = false },
                            {
                                // Uses binding.reportLog because inside this callback it is the
                                // returned log id, which is passed on as log_id.
                                binding.reportLog.navigationV2(
                                    "drarotia://launcher/report/id",
                                    Bundle().apply { putString("log_id", it) }
                                )
                            })
                    }
                }
            }
        }

        binding.versionCode.setOnClickListener(
            VersionClickListener(
                this
            )
        )
    }
}
