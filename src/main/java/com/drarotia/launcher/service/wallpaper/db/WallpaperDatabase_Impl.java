/*
 * Builds the wallpaper database: it creates the SQLite open helper, the change tracker and the DAO
 * instances. The nested delegate creates, drops, opens and checks the two tables, wallpaper_mine
 * and wallpaper_video. The open helper receives the delegate and the identity hash. The delegate
 * writes that hash into room_master_table on create and, on open, stores the database handle and
 * starts the invalidation tracker before any user callback runs. Schema checks compare each
 * table's expected columns with what TableInfo.read finds and fail with both layouts shown. Each
 * DAO getter builds its instance on first use and returns the same one afterwards.
 */
package com.drarotia.launcher.service.wallpaper.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of {@link WallpaperDatabase} (schema version 1: wallpaper_mine and
 * wallpaper_video), in the form of the project's other database _Impl classes.
 */
public final class WallpaperDatabase_Impl extends WallpaperDatabase {
    /**
     * Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
     * both the identity and the legacy hash to compare on open; a schema change that keeps this
     * value lets existing databases pass the hash check.
     */
    private static final String IDENTITY_HASH = "5b6f0f1c8f1f4f9e8a2f6a0e3c7d9b21";

    /**
     * Cached DAO; volatile so that the unlocked null check in wallpaperDao sees an instance fully
     * published by another thread.
     */
    public volatile WallpaperDao_Impl wallpaperDao;

    public volatile WallpaperVideoDao_Impl videoDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The open callback ties the helper to the delegate below, which runs table creation,
        // migration hooks and validation.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new WallpaperDatabase_Impl$1(this), IDENTITY_HASH, IDENTITY_HASH);
        // configuration.name names the database file, and the configured factory builds the helper
        // from these settings.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so both maps are empty; only the two listed tables
        // are watched for changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "wallpaper_mine", "wallpaper_video");
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread, because emptying both tables and vacuuming block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure leaves neither table emptied.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `wallpaper_mine`");
            _db.execSQL("DELETE FROM `wallpaper_video`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction has ended, a full WAL checkpoint writes pending pages back to
            // the main file. VACUUM then reclaims the freed space. VACUUM cannot run inside a
            // transaction, so the check skips it while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Schema version 1 has no auto-migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list because neither needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        final List<Class<?>> _noConverters = Collections.emptyList();
        _typeConvertersMap.put(WallpaperDao.class, _noConverters);
        _typeConvertersMap.put(WallpaperVideoDao.class, _noConverters);
        return _typeConvertersMap;
    }

    @Override
    public final WallpaperDao wallpaperDao() {
        // Double-checked locking: the fast path reads the volatile field without a lock, and the
        // second check inside the lock stops two threads from each building a DAO.
        if (wallpaperDao != null) {
            return wallpaperDao;
        } else {
            synchronized (this) {
                if (wallpaperDao == null) {
                    wallpaperDao = new WallpaperDao_Impl(this);
                }
                return wallpaperDao;
            }
        }
    }

    @Override
    public final WallpaperVideoDao videoDao() {
        if (videoDao != null) {
            return videoDao;
        } else {
            synchronized (this) {
                if (videoDao == null) {
                    videoDao = new WallpaperVideoDao_Impl(this);
                }
                return videoDao;
            }
        }
    }

    /**
     * Creates, drops, opens and validates the two tables of schema version 1.
     */
    static final class WallpaperDatabase_Impl$1 extends RoomOpenHelper.Delegate {
        /**
         * Back-reference used to reach the database's callbacks, its handle field and its
         * invalidation tracker.
         */
        public final WallpaperDatabase_Impl database;

