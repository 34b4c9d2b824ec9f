/*
 * Keeps the file locations of a theme manager APK and a plugin zip, and saves the theme in use as
 * Gson JSON under one string key in a Preferences DataStore named theme_plugin. initPluginFiles
 * sets both paths, and the getters then return them. The record, remove and read methods all reach
 * the store through the application context, and a read returns whatever the last record or remove
 * left.
 */
package com.drarotia.launcher.shadow

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.drarotia.launcher.shadow.bean.PluginBean
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PluginHelper {
    var managerApkFile: File? = null
    var pluginZipFile: File? = null
    private val usingPluginThemeKey = stringPreferencesKey("using_plugin_theme")
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("theme_plugin")

    /**
     * Must run before managerApkFile or pluginZipFile is read, or they are still null.
     * zipName is resolved under filesDir.
     */
    fun initPluginFiles(context: Context, zipName: String) {
        // The manager APK path is fixed under filesDir, and only the zip name changes from call to
        // call.
        managerApkFile =
            File(context.filesDir, "shadow/manager/bdui-theme-manager-release-2.apk")
        pluginZipFile = File(context.filesDir, zipName)
    }

    fun getThemeManagerApk(): File? = managerApkFile

    fun getPluginFile(): File? = pluginZipFile

    /**
     * The folder that holds the plugin zip.
     */
    fun getPluginFileDir(): File? = pluginZipFile?.parentFile

    /**
     * Stores the theme in use, which getUsingPluginTheme then returns.
     */
    suspend fun recordPluginTheme(context: Context, pluginTheme: PluginBean) {
        // edit applies the change as one transaction and suspends until it is written.
        context.applicationContext.dataStore.edit { recordPluginThemeEdit(it, pluginTheme) }
    }

    suspend fun removePluginTheme(context: Context) {
        context.applicationContext.dataStore.edit { removePluginThemeEdit(it) }
    }

    suspend fun getUsingPluginTheme(context: Context): PluginBean? {
        return context.applicationContext.dataStore.data
            .map { it[usingPluginThemeKey] }.first()?.run {
                Gson().fromJson(this, PluginBean::class.java)
            }
    }

    private suspend fun recordPluginThemeEdit(
        preferences: MutablePreferences,
        pluginTheme: PluginBean
    ) {
        // Gson writes the whole bean as JSON, the same form getUsingPluginTheme parses back into a
        // PluginBean.
        val stringContentPerecent = Gson().toJson(pluginTheme)
        preferences[usingPluginThemeKey] = stringContentPerecent
    }

    private suspend fun removePluginThemeEdit(preferences: MutablePreferences) {
        // Removing a key that is absent leaves the preferences unchanged, so this call does
        // nothing when no theme is stored.
        preferences.remove(usingPluginThemeKey)
    }

    companion object
}
