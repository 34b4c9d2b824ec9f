/*
 * Settings page for the plugin section: it inflates its binding, mirrors LiveData from the lyric
 * size, map mode, three map source managers and corner services into button selection and labels,
 * and turns clicks back into calls on those services. Map mode is the shared switch: 0 pairs with
 * MapManager, 1 with PupMapManager and 2 with PipMapManager. Only mode 2 enables the move button,
 * the delay stepper and the copy-command row. Observers are registered only when the context is a
 * LifecycleOwner, while click listeners are always set. Every click listener drops taps that come
 * within 500 ms of the last one via isThrottled.
 */
package com.drarotia.launcher.main.settings.widget

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventRestoreFloatAmapMoveShowState
import com.drarotia.launcher.base.EventRestoreFloatAmapShowState
import com.drarotia.launcher.base.extensions.disable
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.extensions.enable
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visibleOrGone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutSettingPluginBinding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.carservice.utilities.item.backup.SwitchCheckedListener
import com.drarotia.launcher.main.settings.launcher.OnDeskSettingPage
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.lyricsize.LyricSizeService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapCornerService
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PupMapManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The view keeps no state besides binding; selection, labels and tints are rebuilt from service
 * LiveData and SPUtils values.
 */
class SettingPluginLayout(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), OnDeskSettingPage {

    /**
     * Inflated in init with this view as parent, so the layout's children are attached directly to
     * this ConstraintLayout.
     */
    val binding: LayoutSettingPluginBinding

    init {
        LogUtils.d("Plugin init___")
        binding = LayoutSettingPluginBinding.inflate(LayoutInflater.from(context), this)

        // Observers are tied to the context's lifecycle. With a non-LifecycleOwner context, none
        // of them and not the corner switch listener are registered, so selection then changes
        // only where a click handler sets it itself.
        if (context is LifecycleOwner) {
            LyricSizeService.getInstance().lyricSize.observe(context) {
                updateLyricSizeState(it)
            }
            // A mode change refreshes the selected button and source info, then re-reads the delay
            // so the stepper tint matches the new mode.
            FloatAmapController.getInstance().modeLiveDataView.observe(context) {
                updateMapModeState(it)
                updateMapPipDelayTime()
            }

            // Each source observer ignores updates unless its manager belongs to the current mode,
            // so a manager for another mode cannot overwrite the displayed app: MapManager for
            // mode 0, PupMapManager for 1, PipMapManager for 2.
            MapManager.getInstance().source.observe(context) {
                val count = FloatAmapController.getInstance().getMapMode()
                if (count == DEFAULT_MODE) {
                    updateMapAppInfo(it)
                }
            }

            PipMapManager.getInstance().source.observe(context) {
                val count = FloatAmapController.getInstance().getMapMode()
                if (count == 2) {
                    updateMapAppInfo(it)
                }
            }

            PupMapManager.instance.source.observe(context) {
                val count = FloatAmapController.getInstance().getMapMode()
                if (count == 1) {
                    updateMapAppInfo(it)
                }
            }

            FloatAmapCornerService.getInstance().colorMode.observe(context) {
                updateFloatAmapCornerColorModeState(it)
            }

            // Mirrors the corner state into the switch and enables the three color buttons only
            // while it is on.
            FloatAmapCornerService.getInstance().state.observe(context) {
                binding.floatAmapCornerSwitch.isChecked = it
                if (binding.floatAmapCornerSwitch.isChecked) {
                    binding.switchFloatAmapCornerAuto.enable()
                    binding.switchFloatAmapCornerLight.enable()
                    binding.switchFloatAmapCornerDark.enable()
                } else {
                    binding.switchFloatAmapCornerAuto.disable()
                    binding.switchFloatAmapCornerLight.disable()
                    binding.switchFloatAmapCornerDark.disable()
                }
            }
            binding.floatAmapCornerSwitch.setOnCheckedChangeListener(
                SwitchCheckedListener(
                    1
                )
            )
        }

        // Lyric size codes are 1 for default and 2 for big; the selection updates through the
        // lyricSize observer, not here.
        binding.switchLyricSizeDefault.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            LyricSizeService.getInstance().setLyricSize(1)
        }

