/*
 * Declares the suspend Room operations on light_app_history: read every row, insert one bean or a
 * list of beans, and clear the table. Both inserts replace any existing row that has the same id
 * instead of failing.
 */
package com.drarotia.launcher.service.history.light.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean

@Dao
interface LightAppHistoryDao {

    @Query("SELECT * FROM light_app_history")
    suspend fun queryAll(): List<LightAppHistoryBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: LightAppHistoryBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: ArrayList<LightAppHistoryBean>)

    @Query("DELETE FROM light_app_history")
    suspend fun deleteAll()

}
