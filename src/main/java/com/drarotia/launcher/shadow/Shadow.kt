/*
 * Installs, verifies, launches and records theme plugins through Shadow's DynamicPluginManager,
 * and tracks the plugin activity's lifecycle. preparePlugin initializes pluginHelper's file paths,
 * copies the manager APK from assets when needed, and clears old records when the package hash no
 * longer matches. applyPlugin then enters the plugin with request code 1001, suspends until entry
 * completes, and stores the theme in the DAO and in pluginHelper. Methods that read
 * pluginHelper.getPluginFile need initPluginFiles to have run first. A receiver registered in init
 * turns plugin-activity broadcasts into PluginProcessMonitor and activity-stack updates.
 */
package com.drarotia.launcher.shadow

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.system.Os
import android.system.OsConstants
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.BuildConfig
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.router.ActivityStackManager
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.shadow.bean.PluginBean
import com.drarotia.launcher.shadow.bean.pluginBean
import com.drarotia.launcher.shadow.db.PluginDatabaseProvider
import com.drarotia.launcher.themes.shadow.PluginProcessMonitor
import com.tencent.shadow.dynamic.host.DynamicPluginManager
import com.tencent.shadow.dynamic.host.EnterCallback
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@SuppressLint("WrongConstant")
object Shadow {
    /**
     * Built on first use with the app instance, a file-provider authority derived from
     * APPLICATION_ID, and the cache directory; every enter call below shares this one instance.
     */
    private val pluginManager by lazy {
        DynamicPluginManager(
            PluginLauncher(
                App.getInstance(),
                BuildConfig.APPLICATION_ID + ".pluginfileprovider"
            ),
            App.getInstance().cacheDir
        )
    }

    /**
     * Resolved on first access, so the database provider is not touched until a record is read or
     * written.
     */
    private val dao by lazy {
        PluginDatabaseProvider.getPluginDao()
    }

    /**
     * Holds the current plugin and manager APK paths; initPluginFiles must set them before
     * getPluginFile or getThemeManagerApk is read.
     */
    internal val pluginHelper = PluginHelper()

    /// 检查并删除旧的主题包缓存
    private suspend fun checkAndDeleteOldPlugin(
        context: Context,
        partKey: String,
        compressedPackageName: String
    ) {
        // 检查并删除旧的主题缓存包
        val previousPlugins = dao.queryPlugins(partKey, compressedPackageName)
        // 更新本地主题包引用信息
        previousPlugins.forEach {
            // Removes the path stored in each old record before the manager is told to drop that
            // theme.
            val previousUnzippedPathFile = File(it.compressedPackageUnZippedPath)
            previousUnzippedPathFile.delete()
            Log.i("Shadow", "checkAndDeleteOldPlugin:  uid:   ${it.uid} ")
            // Passes the old record's uid under theme_uuid with request code -2 and no callback,
            // so this loop does not wait for the manager to finish.
            pluginManager.enter(
                context.applicationContext, -2, Bundle().apply {
                    putString(
                        "theme_uuid", it.uid
                    )
                }, null
            )
            dao.insertPlugins(previousPlugins)
        }
    }

    private fun getPluginZipFile(): File =
        pluginHelper.getPluginFile() ?: throw IllegalStateException("Plugin zip file not found. You must call preparePlugin() first.")

