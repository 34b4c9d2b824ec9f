/*
 * Maps a JSON object whose keys are literal labels onto ten nullable strings, one field per key,
 * and makes the result parcelable.
 */
package com.drarotia.launcher.u_tab_pro

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson matches each key exactly, including the full-width tilde and the plus sign, so any key that
 * is absent leaves its field null.
 */
@Keep
@Parcelize
data class WeatherIcon(
    @SerializedName("1")
    val weather1: String?,
    @SerializedName("2～4")
    val weather2: String?,
    @SerializedName("5")
    val weather3: String?,
    @SerializedName("6～18+59")
    val weather4: String?,
    @SerializedName("19～22")
    val weather5: String?,
    @SerializedName("23～45")
    val weather6: String?,
    @SerializedName("46～54")
    val weather7: String?,
    @SerializedName("55～58")
    val weather8: String?,
    @SerializedName("60～65")
    val weather9: String?,
    @SerializedName("66～67+0")
    val weather10: String?
) : Parcelable
