/*
 * Room queries over theme_resource, where one theme can hold several rows that differ by their
 * landscape_id and portrait_id pair. The is_using flag marks the pair the theme currently shows.
 * Both is_using updates only touch rows of the named theme, leaving other themes' flags as they
 * were.
 */
package com.drarotia.launcher.oneplusx.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.drarotia.launcher.oneplusx.PlusOneXThemeResource

@Dao
interface PlusOneXThemeResourceDao {
    /**
     * When a theme has several id pairs, LIMIT 1 returns whichever matching row SQLite yields
     * first.
     */
    @Query("SELECT * FROM theme_resource WHERE themeName = :themeName LIMIT 1")
    suspend fun findByThemeName(themeName: String): PlusOneXThemeResource?

    @Query("SELECT * FROM theme_resource")
    suspend fun getAllResources(): List<PlusOneXThemeResource>

    /**
     * REPLACE overwrites a row that clashes on the key, which migration 2→3 sets to themeName,
     * landscape_id and portrait_id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertResource(resource: PlusOneXThemeResource)

    @Update
    suspend fun updateResource(resource: PlusOneXThemeResource)

    @Query("DELETE FROM theme_resource WHERE themeName = :themeName")
    suspend fun deleteByThemeName(themeName: String)

    /**
     * A row matches if either id equals its argument, so a row sharing only the landscape or only
     * the portrait id is also returned.
     */
    @Query("SELECT * FROM theme_resource WHERE themeName = :themeName AND (landscape_id = :landscapeId OR portrait_id = :portraitId) LIMIT 1")
    suspend fun findResourceById(
        themeName: String,
        landscapeId: Int,
        portraitId: Int
    ): PlusOneXThemeResource?

    @Query("SELECT * FROM theme_resource WHERE themeName = :themeName AND (landscape_id != :landscapeId OR portrait_id != :portraitId) LIMIT 1")
    suspend fun findResource(
        themeName: String,
        landscapeId: Int,
        portraitId: Int
    ): PlusOneXThemeResource?

    @Query("DELETE FROM theme_resource")
    suspend fun deleteAll()

    /**
     * Example: for rows (A,1,2) and (A,3,4), calling with A,3,4 leaves is_using at 0 and 1. If no
     * row of A matches the pair, every row of A ends at 0.
     */
    @Query("""
    UPDATE theme_resource 
    SET is_using = CASE 
        WHEN themeName = :themeName 
         AND landscape_id = :landscapeId 
         AND portrait_id = :portraitId 
        THEN 1 
        ELSE 0 
    END
    WHERE themeName = :themeName
    """)
    suspend fun setUsingResource(
        themeName: String,
        landscapeId: Int,
        portraitId: Int
    )

    @Query("""
    UPDATE theme_resource 
    SET is_using = 0 
    WHERE themeName = :themeName
    """)
    suspend fun clearUsingResources(themeName: String)
}