    internal fun installManagerApkIfNeeded(context: Context) {
        val pluginManagerApkFile = pluginHelper.getThemeManagerApk() ?: throw IOException("Plugin manager file not found.")
        // Reuses the installed APK only if it is a non-empty regular file whose length matches the
        // size that available() reports for the bundled asset. If the asset cannot be opened,
        // getOrDefault(true) keeps the existing file. A missing or zero-length file always forces
        // a copy.
        val isReuseable = if (pluginManagerApkFile.exists() && pluginManagerApkFile.isFile && pluginManagerApkFile.length() > 0L) {
            runCatching {
                context.assets.open("shadow/manager/bdui-theme-manager-release-2.apk").use { stream ->
                    stream.available().toLong() == pluginManagerApkFile.length()
                }
            }.getOrDefault(true)
        } else {
            false
        }

        if (isReuseable) {
            return
        }

        // The parent directory must exist as a directory; after creating it, the grandparent is
        // synced so the new directory entry is persisted.
        val targetParent = pluginManagerApkFile.parentFile ?: throw IOException("Plugin manager parent is null.")
        if (!targetParent.exists()) {
            val created = targetParent.mkdirs()
            if (!created && !targetParent.exists()) {
                throw IOException("Failed to create directory: ${targetParent.absolutePath}")
            }
            syncDirectory(targetParent.parentFile)
        } else if (!targetParent.isDirectory) {
            throw IOException("Path is not directory: ${targetParent.absolutePath}")
        }

        // The copy goes to a .download sibling and is renamed into place afterwards, so an
        // interrupted copy never leaves a partial APK under the real name.
        val tempFile = File(targetParent, "${pluginManagerApkFile.name}.download")
        if (tempFile.exists() && !tempFile.delete()) {
            throw IOException("Failed to delete temp manager apk: ${tempFile.absolutePath}")
        }

        try {
            context.assets.open("shadow/manager/bdui-theme-manager-release-2.apk").use { inputStream ->
                SentryFileOutputStream.Factory.create(FileOutputStream(tempFile), tempFile).use { outputStream ->
                    val buffer = ByteArray(8 * 1024)
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read == -1) break
                        outputStream.write(buffer, 0, read)
                    }
                    outputStream.flush()
                    // Forces the copied bytes to storage before the rename, so a file that has
                    // been renamed into place is never left with unwritten data.
                    outputStream.fd.sync()
                }
            }

