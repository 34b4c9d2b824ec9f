/*
 * Supplies Room with a reusable statement that deletes every row of user_theme_plugin; the DAO
 * acquires it and releases it on each clear.
 */
package com.drarotia.launcher.main.home.plugins1.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ClearAllThemePluginsStatement extends SharedSQLiteStatement {
    public ClearAllThemePluginsStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        final String _query = "delete from user_theme_plugin";
        return _query;
    }
}