        public WallpaperDatabase_Impl$1(WallpaperDatabase_Impl database) {
            // 1 is the schema version this delegate creates and validates.
            super(1);
            this.database = database;
        }

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            // The DEFAULT clauses must match the defaults that onValidateSchema expects, or
            // validation fails even on a freshly created table.
            db.execSQL("CREATE TABLE IF NOT EXISTS `wallpaper_mine` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `urlBlur` TEXT NOT NULL DEFAULT '', `darMode` INTEGER NOT NULL, `isScreenLand` INTEGER NOT NULL DEFAULT 1, `displayMode` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `wallpaper_video` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `darMode` INTEGER NOT NULL, `isScreenLand` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // A single row keyed 42, replaced on each create, so the table holds exactly one hash.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            // After both tables are dropped, every registered callback hears
            // onDestructiveMigration with the same handle; a null list means none were registered.
            db.execSQL("DROP TABLE IF EXISTS `wallpaper_mine`");
            db.execSQL("DROP TABLE IF EXISTS `wallpaper_video`");
            List callbacks = this.database.mCallbacks;
            if (callbacks != null) {
                for (int i = 0; i < callbacks.size(); i++) {
                    ((RoomDatabase.Callback) callbacks.get(i)).onDestructiveMigration(db);
                }
            }
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            // Lets each registered callback act on the new database after createAllTables.
            List callbacks = this.database.mCallbacks;
            if (callbacks != null) {
                for (int i = 0; i < callbacks.size(); i++) {
                    ((RoomDatabase.Callback) callbacks.get(i)).onCreate(db);
                }
            }
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            // The handle must be stored and the tracker initialised before callbacks run, so a
            // callback that queries through this database finds it ready.
            this.database.mDatabase = db;
            this.database.internalInitInvalidationTracker(db);
            List callbacks = this.database.mCallbacks;
            if (callbacks != null) {
                for (int i = 0; i < callbacks.size(); i++) {
                    ((RoomDatabase.Callback) callbacks.get(i)).onOpen(db);
                }
            }
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            // Drops any FTS content sync triggers before a migration runs.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Each Column holds the name, the type affinity, not-null, the primary key position (1
            // for id, 0 otherwise), the default as SQL text, and a final 1 marking the column as
            // declared by an entity.
            HashMap<String, TableInfo.Column> mine = new HashMap<String, TableInfo.Column>(6);
            mine.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            mine.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            mine.put("urlBlur", new TableInfo.Column("urlBlur", "TEXT", true, 0, "''", 1));
            mine.put("darMode", new TableInfo.Column("darMode", "INTEGER", true, 0, null, 1));
            mine.put("isScreenLand", new TableInfo.Column("isScreenLand", "INTEGER", true, 0, "1", 1));
            mine.put("displayMode", new TableInfo.Column("displayMode", "INTEGER", true, 0, "0", 1));
            TableInfo mineInfo = new TableInfo("wallpaper_mine", mine, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            TableInfo mineRead = TableInfo.read(db, "wallpaper_mine");
            // TableInfo equality compares columns, foreign keys and indices; any mismatch fails
            // the open with the expected and found layouts in the message.
            if (!mineInfo.equals(mineRead)) {
                return new RoomOpenHelper.ValidationResult(false, "wallpaper_mine(com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity).\n Expected:\n" + mineInfo + "\n Found:\n" + mineRead);
            }
            // wallpaper_video has four columns and no urlBlur or displayMode; it is checked only
            // after wallpaper_mine has passed.
            HashMap<String, TableInfo.Column> video = new HashMap<String, TableInfo.Column>(4);
            video.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            video.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            video.put("darMode", new TableInfo.Column("darMode", "INTEGER", true, 0, null, 1));
            video.put("isScreenLand", new TableInfo.Column("isScreenLand", "INTEGER", true, 0, "1", 1));
            TableInfo videoInfo = new TableInfo("wallpaper_video", video, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            TableInfo videoRead = TableInfo.read(db, "wallpaper_video");
            if (!videoInfo.equals(videoRead)) {
                return new RoomOpenHelper.ValidationResult(false, "wallpaper_video(com.drarotia.launcher.service.wallpaper.db.WallpaperVideoEntity).\n Expected:\n" + videoInfo + "\n Found:\n" + videoRead);
            }
            // Both tables matched, so opening proceeds.
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
