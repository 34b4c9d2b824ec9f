/*
 * Runs a five-stage junk cleanup on the view model scope and publishes its progress through one
 * LiveData of RubbishClearState. rubbishClear first refreshes a file-cache config table from the
 * network, or from a bundled copy on first run. It then runs the install-cache, uninstall-cache,
 * deep (system app cache) and APK stages in that order. Each stage posts Scan and sizes its items
 * on the IO dispatcher, then posts ScanEnd and Clear, deletes only when the measured size is above
 * zero, and posts ClearEnd. The two cache stages read the config table through FileCacheManager's
 * DAO, and shared preferences hold the fetch and deep-clear timestamps.
 */
package com.drarotia.launcher.main.rubbish

import android.app.usage.StorageStatsManager
import android.content.pm.IPackageDataObserver
import android.content.pm.IPackageStatsObserver
import android.os.Build
import android.os.Environment
import android.os.Process
import android.os.StatFs
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.haroldadmin.cnradapter.invoke
import com.drarotia.launcher.App
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.CalvatixService
import com.drarotia.launcher.main.rubbish.utils.ApkFileSearcher
import com.drarotia.launcher.main.rubbish.utils.CacheClearManager
import com.drarotia.launcher.main.rubbish.utils.FileSearchManager
import com.drarotia.launcher.main.rubbish.utils.IFileSearcher
import com.drarotia.launcher.main.rubbish.utils.LocalApkFileInfo
import com.drarotia.launcher.main.rubbish.utils.cache.FileCacheManager
import com.drarotia.launcher.main.rubbish.utils.cache.utils.SDCardUtils
import com.drarotia.launcher.main.rubbish.utils.codestring.DesCodeUtil
import com.drarotia.launcher.main.utils.CalvatixUtils
import com.drarotia.launcher.service.local.LocalAppService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class RubbishClearViewModel: ViewModel() {

    /**
     * The single state the UI observes. Every updateState and updateStep call copies its current
     * value, so it must never hold null, and it starts from a default RubbishClearState. Those
     * calls run outside the withContext(IO) blocks, on the viewModelScope dispatcher.
     */
    val stateLiveData = MutableLiveData(RubbishClearState())
    /**
     * Refers to the same MutableLiveData instance as stateLiveData.
     */
    val stateLiveDataView = stateLiveData
    /**
     * Supplies the PackageManager and the running total of app cache bytes used by doDeep.
     */
    private val cacheClearManager = CacheClearManager()
    private val apkSearcher = ApkFileSearcher()
    /**
     * Only the APK searcher is registered, so apkSearcher.totalFileLength is the whole total for this
     * step.
     */
    private val fileSearchManager = FileSearchManager().apply {
        fileSearchers = ArrayList<IFileSearcher<LocalApkFileInfo>>().also {
            it.add(apkSearcher)
        }
    }
    /**
     * Holds the config DAO, the external root path, and the measured sizes and path lists for both
     * cache stages.
     */
    private val fileCacheManager =FileCacheManager()

    fun rubbishClear(){
        // The stages run one after another in this coroutine. Each returns the elapsed time of its
        // last IO block, and that value is passed to the next stage as its starting time. Success
        // is posted only after the APK stage has posted ClearEnd.
        viewModelScope.launch {
            doFetch()
            val installTime = doInstallCache(0L)
            val unInstallCacheTime = doUnInstallCache(installTime)
            val deepTime = doDeep(unInstallCacheTime)
            doApk(deepTime)
            updateState(State.Success)
        }
    }

    private suspend fun doApk(tempTime: Long): Long {
        var tempTime1 = tempTime
        updateState(State.Scan)
        updateStep(RubbishClearItemState.Apk(0, State.Scan))
        withContext(Dispatchers.IO) {
            tempTime1 = System.currentTimeMillis()
            try {
                // The same searcher instances are reused on every run, so their results from a
                // previous run are reset first.
                fileSearchManager.fileSearchers!!.forEach { it.reset() }
                val mntDir = File("/mnt/")
                // When /mnt/ is a directory, storage roots are gathered from it and each one is
                // scanned. Otherwise only the primary external storage directory is searched.
                if (mntDir.isDirectory) {
                    fileSearchManager.storageRoots = ArrayList()
                    fileSearchManager.scanStorageRoots(mntDir)
                    for (i in 0 until fileSearchManager.storageRoots!!.size) {
                        fileSearchManager.scanDirectory(fileSearchManager.storageRoots!![i])
                    }
                } else {
                    fileSearchManager.scanDirectory(Environment.getExternalStorageDirectory())
                }
                // Totals are computed only after every root has been scanned; an exception during
                // scanning skips this call.
                fileSearchManager.fileSearchers!!.forEach { it.computeTotalLength() }
            } catch (e: Exception) {
            } catch (e: Error) {
            }
            // Example: a scan taking 400 ms leads to a 1100 ms delay, so the step lasts 1500 ms. A
            // scan over 1500 ms adds no delay.
            tempTime1 = System.currentTimeMillis() - tempTime1
            // keep the step visible for at least 1.5 s
            if (tempTime1 < 1500) delay(1500 - tempTime1)
        }
        // The Clear state is shown with the measured size before deletion starts. With a size of 0
        // the deletion block is skipped and the step goes straight to Success.
        val apk = RubbishClearItemState.Apk(apkSearcher.totalFileLength, State.Clear)
        updateStep(apk)
        updateState(State.ScanEnd)
        updateState(State.Clear)
        if (apk.size > 0) withContext(Dispatchers.IO) {
            tempTime1 = System.currentTimeMillis()
            // Deletes every file the searcher collected. The size shown was measured before
            // deletion and is not rechecked.
            apkSearcher.apkFiles?.forEach {
                FileUtils.delete(it.path)
            }
            tempTime1 = System.currentTimeMillis() - tempTime1
            if (tempTime1 < 1500) delay(1500 - tempTime1)
        }
        updateStep(apk.copy(state = State.Success))
        updateState(State.ClearEnd)
        return tempTime1
    }

    private suspend fun doDeep(tempTime: Long): Long {
        var tempTime1 = tempTime
        updateState(State.Scan)
        updateStep(RubbishClearItemState.Deep(0, State.Scan))
        withContext(Dispatchers.IO) {
            tempTime1 = System.currentTimeMillis()
            val sp = SPUtils.getInstance()
            val lastInstallSystemTime = sp.getLong(
                SP_KEY_INSTALL_SYSTEM_TIME,
                0
            )
            val currentTime = tempTime1
            // Deep cleaning is skipped for two minutes after the last one. With the timestamp
            // saved at T and the current time at T + 90 s, 90,000 ms is not above 120,000 ms, so
            // the total is set to 0 and no clear happens. A missing key reads as 0, so the first
            // run always scans.
            if (currentTime - lastInstallSystemTime > 2 * 60 * 1000) {
                cacheClearManager.totalCacheSize = 0
                // map only serves to visit each user app; the RubbishApp list it builds is
                // discarded, and only totalCacheSize is kept. If the LiveData holds null, nothing
                // is added.
                LocalAppService.getInstance().userApps.value?.map {
                    val info = RubbishApp(it.pkg)
                    val pm = cacheClearManager.packageManager
                    if (info.pkgName != null) {
                        try {
                            val sdkInt = Build.VERSION.SDK_INT
                            // API 26 and above read sizes synchronously. API 25 goes through the
                            // observer. API 24 and below add nothing to the total.
                            if (sdkInt > 25) {
                                val storageStatsManager =
                                    App.getInstance().getSystemService("storagestats") as StorageStatsManager
                                // Looks up the app's storage volume and uid, since
                                // queryStatsForUid reports by uid rather than by package name.
                                val ai = pm.getApplicationInfo(info.pkgName, 0)
                                val storageStats = storageStatsManager.queryStatsForUid(ai.storageUuid, ai.uid)
                                info.appDataSize = storageStats.dataBytes
                                info.appCacheSize = storageStats.cacheBytes
                                info.appCodeSize = storageStats.appBytes
                                if (info.appCacheSize > 0) {
                                    cacheClearManager.totalCacheSize += info.appCacheSize
                                }
                            } else if (sdkInt > 24) {
                                // hidden API, the observer reports the sizes asynchronously
                                val method = pm.javaClass.getDeclaredMethod(
                                    "getPackageSizeInfoAsUser",
                                    String::class.java, Int::class.java, IPackageStatsObserver::class.java
                                )
                                // The second argument is the Android user id, found by dividing
                                // the app uid by the per-user uid range of 100000.
                                method.invoke(
                                    pm, info.pkgName, Process.myUid() / 100000,
                                    cacheClearManager.PkgSizeObserver(info)
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    info
                }
            } else cacheClearManager.totalCacheSize = 0
            // A fixed 1.5 s wait, whereas the other stages subtract the time the scan took.
            delay(1500L)
        }
        val deep = RubbishClearItemState.Deep(cacheClearManager.totalCacheSize, State.Clear)
        updateStep(deep)
        updateState(State.ScanEnd)
        updateState(State.Clear)
        if (deep.size > 0) withContext(Dispatchers.IO) {
            tempTime1 = System.currentTimeMillis()
            val pm = cacheClearManager.packageManager
            try {
                // freeStorageAndNotify is looked up by reflection. Asking for nearly the whole
                // data partition makes the system trim app caches as far as it can.
                val method = pm.javaClass.getMethod(
                    "freeStorageAndNotify",
                    Long::class.java, IPackageDataObserver::class.java
                )
                val dataDirectory = Environment.getDataDirectory()
                var totalSize: Long = 0
                if (dataDirectory != null) {
                    val stat = StatFs(dataDirectory.path)
                    // Example: 4096-byte blocks times 1,000,000 blocks gives 4,096,000,000 bytes,
                    // so 4,095,999,999 is requested.
                    totalSize = stat.blockSize.toLong() * stat.blockCount.toLong()
                }
                // The observer ignores the result, so the step finishes without waiting for the
                // system to report completion.
                method.invoke(pm, totalSize - 1, object : IPackageDataObserver.Stub() {
                    override fun onRemoveCompleted(packageName: String?, succeeded: Boolean) {
                    }
                })
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            val sp = SPUtils.getInstance()
            // The timestamp is saved even if the reflective call threw, and it starts the
            // two-minute window checked above.
            sp.put(SP_KEY_INSTALL_SYSTEM_TIME, System.currentTimeMillis())
            tempTime1 = System.currentTimeMillis() - tempTime1
            if (tempTime1 < 1500) delay(1500 - tempTime1)
        }
        updateStep(deep.copy(state = State.Success))
        updateState(State.ClearEnd)
        return tempTime1
    }

    private suspend fun doFetch() {
        updateState(State.Fetch)
        try {
            val sp = SPUtils.getInstance()
            val cacheDbNeedFirstParse =
                sp.getBoolean("calvatix_file_cache_db_first", true)
            // The first-run flag defaults to true, so a fresh install always fetches, with the
            // bundled fallback enabled.
            if (cacheDbNeedFirstParse) {
                useNetupdateAndSaveJsonToDb(true)
            } else {
                val sp = SPUtils.getInstance()
                val lastUpdateCacheDbTime =
                    sp.getLong("file_cache_update_time", 0)
                // Later runs fetch again only when more than 24 hours (86,400,000 ms) have passed
                // since the last successful fetch. A failed fetch leaves the timestamp alone, so
                // the next run tries again.
                if (System.currentTimeMillis() - lastUpdateCacheDbTime > 24 * 60 * 60 * 1000) {
                    useNetupdateAndSaveJsonToDb(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        updateState(State.FetchEnd)
    }

    private suspend fun doInstallCache(tempTime: Long): Long {
        var ret = tempTime
        updateState(State.Scan)
        val cache = RubbishClearItemState.InstallCache(0, State.Scan)
        updateStep(cache)
        withContext(Dispatchers.IO) {
            ret = System.currentTimeMillis()
            // cacheSize is reset on each run, so the reported size covers this scan only.
            fileCacheManager.cacheSize = 0
            try {
                val dao = fileCacheManager.fileCacheDao
                if (dao != null) {
                    for (config in dao.getAll().orEmpty()) {
                        // Only entries for installed packages are considered, and only those of
                        // type sdcard, with delete paths, while the SD card is available.
                        if (config != null && config.pkg.isNotEmpty() && FileCacheManager.isPackageInstalled(config.pkg)
                            && config.fileDeletePath.isNotEmpty()
                            && config.fileType == "sdcard" && SDCardUtils.isSdCardAvailable
                        ) {
                            // fileDeletePath is a comma-separated list of encoded paths. Each one
                            // is decoded and appended to the external root, and entries that
                            // decode to an empty string are skipped.
                            for (deletePath in config.fileDeletePath.split(",")) {
                                val path = DesCodeUtil.decryptString(deletePath)
                                if (path.isEmpty()) continue
                                val file = File(fileCacheManager.externalRootPath + path)
                                // isInsideSdCard stops a decoded path, such as one with ..
                                // segments, from reaching files outside the external root.
                                if (file.exists() && isInsideSdCard(file)) {
                                    fileCacheManager.measureCacheSize(file)
                                    fileCacheManager.installCachePaths.add(file.absolutePath)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ret = System.currentTimeMillis() - ret
            if (ret < 1500) delay(1500 - ret)
        }
        // The size shown is fileCacheManager.cacheSize as it stands after the scan. A size of 0
        // skips deletion entirely.
        val cache1 = RubbishClearItemState.InstallCache(fileCacheManager.cacheSize, State.Clear)
        updateStep(cache1)
        updateState(State.ScanEnd)
        updateState(State.Clear)
        if (cache1.size > 0) withContext(Dispatchers.IO) {
            ret = System.currentTimeMillis()
            for (path in fileCacheManager.installCachePaths) {
                FileUtils.delete(File(path))
            }
            ret = System.currentTimeMillis() - ret
            if (ret < 1500) SystemClock.sleep(1500 - ret)
        }
        updateStep(cache1.copy(state = State.Success))
        updateState(State.ClearEnd)
        return ret
    }

    private suspend fun doUnInstallCache(tempTime: Long): Long {
        var tempTime1 = tempTime
        updateState(State.Scan)
        val cache = RubbishClearItemState.UnInstallCache(0, State.Scan)
        updateStep(cache)
        withContext(Dispatchers.IO) {
            tempTime1 = System.currentTimeMillis()
            fileCacheManager.scanSize = 0
            try {
                val dao = fileCacheManager.fileCacheDao
                if (dao != null) {
                    for (config in dao.getAll().orEmpty()) {
                        // Mirrors the install-cache stage, but for config entries whose package is
                        // no longer installed.
                        if (config != null && config.pkg.isNotEmpty() && !FileCacheManager.isPackageInstalled(config.pkg)) {
                            // entries whose keep list matches a package are left alone
                            val canDelete = try {
                                // With an empty keep list the entry may be deleted. Otherwise, a
                                // single keep entry that is installed protects the entry.
                                // If the check throws, the entry is kept.
                                if (config.fileKeepPath.isEmpty()) {
                                    true
                                } else {
                                    // Example: with the keep list "a,b" and b installed, none
                                    // returns false, so canDelete is false and nothing from this
                                    // entry is scanned.
                                    val keepList = config.fileKeepPath.split(",")
                                    keepList.isNotEmpty() && keepList.none { FileCacheManager.isPackageInstalled(it) }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                false
                            }
                            // fileDeletePath must be non-empty here, but the paths actually
                            // measured and deleted come from fileParentPath.
                            if (canDelete && config.fileDeletePath.isNotEmpty()
                                && config.fileType == "sdcard" && SDCardUtils.isSdCardAvailable
                            ) {
                                val parentList = config.fileParentPath.split(",")
                                for (i in 0 until parentList.size) {
                                    val path = DesCodeUtil.decryptString(parentList[i])
                                    if (path.isNotEmpty()) {
                                        val file = File(fileCacheManager.externalRootPath + path)
                                        if (file.exists() && isInsideSdCard(file)) {
                                            // The stage size is read afterwards from scanSize,
                                            // which was reset to 0 before this scan.
                                            fileCacheManager.measureFileSize(file)
                                            fileCacheManager.unInstallCachePaths.add(file.absolutePath)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            tempTime1 = System.currentTimeMillis() - tempTime1
            if (tempTime1 < 1500) SystemClock.sleep(1500 - tempTime1)
        }
        val cache1 = RubbishClearItemState.UnInstallCache(fileCacheManager.scanSize, State.Clear)
        updateStep(cache1)
        updateState(State.ScanEnd)
        updateState(State.Clear)
        if (cache1.size > 0) withContext(Dispatchers.IO) {
            tempTime1 = System.currentTimeMillis()
            for (path in fileCacheManager.unInstallCachePaths) {
                FileUtils.delete(File(path))
            }
            tempTime1 = System.currentTimeMillis() - tempTime1
            if (tempTime1 < 1500) SystemClock.sleep(1500 - tempTime1)
        }
        updateStep(cache1.copy(state = State.Success))
        updateState(State.ClearEnd)
        return tempTime1
    }

    /**
     * Compares canonical paths, so symlinks and .. segments are resolved before the prefix test.
     * The trailing separator keeps a sibling such as /x/rootA from passing as inside /x/root. Any
     * exception counts as outside.
     */
    private fun isInsideSdCard(file: File): Boolean {
        return try {
            val basePath = File("${fileCacheManager.externalRootPath}").canonicalFile.path
            val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            file.canonicalFile.path.startsWith(prefix)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun updateState(state: State){
        // Replaces only the state field and keeps the step list.
        stateLiveData.value = stateLiveData.value!!.copy(state = state)
    }

    /**
     * Keeps at most one item per RubbishClearItemState subclass: an existing item of the same
     * class is removed and the new one is appended at the end. Example: Apk(0, Scan) followed by
     * Apk(size, Clear) leaves a single Apk item. A null item leaves the list unchanged.
     */
    private fun updateStep(item: RubbishClearItemState? = null){
        stateLiveData.value = stateLiveData.value!!.run{
            copy(data = item?.let {
                data.toMutableList().apply {
                    removeAll { element ->
                        element::class == item::class
                    }
                    add(item)
                }
            } ?: data)
        }
    }

    private suspend fun useNetupdateAndSaveJsonToDb(isFirstInstall: Boolean) {
        withContext(Dispatchers.IO) {
            val apiService: CalvatixService = ApiClient.createService(CalvatixService::class.java)
            val params: MutableMap<String, String> = HashMap()
            params["lang"] = "zh-CN"
            // The request parameters are signed in place before the call.
            CalvatixUtils.signParams(params)
            val response = apiService.fileCache(sign = params)
            // dataStr is null when no body is obtained, which leaves isOK false.
            val dataStr = response.invoke()
            var isOK = false
            dataStr?.let {
                try {
                    // The table is emptied only after the response is parsed, so a parse failure
                    // leaves the stored config in place.
                    val data = JSONObject(it)
                    if (!data.isNull("success")) {
                        LogUtils.d(
                            "focus",
                            "source token request " + data.getBoolean("success")
                        )
                    }
                    // isOK is set only when a data array is present and stored. A response without
                    // data counts as a failure even if success was logged.
                    if (!data.isNull("data")) {
                        val json = data.getJSONArray("data")
                        val configJson = json.toString()
                        val configs = FileCacheManager.parseConfigs(configJson)
                        fileCacheManager.fileCacheDao?.deleteAll()
                        // An empty config list still leaves the table emptied.
                        if (configs != null && !configs.isEmpty()) {
                            fileCacheManager.fileCacheDao?.insertAll(configs)
                        }
                        isOK = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Only a successful fetch updates the 24-hour timestamp and clears the first-run flag.
            if (isOK) {
                val sp = SPUtils.getInstance()
                sp.put(
                    "file_cache_update_time",
                    System.currentTimeMillis()
                )
                if (isFirstInstall) {
                    sp.put("calvatix_file_cache_db_first", false)
                }
            } else if (isFirstInstall) {
                // fall back to the bundled config on the first run
                try {
                    // If reading or parsing the bundled JSON throws, the function returns before
                    // clearing the first-run flag, so the next run retries the network with this
                    // fallback still enabled. A failed fetch on a later run leaves the table
                    // untouched.
                    fileCacheManager.fileCacheDao?.deleteAll()
                    val json = FileCacheManager.readCacheJson()
                    val configs = FileCacheManager.parseConfigs(json)
                    if (configs != null && !configs.isEmpty()) {
                        fileCacheManager.fileCacheDao?.insertAll(configs)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@withContext
                }
                val sp = SPUtils.getInstance()
                sp.put("calvatix_file_cache_db_first", false)
            }
        }
    }

    companion object {
        /**
         * Key for the time of the last deep clear, read by the two-minute check in doDeep.
         */
        private const val SP_KEY_INSTALL_SYSTEM_TIME = "share_install_system_time"
    }
}
