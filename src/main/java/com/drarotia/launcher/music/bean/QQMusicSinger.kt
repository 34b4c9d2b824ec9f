/*
 * Holds a singer name, mapped by Gson from the singer key, that can be passed through a Parcel.
 */
package com.drarotia.launcher.music.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QQMusicSinger(
    @Expose
    @SerializedName("singer")
    val singer: String = ""
) : Parcelable {
    /**
     * readString can return null, which is turned into an empty string so that singer stays
     * non-null and matches the constructor default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(singer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QQMusicSinger> {
        override fun createFromParcel(parcel: Parcel): QQMusicSinger {
            return QQMusicSinger(parcel)
        }

        override fun newArray(size: Int): Array<QQMusicSinger?> {
            return arrayOfNulls(size)
        }
    }
}
