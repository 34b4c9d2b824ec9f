/*
 * Declares the Room database for downloads at schema version 1 with file, task and block tables,
 * exposing one DAO to read and write them.
 */
package com.calvatix.launcher.downloader.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.calvatix.launcher.downloader.db.dao.DownloadDao
import com.calvatix.launcher.downloader.db.entity.DownloadBlockEntity
import com.calvatix.launcher.downloader.db.entity.DownloadFileEntity
import com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity

@Database(
    version = 1,
    entities = [
        DownloadFileEntity::class,
        DownloadTaskEntity::class,
        DownloadBlockEntity::class,
    ],
    exportSchema = false,
)
abstract class DownloadDatabase : RoomDatabase() {
    /**
     * Room generates this getter's implementation.
     */
    abstract fun getDownloadDao(): DownloadDao
}
