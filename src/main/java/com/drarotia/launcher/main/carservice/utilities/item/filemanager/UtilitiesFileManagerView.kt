/*
 * A dashboard card that shows external storage usage and opens file-browser categories, a USB
 * volume or a rubbish-cleaning route. The constructor reads storage sizes once and wires click
 * handlers; each file-opening tap is throttled and goes through checkPermission, which runs
 * initFileManager before calling back. initFileManager starts the shared manager's plumbing once:
 * it binds FileManagerService, registers a mount/unmount receiver and reports already mounted
 * volumes. onDetachedFromWindow undoes the bind and registration and clears started, so a later
 * attach or tap sets everything up again.
 */
package com.drarotia.launcher.main.carservice.utilities.item.filemanager

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.constant.MemoryConstants
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutUtilitiesFileManagerBinding
import com.drarotia.launcher.log.PermissionStateLogger
import com.drarotia.launcher.main.filemanager.FileMangerEnterManager
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.main.filemanager.receiver.SDReceiver
import com.drarotia.launcher.main.filemanager.service.FileManagerService
import com.drarotia.launcher.main.filemanager.util.ESUtils
import com.drarotia.launcher.main.filemanager.util.Util
import com.drarotia.launcher.router.navigationV2

class UtilitiesFileManagerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        const val FLAG_NONE = 0
    }

    private val binding: LayoutUtilitiesFileManagerBinding
    /**
     * Last collected external mount paths, refilled on each USB tap and by the mount listener; the
     * USB button opens only the first entry.
     */
    private val mountPaths = ArrayList<String>()
    /**
     * Guards initFileManager so binding and receiver registration happen at most once per attach;
     * cleared in onDetachedFromWindow.
     */
    private var started = false
    /**
     * Created on first use and shared by the click handlers, initFileManager and
     * onDetachedFromWindow, so setup and teardown act on the same service connection and receiver.
     */
    private val fileManager: FileMangerEnterManager by lazy {
        FileMangerEnterManager()
    }

    init {
        // Inflated without attaching and then added explicitly, so the binding is bound to this
        // exact root.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.layout_utilities_file_manager, this, false)
        addView(root)
        binding = LayoutUtilitiesFileManagerBinding.bind(root)
        binding.apply {
            val totalStorage = SDCardUtils.getExternalTotalSize()
            val freeStorage = SDCardUtils.getExternalAvailableSize()
            // Progress works in KB rather than bytes so large volumes fit in an Int, e.g. 64 GB is
            // 67,108,864 KB, while the same size in bytes exceeds Int range.
            progress.max = ConvertUtils.byte2MemorySize(totalStorage, MemoryConstants.KB).toInt()
            val usedStorage = totalStorage - freeStorage
            progress.progress = ConvertUtils.byte2MemorySize(usedStorage, MemoryConstants.KB).toInt()
            used.text = context.getString(
                R.string.utilities_item_file_manager_used,
                ConvertUtils.byte2FitMemorySize(if (usedStorage < 0) 0 else usedStorage, 1),
                ConvertUtils.byte2FitMemorySize(totalStorage, 1)
            )
            remain.text = context.getString(
                R.string.utilities_item_file_manager_remain,
                ConvertUtils.byte2FitMemorySize(freeStorage, 1)
            )
            clear.setOnClickListener {
                // Taps that isThrottled(500) rejects are dropped.
                if (isThrottled(500)) return@setOnClickListener
                navigationV2(this@UtilitiesFileManagerView, "drarotia://launcher/rubbish")
            }
            music.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                // Passing true lets checkPermission prompt for storage access; the Music category
                // opens only when the callback reports a grant, rooted at Util.externalStorageDir.
                checkPermission(true) { isSuccess ->
                    if (isSuccess) {
                        FileMangerEnterManager.startFileManager(
                            context,
                            FileCategoryHelper.FileCategory.Music,
                            context.getString(R.string.utilities_item_file_music),
                            Util.externalStorageDir
                        )
                    }
                }
            }
            video.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                checkPermission(true) { isSuccess ->
                    if (isSuccess) {
                        FileMangerEnterManager.startFileManager(
                            context,
                            FileCategoryHelper.FileCategory.Video,
                            context.getString(R.string.utilities_item_file_video),
                            Util.externalStorageDir
                        )
                    }
                }
            }
            apk.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                checkPermission(true) { isSuccess ->
                    if (isSuccess) {
                        FileMangerEnterManager.startFileManager(
                            context,
                            FileCategoryHelper.FileCategory.Apk,
                            context.getString(R.string.utilities_item_file_apk),
                            Util.externalStorageDir
                        )
                    }
                }
            }
            local.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                checkPermission(true) { isSuccess ->
                    if (isSuccess) {
                        FileMangerEnterManager.startFileManager(
                            context,
                            FileCategoryHelper.FileCategory.All,
                            context.getString(R.string.utilities_item_file_local),
                            Util.externalStorageDir
                        )
                    }
                }
            }
            usb.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                // Mount paths are collected again at tap time, so the button reflects the current
                // volumes even if no mount event arrived; with none found a toast is shown
                // instead.
                checkPermission(true) { isSuccess ->
                    if (isSuccess) {
                        mountPaths.clear()
                        mountPaths.addAll(fileManager.collectMountPaths()) // 添加外置设备的挂载路径
                        if (mountPaths.isNotEmpty()) {
                            FileMangerEnterManager.startFileManager(
                                context,
                                FileCategoryHelper.FileCategory.All,
                                context.getString(R.string.utilities_item_file_usb),
                                mountPaths[0]
                            )
                        } else {
                            ToastUtils.showLong(context.getString(R.string.utilities_item_file_usb_no))
                        }
                    }
                }
            }

            // Keeps mountPaths in step with mount changes reported through the manager.
            fileManager.fileMountListener = FileMangerEnterManager.FileMountListener {
                mountPaths.clear()
                mountPaths.addAll(fileManager.collectMountPaths())
            }
        }
    }

    /**
     * When storage is already granted, initFileManager runs and the callback gets true
     * immediately. Otherwise, with isRequest true the permission is requested and the callback
     * receives the result, initializing first on a grant; with isRequest false and no permission
     * the callback is not invoked.
     */
    fun checkPermission(isRequest: Boolean, function: ((Boolean) -> Unit)) {
        if (PermissionUtils.isGranted("STORAGE")) {
            initFileManager()
            function.invoke(true)
        } else {
            if (isRequest) {
                com.drarotia.launcher.main.filemanager.util.PermissionUtils.requestPermission(
                    context,
                    request = true
                ) { isGranted ->
                    if (isGranted) {
                        initFileManager()
                    }
                    function.invoke(isGranted)
                }
            }
        }
    }

    /**
     * Context and handler are assigned to the manager before the service is bound and the receiver
     * registered, and onDetachedFromWindow later reads that same context to undo both.
     */
    fun initFileManager() {
        if (!started) {
            started = true
            val manager = fileManager
            manager.context = context
            manager.handler = Handler(manager)
            context.bindService(
                Intent(context, FileManagerService::class.java),
                manager.serviceConnection,
                Context.BIND_AUTO_CREATE
            )
            // Listen for mount / unmount broadcasts of external storage
            val receiver = SDReceiver()
            val filter = IntentFilter()
            filter.addAction("com.calvatix.market.filemanager.mount")
            filter.addAction("com.calvatix.market.filemanager.unmount")
            // Registered as not exported, so other apps cannot deliver these actions; the manager
            // is set as the receiver's mountListener right after, so mount and unmount broadcasts
            // reach it.
            ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            manager.sdReceiver = receiver
            receiver.mountListener = manager
            // Announce every already mounted volume except the primary storage
            val paths = ESUtils.getStoragePaths(context)
            if (paths != null) {
                for (path in paths) {
                    if (path != null && path != Environment.getExternalStorageDirectory().absolutePath) {
                        val intent = Intent(context.applicationContext, FileManagerService::class.java)
                        intent.putExtra("start_commond", "commond_new_mount")
                        intent.putExtra("mount_dir", path)
                        intent.putExtra("silent", true)
                        context.startService(intent)
                    }
                }
            }
            // Called after the service bind, receiver registration and volume announcements have
            // been issued.
            manager.onMountChanged()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Passing false means attaching never prompts; the callback, which logs permission
        // changes, runs only if storage is already granted, in which case setup also happens here.
        checkPermission(false) {
            PermissionStateLogger.logChanges(App.instance, "file_manager")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Teardown runs only when setup happened, so unbindService and unregisterReceiver are not
        // called for a connection or receiver that was never registered.
        if (started) {
            val manager = fileManager
            // Pending handler messages with what set to 1 are dropped so none are handled after
            // detaching.
            manager.handler?.removeMessages(1)
            val managerContext = manager.context
            // The context saved by initFileManager is used, matching the one the service was bound
            // and the receiver registered on.
            if (managerContext != null) {
                managerContext.unbindService(manager.serviceConnection)
                managerContext.unregisterReceiver(manager.sdReceiver)
            }
            // Clearing the flag lets the next attach or permitted tap run initFileManager again.
            started = false
        }
    }
}
