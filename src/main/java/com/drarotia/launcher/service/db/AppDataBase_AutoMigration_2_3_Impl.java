/*
 * Rebuilds app_custom so pkgName becomes the primary key, the index column is dropped and a
 * required insertTime column is added.
 */
package com.drarotia.launcher.service.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDataBase_AutoMigration_2_3_Impl extends Migration {
  public final AppDataBase.AutoMigration2_3 autoMigration = new AppDataBase.AutoMigration2_3();

  public AppDataBase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_app_custom` (`pkgName` TEXT NOT NULL, `insertTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`pkgName`))");
    // Copied rows take insertTime 0 from the column default; two old rows sharing a pkgName would
    // conflict with the new key and fail the insert.
    db.execSQL("INSERT INTO `_new_app_custom` (`pkgName`) SELECT `pkgName` FROM `app_custom`");
    db.execSQL("DROP TABLE `app_custom`");
    db.execSQL("ALTER TABLE `_new_app_custom` RENAME TO `app_custom`");
    autoMigration.onPostMigrate(db);
  }
}
