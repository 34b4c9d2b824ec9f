package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * @Description: 车机互联bean
 */
@Keep
data class ThemeCarPlayBean(
    @SerializedName("bg")
    var bg: String,
    @SerializedName("ttf_general")
    var generalTypeface: String,
    @SerializedName("ttf_number_letter")
    var numberLetterTypeFace: String,
    //由bg推导
    var bgBlur: String
)
