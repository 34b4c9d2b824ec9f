/*
 * A shared, reusable statement that empties the whole info_news table and takes no parameters.
 */
package com.drarotia.launcher.service.plugin.builtin.info.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class InfoNewsDeleteAllStatement extends SharedSQLiteStatement {
    InfoNewsDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM info_news";
    }
}
