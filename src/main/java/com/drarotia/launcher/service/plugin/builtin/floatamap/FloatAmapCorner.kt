/*
 * Shows the corner overlay view and picks its background, light or dark, from the colour mode held
 * by FloatAmapCornerService. The view listens on the default EventBus only while it is attached to
 * a window. It also refreshes once on attach, so the background is right before any event arrives.
 * Each EventSunRiseStateChange, such as those posted by the service's sunrise and sunset timers,
 * reruns the same choice. In mode 0 the choice depends on whether the current local time falls
 * between today's sunrise and sunset at the saved location.
 */
package com.drarotia.launcher.service.plugin.builtin.floatamap

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventSunRiseStateChange
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.tools.SunRiseSet
import com.drarotia.launcher.base.unregisterIfPresent
import com.drarotia.launcher.databinding.LayoutFloatAmapCornerBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

class FloatAmapCorner(context: App) : ConstraintLayout(context) {
    /**
     * Inflating with attachToRoot true makes the layout's children children of this
     * ConstraintLayout; binding.bg is the view whose background the refresh swaps.
     */
    val binding = LayoutFloatAmapCornerBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_float_amap_corner, this, true)
    )

    companion object {
        /**
         * 获取分钟
         *
         * @receiver Pair<Int, Int>(hour,minute)
         * @return Int
         */
        fun Pair<Int, Int>.toMinutes(): Int {
            // Example: (7, 5) gives 7 * 60 + 5 = 425 minutes after midnight, which puts clock
            // times on one scale so they can be compared.
            return first * 60 + second
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().registerIfAbsent(this)
        // A fresh event is passed only to reuse the handler, which never reads its parameter.
        onRefreshAmapCornerBg(EventSunRiseStateChange())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach stops a removed view from handling later sunrise or sunset
        // events.
        EventBus.getDefault().unregisterIfPresent(this)
    }

    // 自动设置Corner背景色
    @Subscribe
    fun onRefreshAmapCornerBg(@Suppress("UNUSED_PARAMETER") event: EventSunRiseStateChange) {
        // A missing value counts as 0 (automatic). Mode 1 is always light and 2 is always dark;
        // any other value leaves the current background unchanged.
        val colorMode = FloatAmapCornerService.instance.colorMode.value ?: 0
        when (colorMode) {
            0 -> {
                val lat = SPUtils.getInstance().getString("lat")
                val lng = SPUtils.getInstance().getString("lng")
                LogUtils.i("autoSetCornerBg-->lat=$lat,lng=$lng")
                // Without a saved location, automatic mode falls back to the light background.
                if (lat.isBlank() || lng.isBlank()) {
                    binding.bg.load(R.drawable.shape_float_amap_bg_light)
                } else {
                    // 当前时间的小时和分钟
                    val curTimePair: Pair<Int, Int> = Calendar.getInstance().run {
                        get(Calendar.HOUR_OF_DAY) to get(Calendar.MINUTE)
                    }
                    // 日出日落
                    val sunrise =
                        SunRiseSet.sunriseTime(BigDecimal(lng.toDouble()), BigDecimal(lat.toDouble()), Date(System.currentTimeMillis()))
                    val sunset =
                        SunRiseSet.sunsetTime(BigDecimal(lng.toDouble()), BigDecimal(lat.toDouble()), Date(System.currentTimeMillis()))
                    // If either time is null, nothing is loaded and the previous background stays.
                    if (sunrise != null && sunset != null) {
                        // Both times are read as "HH:mm" strings: index 0 is the hour and index 1
                        // the minute.
                        val sunriseHourAndMinute = sunrise.split(":")
                        val sunsetHourAndMinute = sunset.split(":")
                        // 转换成分钟
                        val sunriseTimeInMinutes = sunriseHourAndMinute[0].toInt().to(sunriseHourAndMinute[1].toInt()).toMinutes()
                        val sunsetTimeInMinutes = sunsetHourAndMinute[0].toInt().to(sunsetHourAndMinute[1].toInt()).toMinutes()
                        // 当前时间换算成分钟
                        val nowTimeInMinutes = curTimePair.toMinutes()
                        LogUtils.i("sunrise=$sunrise,sunset=$sunset,curTimePair=$curTimePair")
                        // The range is half-open. With sunrise 06:10 (370) and sunset 18:45
                        // (1125), 18:44 (1124) is light and 18:45 (1125) is dark, while exactly
                        // 06:10 is light.
                        if (nowTimeInMinutes in sunriseTimeInMinutes until sunsetTimeInMinutes) {
                            binding.bg.load(R.drawable.shape_float_amap_bg_light)
                            // Returning here skips the dark load below.
                            return
                        }
                        binding.bg.load(R.drawable.shape_float_amap_bg_dark)
                    }
                }
            }
            1 -> binding.bg.load(R.drawable.shape_float_amap_bg_light)
            2 -> binding.bg.load(R.drawable.shape_float_amap_bg_dark)
        }
    }
}
