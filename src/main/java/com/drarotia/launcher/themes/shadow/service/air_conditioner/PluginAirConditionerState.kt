package com.drarotia.launcher.themes.shadow.service.air_conditioner

import android.os.Parcel
import android.os.Parcelable

/**
 * Air conditioner state handed to widgets and, through the host interface, to plugin themes.
 * Parcel layout is power, temperature, then wind level.
 */
data class PluginAirConditionerState(
    val power: Int,
    val temperature: Int,
    val windLevel: Int
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(power)
        parcel.writeInt(temperature)
        parcel.writeInt(windLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PluginAirConditionerState> {
        override fun createFromParcel(parcel: Parcel): PluginAirConditionerState {
            return PluginAirConditionerState(parcel)
        }

        override fun newArray(size: Int): Array<PluginAirConditionerState?> {
            return arrayOfNulls(size)
        }
    }

}

/**
 * Sentinel with -1 in all three fields. Compare against it to detect a state that could not be
 * read.
 */
val unknownState = PluginAirConditionerState(-1, -1, -1)
