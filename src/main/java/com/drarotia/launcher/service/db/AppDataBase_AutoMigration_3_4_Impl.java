/*
 * Room migration from version 3 to 4 that adds the info_news table, keyed by a text id.
 */
package com.drarotia.launcher.service.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDataBase_AutoMigration_3_4_Impl extends Migration {
  public AppDataBase_AutoMigration_3_4_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase db) {
    // Only lightApp and wallpaper may be null; seconds, releaseTime, type and isPlayEnd are stored
    // as integers, and IF NOT EXISTS leaves an existing table untouched.
    db.execSQL("CREATE TABLE IF NOT EXISTS `info_news` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `cover` TEXT NOT NULL, `content` TEXT NOT NULL, `toType` TEXT NOT NULL, `packageName` TEXT NOT NULL, `lightApp` TEXT, `wallpaper` TEXT, `audio` TEXT NOT NULL, `seconds` INTEGER NOT NULL, `releaseTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isPlayEnd` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
