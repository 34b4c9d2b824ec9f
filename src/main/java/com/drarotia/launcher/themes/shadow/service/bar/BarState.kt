/*
 * Carries four bar-visibility flags across a Parcel, one byte each, in declaration order. The
 * Parcel constructor must read in exactly the order writeToParcel writes, or the flags shift into
 * the wrong fields.
 */
package com.drarotia.launcher.themes.shadow.service.bar

import android.os.Parcel
import android.os.Parcelable

data class BarState(
    val systemStatusBar: Boolean,
    val systemNavigationBar: Boolean,
    val appStatusBar: Boolean,
    val appNavigationBar: Boolean,
) : Parcelable {

    /**
     * Any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
        systemStatusBar = parcel.readByte() != 0.toByte(),
        systemNavigationBar = parcel.readByte() != 0.toByte(),
        appStatusBar = parcel.readByte() != 0.toByte(),
        appNavigationBar = parcel.readByte() != 0.toByte(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is written as 1 for true and 0 for false.
        parcel.writeByte(if (systemStatusBar) 1 else 0)
        parcel.writeByte(if (systemNavigationBar) 1 else 0)
        parcel.writeByte(if (appStatusBar) 1 else 0)
        parcel.writeByte(if (appNavigationBar) 1 else 0)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so the content flags are 0.
        return 0
    }

    /**
     * The companion is named CREATOR because the Parcelable framework looks up that static field
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BarState> {
        override fun createFromParcel(parcel: Parcel): BarState {
            return BarState(parcel)
        }

        override fun newArray(size: Int): Array<BarState?> {
            return arrayOfNulls(size)
        }
    }

}
