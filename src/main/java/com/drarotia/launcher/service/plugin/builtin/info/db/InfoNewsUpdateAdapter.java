/*
 * Binds an InfoNewsBean into an update of its info_news row, locating the row by the bean's id.
 * Positions 1 to 13 set every column from the bean, using the DAO's converters to turn the
 * light-app and wallpaper objects into JSON, and position 14 repeats the id for the WHERE clause.
 * EntityDeletionOrUpdateAdapter.handle calls bind and then runs the statement for one bean.
 */
package com.drarotia.launcher.service.plugin.builtin.info.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sf.base.InfoNewsOuterClass;
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

class InfoNewsUpdateAdapter extends EntityDeletionOrUpdateAdapter<InfoNewsBean> {
    /**
     * Read only for the light-app and wallpaper converters it shares with the insert adapter and
     * the query callable.
     */
    final InfoNewsDao_Impl daoImpl;

    InfoNewsUpdateAdapter(InfoNewsDao_Impl infoNewsDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.daoImpl = infoNewsDao_Impl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // Every column, id included, is rewritten; because id is set to the same value it is
        // matched on, the row keeps its key. OR REPLACE deletes any other row whose unique key
        // would clash instead of failing the update.
        return "UPDATE OR REPLACE `info_news` SET `id` = ?,`title` = ?,`cover` = ?,`content` = ?,`toType` = ?,`packageName` = ?,`lightApp` = ?,`wallpaper` = ?,`audio` = ?,`seconds` = ?,`releaseTime` = ?,`type` = ?,`isPlayEnd` = ? WHERE `id` = ?";
    }

    /**
     * Indexes 1 to 13 follow the SET list in the same order the insert adapter uses, and index 14
     * feeds the WHERE clause, so both must change together with the SQL text.
     */
    public void bind(SupportSQLiteStatement supportSQLiteStatement, InfoNewsBean infoNewsBean) {
        String jsonFromLightApp;
        String jsonFromWallpaper;
        if (infoNewsBean.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, infoNewsBean.getId());
        }
        if (infoNewsBean.getTitle() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, infoNewsBean.getTitle());
        }
        if (infoNewsBean.getCover() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, infoNewsBean.getCover());
        }
        if (infoNewsBean.getContent() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, infoNewsBean.getContent());
        }
        if (infoNewsBean.getToType() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, infoNewsBean.getToType());
        }
        if (infoNewsBean.getPackageName() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, infoNewsBean.getPackageName());
        }
        LightAppConverter lightAppConverter = this.daoImpl.lightAppConverter;
        InfoNewsOuterClass.InfoNewsLightApp lightApp = infoNewsBean.getLightApp();
        // A null light app is stored as NULL, which the query callable turns back into a null
        // object.
        if (lightApp == null) {
            lightAppConverter.getClass();
            jsonFromLightApp = null;
        } else {
            jsonFromLightApp = lightAppConverter.gson.toJson(lightApp);
        }
        if (jsonFromLightApp == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, jsonFromLightApp);
        }
        WallpaperConverter wallpaperConverter = this.daoImpl.wallpaperConverter;
        InfoNewsOuterClass.InfoNewsWallpaper wallpaper = infoNewsBean.getWallpaper();
        if (wallpaper == null) {
            wallpaperConverter.getClass();
            jsonFromWallpaper = null;
        } else {
            jsonFromWallpaper = wallpaperConverter.gson.toJson(wallpaper);
        }
        if (jsonFromWallpaper == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, jsonFromWallpaper);
        }
        if (infoNewsBean.getAudio() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, infoNewsBean.getAudio());
        }
        // The numeric values are always bound, so an updated row never holds NULL in these four
        // columns.
        supportSQLiteStatement.bindLong(10, infoNewsBean.getSeconds());
        supportSQLiteStatement.bindLong(11, infoNewsBean.getReleaseTime());
        supportSQLiteStatement.bindLong(12, infoNewsBean.getType());
        supportSQLiteStatement.bindLong(13, infoNewsBean.isPlayEnd());
        // A null id binds NULL here, and id = NULL matches no row, so a bean without an id updates
        // nothing.
        if (infoNewsBean.getId() == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, infoNewsBean.getId());
        }
    }
}
