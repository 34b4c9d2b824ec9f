/*
 * Holds four nullable strings; without @SerializedName, the JSON keys must equal the property
 * names, including voiceInput_icon.
 */
package com.drarotia.launcher.base.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VoiceInput(
    val voiceInput_icon:String?,
    val fontColor:String?,
    val loading_icon:String?,
    val close_icon:String?
): Parcelable
