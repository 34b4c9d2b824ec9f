/*
 * Defines the Room database that stores two tables, PluginBean and PluginWallpaper, at schema
 * version 8. createOpenHelper wraps an OpenHelperDelegate in a RoomOpenHelper, and Room calls the
 * delegate to create, drop, migrate, open and validate the tables. When the database opens, the
 * delegate stores the connection and starts the invalidation tracker, which
 * createInvalidationTracker sets up to watch both tables. Each of the two DAOs is created lazily,
 * once per database instance. clearAllTables deletes the rows of both tables together, then
 * checkpoints and vacuums the file.
 */
package com.drarotia.launcher.shadow.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

public final class PluginDatabase_Impl extends PluginDatabase {
    /**
     * Stays null until pluginDao() first runs; volatile so the unlocked read in that accessor sees
     * a fully built instance.
     */
    public volatile PluginDao_Impl pluginDao;

    public volatile PluginWallpaperDao_Impl pluginWallpaperDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash string is the same value createAllTables writes into room_master_table;
        // Room compares the stored value with this one on open and fails if they differ, so the
        // two literals must change together.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(this), "ebe02804cfa2bc0d232eb413cfd1303c", "5051e229030fda8477b88dd2fe7aceee");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // Only builds the helper through the configured factory; the database file is opened
        // later, when Room first asks for it.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views, so the tracker watches
        // only the two table names listed below, which must match the tables created in
        // createAllTables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PluginBean","PluginWallpaper");
    }

    @Override
    public final void clearAllTables() {
        // Room throws here if called on the main thread, because the deletes and VACUUM below
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PluginBean`");
            _db.execSQL("DELETE FROM `PluginWallpaper`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends so the write-ahead log, now holding the deletes, is
            // copied back into the main file; the returned cursor is closed at once because only
            // the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
            // transaction is still open and the file is left unshrunk.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so an empty list is returned whatever specs are passed
        // in.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Neither DAO uses type converters, so both map to the same empty list.
        final List<Class<?>> _noConverters = Collections.emptyList();
        _typeConvertersMap.put(PluginDao.class, _noConverters);
        _typeConvertersMap.put(PluginWallpaperDao.class, _noConverters);
        return _typeConvertersMap;
    }

    @Override
    public final PluginDao pluginDao() {
        // Double-checked locking: after the first call the field is returned without locking; the
        // second null check under the lock stops two racing threads from each creating a DAO. The
        // lock is this database object, shared with pluginWallpaperDao().
        if (pluginDao != null) {
            return pluginDao;
        } else {
            synchronized(this) {
                if(pluginDao == null) {
                    pluginDao = new PluginDao_Impl(this);
                }
                return pluginDao;
            }
        }
    }

    @Override
    public final PluginWallpaperDao pluginWallpaperDao() {
        if (pluginWallpaperDao != null) {
            return pluginWallpaperDao;
        } else {
            synchronized(this) {
                if(pluginWallpaperDao == null) {
                    pluginWallpaperDao = new PluginWallpaperDao_Impl(this);
                }
                return pluginWallpaperDao;
            }
        }
    }

    /**
     * Holds a back-reference to the database so its lifecycle hooks can reach the registered
     * callbacks and the connection field.
     */
    static final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        public final PluginDatabase_Impl database;

        public OpenHelperDelegate(PluginDatabase_Impl pluginDatabase_Impl) {
            // 8 is the schema version; Room compares it with the version stored in the file to
            // choose between creating, migrating or using the database as is.
            super(8);
            this.database = pluginDatabase_Impl;
        }

        @Override
        public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
            // The columns here must match the expectations in onValidateSchema; for example
            // isUsing is declared DEFAULT 0 here and is expected with default "0" there.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PluginBean` (`uid` TEXT NOT NULL, `partKey` TEXT NOT NULL, `compressedPackageUnZippedPath` TEXT NOT NULL, `compressedPackageName` TEXT NOT NULL, `hash` TEXT NOT NULL, `version` INTEGER NOT NULL, `activityClassName` TEXT NOT NULL, `isUsing` INTEGER NOT NULL DEFAULT 0, `applyTimeStamp` INTEGER NOT NULL, `updateTimeStamp` INTEGER NOT NULL, `themeId` INTEGER NOT NULL, `disableSetWallpaper` INTEGER NOT NULL, `enableRadio` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PluginWallpaper` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `url_blur` TEXT, `url_thumb` TEXT, `is_dynamic` INTEGER NOT NULL, `is_dark` INTEGER NOT NULL, `expand_method` INTEGER NOT NULL, `apply_time` INTEGER NOT NULL, `applying` INTEGER NOT NULL, `is_landscape` INTEGER NOT NULL, `local_path` TEXT, `thumb_local_path` TEXT, PRIMARY KEY(`id`))");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // A fixed row id with INSERT OR REPLACE keeps exactly one row, overwritten each time
            // the tables are created.
            supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ebe02804cfa2bc0d232eb413cfd1303c')");
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `PluginBean`");
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `PluginWallpaper`");
            // After both tables are dropped, each registered callback is told of the destructive
            // migration; a null callback list is skipped.
            List arrayList = this.database.mCallbacks;
            if (arrayList != null) {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) this.database.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                }
            }
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Runs after the tables exist and passes the new database to each registered callback
            // in order.
            List arrayList = this.database.mCallbacks;
            if (arrayList != null) {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) this.database.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                }
            }
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
            PluginDatabase_Impl pluginDatabase_Impl = this.database;
            // The connection is stored and the invalidation tracker started before any callback
            // runs, so callbacks see a ready database.
            pluginDatabase_Impl.mDatabase = supportSQLiteDatabase;
            pluginDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
            List arrayList = this.database.mCallbacks;
            if (arrayList != null) {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) this.database.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                }
            }
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Drops the triggers Room uses to keep full-text tables in sync before migrations run,
            // so they cannot fire on tables being changed.
            DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Expected columns take name, type, not-null flag, primary-key position, default value
            // and a source flag; uid has position 1, so it is the only key column, matching
            // PRIMARY KEY(`uid`) in the create statement.
            HashMap hashMap = new HashMap(13);
            hashMap.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
            hashMap.put("partKey", new TableInfo.Column("partKey", "TEXT", true, 0, null, 1));
            hashMap.put("compressedPackageUnZippedPath", new TableInfo.Column("compressedPackageUnZippedPath", "TEXT", true, 0, null, 1));
            hashMap.put("compressedPackageName", new TableInfo.Column("compressedPackageName", "TEXT", true, 0, null, 1));
            hashMap.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, 1));
            hashMap.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
            hashMap.put("activityClassName", new TableInfo.Column("activityClassName", "TEXT", true, 0, null, 1));
            hashMap.put("isUsing", new TableInfo.Column("isUsing", "INTEGER", true, 0, "0", 1));
            hashMap.put("applyTimeStamp", new TableInfo.Column("applyTimeStamp", "INTEGER", true, 0, null, 1));
            hashMap.put("updateTimeStamp", new TableInfo.Column("updateTimeStamp", "INTEGER", true, 0, null, 1));
            hashMap.put("themeId", new TableInfo.Column("themeId", "INTEGER", true, 0, null, 1));
            hashMap.put("disableSetWallpaper", new TableInfo.Column("disableSetWallpaper", "INTEGER", true, 0, null, 1));
            hashMap.put("enableRadio", new TableInfo.Column("enableRadio", "INTEGER", true, 0, null, 1));
            // Empty foreign-key and index sets, since the create statement declares neither; a
            // foreign key or index found in the file would make the comparison fail.
            HashSet hashSet = new HashSet(0);
            HashSet hashSet2 = new HashSet(0);
            TableInfo tableInfo = new TableInfo("PluginBean", hashMap, hashSet, hashSet2);
            TableInfo read = TableInfo.read(supportSQLiteDatabase, "PluginBean");
            // A mismatch returns at once with both descriptions, so PluginWallpaper is not checked
            // when PluginBean already fails.
            if (!tableInfo.equals(read)) {
                return new RoomOpenHelper.ValidationResult(false, "PluginBean(com.drarotia.launcher.shadow.bean.PluginBean).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
            HashMap hashMap2 = new HashMap(12);
            hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            hashMap2.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            // The not-null flag is false for the four TEXT columns created without NOT NULL, such
            // as url_blur and local_path.
            hashMap2.put("url_blur", new TableInfo.Column("url_blur", "TEXT", false, 0, null, 1));
            hashMap2.put("url_thumb", new TableInfo.Column("url_thumb", "TEXT", false, 0, null, 1));
            hashMap2.put("is_dynamic", new TableInfo.Column("is_dynamic", "INTEGER", true, 0, null, 1));
            hashMap2.put("is_dark", new TableInfo.Column("is_dark", "INTEGER", true, 0, null, 1));
            hashMap2.put("expand_method", new TableInfo.Column("expand_method", "INTEGER", true, 0, null, 1));
            hashMap2.put("apply_time", new TableInfo.Column("apply_time", "INTEGER", true, 0, null, 1));
            hashMap2.put("applying", new TableInfo.Column("applying", "INTEGER", true, 0, null, 1));
            hashMap2.put("is_landscape", new TableInfo.Column("is_landscape", "INTEGER", true, 0, null, 1));
            hashMap2.put("local_path", new TableInfo.Column("local_path", "TEXT", false, 0, null, 1));
            hashMap2.put("thumb_local_path", new TableInfo.Column("thumb_local_path", "TEXT", false, 0, null, 1));
            HashSet hashSet3 = new HashSet(0);
            HashSet hashSet4 = new HashSet(0);
            TableInfo tableInfo2 = new TableInfo("PluginWallpaper", hashMap2, hashSet3, hashSet4);
            TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "PluginWallpaper");
            if (!tableInfo2.equals(read2)) {
                return new RoomOpenHelper.ValidationResult(false, "PluginWallpaper(com.drarotia.launcher.shadow.bean.PluginWallpaper).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            }
            // Reached only when both tables match their expected shape exactly.
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
