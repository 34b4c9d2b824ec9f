/*
 * Implements InfoNewsDao over Room. Insert and update each wrap the bean in a callable that
 * CoroutinesRoom.execute runs inside a transaction, while queryByDay binds a pooled statement and
 * hands it to a reading callable. The adapters and callables reach back into this object for the
 * database, the write adapters and the two converters, so those fields are shared state that is
 * fixed once during construction.
 */
package com.drarotia.launcher.service.plugin.builtin.info.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.drarotia.launcher.service.db.AppDataBase;
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import kotlin.coroutines.Continuation;

public final class InfoNewsDao_Impl implements InfoNewsDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter insertAdapter;

    public final EntityDeletionOrUpdateAdapter deletionOrUpdateAdapter;

    /**
     * One converter instance, shared by the insert adapter, the update adapter and the query
     * callable, turns the light-app object into JSON text and back.
     */
    public final LightAppConverter lightAppConverter = new LightAppConverter();

    public final WallpaperConverter wallpaperConverter = new WallpaperConverter();

    /**
     * The converters are set by field initializers before this body runs, so the adapters that
     * receive this object can use them as soon as they bind.
     */
    public InfoNewsDao_Impl(AppDataBase database) {
        this.database = database;
        this.insertAdapter = new InfoNewsInsertAdapter(this, database);
        // The delete adapter and the delete-all statement are built but not kept.
        new InfoNewsDeleteAdapter(database);
        this.deletionOrUpdateAdapter = new InfoNewsUpdateAdapter(this, database);
        new InfoNewsDeleteAllStatement(database);
    }

    @Override
    public Object update(final InfoNewsBean infoNewsBean, Continuation continuation) {
        // Passing true runs the callable inside a transaction; the Object returned follows
        // Kotlin's suspend convention, being either the result or a suspension marker.
        return CoroutinesRoom.execute(database, true, new InfoNewsUpdateCallable(this, infoNewsBean), continuation);
    }

    @Override
    public Object insert(final InfoNewsBean infoNewsBean, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new InfoNewsInsertCallable(this, infoNewsBean), continuation);
    }

    /**
     * Loads the news whose release time lies within 86400 seconds from the given start.
     */
    @Override
    public Object queryByDay(long dayStart, Continuation continuation) {
        // Both placeholders take dayStart. For example, dayStart 1000 matches releaseTime 1000
        // through 87399 and excludes 87400.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM info_news where releaseTime >= ? and releaseTime < ? + 86400", 2);
        query.bindLong(1, dayStart);
        query.bindLong(2, dayStart);
        // Passing false runs the read without a transaction, and the cancellation signal lets Room
        // abort the query if the coroutine is cancelled. The callable releases the query when it
        // finishes.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new InfoNewsQueryByDayCallable(this, query), continuation);
    }
}
