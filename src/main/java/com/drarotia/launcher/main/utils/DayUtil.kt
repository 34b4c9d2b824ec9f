package com.drarotia.launcher.main.utils

import com.drarotia.launcher.base.tools.SunRiseSet
import java.math.BigDecimal
import java.util.Date

/**
 * Today's day boundaries at a location, from [SunRiseSet]: as (hour, minute).
 */
object DayUtil {

    /**
     * isStart true gives the day's start (sunrise), false its end (sunset).
     */
    fun getDayTime(lat: Double, lng: Double, isStart: Boolean): Pair<Int, Int> {
        val longitude = BigDecimal.valueOf(lng)
        val latitude = BigDecimal.valueOf(lat)
        val time = if (isStart) {
            SunRiseSet.sunriseTime(longitude, latitude, Date())
        } else {
            SunRiseSet.sunsetTime(longitude, latitude, Date())
        }
        // SunRiseSet gives "h:m".
        val parts = time.split(":")
        return Pair(parts[0].toInt(), parts[1].toInt())
    }
}
