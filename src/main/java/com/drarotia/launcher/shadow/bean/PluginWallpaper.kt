/*
 * Stores one wallpaper as a Room table row and as a Parcelable so it can be passed between Android
 * components. The secondary constructor and writeToParcel must handle all twelve fields in the
 * same order and encoding, because a parcel carries no field names.
 */
package com.drarotia.launcher.shadow.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room builds the table from this class, taking column names from ColumnInfo rather than from the
 * property names.
 */
@Entity
data class PluginWallpaper(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "url") val url: String,
    @ColumnInfo(name = "url_blur") val urlBlur: String?,
    @ColumnInfo(name = "url_thumb") val urlThumb: String?,
    @ColumnInfo(name = "is_dynamic") val isDynamic: Boolean,
    @ColumnInfo(name = "is_dark") val isDark: Boolean,
    @ColumnInfo(name = "expand_method") val expandMethod: Int,
    @ColumnInfo(name = "apply_time") val applyTime: Long,
    @ColumnInfo(name = "applying") val applying: Boolean,
    @ColumnInfo(name = "is_landscape") val isLandscape : Boolean,
    @ColumnInfo(name = "local_path") val localPath: String? = null,
    @ColumnInfo(name = "thumb_local_path") val thumbLocalPath: String? = null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them. A null id or url becomes an empty
     * string, and any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(urlBlur)
        parcel.writeString(urlThumb)
        // Booleans are written as 1 or 0 bytes because the constructor reads them back with
        // readByte.
        parcel.writeByte(if (isDynamic) 1 else 0)
        parcel.writeByte(if (isDark) 1 else 0)
        parcel.writeInt(expandMethod)
        parcel.writeLong(applyTime)
        parcel.writeByte(if (applying) 1 else 0)
        parcel.writeByte(if (isLandscape) 1 else 0)
        parcel.writeString(localPath)
        parcel.writeString(thumbLocalPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static field named CREATOR to rebuild instances, so the companion must
     * keep this name.
     */
    companion object CREATOR : Parcelable.Creator<PluginWallpaper> {
        override fun createFromParcel(parcel: Parcel): PluginWallpaper {
            return PluginWallpaper(parcel)
        }

        override fun newArray(size: Int): Array<PluginWallpaper?> {
            return arrayOfNulls(size)
        }
    }
}
