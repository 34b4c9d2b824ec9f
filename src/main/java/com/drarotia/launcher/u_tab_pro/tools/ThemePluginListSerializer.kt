/*
 * Reads and writes Theme.ThemePluginList protobuf messages for Jetpack DataStore, and keeps one
 * DataStore per theme id. Stores are cached in a map keyed by file name, so every call for the
 * same id returns the same instance. Parse failures are rethrown as CorruptionException, so
 * DataStore treats them as corrupt data rather than as a generic error.
 * clearUTabPluginThemeDataStore reads a landscape id and a portrait id from another DataStore and
 * resets both plugin stores to the default message.
 */
package com.drarotia.launcher.u_tab_pro.tools

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.oneplusx.PluginThemeCompressedPackageUrlSerializer
import com.drarotia.launcher.oneplusx.PluginThemeCompressedPackageUrlSerializer.themeCompressedPackageUrlDataStore
import java.io.InputStream
import java.io.OutputStream
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.firstOrNull

/**
 * 序列化 Theme.ThemePluginList
 */
object ThemePluginListSerializer : Serializer<Theme.ThemePluginList> {
    override val defaultValue: Theme.ThemePluginList = Theme.ThemePluginList.getDefaultInstance()

    /**
     * DataStore allows only one active instance per file, so this cache is what lets repeated
     * getDataStore calls for one theme id share a single store.
     */
    private val dataStores = LinkedHashMap<String, DataStore<Theme.ThemePluginList>>()

    @JvmStatic
    fun Context.getDataStore(themeId: Int): DataStore<Theme.ThemePluginList> {
        var key = "u_tab_plugin_theme_$themeId.pb"
        return dataStores.getOrPut(key) {
            DataStoreFactory.create(
                serializer = ThemePluginListSerializer,
                produceFile = { dataStoreFile("u_tab_plugin_theme_$themeId.pb") },
            )
        }
    }

    /**
     * Any parse error, including truncated bytes, surfaces as CorruptionException with the
     * original error as cause.
     */
    override suspend fun readFrom(input: InputStream): Theme.ThemePluginList {
        try {
            return Theme.ThemePluginList.parseFrom(input)
        } catch (exception: Exception) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: Theme.ThemePluginList,
        output: OutputStream
    ) = t.writeTo(output)


    /**
     * If the id store has no value yet, firstOrNull yields null and nothing is reset. The ids come
     * from App.getInstance(), while app only supplies the Context used to open the two stores.
     */
    suspend fun clearUTabPluginThemeDataStore(app: App) {
        val themeList =
            App.getInstance().themeCompressedPackageUrlDataStore.data.firstOrNull()
                ?: return

        app.getDataStore(themeList.landascapeId)
            .updateData {
                Theme.ThemePluginList.getDefaultInstance()
            }

        app.getDataStore(themeList.portraitId)
            .updateData {
                Theme.ThemePluginList.getDefaultInstance()
            }
    }
}
