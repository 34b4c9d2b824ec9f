/*
 * Stores and reads RhythmResource rows in the rhythm_resource table of a RhythmResourceDatabase,
 * implementing VisualizeRhythmResourceDao on top of Room. Each write runs through
 * CoroutinesRoom.execute inside a transaction, using either the insertion adapter or one of three
 * reusable compiled statements built once in init. Each one-shot read takes a pooled
 * RoomSQLiteQuery, maps cursor rows to RhythmResource objects and releases the query when done.
 * observeAll instead returns a Flow that Room re-queries whenever rhythm_resource is written.
 * Every database callable here opens a Sentry child span when a span is active and finishes it in
 * a finally block, so the span closes on success and on failure alike.
 */
package com.drarotia.launcher.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.drarotia.launcher.shadow.visualize.RhythmResource
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class VisualizeRhythmResourceDao_Impl(
  __db: RhythmResourceDatabase,
) : VisualizeRhythmResourceDao {
  /**
   * The database that every adapter, statement and query below is bound to; all reads and writes
   * in this class reach it through CoroutinesRoom.
   */
  private val __db: RoomDatabase

  /**
   * Writes one RhythmResource per call, using the SQL from createQuery and the binding order in
   * bind; insert reuses this single adapter for every call.
   */
  private val __insertionAdapterOfRhythmResource: EntityInsertionAdapter<RhythmResource>

  /**
   * Compiled DELETE by key; deleteById takes it with acquire and hands it back with release, so
   * the SQL is prepared once and then shared.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  /**
   * Compiled DELETE of every row in rhythm_resource, used by deleteAll.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Compiled update that sets is_using to 0 on every row, used by clearUsing; it has no
   * placeholders, so nothing is bound before it runs.
   */
  private val __preparedStmtOfClearUsing: SharedSQLiteStatement

  /**
   * Every adapter and statement is built here against the same database; each one compiles its SQL
   * on first use, not at construction.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfRhythmResource = object : EntityInsertionAdapter<RhythmResource>(__db)
            {
      // OR REPLACE means that a new row colliding with an existing one on a unique or primary key
      // replaces that row instead of raising an error, so repeated inserts of the same resource do
      // not fail.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `rhythm_resource` (`rhythmId`,`rhythm_name`,`rhythm_preview_url`,`rhythm_compressed_package_url`,`rhythm_url_hash`,`rhythm_html_local_path`,`rhythm_glsl_content_base64`,`rhythm_color_id`,`rhythm_color`,`is_using`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, `value`: RhythmResource) {
        // Placeholder indexes are 1-based and follow the column list in createQuery, with 1 for
        // rhythmId and 10 for is_using; reordering one side without the other writes values into
        // the wrong columns.
        statement.bindLong(1, value.rhythmId.toLong())
        // Each nullable text field binds SQL NULL when absent; the readers below turn NULL back
        // into an empty string, so a null written here reads back as "".
        if (value.rhythmName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.rhythmName)
        }
        if (value.rhythmPreviewUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.rhythmPreviewUrl)
        }
        if (value.rhythmCompressedPackageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.rhythmCompressedPackageUrl)
        }
        if (value.rhythmUrlHash == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.rhythmUrlHash)
        }
        if (value.rhythmHtmlLocalPath == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.rhythmHtmlLocalPath)
        }
        if (value.rhythmGlslContentBase64 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.rhythmGlslContentBase64)
        }
        // The Int is widened because the statement API binds integer values only through bindLong.
        statement.bindLong(8, value.rhythmColorId.toLong())
        if (value.rhythmColor == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, value.rhythmColor)
        }
        // SQLite has no boolean type, so isUsing is stored as 1 for true and 0 for false;
        // findUsing matches on the stored 1.
        val _tmp: Int = if (value.isUsing) 1 else 0
        statement.bindLong(10, _tmp.toLong())
      }
    }
    // Constructed but not kept: no method of this DAO runs this update.
    object : EntityDeletionOrUpdateAdapter<RhythmResource>(__db) {
      public override fun createQuery(): String = "UPDATE OR ABORT `rhythm_resource` SET `rhythmId` = ?,`rhythm_name` = ?,`rhythm_preview_url` = ?,`rhythm_compressed_package_url` = ?,`rhythm_url_hash` = ?,`rhythm_html_local_path` = ?,`rhythm_glsl_content_base64` = ?,`rhythm_color_id` = ?,`rhythm_color` = ?,`is_using` = ? WHERE `rhythmId` = ?"

      /**
       * Binds the same ten SET values, in the same order as the insert adapter, and then the key
       * for the WHERE clause.
       */
      public override fun bind(statement: SupportSQLiteStatement, `value`: RhythmResource) {
        statement.bindLong(1, value.rhythmId.toLong())
        if (value.rhythmName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.rhythmName)
        }
        if (value.rhythmPreviewUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.rhythmPreviewUrl)
        }
        if (value.rhythmCompressedPackageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.rhythmCompressedPackageUrl)
        }
        if (value.rhythmUrlHash == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.rhythmUrlHash)
        }
        if (value.rhythmHtmlLocalPath == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.rhythmHtmlLocalPath)
        }
        if (value.rhythmGlslContentBase64 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.rhythmGlslContentBase64)
        }
        statement.bindLong(8, value.rhythmColorId.toLong())
        if (value.rhythmColor == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, value.rhythmColor)
        }
        val _tmp: Int = if (value.isUsing) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        // Index 11 fills the WHERE clause with the same rhythmId as index 1, so the update
        // rewrites that one row in place; if no row has that id, nothing changes.
        statement.bindLong(11, value.rhythmId.toLong())
      }
    }
    // A SharedSQLiteStatement compiles its text on first acquire and hands the same compiled
    // statement to later callers while it is free.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM rhythm_resource WHERE rhythmId = ?"
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM rhythm_resource"
    }
    // With no WHERE clause every row is reset, so after clearUsing no row counts as in use until a
    // later write sets is_using again.
    this.__preparedStmtOfClearUsing = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE rhythm_resource SET is_using = 0"
    }
    // Constructed but not kept: no method of this DAO runs this statement.
    object : SharedSQLiteStatement(__db) {
      /**
       * Placeholder order is is_using, rhythm_color_id and rhythm_color, then rhythmId for the
       * WHERE clause.
       */
      public override fun createQuery(): String =
          "UPDATE rhythm_resource SET is_using = ?,rhythm_color_id = ?, rhythm_color = ? WHERE rhythmId = ?"
    }
  }

  /**
   * Runs on Room's write path with inTransaction set and suspends the caller until the callable
   * finishes; any exception thrown inside is rethrown to the caller.
   */
  public override suspend fun insert(`value`: RhythmResource): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      // getSpan returns null when no span is active, and the safe calls then skip all tracing for
      // this write.
      val __sentry_span = Sentry.getSpan()?.startChild("db.sql.room",
          "com.drarotia.launcher.db.VisualizeRhythmResourceDao")
      // The transaction makes the insert commit whole or roll back; endTransaction in the finally
      // commits only if setTransactionSuccessful was reached first.
      __db.beginTransaction()
      try {
        __insertionAdapterOfRhythmResource.insert(value)
        // Reached only when the insert did not throw; if it threw, endTransaction rolls back and
        // the span finishes without an OK status.
        __db.setTransactionSuccessful()
        __sentry_span?.setStatus(SpanStatus.OK)
      } finally {
        // The transaction ends before the span finishes, so the commit or rollback falls inside
        // the traced time.
        __db.endTransaction()
        __sentry_span?.finish()
      }
    }
  })

  /**
   * Follows the same transaction and span pattern as insert, but runs the shared is_using reset
   * instead of the adapter.
   */
  public override suspend fun clearUsing(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val __sentry_span = Sentry.getSpan()?.startChild("db.sql.room",
          "com.drarotia.launcher.db.VisualizeRhythmResourceDao")
      // Acquired before the transaction starts and released last in the finally, so the shared
      // statement goes back even when the update throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClearUsing.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        __sentry_span?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        __sentry_span?.finish()
        __preparedStmtOfClearUsing.release(_stmt)
      }
    }
  })

  /**
   * Removes every row in one transaction; on an empty table the delete affects zero rows and still
   * completes normally.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val __sentry_span = Sentry.getSpan()?.startChild("db.sql.room",
          "com.drarotia.launcher.db.VisualizeRhythmResourceDao")
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        __sentry_span?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        __sentry_span?.finish()
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * Deletes the row whose rhythmId equals id; an id with no matching row deletes nothing and
   * returns normally.
   */
  public override suspend fun deleteById(id: Int): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val __sentry_span = Sentry.getSpan()?.startChild("db.sql.room",
          "com.drarotia.launcher.db.VisualizeRhythmResourceDao")
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      var _argIndex: Int = 1
      // Each call binds its own id at index 1 before executing, so a value left on the shared
      // statement by an earlier call is overwritten.
      _stmt.bindLong(_argIndex, id.toLong())
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        __sentry_span?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        __sentry_span?.finish()
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  /**
   * Read path: runs outside a transaction and passes a cancellation signal, so cancelling the
   * calling coroutine can abort the running query.
   */
  public override suspend fun findById(id: Int): RhythmResource? {
    val _sql: String = "SELECT * FROM rhythm_resource WHERE rhythmId = ?"
    // Takes a pooled query sized for one argument; the callable's finally releases it, so this
    // query object serves exactly one run.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object :
        Callable<RhythmResource?> {
      public override fun call(): RhythmResource? {
        val __sentry_span = Sentry.getSpan()?.startChild("db.sql.room",
            "com.drarotia.launcher.db.VisualizeRhythmResourceDao")
        // SELECT * does not fix column order, so each index below is looked up by name, and
        // getColumnIndexOrThrow throws if a column is missing from the result.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfRhythmId: Int = getColumnIndexOrThrow(_cursor, "rhythmId")
          val _cursorIndexOfRhythmName: Int = getColumnIndexOrThrow(_cursor,
              "rhythm_name")
          val _cursorIndexOfRhythmPreviewUrl: Int = getColumnIndexOrThrow(_cursor,
              "rhythm_preview_url")
          val _cursorIndexOfRhythmCompressedPackageUrl: Int =
              getColumnIndexOrThrow(_cursor, "rhythm_compressed_package_url")
          val _cursorIndexOfRhythmUrlHash: Int = getColumnIndexOrThrow(_cursor,
              "rhythm_url_hash")
          val _cursorIndexOfRhythmHtmlLocalPath: Int = getColumnIndexOrThrow(_cursor,
              "rhythm_html_local_path")
          val _cursorIndexOfRhythmGlslContentBase64: Int =
              getColumnIndexOrThrow(_cursor, "rhythm_glsl_content_base64")
          val _cursorIndexOfRhythmColorId: Int = getColumnIndexOrThrow(_cursor,
              "rhythm_color_id")
          val _cursorIndexOfRhythmColor: Int = getColumnIndexOrThrow(_cursor,
              "rhythm_color")
          val _cursorIndexOfIsUsing: Int = getColumnIndexOrThrow(_cursor, "is_using")
          val _result: RhythmResource?
          if (_cursor.moveToFirst()) {
            // Only the first row is read; any further rows the cursor holds are ignored.
            val _tmpRhythmId: Int
            _tmpRhythmId = _cursor.getInt(_cursorIndexOfRhythmId)
            val _tmpRhythmName: String?
            if (_cursor.isNull(_cursorIndexOfRhythmName)) {
              _tmpRhythmName = null
            } else {
              _tmpRhythmName = _cursor.getString(_cursorIndexOfRhythmName)
            }
            val _tmpRhythmPreviewUrl: String?
            if (_cursor.isNull(_cursorIndexOfRhythmPreviewUrl)) {
              _tmpRhythmPreviewUrl = null
            } else {
              _tmpRhythmPreviewUrl = _cursor.getString(_cursorIndexOfRhythmPreviewUrl)
            }
            val _tmpRhythmCompressedPackageUrl: String?
            if (_cursor.isNull(_cursorIndexOfRhythmCompressedPackageUrl)) {
              _tmpRhythmCompressedPackageUrl = null
            } else {
              _tmpRhythmCompressedPackageUrl =
                  _cursor.getString(_cursorIndexOfRhythmCompressedPackageUrl)
            }
            val _tmpRhythmUrlHash: String?
            if (_cursor.isNull(_cursorIndexOfRhythmUrlHash)) {
              _tmpRhythmUrlHash = null
            } else {
              _tmpRhythmUrlHash = _cursor.getString(_cursorIndexOfRhythmUrlHash)
            }
            val _tmpRhythmHtmlLocalPath: String?
            if (_cursor.isNull(_cursorIndexOfRhythmHtmlLocalPath)) {
              _tmpRhythmHtmlLocalPath = null
            } else {
              _tmpRhythmHtmlLocalPath = _cursor.getString(_cursorIndexOfRhythmHtmlLocalPath)
            }
            val _tmpRhythmGlslContentBase64: String?
            if (_cursor.isNull(_cursorIndexOfRhythmGlslContentBase64)) {
              _tmpRhythmGlslContentBase64 = null
            } else {
              _tmpRhythmGlslContentBase64 = _cursor.getString(_cursorIndexOfRhythmGlslContentBase64)
            }
            val _tmpRhythmColorId: Int
            _tmpRhythmColorId = _cursor.getInt(_cursorIndexOfRhythmColorId)
            val _tmpRhythmColor: String?
            if (_cursor.isNull(_cursorIndexOfRhythmColor)) {
              _tmpRhythmColor = null
            } else {
              _tmpRhythmColor = _cursor.getString(_cursorIndexOfRhythmColor)
            }
            val _tmpIsUsing: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsUsing)
            _tmpIsUsing = _tmp != 0
            // Text columns fall back to "", so a stored NULL comes back as an empty string and the
            // returned object never carries null text; the two integer columns and is_using are
            // read directly.
            _result = RhythmResource(_tmpRhythmId,_tmpRhythmName ?: "",_tmpRhythmPreviewUrl ?: "",_tmpRhythmCompressedPackageUrl ?: "",_tmpRhythmUrlHash ?: "",_tmpRhythmHtmlLocalPath ?: "",_tmpRhythmGlslContentBase64 ?: "",_tmpRhythmColorId,_tmpRhythmColor ?: "",_tmpIsUsing)
          } else {
            // An id with no row gives null rather than an exception.
            _result = null
          }
          return _result
        } finally {
          // Closing the cursor, finishing the span and releasing the pooled query run on both
          // return and exception, in that order.
          _cursor.close()
          __sentry_span?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Not a suspending call: it returns a cold Flow that runs the query when collected and again
   * each time Room reports a change to rhythm_resource.
   */
  public override fun observeAll(): Flow<List<RhythmResource>> {
    // Columns are listed explicitly with aliases, so their positions are fixed at 0 to 9 and the
    // mapping below can use constant indexes instead of name lookups; ORDER BY rhythmId gives
    // ascending ids in every emitted list.
    val _sql: String =
        "SELECT `rhythm_resource`.`rhythmId` AS `rhythmId`, `rhythm_resource`.`rhythm_name` AS `rhythm_name`, `rhythm_resource`.`rhythm_preview_url` AS `rhythm_preview_url`, `rhythm_resource`.`rhythm_compressed_package_url` AS `rhythm_compressed_package_url`, `rhythm_resource`.`rhythm_url_hash` AS `rhythm_url_hash`, `rhythm_resource`.`rhythm_html_local_path` AS `rhythm_html_local_path`, `rhythm_resource`.`rhythm_glsl_content_base64` AS `rhythm_glsl_content_base64`, `rhythm_resource`.`rhythm_color_id` AS `rhythm_color_id`, `rhythm_resource`.`rhythm_color` AS `rhythm_color`, `rhythm_resource`.`is_using` AS `is_using` FROM rhythm_resource ORDER BY rhythmId"
    // Acquired once per observeAll call and reused by every re-run of the flow; the query takes no
    // arguments.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The table array names what invalidates the flow, so any committed insert, clearUsing,
    // deleteAll or deleteById on rhythm_resource triggers a freshly built list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("rhythm_resource"), object :
        Callable<List<RhythmResource>> {
      public override fun call(): List<RhythmResource> {
        val __sentry_span = Sentry.getSpan()?.startChild("db.sql.room",
            "com.drarotia.launcher.db.VisualizeRhythmResourceDao")
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // These constants must match the order of the SELECT list above; adding or reordering a
          // selected column requires changing them too.
          val _cursorIndexOfRhythmId: Int = 0
          val _cursorIndexOfRhythmName: Int = 1
          val _cursorIndexOfRhythmPreviewUrl: Int = 2
          val _cursorIndexOfRhythmCompressedPackageUrl: Int = 3
          val _cursorIndexOfRhythmUrlHash: Int = 4
          val _cursorIndexOfRhythmHtmlLocalPath: Int = 5
          val _cursorIndexOfRhythmGlslContentBase64: Int = 6
          val _cursorIndexOfRhythmColorId: Int = 7
          val _cursorIndexOfRhythmColor: Int = 8
          val _cursorIndexOfIsUsing: Int = 9
          // Sized to the row count; an empty table emits an empty list, not null.
          val _result: MutableList<RhythmResource> = ArrayList<RhythmResource>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: RhythmResource
            val _tmpRhythmId: Int
            _tmpRhythmId = _cursor.getInt(_cursorIndexOfRhythmId)
            val _tmpRhythmName: String?
            if (_cursor.isNull(_cursorIndexOfRhythmName)) {
              _tmpRhythmName = null
            } else {
              _tmpRhythmName = _cursor.getString(_cursorIndexOfRhythmName)
            }
            val _tmpRhythmPreviewUrl: String?
            if (_cursor.isNull(_cursorIndexOfRhythmPreviewUrl)) {
              _tmpRhythmPreviewUrl = null
            } else {
              _tmpRhythmPreviewUrl = _cursor.getString(_cursorIndexOfRhythmPreviewUrl)
            }
            val _tmpRhythmCompressedPackageUrl: String?
            if (_cursor.isNull(_cursorIndexOfRhythmCompressedPackageUrl)) {
              _tmpRhythmCompressedPackageUrl = null
            } else {
              _tmpRhythmCompressedPackageUrl =
                  _cursor.getString(_cursorIndexOfRhythmCompressedPackageUrl)
            }
            val _tmpRhythmUrlHash: String?
            if (_cursor.isNull(_cursorIndexOfRhythmUrlHash)) {
              _tmpRhythmUrlHash = null
            } else {
              _tmpRhythmUrlHash = _cursor.getString(_cursorIndexOfRhythmUrlHash)
            }
            val _tmpRhythmHtmlLocalPath: String?
            if (_cursor.isNull(_cursorIndexOfRhythmHtmlLocalPath)) {
              _tmpRhythmHtmlLocalPath = null
            } else {
              _tmpRhythmHtmlLocalPath = _cursor.getString(_cursorIndexOfRhythmHtmlLocalPath)
            }
            val _tmpRhythmGlslContentBase64: String?
            if (_cursor.isNull(_cursorIndexOfRhythmGlslContentBase64)) {
              _tmpRhythmGlslContentBase64 = null
            } else {
              _tmpRhythmGlslContentBase64 = _cursor.getString(_cursorIndexOfRhythmGlslContentBase64)
            }
            val _tmpRhythmColorId: Int
            _tmpRhythmColorId = _cursor.getInt(_cursorIndexOfRhythmColorId)
            val _tmpRhythmColor: String?
            if (_cursor.isNull(_cursorIndexOfRhythmColor)) {
              _tmpRhythmColor = null
            } else {
              _tmpRhythmColor = _cursor.getString(_cursorIndexOfRhythmColor)
            }
            val _tmpIsUsing: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsUsing)
            // Any nonzero value reads as true, so a stored 2 is true here even though findUsing
            // selects only rows equal to 1.
            _tmpIsUsing = _tmp != 0
            _item =
                RhythmResource(_tmpRhythmId,_tmpRhythmName ?: "",_tmpRhythmPreviewUrl ?: "",_tmpRhythmCompressedPackageUrl ?: "",_tmpRhythmUrlHash ?: "",_tmpRhythmHtmlLocalPath ?: "",_tmpRhythmGlslContentBase64 ?: "",_tmpRhythmColorId,_tmpRhythmColor ?: "",_tmpIsUsing)
            _result.add(_item)
          }
          // Each run builds a new list from a fresh cursor, so every emission is a separate list
          // object.
          return _result
        } finally {
          // Cursor and span are closed after each run, so a long-lived flow holds no open cursor
          // between emissions.
          _cursor.close()
          __sentry_span?.finish()
        }
      }

      // The flow re-runs this query, so the statement is released only when the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns a row marked in use, or null when there is none; if several rows have is_using = 1,
   * LIMIT 1 returns one of them, and with no ORDER BY the query does not fix which one.
   */
  public override suspend fun findUsing(): RhythmResource? {
    val _sql: String =
        "SELECT `rhythm_resource`.`rhythmId` AS `rhythmId`, `rhythm_resource`.`rhythm_name` AS `rhythm_name`, `rhythm_resource`.`rhythm_preview_url` AS `rhythm_preview_url`, `rhythm_resource`.`rhythm_compressed_package_url` AS `rhythm_compressed_package_url`, `rhythm_resource`.`rhythm_url_hash` AS `rhythm_url_hash`, `rhythm_resource`.`rhythm_html_local_path` AS `rhythm_html_local_path`, `rhythm_resource`.`rhythm_glsl_content_base64` AS `rhythm_glsl_content_base64`, `rhythm_resource`.`rhythm_color_id` AS `rhythm_color_id`, `rhythm_resource`.`rhythm_color` AS `rhythm_color`, `rhythm_resource`.`is_using` AS `is_using` FROM rhythm_resource WHERE is_using = 1 LIMIT 1"
    // No arguments are bound, because the filter value 1 is written into the SQL text.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object :
        Callable<RhythmResource?> {
      public override fun call(): RhythmResource? {
        val __sentry_span = Sentry.getSpan()?.startChild("db.sql.room",
            "com.drarotia.launcher.db.VisualizeRhythmResourceDao")
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Uses the same fixed positions as observeAll, because the SELECT list is identical and
          // only the WHERE and LIMIT clauses differ.
          val _cursorIndexOfRhythmId: Int = 0
          val _cursorIndexOfRhythmName: Int = 1
          val _cursorIndexOfRhythmPreviewUrl: Int = 2
          val _cursorIndexOfRhythmCompressedPackageUrl: Int = 3
          val _cursorIndexOfRhythmUrlHash: Int = 4
          val _cursorIndexOfRhythmHtmlLocalPath: Int = 5
          val _cursorIndexOfRhythmGlslContentBase64: Int = 6
          val _cursorIndexOfRhythmColorId: Int = 7
          val _cursorIndexOfRhythmColor: Int = 8
          val _cursorIndexOfIsUsing: Int = 9
          val _result: RhythmResource?
          if (_cursor.moveToFirst()) {
            val _tmpRhythmId: Int
            _tmpRhythmId = _cursor.getInt(_cursorIndexOfRhythmId)
            val _tmpRhythmName: String?
            if (_cursor.isNull(_cursorIndexOfRhythmName)) {
              _tmpRhythmName = null
            } else {
              _tmpRhythmName = _cursor.getString(_cursorIndexOfRhythmName)
            }
            val _tmpRhythmPreviewUrl: String?
            if (_cursor.isNull(_cursorIndexOfRhythmPreviewUrl)) {
              _tmpRhythmPreviewUrl = null
            } else {
              _tmpRhythmPreviewUrl = _cursor.getString(_cursorIndexOfRhythmPreviewUrl)
            }
            val _tmpRhythmCompressedPackageUrl: String?
            if (_cursor.isNull(_cursorIndexOfRhythmCompressedPackageUrl)) {
              _tmpRhythmCompressedPackageUrl = null
            } else {
              _tmpRhythmCompressedPackageUrl =
                  _cursor.getString(_cursorIndexOfRhythmCompressedPackageUrl)
            }
            val _tmpRhythmUrlHash: String?
            if (_cursor.isNull(_cursorIndexOfRhythmUrlHash)) {
              _tmpRhythmUrlHash = null
            } else {
              _tmpRhythmUrlHash = _cursor.getString(_cursorIndexOfRhythmUrlHash)
            }
            val _tmpRhythmHtmlLocalPath: String?
            if (_cursor.isNull(_cursorIndexOfRhythmHtmlLocalPath)) {
              _tmpRhythmHtmlLocalPath = null
            } else {
              _tmpRhythmHtmlLocalPath = _cursor.getString(_cursorIndexOfRhythmHtmlLocalPath)
            }
            val _tmpRhythmGlslContentBase64: String?
            if (_cursor.isNull(_cursorIndexOfRhythmGlslContentBase64)) {
              _tmpRhythmGlslContentBase64 = null
            } else {
              _tmpRhythmGlslContentBase64 = _cursor.getString(_cursorIndexOfRhythmGlslContentBase64)
            }
            val _tmpRhythmColorId: Int
            _tmpRhythmColorId = _cursor.getInt(_cursorIndexOfRhythmColorId)
            val _tmpRhythmColor: String?
            if (_cursor.isNull(_cursorIndexOfRhythmColor)) {
              _tmpRhythmColor = null
            } else {
              _tmpRhythmColor = _cursor.getString(_cursorIndexOfRhythmColor)
            }
            val _tmpIsUsing: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsUsing)
            // Always true for a row from this query, since the WHERE clause admits only rows with
            // is_using = 1.
            _tmpIsUsing = _tmp != 0
            _result = RhythmResource(_tmpRhythmId,_tmpRhythmName ?: "",_tmpRhythmPreviewUrl ?: "",_tmpRhythmCompressedPackageUrl ?: "",_tmpRhythmUrlHash ?: "",_tmpRhythmHtmlLocalPath ?: "",_tmpRhythmGlslContentBase64 ?: "",_tmpRhythmColorId,_tmpRhythmColor ?: "",_tmpIsUsing)
          } else {
            // Reached on an empty table or after clearUsing, since in both cases no row has
            // is_using = 1.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          __sentry_span?.finish()
          // Released after its single run, as in findById, which returns the query to Room's pool.
          _statement.release()
        }
      }
    })
  }
}
