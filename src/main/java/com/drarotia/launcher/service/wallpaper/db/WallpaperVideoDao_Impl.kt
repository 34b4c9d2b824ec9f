/*
 * Stores and reads video wallpapers as rows of the wallpaper_video table, keyed by id.
 * Insert-or-replace, delete-by-id and update-by-id statements live in three adapters. Each write
 * method runs its adapter inside one transaction on the shared database, so a failure rolls back
 * the whole call. Each read acquires a query, binds at most one argument and maps rows through
 * queryList, which frees the cursor and the query afterwards. Single-row lookups return the first
 * mapped row, or null.
 */
package com.drarotia.launcher.service.wallpaper.db

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Room's implementation of [WallpaperVideoDao] over the wallpaper_video table.
 */
public class WallpaperVideoDao_Impl(
  __db: RoomDatabase
) : WallpaperVideoDao {
  private val __db: RoomDatabase = __db

  /**
   * OR REPLACE turns an insert with an existing id into a replacement of that row, so insert also
   * works as an upsert.
   */
  private val __insertionAdapterOfWallpaperVideoEntity: EntityInsertionAdapter<WallpaperVideoEntity> =
      object : EntityInsertionAdapter<WallpaperVideoEntity>(__db) {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `wallpaper_video` (`id`,`url`,`darMode`,`isScreenLand`) VALUES (?,?,?,?)"

    // Binds id, url and the two flags in column-list order; true binds 1L and false binds 0L.
    public override fun bind(statement: SupportSQLiteStatement, entity: WallpaperVideoEntity) {
      statement.bindString(1, entity.id)
      statement.bindString(2, entity.url)
      statement.bindLong(3, if (entity.darMode) 1L else 0L)
      statement.bindLong(4, if (entity.isScreenLand) 1L else 0L)
    }
  }

  /**
   * Only the id is bound, so deleting needs just the entity's key.
   */
  private val __deletionAdapterOfWallpaperVideoEntity: EntityDeletionOrUpdateAdapter<WallpaperVideoEntity> =
      object : EntityDeletionOrUpdateAdapter<WallpaperVideoEntity>(__db) {
    public override fun createQuery(): String = "DELETE FROM `wallpaper_video` WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: WallpaperVideoEntity) {
      statement.bindString(1, entity.id)
    }
  }

  /**
   * OR ABORT fails the update on a constraint conflict instead of replacing the conflicting row.
   */
  private val __updateAdapterOfWallpaperVideoEntity: EntityDeletionOrUpdateAdapter<WallpaperVideoEntity> =
      object : EntityDeletionOrUpdateAdapter<WallpaperVideoEntity>(__db) {
    public override fun createQuery(): String =
        "UPDATE OR ABORT `wallpaper_video` SET `id` = ?,`url` = ?,`darMode` = ?,`isScreenLand` = ? WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: WallpaperVideoEntity) {
      statement.bindString(1, entity.id)
      statement.bindString(2, entity.url)
      statement.bindLong(3, if (entity.darMode) 1L else 0L)
      statement.bindLong(4, if (entity.isScreenLand) 1L else 0L)
      // The fifth argument is the WHERE key and repeats id, so the update only touches the row
      // with the entity's own id; an unmatched id updates nothing.
      statement.bindString(5, entity.id)
    }
  }

  /**
   * Declared nullable, but queryList returns a list in every case, empty when the table is empty.
   */
  public override fun getAll(): ArrayList<WallpaperVideoEntity>? =
      queryList(RoomSQLiteQuery.acquire("select * from wallpaper_video", 0))

  /**
   * Runs the same query itself rather than calling getAll, which keeps its return type non-null.
   */
  public override fun queryAll(): ArrayList<WallpaperVideoEntity> =
      queryList(RoomSQLiteQuery.acquire("select * from wallpaper_video", 0))

  public override fun getById(id: String): WallpaperVideoEntity? {
    val _statement = RoomSQLiteQuery.acquire("select * from wallpaper_video where id = ?", 1)
    _statement.bindString(1, id)
    return queryList(_statement).firstOrNull()
  }

  /**
   * All rows with this flag are read and mapped; with no ORDER BY, SQLite decides which comes
   * first.
   */
  public override fun getByDarMode(darMode: Boolean): WallpaperVideoEntity? {
    val _statement = RoomSQLiteQuery.acquire("select * from wallpaper_video where darMode = ?", 1)
    _statement.bindLong(1, if (darMode) 1L else 0L)
    return queryList(_statement).firstOrNull()
  }

  public override fun queryByScreenLand(isScreenLand: Boolean): WallpaperVideoEntity? {
    // limit 1 lets the read stop at the first match.
    val _statement = RoomSQLiteQuery.acquire("select * from wallpaper_video where isScreenLand = ? limit 1", 1)
    _statement.bindLong(1, if (isScreenLand) 1L else 0L)
    return queryList(_statement).firstOrNull()
  }

  public override fun insertAll(list: List<WallpaperVideoEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Each entity runs the insert statement in turn; an exception skips setTransactionSuccessful
      // and rolls back the whole list.
      __insertionAdapterOfWallpaperVideoEntity.insert(list)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun insert(entity: WallpaperVideoEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfWallpaperVideoEntity.insert(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteAll(list: List<WallpaperVideoEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Runs the delete once per entity by id within this transaction; an id with no row affects
      // no row.
      __deletionAdapterOfWallpaperVideoEntity.handleMultiple(list)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun update(entity: WallpaperVideoEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfWallpaperVideoEntity.handle(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Maps each cursor row to an entity and, in finally, closes the cursor and releases the pooled
   * query even if mapping throws; _statement is not usable afterwards.
   */
  private fun queryList(_statement: RoomSQLiteQuery): ArrayList<WallpaperVideoEntity> {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column indices are resolved by name once, before the loop; a missing column throws instead
      // of reading the wrong field.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
      val _cursorIndexOfDarMode: Int = getColumnIndexOrThrow(_cursor, "darMode")
      val _cursorIndexOfIsScreenLand: Int = getColumnIndexOrThrow(_cursor, "isScreenLand")
      // Sized to the row count up front so the list does not grow while filling.
      val _result = ArrayList<WallpaperVideoEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        _result.add(
          WallpaperVideoEntity(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfUrl),
            _cursor.getInt(_cursorIndexOfDarMode) != 0,
            _cursor.getInt(_cursorIndexOfIsScreenLand) != 0
          )
        )
      }
      return _result
    } finally {
      _cursor.close()
      // Returns the query to the pool that acquire takes from.
      _statement.release()
    }
  }
}
