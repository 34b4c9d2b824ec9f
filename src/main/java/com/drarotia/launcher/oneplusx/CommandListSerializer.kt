/*
 * Stores a CommandList protobuf message in Jetpack DataStore, backed by the file command_ctrl.pb,
 * and falls back to the empty default instance when nothing has been stored yet.
 */
package com.drarotia.launcher.oneplusx

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.sf.base.CommandCtrl.CommandList
import java.io.InputStream
import java.io.OutputStream

object CommandListSerializer : Serializer<CommandList> {
    override val defaultValue: CommandList = CommandList.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): CommandList {
        try {
            return CommandList.parseFrom(input);
        } catch (e: Exception) {
            // Any parse error is wrapped as CorruptionException, the type DataStore treats as
            // corrupt stored data.
            throw CorruptionException("Cannot read proto.", e)
        }
    }

    override suspend fun writeTo(t: CommandList, output: OutputStream) = t.writeTo(output);

    /**
     * This extension is declared inside the object, so it is only reachable where the object's
     * members are in scope.
     */
    val Context.commandListDataStore: DataStore<CommandList> by dataStore(
        fileName = "command_ctrl.pb",
        serializer = CommandListSerializer
    )
}
