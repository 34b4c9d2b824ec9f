/*
 * Keeps the rhythm visualizer table down to a single row describing a built-in style and palette,
 * built from BuiltinRhythms by builtinResource. applyBuiltin replaces the table with the chosen
 * row inside a Room transaction, then turns the visualizer on. queryUsingRhythmResource rebuilds
 * the stored row as a built-in one and writes it back when it differs. It also clears an old
 * rhythm directory once, recording success in SPUtils. observeLocalRhythms normalizes first, then
 * streams the built-in rows in style order.
 */
package com.drarotia.launcher.download

import androidx.room.withTransaction
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.VisualizeManager
import com.drarotia.launcher.builtin.BuiltinRhythms
import com.drarotia.launcher.db.VisualizeRhythmResourceDatabaseProvider
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.shadow.visualize.RhythmResource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

object VisualizeRhythmResourceManager {
    private const val CACHE_CLEANED_KEY = "rhythm_local_cache_cleaned_v2"
    private const val BUILTIN_INDEX = "file:///android_asset/rhythm/builtin.html"

    private val commonPath: File get() = File(App.instance.filesDir, "common/rhythm")
    private val database get() = VisualizeRhythmResourceDatabaseProvider.database
    private val mainDao get() = VisualizeRhythmResourceDatabaseProvider.mainDao

    fun builtinResource(styleId: Int, paletteIndex: Int): RhythmResource {
        // The id is resolved before lookup, and requireNotNull throws IllegalArgumentException if
        // still no style matches.
        val style = requireNotNull(BuiltinRhythms.findStyle(BuiltinRhythms.resolveStyleId(styleId)))
        val colorId = BuiltinRhythms.clampPaletteIndex(paletteIndex)
        return RhythmResource(
            // Stored in the columns LocalRhythmMigration gives a built-in row: the style key as
            // the name, the built-in page as the local html, the palette in the colour column.
            rhythmId = style.id,
            rhythmName = style.key,
            rhythmPreviewUrl = "",
            rhythmCompressedPackageUrl = "",
            rhythmUrlHash = "",
            rhythmHtmlLocalPath = BUILTIN_INDEX,
            rhythmGlslContentBase64 = "",
            rhythmColorId = colorId,
            rhythmColor = BuiltinRhythms.buildPaletteJson(colorId, false),
            isUsing = true,
        )
    }

    suspend fun applyBuiltin(styleId: Int, paletteIndex: Int, isJump: Boolean) {
        val selected = builtinResource(styleId, paletteIndex)
        database.withTransaction {
            mainDao.deleteAll()
            mainDao.insert(selected)
        }
        // The UI calls run on the main thread only after the transaction has committed.
        withContext(Dispatchers.Main) {
            VisualizeManager.getInstance().setVisualizeShow(true)
            if (isJump) {
                Utils.jumpToMainActivity()
            }
        }
    }

    suspend fun queryUsingRhythmResource(): RhythmResource {
        val resource = database.withTransaction {
            val current = mainDao.findUsing()
            // A stored row whose id is not a built-in style keeps none of its palette, so the
            // rebuilt row starts from palette 0.
            val palette = if (BuiltinRhythms.findStyle(current?.rhythmId) == null) {
                0
            } else {
                current?.rhythmColorId ?: 0
            }
            val builtin = builtinResource(
                styleId = current?.rhythmId ?: BuiltinRhythms.styles.first().id,
                paletteIndex = palette,
            )
            // A stored row equal to the rebuilt one causes no write; any other row is replaced.
            if (current != builtin) {
                mainDao.deleteAll()
                mainDao.insert(builtin)
            }
            builtin
        }
        // The flag is set only when clearing succeeds, so a failed clear is retried on the next
        // query.
        if (SPUtils.getInstance().getBoolean(CACHE_CLEANED_KEY, false).not()) {
            if (clearLegacyCache()) {
                SPUtils.getInstance().put(CACHE_CLEANED_KEY, true)
            }
        }
        return resource
    }

    suspend fun clearLegacyCache(): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            // A missing directory counts as success; any exception is turned into false.
            !commonPath.exists() || commonPath.deleteRecursively()
        }.getOrDefault(false)
    }

    // Built-in rhythms cannot be deleted
    suspend fun delete(rhythmId: Int): Boolean = database.withTransaction {
        val resource = mainDao.findById(rhythmId)
        // Unknown ids and built-in styles both return false with nothing deleted.
        if (resource == null || BuiltinRhythms.findStyle(resource.rhythmId) != null) {
            false
        } else {
            mainDao.deleteById(rhythmId)
            true
        }
    }

    fun observeLocalRhythms(): Flow<List<RhythmResource>> = flow {
        // Normalizing first means the table holds a built-in row before the first emission.
        queryUsingRhythmResource()
        emitAll(
            mainDao.observeAll().map { resources ->
                resources
                    .filter { BuiltinRhythms.findStyle(it.rhythmId) != null }
                    .sortedBy { BuiltinRhythms.styles.indexOfFirst { style -> style.id == it.rhythmId } }
            }
        )
    }
}
