package com.calvatix.launcher.downloader.db.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.calvatix.launcher.downloader.db.entity.DownloadFileEntity
import com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity
import java.util.ArrayList

/**
 * Room's implementation of DownloadDao, in the form its compiler generates. The task's files list
 * is @Ignore'd, so tasks read back carry an empty list.
 */
@Suppress("UNCHECKED_CAST")
public class DownloadDao_Impl(
  __db: RoomDatabase
) : DownloadDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfDownloadTaskEntity: EntityInsertionAdapter<DownloadTaskEntity>

  private val __insertionAdapterOfDownloadFileEntity: EntityInsertionAdapter<DownloadFileEntity>

  private val __updateAdapterOfDownloadFileEntity: EntityDeletionOrUpdateAdapter<DownloadFileEntity>

  private val __updateAdapterOfDownloadTaskEntity: EntityDeletionOrUpdateAdapter<DownloadTaskEntity>

  private val __deletionAdapterOfDownloadTaskEntity: EntityDeletionOrUpdateAdapter<DownloadTaskEntity>

  init {
    this.__db = __db
    this.__insertionAdapterOfDownloadTaskEntity = object : EntityInsertionAdapter<DownloadTaskEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `downloadTask` (`name`,`state`,`extra`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: DownloadTaskEntity) {
        statement.bindString(1, entity.name)
        statement.bindString(2, entity.state)
        statement.bindString(3, entity.extra)
      }
    }
    this.__insertionAdapterOfDownloadFileEntity = object : EntityInsertionAdapter<DownloadFileEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `downloadFile` (`fileName`,`taskName`,`url`,`fileSize`,`currentProgress`,`md5`,`extra`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: DownloadFileEntity) {
        statement.bindString(1, entity.fileName)
        statement.bindString(2, entity.taskName)
        statement.bindString(3, entity.url)
        statement.bindLong(4, entity.fileSize)
        statement.bindLong(5, entity.currentProgress)
        statement.bindString(6, entity.md5)
        statement.bindString(7, entity.extra)
      }
    }
    this.__updateAdapterOfDownloadFileEntity = object : EntityDeletionOrUpdateAdapter<DownloadFileEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `downloadFile` SET `fileName` = ?,`taskName` = ?,`url` = ?,`fileSize` = ?,`currentProgress` = ?,`md5` = ?,`extra` = ? WHERE `taskName` = ? AND `fileName` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: DownloadFileEntity) {
        statement.bindString(1, entity.fileName)
        statement.bindString(2, entity.taskName)
        statement.bindString(3, entity.url)
        statement.bindLong(4, entity.fileSize)
        statement.bindLong(5, entity.currentProgress)
        statement.bindString(6, entity.md5)
        statement.bindString(7, entity.extra)
        statement.bindString(8, entity.taskName)
        statement.bindString(9, entity.fileName)
      }
    }
    this.__updateAdapterOfDownloadTaskEntity = object : EntityDeletionOrUpdateAdapter<DownloadTaskEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `downloadTask` SET `name` = ?,`state` = ?,`extra` = ? WHERE `name` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: DownloadTaskEntity) {
        statement.bindString(1, entity.name)
        statement.bindString(2, entity.state)
        statement.bindString(3, entity.extra)
        statement.bindString(4, entity.name)
      }
    }
    this.__deletionAdapterOfDownloadTaskEntity = object : EntityDeletionOrUpdateAdapter<DownloadTaskEntity>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `downloadTask` WHERE `name` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: DownloadTaskEntity) {
        statement.bindString(1, entity.name)
      }
    }
  }

  public override fun insertTask(task: DownloadTaskEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfDownloadTaskEntity.insert(task)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun insertFiles(vararg files: DownloadFileEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfDownloadFileEntity.insert(files)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun updateFiles(vararg files: DownloadFileEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfDownloadFileEntity.handleMultiple(files)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun updateTasks(vararg tasks: DownloadTaskEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfDownloadTaskEntity.handleMultiple(tasks)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteTasks(vararg tasks: DownloadTaskEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfDownloadTaskEntity.handleMultiple(tasks)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun getAllTasks(): ArrayList<DownloadTaskEntity> {
    val _sql: String = "SELECT * FROM downloadTask"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: ArrayList<DownloadTaskEntity> = ArrayList<DownloadTaskEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(readTask(_cursor))
        }
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  public override fun findTaskByName(name: String): DownloadTaskEntity? {
    val _sql: String = "SELECT * FROM downloadTask WHERE name=? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, name)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: DownloadTaskEntity? = if (_cursor.moveToFirst()) readTask(_cursor) else null
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  private fun readTask(_cursor: Cursor): DownloadTaskEntity {
    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
    val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
    val _cursorIndexOfExtra: Int = getColumnIndexOrThrow(_cursor, "extra")
    return DownloadTaskEntity(
        _cursor.getString(_cursorIndexOfName),
        _cursor.getString(_cursorIndexOfState),
        _cursor.getString(_cursorIndexOfExtra))
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
