/*
 * Runs the display-settings page: day, night and auto theme switching, screen orientation, the
 * full-screen and Buding bar switches, and the language entry. The constructor inflates the layout
 * and wires the click handlers for the theme, orientation and language buttons. onPageResume
 * reloads the stored location and switch states from SPUtils, UISwitch and BudingUISwitch before
 * it attaches the checked-change listeners. An orientation change is saved under
 * key_screen_orientation, then the Shadow plugin exits and the app relaunches after a delay.
 * Status and navigation bar changes schedule an AppRelaunchTask, and Buding bar changes are
 * broadcast as a BarState.
 */
package com.drarotia.launcher.main.settings.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventKeyNavBarApply
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.BudingUISwitch
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutSettingShowBinding
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.language.LanguageChoiceDialog
import com.drarotia.launcher.main.AppRelaunchTask
import com.drarotia.launcher.main.settings.launcher.OnDeskSettingPage
import com.drarotia.launcher.main.timer.ThemeTimerManager
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.theme.ThemeUtils
import com.drarotia.launcher.shadow.Shadow
import com.drarotia.launcher.themes.shadow.service.bar.BarState
import org.greenrobot.eventbus.EventBus

class SettingShowLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) ,
    OnDeskSettingPage {

    /**
     * Latitude and longitude text read from the SPUtils keys lat and lng in onPageResume; both
     * stay null until the first resume.
     */
    var lat: String? = null
    var lng: String? = null
    /**
     * True only when both stored coordinates are non-empty after onPageResume; it starts as true,
     * so before the first resume the auto switch takes the location branch and, with null
     * coordinates, changes no setting.
     */
    var hasLocation: Boolean = true
    val binding: LayoutSettingShowBinding

    init {
        orientation = VERTICAL
        // Inflating with this view as parent attaches the layout's children here, which
        // LayoutInflateSettingShowBinding.bind needs, so inflation must run before bind.
        LayoutInflater.from(context).inflate(R.layout.layout_setting_show, this)
        binding = LayoutSettingShowBinding.bind(this)

        binding.switchLight.setOnClickListener {
            // Clicks rejected by isThrottled(500L) are ignored; the same guard heads every button
            // click handler in this class.
            if (isThrottled(500L)){
                return@setOnClickListener
            }

            // Runs before the mode change so both auto flags are already off when the manual day
            // or night choice is applied.
            checkAutoSwitch()
            if (ThemeService.getInstance().isNightMode) {
                ThemeService.getInstance().setNightMode(true)
            }
            updateLightNightShowState()
        }

        binding.switchDark.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }

            checkAutoSwitch()
            if (!ThemeService.getInstance().isNightMode) {
                ThemeService.getInstance().setNightMode(false)
            }
            updateLightNightShowState()
        }

        binding.switchAuto.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            } else {
                // The selection is toggled first, and the rest of the handler reads it as the new
                // auto state.
                it.isSelected = !it.isSelected
                if (!hasLocation) {
                    val mode = ThemeUtils.getThemeMode()
                    val appContext = ThemeService.getInstance().context
                    // newMode is 1 when the system reports UI_MODE_NIGHT_NO and 2 otherwise; e.g.
                    // with the system in dark mode newMode is 2, so if getThemeMode returns 1
                    // while auto is being turned on, applyTheme runs at once.
                    var newMode = if (ThemeUtils.getNightMode(appContext) == Configuration.UI_MODE_NIGHT_NO) 1 else 2

                    if (it.isSelected) {
                        ThemeUtils.setFlag(true)      // 无定位 + 开启自动

                        // 当前主题与系统日夜模式不一致时立即应用
                        if (mode != newMode ) {
                            ThemeService.getInstance().applyTheme()
                        }
                    } else {
                        ThemeUtils.setFlag(false)     // 无定位 + 关闭自动
                    }
                } else {
                    // With a location both coordinates must be present; the auto setting follows
                    // the selection, the no-location flag is cleared, and ThemeTimerManager picks
                    // the theme from the parsed coordinates.
                    if (lat != null && lng != null) {
                        LogUtils.d("自动更新1")

                        val selected = it.isSelected
                        ThemeUtils.setAutoTheme(selected)
                        ThemeUtils.setFlag(false)

                        // 有定位时按经纬度计算日夜主题
                        ThemeTimerManager.applyThemeForLocation(lat!!.toDouble(), lng!!.toDouble())
                    }
                }
                updateLightNightShowState()
            }
        }

        binding.switchScreenLand.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Tapping the orientation that is already selected returns early, which avoids a
            // needless plugin exit and relaunch.
            if (binding.switchScreenLand.isSelected) return@setOnClickListener
            // The selection and the stored value 2 are updated before the restart, so onPageResume
            // restores landscape after the relaunch.
            setOrientationSelection(2)
            SPUtils.getInstance().put("key_screen_orientation", 2)
            // 退出 Shadow 插件后延迟重启应用
            Shadow.exitPlugin(this@SettingShowLayout.context)
            this@SettingShowLayout.postDelayed(
                {
                    // The relaunch runs 400 ms after the plugin exit, and only if ActivityUtils
                    // still finds a top activity; otherwise nothing restarts.
                    if (ActivityUtils.getTopActivity() != null) {
                        AppUtils.relaunchApp(true)
                    }
                },
                400
            )
        }

        binding.switchScreenPort.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            if (binding.switchScreenPort.isSelected) return@setOnClickListener
            // Same flow as the landscape button, storing 1 for portrait.
            setOrientationSelection(1)
            SPUtils.getInstance().put("key_screen_orientation", 1)
            // 退出 Shadow 插件后延迟重启应用
            Shadow.exitPlugin(this@SettingShowLayout.context)
            this@SettingShowLayout.postDelayed(
                {
                    if (ActivityUtils.getTopActivity() != null) {
                        AppUtils.relaunchApp(true)
                    }
                },
                400
            )
        }

        binding.switchScreenDefault.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            if (binding.switchScreenDefault.isSelected) return@setOnClickListener
            // Same flow again, storing 0 for the default orientation, which
            // setOrientationSelection also falls back to for any unknown value.
            setOrientationSelection(0)
            SPUtils.getInstance().put("key_screen_orientation", 0)
            // 退出 Shadow 插件后延迟重启应用
            Shadow.exitPlugin(this@SettingShowLayout.context)
            this@SettingShowLayout.postDelayed(
                {
                    if (ActivityUtils.getTopActivity() != null) {
                        AppUtils.relaunchApp(true)
                    }
                },
                400
            )
        }
        // 显示全面屏开关，隐藏状态栏和导航栏两个独立开关
        if (UISwitch.useSingleFullScreenSwitch()) {
            binding.fullScreenSwitch.visible()
            binding.statusBarSwitch.gone()
            binding.statusNavigationSwitch.gone()
        }

        binding.languageSetting.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // The dialog is built with this view's context; the label shown on this button is set
            // in onAttachedToWindow, not here.
            LanguageChoiceDialog(context).show()
        }
    }

    // 手动选择日/夜间模式时关闭自动切换
    private fun checkAutoSwitch() {
        // Clears both the auto-theme setting and the flag that the auto switch sets when no
        // location is stored, so neither automatic path stays on.
        ThemeUtils.setAutoTheme(false)
        ThemeUtils.setFlag(false)
    }

    private fun updateLightNightShowState() {
    }

    /**
     * 页面恢复时同步各开关的选中状态并设置监听
     */
    override fun onPageResume() {
        // Location is reread on every resume, so coordinates saved elsewhere are used by the next
        // auto-switch click.
        lat = SPUtils.getInstance().getString("lat")
        lng = SPUtils.getInstance().getString("lng")
        hasLocation = !lat.isNullOrEmpty() && !lng.isNullOrEmpty()
        val isFullScreenStatus = UISwitch.isFullScreenStatus
        // These three calls only ever check switches, never uncheck them; the combined full-screen
        // switch is checked when either bar is not in full-screen state, matching its listener,
        // where checked means leaving full screen.
        if (isFullScreenStatus) binding.statusBarSwitch.setSwitchChecked(true)
        if (UISwitch.isFullScreenNavBar) binding.statusNavigationSwitch.setSwitchChecked(true)
        if (!isFullScreenStatus || !UISwitch.isFullScreenNavBar) binding.fullScreenSwitch.setSwitchChecked(true)

        // 同步 Buding 独立开关
        binding.budingStatusBarSwitch.setSwitchChecked(BudingUISwitch.fullScreenEnabled)
        binding.budingStatusNavigationSwitch.setSwitchChecked(BudingUISwitch.navigationBarEnabled)
        binding.budingDatetimeSwitch.setSwitchChecked(BudingUISwitch.dateTimeBarEnabled)
        // A missing key reads as 0, which selects the default orientation button.
        setOrientationSelection(SPUtils.getInstance().getInt("key_screen_orientation", 0))

        // 全面屏开关
        binding.fullScreenSwitch.setOnCheckedChangeListener { isChecked ->
            val enterFullScreen = !isChecked
            // Checked maps to enterFullScreen false; the status and navigation bar flags are
            // always set together, then applied to the hosting Activity window without a restart,
            // and if the context is not an Activity only the flags change.
            UISwitch.setFullScreenStatus(enterFullScreen)
            UISwitch.setFullScreenNavBar(enterFullScreen)
            var view: Activity? = context as? Activity
            view?.run {
                UISwitch.applyBarVisibility(this.window)
            }
        }

        // 状态栏开关，切换后重启应用
        binding.statusBarSwitch.setOnCheckedChangeListener { isChecked ->
            UISwitch.setFullScreenStatus(isChecked)
            // The float ball is refreshed only when status bar full screen is turned on; the
            // restart toast and AppRelaunchTask(3) after 700 ms happen only when the context is an
            // Activity.
            if (isChecked) {
                FloatBallService.getInstance().refreshGlobalFloatBall()
            }
            val activity = context as? Activity
            activity?.run {
                ToastUtils.showLong(getString(R.string.restarting_app_for_adaptation))
                this@SettingShowLayout.postDelayed(AppRelaunchTask(3), 700)
            }
        }

        // 导航栏开关，切换后重启应用
        binding.statusNavigationSwitch.setOnCheckedChangeListener { isChecked ->
            UISwitch.init()
            // UISwitch.init runs just before the flag is written; the relaunch then follows the
            // status bar path but with AppRelaunchTask(4).
            UISwitch.setFullScreenNavBar(isChecked)
            val activity = context as? Activity
            activity?.run {
                ToastUtils.showLong(getString(R.string.restarting_app_for_adaptation))
                this@SettingShowLayout.postDelayed(AppRelaunchTask(4), 700)
            }
        }

        // Buding 状态栏
        binding.budingStatusBarSwitch.setOnCheckedChangeListener { isChecked ->
            BudingUISwitch.fullScreenEnabled = isChecked
            // The in-memory flag is set before this write and before the broadcast, so the
            // BarState below carries the new value.
            SPUtils.getInstance().put("switch_buding_status_bar", isChecked)
            val appContext = App.getInstance()
            // The broadcast carries the two current UISwitch full-screen flags and the two Buding
            // flags, and is sent from the App instance context.
            val intent = Intent("com.drarotia.launcher.BAR_STATE_CHANGED")
            intent.putExtra(
                "com.drarotia.launcher.BAR_STATE_ENTITY",
                BarState(
                    UISwitch.isFullScreenStatus,
                    UISwitch.isFullScreenNavBar,
                    BudingUISwitch.fullScreenEnabled,
                    BudingUISwitch.navigationBarEnabled
                )
            )
            appContext.sendBroadcast(intent)
        }

        // Buding 导航栏
        binding.budingStatusNavigationSwitch.setOnCheckedChangeListener { isChecked ->
            BudingUISwitch.navigationBarEnabled = isChecked
            SPUtils.getInstance().put("switch_buding_nav_bar", isChecked)
            // Unlike the Buding status bar switch, this one also posts EventKeyNavBarApply on the
            // default EventBus before sending the same BarState broadcast.
            EventBus.getDefault().post(EventKeyNavBarApply())
            val appContext = App.getInstance()
            val intent = Intent("com.drarotia.launcher.BAR_STATE_CHANGED")
            intent.putExtra(
                "com.drarotia.launcher.BAR_STATE_ENTITY",
                BarState(
                    UISwitch.isFullScreenStatus,
                    UISwitch.isFullScreenNavBar,
                    BudingUISwitch.fullScreenEnabled,
                    BudingUISwitch.navigationBarEnabled
                )
            )
            appContext.sendBroadcast(intent)
        }

        // Buding 日期时间栏
        binding.budingDatetimeSwitch.setOnCheckedChangeListener { isChecked ->
            BudingUISwitch.statusBarEnabled = isChecked
            // This switch only sets BudingUISwitch.statusBarEnabled and persists the value; no
            // broadcast or event is sent.
            SPUtils.getInstance().put("switch_buding_date_time_bar", isChecked)
        }
    }

    fun setOrientationSelection(orientation: Int) {
        // Exactly one of the three orientation buttons ends up selected: 2 selects landscape, 1
        // portrait, and any other value, e.g. 0 or 5, the default button.
        when (orientation) {
            2 -> {
                binding.switchScreenLand.isSelected = true
                binding.switchScreenPort.isSelected = false
                binding.switchScreenDefault.isSelected = false
            }
            1 -> {
                binding.switchScreenLand.isSelected = false
                binding.switchScreenPort.isSelected = true
                binding.switchScreenDefault.isSelected = false
            }
            else -> {
                binding.switchScreenLand.isSelected = false
                binding.switchScreenPort.isSelected = false
                binding.switchScreenDefault.isSelected = true
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val langs = context.resources.getStringArray(R.array.pref_language_entries)
        val langCodes = context.resources.getStringArray(R.array.pref_language_values)
        val userChoice = AppLocaleManager.getUserChoice(App.getInstance())
        // The two arrays are paired by index, so entries and values must stay in the same order;
        // the user's stored code is looked up in the values, and the entry at that position labels
        // the button.
        val index = langCodes.indexOf(userChoice)
        binding.languageSetting.text = langs[index]
    }
}
