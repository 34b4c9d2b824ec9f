/*
 * Binds a UserThemePluginEntity to the insert-or-replace statement used by the DAO's batch insert,
 * so a row with an existing position is overwritten.
 */
package com.drarotia.launcher.main.home.plugins1.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class UserThemePluginInsertionAdapter extends EntityInsertionAdapter<UserThemePluginEntity> {
    public UserThemePluginInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public void bind(final SupportSQLiteStatement statement,
                        final UserThemePluginEntity value) {
        // Placeholders are 1-based: 1 takes the position and 2 takes the blob, which is bound as
        // SQL NULL when the array is null.
        statement.bindLong(1, value.getPosition());
        if (value.getDataBytes() == null) {
            statement.bindNull(2);
        } else {
            statement.bindBlob(2, value.getDataBytes());
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `user_theme_plugin` (`position`,`dataBytes`) VALUES (?,?)";
    }
}
