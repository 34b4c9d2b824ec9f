/*
 * Room queries for stored wallpapers, including an applying flag that marks the wallpaper
 * currently in use.
 */
package com.drarotia.launcher.shadow.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.drarotia.launcher.shadow.bean.PluginWallpaper

@Dao
interface PluginWallpaperDao {
    
    /**
     * A conflict on id replaces the row. Because getApplyingWallpaper returns a single row, only
     * one applying row remains when resetApplyingState runs before inserting a wallpaper with
     * applying set.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWallpaper(wallpaper: PluginWallpaper)
    
    /**
     * Clears the applying flag on every row.
     */
    @Query("UPDATE PluginWallpaper SET applying = 0")
    suspend fun resetApplyingState()
    
    /**
     * The wallpaper marked applying, or null when none is.
     */
    @Query("SELECT * FROM PluginWallpaper WHERE applying = 1 LIMIT 1")
    suspend fun getApplyingWallpaper(): PluginWallpaper?

    @Query("SELECT * FROM PluginWallpaper WHERE is_dynamic = :dynamic")
    suspend fun getWallpapersByDynamic(dynamic: Boolean): List<PluginWallpaper>
 
    /**
     * A null id matches no row, since SQL equality with NULL is never true, and the same holds for
     * deleteWallpaperById.
     */
    @Query("SELECT * FROM PluginWallpaper WHERE id = :id")
    suspend fun findWallpaperById(id: String?): PluginWallpaper?
   

    @Query("DELETE FROM PluginWallpaper WHERE id = :id")
    suspend fun deleteWallpaperById(id: String?)
}
