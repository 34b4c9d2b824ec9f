/*
 * Finds readable secondary storage volumes and reports them to a listener, and separately opens
 * the file manager screen. A mount change posts message 1 after 500 ms, replacing any pending one,
 * so a burst of events gives a single rescan. Message 1 starts a background thread that collects
 * paths into mountPaths and then posts message 2 after 50 ms, which hands the list to
 * fileMountListener. The caller must set context, handler and fileMountListener first, and handler
 * must use this object as its callback so both messages reach handleMessage.
 */
package com.drarotia.launcher.main.filemanager

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.StatFs
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.main.filemanager.receiver.SDReceiver
import com.drarotia.launcher.main.filemanager.util.ESUtils
import com.drarotia.launcher.main.filemanager.util.Util
import com.drarotia.launcher.router.navigationV2
import com.calvatix.market.ICalvatixFileManagerService
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader

class FileMangerEnterManager : SDReceiver.MountListener, Handler.Callback {

    var context: Context? = null

    var sdReceiver: SDReceiver? = null

    /**
     * Written by the scan thread and read when message 2 is handled; null until the first scan
     * finishes.
     */
    var mountPaths: ArrayList<String>? = null

    var handler: Handler? = null

    var fileMountListener: FileMountListener? = null

    var fileManagerService: ICalvatixFileManagerService? = null

    val serviceConnection: ServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            fileManagerService = ICalvatixFileManagerService.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    fun interface FileMountListener {
        fun onFileMountChange(device: ArrayList<String>?)
    }

    inner class GetUsbMountThread : Thread() {
        override fun run() {
            try {
                // Runs off the handler's thread because the scan does file system and StatFs
                // calls; each scan replaces the whole list.
                mountPaths = collectMountPaths()
                if (handler != null) {
                    // Drops an undelivered message 2 so a burst of scans delivers only once.
                    handler!!.removeMessages(2)
                    handler!!.sendEmptyMessageDelayed(2, 50)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    fun collectMountPaths(): ArrayList<String> {
        val deviceList = ArrayList<String>()
        // Without a context the empty list is still stored and delivered.
        if (context == null) return deviceList

        val storagePaths = ESUtils.getStoragePaths(context!!)
        if (storagePaths != null) {
            for (path in storagePaths) {
                // The primary external storage directory is left out, so only other volumes are
                // listed.
                if (path != null && (path != Environment.getExternalStorageDirectory().getAbsolutePath())) {
                    addMountPath(path, deviceList)
                }
            }
        }

        // Extra mount points stored one per line in the app's private file
        val mountPointsPath = "file_manager"
        try {
            val inputStream = context!!.openFileInput(mountPointsPath)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            while (true) {
                val mountPath = bufferedReader.readLine() ?: break
                // Lines naming missing paths are skipped; if the file itself is absent,
                // FileNotFoundException is ignored and only the ESUtils paths remain.
                if (File(mountPath).exists()) {
                    addMountPath(mountPath, deviceList)
                }
            }
            inputStream.close()
            bufferedReader.close()
        } catch (ignore: FileNotFoundException) {
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return deviceList
    }

    override fun onMountChanged() {
        try {
            if (handler != null) {
                handler!!.removeMessages(1)
                // Example: three events 100 ms apart leave one message 1, which fires 500 ms after
                // the last event.
                handler!!.sendEmptyMessageDelayed(1, 500)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        try {
            when (msg.what) {
                // 1: rescan mount points, 2: deliver the scanned paths
                1 -> GetUsbMountThread().start()
                2 -> {
                    // If no listener is set, the resulting exception is caught and printed below.
                    fileMountListener!!.onFileMountChange(mountPaths)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning false lets the Handler go on to its own handleMessage as well.
        return false
    }

    companion object {
        private fun addMountPath(mountPath: String, deviceList: ArrayList<String>) {
            val file = File(mountPath)
            if (!file.exists() || !file.canRead()) {
                return
            }
            // listFiles returns null for non-directories or on I/O errors, so such paths are
            // dropped.
            val childList = file.listFiles()
            if (childList == null) {
                return
            }
            try {
                val stat = StatFs(mountPath)
                // A mount point without blocks of its own: use its first child instead
                if (stat.getBlockCount() == 0 && childList.size > 0) {
                    val path = childList[0].path
                    if (!deviceList.contains(path)) {
                        deviceList.add(path)
                    }
                } else {
                    if (!deviceList.contains(mountPath)) {
                        deviceList.add(mountPath)
                    }
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }

        fun startFileManager(
            context: Context,
            category: FileCategoryHelper.FileCategory?,
            backText: String?,
            mountPoint: String?
        ) {
            // Null arguments fall back to the Util defaults; the category may stay null.
            val backText = backText ?: Util.localFileTitle
            val mountPoint = mountPoint ?: Util.externalStorageDir

            val data = Bundle().apply{
                putString("com.calvatix.market.extra.back_text", backText)//返回文本
                putSerializable("file_category", category)//分类查看
                putString("mount_point", mountPoint)//目录
            }

            navigationV2(
                context,
                "drarotia://launcher/file/manager",
                data
            )
        }
    }
}
