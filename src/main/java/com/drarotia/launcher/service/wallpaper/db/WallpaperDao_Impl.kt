/*
 * Stores and reads the user's static wallpapers as rows of the wallpaper_mine table. Writes go
 * through three statement adapters: insert-or-replace, delete by id and update by id. Each write
 * runs inside its own transaction on the shared RoomDatabase, so a failing batch rolls back as a
 * whole. Reads build a RoomSQLiteQuery, bind at most one argument and pass it to queryList, which
 * maps every cursor row into a WallpaperMineEntity and then frees the cursor and the query. The
 * single-row lookups take the first element of that list, so they return null when no row matches.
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
 * Room's implementation of [WallpaperDao] over the wallpaper_mine table.
 */
public class WallpaperDao_Impl(
  __db: RoomDatabase
) : WallpaperDao {
  /**
   * Every adapter, transaction and query in this class runs against this one database.
   */
  private val __db: RoomDatabase = __db

  /**
   * INSERT OR REPLACE replaces a row whose id already exists instead of failing, so insert and
   * insertAll act as upserts keyed on id.
   */
  private val __insertionAdapterOfWallpaperMineEntity: EntityInsertionAdapter<WallpaperMineEntity> =
      object : EntityInsertionAdapter<WallpaperMineEntity>(__db) {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `wallpaper_mine` (`id`,`url`,`urlBlur`,`darMode`,`isScreenLand`,`displayMode`) VALUES (?,?,?,?,?,?)"

    // Binds the six columns in the order of the column list above; the Booleans become 1 or 0
    // because the columns are INTEGER, e.g. darMode true binds 1L.
    public override fun bind(statement: SupportSQLiteStatement, entity: WallpaperMineEntity) {
      statement.bindString(1, entity.id)
      statement.bindString(2, entity.url)
      statement.bindString(3, entity.urlBlur)
      statement.bindLong(4, if (entity.darMode) 1L else 0L)
      statement.bindLong(5, if (entity.isScreenLand) 1L else 0L)
      // displayMode is widened from Int to Long because bindLong is the integer binder the
      // statement offers.
      statement.bindLong(6, entity.displayMode.toLong())
    }
  }

  /**
   * Deletes by primary key only: the other fields of the passed entity are ignored, and an id with
   * no row deletes nothing.
   */
  private val __deletionAdapterOfWallpaperMineEntity: EntityDeletionOrUpdateAdapter<WallpaperMineEntity> =
      object : EntityDeletionOrUpdateAdapter<WallpaperMineEntity>(__db) {
    public override fun createQuery(): String = "DELETE FROM `wallpaper_mine` WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: WallpaperMineEntity) {
      statement.bindString(1, entity.id)
    }
  }

  /**
   * UPDATE OR ABORT stops the statement with an error on a constraint conflict, such as setting id
   * to one that another row already has.
   */
  private val __updateAdapterOfWallpaperMineEntity: EntityDeletionOrUpdateAdapter<WallpaperMineEntity> =
      object : EntityDeletionOrUpdateAdapter<WallpaperMineEntity>(__db) {
    public override fun createQuery(): String =
        "UPDATE OR ABORT `wallpaper_mine` SET `id` = ?,`url` = ?,`urlBlur` = ?,`darMode` = ?,`isScreenLand` = ?,`displayMode` = ? WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: WallpaperMineEntity) {
      statement.bindString(1, entity.id)
      statement.bindString(2, entity.url)
      statement.bindString(3, entity.urlBlur)
      statement.bindLong(4, if (entity.darMode) 1L else 0L)
      statement.bindLong(5, if (entity.isScreenLand) 1L else 0L)
      statement.bindLong(6, entity.displayMode.toLong())
      // The seventh argument is the WHERE key and repeats id, so an entity can only rewrite the
      // row with its own id; an id with no row changes nothing.
      statement.bindString(7, entity.id)
    }
  }

  /**
   * Returns every row as a fresh list; an empty table gives an empty list, not null.
   */
  public override fun getAll(): ArrayList<WallpaperMineEntity> =
      queryList(RoomSQLiteQuery.acquire("select * from wallpaper_mine", 0))

  /**
   * Same rows as getAll, reached by calling it.
   */
  public override fun queryAll(): ArrayList<WallpaperMineEntity> = getAll()

  public override fun getById(id: String): WallpaperMineEntity? {
    val _statement = RoomSQLiteQuery.acquire("select * from wallpaper_mine where id = ?", 1)
    _statement.bindString(1, id)
    // id is the primary key, so at most one row matches; firstOrNull turns an empty result into
    // null.
    return queryList(_statement).firstOrNull()
  }

  /**
   * Several rows can share a darMode value. All of them are read and mapped, only the first is
   * returned, and with no ORDER BY, SQLite decides which row comes first.
   */
  public override fun getByDarMode(darMode: Boolean): WallpaperMineEntity? {
    val _statement = RoomSQLiteQuery.acquire("select * from wallpaper_mine where darMode = ?", 1)
    _statement.bindLong(1, if (darMode) 1L else 0L)
    return queryList(_statement).firstOrNull()
  }

  public override fun queryByScreenLand(isScreenLand: Boolean): WallpaperMineEntity? {
    // limit 1 lets SQLite stop at the first match, so only one entity is built.
    val _statement = RoomSQLiteQuery.acquire("select * from wallpaper_mine where isScreenLand = ? limit 1", 1)
    _statement.bindLong(1, if (isScreenLand) 1L else 0L)
    return queryList(_statement).firstOrNull()
  }

  public override fun insertAll(list: List<WallpaperMineEntity>) {
    // Throws if called from within a suspending transaction, where this blocking transaction is
    // not allowed.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Each entity is bound and executed in turn. An exception skips setTransactionSuccessful, so
      // endTransaction rolls back the whole list, including rows already written.
      __insertionAdapterOfWallpaperMineEntity.insert(list)
      __db.setTransactionSuccessful()
    } finally {
      // Always runs, and commits only if setTransactionSuccessful was reached.
      __db.endTransaction()
    }
  }

  public override fun insert(entity: WallpaperMineEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfWallpaperMineEntity.insert(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun updateAll(list: ArrayList<WallpaperMineEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // handleMultiple runs the update once per entity inside this one transaction.
      __updateAdapterOfWallpaperMineEntity.handleMultiple(list)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun update(entity: WallpaperMineEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfWallpaperMineEntity.handle(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun delete(entity: WallpaperMineEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfWallpaperMineEntity.handle(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Maps every cursor row into an entity and, in finally, frees the cursor and the pooled
   * statement even when mapping throws; _statement must not be used after this returns.
   */
  private fun queryList(_statement: RoomSQLiteQuery): ArrayList<WallpaperMineEntity> {
    __db.assertNotSuspendingTransaction()
    // false asks for no copy of the cursor, and null passes no cancellation signal.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column positions are looked up once by name, so select * works whatever the column order;
      // a missing column throws IllegalArgumentException.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
      val _cursorIndexOfUrlBlur: Int = getColumnIndexOrThrow(_cursor, "urlBlur")
      val _cursorIndexOfDarMode: Int = getColumnIndexOrThrow(_cursor, "darMode")
      val _cursorIndexOfIsScreenLand: Int = getColumnIndexOrThrow(_cursor, "isScreenLand")
      val _cursorIndexOfDisplayMode: Int = getColumnIndexOrThrow(_cursor, "displayMode")
      // Presized to the row count so the list does not grow while filling.
      val _result = ArrayList<WallpaperMineEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        // INTEGER flags map back to Boolean as nonzero, e.g. a stored 1 gives true and 0 gives
        // false.
        _result.add(
          WallpaperMineEntity(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfUrl),
            _cursor.getString(_cursorIndexOfUrlBlur),
            _cursor.getInt(_cursorIndexOfDarMode) != 0,
            _cursor.getInt(_cursorIndexOfIsScreenLand) != 0,
            _cursor.getInt(_cursorIndexOfDisplayMode)
          )
        )
      }
      return _result
    } finally {
      _cursor.close()
      // release returns the query object to the shared pool that acquire draws from.
      _statement.release()
    }
  }
}
