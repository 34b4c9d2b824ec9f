/*
 * Keeps the player SDK's ShortVideoPlayerConfig protobuf in the "tx_sdk_info.pb" DataStore,
 * reached through Context.txSdkInfoDataStore. That extension is declared inside this object, so
 * callers need this object in scope. DataStore calls readFrom and writeTo to parse and write the
 * protobuf bytes.
 */
package com.drarotia.launcher.tools

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.sf.base.ShortPlay
import java.io.InputStream
import java.io.OutputStream

/**
 * 序列化 ShortPlay.ShortVideoPlayerConfig: the short-drama player SDK's offline config, kept in
 * txSdkInfoDataStore.
 */
object TXSDKInfoSerializer : Serializer<ShortPlay.ShortVideoPlayerConfig> {
    override val defaultValue: ShortPlay.ShortVideoPlayerConfig = ShortPlay.ShortVideoPlayerConfig.getDefaultInstance()

    /**
     * The dataStore delegate creates the store once and returns that instance for every Context.
     */
    val Context.txSdkInfoDataStore: DataStore<ShortPlay.ShortVideoPlayerConfig> by dataStore(
        "tx_sdk_info.pb",
        TXSDKInfoSerializer
    )

    override suspend fun readFrom(input: InputStream): ShortPlay.ShortVideoPlayerConfig {
        try {
            return ShortPlay.ShortVideoPlayerConfig.parseFrom(input)
        } catch (exception: Exception) {
            // Any parse failure is rethrown so that DataStore treats the file as corrupt.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: ShortPlay.ShortVideoPlayerConfig, output: OutputStream) = t.writeTo(output)
}
