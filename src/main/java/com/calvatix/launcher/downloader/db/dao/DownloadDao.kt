/*
 * Reads and writes download tasks and their files in Room; since a task's file list is not a
 * column, files are saved separately, as insertTasks does.
 */
package com.calvatix.launcher.downloader.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.calvatix.launcher.downloader.db.entity.DownloadFileEntity
import com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity

@Dao
interface DownloadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTask(task: DownloadTaskEntity)

    // 先写入每个任务的文件, 再写入任务本身
    fun insertTasks(vararg tasks: DownloadTaskEntity) {
        // Files go first because the task entity does not store them; replacing inserts overwrite
        // rows with the same task and file name.
        tasks.forEach { task -> insertFiles(*task.files.toTypedArray()) }
        tasks.forEach { task -> insertTask(task) }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFiles(vararg files: DownloadFileEntity)

    @Update
    fun updateFiles(vararg files: DownloadFileEntity)

    @Update
    fun updateTasks(vararg tasks: DownloadTaskEntity)

    @Delete
    fun deleteTasks(vararg tasks: DownloadTaskEntity)

    /**
     * Tasks come back with empty file lists; Room does not fill ignored fields.
     */
    @Transaction
    @Query("SELECT * FROM downloadTask")
    fun getAllTasks(): ArrayList<DownloadTaskEntity>

    @Transaction
    @Query("SELECT * FROM downloadTask WHERE name=:name LIMIT 1")
    fun findTaskByName(name: String): DownloadTaskEntity?
}
