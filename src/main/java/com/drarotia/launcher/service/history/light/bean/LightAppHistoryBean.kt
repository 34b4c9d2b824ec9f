/*
 * Room entity for one row of the light_app_history table; each property maps to a column of the
 * same name, and the string id is the primary key.
 */
package com.drarotia.launcher.service.history.light.bean

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "light_app_history")
data class LightAppHistoryBean(
    @PrimaryKey val id: String,
    val name: String,
    val desc: String, // 描述
    val icon: String, // logo
    val type: String,
    val url: String, // 应用跳转地址
    val showMode: String, // 展示模式
    val updateTime: Long
)
