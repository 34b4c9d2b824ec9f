/*
 * Settings screen that shows and changes the launcher's display options, each as a pair of views
 * where one is marked selected. The AI assistant, floating ball and custom status bar pairs follow
 * their service's observable state. Their clicks only ask the service to change. The theme,
 * full-screen, hardware decoder and lock-screen pairs are read from SPUtils preferences. Their
 * clicks write the new value and then call an update helper to redraw the pair. Saved coordinates,
 * cached in the latitude and longitude fields by updateAutoSwitchState, decide which of two
 * auto-switch mechanisms the system switch drives.
 */
package com.drarotia.launcher.main.settings.theme

import android.annotation.SuppressLint
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.LayoutFragmentThemeSettingBinding
import com.drarotia.launcher.main.timer.ThemeTimerManager
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.statusbarui.StatusBarUiService
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.theme.ThemeUtils
import com.drarotia.launcher.shadow.Shadow

class ThemeSettingFragment : BaseFragment() {

    /**
     * Assigned in initViews; every update helper dereferences it, so none of them may run before
     * initViews.
     */
    private lateinit var binding: LayoutFragmentThemeSettingBinding

    /**
     * Refreshed from the "lat" and "lng" preferences on every updateAutoSwitchState call and only
     * parsed to Double when the system switch is clicked with a location present.
     */
    private var latitude: String? = null
    private var longitude: String? = null

    /**
     * True only when both coordinate strings are non-empty; the initial true is overwritten by the
     * updateAutoSwitchState call in initViews before any click can read it.
     */
    private var hasLocation: Boolean = true

    override fun getLayoutId(): Int = R.layout.layout_fragment_theme_setting

