/*
 * Binds every InfoNewsBean field into a single insert-or-replace statement on info_news, following
 * the column order of the SQL text. Text fields pass through as strings or NULL, the light-app and
 * wallpaper objects become JSON through the converters held by the DAO, and numeric fields go in
 * as integers. EntityInsertionAdapter calls bind after acquiring the statement, so bind sees one
 * bean at a time.
 */
package com.drarotia.launcher.service.plugin.builtin.info.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sf.base.InfoNewsOuterClass;
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

class InfoNewsInsertAdapter extends EntityInsertionAdapter<InfoNewsBean> {
    /**
     * Read only for its two converters, which it shares with the update adapter and the query
     * callable.
     */
    final InfoNewsDao_Impl daoImpl;

    InfoNewsInsertAdapter(InfoNewsDao_Impl infoNewsDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.daoImpl = infoNewsDao_Impl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // OR REPLACE removes a row whose key conflicts and then writes the new one, so inserting a
        // bean with an existing id overwrites that row instead of failing. The 13 placeholders are
        // positions 1 to 13 used by bind.
        return "INSERT OR REPLACE INTO `info_news` (`id`,`title`,`cover`,`content`,`toType`,`packageName`,`lightApp`,`wallpaper`,`audio`,`seconds`,`releaseTime`,`type`,`isPlayEnd`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Each bind index must match the column list above, so moving a column means moving its index
     * too.
     */
    public void bind(SupportSQLiteStatement supportSQLiteStatement, InfoNewsBean infoNewsBean) {
        String jsonFromLightApp;
        String jsonFromWallpaper;
        // Null text is bound as SQL NULL through bindNull rather than passed to bindString.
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
        // A missing light app stays NULL in its column rather than being serialized; the
        // getClass() call leaves the value untouched.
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
        // A missing wallpaper is handled the same way and is stored as NULL.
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
        // Columns 10 to 13 are numeric and are always bound, so a row written here never holds
        // NULL in these four columns.
        supportSQLiteStatement.bindLong(10, infoNewsBean.getSeconds());
        supportSQLiteStatement.bindLong(11, infoNewsBean.getReleaseTime());
        supportSQLiteStatement.bindLong(12, infoNewsBean.getType());
        supportSQLiteStatement.bindLong(13, infoNewsBean.isPlayEnd());
    }
}
