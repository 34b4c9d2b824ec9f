/*
 * Saves the short-drama player settings, a PlayLetSetting holding the speed and the auto-play-next
 * flag, as Gson JSON in the file "play_let_setting.json". getPlayLetSettingDataStore builds the
 * DataStore on its first call and returns that same store after that. The store passes this object
 * as its serializer, so it calls readFrom and writeTo whenever it loads or saves the settings.
 */
package com.drarotia.launcher.tools

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import com.google.gson.Gson
import java.io.InputStream
import java.io.OutputStream

/**
 * The short-drama player's settings: speed and whether the next episode plays by itself.
 */
data class PlayLetSetting(
    val rate: Float = 1.0f,
    val autoPlayNext: Boolean = true
)

/**
 * 序列化 PlayLetSetting (as JSON) into one DataStore, "play_let_setting.json".
 */
object PlayLetSerializer : Serializer<PlayLetSetting> {
    override val defaultValue: PlayLetSetting = PlayLetSetting()

    val instance: PlayLetSerializer get() = this

    private val gson = Gson()
    private var dataStore: DataStore<PlayLetSetting>? = null

    /**
     * Only one DataStore may be active for a file in a process, so the lock keeps two first calls
     * from each creating a store.
     */
    @Synchronized
    fun getPlayLetSettingDataStore(context: Context): DataStore<PlayLetSetting> {
        return dataStore ?: DataStoreFactory.create(
            serializer = PlayLetSerializer,
            produceFile = { context.applicationContext.dataStoreFile("play_let_setting.json") },
        ).also { dataStore = it }
    }

    override suspend fun readFrom(input: InputStream): PlayLetSetting {
        try {
            // An empty file parses to null and falls back to the defaults of speed 1.0 and
            // auto-play-next on.
            return gson.fromJson(input.reader(), PlayLetSetting::class.java) ?: defaultValue
        } catch (exception: Exception) {
            // DataStore treats a CorruptionException as a damaged file rather than an ordinary
            // read failure.
            throw CorruptionException("Cannot read settings.", exception)
        }
    }

    override suspend fun writeTo(t: PlayLetSetting, output: OutputStream) {
        output.write(gson.toJson(t).toByteArray())
    }
}
