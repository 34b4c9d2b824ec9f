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

public final class PluginDatabase_Impl extends PluginDatabase {
    public volatile PluginDao_Impl pluginDao;

    public volatile PluginWallpaperDao_Impl pluginWallpaperDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash must equal the one createAllTables writes into room_master_table;
        // RoomOpenHelper compares them on open, so a schema change must update both.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new PluginDatabase_Impl$1(this), "ebe02804cfa2bc0d232eb413cfd1303c", "5051e229030fda8477b88dd2fe7aceee");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only the tables named here can be observed; a table missing from this list never
        // notifies observers when its rows change.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PluginBean","PluginWallpaper");
    }

    @Override
    public final void clearAllTables() {
        // This throws on the main thread, because deleting and vacuuming block until done.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PluginBean`");
            _db.execSQL("DELETE FROM `PluginWallpaper`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These run after endTransaction because VACUUM fails inside a transaction. The
            // inTransaction check skips it while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The list is empty, so no automatic migrations are ever applied.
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
        final List<Class<?>> _noConverters = Collections.emptyList();
        _typeConvertersMap.put(PluginDao.class, _noConverters);
        _typeConvertersMap.put(PluginWallpaperDao.class, _noConverters);
        return _typeConvertersMap;
    }

    @Override
    public final PluginDao pluginDao() {
        // This is double-checked locking. The volatile field lets the unlocked read see a fully
        // built DAO, and the lock ensures only one instance is created.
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
}
