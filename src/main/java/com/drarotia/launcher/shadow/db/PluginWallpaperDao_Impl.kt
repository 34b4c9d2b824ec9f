/*
 * Stores PluginWallpaper records in the PluginWallpaper table of a Room database and reads them
 * back, converting each row to and from the twelve-field object. Writes go through one insertion
 * adapter or one of two reusable statements built once in init. Each read builds a pooled query on
 * every call. Every public method runs its work through CoroutinesRoom.execute, writes with the
 * transaction flag set and reads without it. The applying column works as a flag:
 * resetApplyingState clears it on every row, insertWallpaper can set it through the entity, and
 * getApplyingWallpaper returns one row that has it; each call also opens a Sentry child span when
 * a current span exists.
 */
package com.drarotia.launcher.shadow.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
public class PluginWallpaperDao_Impl(
  __db: PluginDatabase
) : PluginWallpaperDao {
  /**
   * Shared by all methods: it opens the transactions for writes and runs both the read queries and
   * the compiled statements.
   */
  private val __db: RoomDatabase

  /**
   * Turns a PluginWallpaper into one INSERT OR REPLACE row; only insertWallpaper uses it.
   */
  private val __insertionAdapterOfPluginWallpaper: EntityInsertionAdapter<PluginWallpaper>

  /**
   * Lends out one compiled statement through acquire and release; resetApplyingState hands it back
   * in its finally block so the next call can reuse it.
   */
  private val __preparedStmtOfResetApplyingState: SharedSQLiteStatement

  /**
   * Lent and returned the same way by deleteWallpaperById, which rebinds its single id placeholder
   * on every call.
   */
  private val __preparedStmtOfDeleteWallpaperById: SharedSQLiteStatement


  /**
   * Builds the adapter and statements once per DAO instance; the SQL comes from createQuery and is
   * compiled when a statement is first acquired, not here.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfPluginWallpaper = object : EntityInsertionAdapter<PluginWallpaper>(__db)
     {
      public override fun createQuery(): String {
        // OR REPLACE means a new row that conflicts with an existing one on a primary key or
        // unique constraint replaces the old row, so inserting an item that already exists
        // overwrites it instead of failing.
        val _stmt: String = "INSERT OR REPLACE INTO `PluginWallpaper` (`id`,`url`,`url_blur`,`url_thumb`,`is_dynamic`,`is_dark`,`expand_method`,`apply_time`,`applying`,`is_landscape`,`local_path`,`thumb_local_path`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        return _stmt
      }

      // Placeholder numbers follow the column list in createQuery, 1 for id through 12 for
      // thumb_local_path; changing the order on one side only would write values into the wrong
      // columns.
      public override fun bind(statement: SupportSQLiteStatement, entity: PluginWallpaper) {
        // Each nullable string gets an explicit bindNull, so a null id or url is written as SQL
        // NULL.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.id)
        }
        if (entity.url == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.url)
        }
        if (entity.urlBlur == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.urlBlur)
        }
        if (entity.urlThumb == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.urlThumb)
        }
        // Booleans are stored as integers, true as 1 and false as 0; the readers below turn any
        // non-zero value back into true.
        val _tmp: Int = if (entity.isDynamic) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDark) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        // expandMethod is stored unchanged, only widened from Int to Long for bindLong.
        statement.bindLong(7, entity.expandMethod.toLong())
        statement.bindLong(8, entity.applyTime)
        val _tmp_2: Int = if (entity.applying) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isLandscape) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        if (entity.localPath == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.localPath)
        }
        if (entity.thumbLocalPath == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.thumbLocalPath)
        }
      }
    }
    this.__preparedStmtOfResetApplyingState = object : SharedSQLiteStatement(__db)
     {
      public override fun createQuery(): String {
        // Has no WHERE clause, so it clears the flag on every row, including rows that were
        // already 0.
        val _stmt: String = "UPDATE PluginWallpaper SET applying = 0"
        return _stmt
      }
    }
    // Built but never kept; no method uses this statement.
    object : SharedSQLiteStatement(__db)
     {
      public override fun createQuery(): String {
        val _stmt: String = "UPDATE PluginWallpaper SET applying = 1 WHERE id = ?"
        return _stmt
      }
    }
    this.__preparedStmtOfDeleteWallpaperById = object : SharedSQLiteStatement(__db)
     {
      public override fun createQuery(): String {
        // Removes every row whose id equals the bound value; an unknown id deletes nothing and
        // raises no error.
        val _stmt: String = "DELETE FROM PluginWallpaper WHERE id = ?"
        return _stmt
      }
    }
  }

  /**
   * Runs with the transaction flag set and also opens an explicit transaction. If bind or insert
   * throws, the write is rolled back and the exception reaches the suspended caller.
   */
  public override suspend fun insertWallpaper(item: PluginWallpaper): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      // Sentry.getSpan returns the current span or null; with null, __span stays null and every ?.
      // call on it is skipped, so the database work runs the same either way.
      val __tracer: ISpan? = Sentry.getSpan()
      val __span: ISpan? = __tracer?.startChild("db.sql.room",
          "com.drarotia.launcher.shadow.db.PluginWallpaperDao") 
      // endTransaction commits only if setTransactionSuccessful ran first; when insert throws,
      // that call is skipped and the finally block rolls the insert back.
      __db.beginTransaction()
      try {
        __insertionAdapterOfPluginWallpaper.insert(item)
        __db.setTransactionSuccessful()
        __span?.finish(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        __span?.finish()
      }
    }
  })

  /**
   * Uses the same transaction pattern as insertWallpaper, but runs the shared reset statement
   * instead of the adapter.
   */
  public override suspend fun resetApplyingState(): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val __tracer: ISpan? = Sentry.getSpan()
      val __span: ISpan? = __tracer?.startChild("db.sql.room",
          "com.drarotia.launcher.shadow.db.PluginWallpaperDao") 
      // The statement is acquired before the try, so the release in finally runs on every exit,
      // including when executeUpdateDelete or the commit throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfResetApplyingState.acquire()
      __db.beginTransaction()
      try {
        // Returns the count of changed rows, which this method discards.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        __span?.finish(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        __span?.finish()
        __preparedStmtOfResetApplyingState.release(_stmt)
      }
    }
  })

  /**
   * Returns one row with applying = 1, or null when no row has the flag. The query has LIMIT 1 and
   * no ORDER BY, so if several rows carry the flag, the query does not decide which one comes
   * back.
   */
  public override suspend fun getApplyingWallpaper(): PluginWallpaper? {
    // The columns are listed in the entity's order, so the reader below can use the fixed
    // positions 0 to 11 instead of looking up indexes by name.
    val _sql: String = "SELECT `PluginWallpaper`.`id` AS `id`, `PluginWallpaper`.`url` AS `url`, `PluginWallpaper`.`url_blur` AS `url_blur`, `PluginWallpaper`.`url_thumb` AS `url_thumb`, `PluginWallpaper`.`is_dynamic` AS `is_dynamic`, `PluginWallpaper`.`is_dark` AS `is_dark`, `PluginWallpaper`.`expand_method` AS `expand_method`, `PluginWallpaper`.`apply_time` AS `apply_time`, `PluginWallpaper`.`applying` AS `applying`, `PluginWallpaper`.`is_landscape` AS `is_landscape`, `PluginWallpaper`.`local_path` AS `local_path`, `PluginWallpaper`.`thumb_local_path` AS `thumb_local_path` FROM PluginWallpaper WHERE applying = 1 LIMIT 1"
    // Takes a query object with zero bind arguments from Room's shared pool; release in the
    // finally block puts it back.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine can signal the
    // running read.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false argument runs this read without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<PluginWallpaper?> {
      public override fun call(): PluginWallpaper? {
        val __tracer: ISpan? = Sentry.getSpan()
        val __span: ISpan? = __tracer?.startChild("db.sql.room",
            "com.drarotia.launcher.shadow.db.PluginWallpaperDao") 
        // The cursor is closed in the finally block whether mapping succeeds or throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: PluginWallpaper?
          if (_cursor.moveToFirst()) {
            // Position 0 is id. A NULL here reaches _tmpId!! below and throws
            // NullPointerException, and so does a NULL url at position 1.
            val _tmpId: String?
            if (_cursor.isNull(0)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(0)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(1)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(1)
            }
            val _tmpUrlBlur: String?
            if (_cursor.isNull(2)) {
              _tmpUrlBlur = null
            } else {
              _tmpUrlBlur = _cursor.getString(2)
            }
            val _tmpUrlThumb: String?
            if (_cursor.isNull(3)) {
              _tmpUrlThumb = null
            } else {
              _tmpUrlThumb = _cursor.getString(3)
            }
            // Example: is_dynamic stored as 1 gives true and 0 gives false; any other non-zero
            // integer also reads as true.
            val _tmpIsDynamic: Boolean = _cursor.getInt(4) != 0
            val _tmpIsDark: Boolean = _cursor.getInt(5) != 0
            val _tmpExpandMethod: Int = _cursor.getInt(6)
            val _tmpApplyTime: Long = _cursor.getLong(7)
            val _tmpApplying: Boolean = _cursor.getInt(8) != 0
            val _tmpIsLandscape: Boolean = _cursor.getInt(9) != 0
            val _tmpLocalPath: String?
            if (_cursor.isNull(10)) {
              _tmpLocalPath = null
            } else {
              _tmpLocalPath = _cursor.getString(10)
            }
            val _tmpThumbLocalPath: String?
            if (_cursor.isNull(11)) {
              _tmpThumbLocalPath = null
            } else {
              _tmpThumbLocalPath = _cursor.getString(11)
            }
            // Arguments follow the SELECT order. id and url are forced non-null, while urlBlur,
            // urlThumb, localPath and thumbLocalPath may stay null.
            _result = PluginWallpaper(_tmpId!!,_tmpUrl!!,_tmpUrlBlur,_tmpUrlThumb,_tmpIsDynamic,_tmpIsDark,_tmpExpandMethod,_tmpApplyTime,_tmpApplying,_tmpIsLandscape,_tmpLocalPath,_tmpThumbLocalPath)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Cleanup closes the cursor, ends the span, then returns the pooled query; all three
          // steps run even when mapping throws.
          _cursor.close()
          __span?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every row whose is_dynamic matches the argument, or an empty list when none match;
   * with no ORDER BY, SQLite decides the row order.
   */
  public override suspend fun getWallpapersByDynamic(isDynamic: Boolean): List<PluginWallpaper> {
    val _sql: String = "SELECT * FROM PluginWallpaper WHERE is_dynamic = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _tmp: Int = if (isDynamic) 1 else 0
    // Bound as 1 or 0 to match how the insertion adapter stored the flag. For example, true
    // matches rows written with isDynamic set.
    _statement.bindLong(1, _tmp.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<PluginWallpaper>> {
      public override fun call(): List<PluginWallpaper> {
        val __tracer: ISpan? = Sentry.getSpan()
        val __span: ISpan? = __tracer?.startChild("db.sql.room",
            "com.drarotia.launcher.shadow.db.PluginWallpaperDao") 
        // The query helper is given a null cancellation signal here; cancellation goes only
        // through the signal passed to CoroutinesRoom.execute.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // SELECT * leaves column order to the table definition, so indexes are looked up by
          // name. A missing column makes getColumnIndexOrThrow throw before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfUrlBlur: Int = getColumnIndexOrThrow(_cursor, "url_blur")
          val _cursorIndexOfUrlThumb: Int = getColumnIndexOrThrow(_cursor, "url_thumb")
          val _cursorIndexOfIsDynamic: Int = getColumnIndexOrThrow(_cursor, "is_dynamic")
          val _cursorIndexOfIsDark: Int = getColumnIndexOrThrow(_cursor, "is_dark")
          val _cursorIndexOfExpandMethod: Int = getColumnIndexOrThrow(_cursor, "expand_method")
          val _cursorIndexOfApplyTime: Int = getColumnIndexOrThrow(_cursor, "apply_time")
          val _cursorIndexOfApplying: Int = getColumnIndexOrThrow(_cursor, "applying")
          val _cursorIndexOfIsLandscape: Int = getColumnIndexOrThrow(_cursor, "is_landscape")
          val _cursorIndexOfLocalPath: Int = getColumnIndexOrThrow(_cursor, "local_path")
          val _cursorIndexOfThumbLocalPath: Int = getColumnIndexOrThrow(_cursor, "thumb_local_path")
          // Capacity is set to the row count up front; a query with no matching rows gives an
          // empty list, never null.
          val _result: MutableList<PluginWallpaper> = ArrayList<PluginWallpaper>(_cursor.getCount())
          // The cursor starts before the first row, so the first moveToNext lands on row one and
          // the loop ends after the last row.
          while (_cursor.moveToNext()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpUrlBlur: String?
            if (_cursor.isNull(_cursorIndexOfUrlBlur)) {
              _tmpUrlBlur = null
            } else {
              _tmpUrlBlur = _cursor.getString(_cursorIndexOfUrlBlur)
            }
            val _tmpUrlThumb: String?
            if (_cursor.isNull(_cursorIndexOfUrlThumb)) {
              _tmpUrlThumb = null
            } else {
              _tmpUrlThumb = _cursor.getString(_cursorIndexOfUrlThumb)
            }
            val _tmpIsDynamic: Boolean = _cursor.getInt(_cursorIndexOfIsDynamic) != 0
            val _tmpIsDark: Boolean = _cursor.getInt(_cursorIndexOfIsDark) != 0
            val _tmpExpandMethod: Int = _cursor.getInt(_cursorIndexOfExpandMethod)
            val _tmpApplyTime: Long = _cursor.getLong(_cursorIndexOfApplyTime)
            val _tmpApplying: Boolean = _cursor.getInt(_cursorIndexOfApplying) != 0
            val _tmpIsLandscape: Boolean = _cursor.getInt(_cursorIndexOfIsLandscape) != 0
            val _tmpLocalPath: String?
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath)
            }
            val _tmpThumbLocalPath: String?
            if (_cursor.isNull(_cursorIndexOfThumbLocalPath)) {
              _tmpThumbLocalPath = null
            } else {
              _tmpThumbLocalPath = _cursor.getString(_cursorIndexOfThumbLocalPath)
            }
            // Uses the same non-null rule as getApplyingWallpaper: a single row with a NULL id or
            // url stops the whole read with NullPointerException.
            _result.add(PluginWallpaper(_tmpId!!,_tmpUrl!!,_tmpUrlBlur,_tmpUrlThumb,_tmpIsDynamic,_tmpIsDark,_tmpExpandMethod,_tmpApplyTime,_tmpApplying,_tmpIsLandscape,_tmpLocalPath,_tmpThumbLocalPath))
          }
          return _result
        } finally {
          _cursor.close()
          __span?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the row for id, or null when none matches. When id is null the query binds NULL, and
   * id = NULL is never true in SQL, so the result is null.
   */
  public override suspend fun findWallpaperById(id: String?): PluginWallpaper? {
    val _sql: String = "SELECT * FROM PluginWallpaper WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, id)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // A read without a transaction, cancellable through the signal, like the other two readers.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<PluginWallpaper?> {
      public override fun call(): PluginWallpaper? {
        val __tracer: ISpan? = Sentry.getSpan()
        val __span: ISpan? = __tracer?.startChild("db.sql.room",
            "com.drarotia.launcher.shadow.db.PluginWallpaperDao") 
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes are looked up by name, as in getWallpapersByDynamic; if several rows share the
          // id, only the first one the cursor yields is mapped.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfUrlBlur: Int = getColumnIndexOrThrow(_cursor, "url_blur")
          val _cursorIndexOfUrlThumb: Int = getColumnIndexOrThrow(_cursor, "url_thumb")
          val _cursorIndexOfIsDynamic: Int = getColumnIndexOrThrow(_cursor, "is_dynamic")
          val _cursorIndexOfIsDark: Int = getColumnIndexOrThrow(_cursor, "is_dark")
          val _cursorIndexOfExpandMethod: Int = getColumnIndexOrThrow(_cursor, "expand_method")
          val _cursorIndexOfApplyTime: Int = getColumnIndexOrThrow(_cursor, "apply_time")
          val _cursorIndexOfApplying: Int = getColumnIndexOrThrow(_cursor, "applying")
          val _cursorIndexOfIsLandscape: Int = getColumnIndexOrThrow(_cursor, "is_landscape")
          val _cursorIndexOfLocalPath: Int = getColumnIndexOrThrow(_cursor, "local_path")
          val _cursorIndexOfThumbLocalPath: Int = getColumnIndexOrThrow(_cursor, "thumb_local_path")
          val _result: PluginWallpaper?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpUrlBlur: String?
            if (_cursor.isNull(_cursorIndexOfUrlBlur)) {
              _tmpUrlBlur = null
            } else {
              _tmpUrlBlur = _cursor.getString(_cursorIndexOfUrlBlur)
            }
            val _tmpUrlThumb: String?
            if (_cursor.isNull(_cursorIndexOfUrlThumb)) {
              _tmpUrlThumb = null
            } else {
              _tmpUrlThumb = _cursor.getString(_cursorIndexOfUrlThumb)
            }
            // Uses the same 1/0 to Boolean conversion as the other readers, done through
            // temporaries.
            val _tmpIsDynamic: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDynamic)
            _tmpIsDynamic = _tmp != 0
            val _tmpIsDark: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDark)
            _tmpIsDark = _tmp_1 != 0
            val _tmpExpandMethod: Int
            _tmpExpandMethod = _cursor.getInt(_cursorIndexOfExpandMethod)
            val _tmpApplyTime: Long
            _tmpApplyTime = _cursor.getLong(_cursorIndexOfApplyTime)
            val _tmpApplying: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfApplying)
            _tmpApplying = _tmp_2 != 0
            val _tmpIsLandscape: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLandscape)
            _tmpIsLandscape = _tmp_3 != 0
            val _tmpLocalPath: String?
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath)
            }
            val _tmpThumbLocalPath: String?
            if (_cursor.isNull(_cursorIndexOfThumbLocalPath)) {
              _tmpThumbLocalPath = null
            } else {
              _tmpThumbLocalPath = _cursor.getString(_cursorIndexOfThumbLocalPath)
            }
            // id and url are again forced non-null; a row that stored NULL in either throws
            // instead of returning.
            _result = PluginWallpaper(_tmpId!!,_tmpUrl!!,_tmpUrlBlur,_tmpUrlThumb,_tmpIsDynamic,_tmpIsDark,_tmpExpandMethod,_tmpApplyTime,_tmpApplying,_tmpIsLandscape,_tmpLocalPath,_tmpThumbLocalPath)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          __span?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Deletes by id inside a transaction using the shared delete statement. A null id binds NULL,
   * which matches no row, so nothing is removed.
   */
  public override suspend fun deleteWallpaperById(id: String?): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val __tracer: ISpan? = Sentry.getSpan()
      val __span: ISpan? = __tracer?.startChild("db.sql.room",
          "com.drarotia.launcher.shadow.db.PluginWallpaperDao") 
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteWallpaperById.acquire()
      var _argIndex: Int = 1
      // Position 1 is rebound on every call, replacing whatever id the shared statement held from
      // the previous delete.
      if (id == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, id)
      }
      // The delete commits only after executeUpdateDelete returns. An exception skips
      // setTransactionSuccessful, so endTransaction rolls it back.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        __span?.finish(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        __span?.finish()
        // Release comes last, after endTransaction, so the statement goes back for reuse even when
        // the delete or the commit throws.
        __preparedStmtOfDeleteWallpaperById.release(_stmt)
      }
    }
  })

  private class UnusedCallable7 : Callable<Unit?> {
    public override fun call(): Unit? {
      val __tracer: ISpan? = Sentry.getSpan()
      val __span: ISpan? = __tracer?.startChild("db.sql.room",
          "com.drarotia.launcher.shadow.db.PluginWallpaperDao") 
      throw null!!
    }
  }

  private class UnusedCallable9 : Callable<Unit?> {
    public override fun call(): Unit? {
      val __tracer: ISpan? = Sentry.getSpan()
      val __span: ISpan? = __tracer?.startChild("db.sql.room",
          "com.drarotia.launcher.shadow.db.PluginWallpaperDao") 
      throw null!!
    }
  }

  private class UnusedCallable11 : Callable<Unit?> {
    public override fun call(): Unit? {
      val __tracer: ISpan? = Sentry.getSpan()
      val __span: ISpan? = __tracer?.startChild("db.sql.room",
          "com.drarotia.launcher.shadow.db.PluginWallpaperDao") 
      throw null!!
    }
  }

  private class UnusedCallable13 : Callable<Unit?> {
    public override fun call(): Unit? {
      val __tracer: ISpan? = Sentry.getSpan()
      val __span: ISpan? = __tracer?.startChild("db.sql.room",
          "com.drarotia.launcher.shadow.db.PluginWallpaperDao") 
      throw null!!
    }
  }
}
