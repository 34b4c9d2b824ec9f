/*
 * Room database implementation that stores two tables, theme_resource and Live2dWidget, at schema
 * version 4. createOpenHelper wraps a delegate in a RoomOpenHelper. The delegate creates the
 * tables, drops them for destructive migration, forwards lifecycle events to registered callbacks,
 * and checks that the on-disk schema matches what this code expects. The InvalidationTracker
 * watches both tables so that observers of DAO queries learn about writes. Each DAO is built
 * lazily and only once per database instance, using double-checked locking on a volatile field.
 * clearAllTables empties both tables in one transaction, then checkpoints and vacuums the file.
 */
package com.drarotia.launcher.oneplusx.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.drarotia.launcher.oneplusx.live2d.db.Live2dWidgetDao;
import com.drarotia.launcher.oneplusx.live2d.db.Live2dWidgetDao_Impl;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlusOneXThemeResourceDatabase_Impl extends PlusOneXThemeResourceDatabase {
    /**
     * Filled lazily by themeResourceDao(). It is volatile so that the unlocked first read in the
     * double-checked lock sees a fully constructed instance.
     */
    public volatile PlusOneXThemeResourceDao_Impl themeResourceDao;

    /**
     * Filled lazily by live2dWidgetDao() in the same way as themeResourceDao.
     */
    public volatile Live2dWidgetDao_Impl live2dWidgetDao;

    @NotNull
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(@NotNull DatabaseConfiguration config) {
        // RoomOpenHelper compares the version 4 given here with the version stored in the file to
        // choose between creating, migrating or rebuilding. It also uses the two hash strings
        // passed after the delegate to check the identity recorded by createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(@NotNull SupportSQLiteDatabase db) {
                // The composite key lets one themeName appear once per (landscape_id, portrait_id)
                // pair. Every column is NOT NULL with a default, so an insert that leaves a column
                // out still succeeds.
                db.execSQL("CREATE TABLE IF NOT EXISTS `theme_resource` (`themeName` TEXT NOT NULL DEFAULT '', `screen_type` INTEGER NOT NULL DEFAULT 0, `landscape_wallpaper_url` TEXT NOT NULL DEFAULT '', `landscape_wallpaper_url_hash` TEXT NOT NULL DEFAULT '', `portrait_wallpaper_url` TEXT NOT NULL DEFAULT '', `portrait_wallpaper_url_hash` TEXT NOT NULL DEFAULT '', `skin_json` TEXT NOT NULL DEFAULT '', `is_using` INTEGER NOT NULL DEFAULT 0, `landscape_id` INTEGER NOT NULL DEFAULT 0, `portrait_id` INTEGER NOT NULL DEFAULT 0, `enable_audio` INTEGER NOT NULL DEFAULT 0, `previous_live2d_id` TEXT NOT NULL DEFAULT '', `live2d_id` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`themeName`, `landscape_id`, `portrait_id`))");
                // None of these columns has a default, so every insert must supply all nine
                // values; rows are keyed by live2dId alone.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Live2dWidget` (`live2dId` TEXT NOT NULL, `landscape_wallpaper_url` TEXT NOT NULL, `portrait_wallpaper_url` TEXT NOT NULL, `config_json` TEXT NOT NULL, `total_time` INTEGER NOT NULL, `remain_time` INTEGER NOT NULL, `card_background_url` TEXT NOT NULL, `arc_background_url` TEXT NOT NULL, `voice_icon_url` TEXT NOT NULL, PRIMARY KEY(`live2dId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with id 42, even if this runs again,
                // holding the identity hash that later opens compare with this code's schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '42b96caddd13c58a8fcfb87c0ab403d1')");
            }

            @Override
            public void dropAllTables(@NotNull SupportSQLiteDatabase db) {
                // Used when no migration path exists; createAllTables then rebuilds both tables
                // empty.
                db.execSQL("DROP TABLE IF EXISTS `theme_resource`");
                db.execSQL("DROP TABLE IF EXISTS `Live2dWidget`");
                // Callbacks are told only after both drops, so they see the emptied database.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NotNull SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NotNull SupportSQLiteDatabase db) {
                // The handle is stored before the invalidation tracker is initialised on it, and
                // callbacks run last so they get a database that is already tracked.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NotNull SupportSQLiteDatabase db) {
                // Removes any full-text-search sync triggers before migration steps run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing to restore here, since no table in this schema is a full-text or view table.
            @Override
            public void onPostMigrate(@NotNull SupportSQLiteDatabase db) {
            }

            @NotNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NotNull SupportSQLiteDatabase db) {
                // The integer argument is the column's 1-based position in the primary key, with 0
                // meaning not part of it. For example, themeName is 1, landscape_id is 2 and
                // portrait_id is 3, matching the PRIMARY KEY order in createAllTables. The default
                // strings ('' and 0) must match the SQL literals in the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsThemeResource = new HashMap<String, TableInfo.Column>(13);
                _columnsThemeResource.put("themeName", new TableInfo.Column("themeName", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeResource.put("screen_type", new TableInfo.Column("screen_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeResource.put("landscape_wallpaper_url", new TableInfo.Column("landscape_wallpaper_url", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeResource.put("landscape_wallpaper_url_hash", new TableInfo.Column("landscape_wallpaper_url_hash", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeResource.put("portrait_wallpaper_url", new TableInfo.Column("portrait_wallpaper_url", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeResource.put("portrait_wallpaper_url_hash", new TableInfo.Column("portrait_wallpaper_url_hash", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeResource.put("skin_json", new TableInfo.Column("skin_json", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeResource.put("is_using", new TableInfo.Column("is_using", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeResource.put("landscape_id", new TableInfo.Column("landscape_id", "INTEGER", true, 2, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeResource.put("portrait_id", new TableInfo.Column("portrait_id", "INTEGER", true, 3, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeResource.put("enable_audio", new TableInfo.Column("enable_audio", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeResource.put("previous_live2d_id", new TableInfo.Column("previous_live2d_id", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeResource.put("live2d_id", new TableInfo.Column("live2d_id", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysThemeResource = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesThemeResource = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoThemeResource = new TableInfo("theme_resource", _columnsThemeResource, _foreignKeysThemeResource, _indicesThemeResource);
                // TableInfo.read reads the live table's columns, keys and indices. A mismatch
                // returns failure at once, with the expected and found descriptions, so the second
                // table is not checked.
                final TableInfo _existingThemeResource = TableInfo.read(db, "theme_resource");
                if (!_infoThemeResource.equals(_existingThemeResource)) {
                    return new RoomOpenHelper.ValidationResult(false, "theme_resource(com.drarotia.launcher.oneplusx.PlusOneXThemeResource).\n"
                            + " Expected:\n" + _infoThemeResource + "\n"
                            + " Found:\n" + _existingThemeResource);
                }
                // Defaults are null here because the Live2dWidget CREATE statement declares none;
                // any default added there must also be added here, or validation fails.
                final HashMap<String, TableInfo.Column> _columnsLive2dWidget = new HashMap<String, TableInfo.Column>(9);
                _columnsLive2dWidget.put("live2dId", new TableInfo.Column("live2dId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive2dWidget.put("landscape_wallpaper_url", new TableInfo.Column("landscape_wallpaper_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive2dWidget.put("portrait_wallpaper_url", new TableInfo.Column("portrait_wallpaper_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive2dWidget.put("config_json", new TableInfo.Column("config_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive2dWidget.put("total_time", new TableInfo.Column("total_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive2dWidget.put("remain_time", new TableInfo.Column("remain_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive2dWidget.put("card_background_url", new TableInfo.Column("card_background_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive2dWidget.put("arc_background_url", new TableInfo.Column("arc_background_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive2dWidget.put("voice_icon_url", new TableInfo.Column("voice_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLive2dWidget = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLive2dWidget = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLive2dWidget = new TableInfo("Live2dWidget", _columnsLive2dWidget, _foreignKeysLive2dWidget, _indicesLive2dWidget);
                final TableInfo _existingLive2dWidget = TableInfo.read(db, "Live2dWidget");
                if (!_infoLive2dWidget.equals(_existingLive2dWidget)) {
                    return new RoomOpenHelper.ValidationResult(false, "Live2dWidget(com.drarotia.launcher.oneplusx.live2d.Live2dWidget).\n"
                            + " Expected:\n" + _infoLive2dWidget + "\n"
                            + " Found:\n" + _existingLive2dWidget);
                }
                // Reached only when both tables matched their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "42b96caddd13c58a8fcfb87c0ab403d1", "2fc32bed9665fbe92b20c3abaebd0f11");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory carried in the configuration decides which SQLite implementation backs the
        // helper; the callback makes it call the delegate above on create, upgrade and open.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @NotNull
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no full-text shadow tables and no views. Only
        // the two named tables are tracked, so a new table goes unobserved unless it is listed
        // here too.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "theme_resource","Live2dWidget");
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, because the deletes, the checkpoint and VACUUM are
        // blocking disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so the tables are emptied together or not at
            // all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `theme_resource`");
            _db.execSQL("DELETE FROM `Live2dWidget`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @NotNull
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Room uses this map to check that an instance is supplied for each listed converter
        // class; empty lists mean none is required.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Neither DAO needs type converters
        final List<Class<?>> _noConverters = Collections.emptyList();
        _typeConvertersMap.put(PlusOneXThemeResourceDao.class, _noConverters);
        _typeConvertersMap.put(Live2dWidgetDao.class, _noConverters);
        return _typeConvertersMap;
    }

    @NotNull
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty set: the schema declares no auto-migrations, so no spec instances are required.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @NotNull
    @Override
    public final List<Migration> getAutoMigrations(
            @NotNull
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Zero auto-migrations are produced, whatever specs are passed in.
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public final PlusOneXThemeResourceDao themeResourceDao() {
        // Fast path: once the DAO exists, it is returned without taking the lock.
        if (themeResourceDao != null) {
            return themeResourceDao;
        } else {
            synchronized(this) {
                // The second check inside the lock means threads that both passed the first check
                // still create only one DAO.
                if(themeResourceDao == null) {
                    // The DAO receives this database, so its queries share this open helper and
                    // invalidation tracker.
                    themeResourceDao = new PlusOneXThemeResourceDao_Impl(this);
                }
                return themeResourceDao;
            }
        }
    }

    @Override
    public final Live2dWidgetDao live2dWidgetDao() {
        // Same double-checked locking as themeResourceDao. Both methods lock on this instance, so
        // creating one DAO briefly blocks the other.
        if (live2dWidgetDao != null) {
            return live2dWidgetDao;
        } else {
            synchronized(this) {
                if(live2dWidgetDao == null) {
                    // Created at most once; later calls return this same instance.
                    live2dWidgetDao = new Live2dWidgetDao_Impl(this);
                }
                return live2dWidgetDao;
            }
        }
    }
}
