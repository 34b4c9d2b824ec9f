package com.drarotia.launcher.service.plugin.builtin.info.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.sf.base.InfoNewsOuterClass.InfoNewsLightApp

class LightAppConverter {

    @JvmField val gson = Gson()

    @TypeConverter
    fun fromLightAppString(value: String?): InfoNewsLightApp? {
        // A null or empty column reads as null, which matches the empty string written for a null
        // value.
        if (value.isNullOrEmpty()) return null
        val newsApp = gson.fromJson(value, InfoNewsLightApp::class.java)
        // Only id, name, icon, url and showMode are copied from the parsed object into a freshly
        // built message.
        return InfoNewsLightApp.newBuilder()
            .setId(newsApp?.id)
            .setName(newsApp?.name)
            .setIcon(newsApp?.icon)
            .setUrl(newsApp?.url)
            .setShowMode(newsApp?.showMode)
            .build()
    }

    @TypeConverter
    fun lightAppToString(value: InfoNewsLightApp?): String {
        // A null value is stored as an empty string.
        return value?.let { gson.toJson(it) } ?: ""
    }

}
