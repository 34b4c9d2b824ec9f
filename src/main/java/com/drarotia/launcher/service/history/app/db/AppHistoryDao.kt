/*
 * Room access to app_history that reads every row, and inserts a row that replaces any existing
 * row with the same package name.
 */
package com.drarotia.launcher.service.history.app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.drarotia.launcher.service.history.app.bean.AppHistoryBean

@Dao
interface AppHistoryDao {

    @Query("SELECT * FROM app_history")
    suspend fun getAll(): List<AppHistoryBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: AppHistoryBean)
}
