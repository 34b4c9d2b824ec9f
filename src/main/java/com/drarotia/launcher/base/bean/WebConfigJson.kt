/*
 * Maps a snake_case JSON object onto camelCase properties and nests a PayScheme list. It is
 * Parcelable, so it can be put in an Intent or Bundle.
 */
package com.drarotia.launcher.base.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WebConfigJson(
    val id: Int,
    @SerializedName("like_count")
    val likeCount:Int,
    @SerializedName("model_type")
    val modelType:String,
    val name:String,
    @SerializedName("pay_scheme")
    val payScheme:List<PayScheme>,
    @SerializedName("resource_package_url")
    val resourcePackageUrl:String,
    @SerializedName("sample_audio_url")
    val sampleAudioUrl:String,
    @SerializedName("trial_duration")
    val trialDuration:Int,
    @SerializedName("usage_count")
    val usageCount:Int,
    @SerializedName("valid_days")
    val validDays:Int
): Parcelable
