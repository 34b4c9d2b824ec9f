package com.drarotia.launcher.main.timer

import com.drarotia.launcher.main.utils.DayUtil
import com.drarotia.launcher.service.theme.ThemeService

import java.util.Calendar
import java.util.Timer

object ThemeTimerManager {

    /**
     * 日间模式定时器
     */
    var lightModeTimer: Timer? = null

    /**
     * 夜间模式定时器
     */
    var nightModeTimer: Timer? = null

    /**
     * 主题定时器（MainActivity 销毁时取消）
     */
    var themeTimer: Timer? = null

    /**
     * 壁纸定时器（MainActivity 销毁时取消）
     */
    var wallpaperTimer: Timer? = null

    /**
     * 设置模式
     */
    fun applyThemeForLocation(lat: Double, lng: Double) {
        // Day mode (setNightMode takes isDayMode) is on only strictly after sunrise and strictly
        // before sunset, compared by hour, then by minute.
        val start: Pair<Int, Int> = DayUtil.getDayTime(lat, lng, true)
        val end: Pair<Int, Int> = DayUtil.getDayTime(lat, lng, false)
        val calendar = Calendar.getInstance()
        val current = Pair(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))

        // With sunrise 6:30 and sunset 18:00: 6:30 is night, 6:31 is day, 17:59 is day, 18:00 is
        // night. Start minutes matter only in the start hour.
        when {
            current.first > start.first -> {
                /*--- 已经超过开始时间 ---*/

                if (current.first < end.first) {
                    /*---小于结束时间---*/
                    ThemeService.getInstance().setNightMode(true)
                } else if (current.first == end.first) {
                    /*---相等时判断分钟---*/
                    if (current.second < end.second) {
                        /*---小于---*/
                        ThemeService.getInstance().setNightMode(true)
                    } else {
                        /*---大于等于---*/
                        ThemeService.getInstance().setNightMode(false)
                    }
                } else {
                    /*---大于结束时间---*/
                    ThemeService.getInstance().setNightMode(false)
                }
            }
            current.first == start.first -> {
                /*---相等时判断分钟---*/
                if (current.second > start.second) {
                    /*---大于---*/
                    ThemeService.getInstance().setNightMode(true)
                } else {
                    /*---小于等于---*/
                    ThemeService.getInstance().setNightMode(false)
                }
            }
            else -> {
                /*---小于开始时间---*/
                ThemeService.getInstance().setNightMode(false)
            }
        }
    }
}
