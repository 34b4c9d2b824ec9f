/*
 * Defines the Room entity for a plugin record, keyed by uid, and makes it Parcelable so that a
 * record can be passed through a Parcel. The secondary constructor and writeToParcel must read and
 * write the same thirteen fields in the same order, with each boolean stored as one byte. The
 * CREATOR companion joins the two. The pluginBean function builds an instance through
 * PluginBeanBuilder, so both timestamps are set to the time of construction.
 */
package com.drarotia.launcher.shadow.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 插件Bean，对应Room
 */
@Keep
@Entity
data class PluginBean(
    @PrimaryKey
    val uid :String,
    @ColumnInfo(name = "partKey")
    val partKey: String,
    // 压缩包解压路径
    @ColumnInfo(name = "compressedPackageUnZippedPath")
    val compressedPackageUnZippedPath: String,
    // 插件压缩包名
    @ColumnInfo(name = "compressedPackageName")
    val compressedPackageName: String,
    // 插件包的hash值
    @ColumnInfo(name = "hash")
    val hash: String,
    // 版本号
    @ColumnInfo(name = "version")
    val version: Int,
    // 入口类名称
    @ColumnInfo(name = "activityClassName")
    val activityClassName: String,
    // 是否在使用
    @ColumnInfo(name = "isUsing", defaultValue = "0")
    val isUsing: Boolean,
    // 第一次应用的时间
    @ColumnInfo(name = "applyTimeStamp")
    val applyTimeStamp: Long = System.currentTimeMillis(),
    // 每次更新的时间
    @ColumnInfo(name = "updateTimeStamp")
    val updateTimeStamp: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "themeId")
    val themeId: Int,
    @ColumnInfo(name = "disableSetWallpaper")
    val disableSetWallpaper: Boolean = false,
    @ColumnInfo(name = "enableRadio")
    val enableRadio: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in exactly the order that writeToParcel writes them. A null string becomes
     * an empty string, and any non-zero byte becomes true. The timestamps come from the parcel, so
     * their current-time defaults are not used here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
    )

    /**
     * Adding or moving a field here needs the same change in the Parcel constructor. Otherwise
     * every later read lands on the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(partKey)
        parcel.writeString(compressedPackageUnZippedPath)
        parcel.writeString(compressedPackageName)
        parcel.writeString(hash)
        parcel.writeInt(version)
        parcel.writeString(activityClassName)
        parcel.writeByte(if (isUsing) 1 else 0)
        parcel.writeLong(applyTimeStamp)
        parcel.writeLong(updateTimeStamp)
        parcel.writeInt(themeId)
        parcel.writeByte(if (disableSetWallpaper) 1 else 0)
        parcel.writeByte(if (enableRadio) 1 else 0)
    }

    /**
     * Zero means that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the static CREATOR field and uses it to rebuild instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PluginBean> {
        override fun createFromParcel(parcel: Parcel): PluginBean {
            return PluginBean(parcel)
        }

        /**
         * Each slot starts as null until the caller fills it.
         */
        override fun newArray(size: Int): Array<PluginBean?> {
            return arrayOfNulls(size)
        }
    }

}

/**
 * Runs block on a new builder and then builds the bean. Any field the block leaves unset keeps the
 * builder's default; for example, themeId stays -1.
 */
inline fun pluginBean(block: PluginBeanBuilder.() -> Unit): PluginBean = PluginBeanBuilder().apply(block).build()
