/*
 * Room data-access interface for the wallpaper_video table, through which code reads and writes
 * WallpaperVideoEntity rows. Reads fetch every row, one row by id, or one row by darMode or
 * orientation. Inserts replace rows with the same id. Updates and deletes match rows by primary
 * key, and deletion only works on a list of entities.
 */
package com.drarotia.launcher.service.wallpaper.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface WallpaperVideoDao {

    /**
     * Uses the same query as queryAll, but its return type is nullable, so callers must handle
     * null here.
     */
    @Query("select * from wallpaper_video")
    fun getAll(): ArrayList<WallpaperVideoEntity>?

    @Query("select * from wallpaper_video where id = :id")
    fun getById(id: String): WallpaperVideoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<WallpaperVideoEntity>)

    /**
     * Returns the first matching row when several have this darMode, or null when none do.
     */
    @Query("select * from wallpaper_video where darMode = :darMode")
    fun getByDarMode(darMode: Boolean): WallpaperVideoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: WallpaperVideoEntity)

    /**
     * Each entity in the list removes the row with its id; any entity whose id has no row is
     * skipped.
     */
    @Delete
    fun deleteAll(list: List<WallpaperVideoEntity>)

    /**
     * Rewrites the row whose id matches the entity; it has no effect if no such row exists.
     */
    @Update
    fun update(entity: WallpaperVideoEntity)

    /**
     * Same SQL as getAll, declared with a non-null list type.
     */
    @Query("select * from wallpaper_video")
    fun queryAll(): ArrayList<WallpaperVideoEntity>

    /**
     * The first row saved for the given orientation, or null when there is none.
     */
    @Query("select * from wallpaper_video where isScreenLand = :isScreenLand limit 1")
    fun queryByScreenLand(isScreenLand: Boolean): WallpaperVideoEntity?
}
