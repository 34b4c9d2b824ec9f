/*
 * Settings panel that lets the user pick one of three brightness modes and set a level on a 0 to
 * 100 slider. Each level is stored in SPUtils under a key chosen by the mode and by the day/night
 * radio button, and a matching overlay value is broadcast through TransparentManager. The mode
 * buttons write "light_mode". For modes 1 and 2, updateModeSelection then checks the day or night
 * button, and updateModeView highlights the mode, shows either the lock or the day/night group,
 * and loads the stored level into the slider. The slider listener ignores fromUser, so every
 * setProgress in updateModeView also writes the level back and broadcasts it. Each attach to a
 * window resyncs the whole panel from the stored state.
 */
package com.drarotia.launcher.main.settings.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar

import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.base.tools.UILight
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutSettingLightBinding
import com.drarotia.launcher.navigation.TransparentManager

class SettingLightView : LinearLayout {

    /**
     * Bound to the layout that the constructor inflates into this view, so its views are direct
     * children of this LinearLayout.
     */
    val binding: LayoutSettingLightBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_setting_light, this)
        binding = LayoutSettingLightBinding.bind(this)
        binding.lightLeft.setImageTint(R.color.SF_Color02)
        binding.lightRight.setImageTint(R.color.SF_Color02)
        // Swallows every touch that reaches the mark. updateLockState shows it only while mode 0
        // is locked, and updateModeView hides it in modes 1 and 2.
        binding.lightMark.setOnTouchListener { _, _ -> true }
        binding.lightProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The key written depends on the stored mode and, for modes 1 and 2, on which radio
            // button is checked. With neither button checked, or with a mode outside 0 to 2,
            // nothing is stored or broadcast. Every branch broadcasts the same value: progress 100
            // gives 0, and progress 40 gives 0.6 * 255 * 0.6 = 91.8, truncated to 91.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                //根据选择的模式调整亮度条
                val radioGroup = binding.lightRadioGroup
                //模式计入亮度 （0～100）
                when (UILight.getLightMode()) {
                    //手动模式
                    0 -> {
                        SPUtils.getInstance().put("light_progress", progress)
                        //progress 0～100 透明度0～153
                        TransparentManager.broadcastBrightness(((1 - progress / 100.0) * 255 * 0.6).toInt())
                    }

                    //系统亮度跟随（日间100ru 夜间50ru）
                    2 -> {
                        when (radioGroup.checkedRadioButtonId) {
                            R.id.day_light_radio_button -> {
                                SPUtils.getInstance().put("light_progress_follow_system_day", progress)
                                TransparentManager.broadcastBrightness(((1 - progress / 100.0) * 255 * 0.6).toInt())
                            }

                            R.id.night_light_radio_button -> {
                                SPUtils.getInstance().put("light_progress_follow_system_night", progress)
                                TransparentManager.broadcastBrightness(((1 - progress / 100.0) * 255 * 0.6).toInt())
                            }

                            else -> {}
                        }
                    }
                    //日出日落跟随
                    1 -> {
                        //根据选择日夜间
                        when (radioGroup.checkedRadioButtonId) {
                            R.id.day_light_radio_button -> {
                                SPUtils.getInstance().put("light_progress_follow_sun_day", progress)
                                TransparentManager.broadcastBrightness(((1 - progress / 100.0) * 255 * 0.6).toInt())
                            }

                            R.id.night_light_radio_button -> {
                                SPUtils.getInstance().put("light_progress_follow_sun_night", progress)
                                TransparentManager.broadcastBrightness(((1 - progress / 100.0) * 255 * 0.6).toInt())
                            }

                            else -> {}
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Runs before the checked-change listener at the end of this constructor is attached, so
        // this default does not trigger updateModeView during construction.
        binding.lightRadioGroup.check(R.id.day_light_radio_button)
        // Each mode button drops repeat clicks within 500 ms and stores its mode number. It then
        // re-picks the day/night button for the new mode and redraws with the mode read back
        // through UILight.
        binding.modeHandle.let {
            it.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                SPUtils.getInstance().put("light_mode", 0)
                updateModeSelection()
                updateModeView(UILight.getLightMode())
            }
        }
        binding.modeFollowSun.let {
            it.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                SPUtils.getInstance().put("light_mode", 1)
                updateModeSelection()
                updateModeView(UILight.getLightMode())
            }
        }
        binding.modeFollowSystem.let {
            it.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                SPUtils.getInstance().put("light_mode", 2)
                updateModeSelection()
                updateModeView(UILight.getLightMode())
            }
        }
        binding.lightLock.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Flips the stored lock flag, with an absent flag counting as false, then redraws the
            // lock icon and mark from the value just written.
            SPUtils.getInstance().put("light_lock", !SPUtils.getInstance().getBoolean("light_lock", false))
            updateLockState(SPUtils.getInstance().getBoolean("light_lock", false))
        }
        // Switching between day and night reloads the slider with the level stored for that half.
        // setProgress then re-enters onProgressChanged, which writes that same level back and
        // broadcasts it.
        binding.lightRadioGroup.setOnCheckedChangeListener { _, _ ->
            updateModeView(UILight.getLightMode())
        }
    }

    /**
     * Locked shows the lock icon and the touch-swallowing mark; unlocked shows the open icon and
     * hides the mark. Only the views change here; the stored flag is written by the lock button.
     */
    fun updateLockState(locked: Boolean) {
        locked.also {
            if (it) {
                binding.lightLock.let {
                    it.load(R.drawable.ic_setting_lock)
                }
                binding.lightMark.show()
            } else {
                binding.lightLock.let {
                    it.load(R.drawable.ic_setting_unlock)
                }
                binding.lightMark.hide()
            }
        }
    }

    /**
     * Derives the day/night button from the current mode: mode 1 uses UILight.getStateFollowSun (0
     * is day, 1 is night), and mode 2 uses the system night-mode configuration value. Mode 0, or
     * any other returned value, leaves the radio group as it is. When check changes the button,
     * the group's listener also runs updateModeView.
     */
    fun updateModeSelection() {
        when (UILight.getLightMode()) {
            1 -> {
                when (UILight.getStateFollowSun()) {
                    0 -> {
                        binding.lightRadioGroup.check(R.id.day_light_radio_button)
                    }
                    1 -> {
                        binding.lightRadioGroup.check(R.id.night_light_radio_button)
                    }
                }
            }
            2 -> {
                when (UILight.getSystemNightMode(App.app.applicationContext)) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        binding.lightRadioGroup.check(R.id.day_light_radio_button)
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        binding.lightRadioGroup.check(R.id.night_light_radio_button)
                    }
                }
            }
        }
    }


    /**
     * Clears all three mode highlights first so that only the one for mode stays selected. An
     * unknown mode leaves none selected and changes nothing else. When nothing has been saved yet,
     * stored levels default to 100, or to 50 for night in modes 1 and 2.
     */
    fun updateModeView(mode: Int) {
        binding.apply {
            val modeHandle = this.modeHandle
            val lightMark = this.lightMark
            val lightLock = this.lightLock
            val lightRadioGroup = this.lightRadioGroup
            modeHandle.isSelected = false
            modeFollowSun.isSelected = false
            modeFollowSystem.isSelected = false
            when (mode) {
                0 -> {
                    modeHandle.isSelected = true
                    // Mode 0 is the only mode with the lock, and the mark's visibility comes from
                    // the stored lock flag through updateLockState.
                    lightLock.show()
                    lightRadioGroup.hide()
                    lightProgress.setProgress(SPUtils.getInstance().getInt("light_progress", 100))
                    updateLockState(SPUtils.getInstance().getBoolean("light_lock", false))
                }
                2 -> {
                    modeFollowSystem.isSelected = true
                    // Modes 1 and 2 hide both the lock and the mark, so a lock set in mode 0 never
                    // covers the slider here.
                    lightLock.hide()
                    lightRadioGroup.show()
                    lightMark.hide()
                    when (lightRadioGroup.checkedRadioButtonId) {
                        R.id.day_light_radio_button -> {
                            lightProgress.setProgress(
                                SPUtils.getInstance()
                                    .getInt("light_progress_follow_system_day", 100)
                            )
                        }
                        R.id.night_light_radio_button -> {
                            lightProgress.setProgress(
                                SPUtils.getInstance()
                                    .getInt("light_progress_follow_system_night", 50)
                            )
                        }
                        else -> {}
                    }
                }
                1 -> {
                    modeFollowSun.isSelected = true
                    lightLock.hide()
                    lightRadioGroup.show()
                    lightMark.hide()
                    when (lightRadioGroup.checkedRadioButtonId) {
                        R.id.day_light_radio_button -> {
                            lightProgress.setProgress(
                                SPUtils.getInstance().getInt("light_progress_follow_sun_day", 100)
                            )
                        }
                        R.id.night_light_radio_button -> {
                            binding.lightProgress.setProgress(
                                SPUtils.getInstance().getInt("light_progress_follow_sun_night", 50)
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Re-reads the stored mode and the sun or system state every time the panel is attached, so
     * changes made since the last attach are picked up.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateModeSelection()
        updateModeView(UILight.getLightMode())
    }


    /**
     * applyBackgroundAlpha is called only when the view's context is itself a BaseActivity. With
     * any other context, including a wrapper around one, nothing happens.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        context.let {
            when (it) {
                is BaseActivity -> it
                else -> null
            }
        }?.applyBackgroundAlpha()

    }
}
