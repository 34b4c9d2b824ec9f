/*
 * Runs the day query prepared by InfoNewsDao_Impl and turns each cursor row into an InfoNewsBean,
 * in cursor order. Column indexes are looked up once by name, every row is then read with null
 * checks on its text columns, and the light-app and wallpaper JSON is parsed back through the
 * DAO's shared converters. The finally block closes the cursor, ends the span if one was started
 * and releases the query, so each instance serves one query and one call.
 */
package com.drarotia.launcher.service.plugin.builtin.info.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.sf.base.InfoNewsOuterClass;
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class InfoNewsQueryByDayCallable implements Callable<List<InfoNewsBean>> {
    final InfoNewsDao_Impl daoImpl;
    /**
     * The query arrives with both day bounds already bound; this callable owns it from then on and
     * releases it when call ends.
     */
    final RoomSQLiteQuery query;

    InfoNewsQueryByDayCallable(InfoNewsDao_Impl infoNewsDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.daoImpl = infoNewsDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<InfoNewsBean> call() {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = null;
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.drarotia.launcher.service.plugin.builtin.info.db.InfoNewsDao");
        }
        // Passing false skips copying the cursor, and null passes no cancellation signal here.
        Cursor cursor = DBUtil.query(this.daoImpl.database, this.query, false, null);
        try {
            // Throws if a named column is missing from the result, so renaming or dropping an
            // info_news column fails here before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int toTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toType");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int lightAppIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightApp");
            int wallpaperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaper");
            int audioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio");
            int secondsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seconds");
            int releaseTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "releaseTime");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int isPlayEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPlayEnd");
            // The list is presized to the row count; a day with no rows yields an empty list,
            // never null.
            ArrayList<InfoNewsBean> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String lightAppJson = null;
                // A text column that holds NULL is read back as null, matching how the adapters
                // write null fields.
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String cover = cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex);
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                String toType = cursor.isNull(toTypeIndex) ? null : cursor.getString(toTypeIndex);
                String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                if (!cursor.isNull(lightAppIndex)) {
                    lightAppJson = cursor.getString(lightAppIndex);
                }
                LightAppConverter lightAppConverter = this.daoImpl.lightAppConverter;
                InfoNewsOuterClass.InfoNewsLightApp lightApp = null;
                // A NULL light-app column gives a null object instead of being parsed; the
                // getClass() call leaves it null.
                if (lightAppJson == null) {
                    lightAppConverter.getClass();
                } else {
                    lightApp = lightAppConverter.gson.fromJson(lightAppJson, InfoNewsOuterClass.InfoNewsLightApp.class);
                }
                String audio = null;
                String wallpaperJson = cursor.isNull(wallpaperIndex) ? null : cursor.getString(wallpaperIndex);
                WallpaperConverter wallpaperConverter = this.daoImpl.wallpaperConverter;
                InfoNewsOuterClass.InfoNewsWallpaper wallpaper = null;
                // A NULL wallpaper column is handled the same way and yields a null wallpaper.
                if (wallpaperJson == null) {
                    wallpaperConverter.getClass();
                } else {
                    wallpaper = wallpaperConverter.gson.fromJson(wallpaperJson, InfoNewsOuterClass.InfoNewsWallpaper.class);
                }
                if (!cursor.isNull(audioIndex)) {
                    audio = cursor.getString(audioIndex);
                }
                // The numeric columns are read without null checks; seconds, type and isPlayEnd
                // are read as int, while releaseTime is read as long.
                result.add(new InfoNewsBean(id, title, cover, content, toType, packageName, lightApp, wallpaper, audio, cursor.getInt(secondsIndex), cursor.getLong(releaseTimeIndex), cursor.getInt(typeIndex), cursor.getInt(isPlayEndIndex)));
            }
            return result;
        } finally {
            cursor.close();
            if (span != null) {
                span.finish();
            }
            // After release, Room may reuse the pooled query, so nothing may touch it past this
            // point.
            this.query.release();
        }
    }
}
