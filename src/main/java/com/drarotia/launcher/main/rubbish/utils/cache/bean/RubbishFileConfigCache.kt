package com.drarotia.launcher.main.rubbish.utils.cache.bean

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 垃圾文件管理
 */

@Entity(tableName = "file_cache")
@Keep
data class RubbishFileConfigCache(
    // 主键id
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id", defaultValue = "0")
    val id: Long = 0,
    // 所属包名
    @ColumnInfo(name = "file_package", defaultValue = "")
    val pkg: String = "",
    // 文件名字
    @ColumnInfo(name = "file_name", defaultValue = "")
    val fileName: String = "",
    // 文件类型
    @ColumnInfo(name = "file_type", defaultValue = "")
    val fileType: String = "",
    // 上一级目录
    @ColumnInfo(name = "file_parent_path", defaultValue = "")
    val fileParentPath: String = "",
    // 删除文件集合
    @ColumnInfo(name = "file_delete_path", defaultValue = "")
    val fileDeletePath: String = "",
    // 不删除文件集合
    @ColumnInfo(name = "file_keep_path", defaultValue = "")
    val fileKeepPath: String = "",
    // 更新时间
    @ColumnInfo(name = "update_time", defaultValue = "")
    val updateTime: String = "",
)
