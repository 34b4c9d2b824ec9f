/*
 * Implements the theme plugin DAO over Room: batch insert, delete all, and read all rows of
 * user_theme_plugin. Each method opens a Sentry child span when a current span exists, runs its
 * SQL, and finishes the span in a finally block. Writes go through the insertion adapter and
 * delete statement built once in the constructor, and both write methods run inside a database
 * transaction. The read builds entities from a cursor.
 */
package com.drarotia.launcher.main.home.plugins1.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;

public final class ThemePluginDao_Impl implements ThemePluginDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<UserThemePluginEntity> __insertionAdapterOfUserThemePluginEntity;
    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public ThemePluginDao_Impl(ThemePluginDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfUserThemePluginEntity = new UserThemePluginInsertionAdapter(__db);
        __preparedStmtOfClearAll = new ClearAllThemePluginsStatement(__db);
    }

    @Override
    public void insertAll(final ArrayList<UserThemePluginEntity> configList) {
        // iSpan1 stays null when Sentry.getSpan() returns null, so each later span call is guarded.
        final ISpan iSpan = Sentry.getSpan();
        ISpan iSpan1 = null;
        if (iSpan != null) {
            iSpan1 = iSpan.startChild("db.sql.room", "com.drarotia.launcher.main.home.plugins1.db.ThemePluginDao");
        }
        // Throws if called from inside a suspending transaction, because these calls block.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows go in one transaction, so a failing row skips setTransactionSuccessful and
            // endTransaction rolls back the whole batch. Rows use INSERT OR REPLACE, so a repeated
            // position replaces the earlier row, and an empty list commits nothing.
            __insertionAdapterOfUserThemePluginEntity.insert(configList);
            __db.setTransactionSuccessful();
            if (iSpan1 != null) {
                iSpan1.setStatus(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (iSpan1 != null) {
                iSpan1.finish();
            }
        }
    }

    @Override
    public void clearAll() {
        final ISpan iSpan = Sentry.getSpan();
        ISpan iSpan1 = null;
        if (iSpan != null) {
            iSpan1 = iSpan.startChild("db.sql.room", "com.drarotia.launcher.main.home.plugins1.db.ThemePluginDao");
        }
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins and released last in the
        // finally block, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (iSpan1 != null) {
                iSpan1.setStatus(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (iSpan1 != null) {
                iSpan1.finish();
            }
            __preparedStmtOfClearAll.release(_stmt);
        }
    }

    @Override
    public ArrayList<UserThemePluginEntity> getAll() {
        final ISpan iSpan = Sentry.getSpan();
        ISpan iSpan1 = null;
        if (iSpan != null) {
            iSpan1 = iSpan.startChild("db.sql.room", "com.drarotia.launcher.main.home.plugins1.db.ThemePluginDao");
        }
        final String _sql = "select `user_theme_plugin`.`position` AS `position`, `user_theme_plugin`.`dataBytes` AS `dataBytes` from user_theme_plugin";
        // There are no bind arguments, hence size 0; the pooled query is released in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Pre-sized to the row count, so an empty table yields an empty list rather than null.
            final ArrayList<UserThemePluginEntity> _result = new ArrayList<UserThemePluginEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final UserThemePluginEntity _item;
                final int _tmpPosition;
                // Column indexes follow the select order, with 0 as position and 1 as dataBytes; a
                // null blob becomes a null array.
                _tmpPosition = _cursor.getInt(0);
                final byte[] _tmpDataBytes;
                if (_cursor.isNull(1)) {
                    _tmpDataBytes = null;
                } else {
                    _tmpDataBytes = _cursor.getBlob(1);
                }
                _item = new UserThemePluginEntity(_tmpPosition,_tmpDataBytes);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            if (iSpan1 != null) {
                iSpan1.finish();
            }
            _statement.release();
        }
    }
}
