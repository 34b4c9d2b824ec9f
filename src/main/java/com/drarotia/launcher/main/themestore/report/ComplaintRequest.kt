package com.drarotia.launcher.main.themestore.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * @description: 举报请求
 */
@Keep
data class ComplaintRequest(
    @SerializedName("wallpaper_id")
    val wallpaperId: Int,
    @SerializedName("complaint_option_ids")
    val complaintOptionIds: List<Int>
)
