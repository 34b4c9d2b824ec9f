/*
 * Room query interface over rhythm_resource: a Flow of all rows, suspend lookups by in-use flag or
 * rhythmId, inserts that replace on key conflict, and bulk or per-id deletes.
 */
package com.drarotia.launcher.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.drarotia.launcher.shadow.visualize.RhythmResource
import kotlinx.coroutines.flow.Flow

@Dao
interface VisualizeRhythmResourceDao {

    /**
     * Room emits the full list again whenever this database writes to rhythm_resource.
     */
    @Query("SELECT * FROM rhythm_resource")
    fun observeAll(): Flow<List<RhythmResource>>

    /**
     * The query has no ORDER BY, so if several rows are flagged, which one is returned is
     * undefined; it returns null when none is flagged.
     */
    @Query("SELECT * FROM rhythm_resource WHERE is_using = 1 LIMIT 1")
    suspend fun findUsing(): RhythmResource?

    @Query("SELECT * FROM rhythm_resource WHERE rhythmId = :id LIMIT 1")
    suspend fun findById(id: Int): RhythmResource?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: RhythmResource)

    @Query("DELETE FROM rhythm_resource")
    suspend fun deleteAll()

    /**
     * Clears the in-use flag on every row.
     */
    @Query("UPDATE rhythm_resource SET is_using = 0")
    suspend fun clearUsing()

    @Query("DELETE FROM rhythm_resource WHERE rhythmId = :id")
    suspend fun deleteById(id: Int)
}
