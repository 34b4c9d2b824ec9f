package com.drarotia.launcher.main.home.plugins1.helper

/**
 * Date helpers of the WeTap widgets: the clock they read and the zodiac table.
 */
object DateUtils {

    /**
     * Day of the month on which each month's second sign starts, January first: a date before
     * it belongs to the previous month's sign.
     */
    @JvmField
    val CONSTELLATION_START_DAYS = intArrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)

    /**
     * The sign that starts in each month, January (Aquarius) first.
     */
    @JvmField
    val CONSTELLATION_ARR = arrayOf(
        "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
        "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"
    )

    @JvmStatic
    fun currentMillis(): Long = System.currentTimeMillis()
}
