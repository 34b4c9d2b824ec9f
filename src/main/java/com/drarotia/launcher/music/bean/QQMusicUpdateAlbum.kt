/*
 * Holds a JSON message about the current track and its album image, which Gson reads through the
 * serialized key names, and passes it between Android components as a Parcelable. Every
 * constructor parameter has a default, so Kotlin also generates a no-argument constructor, and any
 * key missing from the JSON keeps its default instead of becoming null.
 */
package com.drarotia.launcher.music.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QQMusicUpdateAlbum(
    @Expose
    @SerializedName("code")
    val code: Int = 0,
    @Expose
    @SerializedName("album_url")
    val albumImgUrl: String = "",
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
     * Reads the fields in exactly the order writeToParcel writes them. A null string or a missing
     * singer list becomes an empty value, so no field read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(QQMusicSinger.CREATOR) ?: ArrayList(),
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(albumImgUrl)
        parcel.writeString(title)
        parcel.writeTypedList(artist)
        parcel.writeString(album)
        parcel.writeInt(isFav)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QQMusicUpdateAlbum> {
        override fun createFromParcel(parcel: Parcel): QQMusicUpdateAlbum {
            return QQMusicUpdateAlbum(parcel)
        }

        override fun newArray(size: Int): Array<QQMusicUpdateAlbum?> {
            return arrayOfNulls(size)
        }
    }
}
