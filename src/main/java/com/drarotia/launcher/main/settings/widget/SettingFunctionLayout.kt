/*
 * Provides the launcher settings panel for system functions: a pair of status bar style tabs, the
 * float ball and its position lock, news voice auto-play, an automatic weather report gated by
 * Alipay authorization, and a music rhythm visualizer. Construction inflates the layout, gathers
 * the children into a binding, and links the status bar tabs to StatusBarUiService in both
 * directions. onPageResume does the rest. On its first call it registers LiveData observers that
 * push service state into the switches. On every call it sets the switch listeners that write back
 * to the services and to SPUtils preferences.
 */
package com.drarotia.launcher.main.settings.widget

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.haroldadmin.cnradapter.invoke
import com.drarotia.launcher.R
import com.drarotia.launcher.VisualizeManager
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.AlipayService
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutSettingFunctionBinding
import com.drarotia.launcher.main.settings.launcher.OnDeskSettingPage
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.ex.checkLoginView
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import com.drarotia.launcher.service.statusbarui.StatusBarUiService
import kotlinx.coroutines.launch

class SettingFunctionLayout : LinearLayout, OnDeskSettingPage {

    /**
     * Assembled in init from children found after inflating into this view; every later method
     * reaches the switches through it.
     */
    val binding: LayoutSettingFunctionBinding

    /**
     * Guards onPageResume so the LiveData observers are registered only on its first call; without
     * it, each resume would add another observer on the same owner.
     */
    private var pageObserversAdded = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        orientation = VERTICAL
        // Inflates with this as the parent and attaches the children directly, so the lookups
        // below search this view's own hierarchy.
        LayoutInflater.from(context).inflate(R.layout.layout_setting_function, this)

        // Looks up a required child view, failing like a generated view binding when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val container = ViewBindings.findChildViewById<FrameLayout>(this, R.id.container_custom_status_bar)
        val settingAlipayWeather = requireView<SettingSwitchView>(R.id.setting_alipay_weather)
        val settingFloat = requireView<SettingSwitchView>(R.id.setting_float)
        val settingFloatPositionLock = requireView<SettingSwitchView>(R.id.setting_float_position_lock)
        val settingMusicRhythm = requireView<SettingSwitchView>(R.id.setting_music_rhythm)
        val settingVoice = requireView<SettingSwitchView>(R.id.setting_voice)
        val statusIcTip = ViewBindings.findChildViewById<ImageView>(this, R.id.status_ic_tip)
        val switchLeft = requireView<TextView>(R.id.switch_left)
        val switchRight = requireView<TextView>(R.id.switch_right)
        val switchTitle = requireView<TextView>(R.id.title_custom_status_bar)
        binding = LayoutSettingFunctionBinding(
            this,
            settingAlipayWeather,
            settingFloat,
            settingFloatPositionLock,
            settingMusicRhythm,
            settingVoice,
            switchLeft,
            switchRight
        )

        // Only a LifecycleOwner context gets the status bar observer; with any other context the
        // tabs still send updates but never show a selection.
        if (context is LifecycleOwner) {
            StatusBarUiService.getInstance().uiStateObservable.observe(context as LifecycleOwner) {
                // Both tabs are cleared first so exactly one ends up selected: true selects the
                // left tab, false the right.
                binding.switchLeft.isSelected = false
                binding.switchRight.isSelected = false
                if (it) {
                    binding.switchLeft.isSelected = true
                } else {
                    binding.switchRight.isSelected = true
                }
            }
        }

