/*
 * Room entity for the app_custom table: one row per package name, which is the primary key, plus
 * an insertTime column that defaults to 0.
 */
package com.drarotia.launcher.service.customapp

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "app_custom")
data class AppCustomBean(
    @PrimaryKey
    val pkgName:String,
    @ColumnInfo(name = "insertTime",defaultValue = "0")
    var insertTime:Long
) {

}
