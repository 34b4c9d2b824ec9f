/*
 * Serializes the ThemePluginList protobuf for a DataStore stored in plugin_theme.pb and hands that
 * store out through the App instance. DataStore calls readFrom and writeTo itself, and uses
 * defaultValue when no file exists yet.
 */
package com.drarotia.launcher.main.home.carplay.model

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.sf.base.Theme
import com.drarotia.launcher.App
import java.io.InputStream
import java.io.OutputStream

object ThemePluginListSerializer : Serializer<Theme.ThemePluginList> {
    /**
     * The delegate keeps one store per process for this file name, so callers should go through
     * getDataStore rather than create a second store for the same file.
     */
    private val Context.dataStore: DataStore<Theme.ThemePluginList> by dataStore(
        fileName = "plugin_theme.pb",
        serializer = ThemePluginListSerializer
    )

    fun getDataStore(app: App): DataStore<Theme.ThemePluginList> {
        return app.dataStore
    }

    override val defaultValue: Theme.ThemePluginList
        get() = Theme.ThemePluginList.getDefaultInstance();

    override suspend fun readFrom(input: InputStream): Theme.ThemePluginList {
        try {
            return Theme.ThemePluginList.parseFrom(input)
        } catch (exception: Exception) {
            // Wrapping the error marks the file as corrupt to DataStore; the delegate has no
            // corruption handler, so the read fails with this exception.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: Theme.ThemePluginList, output: OutputStream) {
        t.writeTo(output)
    }
}
