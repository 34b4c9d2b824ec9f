/*
 * Room DAO for the rubbish_file_config table that bulk-inserts, deletes every row, and reads all
 * rows back.
 */
package com.drarotia.launcher.main.rubbish.utils.cache.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache

@Dao
interface RubbishFileConfigDao {

    /**
     * A row that conflicts with an existing one overwrites it instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: ArrayList<RubbishFileConfigCache>)

    @Query("delete from rubbish_file_config")
    fun deleteAll()

    @Query("select * from rubbish_file_config")
    fun getAll(): ArrayList<RubbishFileConfigCache>?

}