    @SuppressLint("MissingPermission")
    override fun initViews() {
        binding = LayoutFragmentThemeSettingBinding.bind(rootView)
        // ai助手
        AiService.instance().aiState.observe(viewLifecycleOwner) {
            // Both views are cleared first so that after each emission exactly one of the pair is
            // selected, whatever the previous state was.
            binding.aiShow.isSelected = false
            binding.aiHide.isSelected = false
            if (it) {
                binding.aiShow.isSelected = true
            } else {
                binding.aiHide.isSelected = true
            }
        }
        // 全局小球
        FloatBallService.getInstance().uiShowData.observe(viewLifecycleOwner) {
            binding.floatBallShow.isSelected = false
            binding.floatBallHide.isSelected = false
            if (it) {
                binding.floatBallShow.isSelected = true
            } else {
                binding.floatBallHide.isSelected = true
            }
        }
        // 自定义状态栏
        StatusBarUiService.getInstance().uiStateObservable.observe(viewLifecycleOwner) {
            binding.customStatusBarLeft.isSelected = false
            binding.customStatusBarRight.isSelected = false
            if (it) {
                binding.customStatusBarLeft.isSelected = true
            } else {
                binding.customStatusBarRight.isSelected = true
            }
        }
        // 自动更换
        updateAutoSwitchState()
        // 全面屏模式
        updateFullScreenState()

        // 硬件解码
        val isHardDecoder = SPUtils.getInstance().getBoolean("key_wallpaper_hard_decoder")
        // Read only once here with no refresh helper, because both click handlers relaunch the app
        // instead of redrawing the pair; an unset key reads as false, so the hide view is
        // selected.
        binding.hardDecoderShow.isSelected = false
        binding.hardDecoderHide.isSelected = false
        if (isHardDecoder) {
            binding.hardDecoderShow.isSelected = true
        } else {
            binding.hardDecoderHide.isSelected = true
        }
        // 锁屏
        updateLockScreenState()

        binding.aiShow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isFastClick()) return
                // The click only changes the service; the selection is redrawn by the aiState
                // observer above, not here.
                AiService.instance().setAiEnabled(true)
            }
        })
        binding.aiHide.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isFastClick()) return
                AiService.instance().setAiEnabled(false)
            }
        })
        binding.floatBallShow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isFastClick()) return
                FloatBallService.getInstance().setUiShow(true)
            }
        })
        binding.floatBallHide.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isFastClick()) return
                FloatBallService.getInstance().setUiShow(false)
            }
        })
        binding.customStatusBarLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isFastClick()) return
                StatusBarUiService.getInstance().updateState(true)
            }
        })
        binding.customStatusBarRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isFastClick()) return
                StatusBarUiService.getInstance().updateState(false)
            }
        })
        binding.lightContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isFastClick()) return
                // Picking a fixed theme turns off both auto-switch mechanisms. It calls toDayMode
                // only when night is active, so tapping light while already in day applies
                // nothing.
                ThemeUtils.applyAutoSwitch(false)
                ThemeService.instance().setAutoSwitch(false)
                if (ThemeService.instance().isNightMode()) {
                    ThemeService.instance().toDayMode()
                }
                updateAutoSwitchState()
            }
        })
        binding.nightContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isFastClick()) return
                // Mirror of the light handler: both auto-switch flags off, and toNightMode only
                // when not already night.
                ThemeUtils.applyAutoSwitch(false)
                ThemeService.instance().setAutoSwitch(false)
                if (!ThemeService.instance().isNightMode()) {
                    ThemeService.instance().toNightMode()
                }
                updateAutoSwitchState()
            }
        })
        binding.switchSystem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isFastClick()) return
                // The switch is flipped first and its new selected state is used as the wanted
                // value, e.g. a switch shown off becomes selected and requests auto switching on.
                val isSelected = binding.switchSystem.isSelected
                binding.switchSystem.isSelected = !isSelected

                // With saved coordinates, ThemeUtils gets the new on/off value while
                // ThemeService's own auto switch is forced off, so only the location-based
                // mechanism stays active, and the theme is then applied for those coordinates.
                if (hasLocation) {
                    if (latitude != null && longitude != null) {
                        LogUtils.d("自动更新1")
                        ThemeUtils.applyAutoSwitch(binding.switchSystem.isSelected)
                        ThemeService.instance().setAutoSwitch(false)
                        ThemeTimerManager.applyThemeForLocation(latitude!!.toDouble(), longitude!!.toDouble())
                    }
                } else {
                    // Without coordinates, ThemeService alone handles auto switching. Turning it
                    // on calls applyMode only when currentMode differs from savedMode.
                    val mode = ThemeService.instance().currentMode()
                    val savedMode = ThemeService.instance().savedMode()
                    if (binding.switchSystem.isSelected) {
                        ThemeService.instance().setAutoSwitch(true)
                        if (mode != savedMode) {
                            ThemeService.instance().applyMode()
                        }
                    } else {
                        ThemeService.instance().setAutoSwitch(false)
                    }
                }

                // Re-reads the persisted state, so the switch ends up showing what was stored, not
                // just the flip made above.
                updateAutoSwitchState()
            }
        })
        binding.fullScreenShow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isFastClick()) return
                // The host activity reapplies its window style only when it is a BaseActivity. The
                // pair is then redrawn from the "switch_full_screen" preference, not from
                // UISwitch.
                UISwitch.fullScreen = true
                (context as? BaseActivity)?.applyWindowStyle()
                updateFullScreenState()
            }
        })
        binding.fullScreenHide.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isFastClick()) return
                UISwitch.fullScreen = false
                (context as? BaseActivity)?.applyWindowStyle()
                updateFullScreenState()
            }
        })
        binding.hardDecoderShow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isFastClick()) return
                SPUtils.getInstance().put("key_wallpaper_hard_decoder", true)
                // The new decoder choice is stored before the plugin is exited. The app is
                // relaunched only when ActivityUtils reports a top activity.
                Shadow.exitPlugin(requireContext())
                if (ActivityUtils.getTopActivity() != null) {
                    AppUtils.relaunchApp(true)
                }
            }
        })
        binding.hardDecoderHide.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isFastClick()) return
                SPUtils.getInstance().put("key_wallpaper_hard_decoder", false)
                Shadow.exitPlugin(requireContext())
                if (ActivityUtils.getTopActivity() != null) {
                    AppUtils.relaunchApp(true)
                }
            }
        })
        binding.lockScreenShow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isFastClick()) return
                // Both UISwitch and the "switch_lock_screen" preference are set. The pair is
                // redrawn from the preference, then the new value is posted on the
                // "handle_lock_screen" bus tag for any registered receiver.
                UISwitch.lockScreen = true
                SPUtils.getInstance().put("switch_lock_screen", true)
                updateLockScreenState()
                BusUtils.post("handle_lock_screen", true)
            }
        })
        binding.lockScreenHide.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isFastClick()) return
                UISwitch.lockScreen = false
                SPUtils.getInstance().put("switch_lock_screen", false)
                updateLockScreenState()
                BusUtils.post("handle_lock_screen", false)
            }
        })
    }

    private fun updateLockScreenState() {
        // An unset preference reads as false, so the hide view is selected by default.
        val isOn = SPUtils.getInstance().getBoolean("switch_lock_screen", false)
        binding.lockScreenShow.isSelected = false
        binding.lockScreenHide.isSelected = false
        if (isOn) {
            binding.lockScreenShow.isSelected = true
        } else {
            binding.lockScreenHide.isSelected = true
        }
    }

    /**
     * Picks the auto-switch source by whether coordinates are saved. With coordinates,
     * ThemeUtils.isAutoSwitchOn decides. Without them, the ThemeService.KEY_AUTO_SWITCH preference
     * decides, defaulting to false.
     */
    private fun updateAutoSwitchState() {
        latitude = SPUtils.getInstance().getString("lat")
        longitude = SPUtils.getInstance().getString("lng")
        // StringUtils.isEmpty treats both null and "" as empty, so a missing or blank preference
        // counts as no location.
        hasLocation = !StringUtils.isEmpty(latitude) && !StringUtils.isEmpty(longitude)
        if (!hasLocation) {
            LogUtils.d("无经纬度---")
            binding.switchSystem.isSelected =
                SPUtils.getInstance().getBoolean(ThemeService.KEY_AUTO_SWITCH, false)
        } else {
            LogUtils.d("有经纬度---")
            binding.switchSystem.isSelected = ThemeUtils.isAutoSwitchOn()
        }

        // While auto switching is on, neither fixed theme is shown as chosen. Otherwise a
        // currentMode of 2 selects night, and any other value, e.g. 1, selects light.
        if (binding.switchSystem.isSelected) {
            binding.lightContainer.isSelected = false
            binding.nightContainer.isSelected = false
        } else {
            binding.lightContainer.isSelected = ThemeService.instance().currentMode() != 2
            binding.nightContainer.isSelected = ThemeService.instance().currentMode() == 2
        }
    }

    private fun updateFullScreenState() {
        // Defaults to true, so full screen shows as selected when the preference has never been
        // written.
        val isOn = SPUtils.getInstance().getBoolean("switch_full_screen", true)
        binding.fullScreenShow.isSelected = false
        binding.fullScreenHide.isSelected = false
        if (isOn) {
            binding.fullScreenShow.isSelected = true
        } else {
            binding.fullScreenHide.isSelected = true
        }
    }

}
