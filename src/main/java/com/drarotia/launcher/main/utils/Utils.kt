package com.drarotia.launcher.main.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.main.shouldApplyTheme
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.blankj.utilcode.util.Utils as AppHolder

/**
 * Helpers shared by the home screens, widgets and services: opening the main screen and the air
 * conditioning app, notification-listener access, theme-scoped keys and date/time texts.
 */
object Utils {

    private const val MAIN_ACTIVITY = "com.drarotia.launcher.main.MainActivity"
    private const val KEY_CUR_THEME_NAME = "key_cur_theme_name"
    private const val DEFAULT_THEME = "theme_default"
    private const val KEY_AIR_PACKAGE_NAME = "key_air_package_name"
    private const val KEY_SWITCH_LOOP = "key_switch_loop"
    private const val BYD_SETTINGS_PACKAGE = "com.byd.providers.carsettings"
    private const val BUDING_LISTENER_PACKAGE = "com.buding.listener"

    @JvmStatic
    fun getApp() = AppHolder.getApp()

    /**
     * Brings the main screen to the front. [applyTheme] is stored in [shouldApplyTheme] first, so
     * false keeps the floating map flow going on return.
     */
    @JvmStatic
    @JvmOverloads
    fun jumpToMainActivity(applyTheme: Boolean = true) {
        shouldApplyTheme = applyTheme
        val app = getApp()
        val intent = Intent().apply {
            setClassName(app.packageName, MAIN_ACTIVITY)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        app.startActivity(intent)
    }

    /** Launches the air conditioning app saved by PluginService; nothing happens without one. */
    @JvmStatic
    fun openAirConditioning(context: Context) {
        val pkg = SPUtils.getInstance().getString(KEY_AIR_PACKAGE_NAME)
        if (pkg.isNullOrEmpty()) return
        val intent = context.packageManager.getLaunchIntentForPackage(pkg) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openAirCondition(context: Context) = openAirConditioning(context)

    @JvmStatic
    fun launchAirCondition(context: Context) = openAirConditioning(context)

    /** The key scoped to the current home theme, e.g. "key_x_theme_default". */
    @JvmStatic
    fun buildThemeKey(key: String): String {
        val theme = SPUtils.getInstance().getString(KEY_CUR_THEME_NAME, DEFAULT_THEME)
        return "${key}_$theme"
    }

    /** Stores the picture loop switch and tells the bus subscribers of "key_switch_loop". */
    @JvmStatic
    fun setLoopSwitch(enabled: Boolean) {
        SPUtils.getInstance().put(KEY_SWITCH_LOOP, enabled)
        BusUtils.postSticky(KEY_SWITCH_LOOP, enabled)
    }

    @JvmStatic
    fun setLoopEnabled(enabled: Boolean) = setLoopSwitch(enabled)

    @JvmStatic
    fun n(enabled: Boolean) = setLoopSwitch(enabled)

    @JvmStatic
    fun isNotificationListenerEnabled(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    @JvmStatic
    fun openNotificationListenerSettings(context: Context) {
        val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun hasBydSettingsPackage(): Boolean = BYD_SETTINGS_PACKAGE.isPackageInstalled()

    /** True for the built-in listener app while it is not installed yet. */
    @JvmStatic
    fun checkBudingListenerMissing(pkg: String?): Boolean =
        pkg == BUDING_LISTENER_PACKAGE && !pkg.isPackageInstalled()

    @JvmStatic
    fun createColorDrawable(alpha: Int, red: Int, green: Int, blue: Int): ColorDrawable =
        ColorDrawable(Color.argb(alpha, red, green, blue))

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** Seconds as "mm:ss", e.g. 185 gives "03:05". */
    @JvmStatic
    fun formatMinutes(seconds: Int): String =
        String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)

    @JvmStatic
    fun formatTime(seconds: Int): String = formatMinutes(seconds)

    /** Weekday name from R.array.weeks, Monday first. */
    @JvmStatic
    fun getWeekdayName(time: Long): String {
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        val index = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
        return getApp().resources.getStringArray(R.array.weeks)[index]
    }

    @JvmStatic
    fun weekdayName(time: Long): String = getWeekdayName(time)

    /** Chinese weekday name, e.g. "星期一". */
    @JvmStatic
    fun getWeekdayNameCn(time: Long): String = TimeUtils.getChineseWeek(time)

    private fun timePeriodIndex(time: Long): Int {
        val hour = Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.HOUR_OF_DAY)
        return when (hour) {
            in 0..5 -> 0
            in 6..8 -> 1
            in 9..11 -> 2
            in 12..13 -> 3
            in 14..17 -> 4
            else -> 5
        }
    }

    /** Dawn, morning, forenoon, noon, afternoon or evening for the hour of [time]. */
    @JvmStatic
    fun getTimePeriod(time: Long): String {
        val res = when (timePeriodIndex(time)) {
            0 -> R.string.time_period_dawn
            1 -> R.string.time_period_morning
            2 -> R.string.time_period_forenoon
            3 -> R.string.time_period_noon
            4 -> R.string.time_period_afternoon
            else -> R.string.time_period_evening
        }
        return getApp().getString(res)
    }

    @JvmStatic
    fun timePeriod(time: Long): String = getTimePeriod(time)

    @JvmStatic
    fun getTimePeriodGreeting(time: Long): String {
        val res = when (timePeriodIndex(time)) {
            0 -> R.string.time_period_dawn_greeting
            1 -> R.string.time_period_morning_greeting
            2 -> R.string.time_period_forenoon_greeting
            3 -> R.string.time_period_noon_greeting
            4 -> R.string.time_period_afternoon_greeting
            else -> R.string.time_period_evening_greeting
        }
        return getApp().getString(res)
    }
}
