/*
 * Parcelable carrier for a Live2D widget's id, wallpaper and icon URLs, config JSON and two time
 * counters, so that it can be passed through a Parcel. writeToParcel and createFromParcel must
 * handle the fields in the same order, because a Parcel is read back by position.
 */
package com.drarotia.launcher.shadow.live2d

import android.os.Parcel
import android.os.Parcelable

data class Live2dWidgetDto(
    val live2dId: String,
    val landscapeWallpaperUrl: String,
    val portraitWallpaperUrl: String,
    val configJson: String,
    val totalTime: Int,
    val remainTime: Int,
    val cardBackgroundUrl: String,
    val arcBackgroundUrl: String,
    val voiceIconUrl: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0 // 描述 Parcelable 对象的文件描述符的种类
    }

    /**
     * The write order here is the wire format, so any new field must be added at the same position
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(live2dId)
        parcel.writeString(landscapeWallpaperUrl)
        parcel.writeString(portraitWallpaperUrl)
        parcel.writeString(configJson)
        parcel.writeInt(totalTime)
        parcel.writeInt(remainTime)
        parcel.writeString(cardBackgroundUrl)
        parcel.writeString(arcBackgroundUrl)
        parcel.writeString(voiceIconUrl)
    }

    /**
     * Naming the companion CREATOR yields the static CREATOR field that Android looks up. When a
     * string is read back as null, it becomes an empty string.
     */
    companion object CREATOR : Parcelable.Creator<Live2dWidgetDto> {
        override fun createFromParcel(parcel: Parcel): Live2dWidgetDto {
            return Live2dWidgetDto(
                live2dId = parcel.readString() ?: "",
                landscapeWallpaperUrl = parcel.readString() ?: "",
                portraitWallpaperUrl = parcel.readString() ?: "",
                configJson = parcel.readString() ?: "",
                totalTime = parcel.readInt(),
                remainTime = parcel.readInt(),
                cardBackgroundUrl = parcel.readString() ?: "",
                arcBackgroundUrl = parcel.readString() ?: "",
                voiceIconUrl = parcel.readString() ?: "",
            )
        }

        override fun newArray(size: Int): Array<Live2dWidgetDto?> {
            return arrayOfNulls(size)
        }
    }
}
