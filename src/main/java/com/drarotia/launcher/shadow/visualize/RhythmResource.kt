/*
 * Describes one row of the rhythm_resource Room table that can also be passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the ten
 * properties in the same order and with matching types, because a Parcel is read back in sequence.
 */
package com.drarotia.launcher.shadow.visualize

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

/**
 * rhythmId alone is the primary key, so two resources with the same rhythmId map to the same row.
 */
@Entity(tableName = "rhythm_resource", primaryKeys = ["rhythmId"])
data class RhythmResource(
    val rhythmId: Int,
    val rhythmName: String,
    val rhythmPreviewUrl: String,
    val rhythmCompressedPackageUrl: String,
    val rhythmUrlHash: String,
    val rhythmHtmlLocalPath: String,
    val rhythmGlslContentBase64: String,
    val rhythmColorId: Int,
    val rhythmColor: String,
    val isUsing: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rhythmId)
        parcel.writeString(rhythmName)
        parcel.writeString(rhythmPreviewUrl)
        parcel.writeString(rhythmCompressedPackageUrl)
        parcel.writeString(rhythmUrlHash)
        parcel.writeString(rhythmHtmlLocalPath)
        parcel.writeString(rhythmGlslContentBase64)
        parcel.writeInt(rhythmColorId)
        parcel.writeString(rhythmColor)
        // The Boolean is written as one byte, 1 for true and 0 for false, and createFromParcel
        // treats any nonzero byte as true.
        parcel.writeByte(if (isUsing) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RhythmResource> {
        override fun createFromParcel(parcel: Parcel): RhythmResource {
            // A null string read from the parcel becomes an empty string, so every String property
            // stays non-null.
            return RhythmResource(
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readByte() != 0.toByte()
            )
        }

        override fun newArray(size: Int): Array<RhythmResource?> {
            return arrayOfNulls(size)
        }
    }
}
