/*
 * Gson-read record of an id, title, availability, original price and valid days, made Parcelable
 * by @Parcelize.
 */
package com.drarotia.launcher.base.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PayScheme(
    val available: Int,
    val id: Int,
    @SerializedName("original_price")
    val originalPrice: Int,
    val title: String,
    @SerializedName("valid_days")
    val validDays: Int,
) : Parcelable
