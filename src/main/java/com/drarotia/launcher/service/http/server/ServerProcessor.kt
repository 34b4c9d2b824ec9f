/*
 * Runs a local HTTP server that serves the launcher's remote-upload page and acts on what it
 * receives. start checks that the device is online and has a usable address, then starts the
 * lazily created AppServer. It wires the onUpload and onLightAppAdd callbacks, marks running and
 * puts the address in statusMessage; stop shuts the server down only while running. Uploaded APKs
 * are moved into MessageDef.cacheDir and handed to the installer, images and videos are moved
 * there and opened in the wallpaper apply screen, and any other file type only shows a toast.
 * Light app requests are passed to LightAppHistoryService, which reports back through a callback.
 */
package com.drarotia.launcher.service.http.server

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.event.EventManager
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.log.AppActionLogger
import com.drarotia.launcher.main.filemanager.FileManagerListAct
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil
import com.drarotia.launcher.main.filemanager.imagescan.file.MyFile
import com.drarotia.launcher.main.themestore.v2.wallpaper.apply.WallpaperApplyFragment
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.history.light.LightAppHistoryService
import com.drarotia.launcher.service.http.bean.MessageDef
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import okio.source

/**
 * Http服务业务处理类
 */
class ServerProcessor(private val context: Context) {

    // 服务器运行状态
    var running = false

    /**
     * Holds either an error text or the server URL after start returns, so callers read it after
     * checking start's result.
     */
    var statusMessage = ""

    // 请求处理器
    private val appServer by lazy {
        // Created on the first start call, and the same instance is reused by every later start
        // and stop.
        AppServer(context)
    }

    // 开始服务端
    fun start(): Boolean {
        // 判断网络是否已经连接上
        if (!NetworkUtils.isConnected()) {
            // No server is started while offline; the false result tells the caller to show
            // statusMessage instead of a URL.
            statusMessage = context.getString(R.string.utilities_http_network_unconnected)
            return false
        }

        // 获取Wi-Fi网络IP地址
        val ipAddr = getIPAddress()
        // Null covers both "no address found" and any exception inside getIPAddress.
        if (ipAddr.isNullOrEmpty()) {
            statusMessage = context.getString(R.string.utilities_http_wlan_error)
            return false
        }

        // 启动服务器，监听端口（非守护线程）
        appServer.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false)

        // 注册一些回调
        appServer.onUpload = { filePath, fileName ->
            processFile(filePath, fileName)
        }
        // Each start call assigns both callbacks again, replacing the previous lambdas on the same
        // appServer.
        appServer.onLightAppAdd = { url, name ->
            processLightApp(url, name)
        }

        running = true

