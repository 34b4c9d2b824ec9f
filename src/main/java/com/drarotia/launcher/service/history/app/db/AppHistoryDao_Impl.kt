/*
 * Implements AppHistoryDao on a Room database through prepared SQL statements. When a Sentry span
 * is active, each call is also recorded as a child span. insert runs the REPLACE insertion adapter
 * inside a write transaction. getAll acquires a pooled query, runs it through CoroutinesRoom with
 * a cancellation signal, and maps each cursor row to an AppHistoryBean. The adapters and the
 * shared statement are built once in init and all use the database held in __db.
 */
package com.drarotia.launcher.service.history.app.db

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.drarotia.launcher.service.db.AppDataBase
import com.drarotia.launcher.service.history.app.bean.AppHistoryBean

import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

import java.util.concurrent.Callable

class AppHistoryDao_Impl(
  __db: AppDataBase
) : AppHistoryDao {
  /**
   * Every adapter, statement and transaction below goes through this one instance.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfAppHistoryBean: EntityInsertionAdapter<AppHistoryBean>

  private val __deletionAdapterOfAppHistoryBean: EntityDeletionOrUpdateAdapter<AppHistoryBean>

  private val __updateAdapterOfAppHistoryBean: EntityDeletionOrUpdateAdapter<AppHistoryBean>

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    // INSERT OR REPLACE lets a second insert with the same pkgName overwrite the old row:
    // inserting ("a", 5) and then ("a", 9) leaves one row with updateTime 9.
    this.__insertionAdapterOfAppHistoryBean = object :
        EntityInsertionAdapter<AppHistoryBean>(__db) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `app_history` (`pkgName`,`updateTime`) VALUES (?,?)"

      // Bind positions are 1-based and follow the column list in createQuery: 1 is pkgName and 2
      // is updateTime.
      override fun bind(statement: SupportSQLiteStatement, entity: AppHistoryBean) {
        if (entity.pkgName == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.pkgName)
        }
        statement.bindLong(2, entity.updateTime)
      }
    }
    this.__deletionAdapterOfAppHistoryBean = object :
        EntityDeletionOrUpdateAdapter<AppHistoryBean>(__db) {
      // Deletes by primary key only, so bind fills the single placeholder.
      override fun createQuery(): String = "DELETE FROM `app_history` WHERE `pkgName` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: AppHistoryBean) {
        if (entity.pkgName == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.pkgName)
        }
      }
    }
    this.__updateAdapterOfAppHistoryBean = object :
        EntityDeletionOrUpdateAdapter<AppHistoryBean>(__db) {
      override fun createQuery(): String =
          "UPDATE OR REPLACE `app_history` SET `pkgName` = ?,`updateTime` = ? WHERE `pkgName` = ?"

      // The key is bound twice from the same entity: position 1 is the new pkgName and position 3
      // is the WHERE key, so this adapter never changes a row's key.
      override fun bind(statement: SupportSQLiteStatement, entity: AppHistoryBean) {
        if (entity.pkgName == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.pkgName)
        }
        statement.bindLong(2, entity.updateTime)
        if (entity.pkgName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.pkgName)
        }
      }
    }
    // SharedSQLiteStatement compiles the DELETE once and hands out the same statement when it is
    // not already in use.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM app_history"
    }
  }

  public override suspend fun insert(bean: AppHistoryBean) {
    // The second argument, true, runs the callable on Room's transaction path, and the callable
    // still opens its own transaction around the insert.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // Sentry.getSpan() gives null when no span is active, and every span call below then does
        // nothing through ?.
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room",
            "com.drarotia.launcher.service.history.app.db.AppHistoryDao")
        __db.beginTransaction()
        try {
          __insertionAdapterOfAppHistoryBean.insert(bean)
          // If insert throws, this line is skipped, and endTransaction in finally rolls the write
          // back. The span is marked OK only on the success path.
          __db.setTransactionSuccessful()
          _span?.setStatus(SpanStatus.OK)
        } finally {
          __db.endTransaction()
          _span?.finish()
        }
      }
    })
  }

  public override suspend fun getAll(): List<AppHistoryBean> {
    val _sql: String =
        "SELECT `app_history`.`pkgName` AS `pkgName`, `app_history`.`updateTime` AS `updateTime` FROM app_history"
    // Takes a pooled query with 0 bind arguments. It must be released, which the finally below
    // does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The signal lets a cancelled coroutine stop the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<AppHistoryBean>> {
      public override fun call(): List<AppHistoryBean> {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room",
            "com.drarotia.launcher.service.history.app.db.AppHistoryDao")
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are read by position: 0 = pkgName, 1 = updateTime
          val _result: MutableList<AppHistoryBean> = ArrayList<AppHistoryBean>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: AppHistoryBean
            val _tmpPkgName: String?
            if (_cursor.isNull(0)) {
              _tmpPkgName = null
            } else {
              _tmpPkgName = _cursor.getString(0)
            }
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _cursor.getLong(1)
            // !! throws NullPointerException if a stored pkgName is null.
            _item = AppHistoryBean(_tmpPkgName!!, _tmpUpdateTime)
            _result.add(_item)
          }
          return _result
        } finally {
          // Cursor, span and statement are freed even when mapping throws. After release the query
          // goes back to the pool and must not be touched.
          _cursor.close()
          _span?.finish()
          _statement.release()
        }
      }
    })
  }
}
