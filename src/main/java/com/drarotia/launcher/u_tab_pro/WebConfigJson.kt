/*
 * Describes one configuration entry that Gson reads from snake_case JSON and that Android
 * components can pass between them as a Parcelable.
 */
package com.drarotia.launcher.u_tab_pro

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming fields, which matters for id and name because Gson matches
 * them by field name; PayScheme must itself be parcelable for payScheme to be written.
 */
@Keep
@Parcelize
data class WebConfigJson(
    val id: Int,
    @SerializedName("like_count")
    val likeCount: Int,
    @SerializedName("model_type")
    val modelType: String,
    val name: String,
    @SerializedName("pay_scheme")
    val payScheme: List<PayScheme>,
    @SerializedName("resource_package_url")
    val resourcePackageUrl: String,
    @SerializedName("sample_audio_url")
    val sampleAudioUrl: String,
    @SerializedName("trial_duration")
    val trialDuration: Int,
    @SerializedName("usage_count")
    val usageCount: Int,
    @SerializedName("valid_days")
    val validDays: Int
) : Parcelable