        // 返回给用户显示的文本
        statusMessage = "http://" + ipAddr + ":18899"
        return true
    }

    // 停止服务端
    fun stop() {
        // Without this guard, a stop before any start would force the lazy AppServer to be created
        // just to stop it; repeated stop calls do nothing.
        if (running) {
            appServer.stop()
            running = false
        }
    }

    // 获取ip地址，如果是ipv6，则需要重新解析
    private fun getIPAddress(useIpv4: Boolean = true): String? =
        kotlin.runCatching {
            // The whole lookup runs inside runCatching, so any exception from the system services
            // or the interface scan yields null.
            val connectivityManager =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 23 and above the active network's capabilities decide the path; below that,
            // the NetworkInfo API is used instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                val nw = connectivityManager.activeNetwork
                val actNw = connectivityManager.getNetworkCapabilities(nw)
                if (actNw != null) {
                    when {
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            val wifiManager =
                                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                            val wifiInfo = wifiManager.connectionInfo
                            val ipAddress = wifiInfo.ipAddress
                            // WifiManager reports 0 when it has no address, and the code then
                            // falls through to the interface scan. The int holds the lowest octet
                            // first, so 0x0501A8C0 becomes 192.168.1.5.
                            if (ipAddress != 0) {
                                // 将整型IPv4地址转换为点分十进制字符串
                                return@runCatching "${ipAddress and 0xff}.${ipAddress shr 8 and 0xff}.${ipAddress shr 16 and 0xff}.${ipAddress shr 24 and 0xff}"
                            }
                        }

                        // Ethernet, like any other transport that is not Wi-Fi, goes on to the
                        // interface scan below.
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        }
                    }
                }
            } else {
                // 可以手动获取wifi的ip
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // Only a connected Wi-Fi network is read here; every other case uses the interface
                // scan.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    if (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
                        val wifiManager =
                            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        val wifiInfo = wifiManager.connectionInfo
                        val ipAddress = wifiInfo.ipAddress
                        if (ipAddress != 0) {
                            // 将整型IPv4地址转换为点分十进制字符串
                            return@runCatching "${ipAddress and 0xff}.${ipAddress shr 8 and 0xff}.${ipAddress shr 16 and 0xff}.${ipAddress shr 24 and 0xff}"
                        }
                    }
                }
            }
            // 遍历所有网卡，取第一个符合要求的非回环地址
            for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // The first non-loopback address in enumeration order wins; with the default
                // useIpv4 = true, only Inet4Address entries are accepted.
                for (inetAddress in Collections.list(networkInterface.inetAddresses)) {
                    if (inetAddress.isLoopbackAddress) continue
                    // Upper-casing only changes the hex letters of IPv6 addresses; IPv4 text is
                    // unchanged.
                    val sAddr = inetAddress.hostAddress?.uppercase(Locale.getDefault())
                    val isIPv4 = sAddr != null && inetAddress is java.net.Inet4Address
                    if (useIpv4) {
                        if (isIPv4) return@runCatching sAddr
                    } else if (!isIPv4) {
                        // For example, fe80::1%wlan0 is upper-cased to FE80::1%WLAN0, and the zone
                        // suffix is cut off to give FE80::1.
                        val delim = sAddr?.indexOf('%') // drop ip6 zone suffix
                        return@runCatching if (delim != null && delim >= 0) sAddr.substring(0, delim) else sAddr
                    }
                }
            }
            // Reached when no interface has a matching address.
            null
        }.getOrNull()

    // 移动文件
    private fun moveFileUsingOkio(sourcePath: String, destinationPath: String): Boolean {
        // Returns false on any exception, including the FileNotFoundException thrown below for a
        // missing source.
        return kotlin.runCatching {
            val sourceFile = File(sourcePath)
            val destinationFile = File(destinationPath)

            if (!sourceFile.exists()) {
                // Thrown so that runCatching reports failure instead of copying nothing.
                throw java.io.FileNotFoundException(sourcePath)
            }

            // 如果目标文件的路径不存在，则创建所有必需的父目录
            val parentDir = destinationFile.parentFile
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs()
            }

            // 确保目标文件存在，然后打开它
            if (!destinationFile.exists()) {
                // An existing destination is not appended to, because the okio sink opens it for
                // overwriting.
                destinationFile.createNewFile()
            }

            // Copies all bytes and closes both streams before the source is deleted. The result of
            // delete is not checked, so the move counts as successful even if the source file
            // remains.
            sourceFile.source().use { source ->
                destinationFile.sink().buffer().use { sink ->
                    sink.writeAll(source)
                }
            }
            // 删除源文件
            sourceFile.delete()
        }.isSuccess
    }

    // 计算缓存目录下的目标路径，路径不在缓存目录内时返回null
    private fun cachePathOf(fileName: String): String? = kotlin.runCatching {
        // Plain string concatenation, so cacheDir must already end with a separator for the file
        // to land inside it.
        val path = MessageDef.cacheDir + fileName
        val base = File(MessageDef.cacheDir).canonicalFile
        val target = File(path).canonicalFile
        // Canonical paths resolve ".." first, so a name such as ../x.apk resolves outside the base
        // and gives null; an empty name resolves to the base itself and also gives null.
        // File.startsWith compares whole path components, so a sibling directory such as cache2
        // does not match cache.
        if (target != base && target.startsWith(base)) path else null
    }.getOrNull()

    // 处理Http请求回调的文件
    private fun processFile(filePath: String, fileName: String) {
        // The branch is chosen by the file name's type, not by the file's contents.
        if (FileTypeUtil.isApkFile(fileName)) {
            try {
                // When the name cannot be mapped into the cache, a toast is shown and the uploaded
                // file stays at filePath.
                val movePath: String = cachePathOf(fileName) ?: run {
                    ToastUtils.showShort(
                        AppLocaleManager.getTopContext()
                            .getString(R.string.utilities_remote__unknow_type)
                    )
                    return
                }
                // The move runs on the IO dispatcher, and its Boolean result is handled back on
                // the main scope.
                CommonScope.mainScope().launch {
                    withContext(Dispatchers.IO) {
                        moveFileUsingOkio(filePath, movePath)
                    }.let {
                        if (it) {
                            // The package name for the log is read from the moved archive and is
                            // empty when it cannot be parsed.
                            AppUtils.installApp(movePath)
                            val pkg =
                                App.getInstance().packageManager.getPackageArchiveInfo(movePath, 0)
                            val modelName = pkg?.packageName ?: ""
                            AppActionLogger.write(
                                "ACTION_INSTALL_APP",
                                "install_requested",
                                modelName,
                                "start",
                                fileName.substringBeforeLast('.', "")
                            )
                        } else {
                            ToastUtils.showShort(
                                AppLocaleManager.getTopContext()
                                    .getString(R.string.utilities_remote__unknow_type)
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
            }
        } else if (FileTypeUtil.isImageFile(fileName) || FileTypeUtil.isVideoFile(fileName)) {
            try {
                CommonScope.mainScope().launch {
                    // Unlike the APK branch, the cache path here is resolved inside the coroutine,
                    // so the early exit leaves the coroutine rather than processFile.
                    val movePath: String = cachePathOf(fileName) ?: run {
                        ToastUtils.showShort(
                            AppLocaleManager.getTopContext()
                                .getString(R.string.utilities_remote__unknow_type)
                        )
                        return@launch
                    }
                    withContext(Dispatchers.IO) {
                        moveFileUsingOkio(filePath, movePath)
                    }.let {
                        if (it) {
                            val topActivity =
                                ActivityUtils.getTopActivity() ?: return@launch
                            val isDynamic = FileTypeUtil.isVideoFile(fileName)
                            val wallpaper =
                                WallpaperStoreOuterClass.WallpaperV3.newBuilder().setDynamic(isDynamic).setImage(
                                    WallpaperStoreOuterClass.WallpaperStoreImage.newBuilder().setUrl(Uri.fromFile(File(movePath)).toString()).build()
                                ).setVideo(
                                    WallpaperStoreOuterClass.WallpaperStoreVideo.newBuilder().setUrl(Uri.fromFile(File(movePath)).toString()).setUrlThumnail(Uri.fromFile(File(movePath)).toString()).build()
                                ).build()
                            val bundle = WallpaperApplyFragment.createArguments(wallpaper)
                            val myFile = MyFile(movePath)
                            LogUtils.d("file myFile__" + myFile + "_____PATH__" + (myFile.file?.path ?: ""))
                            // Replaces the shared FileManagerListAct.imageFileList with just this
                            // file before navigating to the apply route.
                            FileManagerListAct.imageFileList = arrayListOf(myFile)
                            topActivity.navigationV2(
                                "drarotia://launcher/wallpaper/apply", bundle
                            )
                        } else {
                            ToastUtils.showShort(
                                AppLocaleManager.getTopContext()
                                    .getString(R.string.utilities_remote__unknow_type)
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
            }
        } else {
            // Other file types are only reported; the uploaded file is left at filePath.
            ToastUtils.showShort(
                AppLocaleManager.getTopContext()
                    .getString(R.string.utilities_remote__unknow_type)
            )
        }
    }


    // 处理注册轻应用
    private fun processLightApp(url: String, name: String) {
        // The outcome arrives through the callback, where 200 counts as success and any other code
        // as failure; the message argument is not used.
        LightAppHistoryService.getInstance()
            .lightAppMineAdd(url, name, object : LightAppHistoryService.AddCallback {
                override fun onResult(resultCode: Int, message: String) {
                    if (resultCode == 200) {
                        // The analytics event is sent only for a successful add.
                        EventManager.trackComplexEvent(
                            "add_light_app",
                            mapOf("url" to url, "name" to name)
                        )
                        ToastUtils.showLong(context.getString(R.string.lite_app_added_successfully))
                    } else {
                        ToastUtils.showLong(context.getString(R.string.lite_app_addition_failed))
                    }
                }
            })
    }
}
