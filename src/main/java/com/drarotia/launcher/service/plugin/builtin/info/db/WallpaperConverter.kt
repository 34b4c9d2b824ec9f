/*
 * Converts wallpaper messages to and from Gson JSON for Room; null or empty text reads back as
 * null, and a null message is stored as an empty string.
 */
package com.drarotia.launcher.service.plugin.builtin.info.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.sf.base.InfoNewsOuterClass.InfoNewsWallpaper

class WallpaperConverter {

    @JvmField val gson = Gson()

    @TypeConverter
    fun fromWallpaperString(str: String?): InfoNewsWallpaper? {
        if (str.isNullOrEmpty()) return null
        return gson.fromJson(str, InfoNewsWallpaper::class.java)
    }

    @TypeConverter
    fun lightAppToString(value: InfoNewsWallpaper?): String {
        return value?.let { gson.toJson(it) } ?: ""
    }

}
