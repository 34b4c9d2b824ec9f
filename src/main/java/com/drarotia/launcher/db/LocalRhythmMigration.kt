/*
 * Upgrades rhythm_resource from schema 1 to 2 in three ordered steps: trim the table to one row,
 * rewrite that row, then seed a row only if none remains.
 */
package com.drarotia.launcher.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Keeps only the active rhythm row, resets it to the built-in local asset,
 * and seeds a default row when the table ends up empty.
 */
object LocalRhythmMigration : Migration(1, 2) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // Keeps the first row flagged is_using = 1; if no row is flagged, the subquery is empty
        // and every row is deleted.
        db.execSQL(
            """
            DELETE FROM rhythm_resource WHERE rowid NOT IN
            (SELECT rowid FROM rhythm_resource WHERE is_using = 1 LIMIT 1)
        """
        )
        // There is no WHERE clause because at most one row is left, and the SET expressions read
        // the row's old values. So rhythmId -1 becomes -101 with color id 0, while rhythmId -110
        // with color id 5 keeps both.
        db.execSQL(
            """
            UPDATE rhythm_resource SET
                rhythm_color_id = CASE WHEN rhythmId BETWEEN -129 AND -101
                    AND rhythm_color_id BETWEEN 0 AND 8 THEN rhythm_color_id ELSE 0 END,
                rhythmId = CASE WHEN rhythmId = -1 THEN -101 WHEN rhythmId = -2 THEN -102
                    WHEN rhythmId BETWEEN -129 AND -101 THEN rhythmId ELSE -101 END,
                rhythm_name = 'local', rhythm_preview_url = '',
                rhythm_compressed_package_url = '', rhythm_url_hash = '',
                rhythm_html_local_path = 'file:///android_asset/rhythm/builtin.html',
                rhythm_glsl_content_base64 = '', rhythm_color = '', is_using = 1
        """
        )
        // Runs only when the table is empty after the delete, so a surviving row is never
        // duplicated.
        db.execSQL(
            """
            INSERT INTO rhythm_resource (rhythmId, rhythm_name, rhythm_preview_url,
                rhythm_compressed_package_url, rhythm_url_hash, rhythm_html_local_path,
                rhythm_glsl_content_base64, rhythm_color_id, rhythm_color, is_using)
            SELECT -101, 'frequencyRise', '', '', '',
                'file:///android_asset/rhythm/builtin.html', '', 0, '', 1
            WHERE NOT EXISTS (SELECT 1 FROM rhythm_resource)
        """
        )
    }
}
