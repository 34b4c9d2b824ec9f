/*
 * Describes one theme resource as a Room entity stored in the theme_resource table, with a primary
 * key made of the theme name and the landscape and portrait ids. It is also Parcelable, so an
 * instance can be passed through a Parcel. writeToParcel writes all thirteen fields in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two must always
 * change together.
 */
package com.drarotia.launcher.oneplusx

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

/**
 * 作用：用于描述一个主题资源的信息
 * 参数：
 * themeName 主题名称
 * screenType 适用的屏幕类型
 * landscapeWallpaperUri 横屏壁纸uri
 * landscapeWallpaperUriHash 横屏壁纸hash
 * portraitWallpaperUri 竖屏壁纸uri
 * portraitWallpaperUriHash 竖屏壁纸hash
 * skinJson 主题皮肤json
 * isUsing 主题是否在使用中
 * landscapeId 横屏壁纸资源id，默认为-1
 * portraitId 竖屏壁纸资源id，默认为-1
 * enableAudio 是否开启音频
 * previousLive2dId 之前的live2d id
 * live2dId live2d id
 */
@Entity(tableName = "theme_resource", primaryKeys = ["themeName", "landscape_id", "portrait_id"])
data class PlusOneXThemeResource(
    val themeName: String,
    val screenType: Int,
    val landscapeWallpaperUri: String,
    val landscapeWallpaperUriHash: String,
    val portraitWallpaperUri: String,
    val portraitWallpaperUriHash: String,
    val skinJson: String,
    val isUsing: Boolean,
    val landscapeId: Int,
    val portraitId: Int,
    val enableAudio: Boolean,
    val previousLive2dId: String,
    val live2dId: String,
) : Parcelable {

    /**
     * The Parcelable framework looks up this companion by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PlusOneXThemeResource> {
        override fun createFromParcel(parcel: Parcel): PlusOneXThemeResource {
            // Any string read back as null becomes "". Each boolean is decoded from one byte,
            // where any nonzero value means true.
            return PlusOneXThemeResource(
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readByte() != 0.toByte(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readByte() != 0.toByte(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
            )
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<PlusOneXThemeResource?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the contents carry no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * To add a field, add a write here and a read at the same position in createFromParcel, or
     * every later field is read as the wrong one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(themeName)
        parcel.writeInt(screenType)
        parcel.writeString(landscapeWallpaperUri)
        parcel.writeString(landscapeWallpaperUriHash)
        parcel.writeString(portraitWallpaperUri)
        parcel.writeString(portraitWallpaperUriHash)
        parcel.writeString(skinJson)
        // Booleans are written as one byte, 1 or 0, to match the readByte check on the reading
        // side.
        parcel.writeByte(if (isUsing) 1 else 0)
        parcel.writeInt(landscapeId)
        parcel.writeInt(portraitId)
        parcel.writeByte(if (enableAudio) 1 else 0)
        parcel.writeString(previousLive2dId)
        parcel.writeString(live2dId)
    }
}
