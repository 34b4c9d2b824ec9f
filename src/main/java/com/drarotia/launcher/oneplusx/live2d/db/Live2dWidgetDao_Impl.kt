/*
 * Implements the widget DAO by wiring Room's SQL for the Live2dWidget table and running each call
 * through CoroutinesRoom.execute. The constructor builds one reusable statement holder per write
 * (insert, update, delete by id, remain-time update and delete-all), and later calls share those
 * holders. Each write method opens a Room transaction, runs its statement and marks success, and
 * on exit ends the transaction and finishes a Sentry child span. getById instead runs a pooled
 * read query outside a transaction and maps the first row into a Live2dWidget.
 */
package com.drarotia.launcher.oneplusx.live2d.db

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.drarotia.launcher.oneplusx.db.PlusOneXThemeResourceDatabase
import com.drarotia.launcher.oneplusx.live2d.Live2dWidget

import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

import java.util.concurrent.Callable

/**
 * Takes the app's database and keeps it as a plain RoomDatabase; the same instance backs every
 * adapter and statement created in init.
 */
class Live2dWidgetDao_Impl(
  database: PlusOneXThemeResourceDatabase
) : Live2dWidgetDao {
  val database: RoomDatabase

  /**
   * Compiled INSERT OR REPLACE statement reused by insert; it binds all nine columns.
   */
  val insertionAdapter: EntityInsertionAdapter<Live2dWidget>

  /**
   * Rewrites a whole row, matched by the widget's current live2dId.
   */
  val updateAdapter: EntityDeletionOrUpdateAdapter<Live2dWidget>

  /**
   * Deletes by live2dId alone; the passed widget's other fields play no part.
   */
  val deletionAdapter: EntityDeletionOrUpdateAdapter<Live2dWidget>

  val updateRemainTimeStatement: SharedSQLiteStatement

  val deleteAllStatement: SharedSQLiteStatement

  init {
    this.database = database
    this.insertionAdapter = object : EntityInsertionAdapter<Live2dWidget>(database) {
      // OR REPLACE means an insert whose key collides with an existing row deletes that row and
      // writes this one, which matches the REPLACE strategy declared on the interface.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Live2dWidget` (`live2dId`,`landscape_wallpaper_url`,`portrait_wallpaper_url`,`config_json`,`total_time`,`remain_time`,`card_background_url`,`arc_background_url`,`voice_icon_url`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column order in createQuery; each nullable text
      // field binds SQL NULL, not a string, when it is null.
      override fun bind(statement: SupportSQLiteStatement, `value`: Live2dWidget) {
        if (`value`.live2dId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, `value`.live2dId)
        }
        if (`value`.landscapeWallpaperUrl == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, `value`.landscapeWallpaperUrl)
        }
        if (`value`.portraitWallpaperUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, `value`.portraitWallpaperUrl)
        }
        if (`value`.configJson == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, `value`.configJson)
        }
        // The two time fields are always bound as numbers, widened with toLong because SQLite's
        // integer binding takes a Long.
        statement.bindLong(5, `value`.totalTime.toLong())
        statement.bindLong(6, `value`.remainTime.toLong())
        if (`value`.cardBackgroundUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, `value`.cardBackgroundUrl)
        }
        if (`value`.arcBackgroundUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, `value`.arcBackgroundUrl)
        }
        if (`value`.voiceIconUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, `value`.voiceIconUrl)
        }
      }
    }
    this.deletionAdapter = object : EntityDeletionOrUpdateAdapter<Live2dWidget>(database) {
      // With a null live2dId the WHERE becomes = NULL, which matches no row in SQL, so nothing is
      // deleted.
      override fun createQuery(): String = "DELETE FROM `Live2dWidget` WHERE `live2dId` = ?"

      override fun bind(statement: SupportSQLiteStatement, `value`: Live2dWidget) {
        if (`value`.live2dId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, `value`.live2dId)
        }
      }
    }
    this.updateAdapter = object : EntityDeletionOrUpdateAdapter<Live2dWidget>(database) {
      // OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful in
      // update and rolls the transaction back.
      override fun createQuery(): String =
          "UPDATE OR ABORT `Live2dWidget` SET `live2dId` = ?,`landscape_wallpaper_url` = ?,`portrait_wallpaper_url` = ?,`config_json` = ?,`total_time` = ?,`remain_time` = ?,`card_background_url` = ?,`arc_background_url` = ?,`voice_icon_url` = ? WHERE `live2dId` = ?"

      override fun bind(statement: SupportSQLiteStatement, `value`: Live2dWidget) {
        if (`value`.live2dId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, `value`.live2dId)
        }
        if (`value`.landscapeWallpaperUrl == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, `value`.landscapeWallpaperUrl)
        }
        if (`value`.portraitWallpaperUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, `value`.portraitWallpaperUrl)
        }
        if (`value`.configJson == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, `value`.configJson)
        }
        statement.bindLong(5, `value`.totalTime.toLong())
        statement.bindLong(6, `value`.remainTime.toLong())
        if (`value`.cardBackgroundUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, `value`.cardBackgroundUrl)
        }
        if (`value`.arcBackgroundUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, `value`.arcBackgroundUrl)
        }
        if (`value`.voiceIconUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, `value`.voiceIconUrl)
        }
        // The tenth placeholder is the WHERE key. Binding the same live2dId as in the SET keeps
        // the key unchanged, and a widget with no matching row updates zero rows without error.
        if (`value`.live2dId == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, `value`.live2dId)
        }
      }
    }
    // Created but never kept
    object : SharedSQLiteStatement(database) {
      override fun createQuery(): String = "DELETE FROM Live2dWidget WHERE live2dId = ?"
    }
    // Bound on each call with the remain time and then the id; SharedSQLiteStatement compiles this
    // once and hands it out through acquire and release.
    this.updateRemainTimeStatement = object : SharedSQLiteStatement(database) {
      override fun createQuery(): String =
          "UPDATE Live2dWidget SET remain_time = ? WHERE live2dId = ?"
    }
    // Takes no arguments, so the reused statement needs no binding before it runs.
    this.deleteAllStatement = object : SharedSQLiteStatement(database) {
      override fun createQuery(): String = "DELETE FROM Live2dWidget"
    }
  }

  /**
   * The true flag makes CoroutinesRoom run the callable on Room's transaction dispatcher; the
   * callable also begins and ends its own transaction explicitly.
   */
  override suspend fun insert(widget: Live2dWidget): Unit = CoroutinesRoom.execute(database, true,
      object : Callable<Unit> {
    override fun call() {
      // Sentry.getSpan returns the current span or null; with no active span, the safe calls below
      // skip every childSpan step.
      val span: ISpan? = Sentry.getSpan()
      val childSpan: ISpan? = span?.startChild("db.sql.room",
          "com.drarotia.launcher.oneplusx.live2d.db.Live2dWidgetDao")
      // beginTransaction sits before try, so endTransaction in finally runs only for a transaction
      // that was actually started.
      database.beginTransaction()
      try {
        insertionAdapter.insert(widget)
        // Reached only if the insert did not throw; without this mark endTransaction rolls the
        // insert back, and the span gets no OK status.
        database.setTransactionSuccessful()
        childSpan?.setStatus(SpanStatus.OK)
      } finally {
        // Runs whether the insert succeeded or failed, committing or rolling back, and then closes
        // the span.
        database.endTransaction()
        childSpan?.finish()
      }
    }
  })

  override suspend fun update(widget: Live2dWidget): Unit = CoroutinesRoom.execute(database, true,
      object : Callable<Unit> {
    override fun call() {
      val span: ISpan? = Sentry.getSpan()
      val childSpan: ISpan? = span?.startChild("db.sql.room",
          "com.drarotia.launcher.oneplusx.live2d.db.Live2dWidgetDao")
      database.beginTransaction()
      try {
        // handle returns the number of rows changed, but this code drops it, so updating a widget
        // whose id is absent finishes silently.
        updateAdapter.handle(widget)
        database.setTransactionSuccessful()
        childSpan?.setStatus(SpanStatus.OK)
      } finally {
        database.endTransaction()
        childSpan?.finish()
      }
    }
  })

  override suspend fun delete(widget: Live2dWidget): Unit = CoroutinesRoom.execute(database, true,
      object : Callable<Unit> {
    override fun call() {
      val span: ISpan? = Sentry.getSpan()
      val childSpan: ISpan? = span?.startChild("db.sql.room",
          "com.drarotia.launcher.oneplusx.live2d.db.Live2dWidgetDao")
      database.beginTransaction()
      try {
        // Matches on live2dId only, so any widget object carrying that id removes the stored row,
        // whatever its other fields hold.
        deletionAdapter.handle(widget)
        database.setTransactionSuccessful()
        childSpan?.setStatus(SpanStatus.OK)
      } finally {
        database.endTransaction()
        childSpan?.finish()
      }
    }
  })

  override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(database, true, object :
      Callable<Unit> {
    override fun call() {
      val span: ISpan? = Sentry.getSpan()
      val childSpan: ISpan? = span?.startChild("db.sql.room",
          "com.drarotia.launcher.oneplusx.live2d.db.Live2dWidgetDao")
      // Acquired before the transaction and released last in finally, so the shared statement is
      // free for the next deleteAll caller.
      val _stmt: SupportSQLiteStatement = deleteAllStatement.acquire()
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
        childSpan?.setStatus(SpanStatus.OK)
      } finally {
        database.endTransaction()
        childSpan?.finish()
        deleteAllStatement.release(_stmt)
      }
    }
  })

  /**
   * Writes only the remain_time column of the row with this id; a missing id changes zero rows and
   * raises nothing.
   */
  override suspend fun updateRemainTime(remainTime: Long, live2dId: String): Unit =
      CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    override fun call() {
      val span: ISpan? = Sentry.getSpan()
      val childSpan: ISpan? = span?.startChild("db.sql.room",
          "com.drarotia.launcher.oneplusx.live2d.db.Live2dWidgetDao")
      val _stmt: SupportSQLiteStatement = updateRemainTimeStatement.acquire()
      var _argIndex: Int = 1
      // The bind order matches the SQL: index 1 is remain_time and index 2 is the WHERE id.
      _stmt.bindLong(_argIndex, remainTime)
      _argIndex = 2
      _stmt.bindString(_argIndex, live2dId)
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
        childSpan?.setStatus(SpanStatus.OK)
      } finally {
        database.endTransaction()
        childSpan?.finish()
        updateRemainTimeStatement.release(_stmt)
      }
    }
  })

  /**
   * Reads one widget or null. Unlike the writes, it runs without a transaction and can be
   * cancelled.
   */
  override suspend fun getById(live2dId: String?): Live2dWidget? {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("SELECT * FROM Live2dWidget WHERE live2dId = ?", 1)
    val _argIndex: Int = 1
    // A null id binds SQL NULL, and live2dId = NULL matches nothing, so getById(null) returns
    // null.
    if (live2dId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, live2dId)
    }
    // Passed to CoroutinesRoom.execute, which cancels it when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
        object : Callable<Live2dWidget?> {
      override fun call(): Live2dWidget? {
        val span: ISpan? = Sentry.getSpan()
        val childSpan: ISpan? = span?.startChild("db.sql.room",
            "com.drarotia.launcher.oneplusx.live2d.db.Live2dWidgetDao")
        // The false maybeCopy argument means the cursor is read directly rather than copied into
        // memory first.
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws IllegalArgumentException.
          val _cursorIndexOfLive2dId: Int = getColumnIndexOrThrow(_cursor, "live2dId")
          val _cursorIndexOfLandscapeWallpaperUrl: Int = getColumnIndexOrThrow(_cursor,
              "landscape_wallpaper_url")
          val _cursorIndexOfPortraitWallpaperUrl: Int = getColumnIndexOrThrow(_cursor,
              "portrait_wallpaper_url")
          val _cursorIndexOfConfigJson: Int = getColumnIndexOrThrow(_cursor,
              "config_json")
          val _cursorIndexOfTotalTime: Int = getColumnIndexOrThrow(_cursor, "total_time")
          val _cursorIndexOfRemainTime: Int = getColumnIndexOrThrow(_cursor,
              "remain_time")
          val _cursorIndexOfCardBackgroundUrl: Int = getColumnIndexOrThrow(_cursor,
              "card_background_url")
          val _cursorIndexOfArcBackgroundUrl: Int = getColumnIndexOrThrow(_cursor,
              "arc_background_url")
          val _cursorIndexOfVoiceIconUrl: Int = getColumnIndexOrThrow(_cursor,
              "voice_icon_url")
          val _result: Live2dWidget?
          if (_cursor.moveToFirst()) {
            val _tmpLive2dId: String?
            if (_cursor.isNull(_cursorIndexOfLive2dId)) {
              _tmpLive2dId = null
            } else {
              _tmpLive2dId = _cursor.getString(_cursorIndexOfLive2dId)
            }
            val _tmpLandscapeWallpaperUrl: String?
            if (_cursor.isNull(_cursorIndexOfLandscapeWallpaperUrl)) {
              _tmpLandscapeWallpaperUrl = null
            } else {
              _tmpLandscapeWallpaperUrl = _cursor.getString(_cursorIndexOfLandscapeWallpaperUrl)
            }
            val _tmpPortraitWallpaperUrl: String?
            if (_cursor.isNull(_cursorIndexOfPortraitWallpaperUrl)) {
              _tmpPortraitWallpaperUrl = null
            } else {
              _tmpPortraitWallpaperUrl = _cursor.getString(_cursorIndexOfPortraitWallpaperUrl)
            }
            val _tmpConfigJson: String?
            if (_cursor.isNull(_cursorIndexOfConfigJson)) {
              _tmpConfigJson = null
            } else {
              _tmpConfigJson = _cursor.getString(_cursorIndexOfConfigJson)
            }
            // The time columns are read with getInt, so only remain_time values within Int range
            // survive a round trip through updateRemainTime's Long parameter.
            val _tmpTotalTime: Int
            _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime)
            val _tmpRemainTime: Int
            _tmpRemainTime = _cursor.getInt(_cursorIndexOfRemainTime)
            val _tmpCardBackgroundUrl: String?
            if (_cursor.isNull(_cursorIndexOfCardBackgroundUrl)) {
              _tmpCardBackgroundUrl = null
            } else {
              _tmpCardBackgroundUrl = _cursor.getString(_cursorIndexOfCardBackgroundUrl)
            }
            val _tmpArcBackgroundUrl: String?
            if (_cursor.isNull(_cursorIndexOfArcBackgroundUrl)) {
              _tmpArcBackgroundUrl = null
            } else {
              _tmpArcBackgroundUrl = _cursor.getString(_cursorIndexOfArcBackgroundUrl)
            }
            val _tmpVoiceIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfVoiceIconUrl)) {
              _tmpVoiceIconUrl = null
            } else {
              _tmpVoiceIconUrl = _cursor.getString(_cursorIndexOfVoiceIconUrl)
            }
            // Every text column is asserted non-null here, so a stored NULL in any of them makes
            // getById throw NullPointerException instead of returning a widget.
            _result = Live2dWidget(_tmpLive2dId!!,_tmpLandscapeWallpaperUrl!!,_tmpPortraitWallpaperUrl!!,_tmpConfigJson!!,_tmpTotalTime,_tmpRemainTime,_tmpCardBackgroundUrl!!,_tmpArcBackgroundUrl!!,_tmpVoiceIconUrl!!)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Cleanup runs in this order, even when mapping throws: close the cursor, end the span,
          // then return the pooled query.
          _cursor.close()
          childSpan?.finish()
          _statement.release()
        }
      }
    })
  }
}