        switchLeft.setOnClickListener {
            // A tap rejected by isThrottled within the 500 ms window returns early; otherwise the
            // selection changes only when the service emits the new state to the observer above.
            if (isThrottled(500L)) return@setOnClickListener
            StatusBarUiService.getInstance().updateState(true)
        }
        switchRight.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            StatusBarUiService.getInstance().updateState(false)
        }
    }

    override fun onPageResume() {
        // Casts context without checking, so this page needs a LifecycleOwner context; the flag is
        // set before observing, so this block runs once.
        if (!pageObserversAdded) (context as LifecycleOwner).let { owner ->
            pageObserversAdded = true
            FloatBallService.getInstance().uiShowData.observe(owner) {
                binding.settingFloat.setSwitchChecked(it)
                // The lock toggle is shown only while the float ball is on.
                binding.settingFloatPositionLock.visibility =
                    if (it) VISIBLE else GONE
            }
            FloatBallService.getInstance().stateData.observe(owner) {
                binding.settingFloatPositionLock.setSwitchChecked(it)
            }

            InfoNewsService.getInstance().autoPlayStateData.observe(owner) {
                binding.settingVoice.setSwitchChecked(it)
            }
        }

        // Listeners are set again on every resume, outside the one-time block.
        binding.settingFloat.setOnCheckedChangeListener {
            FloatBallService.getInstance().setUiShow(it)
        }

        binding.settingFloatPositionLock.setOnCheckedChangeListener {
            val service = FloatBallService.getInstance()
            // Persisted before being pushed to positionLockedData, so the stored value matches
            // what observers of that data receive.
            SPUtils.getInstance().put("key_float_ball_position_locked", it)
            service.positionLockedData.value = it
        }

        binding.settingVoice.setOnCheckedChangeListener {
            InfoNewsService.getInstance().setAutoPlay(it)
        }
        val sp = SPUtils.getInstance()
        // Stored as an int: 0 when never set, 1 for on, 2 for off. Only 1 shows as checked, so 0
        // and 2 both show off and install the authorization gate below.
        val autoWeatherType = sp.getInt("key_Auto_weather_report_type", 0)
        binding.settingAlipayWeather.apply {
            this.setSwitchChecked(autoWeatherType == 1)
            this.setOnCheckedChangeListener {
                sp.put(
                    "key_Auto_weather_report_type",
                    if (it) 1 else 2
                )
            }
            if (autoWeatherType != 1) {
                // Installed only when the report is not already on, and decided again from the
                // stored value on each resume. The handler requires a login, then asks the Alipay
                // service whether an authorization popup is due.
                this.setSwitchEnabled { switch ->
                    this@SettingFunctionLayout.checkLoginView {
                        CommonScope.mainScope().launch {
                            ApiClient.createService(AlipayService::class.java)
                                .getAlipayPopupInfo("WeatherAuth", true)
                                .invoke()?.apply {
                                    if (isPop) {
                                        // A popup is due: opens the authorization page with the
                                        // returned authCode and WeatherAuth as the source, instead
                                        // of flipping the switch.
                                        this@SettingFunctionLayout.navigationV2(
                                            "drarotia://launcher/alipay/authorization",
                                            Bundle().apply {
                                                putString("key_Authorization_type", authCode)
                                                putString(
                                                    "key_Authorization_source",
                                                    "WeatherAuth"
                                                )
                                            }
                                        )
                                    } else {
                                        // No popup is needed: flips the switch directly.
                                        switch.isChecked = !switch.isChecked
                                    }
                                }
                        }
                    }//end checkLoginView
                }//end setSwitchEnabled
            }
        }
        // Shows on only when both the saved flag and the RECORD_AUDIO permission hold; for
        // example, a true flag with the permission revoked shows off.
        binding.settingMusicRhythm.setSwitchChecked(sp.getBoolean("sp_visualize_show", false) && PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO))

        binding.settingMusicRhythm.setOnCheckedChangeListener {
            // Turning the switch on requests the recording permission first; visualization starts
            // only once it is granted.
            if (it) {
                // 判断录音权限
                PermissionUtils.permission(Manifest.permission.RECORD_AUDIO)
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            VisualizeManager.getInstance()
                                .setVisualizeShow(true)
                        }

                        override fun onDenied() {
                            ToastUtils.showShort(com.drarotia.launcher.visualize.R.string.rhythm_recording_permission_not_granted)
                            // On denial the switch is reset to off, matching the fact that nothing
                            // started.
                            binding.settingMusicRhythm.setSwitchChecked(false)
                        }

                    }).request()
            } else {
                // Turning the switch off needs no permission.
                VisualizeManager.getInstance()
                    .setVisualizeShow(false)
            }
        }


    }

}
