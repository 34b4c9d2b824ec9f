package com.calvatix.launcher.downloader.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calvatix.launcher.downloader.db.dao.DownloadDao;
import com.calvatix.launcher.downloader.db.dao.DownloadDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DownloadDatabase_Impl extends DownloadDatabase {
    /**
     * Volatile so the unlocked null check in getDownloadDao sees a fully built DAO that another
     * thread published.
     */
    public volatile DownloadDao_Impl daoImpl;

    @Override
    public final void clearAllTables() {
        // Deleting and vacuuming block on disk I/O, so this must run off the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes commit together or not at all.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `downloadFile`");
            writableDatabase.execSQL("DELETE FROM `downloadTask`");
            writableDatabase.execSQL("DELETE FROM `downloadBlock`");
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction even if a delete throws. Without this, the connection stays
            // locked in the transaction.
            super.endTransaction();
            // Flushes the write-ahead log so the VACUUM below can reclaim the freed pages.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Observers are notified only for these three tables. A new table must be added here as
        // well.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "downloadFile", "downloadTask", "downloadBlock");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration databaseConfiguration) {
        // The first hash is the same one createAllTables stores in room_master_table. Room
        // compares the two on open to detect a changed schema.
        final RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new DownloadDatabase_Impl$1(this),
                "c4f12d3df6b3ed7b108d24f4b21c1966", "8f0d04770e38f9eae261090411ec30fa");
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name).callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(DownloadDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final DownloadDao getDownloadDao() {
        // Fast path without locking once the DAO exists.
        if (this.daoImpl != null) {
            return this.daoImpl;
        }
        synchronized (this) {
            // Checked again under the lock so two threads racing past the first check still build
            // only one DAO.
            if (this.daoImpl == null) {
                this.daoImpl = new DownloadDao_Impl(this);
            }
            return this.daoImpl;
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet<Class<? extends AutoMigrationSpec>> set = new HashSet<>();
        return set;
    }
}
