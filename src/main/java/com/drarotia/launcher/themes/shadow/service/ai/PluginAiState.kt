/*
 * Carries a recording status byte, a volume and a result byte array between Android components
 * through Parcel. The Parcel constructor, which CREATOR calls, reads the fields in the same order
 * that writeToParcel writes them. equals and hashCode compare the array by its contents, so two
 * states holding equal bytes count as equal.
 */
package com.drarotia.launcher.themes.shadow.service.ai

import android.os.Parcel
import android.os.Parcelable

data class PluginAiState(
    val status: Byte,  // 录制状态
    val volume: Int = -1,  // 当前音量大小
    val analyzedResult: ByteArray = ByteArray(0)
): Parcelable {
    /**
     * A null array read from the parcel becomes an empty one, so analyzedResult is never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte(),
        parcel.readInt(),
        parcel.createByteArray() ?: ByteArray(0)
    )

    /** The recognizer's form: a state type and, for server commands, the message bytes. */
    constructor(type: Int, volume: Int = -1, message: ByteArray = ByteArray(0)) : this(type.toByte(), volume, message)

    /**
     * The write order of byte, int, then array must match the reads in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(status)
        parcel.writeInt(volume)
        parcel.writeByteArray(analyzedResult)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PluginAiState> {
        override fun createFromParcel(parcel: Parcel): PluginAiState {
            return PluginAiState(parcel)
        }

        override fun newArray(size: Int): Array<PluginAiState?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PluginAiState

        if (status != other.status) return false
        if (volume != other.volume) return false
        if (!analyzedResult.contentEquals(other.analyzedResult)) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, status 1 and volume -1 give 31*1 + (-1) = 30 before the array hash is mixed
        // in.
        var result = status.toInt()
        result = 31 * result + volume
        result = 31 * result + analyzedResult.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "PluginAiState(status=$status, volume=$volume, analyzedResult=${analyzedResult.contentToString()})"
    }


}
