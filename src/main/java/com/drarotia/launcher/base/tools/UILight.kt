/*
 * Keeps a brightness progress for each light mode and day/night state in SPUtils and turns it into
 * an overlay alpha. The saved "light_mode" picks the key: 0 uses one shared value, 1 splits day
 * and night by today's sunrise and sunset at the saved "lat" and "lng", and 2 splits them by the
 * system night mode. setLightProgress and getLightProgress reach the key through the same
 * getLightMode, getStateFollowSun and getSystemNightMode checks, so a value is read back in the
 * state it was written in.
 */
package com.drarotia.launcher.base.tools

import android.content.Context
import android.content.res.Configuration
import android.util.Log

import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

object UILight {
    /**
     * A mode other than 0, 1 or 2, or a night state outside the two handled values, writes
     * nothing, and progress is stored as given without a range check.
     */
    fun setLightProgress(context: App, progress: Int) {
        when (UILight.getLightMode()) {
            0 -> {
                SPUtils.getInstance().put("light_progress", progress)
            }
            2 -> {
                when (UILight.getSystemNightMode(context)) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        Log.i("cc", "跟随系统-->白天")
                        SPUtils.getInstance().put("light_progress_follow_system_day", progress)
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        Log.i("cc", "")
                        SPUtils.getInstance().put("light_progress_follow_system_night", progress)
                    }
                }
            }
            1 -> {
                val dayNight =
                    UILight.getStateFollowSun()
                if (dayNight == 0) {
                    SPUtils.getInstance().put("light_progress_follow_sun_day", progress)
                } else if (dayNight == 1) {
                    SPUtils.getInstance().put("light_progress_follow_sun_night", progress)
                }
            }
        }
    }

    /**
     * Unset keys read as 100 by day and 50 by night, and an unmatched day/night state falls back
     * to the day key.
     */
    fun getLightProgress(context: Context): Int {
        return when (getLightMode()) {
            1 -> {
                val default = 100
                val defaultNight = 50
                val progress = SPUtils.getInstance().getInt("light_progress_follow_sun_day", default)
                when(getStateFollowSun()) {
                    0 -> {
                        SPUtils.getInstance().getInt("light_progress_follow_sun_day", default)
                    }
                    1 -> {
                        SPUtils.getInstance().getInt("light_progress_follow_sun_night", defaultNight)
                    }
                    else -> {
                        progress
                    }
                }
            }
            2 -> {
                val default = 100
                val defaultNight = 50
                val progress = SPUtils.getInstance().getInt("light_progress_follow_system_day", default)
                val nightSize = getSystemNightMode(context)
                when(nightSize) {
                    Configuration.UI_MODE_NIGHT_NO-> {
                        Log.i("cc", "跟随系统-->白天")
                        progress
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        Log.i("cc", "")
                        SPUtils.getInstance().getInt("light_progress_follow_system_night", defaultNight)
                    }
                    else -> {
                        progress
                    }
                }
            }
            else -> {
                val default = 100
                SPUtils.getInstance().getInt("light_progress", default)
            }
        }
    }

    /**
     * Lower progress gives a darker overlay, capped at 60% of full alpha: progress 100 gives 0, 50
     * gives 0.5 × 255 × 0.6 = 76.5, truncated to 76, and 0 gives 153.
     */
    fun getBrightnessAlpha(context: Context): Int {
        val opacity = 0.6
        var alpha = opacity
        val progress = 1 - getLightProgress(context) / 100.0
        return (progress * 255 * alpha).toInt()
    }

    /**
     * Converts an (hour, minute) pair to minutes since midnight, for example (6, 30) to 390.
     */
    public fun pairToMinutes(pair : Pair<Int, Int>) : Int = pair.first * 60 + pair.second

    fun getSystemNightMode(context: Context) : Int {
        /*
        1.Configuration.UI_MODE_NIGHT_YES:暗夜模式
        2.Configuration.UI_MODE_NIGHT_NO:不是暗夜模式
        */
        Log.i("cc", "getSystemNightMode-->uiMode="+context.resources.configuration.uiMode)
        // Masking uiMode keeps only its night bits, giving UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO or
        // UI_MODE_NIGHT_UNDEFINED.
        return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    }

    fun getLightMode(): Int {
        //获取当前模式：0 默认模式，1 跟随太阳，2 跟随系统
        return SPUtils.getInstance().getInt("light_mode", 0)
    }

    /**
     * Returns 0 for day and 1 for night, and a blank coordinate or a null sun time counts as day.
     */
    fun getStateFollowSun(): Int {
        //跟随太阳
        val lat = SPUtils.getInstance().getString("lat")
        val lng = SPUtils.getInstance().getString("lng")
        Log.i("cc", "getStateFollowSun-->lat=$lat,lng=$lng")
        if (lat.isBlank()) return 0
        if (lng.isBlank()) return 0
        //获取当前时间
        val curTimePair = Calendar.getInstance().run {
            get(Calendar.HOUR_OF_DAY) to get(Calendar.MINUTE)
        }

        //获取太阳时间
        val sunrise = SunRiseSet.sunriseTime(BigDecimal(lng.toDouble()), BigDecimal(lat.toDouble()), Date())
        val sunset = SunRiseSet.sunsetTime(BigDecimal(lng.toDouble()), BigDecimal(lat.toDouble()), Date())
        if (sunrise == null || sunset == null) return 0
        // Each time string is split on ':' and its first two fields are parsed as hour and minute.
        val sunTimePair = sunrise.split(":").let {
            it[0].toInt() to it[1].toInt()
        }
        val sunsetPair = sunset.split(":").let {
            it[0].toInt() to it[1].toInt()
        }
        val sunTimeMinutes = pairToMinutes(sunTimePair)
        val sunsetMinutes = pairToMinutes(sunsetPair)
        val curTimeMinutes = pairToMinutes(curTimePair)
        Log.i("cc", "getStateFollowSun-->sunrise=$sunrise,sunset=$sunset,curTimePair=$curTimePair")
        // Day is the half-open range from sunrise up to sunset: sunrise 06:00 (360) and sunset
        // 18:30 (1110) make 18:29 day and 18:30 night, and any time before sunrise is night too.
        return when {
            sunTimeMinutes <= curTimeMinutes && curTimeMinutes < sunsetMinutes -> {
                Log.i("cc", "getStateFollowSun-->跟随太阳 白天")
                0
            }
            else -> {
                Log.i("cc", "")
                1
            }
        }
    }

}
