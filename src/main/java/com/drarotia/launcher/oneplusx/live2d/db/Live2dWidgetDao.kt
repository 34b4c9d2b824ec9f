/*
 * Declares the suspend operations Room runs on the Live2dWidget table: whole-row insert, update
 * and delete, a delete-all, a remain-time update by id, and a lookup by id that may yield null.
 */
package com.drarotia.launcher.oneplusx.live2d.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.drarotia.launcher.oneplusx.live2d.Live2dWidget

@Dao
interface Live2dWidgetDao {

    /**
     * REPLACE overwrites a row whose key conflicts with the new one instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(widget: Live2dWidget)

    @Update
    suspend fun update(widget: Live2dWidget)

    @Delete
    suspend fun delete(widget: Live2dWidget)

    @Query("DELETE FROM Live2dWidget")
    suspend fun deleteAll()

    @Query("UPDATE Live2dWidget SET remain_time = :remainTime WHERE live2dId = :live2dId")
    suspend fun updateRemainTime(remainTime: Long, live2dId: String)

    @Query("SELECT * FROM Live2dWidget WHERE live2dId = :live2dId")
    suspend fun getById(live2dId: String?): Live2dWidget?
}
