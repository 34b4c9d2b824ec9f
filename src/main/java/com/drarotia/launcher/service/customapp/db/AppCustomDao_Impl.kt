/*
 * Room DAO implementation for the app_custom table that wraps each database call in an optional
 * Sentry child span. The three write methods share one pattern: a suspend call runs a Callable
 * through CoroutinesRoom in a transaction, a prebuilt adapter binds the bean's fields to its SQL,
 * and the span is finished whether or not the work succeeds. getAll reads rows with a pooled query
 * outside a transaction.
 */
package com.drarotia.launcher.service.customapp.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.db.AppDataBase
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.concurrent.Callable

public class AppCustomDao_Impl(
  __db: AppDataBase,
) : AppCustomDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfAppCustomBean: EntityInsertionAdapter<AppCustomBean>

  private val __deleteAdapterOfAppCustomBean: EntityDeletionOrUpdateAdapter<AppCustomBean>

  private val __updateAdapterOfAppCustomBean: EntityDeletionOrUpdateAdapter<AppCustomBean>

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__db = __db
    // Binds pkgName to slot 1 and insertTime to slot 2; OR REPLACE means inserting ("a", 5) over
    // an existing ("a", 1) leaves the single row ("a", 5).
    this.__insertionAdapterOfAppCustomBean = object : EntityInsertionAdapter<AppCustomBean>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `app_custom` (`pkgName`,`insertTime`) VALUES (?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: AppCustomBean) {
        if (entity.pkgName == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.pkgName)
        }
        statement.bindLong(2, entity.insertTime)
      }
    }
    // Deletion matches on the primary key only, so the bean's insertTime plays no part, and a
    // pkgName with no row deletes nothing.
    this.__deleteAdapterOfAppCustomBean = object : EntityDeletionOrUpdateAdapter<AppCustomBean>(__db) {
      public override fun createQuery(): String = "DELETE FROM `app_custom` WHERE `pkgName` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: AppCustomBean) {
        if (entity.pkgName == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.pkgName)
        }
      }
    }
    // pkgName is bound both as the new value (slot 1) and as the WHERE key (slot 3), so the key
    // never changes and only insertTime is rewritten; a bean with no matching row changes nothing
    // and is not inserted.
    this.__updateAdapterOfAppCustomBean = object : EntityDeletionOrUpdateAdapter<AppCustomBean>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR REPLACE `app_custom` SET `pkgName` = ?,`insertTime` = ? WHERE `pkgName` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: AppCustomBean) {
        if (entity.pkgName == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.pkgName)
        }
        statement.bindLong(2, entity.insertTime)
        if (entity.pkgName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.pkgName)
        }
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM app_custom"
    }
  }

  /**
   * true runs the Callable in a transaction context; Sentry.getSpan() may be null, and then no
   * span is recorded.
   */
  public override suspend fun insert(bean: AppCustomBean): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _db = Sentry.getSpan()
      val _dbSpan = _db?.startChild("db.sql.room","com.drarotia.launcher.service.customapp.db.AppCustomDao")
      // The transaction begins before the adapter call, so endTransaction in finally commits only
      // if setTransactionSuccessful was reached; an exception from the adapter skips both that and
      // the OK status, rolling the write back while the span is still finished.
      __db.beginTransaction()
      try {
        __insertionAdapterOfAppCustomBean.insert(bean)
        __db.setTransactionSuccessful()
        _dbSpan?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        _dbSpan?.finish()
      }
    }
  })

  public override suspend fun delete(bean: AppCustomBean): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _db = Sentry.getSpan()
      val _dbSpan = _db?.startChild("db.sql.room","com.drarotia.launcher.service.customapp.db.AppCustomDao")
      __db.beginTransaction()
      try {
        __deleteAdapterOfAppCustomBean.handle(bean)
        __db.setTransactionSuccessful()
        _dbSpan?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        _dbSpan?.finish()
      }
    }
  })

  public override suspend fun update(bean: AppCustomBean): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _db = Sentry.getSpan()
      val _dbSpan = _db?.startChild("db.sql.room","com.drarotia.launcher.service.customapp.db.AppCustomDao")
      __db.beginTransaction()
      try {
        __updateAdapterOfAppCustomBean.handle(bean)
        __db.setTransactionSuccessful()
        _dbSpan?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        _dbSpan?.finish()
      }
    }
  })

  public override suspend fun getAll(): MutableList<AppCustomBean> {
    val __sql: String = "SELECT `app_custom`.`pkgName` AS `pkgName`, `app_custom`.`insertTime` AS `insertTime` FROM app_custom"
    // Zero bind arguments because the SQL has no placeholders; the pooled statement is released in
    // the finally block after the cursor closes.
    val __statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__sql, 0)
    // false runs the read outside a transaction, and the cancellation signal lets a cancelled
    // coroutine abort the query.
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object :
        Callable<MutableList<AppCustomBean>> {
      public override fun call(): MutableList<AppCustomBean> {
        val _db = Sentry.getSpan()
        val _dbSpan = _db?.startChild("db.sql.room","com.drarotia.launcher.service.customapp.db.AppCustomDao")
        val _cursor: Cursor = query(__db, __statement, false, null)
        try {
          // These fixed indices rely on the SELECT listing pkgName first and insertTime second;
          // reordering that column list would misread both.
          val _cursorIndexOfPkgName: Int = 0
          val _cursorIndexOfInsertTime: Int = 1
          // Sized to the row count up front; an empty table yields an empty list.
          val _result: MutableList<AppCustomBean> = ArrayList<AppCustomBean>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AppCustomBean
            val _tmpPkgName: String
            if (_cursor.isNull(_cursorIndexOfPkgName)) {
              _tmpPkgName = null!!
            } else {
              _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName)
            }
            val _tmpInsertTime: Long
            _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime)
            _item = AppCustomBean(_tmpPkgName,_tmpInsertTime)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed, the span finished and the statement released even if row mapping
          // throws.
          _cursor.close()
          _dbSpan?.finish()
          __statement.release()
        }
      }
    })
  }
}
