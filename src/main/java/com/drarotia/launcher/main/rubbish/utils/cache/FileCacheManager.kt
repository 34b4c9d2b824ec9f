/*
 * Adds up the on-disk size of files and folders into two separate counters, and turns the bundled
 * asset json/cache.json into RubbishFileConfigCache records. The text from readCacheJson is meant
 * for parseConfigs, which builds the config list. The database DAO is fetched lazily on first
 * access. Nothing here resets the counters, so a caller must set scanSize or cacheSize to zero
 * before a fresh measurement.
 */
package com.drarotia.launcher.main.rubbish.utils.cache

import android.os.Environment
import com.drarotia.launcher.App
import com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache
import com.drarotia.launcher.main.rubbish.utils.cache.db.RubbishFileConfigDao
import com.drarotia.launcher.main.rubbish.utils.cache.ex.toRubbishFileConfigCache
import com.drarotia.launcher.service.db.ex.appDataBase
import com.drarotia.launcher.service.local.LocalAppService
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import org.json.JSONArray
import org.json.JSONException

class FileCacheManager {

    /**
     * Running byte total that measureFileSize adds to and never resets, so measuring the same
     * 10-byte file twice leaves 20.
     */
    var scanSize = 0L
    /**
     * Running byte total fed only by measureCacheSize, kept apart from scanSize so one walk never
     * changes the other's count.
     */
    var cacheSize = 0L

    /**
     * Any Throwable while opening the database gives null, and lazy keeps that null, so later
     * reads of fileCacheDao return null without trying again.
     */
    private val fileCacheDaoLazy = lazy {
        try {
            App.app.appDataBase().rubbishFileConfigDao()
        } catch (e: Throwable) {
            null
        }
    }

    val externalRootPath = Environment.getExternalStorageDirectory().absolutePath + "/"

    val fileCacheDao: RubbishFileConfigDao? by fileCacheDaoLazy

    val deleteItems = arrayListOf<RubbishFileConfigCache>()
    val keepItems = arrayListOf<RubbishFileConfigCache>()

    /** Absolute paths found by a scan, deleted in the clean that follows. */
    val installCachePaths = arrayListOf<String>()
    val unInstallCachePaths = arrayListOf<String>()

    /**
     * Walks depth first: a file adds its length, a directory recurses into each child, and
     * anything else, such as a missing path, adds nothing. A null or empty listFiles result is
     * skipped, and an exception stops only the current branch while bytes already counted stay in
     * cacheSize.
     */
    fun measureCacheSize(file: File) {
        try {
            when {
                file.isFile -> {
                    cacheSize += file.length()
                    return
                }

                file.isDirectory -> {
                    val childFileArr = file.listFiles()
                    if (!childFileArr.isNullOrEmpty()) {
                        for (item in childFileArr) {
                            measureCacheSize(item)
                        }
                    }
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same walk as measureCacheSize, but the bytes go into scanSize.
     */
    fun measureFileSize(file: File) {
        try {
            when {
                file.isFile -> {
                    scanSize += file.length()
                    return
                }

                file.isDirectory -> {
                    val childFileArr = file.listFiles()
                    if (!childFileArr.isNullOrEmpty()) {
                        for (item in childFileArr) {
                            measureFileSize(item)
                        }
                    }
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * Adds a newline after every line, so a two-line asset gives text ending in a newline. If
         * opening or reading fails, whatever was read so far, possibly nothing, is returned.
         */
        fun readCacheJson(): String {
            val result = StringBuffer()
            try {
                // 1.获得输入字节流
                val inputStream = App.app.assets.open("json/cache.json")
                // 2.获得BufferedReader
                val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                // 3.判空校验
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    // 4.遍历文件中的每一行写入到Stringbuffer
                    result.append(line).append("\n")
                }
                // 5.关闭字节流封装对象
                reader.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result.toString()
        }

        /**
         * Returns null for null or empty text, or when the text is not a JSON array. Otherwise it
         * returns a list, possibly empty. An entry that is not an object, or that maps to null, is
         * dropped on its own and the loop goes on.
         */
        fun parseConfigs(content: String?): ArrayList<RubbishFileConfigCache>? {
            try {
                if (content.isNullOrEmpty()) {
                    return null
                }
                val jsonArray = JSONArray(content)
                val result = arrayListOf<RubbishFileConfigCache>()
                jsonArray.apply {
                    for (i in 0 until length()) {
                        try {
                            val item = getJSONObject(i)
                            val resultItem = item.toRubbishFileConfigCache()
                            if (resultItem != null) {
                                result.add(resultItem)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
                return result
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Checks only the current value of the user app list; when that value is null, every
         * package counts as not installed.
         */
        fun isPackageInstalled(packageName: String): Boolean {
            return LocalAppService.getInstance().userApps.value?.find { it.pkg == packageName } != null
        }

    }

}
