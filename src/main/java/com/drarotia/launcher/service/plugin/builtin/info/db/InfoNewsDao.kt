package com.drarotia.launcher.service.plugin.builtin.info.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean

@Dao
interface InfoNewsDao {

    /**
     * An insert with an id that already exists replaces the stored row.
     */
    @Insert(entity = InfoNewsBean::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: InfoNewsBean)

    @Update(entity = InfoNewsBean::class)
    suspend fun update(bean: InfoNewsBean)

    /**
     * Removes every row whose releaseTime is below the argument, so the argument acts as a time
     * cutoff rather than an id.
     */
    @Query("DELETE FROM info_news WHERE releaseTime < :id")
    suspend fun deleteById(id: Long)

}
