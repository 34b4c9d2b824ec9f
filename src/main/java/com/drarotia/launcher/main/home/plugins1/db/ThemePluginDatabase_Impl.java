package com.drarotia.launcher.main.home.plugins1.db;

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

public final class ThemePluginDatabase_Impl extends ThemePluginDatabase {
    public volatile ThemePluginDao_Impl _themePluginDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The first hash must equal the one written to room_master_table in createAllTables.
        // RoomOpenHelper compares the two when the database is opened.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new ThemePluginDatabase_Impl$1(this),
                "5d0ac82d13fd5082f76a7adfb5747657", "52401f02d00039cda21d6b91d726b996");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only user_theme_plugin is watched. There are no views or shadow tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_theme_plugin");
    }

    @Override
    public void clearAllTables() {
        // Deleting and vacuuming on the main thread is rejected.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user_theme_plugin`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so the checkpoint covers the committed delete. The cursor
            // is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so this is skipped while an outer one is
            // still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ThemePluginDao themePluginDao() {
        // Double-checked locking. The field is volatile, so other threads see a fully built DAO.
        if (_themePluginDao != null) {
            return _themePluginDao;
        } else {
            synchronized(this) {
                if(_themePluginDao == null) {
                    _themePluginDao = new ThemePluginDao_Impl(this);
                }
                return _themePluginDao;
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters.
        _typeConvertersMap.put(ThemePluginDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
