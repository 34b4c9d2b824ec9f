/*
 * A Room delete adapter that removes the info_news row whose id matches the bean's id, binding
 * only that one parameter.
 */
package com.drarotia.launcher.service.plugin.builtin.info.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

class InfoNewsDeleteAdapter extends EntityDeletionOrUpdateAdapter<InfoNewsBean> {
    InfoNewsDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM `info_news` WHERE `id` = ?";
    }

    /**
     * A null id binds NULL, and id = NULL is never true in SQL, so such a bean deletes nothing.
     */
    public void bind(SupportSQLiteStatement supportSQLiteStatement, InfoNewsBean infoNewsBean) {
        if (infoNewsBean.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, infoNewsBean.getId());
        }
    }
}