        binding.switchLyricSizeBig.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            LyricSizeService.getInstance().setLyricSize(2)
        }

        // Mode clicks store the mode and also set the selection and move-button style at once,
        // repeating what updateMapModeState does when modeLiveDataView fires; keep both in step
        // when changing either.
        binding.switchSimpleMode.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            FloatAmapController.getInstance().setMapMode(0)
            binding.switchSimpleMode.isSelected = true
            binding.switchXuanfuMode.isSelected = false
            binding.switchDituMode.isSelected = false
            binding.mapMoveFloat.setTextColor(resources.getColor(R.color.float_move_s_60))
            binding.mapMoveFloat.setBackgroundResource(R.drawable.bg_setting_map_move_button)
        }

        binding.switchDituMode.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            FloatAmapController.getInstance().setMapMode(1)
            // Only the mode 1 button clears key_last_map_show_state in preferences.
            SPUtils.getInstance().put("key_last_map_show_state", false)
            binding.switchSimpleMode.isSelected = false
            binding.switchXuanfuMode.isSelected = false
            binding.switchDituMode.isSelected = true
            binding.mapMoveFloat.setTextColor(resources.getColor(R.color.float_move_s_60))
            binding.mapMoveFloat.setBackgroundResource(R.drawable.bg_setting_map_move_button)
        }

        binding.switchXuanfuMode.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            FloatAmapController.getInstance().setMapMode(2)
            binding.switchSimpleMode.isSelected = false
            binding.switchXuanfuMode.isSelected = true
            binding.switchDituMode.isSelected = false
            // Mode 2 is the only one giving the move button full-strength text and the normal
            // background; modes 0 and 1 use the 60 color and the move-button background.
            binding.mapMoveFloat.setTextColor(resources.getColor(R.color.float_move_s))
            binding.mapMoveFloat.setBackgroundResource(R.drawable.bg_setting_button)
        }
        binding.switchFloatAmapCornerAuto.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener

            // Auto color mode needs location permission. If both fine and coarse are already
            // granted it applies mode 0 at once; otherwise it asks and applies it only on grant,
            // and a denial leaves the current mode unchanged.
            if (PermissionUtils.isGranted(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                FloatAmapCornerService.getInstance().setColorMode(0)
                return@setOnClickListener
            }
            PermissionUtils.permission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        FloatAmapCornerService.getInstance().setColorMode(0)
                    }

                    override fun onDenied() {

                    }
                })
                .request()
        }

        binding.switchFloatAmapCornerLight.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Color mode codes are 0 auto, 1 light and 2 dark, matching
            // updateFloatAmapCornerColorModeState.
            FloatAmapCornerService.getInstance().setColorMode(1)
        }

        binding.switchFloatAmapCornerDark.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            FloatAmapCornerService.getInstance().setColorMode(2)
        }

        binding.copyCmd.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener

            // Copies a shell command that grants notification-listener access to this app's
            // MediaControllerService; the toast reuses a copy-success string.
            ClipboardUtils.copyText("cmd notification allow_listener com.drarotia.launcher/com.drarotia.launcher.service.plugin.builtin.music.impl.common.MediaControllerService")
            ToastUtils.showLong(context.resources.getString(R.string.login_tip_card_logout_tip_title_copy_success))
        }
        binding.musicPluginSet.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Opens the fixed helper package through handleApp, or its in-app page when it is not
            // installed.
            handleApp(context, "com.didjdk.adbhelper")
        }
        binding.musicPluginNotification.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            Utils.openNotificationListenerSettings(context)
        }

        binding.copyCmdMap.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // The copied command sets the global policy_control immersive.full list to the package
            // currently held by PipMapManager, then the same helper package is opened.
            ClipboardUtils.copyText(
                "adb shell settings put global policy_control immersive.full=" + PipMapManager.getInstance()
                    .getSource()
            )
            ToastUtils.showLong(context.resources.getString(R.string.login_tip_card_logout_tip_title_copy_success))
            handleApp(context, "com.didjdk.adbhelper")
        }

        binding.mapPipSet.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Routes to the app selection page with a key_type chosen by mode: navigation for 0,
            // navigation_pup for 1, navigation_pip for 2; any other mode value does nothing.
            val count = FloatAmapController.getInstance().getMapMode()
            when (count) {
                DEFAULT_MODE -> {
                    navigationV2(
                        it,
                        "drarotia://launcher/plugin/app/select",
                        Bundle().apply {
                            putString("key_type", "navigation")
                        }
                    )
                }

                1 -> {
                    navigationV2(
                        it,
                        "drarotia://launcher/plugin/app/select",
                        Bundle().apply {
                            putString("key_type", "navigation_pup")
                        }
                    )
                }

                2 -> {
                    navigationV2(
                        it,
                        "drarotia://launcher/plugin/app/select",
                        Bundle().apply {
                            putString("key_type", "navigation_pip")
                        }
                    )
                }
            }
        }

        binding.mapMoveFloat.setOnClickListener() {
            if (isThrottled(500L)) return@setOnClickListener
            val count = FloatAmapController.getInstance().getMapMode()
            // The move action works only in mode 2. It brings MainActivity forward, with NEW_TASK
            // so the start also works from a non-Activity context and CLEAR_TOP to drop activities
            // above an existing instance, then posts the restore event.
            if (count == 2) {
                it.context.startActivity(Intent(
                    it.context,
                    MainActivity::class.java
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
                EventBus.getDefault().post(EventRestoreFloatAmapShowState())

                //3秒后可再次显示移动按钮
                CommonScope.getScope().launch {
                    delay(3000)
                    EventBus.getDefault().post(EventRestoreFloatAmapMoveShowState())
                }
            }
        }

        binding.mapPipDelayAdd.setOnClickListener() {
            if (isThrottled(500L)) return@setOnClickListener
            val count = FloatAmapController.getInstance().getMapMode()
            if (count == 2) {
                // The current delay is parsed from the displayed text, which updateMapPipDelayTime
                // fills from preferences; the new value is capped at 3, so 2 becomes 3 and 3 stays
                // 3.
                var newTime: Int = binding.mapPipDelayText.text.toString().toInt()
                val speed = newTime + 1
                if (speed > 3) {
                    newTime = 3
                } else {
                    newTime = speed
                }
                // Saving and then re-rendering keeps the text and tints driven by the preference
                // rather than by this handler.
                SPUtils.getInstance().put("key_map_pip_delay_time", newTime)
                updateMapPipDelayTime()
            }
        }

        binding.mapPipDelayReduce.setOnClickListener() {
            if (isThrottled(500L)) return@setOnClickListener
            val count = FloatAmapController.getInstance().getMapMode()
            if (count == 2) {
                // Same as the add handler but with a floor of 1: 2 becomes 1, and 1 stays 1.
                var newTime: Int = binding.mapPipDelayText.text.toString().toInt()
                val speed = newTime - 1
                if (speed < 1) {
                    newTime = 1
                } else {
                    newTime = speed
                }
                SPUtils.getInstance().put("key_map_pip_delay_time", newTime)
                updateMapPipDelayTime()
            }
        }
    }

    /**
     * Clears all three mode buttons, then selects the one for value, styles the move button and
     * shows the source of the manager paired with that mode; an unknown value leaves all three
     * unselected and the info unchanged.
     */
    private fun updateMapModeState(value: Int) {
        binding.let {
            it.switchSimpleMode.isSelected = false
            it.switchXuanfuMode.isSelected = false
            it.switchDituMode.isSelected = false
            when (value) {
                0 -> {
                    it.switchSimpleMode.isSelected = true
                    it.mapMoveFloat.setTextColor(resources.getColor(R.color.float_move_s_60))
                    it.mapMoveFloat.setBackgroundResource(R.drawable.bg_setting_map_move_button)
                    updateMapAppInfo(MapManager.getInstance().getSource())

                }

                1 -> {
                    it.switchDituMode.isSelected = true
                    it.mapMoveFloat.setTextColor(resources.getColor(R.color.float_move_s_60))
                    it.mapMoveFloat.setBackgroundResource(R.drawable.bg_setting_map_move_button)

                    updateMapAppInfo(PupMapManager.instance.getSource())
                }

                2 -> {
                    it.switchXuanfuMode.isSelected = true
                    it.mapMoveFloat.setTextColor(resources.getColor(R.color.float_move_s))
                    it.mapMoveFloat.setBackgroundResource(R.drawable.bg_setting_button)

                    updateMapAppInfo(PipMapManager.getInstance().getSource())
                }
            }
        }
    }


    /**
     * Uses the same clear-then-select pattern for corner color mode, 0 auto, 1 light, 2 dark; any
     * other value leaves none selected.
     */
    private fun updateFloatAmapCornerColorModeState(value: Int) {
        binding.let {
            it.switchFloatAmapCornerLight.isSelected = false
            it.switchFloatAmapCornerDark.isSelected = false
            it.switchFloatAmapCornerAuto.isSelected = false
            when (value) {
                0 -> {
                    it.switchFloatAmapCornerAuto.isSelected = true
                }

                1 -> {
                    it.switchFloatAmapCornerLight.isSelected = true
                }

                2 -> {
                    it.switchFloatAmapCornerDark.isSelected = true
                }
            }
        }
    }

    /**
     * Lyric size 1 selects default and 2 selects big; other values leave both unselected.
     */
    private fun updateLyricSizeState(value: Int) {
        binding.let {
            it.switchLyricSizeDefault.isSelected = false
            it.switchLyricSizeBig.isSelected = false
            when (value) {
                1 -> {
                    it.switchLyricSizeDefault.isSelected = true
                }

                2 -> {
                    it.switchLyricSizeBig.isSelected = true
                }

            }
        }
    }

    /**
     * Launches packageName if it is installed, printing and swallowing any failure to start it.
     * Otherwise it navigates to the in-app app page with the package passed as the package_name
     * query parameter.
     */
    private fun handleApp(context: Context, packageName: String) {
        if (packageName.isPackageInstalled()) {
            try {
                context.startActivity(IntentUtils.getLaunchAppIntent(packageName))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else {
            navigationV2(
                context, Uri.parse("drarotia://launcher/app").buildUpon()
                    .appendQueryParameter("package_name", packageName).toString()
            )
        }
    }

    /**
     * Shows the name, icon and package of the given map source. It is called by the source
     * observers only for the current mode's manager, and by updateMapModeState on a mode change.
     */
    fun updateMapAppInfo(value: String?) {
        val app = value
        val count = FloatAmapController.getInstance().getMapMode()
        //导航模式显示百度地图、高德地图、腾讯地图的移出，其他的不显示
        val shouldShow = count == 2 && (app?.contains("baidu") == true || app?.contains(
            "tencent"
        ) == true || app?.contains("autonavi") == true)
        // The copy-command row appears only in mode 2 and only when the source contains one of
        // three fixed substrings; a null source counts as no match.
        binding.copyCmdMap.visibleOrGone(shouldShow)
        // A null or blank source hides both labels without clearing the previous icon or text.
        if (app.isNullOrBlank()) {
            binding.mapAppName.gone()
            binding.mapAppPackage.gone()
        } else {
            val drawable = com.blankj.utilcode.util.AppUtils.getAppIcon(app)
            drawable?.let {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to 26
                // dp square first; a null icon keeps whatever drawable was there before.
                it.setBounds(0, 0, 26.dp2px(this), 26.dp2px(this))
                binding.mapAppName.setCompoundDrawables(it, null, null, null)
            }
            val currentMode = FloatAmapController.getInstance().getMapMode()
            // The suffix marks modes 1 and 2 and is empty for mode 0 or any other value.
            val sourceType = when (currentMode) {
                1 -> "(地图模式)"

                2 -> "(悬浮导航)"

                else -> ""
            }
            Log.d("zero", "updateMapPipCurrentPkg: -----> $app")
            binding.mapAppName.text = com.blankj.utilcode.util.AppUtils.getAppName(app)
            // The package label is the package in full-width parentheses followed by the mode
            // suffix.
            binding.mapAppPackage.text = "（" + app + "） " + sourceType
            binding.mapAppName.visible()
            // The package row stays visible for an installed app, or for one fixed package even
            // when it is not installed; otherwise it is hidden while the name row stays visible.
            binding.mapAppPackage.visibility =
                if (com.blankj.utilcode.util.AppUtils.isAppInstalled(app) || app == "com.autonavi.amapauto"
                ) View.VISIBLE
                else View.GONE
        }
    }

    /**
     * Shows the stored delay, default 1, and tints the stepper. Modes 0 and 1 dim all three parts.
     * Mode 2 shows them at full color and dims add at 3 or more and reduce at 1 or less. Other
     * modes leave tints unchanged.
     */
    private fun updateMapPipDelayTime() {
        val time = SPUtils.getInstance().getInt("key_map_pip_delay_time", 1)
        binding.mapPipDelayText.text = "$time"

        val count = FloatAmapController.getInstance().getMapMode()
        when (count) {
            0 -> {
                binding.mapPipDelayAdd.setImageTint(Colors.colorGray06_50)
                binding.mapPipDelayReduce.setImageTint(Colors.colorGray06_50)
                binding.mapPipDelayText.setTextColor(resources.getColor(Colors.colorGray06_50))
            }

            1 -> {
                binding.mapPipDelayAdd.setImageTint(Colors.colorGray06_50)
                binding.mapPipDelayReduce.setImageTint(Colors.colorGray06_50)
                binding.mapPipDelayText.setTextColor(resources.getColor(Colors.colorGray06_50))
            }

            2 -> {
                binding.mapPipDelayAdd.setImageTint(Colors.colorGray06)
                binding.mapPipDelayReduce.setImageTint(Colors.colorGray06)
                binding.mapPipDelayText.setTextColor(resources.getColor(Colors.colorGray06))

                if (time >= 3) {
                    binding.mapPipDelayAdd.setImageTint(Colors.colorGray06_50)
                } else if (time <= 1) {
                    binding.mapPipDelayReduce.setImageTint(Colors.colorGray06_50)
                }
            }
        }
    }

    companion object {
        /**
         * Mode value used for MapManager and the navigation key_type; modes 1 and 2 are written as
         * bare literals.
         */
        const val DEFAULT_MODE = 0
    }

}
