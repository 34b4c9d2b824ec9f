package com.drarotia.launcher.shadow

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.drarotia.launcher.shadow.bean.PluginBean
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PluginHelper {
    lateinit var themeManagerApk: File
    lateinit var pluginFile: File
    private val usingPluginThemeKey = stringPreferencesKey("using_plugin_theme")
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("theme_plugin")

    /**
     * Must run before themeManagerApk or pluginFile is read, or the lateinit access throws.
     * zipName is resolved under filesDir.
     */
    fun initPluginFiles(context: Context, zipName: String) {
        themeManagerApk =
            File(context.filesDir, "shadow/manager/bdui-theme-manager-release-2.apk")
        pluginFile = File(context.filesDir, zipName)
    }

    suspend fun getUsingPluginTheme(context: Context): PluginBean? {
        // first() takes one snapshot instead of observing. It yields null when no theme has been
        // recorded.
        return context.applicationContext.dataStore.data
            .map { it[usingPluginThemeKey] }.first()?.run {
                // A malformed stored JSON string makes Gson throw here rather than return null.
                Gson().fromJson(this, PluginBean::class.java)
            }
    }

    /**
     * The bean is stored as a JSON string under one key, inside a caller's edit block.
     */
    private suspend fun recordPluginThemeEdit(
        preferences: MutablePreferences,
        pluginTheme: PluginBean
    ) {
        val stringContentPerecent = Gson().toJson(pluginTheme)
        preferences[usingPluginThemeKey] = stringContentPerecent
    }

    /**
     * After removal, getUsingPluginTheme returns null.
     */
    private suspend fun removePluginThemeEdit(preferences: MutablePreferences) {
        preferences.remove(usingPluginThemeKey)
    }

    companion object
}
