/*
 * Room migration from version 1 to 2 that adds the app_custom table, keyed by index with a
 * required pkgName.
 */
package com.drarotia.launcher.service.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDataBase_AutoMigration_1_2_Impl extends Migration {
  public AppDataBase_AutoMigration_1_2_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase db) {
    // IF NOT EXISTS lets this run on a database that already has the table.
    db.execSQL("CREATE TABLE IF NOT EXISTS `app_custom` (`index` INTEGER NOT NULL, `pkgName` TEXT NOT NULL, PRIMARY KEY(`index`))");
  }
}
