/*
 * Runs a dialog that asks the user to authorize Alipay items, either by scanning a QR code or by
 * confirming directly. When the "key_Authorization_type" argument is "Scan", it loads scan info,
 * shows a QR code and polls the bind status until a bind is reported. It then loads the card
 * authorization info, as the direct path does at once. That info fills three panels: combined,
 * weather-only and info-only. The one shown depends on the source argument. Confirm buttons record
 * which items were chosen in fields that the submit-result observer reads later, to store a
 * weather setting or fire the shared trigger before dismissing.
 */
package com.drarotia.launcher.alipay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setOnClickListeners
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentDialogAlipayAuthorizationBinding
import com.drarotia.launcher.service.utils.QRCodeUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlipayAuthorizationDialogFragment : BaseDialogFragment() {
    private val viewModelLazy = viewModels<AliPayAuthorizationViewModel>()
    /**
     * Inflated on first access in onCreateView, so initViews works on the same binding instance
     * that supplies the root view.
     */
    private val bindingLazy = lazy { LayoutFragmentDialogAlipayAuthorizationBinding.inflate(layoutInflater) }
    /**
     * Set when scan info arrives. It is cancelled once card info arrives or in onDestroy, which
     * ends the loop below.
     */
    private var pollingJob: Job? = null
    /**
     * Set only by confirm clicks and read when the submit result comes back, so the result handler
     * knows what was submitted.
     */
    private var weatherChecked = false
    private var infoChecked = false

    fun getViewModel(): AliPayAuthorizationViewModel = viewModelLazy.value

    override fun getLayoutId() = R.layout.layout_fragment_dialog_alipay_authorization

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = bindingLazy.value.root

    override fun onDestroy() {
        pollingJob?.cancel()
        super.onDestroy()
    }

    override fun initViews() {
        // A missing argument becomes "", which falls into the non-scan branch at the end of this
        // method.
        val authType = arguments?.getString("key_Authorization_type", "") ?: ""
        val authSource = arguments?.getString("key_Authorization_source", "") ?: ""
        bindingLazy.value.apply {

            // Every close and cancel control only dismisses the dialog and submits nothing.
            setOnClickListeners(
                ivClose,
                ivCloseAll,
                ivCloseWeather,
                ivCloseInfo,
                tvCancelAll,
                tvCancelWeather,
                tvCancelInfo
            ) {
                dismiss()
            }

            tvConfirmAll.setOnClickListener {
                // Clicks closer together than 500 ms are ignored, so one tap cannot submit twice.
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                // The combined panel submits both checkbox states, which may be false. The single
                // panels below send true for their item and null for the other.
                weatherChecked = cbAllWeatherCheck.isChecked
                infoChecked = cbAllInfoCheck.isChecked
                getViewModel().submitAlipayAuthInfo(
                    cbAllInfoCheck.isChecked,
                    cbAllWeatherCheck.isChecked
                )
            }

            tvConfirmWeather.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                weatherChecked = true
                getViewModel().submitAlipayAuthInfo(
                    null,
                    true
                )
            }
            tvConfirmInfo.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                infoChecked = true
                getViewModel().submitAlipayAuthInfo(
                    true,
                    null
                )
            }

            getViewModel().scanAuthInfo.observe(viewLifecycleOwner) {
                clAlipayQr.showView()
                tvQrTitle.text = it.title
                tvQrDesc.text = it.description
                ivQrAlipay.load(it.leftAppIcon) { error(R.drawable.icon_alipay_48) }
                ivQrBd.load(it.rightAppIcon) { error(R.drawable.ic_launcher) }
                // Only the first two entries have text views. An empty list leaves both labels
                // unchanged, and any extra entries are ignored.
                it.authItemsList.takeIf { list ->
                    list.isNotEmpty()
                }?.let {
                    tvQrDes1.text = it[0]
                    if (it.size > 1) {
                        tvQrDes2.text = it[1]
                    }
                }
                val qrBitmap = QRCodeUtil.createQRCodeBitmap(
                    requireContext(), it.qrCodeData,
                    ServiceShortcuts.dpToPx(App.context, 144),
                    App.instance.dpToPx(144)
                )
                ivQrCode.setImageBitmap(qrBitmap)
                // After an initial wait, poll the bind status every second while this job is active
                pollingJob = lifecycleScope.launch {
                    // The first status check runs 3 seconds after the QR code appears, then one
                    // runs every second.
                    delay(3 * 1000)
                    while (true) {
                        // The loop checks the field rather than its own coroutine. Cancelling
                        // pollingJob makes this false, or ends the pending delay, so polling
                        // stops.
                        if (pollingJob?.isActive == true) {
                            getViewModel().getAlipayCardBindStatus()
                            delay(1000)
                        } else {
                            break
                        }
                    }
                }

            }

            // Unbound status results are ignored, so polling just continues. For the "AuthInfo"
            // and "Scan" sources, a null source is requested, and any other source is passed on as
            // is.
            getViewModel().bindStatus.observe(viewLifecycleOwner) {
                if (it.isBind) {
                    getViewModel().getAlipayCardInfoAuthInfo(
                        when (authSource) {
                            "AuthInfo", "Scan" -> null
                            else -> authSource
                        }
                    )
                }
            }

            getViewModel().cardInfoAuthInfo.observe(viewLifecycleOwner) {
                clAlipayQr.hideView()
                // Card info arriving ends the scan stage. The QR panel is hidden and polling
                // stops.
                pollingJob?.cancel()
                tvTitleAll.text = it.title
                // Items with other auth codes are skipped. A "WeatherAuth" item fills both the
                // combined weather row and the weather-only panel, and "ForestAuth" does the same
                // for the info rows.
                it.itemsList.forEach { info ->
                    when (info.authCode) {
                        "WeatherAuth" -> {
                            ivAllWeatherAlipay.load(info.leftAppIcon) { error(R.drawable.icon_alipay_48) }
                            ivAllWeatherBd.load(info.rightAppIcon) { error(R.drawable.ic_launcher) }
                            tvAllWeatherDesc.text = info.description
                            tvTitleWeather.text = info.description
                            ivWeatherAlipay.load(info.leftAppIcon) { error(R.drawable.icon_alipay_48) }
                            ivWeatherBd.load(info.rightAppIcon) { error(R.drawable.ic_launcher) }
                        }

                        "ForestAuth" -> {
                            ivAllInfoAlipay.load(info.leftAppIcon) { error(R.drawable.svg_icon_mysl_info) }
                            ivAllInfoBd.load(info.rightAppIcon) { error(R.drawable.ic_launcher) }
                            tvAllInfoDesc.text = info.description
                            tvTitleInfo.text = info.description
                            ivInfoAlipay.load(info.leftAppIcon) { error(R.drawable.svg_icon_mysl_info) }
                            ivInfoBd.load(info.rightAppIcon) { error(R.drawable.ic_launcher) }
                        }
                    }
                }
                // At most one panel is visible. For example, source "WeatherAuth" shows only
                // clWeather, while an unknown source shows none.
                clAll.setVisible(authSource == "Scan" || authSource == "AuthInfo")
                clWeather.setVisible(authSource == "WeatherAuth")
                clInfo.setVisible(authSource == "ForestAuth")
            }

            // A false result keeps the dialog open, so the user can retry.
            getViewModel().authSubmitResult.observe(viewLifecycleOwner) {
                if (it) {
                    if (weatherChecked) {
                        // Stores 1 under "key_Auto_weather_report_type" whenever weather was part
                        // of a submit, including the combined panel with its box ticked.
                        SPUtils.getInstance().put("key_Auto_weather_report_type", 1)
                    }
                    if (infoChecked) {
                        // Setting true and then false on the main thread delivers true to
                        // observers that are active now. Observers that become active later see
                        // only false, so the trigger acts as a one-time pulse.
                        autoReportTrigger.value = true
                        autoReportTrigger.value = false
                    }
                    dismiss()
                }
            }
        }

        // The scan path starts with the QR stage. Any other type goes straight to card info, where
        // only "AuthInfo" maps to a null source; unlike the bind observer, "Scan" is passed
        // through.
        if (authType == "Scan") {
            getViewModel().getAlipayCardScanAuthInfo()
        } else {
            getViewModel().getAlipayCardInfoAuthInfo(
                when(authSource) {
                    "AuthInfo" -> null
                    else -> authSource
                }
            )
        }

    }

    companion object {
        /**
         * Shared by all instances of this class through the companion object, with false as its
         * resting value between pulses.
         */
        val autoReportTrigger = MutableLiveData(false)
    }
}
