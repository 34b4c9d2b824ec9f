/*
 * Persists theme resources as rows of the SQLite table theme_resource through Room, mapping each
 * PlusOneXThemeResource to thirteen columns and back. Every write (insert, update, deleteAll,
 * setUsingResource, clearUsingResources, deleteByThemeName) runs through CoroutinesRoom.execute
 * with inTransaction set and wraps its single statement in beginTransaction,
 * setTransactionSuccessful and endTransaction. Every read binds its arguments into a pooled
 * RoomSQLiteQuery before suspending, then maps cursor rows to entities by column name. Adapters
 * and shared statements are built once in init and reused, each acquired and released around one
 * call. A row is addressed by the triple themeName, landscape_id, portrait_id, and is_using marks
 * the chosen row within a theme.
 */
package com.drarotia.launcher.oneplusx.db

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
import com.drarotia.launcher.oneplusx.PlusOneXThemeResource
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.concurrent.Callable

@Suppress("unused", "RemoveRedundantQualifierName", "UNNECESSARY_SAFE_CALL",
    "WorldWriteableFiles", "EXPOSED_PARAMETER_TYPE", "INVISIBLE_CODE_FROM_INTERNAL_MODULES")
/**
 * Implements PlusOneXThemeResourceDao over the database passed in. All state lives in the final
 * fields set in init, so one instance can serve concurrent calls; the shared statements below hand
 * out a separate statement when one is already in use.
 */
