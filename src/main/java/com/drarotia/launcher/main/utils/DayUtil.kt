package com.drarotia.launcher.main.utils

import com.drarotia.launcher.base.tools.SunRiseSet
import java.math.BigDecimal
import java.util.Date

/**
 * Today's night boundaries at a location, from [SunRiseSet]: as (hour, minute).
 */
object DayUtil {

    /**
     * isStart true gives the night's start (sunset), false its end (sunrise).
     */
    fun getDayTime(lat: Double, lng: Double, isStart: Boolean): Pair<Int, Int> {
        val longitude = BigDecimal.valueOf(lng)
        val latitude = BigDecimal.valueOf(lat)
        val time = if (isStart) {
            SunRiseSet.sunsetTime(longitude, latitude, Date())
        } else {
            SunRiseSet.sunriseTime(longitude, latitude, Date())
        }
        // SunRiseSet gives "h:m".
        val parts = time.split(":")
        return Pair(parts[0].toInt(), parts[1].toInt())
    }
}
