/*
 * Backs a Room database of three tables, downloadFile, downloadTask and downloadBlock, with the
 * wiring Room needs at runtime. createOpenHelper hands the nested delegate to a RoomOpenHelper,
 * which on open creates the tables, checks the stored identity hash and validates each table's
 * layout before onOpen gives the connection back to this class. The invalidation tracker watches
 * the same three tables. clearAllTables empties them, and getDownloadDao lazily builds one shared
 * DAO bound to this database.
 */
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
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

public final class DownloadDatabase_Impl extends DownloadDatabase {
    /**
     * Created at most once by getDownloadDao; volatile so the unlocked first check sees a fully
     * built DAO published by another thread.
     */
    public volatile DownloadDao_Impl daoImpl;

    @Override
    public final void clearAllTables() {
        // Refuses to run on the main thread, since the deletes, checkpoint and vacuum run
        // synchronously on the writable connection.
        super.assertNotMainThread();
        final SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes commit or roll back together; their order carries no constraint
            // because the tables declare no foreign keys.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `downloadFile`");
            writableDatabase.execSQL("DELETE FROM `downloadTask`");
            writableDatabase.execSQL("DELETE FROM `downloadBlock`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes pending pages back into the
            // main file; the cursor is closed at once because only the side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so when this call is nested in an outer
            // transaction the connection is still in one here and the file is not compacted.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The empty maps mean no FTS shadow tables and no views; changes to the listed tables are
        // what notify observers.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "downloadFile", "downloadTask", "downloadBlock");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration databaseConfiguration) {
        // The first string is the schema identity hash, the same value createAllTables stores in
        // room_master_table; RoomOpenHelper compares the stored value with it on open to detect a
        // schema that no longer matches.
        final RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new DownloadDatabase_Impl$1(this),
                "c4f12d3df6b3ed7b108d24f4b21c1966", "8f0d04770e38f9eae261090411ec30fa");
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        // The name comes from the database builder's configuration, and the RoomOpenHelper becomes
        // the SQLite callback that drives create, upgrade and open.
        builder.name(databaseConfiguration.name).callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // The DAO needs no type converters; every column is plain TEXT or INTEGER.
        map.put(DownloadDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final DownloadDao getDownloadDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each building one.
        if (this.daoImpl != null) {
            return this.daoImpl;
        }
        synchronized (this) {
            if (this.daoImpl == null) {
                this.daoImpl = new DownloadDao_Impl(this);
            }
            return this.daoImpl;
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations, so the specs map is ignored.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet<Class<? extends AutoMigrationSpec>> set = new HashSet<>();
        return set;
    }

    static final class DownloadDatabase_Impl$1 extends RoomOpenHelper.Delegate {
        public final DownloadDatabase_Impl database;
        
        public DownloadDatabase_Impl$1(DownloadDatabase_Impl database) {
            // Schema version 1, which RoomOpenHelper compares with the version stored in the file
            // to choose between create, migrate and open.
            super(1);
            this.database = database;
        }

        @Override
        public final void createAllTables(final SupportSQLiteDatabase supportSQLiteDatabase) {
            // The primary key is the pair (taskName, fileName), so one file name may appear under
            // several tasks but only once per task.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `downloadFile` (`fileName` TEXT NOT NULL, `taskName` TEXT NOT NULL, `url` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `currentProgress` INTEGER NOT NULL, `md5` TEXT NOT NULL, `extra` TEXT NOT NULL, PRIMARY KEY(`taskName`, `fileName`))");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `downloadTask` (`name` TEXT NOT NULL, `state` TEXT NOT NULL, `extra` TEXT NOT NULL, PRIMARY KEY(`name`))");
            // Each row is one numbered block of a file, keyed by (filePath, blockIndex); nothing
            // here checks that rangeFrom, rangeTo and currentOffset are ordered.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `downloadBlock` (`filePath` TEXT NOT NULL, `blockIndex` INTEGER NOT NULL, `rangeFrom` INTEGER NOT NULL, `rangeTo` INTEGER NOT NULL, `currentOffset` INTEGER NOT NULL, PRIMARY KEY(`filePath`, `blockIndex`))");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps a single row under key 42, so running creation again
            // overwrites the stored hash instead of adding a second row.
            supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4f12d3df6b3ed7b108d24f4b21c1966')");
        }

        @Override
        public final void dropAllTables(final SupportSQLiteDatabase supportSQLiteDatabase) {
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `downloadFile`");
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `downloadTask`");
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `downloadBlock`");
            // Callbacks hear of the destructive migration only after all three drops have run on
            // the same connection.
            if (database.mCallbacks != null) {
                for (int i = 0; i < database.mCallbacks.size(); ++i) {
                    database.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                }
            }
        }

        @Override
        public final void onCreate(final SupportSQLiteDatabase supportSQLiteDatabase) {
            if (database.mCallbacks != null) {
                for (int i = 0; i < database.mCallbacks.size(); ++i) {
                    database.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                }
            }
        }

        @Override
        public final void onOpen(final SupportSQLiteDatabase supportSQLiteDatabase) {
            // The connection is stored before the tracker is initialised and before user callbacks
            // run, so those callbacks can already reach the database through this class.
            database.mDatabase = supportSQLiteDatabase;
            database.internalInitInvalidationTracker(supportSQLiteDatabase);
            if (database.mCallbacks != null) {
                for (int i = 0; i < database.mCallbacks.size(); ++i) {
                    database.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                }
            }
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            // Removes Room's FTS sync triggers before a migration runs.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
        }

        /**
         * Compares each table's expected layout with what TableInfo.read finds in the file,
         * stopping at the first mismatch in the order downloadFile, downloadTask, downloadBlock;
         * the failure message shows both layouts.
         */
        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase supportSQLiteDatabase) {
            final HashMap<String, TableInfo.Column> obj = new HashMap<String, TableInfo.Column>(7);
            // Arguments are name, SQL type, not-null flag and primary-key position: fileName at 2
            // and taskName at 1 match PRIMARY KEY(taskName, fileName), and 0 means the column is
            // not in the key.
            obj.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, 1));
            obj.put("taskName", new TableInfo.Column("taskName", "TEXT", true, 1, null, 1));
            obj.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            obj.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
            obj.put("currentProgress", new TableInfo.Column("currentProgress", "INTEGER", true, 0, null, 1));
            obj.put("md5", new TableInfo.Column("md5", "TEXT", true, 0, null, 1));
            obj.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> indices = new HashSet<TableInfo.Index>(0);
            final TableInfo tableInfo = new TableInfo("downloadFile", obj, foreignKeys, indices);
            final TableInfo read = TableInfo.read(supportSQLiteDatabase, "downloadFile");
            // A changed column type, nullability or key position in the file makes these unequal
            // and fails the open.
            if (!tableInfo.equals(read)) {
                return new RoomOpenHelper.ValidationResult(false, "downloadFile(com.calvatix.launcher.downloader.db.entity.DownloadFileEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
            final HashMap<String, TableInfo.Column> obj2 = new HashMap<String, TableInfo.Column>(3);
            obj2.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
            obj2.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
            obj2.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> foreignKeys2 = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> indices2 = new HashSet<TableInfo.Index>(0);
            final TableInfo tableInfo2 = new TableInfo("downloadTask", obj2, foreignKeys2, indices2);
            final TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "downloadTask");
            if (!tableInfo2.equals(read2)) {
                return new RoomOpenHelper.ValidationResult(false, "downloadTask(com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            }
            final HashMap<String, TableInfo.Column> obj3 = new HashMap<String, TableInfo.Column>(5);
            obj3.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 1, null, 1));
            // blockIndex is second in the key, matching PRIMARY KEY(filePath, blockIndex).
            obj3.put("blockIndex", new TableInfo.Column("blockIndex", "INTEGER", true, 2, null, 1));
            obj3.put("rangeFrom", new TableInfo.Column("rangeFrom", "INTEGER", true, 0, null, 1));
            obj3.put("rangeTo", new TableInfo.Column("rangeTo", "INTEGER", true, 0, null, 1));
            obj3.put("currentOffset", new TableInfo.Column("currentOffset", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> foreignKeys3 = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> indices3 = new HashSet<TableInfo.Index>(0);
            final TableInfo tableInfo3 = new TableInfo("downloadBlock", obj3, foreignKeys3, indices3);
            final TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "downloadBlock");
            if (!tableInfo3.equals(read3)) {
                return new RoomOpenHelper.ValidationResult(false, "downloadBlock(com.calvatix.launcher.downloader.db.entity.DownloadBlockEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
            }
            // All three tables matched, so the open goes on with no error message.
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