            // The old APK is deleted first so the rename does not depend on renameTo replacing an
            // existing file.
            if (pluginManagerApkFile.exists() && !pluginManagerApkFile.delete()) {
                throw IOException("Failed to delete old manager apk: ${pluginManagerApkFile.absolutePath}")
            }
            if (!tempFile.renameTo(pluginManagerApkFile)) {
                throw IOException("Failed to rename manager apk: ${tempFile.absolutePath}")
            }
            // Syncs the directory so the rename itself is persisted.
            syncDirectory(targetParent)
        } catch (e: Exception) {
            // On any failure the temp file is removed, and the exception is rethrown so the caller
            // sees the original error.
            if (tempFile.exists()) {
                tempFile.delete()
                syncDirectory(targetParent)
            }
            throw e
        }
    }

    /**
     * Returns true when the plugin file is missing or its MD5 differs from the expected hash. Hex
     * case is ignored, so "AB12…" matches a computed "ab12…". Throws if initPluginFiles has not
     * run.
     */
    internal fun isDownloadNeeded(pluginFileUrl: Theme.PluginThemeCompressedPackageUrl): Boolean {
        // Check whether we need to update plugin apk.
        val pluginApkFile = pluginHelper.getPluginFile() ?: throw IllegalStateException("Plugin zip file not found. You must call preparePlugin() first.")
        val isDownloadNeeded =
            if (!pluginApkFile.exists() || !computeFileMd5(pluginApkFile).equals(
                    pluginFileUrl.hash,
                    ignoreCase = true
                )
            ) {
                true
            } else {
                false
            }
        return isDownloadNeeded
    }

    private suspend fun recordPluginTheme(
        context: Context, plugin: PluginBean
    ) {
        pluginHelper.recordPluginTheme(context.applicationContext, plugin)
    }

    /**
     * Maps the package descriptor onto a PluginBean row: enableAudio is stored as enableRadio, and
     * the unzipped path is the current plugin file path. getPluginZipFile therefore throws here if
     * no file has been initialized.
     */
    internal suspend fun recordPreparedPlugin(
        pluginFileUrl: Theme.PluginThemeCompressedPackageUrl
    ) {
        dao.insertPlugin(
            pluginBean {
                compressedPackageName = pluginFileUrl.compressedPackageName
                partKey = pluginFileUrl.partKey
                hash = pluginFileUrl.hash
                themeId = pluginFileUrl.themeId
                activityClassName = pluginFileUrl.activityClassName
                disableSetWallpaper = pluginFileUrl.disableSetWallpaper
                enableRadio = pluginFileUrl.enableAudio
                version = pluginFileUrl.version
                compressedPackageUnZippedPath = getPluginZipFile().absolutePath
            }
        )
    }

    /**
     * Re-initializes files for the bean's package and enters the plugin with the same bundle keys
     * as applyPlugin except theme_recreate. Its callbacks are empty, so the call returns without
     * waiting for entry.
     */
    private fun simpleApplyPlugin(context: Context, plugin: PluginBean) {
        // reset monitor job
        PluginProcessMonitor.monitorJob?.cancel()
        pluginHelper.initPluginFiles(
            context.applicationContext, plugin.compressedPackageName
        )
        val theme = Bundle()
        theme.putString("theme_path", plugin.compressedPackageUnZippedPath)
        theme.putString("theme_part_key", plugin.partKey)
        theme.putString("theme_uuid", plugin.uid)
        theme.putString("activity_classname", plugin.activityClassName)

        ensureManagerApkReadonly()
        Log.i("AAAA", "simpleApplyPlugin: ")
        pluginManager.enter(
            context.applicationContext,
            1001L,
            theme,
            object : EnterCallback {
                override fun onCloseLoadingView() {
                }

                override fun onEnterComplete() {
                }

                override fun onShowLoadingView(view: View?) {
                }
            })
    }

    /**
     * Rejects a missing or empty package. The hash is checked only when one is given; on a
     * mismatch the file is deleted and its directory synced, so a later isDownloadNeeded sees it
     * as missing.
     */
    internal fun verifyPluginPackage(pluginFileUrl: Theme.PluginThemeCompressedPackageUrl) {
        val pluginApkFile = pluginHelper.getPluginFile() ?: throw IllegalStateException("Plugin zip file not found. You must call preparePlugin() first.")
        if (!pluginApkFile.exists() || pluginApkFile.length() <= 0L) {
            throw IOException("Plugin package is empty: ${pluginApkFile.absolutePath}")
        }
        if (pluginFileUrl.hash.isNotBlank() && !computeFileMd5(pluginApkFile).equals(pluginFileUrl.hash, ignoreCase = true)) {
            pluginApkFile.delete()
            syncDirectory(pluginApkFile.parentFile)
            throw IOException("Plugin package hash mismatch: ${pluginApkFile.absolutePath}")
        }
    }

    /**
     * Called before each manager entry. Does nothing if the APK path is unknown or is not an
     * existing file. setWritable(false, false) clears write permission for everyone, and
     * setReadOnly is tried only if the file is still writable. Failures are logged, not thrown.
     */
    internal fun ensureManagerApkReadonly() {
        val pluginManagerApkFile = pluginHelper.getThemeManagerApk() ?: return
        if (!pluginManagerApkFile.exists() || !pluginManagerApkFile.isFile) {
            return
        }
        runCatching {
            pluginManagerApkFile.setWritable(false, false)
            if (pluginManagerApkFile.canWrite()) {
                pluginManagerApkFile.setReadOnly()
            }
        }.onFailure {
            SentryLogcatAdapter.w("Shadow", "ensureManagerApkReadonly failed: ${pluginManagerApkFile.absolutePath}", it)
        }
    }

    /**
     * 进入插件
     */
    fun enterPluginActivity(context: Context) {
        // Runs on CommonScope so the asset copy does not block the caller. Without overlay
        // permission, the tips activity is shown instead of entering the plugin.
        CommonScope.getScope().launch {
            installManagerApkIfNeeded(context.applicationContext)
            if (!Settings.canDrawOverlays(App.getInstance())) {
                val intent = PluginTipsActivity.newInstance()
                context.startActivity(intent)
            } else {
                ensureManagerApkReadonly()
                pluginManager.enter(context.applicationContext, 1001L, Bundle(), null)
            }
        }
    }

    /**
     * Stops recognition and monitoring first; the manager is then sent request code -1 only when a
     * manager APK path is known.
     */
    fun exitPlugin(context: Context) {
        AiService.getInstance().stopRecognize()
        PluginProcessMonitor.monitorJob?.cancel()
        pluginHelper.getThemeManagerApk()?.let {
            ensureManagerApkReadonly()
            pluginManager.enter(context.applicationContext, -1L, Bundle().apply {
            }, null)
        }
    }

    /**
     * Runs once, when the object is first accessed. The receiver is registered on the application
     * context with RECEIVER_NOT_EXPORTED, so it does not receive these actions from other apps.
     */
    init {
        ContextCompat.registerReceiver(
            App.getInstance(),
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent
                ) {
                    Log.i("AAAA", "onReceive:  action:  ${intent.action}")
                    // On creation, the host's shell and tips activities are passed to the stack
                    // manager, then process monitoring starts.
                    if (intent.action.equals("com.drarotia.launcher.plugin.PLUGIN.ACTIVITY.CREATED")) {
                        // 清理掉主题引擎中路由的activity，确保插件启动后只有一个activity
                        ActivityStackManager.clearActivityStack(
                            arrayListOf(
                                "com.drarotia.launcher.themes.shadow.PluginEmptyShellActivity",
                                "com.drarotia.launcher.shadow.PluginTipsActivity",
                            )
                        )
                        PluginProcessMonitor.startMonitoring()
                    } else if (intent.action.equals("com.drarotia.launcher.plugin.PLUGIN.ACTIVITY.DESTROYED")) {
                        // On destruction, monitoring is cancelled before the whole activity stack
                        // is cleared.
                        PluginProcessMonitor.monitorJob?.cancel()
                        ActivityStackManager.clearActivityStack()
                    } else if (intent.action.equals("com.drarotia.launcher.plugin.PLUGIN.ACTIVITY.FOREGROUND")) {
                        PluginProcessMonitor.inBackground = true
                    } else if (intent.action.equals("com.drarotia.launcher.plugin.PLUGIN.ACTIVITY.BACKGROUND")) {
                        PluginProcessMonitor.inBackground = false
                    }
                }
            }, IntentFilter().apply {
                addAction("com.drarotia.launcher.plugin.PLUGIN.ACTIVITY.CREATED")
                addAction("com.drarotia.launcher.plugin.PLUGIN.ACTIVITY.DESTROYED")
                addAction("com.drarotia.launcher.plugin.PLUGIN.ACTIVITY.FOREGROUND")
                addAction("com.drarotia.launcher.plugin.PLUGIN.ACTIVITY.BACKGROUND")
            }, ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * initPluginFiles runs on the caller's dispatcher before the IO block, because every later
     * step reads the paths it sets. The manager APK is installed before being made read-only. Old
     * records are cleared only when the local package is missing or stale.
     */
    suspend fun preparePlugin(context: Context, pluginFileUrl: Theme.PluginThemeCompressedPackageUrl) {
        pluginHelper.initPluginFiles(context.applicationContext, pluginFileUrl.compressedPackageName)
        withContext(Dispatchers.IO) {
            installManagerApkIfNeeded(context)
            ensureManagerApkReadonly()
            if (isDownloadNeeded(pluginFileUrl)) {
                // delete previous plugin file and examine is exists or not
                checkAndDeleteOldPlugin(
                    context, pluginFileUrl.partKey, pluginFileUrl.compressedPackageName
                )
            }
        }
    }

    /**
     * Prepares the plugin files, then gives the progress of downloading (or reusing the cached)
     * package, which is verified and recorded once the progress ends.
     */
    suspend fun preparePlugin2(context: Context, pluginFileUrl: Theme.PluginThemeCompressedPackageUrl): Flow<PluginDownloadProgress> {
        preparePlugin(context, pluginFileUrl)
        return buildZipFileFlow(pluginFileUrl)
    }

    /**
     * 获取当前应用的主题包外部存储的绝对地址
     */
    suspend fun initPluginFile(context: Context) = pluginHelper.getUsingPluginTheme(context.applicationContext)

    /**
     * 移除当前主题的记录
     */
    suspend fun removePluginTheme(context: Context) {
        pluginHelper.removePluginTheme(context.applicationContext)
    }

    /**
     * 应用主题包
     */
    suspend fun applyPluginByUrl(context: Context, pluginFileUrl: Theme.PluginThemeCompressedPackageUrl) {
        // Uses the current plugin file path, so files must be initialized first, or the !! throws.
        // Entry uses the fixed ThemeActivity class with recreate set to true, followed by a short
        // pause after applying.
        this.applyPlugin(
            context,
            pluginHelper.getPluginFile() !!.absolutePath,
            pluginFileUrl.partKey,
            pluginFileUrl.themeUuid,
            "com.bdui.theme.ThemeActivity",
            pluginFileUrl.compressedPackageName,
            pluginFileUrl.hash,
            pluginFileUrl.version,
            pluginFileUrl.themeId,
            true,
            pluginFileUrl.disableSetWallpaper,
            pluginFileUrl.enableAudio,
        )
        delay(50)
    }

    /**
     * 启动之前缓存的主题包
     */
    suspend fun applyPluginBean(context: Context, it: PluginBean, recreate: Boolean = false) {
        // Files are initialized for the cached bean's package before the manager APK check, which
        // runs on IO because it may copy from assets.
        pluginHelper.initPluginFiles(
            context.applicationContext, it.compressedPackageName
        )
        withContext(Dispatchers.IO) { installManagerApkIfNeeded(context) }
        this.applyPlugin(
            context,
            it.compressedPackageUnZippedPath,
            it.partKey,
            it.uid,
            it.activityClassName,
            it.compressedPackageName,
            it.hash,
            it.version,
            it.themeId,
            recreate,
            it.disableSetWallpaper,
            it.enableRadio,
        )
    }

    /**
     * Cancels monitoring, locks the manager APK, enters the plugin, and waits for entry to
     * complete. Only then does it rewrite the stored records, set the current theme id on the main
     * thread and, after a pause, re-show the float ball.
     */
    private suspend fun applyPlugin(
        context: Context,
        path: String,
        partKey: String,
        uuid: String,
        activityClassName: String,
        compressedPackageName: String,
        hash: String,
        version: Int,
        themeId: Int,
        recreate: Boolean = false,
        disableSetWallpaper: Boolean = false,
        enableAudio: Boolean = false,
    ) {
        PluginProcessMonitor.monitorJob?.cancel()
        ensureManagerApkReadonly()
        val theme = Bundle().apply {
            putString("theme_path", path)
            putString("theme_part_key", partKey)
            putString("theme_uuid", uuid)
            putString("activity_classname", activityClassName)
            putBoolean("theme_recreate", recreate)
        }
        // Suspends until the manager reports onEnterComplete; if that callback never arrives, this
        // stays suspended until the coroutine is cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            pluginManager.enter(
                context.applicationContext, 1001L, theme, object : EnterCallback {
                    override fun onEnterComplete() {
                        continuation.resume(Unit)
                    }

                    override fun onShowLoadingView(view: View?) {
                    }

                    override fun onCloseLoadingView() {
                    }
                }
            )
        }

        // Old records for this partKey and package are removed before the new one is inserted. The
        // new descriptor has an empty URL because the package is already local.
        withContext(Dispatchers.IO) {
            checkAndDeleteOldPlugin(context, partKey, compressedPackageName)
            recordPreparedPlugin(
                Theme.PluginThemeCompressedPackageUrl.newBuilder()
                    .setCompressedPackageName(compressedPackageName)
                    .setCompressedPackageUrl("")
                    .setPartKey(partKey)
                    .setHash(hash)
                    .setActivityClassName(activityClassName)
                    .setThemeUuid(uuid)
                    .setThemeId(themeId)
                    .setVersion(version)
                    .setDisableSetWallpaper(disableSetWallpaper)
                    .setEnableAudio(enableAudio)
                    .build()
            )
            // Marks this theme as the one in use through pluginHelper, keeping the path passed to
            // applyPlugin.
            recordPluginTheme(
                context.applicationContext, PluginBean(
                    compressedPackageName = compressedPackageName,
                    uid = uuid,
                    partKey = partKey,
                    themeId = themeId,
                    hash = hash,
                    version = version,
                    activityClassName = activityClassName,
                    isUsing = true,
                    disableSetWallpaper = disableSetWallpaper,
                    enableRadio = enableAudio,
                    compressedPackageUnZippedPath = path,
                )
            )
        }

        // The theme id is written on the main thread.
        withContext(Dispatchers.Main) {
            ThemeController.instance.currentThemeId = themeId
        }
        // Waits briefly before checking the float ball, which is re-shown only if its UI is
        // currently showing.
        delay(150)

        if (FloatBallService.getInstance().isUiShow()) {
            FloatBallService.getInstance().showGlobalFloatBall()
        }
    }

    /**
     * Streams the file through MD5 in 8 KiB chunks and formats each digest byte as two lowercase
     * hex digits, giving 32 characters. For example, byte 0x0a becomes "0a".
     */
    private fun computeFileMd5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        SentryFileInputStream.Factory.create(FileInputStream(file), file).use { input ->
            val buffer = ByteArray(8 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /**
     * Opens the directory read-only and fsyncs it so file creations, deletions and renames in it
     * reach storage. A null or missing directory is skipped, and errors are only logged.
     */
    private fun syncDirectory(directory: File?) {
        if (directory == null || !directory.exists()) return
        runCatching {
            val fd = Os.open(directory.absolutePath, OsConstants.O_RDONLY, 0)
            try {
                Os.fsync(fd)
            } finally {
                Os.close(fd)
            }
        }.onFailure {
            SentryLogcatAdapter.w("Shadow", "syncDirectory failed: ${directory.absolutePath}", it)
        }
    }
}
