/*
 * Room DAO contract for the app_custom table. Its suspend functions read every row, or insert,
 * update or delete a single row keyed by package name, and an insert replaces any existing row
 * with the same key.
 */
package com.drarotia.launcher.service.customapp.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.drarotia.launcher.service.customapp.AppCustomBean

@Dao
interface AppCustomDao {

    @Query("SELECT * FROM app_custom")
    suspend fun getAll():MutableList<AppCustomBean>


    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(bean:AppCustomBean)

    @Delete
    suspend fun delete(bean:AppCustomBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean:AppCustomBean)

}
