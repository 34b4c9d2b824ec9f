/*
 * Stores one CompressedPackageUrl protobuf with Jetpack DataStore. The object is both the
 * serializer the store uses and the owner of the Context extension that creates the store.
 * clearThemeCompressedPackageUrl writes the default instance back through an update.
 */
package com.drarotia.launcher.oneplusx

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.sf.base.Theme.CompressedPackageUrl
import java.io.InputStream
import java.io.OutputStream

object PluginThemeCompressedPackageUrlSerializer : Serializer<CompressedPackageUrl> {
    /**
     * The delegate keeps one DataStore per process for this file, and every Context that reads the
     * property shares it.
     */
    val Context.themeCompressedPackageUrlDataStore: DataStore<CompressedPackageUrl> by dataStore(
        fileName = " theme.proto",
        serializer = PluginThemeCompressedPackageUrlSerializer
    )

    override val defaultValue: CompressedPackageUrl
        get() = CompressedPackageUrl.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): CompressedPackageUrl {
        try {
            return CompressedPackageUrl.parseFrom(input)
        } catch (exception: Exception) {
            // Any parse failure is turned into CorruptionException, the exception type DataStore
            // expects for unreadable stored data.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: CompressedPackageUrl, output: OutputStream) {
        t.writeTo(output)
    }

    /**
     * Resets the stored package url to the default instance.
     */
    suspend fun clearThemeCompressedPackageUrl(context: Context) {
        context.themeCompressedPackageUrlDataStore.updateData { ClearThemeCompressedPackageUrlBlock()(it) }
    }
}
