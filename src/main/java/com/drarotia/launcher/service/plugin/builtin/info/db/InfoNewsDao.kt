/*
 * Reads and writes info_news rows with Room suspend calls, where insert overwrites any existing
 * row that has the same id.
 */
package com.drarotia.launcher.service.plugin.builtin.info.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean

@Dao
interface InfoNewsDao {

    @Insert(entity = InfoNewsBean::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: InfoNewsBean)

    @Update(entity = InfoNewsBean::class)
    suspend fun update(bean: InfoNewsBean)

    /**
     * The news released within the 86400 seconds from dayStart (InfoNewsDao_Impl.queryByDay).
     */
    @Query("SELECT * FROM info_news where releaseTime >= :dayStart and releaseTime < :dayStart + 86400")
    suspend fun queryByDay(dayStart: Long): List<InfoNewsBean>

}
