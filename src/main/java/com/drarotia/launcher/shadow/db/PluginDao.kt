/*
 * Room data-access interface for PluginBean rows, offering a case-insensitive lookup by
 * pluginName, a short recent-purchases listing, and inserts that overwrite any row sharing a
 * primary key.
 */
package com.drarotia.launcher.shadow.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.drarotia.launcher.shadow.bean.PluginBean

@Dao
interface PluginDao {

    /**
     * Returns at most three purchased plugins other than name (case ignored), with the most
     * recently updated first.
     */
    @Query("select * from PluginBean where pluginName <> :name COLLATE NOCASE and :type > 0 AND isPurchase = 1 order by updateTimeStamp DESC limit 3")
    fun queryPlugins(name: String, type: String): ArrayList<PluginBean>

    @Query("select * from PluginBean where pluginName = :name COLLATE NOCASE limit 1")
    suspend fun findPlugin(name: String): PluginBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlugins(plugins: List<PluginBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlugin(plugin: PluginBean)

    @Update
    suspend fun updatePlugin(plugin: PluginBean)
}
