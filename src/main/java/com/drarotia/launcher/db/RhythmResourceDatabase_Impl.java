/*
 * Implements the Room database that holds one table, rhythm_resource, at schema version 2.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates that table
 * and forwards each lifecycle event to the registered callbacks. onOpen stores the connection and
 * starts the invalidation tracker, which watches rhythm_resource by name. clearAllTables deletes
 * every row inside a transaction, then checkpoints and vacuums the file. dao() lazily builds one
 * shared VisualizeRhythmResourceDao_Impl using double-checked locking on a volatile field. The
 * database declares no type converters, auto-migration specs or auto migrations.
 */
package com.drarotia.launcher.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

public final class RhythmResourceDatabase_Impl extends RhythmResourceDatabase {
  /**
   * Volatile so the unlocked read in dao() sees an instance fully built by another thread inside
   * the synchronized block.
   */
  public volatile VisualizeRhythmResourceDao_Impl _visualizeRhythmResourceDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version; RoomOpenHelper checks the two hash strings after the delegate
    // against the value stored in room_master_table when the file opens.
    SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column is NOT NULL with a DEFAULT, and rhythmId alone is the primary key; any
        // change here must match the column list in onValidateSchema or validation fails on the
        // next open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rhythm_resource` (`rhythmId` INTEGER NOT NULL DEFAULT 0, `rhythm_name` TEXT NOT NULL DEFAULT '', `rhythm_preview_url` TEXT NOT NULL DEFAULT '', `rhythm_compressed_package_url` TEXT NOT NULL DEFAULT '', `rhythm_url_hash` TEXT NOT NULL DEFAULT '', `rhythm_html_local_path` TEXT NOT NULL DEFAULT '', `rhythm_glsl_content_base64` TEXT NOT NULL DEFAULT '', `rhythm_color_id` INTEGER NOT NULL DEFAULT 0, `rhythm_color` TEXT NOT NULL DEFAULT '', `is_using` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`rhythmId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one hash row however many times tables are created; the hash
        // must equal the first string passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '75f5ea090530247443d6c3a05e24b6e1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the entity table is dropped; callbacks hear about the destructive migration after
        // the drop.
        db.execSQL("DROP TABLE IF EXISTS `rhythm_resource`");
        // mCallbacks is null when no callbacks were registered, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored and tracking set up before user callbacks run, so their onOpen
        // sees a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before a migration runs; this schema declares
        // no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsRhythmResource = new HashMap<String, TableInfo.Column>(10);
        // The fourth argument is the primary-key position: 1 for rhythmId, 0 for every other
        // column. Defaults are SQL literals, so text defaults are the quoted '' used in the CREATE
        // statement.
        _columnsRhythmResource.put("rhythmId", new TableInfo.Column("rhythmId", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRhythmResource.put("rhythm_name", new TableInfo.Column("rhythm_name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRhythmResource.put("rhythm_preview_url", new TableInfo.Column("rhythm_preview_url", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRhythmResource.put("rhythm_compressed_package_url", new TableInfo.Column("rhythm_compressed_package_url", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRhythmResource.put("rhythm_url_hash", new TableInfo.Column("rhythm_url_hash", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRhythmResource.put("rhythm_html_local_path", new TableInfo.Column("rhythm_html_local_path", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRhythmResource.put("rhythm_glsl_content_base64", new TableInfo.Column("rhythm_glsl_content_base64", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRhythmResource.put("rhythm_color_id", new TableInfo.Column("rhythm_color_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRhythmResource.put("rhythm_color", new TableInfo.Column("rhythm_color", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRhythmResource.put("is_using", new TableInfo.Column("is_using", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean an index or foreign key added to the live table makes the comparison
        // below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRhythmResource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRhythmResource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRhythmResource = new TableInfo("rhythm_resource", _columnsRhythmResource, _foreignKeysRhythmResource, _indicesRhythmResource);
        // Reads the table as it exists on disk; equals compares name, columns, foreign keys and
        // indices.
        final TableInfo _existingRhythmResource = TableInfo.read(db, "rhythm_resource");
        if (! _infoRhythmResource.equals(_existingRhythmResource)) {
          // RoomOpenHelper reports this text, naming the entity class with expected and found
          // schemas, when validation fails.
          return new RoomOpenHelper.ValidationResult(false, "rhythm_resource(com.drarotia.launcher.shadow.visualize.RhythmResource).\n"
                  + " Expected:\n" + _infoRhythmResource + "\n"
                  + " Found:\n" + _existingRhythmResource);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "75f5ea090530247443d6c3a05e24b6e1", "ef20fc3535bc5cba7257c6edd21531d1");
    // A null configuration name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so the tracker observes rhythm_resource alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rhythm_resource");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries are allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in a transaction so rows are removed all together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `rhythm_resource`");
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always ends; if setTransactionSuccessful was not reached it
      // rolls back.
      super.endTransaction();
      // A FULL checkpoint moves write-ahead log pages into the main file; the cursor is closed at
      // once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VisualizeRhythmResourceDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public VisualizeRhythmResourceDao dao() {
    // Fast path: once built, the DAO is returned without taking the lock.
    if (_visualizeRhythmResourceDao != null) {
      return _visualizeRhythmResourceDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so two threads that both saw null do not each build a DAO.
        if(_visualizeRhythmResourceDao == null) {
          _visualizeRhythmResourceDao = new VisualizeRhythmResourceDao_Impl(this);
        }
        return _visualizeRhythmResourceDao;
      }
    }
  }
}