public class PlusOneXThemeResourceDao_Impl(
    __db: PlusOneXThemeResourceDatabase,
) : PlusOneXThemeResourceDao {
  /**
   * Database used to build the adapters and statements, to open transactions and to run cursor
   * queries; every method goes through it.
   */
  private val __db: RoomDatabase

  /**
   * Writes whole entities with INSERT OR REPLACE. Used only by insertResource.
   */
  private val __insertAdapterOfPlusOneXThemeResource:
      EntityInsertionAdapter<PlusOneXThemeResource>

  /**
   * Rewrites whole entities, matching them by their key triple. Used only by updateResource.
   */
  private val __updateAdapterOfPlusOneXThemeResource:
      EntityDeletionOrUpdateAdapter<PlusOneXThemeResource>

  /**
   * Statement that removes all rows for one theme name. It is acquired and released in
   * deleteByThemeName, so it must not be held across calls.
   */
  private val __preparedStmtOfDeleteByThemeName: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Statement that moves the is_using flag within one theme. It takes four arguments, the theme
   * name twice.
   */
  private val __preparedStmtOfSetUsingResource: SharedSQLiteStatement

  /**
   * Statement that resets is_using to 0 for every row of one theme.
   */
  private val __preparedStmtOfClearUsingResources: SharedSQLiteStatement

  init {
    this.__db = __db
    // With OR REPLACE, a new row that collides with an existing row on a uniqueness constraint
    // deletes the old row first. This makes insertResource act as an upsert instead of failing.
    this.__insertAdapterOfPlusOneXThemeResource = object :
        EntityInsertionAdapter<PlusOneXThemeResource>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `theme_resource` (`themeName`,`screen_type`,`landscape_wallpaper_url`,`landscape_wallpaper_url_hash`,`portrait_wallpaper_url`,`portrait_wallpaper_url_hash`,`skin_json`,`is_using`,`landscape_id`,`portrait_id`,`enable_audio`,`previous_live2d_id`,`live2d_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder positions 1 to 13 follow the column list in createQuery. Reordering either
      // side without the other would store values in the wrong columns. Nullable strings become
      // SQL NULL, and booleans become 1 or 0.
      public override fun bind(statement: SupportSQLiteStatement, entity: PlusOneXThemeResource) {
        val _tmpThemeName: String? = entity.themeName
        if (_tmpThemeName == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpThemeName)
        }
        // screenType is stored as a plain integer with no mapping, so any Int value round-trips
        // unchanged.
        statement.bindLong(2, entity.screenType.toLong())
        val _tmpLandscapeWallpaperUri: String? = entity.landscapeWallpaperUri
        if (_tmpLandscapeWallpaperUri == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpLandscapeWallpaperUri)
        }
        val _tmpLandscapeWallpaperUriHash: String? = entity.landscapeWallpaperUriHash
        if (_tmpLandscapeWallpaperUriHash == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpLandscapeWallpaperUriHash)
        }
        val _tmpPortraitWallpaperUri: String? = entity.portraitWallpaperUri
        if (_tmpPortraitWallpaperUri == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpPortraitWallpaperUri)
        }
        val _tmpPortraitWallpaperUriHash: String? = entity.portraitWallpaperUriHash
        if (_tmpPortraitWallpaperUriHash == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpPortraitWallpaperUriHash)
        }
        val _tmpSkinJson: String? = entity.skinJson
        if (_tmpSkinJson == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpSkinJson)
        }
        // Booleans are stored as integers, so true becomes 1 and false becomes 0. The readers turn
        // any nonzero value back into true.
        val _tmp: Int = if (entity.isUsing) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        statement.bindLong(9, entity.landscapeId.toLong())
        statement.bindLong(10, entity.portraitId.toLong())
        val _tmp_1: Int = if (entity.enableAudio) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmpPreviousLive2dId: String? = entity.previousLive2dId
        if (_tmpPreviousLive2dId == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpPreviousLive2dId)
        }
        val _tmpLive2dId: String? = entity.live2dId
        if (_tmpLive2dId == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpLive2dId)
        }
      }
    }
    this.__updateAdapterOfPlusOneXThemeResource = object :
        EntityDeletionOrUpdateAdapter<PlusOneXThemeResource>(__db) {
      // Sets all thirteen columns and then matches the row on the entity's own themeName,
      // landscape_id and portrait_id. The key columns are therefore rewritten with the values they
      // already hold, and an entity whose triple matches no row changes nothing. OR ABORT stops
      // just this statement if a constraint is violated.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `theme_resource` SET `themeName` = ?,`screen_type` = ?,`landscape_wallpaper_url` = ?,`landscape_wallpaper_url_hash` = ?,`portrait_wallpaper_url` = ?,`portrait_wallpaper_url_hash` = ?,`skin_json` = ?,`is_using` = ?,`landscape_id` = ?,`portrait_id` = ?,`enable_audio` = ?,`previous_live2d_id` = ?,`live2d_id` = ? WHERE `themeName` = ? AND `landscape_id` = ? AND `portrait_id` = ?"

      // Positions 1 to 13 mirror the insert binding for the SET list. Positions 14 to 16 below
      // supply the WHERE clause.
      public override fun bind(statement: SupportSQLiteStatement, entity: PlusOneXThemeResource) {
        val _tmpThemeName: String? = entity.themeName
        if (_tmpThemeName == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpThemeName)
        }
        statement.bindLong(2, entity.screenType.toLong())
        val _tmpLandscapeWallpaperUri: String? = entity.landscapeWallpaperUri
        if (_tmpLandscapeWallpaperUri == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpLandscapeWallpaperUri)
        }
        val _tmpLandscapeWallpaperUriHash: String? = entity.landscapeWallpaperUriHash
        if (_tmpLandscapeWallpaperUriHash == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpLandscapeWallpaperUriHash)
        }
        val _tmpPortraitWallpaperUri: String? = entity.portraitWallpaperUri
        if (_tmpPortraitWallpaperUri == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpPortraitWallpaperUri)
        }
        val _tmpPortraitWallpaperUriHash: String? = entity.portraitWallpaperUriHash
        if (_tmpPortraitWallpaperUriHash == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpPortraitWallpaperUriHash)
        }
        val _tmpSkinJson: String? = entity.skinJson
        if (_tmpSkinJson == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpSkinJson)
        }
        val _tmp: Int = if (entity.isUsing) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        statement.bindLong(9, entity.landscapeId.toLong())
        statement.bindLong(10, entity.portraitId.toLong())
        val _tmp_1: Int = if (entity.enableAudio) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmpPreviousLive2dId: String? = entity.previousLive2dId
        if (_tmpPreviousLive2dId == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpPreviousLive2dId)
        }
        val _tmpLive2dId: String? = entity.live2dId
        if (_tmpLive2dId == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpLive2dId)
        }
        // The key is read from the entity a second time for the WHERE clause. If themeName is
        // null, NULL is bound, and in SQL `themeName = NULL` is never true, so no row is updated.
        val _tmpThemeName_1: String? = entity.themeName
        if (_tmpThemeName_1 == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmpThemeName_1)
        }
        // The WHERE triple must match the triple used when the row was inserted. For example, an
        // entity with landscapeId 3 and portraitId 4 only updates the row stored with those ids,
        // even if another row of the same theme has different ids.
        statement.bindLong(15, entity.landscapeId.toLong())
        statement.bindLong(16, entity.portraitId.toLong())
      }
    }
    this.__preparedStmtOfDeleteByThemeName = object : SharedSQLiteStatement(__db) {
      // Removes every row of the given theme, whatever its ids. A theme with no rows leaves the
      // table unchanged.
      public override fun createQuery(): String = "DELETE FROM theme_resource WHERE themeName = ?"
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM theme_resource"
    }
    this.__preparedStmtOfSetUsingResource = object : SharedSQLiteStatement(__db) {
      // The CASE is evaluated per row inside one theme. For rows (A,1,2) and (A,3,4), calling with
      // A,1,2 sets the first row to 1 and the second to 0. Rows of other themes are excluded by
      // the final WHERE, so their flags stay as they were. If no row of A matches the ids, every
      // row of A ends up at 0.
      public override fun createQuery(): String =
          "\n    UPDATE theme_resource \n    SET is_using = CASE \n        WHEN themeName = ? \n         AND landscape_id = ? \n         AND portrait_id = ? \n        THEN 1 \n        ELSE 0 \n    END\n    WHERE themeName = ?\n    "
    }
    this.__preparedStmtOfClearUsingResources = object : SharedSQLiteStatement(__db) {
      // Only the named theme is touched. Flags of other themes are left as they are.
      public override fun createQuery(): String =
          "\n    UPDATE theme_resource \n    SET is_using = 0 \n    WHERE themeName = ?\n    "
    }
  }

  /**
   * The true argument runs the work on Room's transaction path. The Callable below still opens its
   * own transaction around the single insert.
   */
  public override suspend fun insertResource(resource: PlusOneXThemeResource): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Each database call is traced as a child of the current Sentry span.
      val _parentSpan: ISpan? = Sentry.getSpan()
      // Sentry.getSpan() returns null when nothing is being traced on this thread. Every later
      // `_span?` call then does nothing, and the database work runs the same way.
      val _span: ISpan? = _parentSpan?.startChild("db.sql.room",
          "com.drarotia.launcher.oneplusx.db.PlusOneXThemeResourceDao")
      // setTransactionSuccessful is reached only if insert returns normally. If insert throws,
      // endTransaction in the finally block rolls the change back, the span is finished without an
      // OK status, and the exception propagates to the caller.
      __db.beginTransaction()
      try {
        __insertAdapterOfPlusOneXThemeResource.insert(resource)
        __db.setTransactionSuccessful()
        _span?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        _span?.finish()
      }
    }
  })

  /**
   * Same transaction and tracing pattern as insertResource. handle returns the number of rows
   * changed, but that count is discarded, so callers cannot tell whether a row matched.
   */
  public override suspend fun updateResource(resource: PlusOneXThemeResource): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _parentSpan: ISpan? = Sentry.getSpan()
      val _span: ISpan? = _parentSpan?.startChild("db.sql.room",
          "com.drarotia.launcher.oneplusx.db.PlusOneXThemeResourceDao")
      __db.beginTransaction()
      try {
        __updateAdapterOfPlusOneXThemeResource.handle(resource)
        __db.setTransactionSuccessful()
        _span?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        _span?.finish()
      }
    }
  })

  /**
   * Returns one row of the theme, or null if it has none. LIMIT 1 is used without ORDER BY, so
   * with several rows for the theme, SQLite decides which one is returned.
   */
  public override suspend fun findByThemeName(themeName: String): PlusOneXThemeResource? {
    val _sql: String = "SELECT * FROM theme_resource WHERE themeName = ? LIMIT 1"
    // The query object comes from a shared pool sized for one argument. The finally block of the
    // Callable returns it with release, so it must not be used after the query completes.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _argIndex: Int = 1
    if (themeName == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, themeName)
    }
    // The signal lets cancellation of the calling coroutine reach the read while it is in
    // progress.
    val _cancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<PlusOneXThemeResource?> {
      public override fun call(): PlusOneXThemeResource? {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room",
            "com.drarotia.launcher.oneplusx.db.PlusOneXThemeResourceDao")
        // The cursor is opened outside the try block, so if query itself throws, the statement is
        // not released there.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name once per query rather than by position, so `SELECT *`
          // keeps working if the table's column order differs. A column that is absent makes
          // getColumnIndexOrThrow throw before any row is read.
          val _columnIndexOfThemeName: Int = getColumnIndexOrThrow(_cursor, "themeName")
          val _columnIndexOfScreenType: Int = getColumnIndexOrThrow(_cursor, "screen_type")
          val _columnIndexOfLandscapeWallpaperUri: Int = getColumnIndexOrThrow(_cursor,
              "landscape_wallpaper_url")
          val _columnIndexOfLandscapeWallpaperUriHash: Int = getColumnIndexOrThrow(_cursor,
              "landscape_wallpaper_url_hash")
          val _columnIndexOfPortraitWallpaperUri: Int = getColumnIndexOrThrow(_cursor,
              "portrait_wallpaper_url")
          val _columnIndexOfPortraitWallpaperUriHash: Int = getColumnIndexOrThrow(_cursor,
              "portrait_wallpaper_url_hash")
          val _columnIndexOfSkinJson: Int = getColumnIndexOrThrow(_cursor, "skin_json")
          val _columnIndexOfIsUsing: Int = getColumnIndexOrThrow(_cursor, "is_using")
          val _columnIndexOfLandscapeId: Int = getColumnIndexOrThrow(_cursor, "landscape_id")
          val _columnIndexOfPortraitId: Int = getColumnIndexOrThrow(_cursor, "portrait_id")
          val _columnIndexOfEnableAudio: Int = getColumnIndexOrThrow(_cursor, "enable_audio")
          val _columnIndexOfPreviousLive2dId: Int = getColumnIndexOrThrow(_cursor,
              "previous_live2d_id")
          val _columnIndexOfLive2dId: Int = getColumnIndexOrThrow(_cursor, "live2d_id")
          val _result: PlusOneXThemeResource?
          if (_cursor.moveToFirst()) {
            val _tmpThemeName: String?
            if (_cursor.isNull(_columnIndexOfThemeName)) {
              _tmpThemeName = null
            } else {
              _tmpThemeName = _cursor.getString(_columnIndexOfThemeName)
            }
            val _tmpScreenType: Int
            _tmpScreenType = _cursor.getInt(_columnIndexOfScreenType)
            val _tmpLandscapeWallpaperUri: String?
            if (_cursor.isNull(_columnIndexOfLandscapeWallpaperUri)) {
              _tmpLandscapeWallpaperUri = null
            } else {
              _tmpLandscapeWallpaperUri = _cursor.getString(_columnIndexOfLandscapeWallpaperUri)
            }
            val _tmpLandscapeWallpaperUriHash: String?
            if (_cursor.isNull(_columnIndexOfLandscapeWallpaperUriHash)) {
              _tmpLandscapeWallpaperUriHash = null
            } else {
              _tmpLandscapeWallpaperUriHash = _cursor.getString(_columnIndexOfLandscapeWallpaperUriHash)
            }
            val _tmpPortraitWallpaperUri: String?
            if (_cursor.isNull(_columnIndexOfPortraitWallpaperUri)) {
              _tmpPortraitWallpaperUri = null
            } else {
              _tmpPortraitWallpaperUri = _cursor.getString(_columnIndexOfPortraitWallpaperUri)
            }
            val _tmpPortraitWallpaperUriHash: String?
            if (_cursor.isNull(_columnIndexOfPortraitWallpaperUriHash)) {
              _tmpPortraitWallpaperUriHash = null
            } else {
              _tmpPortraitWallpaperUriHash = _cursor.getString(_columnIndexOfPortraitWallpaperUriHash)
            }
            val _tmpSkinJson: String?
            if (_cursor.isNull(_columnIndexOfSkinJson)) {
              _tmpSkinJson = null
            } else {
              _tmpSkinJson = _cursor.getString(_columnIndexOfSkinJson)
            }
            val _tmpIsUsing: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfIsUsing)
            // Any nonzero stored value counts as true, so 1 and 2 both read as true and only 0
            // reads as false.
            _tmpIsUsing = _tmp != 0
            val _tmpLandscapeId: Int
            _tmpLandscapeId = _cursor.getInt(_columnIndexOfLandscapeId)
            val _tmpPortraitId: Int
            _tmpPortraitId = _cursor.getInt(_columnIndexOfPortraitId)
            val _tmpEnableAudio: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfEnableAudio)
            _tmpEnableAudio = _tmp_1 != 0
            val _tmpPreviousLive2dId: String?
            if (_cursor.isNull(_columnIndexOfPreviousLive2dId)) {
              _tmpPreviousLive2dId = null
            } else {
              _tmpPreviousLive2dId = _cursor.getString(_columnIndexOfPreviousLive2dId)
            }
            val _tmpLive2dId: String?
            if (_cursor.isNull(_columnIndexOfLive2dId)) {
              _tmpLive2dId = null
            } else {
              _tmpLive2dId = _cursor.getString(_columnIndexOfLive2dId)
            }
            // Every string column goes through `!!` here, so a NULL in themeName, in either
            // wallpaper url or hash, in skin_json or in either live2d id throws
            // NullPointerException instead of producing an entity. The finally block still closes
            // the cursor.
            _result = PlusOneXThemeResource(_tmpThemeName!!,_tmpScreenType,_tmpLandscapeWallpaperUri!!,_tmpLandscapeWallpaperUriHash!!,_tmpPortraitWallpaperUri!!,_tmpPortraitWallpaperUriHash!!,_tmpSkinJson!!,_tmpIsUsing,_tmpLandscapeId,_tmpPortraitId,_tmpEnableAudio,_tmpPreviousLive2dId!!,_tmpLive2dId!!)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _span?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Looks up the row whose full key triple matches. Unlike findResourceById, both ids must match.
   */
  public override suspend fun findResource(
    themeName: String,
    landscapeId: Int,
    portraitId: Int,
  ): PlusOneXThemeResource? {
    // There is no LIMIT here; the mapping code below reads only the first row returned, so any
    // further matches are ignored.
    val _sql: String =
        "\n    SELECT * FROM theme_resource \n    WHERE themeName = ? \n      AND landscape_id = ? \n      AND portrait_id = ?\n"
    // Three placeholders are bound in order: theme name at 1, landscape id at 2 and portrait id at
    // 3. Ids are widened from Int to Long for SQLite.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, themeName)
    _argIndex = 2
    _statement.bindLong(_argIndex, landscapeId.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, portraitId.toLong())
    val _cancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<PlusOneXThemeResource?> {
      public override fun call(): PlusOneXThemeResource? {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room",
            "com.drarotia.launcher.oneplusx.db.PlusOneXThemeResourceDao")
        // Row mapping below matches findByThemeName, including the `!!` on the string columns.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfThemeName: Int = getColumnIndexOrThrow(_cursor, "themeName")
          val _columnIndexOfScreenType: Int = getColumnIndexOrThrow(_cursor, "screen_type")
          val _columnIndexOfLandscapeWallpaperUri: Int = getColumnIndexOrThrow(_cursor,
              "landscape_wallpaper_url")
          val _columnIndexOfLandscapeWallpaperUriHash: Int = getColumnIndexOrThrow(_cursor,
              "landscape_wallpaper_url_hash")
          val _columnIndexOfPortraitWallpaperUri: Int = getColumnIndexOrThrow(_cursor,
              "portrait_wallpaper_url")
          val _columnIndexOfPortraitWallpaperUriHash: Int = getColumnIndexOrThrow(_cursor,
              "portrait_wallpaper_url_hash")
          val _columnIndexOfSkinJson: Int = getColumnIndexOrThrow(_cursor, "skin_json")
          val _columnIndexOfIsUsing: Int = getColumnIndexOrThrow(_cursor, "is_using")
          val _columnIndexOfLandscapeId: Int = getColumnIndexOrThrow(_cursor, "landscape_id")
          val _columnIndexOfPortraitId: Int = getColumnIndexOrThrow(_cursor, "portrait_id")
          val _columnIndexOfEnableAudio: Int = getColumnIndexOrThrow(_cursor, "enable_audio")
          val _columnIndexOfPreviousLive2dId: Int = getColumnIndexOrThrow(_cursor,
              "previous_live2d_id")
          val _columnIndexOfLive2dId: Int = getColumnIndexOrThrow(_cursor, "live2d_id")
          val _result: PlusOneXThemeResource?
          if (_cursor.moveToFirst()) {
            val _tmpThemeName: String?
            if (_cursor.isNull(_columnIndexOfThemeName)) {
              _tmpThemeName = null
            } else {
              _tmpThemeName = _cursor.getString(_columnIndexOfThemeName)
            }
            val _tmpScreenType: Int
            _tmpScreenType = _cursor.getInt(_columnIndexOfScreenType)
            val _tmpLandscapeWallpaperUri: String?
            if (_cursor.isNull(_columnIndexOfLandscapeWallpaperUri)) {
              _tmpLandscapeWallpaperUri = null
            } else {
              _tmpLandscapeWallpaperUri = _cursor.getString(_columnIndexOfLandscapeWallpaperUri)
            }
            val _tmpLandscapeWallpaperUriHash: String?
            if (_cursor.isNull(_columnIndexOfLandscapeWallpaperUriHash)) {
              _tmpLandscapeWallpaperUriHash = null
            } else {
              _tmpLandscapeWallpaperUriHash = _cursor.getString(_columnIndexOfLandscapeWallpaperUriHash)
            }
            val _tmpPortraitWallpaperUri: String?
            if (_cursor.isNull(_columnIndexOfPortraitWallpaperUri)) {
              _tmpPortraitWallpaperUri = null
            } else {
              _tmpPortraitWallpaperUri = _cursor.getString(_columnIndexOfPortraitWallpaperUri)
            }
            val _tmpPortraitWallpaperUriHash: String?
            if (_cursor.isNull(_columnIndexOfPortraitWallpaperUriHash)) {
              _tmpPortraitWallpaperUriHash = null
            } else {
              _tmpPortraitWallpaperUriHash = _cursor.getString(_columnIndexOfPortraitWallpaperUriHash)
            }
            val _tmpSkinJson: String?
            if (_cursor.isNull(_columnIndexOfSkinJson)) {
              _tmpSkinJson = null
            } else {
              _tmpSkinJson = _cursor.getString(_columnIndexOfSkinJson)
            }
            val _tmpIsUsing: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfIsUsing)
            _tmpIsUsing = _tmp != 0
            val _tmpLandscapeId: Int
            _tmpLandscapeId = _cursor.getInt(_columnIndexOfLandscapeId)
            val _tmpPortraitId: Int
            _tmpPortraitId = _cursor.getInt(_columnIndexOfPortraitId)
            val _tmpEnableAudio: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfEnableAudio)
            _tmpEnableAudio = _tmp_1 != 0
            val _tmpPreviousLive2dId: String?
            if (_cursor.isNull(_columnIndexOfPreviousLive2dId)) {
              _tmpPreviousLive2dId = null
            } else {
              _tmpPreviousLive2dId = _cursor.getString(_columnIndexOfPreviousLive2dId)
            }
            val _tmpLive2dId: String?
            if (_cursor.isNull(_columnIndexOfLive2dId)) {
              _tmpLive2dId = null
            } else {
              _tmpLive2dId = _cursor.getString(_columnIndexOfLive2dId)
            }
            _result = PlusOneXThemeResource(_tmpThemeName!!,_tmpScreenType,_tmpLandscapeWallpaperUri!!,_tmpLandscapeWallpaperUriHash!!,_tmpPortraitWallpaperUri!!,_tmpPortraitWallpaperUriHash!!,_tmpSkinJson!!,_tmpIsUsing,_tmpLandscapeId,_tmpPortraitId,_tmpEnableAudio,_tmpPreviousLive2dId!!,_tmpLive2dId!!)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _span?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Clears the whole table inside one transaction. If the delete throws, the rows stay.
   */
  public override suspend fun deleteAll() {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room",
            "com.drarotia.launcher.oneplusx.db.PlusOneXThemeResourceDao")
        // The shared statement is acquired before the transaction opens and released in finally.
        // Without that release, the next deleteAll would have to build a new statement instead of
        // reusing this one.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        __db.beginTransaction()
        try {
          // The number of deleted rows is ignored, so an already empty table completes the same
          // way as a full one.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          _span?.setStatus(SpanStatus.OK)
        } finally {
          __db.endTransaction()
          _span?.finish()
          __preparedStmtOfDeleteAll.release(_stmt)
        }
      }
    })
  }

  /**
   * Makes the given key triple the only row of its theme with is_using set to 1, in a single
   * UPDATE. Because the same statement clears the other rows, no moment is visible in which two
   * rows of the theme are flagged.
   */
  public override suspend fun setUsingResource(
    themeName: String,
    landscapeId: Int,
    portraitId: Int,
  ) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room",
            "com.drarotia.launcher.oneplusx.db.PlusOneXThemeResourceDao")
        // Arguments are bound before the transaction starts. The statement keeps them until it is
        // released in finally.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfSetUsingResource.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, themeName)
        _argIndex = 2
        _stmt.bindLong(_argIndex, landscapeId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, portraitId.toLong())
        // The theme name is bound a second time at position 4 for the outer WHERE clause.
        // Positions 1 to 3 feed only the CASE test, so leaving 4 out would match no rows at all.
        _argIndex = 4
        _stmt.bindString(_argIndex, themeName)
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          _span?.setStatus(SpanStatus.OK)
        } finally {
          __db.endTransaction()
          _span?.finish()
          __preparedStmtOfSetUsingResource.release(_stmt)
        }
      }
    })
  }

  /**
   * Resets is_using to 0 on every row of one theme. Rows of other themes keep their flags.
   */
  public override suspend fun clearUsingResources(themeName: String) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room",
            "com.drarotia.launcher.oneplusx.db.PlusOneXThemeResourceDao")
        // Acquire, bind, run in a transaction, then release in finally: the same sequence as the
        // other shared-statement writes.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfClearUsingResources.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, themeName)
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          _span?.setStatus(SpanStatus.OK)
        } finally {
          __db.endTransaction()
          _span?.finish()
          __preparedStmtOfClearUsingResources.release(_stmt)
        }
      }
    })
  }

  /**
   * Returns every stored row in the order SQLite produces, since there is no ORDER BY. An empty
   * table gives an empty list, not null.
   */
  public override suspend fun getAllResources(): List<PlusOneXThemeResource> {
    val _sql: String = "SELECT * FROM theme_resource"
    // The pooled query takes zero arguments because the SQL has no placeholders.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<PlusOneXThemeResource>> {
      public override fun call(): List<PlusOneXThemeResource> {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room",
            "com.drarotia.launcher.oneplusx.db.PlusOneXThemeResourceDao")
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfThemeName: Int = getColumnIndexOrThrow(_cursor, "themeName")
          val _columnIndexOfScreenType: Int = getColumnIndexOrThrow(_cursor, "screen_type")
          val _columnIndexOfLandscapeWallpaperUri: Int = getColumnIndexOrThrow(_cursor,
              "landscape_wallpaper_url")
          val _columnIndexOfLandscapeWallpaperUriHash: Int = getColumnIndexOrThrow(_cursor,
              "landscape_wallpaper_url_hash")
          val _columnIndexOfPortraitWallpaperUri: Int = getColumnIndexOrThrow(_cursor,
              "portrait_wallpaper_url")
          val _columnIndexOfPortraitWallpaperUriHash: Int = getColumnIndexOrThrow(_cursor,
              "portrait_wallpaper_url_hash")
          val _columnIndexOfSkinJson: Int = getColumnIndexOrThrow(_cursor, "skin_json")
          val _columnIndexOfIsUsing: Int = getColumnIndexOrThrow(_cursor, "is_using")
          val _columnIndexOfLandscapeId: Int = getColumnIndexOrThrow(_cursor, "landscape_id")
          val _columnIndexOfPortraitId: Int = getColumnIndexOrThrow(_cursor, "portrait_id")
          val _columnIndexOfEnableAudio: Int = getColumnIndexOrThrow(_cursor, "enable_audio")
          val _columnIndexOfPreviousLive2dId: Int = getColumnIndexOrThrow(_cursor,
              "previous_live2d_id")
          val _columnIndexOfLive2dId: Int = getColumnIndexOrThrow(_cursor, "live2d_id")
          // The list is presized to the cursor's row count, so adding rows does not grow it.
          val _result: MutableList<PlusOneXThemeResource> = ArrayList(_cursor.count)
          // A fresh cursor sits before the first row, so moveToNext visits each row exactly once
          // and stops after the last.
          while (_cursor.moveToNext()) {
            val _tmpThemeName: String?
            if (_cursor.isNull(_columnIndexOfThemeName)) {
              _tmpThemeName = null
            } else {
              _tmpThemeName = _cursor.getString(_columnIndexOfThemeName)
            }
            val _tmpScreenType: Int
            _tmpScreenType = _cursor.getInt(_columnIndexOfScreenType)
            val _tmpLandscapeWallpaperUri: String?
            if (_cursor.isNull(_columnIndexOfLandscapeWallpaperUri)) {
              _tmpLandscapeWallpaperUri = null
            } else {
              _tmpLandscapeWallpaperUri = _cursor.getString(_columnIndexOfLandscapeWallpaperUri)
            }
            val _tmpLandscapeWallpaperUriHash: String?
            if (_cursor.isNull(_columnIndexOfLandscapeWallpaperUriHash)) {
              _tmpLandscapeWallpaperUriHash = null
            } else {
              _tmpLandscapeWallpaperUriHash = _cursor.getString(_columnIndexOfLandscapeWallpaperUriHash)
            }
            val _tmpPortraitWallpaperUri: String?
            if (_cursor.isNull(_columnIndexOfPortraitWallpaperUri)) {
              _tmpPortraitWallpaperUri = null
            } else {
              _tmpPortraitWallpaperUri = _cursor.getString(_columnIndexOfPortraitWallpaperUri)
            }
            val _tmpPortraitWallpaperUriHash: String?
            if (_cursor.isNull(_columnIndexOfPortraitWallpaperUriHash)) {
              _tmpPortraitWallpaperUriHash = null
            } else {
              _tmpPortraitWallpaperUriHash = _cursor.getString(_columnIndexOfPortraitWallpaperUriHash)
            }
            val _tmpSkinJson: String?
            if (_cursor.isNull(_columnIndexOfSkinJson)) {
              _tmpSkinJson = null
            } else {
              _tmpSkinJson = _cursor.getString(_columnIndexOfSkinJson)
            }
            val _tmpIsUsing: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfIsUsing)
            _tmpIsUsing = _tmp != 0
            val _tmpLandscapeId: Int
            _tmpLandscapeId = _cursor.getInt(_columnIndexOfLandscapeId)
            val _tmpPortraitId: Int
            _tmpPortraitId = _cursor.getInt(_columnIndexOfPortraitId)
            val _tmpEnableAudio: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfEnableAudio)
            _tmpEnableAudio = _tmp_1 != 0
            val _tmpPreviousLive2dId: String?
            if (_cursor.isNull(_columnIndexOfPreviousLive2dId)) {
              _tmpPreviousLive2dId = null
            } else {
              _tmpPreviousLive2dId = _cursor.getString(_columnIndexOfPreviousLive2dId)
            }
            val _tmpLive2dId: String?
            if (_cursor.isNull(_columnIndexOfLive2dId)) {
              _tmpLive2dId = null
            } else {
              _tmpLive2dId = _cursor.getString(_columnIndexOfLive2dId)
            }
            // The same `!!` checks apply to every row. One row with a NULL string column makes the
            // whole call throw instead of skipping that row.
            _result.add(PlusOneXThemeResource(_tmpThemeName!!,_tmpScreenType,_tmpLandscapeWallpaperUri!!,_tmpLandscapeWallpaperUriHash!!,_tmpPortraitWallpaperUri!!,_tmpPortraitWallpaperUriHash!!,_tmpSkinJson!!,_tmpIsUsing,_tmpLandscapeId,_tmpPortraitId,_tmpEnableAudio,_tmpPreviousLive2dId!!,_tmpLive2dId!!))
          }
          return _result
        } finally {
          _cursor.close()
          _span?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Finds a row of the theme where either id matches. For rows (A,1,2) and (A,5,9), calling with
   * A,5,2 matches both, and LIMIT 1 without ORDER BY leaves the choice to SQLite.
   */
  public override suspend fun findResourceById(
    themeName: String,
    landscapeId: Int,
    portraitId: Int,
  ): PlusOneXThemeResource? {
    // The parentheses keep the theme filter applied to both id alternatives. Without them,
    // `themeName = ? AND landscape_id = ? OR portrait_id = ?` would also match rows of other
    // themes that have that portrait id.
    val _sql: String =
        "SELECT * FROM theme_resource WHERE themeName = ? AND (landscape_id = ? OR portrait_id = ?) LIMIT 1"
    // Bound in the same order as findResource: theme, landscape id, portrait id.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, themeName)
    _argIndex = 2
    _statement.bindLong(_argIndex, landscapeId.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, portraitId.toLong())
    val _cancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<PlusOneXThemeResource?> {
      public override fun call(): PlusOneXThemeResource? {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room",
            "com.drarotia.launcher.oneplusx.db.PlusOneXThemeResourceDao")
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfThemeName: Int = getColumnIndexOrThrow(_cursor, "themeName")
          val _columnIndexOfScreenType: Int = getColumnIndexOrThrow(_cursor, "screen_type")
          val _columnIndexOfLandscapeWallpaperUri: Int = getColumnIndexOrThrow(_cursor,
              "landscape_wallpaper_url")
          val _columnIndexOfLandscapeWallpaperUriHash: Int = getColumnIndexOrThrow(_cursor,
              "landscape_wallpaper_url_hash")
          val _columnIndexOfPortraitWallpaperUri: Int = getColumnIndexOrThrow(_cursor,
              "portrait_wallpaper_url")
          val _columnIndexOfPortraitWallpaperUriHash: Int = getColumnIndexOrThrow(_cursor,
              "portrait_wallpaper_url_hash")
          val _columnIndexOfSkinJson: Int = getColumnIndexOrThrow(_cursor, "skin_json")
          val _columnIndexOfIsUsing: Int = getColumnIndexOrThrow(_cursor, "is_using")
          val _columnIndexOfLandscapeId: Int = getColumnIndexOrThrow(_cursor, "landscape_id")
          val _columnIndexOfPortraitId: Int = getColumnIndexOrThrow(_cursor, "portrait_id")
          val _columnIndexOfEnableAudio: Int = getColumnIndexOrThrow(_cursor, "enable_audio")
          val _columnIndexOfPreviousLive2dId: Int = getColumnIndexOrThrow(_cursor,
              "previous_live2d_id")
          val _columnIndexOfLive2dId: Int = getColumnIndexOrThrow(_cursor, "live2d_id")
          // As in the other single-row lookups, only the first row is mapped, and an empty result
          // yields null.
          val _result: PlusOneXThemeResource?
          if (_cursor.moveToFirst()) {
            val _tmpThemeName: String?
            if (_cursor.isNull(_columnIndexOfThemeName)) {
              _tmpThemeName = null
            } else {
              _tmpThemeName = _cursor.getString(_columnIndexOfThemeName)
            }
            val _tmpScreenType: Int
            _tmpScreenType = _cursor.getInt(_columnIndexOfScreenType)
            val _tmpLandscapeWallpaperUri: String?
            if (_cursor.isNull(_columnIndexOfLandscapeWallpaperUri)) {
              _tmpLandscapeWallpaperUri = null
            } else {
              _tmpLandscapeWallpaperUri = _cursor.getString(_columnIndexOfLandscapeWallpaperUri)
            }
            val _tmpLandscapeWallpaperUriHash: String?
            if (_cursor.isNull(_columnIndexOfLandscapeWallpaperUriHash)) {
              _tmpLandscapeWallpaperUriHash = null
            } else {
              _tmpLandscapeWallpaperUriHash = _cursor.getString(_columnIndexOfLandscapeWallpaperUriHash)
            }
            val _tmpPortraitWallpaperUri: String?
            if (_cursor.isNull(_columnIndexOfPortraitWallpaperUri)) {
              _tmpPortraitWallpaperUri = null
            } else {
              _tmpPortraitWallpaperUri = _cursor.getString(_columnIndexOfPortraitWallpaperUri)
            }
            val _tmpPortraitWallpaperUriHash: String?
            if (_cursor.isNull(_columnIndexOfPortraitWallpaperUriHash)) {
              _tmpPortraitWallpaperUriHash = null
            } else {
              _tmpPortraitWallpaperUriHash = _cursor.getString(_columnIndexOfPortraitWallpaperUriHash)
            }
            val _tmpSkinJson: String?
            if (_cursor.isNull(_columnIndexOfSkinJson)) {
              _tmpSkinJson = null
            } else {
              _tmpSkinJson = _cursor.getString(_columnIndexOfSkinJson)
            }
            val _tmpIsUsing: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfIsUsing)
            _tmpIsUsing = _tmp != 0
            val _tmpLandscapeId: Int
            _tmpLandscapeId = _cursor.getInt(_columnIndexOfLandscapeId)
            val _tmpPortraitId: Int
            _tmpPortraitId = _cursor.getInt(_columnIndexOfPortraitId)
            val _tmpEnableAudio: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfEnableAudio)
            _tmpEnableAudio = _tmp_1 != 0
            val _tmpPreviousLive2dId: String?
            if (_cursor.isNull(_columnIndexOfPreviousLive2dId)) {
              _tmpPreviousLive2dId = null
            } else {
              _tmpPreviousLive2dId = _cursor.getString(_columnIndexOfPreviousLive2dId)
            }
            val _tmpLive2dId: String?
            if (_cursor.isNull(_columnIndexOfLive2dId)) {
              _tmpLive2dId = null
            } else {
              _tmpLive2dId = _cursor.getString(_columnIndexOfLive2dId)
            }
            _result = PlusOneXThemeResource(_tmpThemeName!!,_tmpScreenType,_tmpLandscapeWallpaperUri!!,_tmpLandscapeWallpaperUriHash!!,_tmpPortraitWallpaperUri!!,_tmpPortraitWallpaperUriHash!!,_tmpSkinJson!!,_tmpIsUsing,_tmpLandscapeId,_tmpPortraitId,_tmpEnableAudio,_tmpPreviousLive2dId!!,_tmpLive2dId!!)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _span?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Removes all rows of one theme in its own transaction. If the theme has no rows, it completes
   * without error.
   */
  public override suspend fun deleteByThemeName(themeName: String) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room",
            "com.drarotia.launcher.oneplusx.db.PlusOneXThemeResourceDao")
        // The shared statement is bound with the theme name at position 1 and released in finally,
        // so it can be reused even if the delete throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByThemeName.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, themeName)
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          _span?.setStatus(SpanStatus.OK)
        } finally {
          __db.endTransaction()
          _span?.finish()
          __preparedStmtOfDeleteByThemeName.release(_stmt)
        }
      }
    })
  }
}
