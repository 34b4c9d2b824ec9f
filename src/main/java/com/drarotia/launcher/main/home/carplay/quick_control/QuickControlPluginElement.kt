/*
 * Shows a row of quick-control buttons on the car-play panel and gives each one an action. The
 * actions are posting a lock-screen event, opening wireless settings, navigating to settings or
 * the theme store, opening air conditioning, or showing a popup with brightness or volume sliders.
 * Every click handler first calls isThrottled(500L) and returns early when it reports a throttle.
 * Each popup is built fresh on every click, sized to this element's width and given system UI
 * flags from the UISwitch full-screen switches. Slider moves are written straight to UILight or
 * the volume service on every progress change.
 */
package com.drarotia.launcher.main.home.carplay.quick_control

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.VolumeUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.base.tools.UILight
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.databinding.LayoutCarPlayBrightnessSettingBinding
import com.drarotia.launcher.databinding.LayoutCarPlayPluginQuickControlBinding
import com.drarotia.launcher.databinding.LayoutCarPlayVoiceSettingBinding
import com.drarotia.launcher.main.home.carplay.widget.CarPlayPluginElement
import com.drarotia.launcher.main.themestore.v2.ThemeStoreFragmentV2
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.oneplusx.event.post
import com.drarotia.launcher.oneplusx.event.toTaggedEvent
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.system.SystemService

@SuppressLint("SetTextI18n")
class QuickControlPluginElement(context: Context) : CarPlayPluginElement(context) {

    val binding: LayoutCarPlayPluginQuickControlBinding

    init {
        // Passing this with attachToRoot true adds the inflated layout as a child of this element,
        // so it appears without a separate addView call.
        binding = LayoutCarPlayPluginQuickControlBinding.inflate(LayoutInflater.from(context), this, true)

        binding.lockScreen.setOnClickListener {
            // A second tap within the throttle window is dropped, so the event is not posted
            // twice.
            if (isThrottled(500L)) return@setOnClickListener

            "key_ai_open_lock_screen".toTaggedEvent().post()
        }

        binding.brightness.setOnClickListener { view ->
            if (isThrottled(500L)) return@setOnClickListener

            val popView = LayoutInflater.from(context).inflate(R.layout.layout_car_play_brightness_setting, null, false)
            val bindingPop = LayoutCarPlayBrightnessSettingBinding.bind(popView)

            // The cast requires the brightness layout's root to be a LinearLayout, or it throws.
            // The width copies binding.root, so it is 0 if the element has not been laid out yet.
            // Passing true makes the popup focusable.
            val popupWindow = PopupWindow(
                (popView as LinearLayout),
                binding.root.width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            // Both switches off gives immersive, hidden navigation and fullscreen. Only the nav
            // bar switch off gives immersive and hidden navigation. With the nav bar switch on, no
            // flag is set and the popup keeps the default system UI.
            when {
                !UISwitch.fullScreenStatusSwitch && !UISwitch.fullScreenNavBarSwitch -> {
                    popupWindow.contentView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                }
                !UISwitch.fullScreenNavBarSwitch -> {
                    popupWindow.contentView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            }
            // The slider starts from the level stored by UILight, so it shows the current
            // brightness when it opens.
            bindingPop.progress.progress = UILight.getLightProgress(App.getInstance())
            bindingPop.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // This runs on every progress change, whatever fromUser says. The background
                    // alpha is refreshed only when the context is a BaseActivity.
                    UILight.setLightProgress(App.getInstance(), progress)
                    (context as? BaseActivity)?.applyBackgroundAlpha()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            // The negative y offset moves the popup 76 dp up from its usual spot below the
            // element.
            popupWindow.showAsDropDown(binding.root, 0, -dpToPx(76, view))
        }

        binding.wifi.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener

            // runCatching drops any exception thrown while opening the wireless settings, so a
            // failure does nothing visible.
            runCatching { NetworkUtils.openWirelessSettings() }
        }

        binding.setting.setOnClickListener { view ->
            if (isThrottled(500L)) return@setOnClickListener

            view.navigationV2("drarotia://launcher/setting")
        }

        binding.volume.setOnClickListener { view ->
            if (isThrottled(500L)) return@setOnClickListener

            val popView = LayoutInflater.from(context).inflate(R.layout.layout_car_play_voice_setting, null, false)
            val bindingPop = LayoutCarPlayVoiceSettingBinding.bind(popView)

            val popupWindow =
                PopupWindow(bindingPop.root, binding.root.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            when {
                !UISwitch.fullScreenStatusSwitch && !UISwitch.fullScreenNavBarSwitch -> {
                    popupWindow.contentView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                }
                !UISwitch.fullScreenNavBarSwitch -> {
                    popupWindow.contentView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            }

            // BYD devices use stream type 14 for the system volume
            val streamType =
                if (BydDeviceManager.isBydDevice()) 14 else AudioManager.STREAM_SYSTEM

            // 系统音量
            val systemVolume = VolumeUtils.getMaxVolume(streamType)
            kotlin.run {
                // If the volume service returns null, the slider falls back to the stream's
                // maximum. For example, with a max of 15 and no reading, the slider opens at 15.
                val systemProgress = SystemService.getInstance().volumeService.getVolume(streamType) ?: systemVolume
                // Max is set before progress so that the progress is clamped against the stream's
                // real maximum and not the SeekBar default.
                bindingPop.systemVoiceProgress.max = systemVolume
                bindingPop.systemVoiceProgress.progress = systemProgress
                bindingPop.systemVoiceProgress.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // Each change, including every step of a drag, writes the volume at once
                        // to the same stream type the slider was read from.
                        SystemService.getInstance().volumeService.setVolume(streamType, progress)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
            }

            // 媒体音量
            kotlin.run {
                // The media slider repeats the system slider's pattern on STREAM_MUSIC, with the
                // same fallback to the maximum when no reading is available.
                val mediaVolume = VolumeUtils.getMaxVolume(AudioManager.STREAM_MUSIC)
                val mediaProgress = SystemService.getInstance().volumeService.getVolume(AudioManager.STREAM_MUSIC)
                    ?: mediaVolume
                bindingPop.mediaVoiceProgress.max = mediaVolume
                bindingPop.mediaVoiceProgress.progress = mediaProgress
                bindingPop.mediaVoiceProgress.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        SystemService.getInstance().volumeService.setVolume(
                            AudioManager.STREAM_MUSIC,
                            progress
                        )
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
            }

            popupWindow.showAsDropDown(binding.root, 0, -dpToPx(76, view))
        }

        // The label and icon are chosen only once, at construction. They do not follow later
        // changes to isAirPackageConfigured.
        if (PluginService.isAirPackageConfigured) {
            binding.wallpaperOrAirConditionerTitle.text = context.getString(R.string.air_conditioner)
            binding.wallpaperOrAirConditioner.setImageResource(R.drawable.car_play_air_conditional_label)
        } else {
            binding.wallpaperOrAirConditionerTitle.text = context.getString(R.string.wallpaper)
            binding.wallpaperOrAirConditioner.setImageResource(R.drawable.car_play_wallpaper_label)
        }
        binding.wallpaperOrAirConditioner.setOnClickListener { view ->
            if (isThrottled(500L)) return@setOnClickListener

            // The flag is read again at click time, so the action can differ from the label if the
            // configuration changed after construction.
            if (PluginService.isAirPackageConfigured) {
                Utils.openAirConditioning(context)
            } else {
                view.navigationV2("drarotia://launcher/theme/store", ThemeStoreFragmentV2.createArgs(2))
            }
        }
    }
}
