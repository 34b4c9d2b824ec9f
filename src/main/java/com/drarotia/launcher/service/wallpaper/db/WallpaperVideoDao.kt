package com.drarotia.launcher.service.wallpaper.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface WallpaperVideoDao {

    @Query("select * from wallpaper_video")
    fun getAll(): ArrayList<WallpaperVideoEntity>?

    @Query("select * from wallpaper_video where id = :id")
    fun getById(id: String): WallpaperVideoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<WallpaperVideoEntity>)

    /**
     * Returns only the first matching row, or null if none match.
     */
    @Query("select * from wallpaper_video where darMode = :darMode")
    fun getByDarMode(darMode: Boolean): WallpaperVideoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: WallpaperVideoEntity)

    @Delete
    fun deleteAll(list: ArrayList<WallpaperVideoEntity>)

    @Update
    fun update(entity: WallpaperVideoEntity)
}
