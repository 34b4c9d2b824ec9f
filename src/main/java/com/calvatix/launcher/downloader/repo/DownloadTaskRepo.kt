/*
 * Keeps download tasks in an in-memory map keyed by entity name and writes their entities through
 * a Room DAO. The database is built on first DAO use, from the application in the downloader
 * config.
 */
package com.calvatix.launcher.downloader.repo

import androidx.room.Room
import com.calvatix.launcher.downloader.DownloadManager
import com.calvatix.launcher.downloader.db.DownloadDatabase
import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl

object DownloadTaskRepo {

    val cache: HashMap<String, DownloadTaskImpl> by lazy { hashMapOf() }
    private val db: DownloadDatabase by lazy {
        // Because main-thread queries are allowed, saveTask runs its insert on the caller's
        // thread, including the UI thread.
        Room.databaseBuilder(
            DownloadManager.config.application,
            DownloadDatabase::class.java,
            "BoosterDownloader"
        ).allowMainThreadQueries().build()
    }
    /**
     * Exposed as a Lazy, so isInitialized() shows whether the database has been opened yet.
     */
    val downloadDaoLazy = lazy { db.getDownloadDao() }
    private val downloadDao by downloadDaoLazy

    fun saveTask(task: DownloadTaskImpl) {
        cache[task.entity.name] = task
        downloadDao.insertTask(task.entity)
    }
}
