/*
 * Holds one song's title, singer list, album and favourite flag. Gson fills it from the key_* JSON
 * names, and it crosses Android component or process boundaries as a Parcel. The parcel
 * constructor reads values in exactly the order writeToParcel writes them, and the CREATOR
 * companion hands that constructor to the framework.
 */
package com.drarotia.launcher.music.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QQMusicUpdateSong(
    @SerializedName("key_title")
    @Expose
    val title: String = "",

    @SerializedName("key_artist")
    @Expose
    val artist: MutableList<QQMusicSinger> = mutableListOf(),

    @SerializedName("key_album")
    @Expose
    val album: String = "",

    @SerializedName("key_is_fav")
    @Expose
    val isFav: Int = 0,
) : Parcelable {
    /**
     * Null strings and a missing list become empty values, so the non-null properties hold even
     * when the parcel carries nulls.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.createTypedArrayList(QQMusicSinger) ?: mutableListOf(),
        parcel.readString() ?: "",
        parcel.readInt()
    ) {}

    /**
     * ************************************************************************************************************
     * Parcelable实现
     * ************************************************************************************************************
     * ************************************************************************************************************
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(this.title)
        // Each singer is written by its own writeToParcel, and createTypedArrayList(QQMusicSinger)
        // in the constructor must read the list back at this same position.
        dest.writeTypedList(this.artist)
        dest.writeString(this.album)
        dest.writeInt(this.isFav)
    }

    companion object CREATOR : Parcelable.Creator<QQMusicUpdateSong> {
        override fun createFromParcel(parcel: Parcel): QQMusicUpdateSong = QQMusicUpdateSong(parcel)

        override fun newArray(size: Int): Array<QQMusicUpdateSong?> = arrayOfNulls(size)
    }
}
