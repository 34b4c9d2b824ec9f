/*
 * A themeable status bar view that shows a clock, Bluetooth and Wi-Fi icons, a notification view,
 * a user avatar and a voice view. setThemePlugin parses the theme's JSON into elementSource, and
 * setViewStyle picks its dark or light section to style the clock, background and icons. While
 * attached, the element observes account info and wallpaper mode, and registers the monitor's
 * Bluetooth and Wi-Fi broadcast receivers. The monitor's listeners save the latest status into
 * fields and redraw the matching icon. onDetachedFromWindow removes those observers and receivers.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.contextColor
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadCircle
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.sf.base.User.UserInfo
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementStatusBar02Binding

class StatusBar02Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * element.
     */
    internal val binding: LayoutInitThemeElementStatusBar02Binding =
        LayoutInitThemeElementStatusBar02Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null when no theme is set or its JSON fails to parse; every styled value then falls back to
     * a built-in default.
     */
    private var elementSource: ElementSourceBean? = null
    /**
     * Read by both refresh methods, so setViewStyle stores it before calling them.
     */
    private var isDark: Boolean = true
    /**
     * Latest snapshots from the monitor; default-constructed until the first report arrives.
     */
    private var bluetoothStatus: SystemStatusMonitor.BluetoothStatus =
        SystemStatusMonitor.BluetoothStatus()
    private var wifiStatus: SystemStatusMonitor.WifiStatus =
        SystemStatusMonitor.WifiStatus()

    private val statusMonitor = SystemStatusMonitor(context)

    internal fun setViewStyle(isDark: Boolean) {
        this.isDark = isDark
        // A null elementSource yields a null componentBean, which routes every value below to its
        // fallback.
        val componentBean = if (isDark) elementSource?.dark else elementSource?.light
        binding.tcClock.apply {
            // Falls back to Typeface.DEFAULT_BOLD when the theme font is missing or loads as null.
            loadTypeface(componentBean?.fontStyle) { typeface1 ->
                typeface = typeface1 ?: Typeface.DEFAULT_BOLD
            }
            // Uses the theme's fontColor01 if it parses; otherwise colorWhite01 on dark and
            // color1c1d20 on light.
            setTextColor(
                componentBean?.fontColor01?.parseColorOrNull() ?: context.contextColor(
                    if (isDark) {
                        Colors.colorWhite01
                    } else {
                        Colors.color1c1d20
                    }
                )
            )
        }
        // Shows the transparent shape when the theme background is missing or fails to load.
        binding.ivBg.load(componentBean?.componentBackGround) {
            this.error(R.drawable.shape_re_r0_solid_trans)
        }
        refreshBluetoothIcon()
        refreshWifiIcon()
        // 通知
        binding.notificationView.apply {
            // Takes the wallpaper value here rather than the isDark argument, with null treated as
            // dark.
            setIsDark(WallpaperManager.wallpaper.value ?: true)
            setNotificationIconUrl(
                dpToPx(20, this), dpToPx(20, this),
                if (isDark) R.drawable.svg_icon_status_bar_notice else R.drawable.svg_icon_status_bar_notice_black,
                componentBean?.notice
            )
            // 消息红点
            setDotSize(dpToPx(4, this), dpToPx(4, this))
        }
    }

    /**
     * Redraws the Bluetooth icon from bluetoothStatus and isDark; callable whenever either
     * changes.
     */
    private fun refreshBluetoothIcon() {
        val componentBean = if (isDark) elementSource?.dark else elementSource?.light
        val icon = binding.ivBluetooth
        val status = bluetoothStatus
        val defaultIcon =
            if (isDark) R.drawable.svg_icon_status_bar_bluetooth else R.drawable.svg_icon_status_bar_bluetooth_black
        icon.visibility = if (status.enabled) View.VISIBLE else View.GONE
        // When Bluetooth is off, the icon is hidden and its alpha and image are left unchanged.
        if (!status.enabled) {
            return
        }
        // 未连接时半透明显示
        icon.alpha = if (status.connected) 1.0f else 0.4f
        // Uses the theme's Bluetooth image and falls back to the built-in icon for the current
        // mode on failure.
        icon.load(componentBean?.bluetooth) {
            error(defaultIcon)
        }
    }

    private fun refreshWifiIcon() {
        val icon = binding.ivWifi
        val status = wifiStatus
        // Maps a signal level to a drawable. Disconnected always gives level_0. Connected shifts
        // levels up by one, so level 2 gives the level_3 drawable. Levels above 3 are clamped to 3
        // (level_4), and negative levels are clamped to 0 (level_1). No theme image is consulted
        // for Wi-Fi.
        val iconProvider: (Int, Boolean) -> Int = { level, connected ->
            if (!connected) {
                if (isDark) R.drawable.svg_icon_status_bar_wifi_level_0 else R.drawable.svg_icon_status_bar_wifi_level_0_black
            } else {
                when (level.coerceIn(0, 3)) {
                    0 -> if (isDark) R.drawable.svg_icon_status_bar_wifi_level_1 else R.drawable.svg_icon_status_bar_wifi_level_1_black
                    1 -> if (isDark) R.drawable.svg_icon_status_bar_wifi_level_2 else R.drawable.svg_icon_status_bar_wifi_level_2_black
                    2 -> if (isDark) R.drawable.svg_icon_status_bar_wifi_level_3 else R.drawable.svg_icon_status_bar_wifi_level_3_black
                    else -> if (isDark) R.drawable.svg_icon_status_bar_wifi_level_4 else R.drawable.svg_icon_status_bar_wifi_level_4_black
                }
            }
        }
        val connected = status.connected
        icon.visibility = if (status.enabled) View.VISIBLE else View.GONE
        if (!status.enabled) {
            return
        }
        // 未连接时信号等级按 0 处理
        icon.setImageResource(iconProvider(if (connected) status.level.coerceIn(0, 3) else 0, connected))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.ivAvatar.setOnClickListener {
            // Taps are dropped whenever isThrottled(500) returns true.
            if (isThrottled(500)) return@setOnClickListener
            it.navigationV2("drarotia://launcher/login")
        }
        // The observers use this element as lifecycle owner and must be removed again in
        // onDetachedFromWindow.
        AccountService.getInstance().userInfoData.observe(this, userInfoObserver)
        WallpaperManager.wallpaper.observe(this, wallpaperModeObserver)

        // The listeners are assigned before the update calls, so any status those calls report
        // reaches the icons.
        statusMonitor.bluetoothStatusListener = { status ->
            bluetoothStatus = status
            refreshBluetoothIcon()
        }
        statusMonitor.wifiStatusListener = { status ->
            wifiStatus = status
            refreshWifiIcon()
        }
        statusMonitor.updateBluetoothStatus()
        val monitorContext = statusMonitor.context
        val bluetoothFilter = IntentFilter().apply {
            addAction("android.bluetooth.adapter.action.STATE_CHANGED")
            addAction("android.bluetooth.device.action.ACL_CONNECTED")
            addAction("android.bluetooth.device.action.ACL_DISCONNECTED")
        }
        // Android 13 及以上走单独的注册方式
        if (Build.VERSION.SDK_INT >= 33) {
            com.google.common.io.PlatformCompat.registerStateReceiver(monitorContext, statusMonitor.mBluetoothStateReceiver, bluetoothFilter)
        } else {
            monitorContext.registerReceiver(statusMonitor.mBluetoothStateReceiver, bluetoothFilter)
        }
        statusMonitor.updateWifiStatus()
        val wifiFilter = IntentFilter().apply {
            addAction("android.net.wifi.WIFI_STATE_CHANGED")
            addAction("android.net.wifi.RSSI_CHANGED")
            addAction("android.net.wifi.STATE_CHANGE")
        }
        if (Build.VERSION.SDK_INT >= 33) {
            com.google.common.io.PlatformCompat.registerStateReceiver(monitorContext, statusMonitor.mWifiStateReceiver, wifiFilter)
        } else {
            monitorContext.registerReceiver(statusMonitor.mWifiStateReceiver, wifiFilter)
        }
    }

    /**
     * unregisterReceiver throws if a receiver is not registered, so this depends on
     * onAttachedToWindow having run first.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AccountService.getInstance().userInfoData.removeObserver(userInfoObserver)
        WallpaperManager.wallpaper.removeObserver(wallpaperModeObserver)
        val monitorContext = statusMonitor.context
        monitorContext.unregisterReceiver(statusMonitor.mBluetoothStateReceiver)
        monitorContext.unregisterReceiver(statusMonitor.mWifiStateReceiver)
    }

    /**
     * Blank or absent style content and malformed JSON both leave elementSource null. The view is
     * then restyled for the current wallpaper mode, defaulting to dark, and the plugin is passed
     * on to voiceView.
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val resourceStyleContent = userThemePlugin?.resourceStyleContent
        elementSource = if (resourceStyleContent.isNullOrBlank()) {
            null
        } else {
            try {
                GsonUtils.getGson().fromJson(
                    resourceStyleContent, object : TypeToken<ElementSourceBean?>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        setViewStyle(WallpaperManager.wallpaper.value ?: true)
        binding.voiceView.setThemePlugin(userThemePlugin)
    }

    /**
     * A null user or avatar, or a failed load, shows the default head icon.
     */
    private val userInfoObserver = Observer<UserInfo?> { userInfo ->
        binding.ivAvatar.loadCircle(userInfo?.avatar) {
            error(R.drawable.svg_icon_status_bar_head)
        }
    }

    /**
     * A true wallpaper value selects the dark style.
     */
    private val wallpaperModeObserver = Observer<Boolean> {
        setViewStyle(it)
    }
}
