/*
 * Room data-access interface for the wallpaper_mine table, whose implementation Room generates so
 * that each method runs its SQL against WallpaperMineEntity rows. Reads fetch the whole table, one
 * row by primary key, or one row by darMode or by orientation. Writes insert, replacing any row
 * with the same id, or update or delete rows matched by primary key.
 */
package com.drarotia.launcher.service.wallpaper.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface WallpaperDao{

    /**
     * Runs the same SQL as queryAll below, so the two return the same rows.
     */
    @Query("select * from wallpaper_mine")
    fun getAll(): ArrayList<WallpaperMineEntity>

    @Query("select * from wallpaper_mine where id = :id")
    fun getById(id: String): WallpaperMineEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<WallpaperMineEntity>)

    /**
     * If several rows share this darMode, only the first row of the result is returned; if none
     * do, the result is null.
     */
    @Query("select * from wallpaper_mine where darMode = :darMode")
    fun getByDarMode(darMode: Boolean): WallpaperMineEntity?

    @Update
    fun updateAll(list: ArrayList<WallpaperMineEntity>)

    /**
     * REPLACE removes any row with the same id before inserting, so saving an existing id
     * overwrites every column of that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: WallpaperMineEntity)

    /**
     * Matches the row by primary key id; if no row has that id, nothing changes.
     */
    @Update
    fun update(entity: WallpaperMineEntity)

    /**
     * Deletes by primary key only, so the other field values in the argument do not affect which
     * row is removed.
     */
    @Delete
    fun delete(entity: WallpaperMineEntity)

    @Query("select * from wallpaper_mine")
    fun queryAll(): ArrayList<WallpaperMineEntity>

    /**
     * The first row saved for the given orientation, or null when there is none.
     */
    @Query("select * from wallpaper_mine where isScreenLand = :isScreenLand limit 1")
    fun queryByScreenLand(isScreenLand: Boolean): WallpaperMineEntity?
}
