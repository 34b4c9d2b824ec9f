/*
 * Carries a success flag and an optional byte payload across a Parcel, written in that order.
 * Equality and hashing are overridden so the payload is compared by content rather than by array
 * reference.
 */
package com.drarotia.launcher.themes.shadow.service.network

import android.os.Parcel
import android.os.Parcelable

data class PluginNetworkResponse(
    val isSucceed: Boolean,
    val data: ByteArray?
) : Parcelable {

    /**
     * createByteArray returns null for an array that was written as null, so a null payload
     * survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.createByteArray(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isSucceed) 1 else 0)
        parcel.writeByteArray(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A subclass or any other type is never equal, because the runtime classes must match
        // exactly.
        if (javaClass != other?.javaClass) return false

        other as PluginNetworkResponse

        if (isSucceed != other.isSucceed) return false
        // Two null payloads are equal, a null and a non-null payload are not, and two arrays are
        // equal only when their bytes match.
        if (data != null) {
            if (other.data == null) return false
            if (!data.contentEquals(other.data)) return false
        } else if (other.data != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSucceed.hashCode()
        // A content hash is used so that equal payloads produce equal hash codes, as equals
        // requires; a null payload contributes 0.
        result = 31 * result + (data?.contentHashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<PluginNetworkResponse> {
        override fun createFromParcel(parcel: Parcel): PluginNetworkResponse {
            return PluginNetworkResponse(parcel)
        }

        override fun newArray(size: Int): Array<PluginNetworkResponse?> {
            return arrayOfNulls(size)
        }
    }

}
