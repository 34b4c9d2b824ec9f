/*
 * Defines the SQLite schema for five tables, builds the open helper that creates, validates and
 * migrates that schema, and hands out one lazily built DAO per table. The RoomOpenHelper delegate
 * made in createOpenHelper creates the tables on a fresh database, drops them on destructive
 * migration, and checks each table against an expected TableInfo when the database is opened. The
 * table SQL, the validation maps, the invalidation tracker and clearAllTables all list the same
 * five tables, so adding or renaming a table means changing each of them together. The DAO getters
 * share this instance as their lock and cache their results in volatile fields.
 */
package com.drarotia.launcher.service.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.drarotia.launcher.main.rubbish.utils.cache.db.RubbishFileConfigDao;
import com.drarotia.launcher.main.rubbish.utils.cache.db.RubbishFileConfigDao_Impl;
import com.drarotia.launcher.service.customapp.db.AppCustomDao;
import com.drarotia.launcher.service.customapp.db.AppCustomDao_Impl;
import com.drarotia.launcher.service.history.app.db.AppHistoryDao;
import com.drarotia.launcher.service.history.app.db.AppHistoryDao_Impl;
import com.drarotia.launcher.service.history.light.db.LightAppHistoryDao;
import com.drarotia.launcher.service.history.light.db.LightAppHistoryDao_Impl;
import com.drarotia.launcher.service.plugin.builtin.info.db.InfoNewsDao;
import com.drarotia.launcher.service.plugin.builtin.info.db.InfoNewsDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
    // Each DAO field is written at most once, under the lock on this, and read without the lock;
    // volatile makes an instance published by one thread fully visible to the unlocked null check
    // in another.
    public volatile RubbishFileConfigDao_Impl rubbishFileConfigDao;

    public volatile AppHistoryDao_Impl appHistoryDao;

    public volatile LightAppHistoryDao_Impl lightAppHistoryDao;

    public volatile AppCustomDao_Impl appCustomDao;

    public volatile InfoNewsDao_Impl infoNewsDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 4 is the schema version that the migrations below must reach. The first hash string
        // must equal the one written into room_master_table in createAllTables; RoomOpenHelper
        // compares the stored hash with it on open and throws instead of opening on a mismatch, so
        // any schema change needs a matching hash in both places.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The DEFAULT '' and DEFAULT 0 clauses here must match the default text that
                // onValidateSchema expects for file_cache, since validation compares defaults as
                // written.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `file_cache` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `file_package` TEXT NOT NULL DEFAULT '', `file_name` TEXT NOT NULL DEFAULT '', `file_type` TEXT NOT NULL DEFAULT '', `file_parent_path` TEXT NOT NULL DEFAULT '', `file_delete_path` TEXT NOT NULL DEFAULT '', `file_keep_path` TEXT NOT NULL DEFAULT '', `update_time` TEXT NOT NULL DEFAULT '')");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app_history` (`pkgName` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`pkgName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `light_app_history` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `icon` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `showMode` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app_custom` (`pkgName` TEXT NOT NULL, `insertTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`pkgName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `info_news` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `cover` TEXT NOT NULL, `content` TEXT NOT NULL, `toType` TEXT NOT NULL, `packageName` TEXT NOT NULL, `lightApp` TEXT, `wallpaper` TEXT, `audio` TEXT NOT NULL, `seconds` INTEGER NOT NULL, `releaseTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isPlayEnd` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds the identity hash in a single row with the fixed id 42;
                // INSERT OR REPLACE leaves exactly one row however often this runs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aaad4f6d8879c40fb766467c3804b2bb')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `file_cache`");
                _db.execSQL("DROP TABLE IF EXISTS `app_history`");
                _db.execSQL("DROP TABLE IF EXISTS `light_app_history`");
                _db.execSQL("DROP TABLE IF EXISTS `app_custom`");
                _db.execSQL("DROP TABLE IF EXISTS `info_news`");
                // mCallbacks is null when no callbacks were registered, hence the guard; each
                // registered callback is told about the destructive migration only after all five
                // drops have run.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Fires the registered onCreate callbacks after the tables exist, so a callback
                // can seed rows.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set and the invalidation tracker initialised before user
                // callbacks run, so a callback that queries or observes tables finds a working
                // database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step; RoomOpenHelper pairs it with onPostMigrate,
                // which has nothing to do here.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsFileCache = new HashMap<String, TableInfo.Column>(8);
                // Column arguments are name, type affinity, not-null flag, position in the primary
                // key (0 means not part of it) and default value text; here _id is the sole key
                // column at position 1 with default "0".
                _columnsFileCache.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsFileCache.put("file_package", new TableInfo.Column("file_package", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsFileCache.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsFileCache.put("file_type", new TableInfo.Column("file_type", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsFileCache.put("file_parent_path", new TableInfo.Column("file_parent_path", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsFileCache.put("file_delete_path", new TableInfo.Column("file_delete_path", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsFileCache.put("file_keep_path", new TableInfo.Column("file_keep_path", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsFileCache.put("update_time", new TableInfo.Column("update_time", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                // An empty set means no foreign keys and no indices are expected for this table.
                final HashSet<TableInfo.ForeignKey> _foreignKeysFileCache = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFileCache = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFileCache = new TableInfo("file_cache", _columnsFileCache, _foreignKeysFileCache, _indicesFileCache);
                final TableInfo _existingFileCache = TableInfo.read(_db, "file_cache");
                if (!_infoFileCache.equals(_existingFileCache)) {
                    // The message names the entity class and prints both shapes, so a failed
                    // validation can be diagnosed from the exception text alone.
                    return new RoomOpenHelper.ValidationResult(false, "file_cache(com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache).\n"
                            + " Expected:\n" + _infoFileCache + "\n"
                            + " Found:\n" + _existingFileCache);
                }
                final HashMap<String, TableInfo.Column> _columnsAppHistory = new HashMap<String, TableInfo.Column>(2);
                // These columns carry no default, matching the CREATE statement for app_history,
                // which has no DEFAULT clauses.
                _columnsAppHistory.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppHistory.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppHistory = new TableInfo("app_history", _columnsAppHistory, _foreignKeysAppHistory, _indicesAppHistory);
                final TableInfo _existingAppHistory = TableInfo.read(_db, "app_history");
                if (!_infoAppHistory.equals(_existingAppHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_history(com.drarotia.launcher.service.history.app.bean.AppHistoryBean).\n"
                            + " Expected:\n" + _infoAppHistory + "\n"
                            + " Found:\n" + _existingAppHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsLightAppHistory = new HashMap<String, TableInfo.Column>(8);
                // The id column is the single primary key, at position 1, matching PRIMARY
                // KEY(`id`) in the CREATE statement.
                _columnsLightAppHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLightAppHistory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLightAppHistory.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLightAppHistory.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLightAppHistory.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLightAppHistory.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLightAppHistory.put("showMode", new TableInfo.Column("showMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLightAppHistory.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLightAppHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLightAppHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLightAppHistory = new TableInfo("light_app_history", _columnsLightAppHistory, _foreignKeysLightAppHistory, _indicesLightAppHistory);
                final TableInfo _existingLightAppHistory = TableInfo.read(_db, "light_app_history");
                if (!_infoLightAppHistory.equals(_existingLightAppHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "light_app_history(com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean).\n"
                            + " Expected:\n" + _infoLightAppHistory + "\n"
                            + " Found:\n" + _existingLightAppHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsAppCustom = new HashMap<String, TableInfo.Column>(2);
                _columnsAppCustom.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // Unlike app_history.updateTime, insertTime expects the default "0", mirroring
                // DEFAULT 0 in the app_custom CREATE statement.
                _columnsAppCustom.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppCustom = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppCustom = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppCustom = new TableInfo("app_custom", _columnsAppCustom, _foreignKeysAppCustom, _indicesAppCustom);
                final TableInfo _existingAppCustom = TableInfo.read(_db, "app_custom");
                if (!_infoAppCustom.equals(_existingAppCustom)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_custom(com.drarotia.launcher.service.customapp.AppCustomBean).\n"
                            + " Expected:\n" + _infoAppCustom + "\n"
                            + " Found:\n" + _existingAppCustom);
                }
                // Thirteen columns, so the map is sized to hold all of them without resizing.
                final HashMap<String, TableInfo.Column> _columnsInfoNews = new HashMap<String, TableInfo.Column>(13);
                _columnsInfoNews.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("toType", new TableInfo.Column("toType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // lightApp and wallpaper are the only columns in info_news expected as nullable,
                // matching the two columns without NOT NULL in its CREATE statement.
                _columnsInfoNews.put("lightApp", new TableInfo.Column("lightApp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("wallpaper", new TableInfo.Column("wallpaper", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("audio", new TableInfo.Column("audio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("seconds", new TableInfo.Column("seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("releaseTime", new TableInfo.Column("releaseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfoNews.put("isPlayEnd", new TableInfo.Column("isPlayEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInfoNews = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInfoNews = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInfoNews = new TableInfo("info_news", _columnsInfoNews, _foreignKeysInfoNews, _indicesInfoNews);
                final TableInfo _existingInfoNews = TableInfo.read(_db, "info_news");
                if (!_infoInfoNews.equals(_existingInfoNews)) {
                    return new RoomOpenHelper.ValidationResult(false, "info_news(com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean).\n"
                            + " Expected:\n" + _infoInfoNews + "\n"
                            + " Found:\n" + _existingInfoNews);
                }
                // Reached only when all five tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "aaad4f6d8879c40fb766467c3804b2bb", "0d861d15996f92cf476cf2ec67888d1f");
        // The file name and context come from the builder configuration; the callback is what
        // routes create, upgrade and open events into the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration decides which SQLite implementation backs the helper.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views are tracked; the five names are the tables whose writes notify
        // observers, and they must match the CREATE statements.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "file_cache","app_history","light_app_history","app_custom","info_news");
    }

    @Override
    public void clearAllTables() {
        // Deleting and vacuuming is blocking disk work, so this refuses to run on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The five deletes commit together: if one throws, setTransactionSuccessful is skipped
            // and endTransaction rolls all of them back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `file_cache`");
            _db.execSQL("DELETE FROM `app_history`");
            _db.execSQL("DELETE FROM `light_app_history`");
            _db.execSQL("DELETE FROM `app_custom`");
            _db.execSQL("DELETE FROM `info_news`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The finally block runs even after a failed delete; the checkpoint writes the
            // write-ahead log back into the main file, and the cursor is closed at once because
            // only its side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped when the caller still
            // holds an outer transaction open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // None of the DAOs needs a type converter
        final List<Class<?>> _noConverters = Collections.emptyList();
        // Keys are the DAO interfaces, not their _Impl classes.
        _typeConvertersMap.put(RubbishFileConfigDao.class, _noConverters);
        _typeConvertersMap.put(AppHistoryDao.class, _noConverters);
        _typeConvertersMap.put(LightAppHistoryDao.class, _noConverters);
        _typeConvertersMap.put(AppCustomDao.class, _noConverters);
        _typeConvertersMap.put(InfoNewsDao.class, _noConverters);
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration needs a spec class, so the set is returned empty and the map given to
        // getAutoMigrations has no entries to supply.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The three steps chain versions 1 to 2, 2 to 3 and 3 to 4, ending at the version given to
        // the delegate; a database at version 1 passes through all three in that order.
        return Arrays.asList(new Migration[]{new AppDataBase_AutoMigration_1_2_Impl(1,2),new AppDataBase_AutoMigration_2_3_Impl(),new AppDataBase_AutoMigration_3_4_Impl(3,4)});
    }

    @Override
    public RubbishFileConfigDao rubbishFileConfigDao() {
        // Double-checked locking: the fast path returns a cached DAO without locking, and the
        // second null check inside the lock stops two racing threads from each building one, so
        // every caller shares a single instance.
        if (rubbishFileConfigDao != null) {
            return rubbishFileConfigDao;
        } else {
            synchronized(this) {
                if(rubbishFileConfigDao == null) {
                    rubbishFileConfigDao = new RubbishFileConfigDao_Impl(this);
                }
                return rubbishFileConfigDao;
            }
        }
    }

    @Override
    public AppHistoryDao appHistoryDao() {
        // Same pattern as rubbishFileConfigDao: one AppHistoryDao_Impl per database, built on
        // first use.
        if (appHistoryDao != null) {
            return appHistoryDao;
        } else {
            synchronized(this) {
                if(appHistoryDao == null) {
                    appHistoryDao = new AppHistoryDao_Impl(this);
                }
                return appHistoryDao;
            }
        }
    }

    @Override
    public LightAppHistoryDao lightAppHistoryDao() {
        // Same pattern: one LightAppHistoryDao_Impl per database, created under the lock on first
        // call.
        if (lightAppHistoryDao != null) {
            return lightAppHistoryDao;
        } else {
            synchronized(this) {
                if(lightAppHistoryDao == null) {
                    lightAppHistoryDao = new LightAppHistoryDao_Impl(this);
                }
                return lightAppHistoryDao;
            }
        }
    }

    @Override
    public AppCustomDao appCustomDao() {
        // Same pattern: one AppCustomDao_Impl per database, created under the lock on first call.
        if (appCustomDao != null) {
            return appCustomDao;
        } else {
            synchronized(this) {
                if(appCustomDao == null) {
                    appCustomDao = new AppCustomDao_Impl(this);
                }
                return appCustomDao;
            }
        }
    }

    @Override
    public InfoNewsDao infoNewsDao() {
        // Same pattern: one InfoNewsDao_Impl per database, created under the lock on first call.
        if (infoNewsDao != null) {
            return infoNewsDao;
        } else {
            synchronized(this) {
                if(infoNewsDao == null) {
                    infoNewsDao = new InfoNewsDao_Impl(this);
                }
                return infoNewsDao;
            }
        }
    }
}
