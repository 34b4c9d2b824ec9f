/*
 * Holds a play-mode integer that Gson reads from the play_mode key and that can be passed between
 * Android components as a Parcelable.
 */
package com.drarotia.launcher.music.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QQMusicRecPlayMode(
    @Expose
    @SerializedName("play_mode")
    val playMode: Int = 0
) : Parcelable {
    /**
     * Reads the single int written by writeToParcel. Any field added later must be read here in
     * the same order in which it is written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(playMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QQMusicRecPlayMode> {
        override fun createFromParcel(parcel: Parcel): QQMusicRecPlayMode {
            return QQMusicRecPlayMode(parcel)
        }

        override fun newArray(size: Int): Array<QQMusicRecPlayMode?> {
            return arrayOfNulls(size)
        }
    }
}
