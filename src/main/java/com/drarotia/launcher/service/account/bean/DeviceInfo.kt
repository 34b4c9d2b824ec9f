/*
 * Holds device and app-install details as nullable strings, which Gson converts to and from JSON
 * using each property's SerializedName key rather than its Kotlin name.
 */
package com.drarotia.launcher.service.account.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class. Because every parameter defaults
 * to null, Kotlin also generates a no-argument constructor, so Gson leaves a property null when
 * its key is absent from the JSON. Editing a SerializedName value changes the JSON key itself,
 * while renaming a property alone does not.
 */
@Keep
data class DeviceInfo(
    @SerializedName("android_id")
    val androidID: String? = null,
    @SerializedName("apkmd_5")
    val md5: String? = null,
    @SerializedName("app_version_code")
    val versionCode: String? = null,
    @SerializedName("app_version_name")
    val versionName: String? = null,
    @SerializedName("blue_tooth_mac")
    val bluetoothMac: String? = null,
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("device")
    val device: String? = null,
    @SerializedName("display")
    val display: String? = null,
    @SerializedName("hardware")
    val hardware: String? = null,
    @SerializedName("model")
    val model: String? = null,
    @SerializedName("os")
    val os: String? = null,
    @SerializedName("product")
    val product: String? = null,
    @SerializedName("resolution")
    val resolution: String? = null,
    @SerializedName("sdk_version")
    val sdk_version: String? = null,
    @SerializedName("serial")
    val serial: String? = null,
    @SerializedName("system_version")
    val system_version: String? = null,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("dpi")
    val dpi: String? = null,
    @SerializedName("manufacturer")
    val manufacturer: String? = null,
)
