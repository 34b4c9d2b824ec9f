/*
 * Carries one radio station's display and playback details between Android components by
 * flattening it into a Parcel. writeToParcel writes the fields in a fixed order, and CREATOR reads
 * them back in exactly that order, so any added or reordered field must change in both places.
 */
package com.drarotia.launcher.radio

import android.os.Parcel
import android.os.Parcelable

/**
 * 电台信息显示信息实体
 *
 * @property radioId 电台id
 * @property playUrlLow 电台播放地址
 * @property radioCover 电台封面
 * @property radioTitle 电台标题
 * @property playbillTitle 当前节目标题
 * @property firstRadio 是否为第一个电台
 * @property lastRadio 是否为最后一个电台
 * @property isFavorite 是否收藏
 */
data class RadioInfo(
    val radioId: Int,
    val playUrlLow: String,
    val radioCover: String,
    val radioTitle: String,
    val playbillTitle: String,
    val firstRadio: Boolean,
    val lastRadio: Boolean,
    val isFavorite: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(radioId)
            writeString(playUrlLow)
            writeString(radioCover)
            writeString(radioTitle)
            writeString(playbillTitle)
            // Each Boolean is written as a single byte, 1 or 0. On reading, any nonzero byte
            // counts as true.
            writeByte(if (firstRadio) 1 else 0)
            writeByte(if (lastRadio) 1 else 0)
            writeInt(isFavorite)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RadioInfo> {
        /**
         * readString() can return null, and toString() then turns it into the text "null" instead
         * of throwing.
         */
        override fun createFromParcel(parcel: Parcel): RadioInfo = RadioInfo(
            parcel.readInt(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<RadioInfo?> = arrayOfNulls(size)
    }
}
