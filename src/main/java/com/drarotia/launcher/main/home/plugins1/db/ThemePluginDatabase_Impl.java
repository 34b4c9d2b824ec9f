/*
 * Backs the theme plugin Room database, which holds the single user_theme_plugin table at schema
 * version 1. createOpenHelper wires a RoomOpenHelper to the nested delegate, which creates, drops,
 * opens and validates the schema and forwards lifecycle events to the registered callbacks. The
 * DAO is created lazily and shared. The invalidation tracker watches only user_theme_plugin, and
 * no auto-migrations or type converters are declared.
 */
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
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

public final class ThemePluginDatabase_Impl extends ThemePluginDatabase {
    /**
     * Volatile so that the unsynchronized first read in themePluginDao sees a fully built
     * instance.
     */
    public volatile ThemePluginDao_Impl _themePluginDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // RoomOpenHelper receives the delegate, the identity hash that createAllTables also writes
        // into room_master_table, and a second hash.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new ThemePluginDatabase_Impl$1(this),
                "5d0ac82d13fd5082f76a7adfb5747657", "52401f02d00039cda21d6b91d726b996");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The factory supplied in the configuration builds the actual helper around this callback
        // and name.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the table has no FTS shadow tables and no views depend on
        // it.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_theme_plugin");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user_theme_plugin`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run only after endTransaction. VACUUM is skipped while a
            // transaction is still open, for example when this call is nested in an outer one,
            // because SQLite rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ThemePluginDao themePluginDao() {
        // Double-checked locking: once the DAO exists, the fast path skips the lock. The second
        // check inside the lock stops two threads from each creating a DAO.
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
        // The DAO is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(ThemePluginDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    static final class ThemePluginDatabase_Impl$1 extends RoomOpenHelper.Delegate {
        public final ThemePluginDatabase_Impl database;

        public ThemePluginDatabase_Impl$1(ThemePluginDatabase_Impl database) {
            // 1 is the schema version that this delegate creates and validates.
            super(1);
            this.database = database;
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase _db) {
            // position is the integer primary key, so each position holds at most one row;
            // dataBytes must be non-null.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `user_theme_plugin` (`position` INTEGER NOT NULL, `dataBytes` BLOB NOT NULL, PRIMARY KEY(`position`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the same identity hash that is passed to RoomOpenHelper, so later opens can
            // check that the schema matches.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d0ac82d13fd5082f76a7adfb5747657')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `user_theme_plugin`");
            // After the table is dropped, each registered callback is told of the destructive
            // migration; a null callback list is skipped.
            if (this.database.mCallbacks != null) {
                int _size = this.database.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.Callback) this.database.mCallbacks.get(_i)).onDestructiveMigration(_db);
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase _db) {
            if (this.database.mCallbacks != null) {
                int _size = this.database.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.Callback) this.database.mCallbacks.get(_i)).onCreate(_db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase _db) {
            // mDatabase is set before the invalidation tracker is initialized and the callbacks
            // run, so both see the open database.
            this.database.mDatabase = _db;
            this.database.internalInitInvalidationTracker(_db);
            if (this.database.mCallbacks != null) {
                int _size = this.database.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.Callback) this.database.mCallbacks.get(_i)).onOpen(_db);
                }
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Removes FTS sync triggers before a migration; this schema declares no FTS tables.
            DBUtil.dropFtsSyncTriggers(_db);
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase _db) {
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            HashMap<String, TableInfo.Column> _columnsUserThemePlugin = new HashMap<String, TableInfo.Column>(2);
            // The fourth argument is the primary-key position: position is key column 1, and 0
            // keeps dataBytes out of the key. Both columns are not-null with no default.
            _columnsUserThemePlugin.put("position", new TableInfo.Column("position", "INTEGER", true, 1, null, 1));
            _columnsUserThemePlugin.put("dataBytes", new TableInfo.Column("dataBytes", "BLOB", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysUserThemePlugin = new HashSet<TableInfo.ForeignKey>(0);
            HashSet<TableInfo.Index> _indicesUserThemePlugin = new HashSet<TableInfo.Index>(0);
            TableInfo _infoUserThemePlugin = new TableInfo("user_theme_plugin", _columnsUserThemePlugin, _foreignKeysUserThemePlugin, _indicesUserThemePlugin);
            TableInfo _existingUserThemePlugin = TableInfo.read(_db, "user_theme_plugin");
            // Validation passes only if the columns, foreign keys and indices read from the file
            // all equal the expected table. Otherwise the message lists both tables for the failed
            // open.
            if (_infoUserThemePlugin.equals(_existingUserThemePlugin)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            StringBuilder sb = new StringBuilder();
            sb.append("user_theme_plugin(com.drarotia.launcher.main.home.plugins1.db.UserThemePluginEntity).\n Expected:\n");
            sb.append(_infoUserThemePlugin);
            sb.append("\n Found:\n");
            sb.append(_existingUserThemePlugin);
            return new RoomOpenHelper.ValidationResult(false, sb.toString());
        }
    }
}
