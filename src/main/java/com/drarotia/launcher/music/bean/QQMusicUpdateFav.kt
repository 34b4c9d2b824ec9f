/*
 * Carries a JSON update of the current track's title, singers, album and isFav value, which Gson
 * decodes through the serialized keys, and sends it across Android components as a Parcelable.
 * Every parameter has a default, so keys that are absent from the JSON keep these values.
 */
package com.drarotia.launcher.music.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QQMusicUpdateFav(
    @Expose
    @SerializedName("key_title")
    val title: String = "",
    @Expose
    @SerializedName("key_artist")
    val artist: List<QQMusicSinger> = ArrayList(),
    @Expose
    @SerializedName("key_album")
    val album: String = "",
    @Expose
    @SerializedName("key_is_fav")
    val isFav: Int = 0
) : Parcelable {
    /**
     * This must mirror writeToParcel: a string, a typed singer list, a string, then an int.
     * Reordering either side shifts every later read and misreads the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.createTypedArrayList(QQMusicSinger.CREATOR) ?: ArrayList(),
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeTypedList(artist)
        parcel.writeString(album)
        parcel.writeInt(isFav)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QQMusicUpdateFav> {
        override fun createFromParcel(parcel: Parcel): QQMusicUpdateFav {
            return QQMusicUpdateFav(parcel)
        }

        override fun newArray(size: Int): Array<QQMusicUpdateFav?> {
            return arrayOfNulls(size)
        }
    }
}
