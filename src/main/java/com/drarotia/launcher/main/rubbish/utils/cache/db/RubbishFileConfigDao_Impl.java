/*
 * Room DAO for the file_cache table, running deleteAll, insertAll and getAll against the
 * AppDataBase passed in. The constructor builds the SQL once: an insertion adapter for INSERT OR
 * REPLACE, and a shared DELETE statement reused across calls. Each method opens a child Sentry
 * span when a span is active, calls assertNotSuspendingTransaction, runs its SQL, and in finally
 * finishes the span and releases pooled statements or queries. The two writes run inside a
 * transaction, so a failure rolls them back.
 */
package com.drarotia.launcher.main.rubbish.utils.cache.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache;
import com.drarotia.launcher.service.db.AppDataBase;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;

public final class RubbishFileConfigDao_Impl implements RubbishFileConfigDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfRubbishFileConfigCache;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RubbishFileConfigDao_Impl(AppDataBase appDataBase) {
        this.__db = appDataBase;
        // Placeholders 1 to 8 follow the column list. nullif(?, 0) stores an id of 0 as NULL, and
        // OR REPLACE makes a row that conflicts on a unique constraint replace the old row instead
        // of failing.
        this.__insertionAdapterOfRubbishFileConfigCache = new EntityInsertionAdapter(appDataBase) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `file_cache` (`_id`,`file_package`,`file_name`,`file_type`,`file_parent_path`,`file_delete_path`,`file_keep_path`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                // An item that is not a RubbishFileConfigCache throws ClassCastException here.
                RubbishFileConfigCache rubbishFileConfigCache = (RubbishFileConfigCache) obj;
                supportSQLiteStatement.bindLong(1, rubbishFileConfigCache.getId());
                // Each nullable string column gets SQL NULL when its getter returns null, and the
                // string otherwise; update_time is stored as text the same way.
                if (rubbishFileConfigCache.getPkg() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, rubbishFileConfigCache.getPkg());
                }
                if (rubbishFileConfigCache.getFileName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, rubbishFileConfigCache.getFileName());
                }
                if (rubbishFileConfigCache.getFileType() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, rubbishFileConfigCache.getFileType());
                }
                if (rubbishFileConfigCache.getFileParentPath() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, rubbishFileConfigCache.getFileParentPath());
                }
                if (rubbishFileConfigCache.getFileDeletePath() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, rubbishFileConfigCache.getFileDeletePath());
                }
                if (rubbishFileConfigCache.getFileKeepPath() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, rubbishFileConfigCache.getFileKeepPath());
                }
                if (rubbishFileConfigCache.getUpdateTime() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, rubbishFileConfigCache.getUpdateTime());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter(appDataBase) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `file_cache` WHERE `_id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                supportSQLiteStatement.bindLong(1, ((RubbishFileConfigCache) obj).getId());
            }
        };
        // Compiled once and handed out by acquire and release in deleteAll.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(appDataBase) {
            @Override
            public final String createQuery() {
                return "DELETE FROM file_cache";
            }
        };
    }

    @Override // com.drarotia.launcher.main.rubbish.utils.cache.db.RubbishFileConfigDao
    public final void deleteAll() {
        // When Sentry.getSpan() is non-null, the result of w(...) times this call and is finished in
        // finally. When it is null, every span step is skipped.
        ISpan sentrySpan = Sentry.getSpan();
        ISpan iSpanM = sentrySpan != null ? sentrySpan.startChild("db.sql.room", "com.drarotia.launcher.main.rubbish.utils.cache.db.RubbishFileConfigDao") : null;
        this.__db.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.__preparedStmtOfDeleteAll;
        // The finally block releases the statement, so the next deleteAll can reuse it even if
        // this call throws.
        SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSQLiteStatement.acquire();
        this.__db.beginTransaction();
        try {
            // Removes every row; the count of deleted rows is not used.
            supportSQLiteStatementAcquire.executeUpdateDelete();
            // Reached only without an exception, so endTransaction commits. Otherwise
            // endTransaction rolls back and the span is never marked OK.
            this.__db.setTransactionSuccessful();
            if (iSpanM != null) {
                iSpanM.setStatus(SpanStatus.OK);
            }
        } finally {
            this.__db.endTransaction();
            if (iSpanM != null) {
                iSpanM.finish();
            }
            sharedSQLiteStatement.release(supportSQLiteStatementAcquire);
        }
    }

    @Override // com.drarotia.launcher.main.rubbish.utils.cache.db.RubbishFileConfigDao
    public final void insertAll(ArrayList arrayList) {
        ISpan sentrySpan = Sentry.getSpan();
        ISpan iSpanM = sentrySpan != null ? sentrySpan.startChild("db.sql.room", "com.drarotia.launcher.main.rubbish.utils.cache.db.RubbishFileConfigDao") : null;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter binds and executes each list item in turn inside this one transaction,
            // so a failure partway undoes the rows already inserted. An empty list commits with no
            // change.
            this.__insertionAdapterOfRubbishFileConfigCache.insert(arrayList);
            this.__db.setTransactionSuccessful();
            if (iSpanM != null) {
                iSpanM.setStatus(SpanStatus.OK);
            }
        } finally {
            this.__db.endTransaction();
            if (iSpanM != null) {
                iSpanM.finish();
            }
        }
    }

    @Override // com.drarotia.launcher.main.rubbish.utils.cache.db.RubbishFileConfigDao
    public final ArrayList getAll() {
        ISpan iSpanM;
        ArrayList arrayList;
        ISpan sentrySpan = Sentry.getSpan();
        if (sentrySpan != null) {
            iSpanM = sentrySpan.startChild("db.sql.room", "com.drarotia.launcher.main.rubbish.utils.cache.db.RubbishFileConfigDao");
        } else {
            iSpanM = null;
        }
        // The query has no bound arguments, hence 0. Its column order fixes the cursor indexes 0
        // to 7 read below.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT `file_cache`.`_id` AS `_id`, `file_cache`.`file_package` AS `file_package`, `file_cache`.`file_name` AS `file_name`, `file_cache`.`file_type` AS `file_type`, `file_cache`.`file_parent_path` AS `file_parent_path`, `file_cache`.`file_delete_path` AS `file_delete_path`, `file_cache`.`file_keep_path` AS `file_keep_path`, `file_cache`.`update_time` AS `update_time` FROM file_cache", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.__db, roomSQLiteQueryAcquire, false, null);
        try {
            // Sized to the row count. An empty table gives an empty list, not null.
            arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // Column 0 is read as the long id, and columns 1 to 7 become null where the value
                // is SQL NULL. The argument order must match the RubbishFileConfigCache
                // constructor.
                arrayList.add(new RubbishFileConfigCache(cursorQuery.getLong(0), cursorQuery.isNull(1) ? null : cursorQuery.getString(1), cursorQuery.isNull(2) ? null : cursorQuery.getString(2), cursorQuery.isNull(3) ? null : cursorQuery.getString(3), cursorQuery.isNull(4) ? null : cursorQuery.getString(4), cursorQuery.isNull(5) ? null : cursorQuery.getString(5), cursorQuery.isNull(6) ? null : cursorQuery.getString(6), cursorQuery.isNull(7) ? null : cursorQuery.getString(7)));
            }
        } finally {
            // The cursor is closed and the query released back to Room even when reading a row
            // throws.
            cursorQuery.close();
            if (iSpanM != null) {
                iSpanM.finish();
            }
            roomSQLiteQueryAcquire.release();
        }
        return arrayList;
    }
}
