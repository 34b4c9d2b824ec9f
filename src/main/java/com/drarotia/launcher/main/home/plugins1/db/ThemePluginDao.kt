/*
 * Room DAO for the user_theme_plugin table. It can read every row, insert rows (replacing any row
 * that has the same position), or delete all rows.
 */
package com.drarotia.launcher.main.home.plugins1.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ThemePluginDao {
    @Query("select * from user_theme_plugin")
    fun getAll(): ArrayList<UserThemePluginEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(plugins: ArrayList<UserThemePluginEntity>)

    @Query("delete from user_theme_plugin")
    fun clearAll()
}
