/*
 * Sets up the XUpdate library, runs update checks and installs, and relays XUpdate's file-download
 * callbacks to a list of OnUpgradeFileDownloadListener objects. init must run first, since it
 * registers the http service, parser, prompter and failure forwarder. checkUpdate builds a new
 * manager on each call and checks the version only when the network requirement holds.
 * installLatestUpdate downloads the entity held in updateEntity, with this object as download
 * listener. Start, progress, completion and error each loop over listeners inside a try, so an
 * exception from one listener ends that loop but is only printed.
 */
package com.drarotia.launcher.service.update

import com.drarotia.launcher.api.constant.ApiConfig
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import com.drarotia.launcher.service.update.impl.OKHttpUpdateHttpService
import com.drarotia.launcher.service.update.impl.SFUpdateParser
import com.drarotia.launcher.service.update.impl.SFUpdatePrompter
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.entity.UpdateError
import com.xuexiang.xupdate.listener.OnUpdateFailureListener
import com.xuexiang.xupdate.logs.UpdateLog
import com.xuexiang.xupdate.service.OnFileDownloadListener
import java.io.File

class UpgradeService : OnFileDownloadListener {
    /**
     * The getter is renamed for the JVM because the explicit getUpdateEntity() below would
     * otherwise have the same JVM signature.
     */
    @get:JvmName("updateEntityData")
    val updateEntity = MutableLiveData<UpdateEntity?>()

    fun getUpdateEntity(): MutableLiveData<UpdateEntity?> = updateEntity
    /**
     * This is the same MutableLiveData object as updateEntity, not a separate holder.
     */
    val updateEntityLiveData = updateEntity
    val statusLiveData = MutableLiveData<Any?>()
    val pendingEntities = ArrayList<OnUpdateFailureListener>()
    /**
     * SystemAppManager adds itself before a download and removes itself on completion, error, or
     * when no download starts.
     */
    val listeners = ArrayList<OnUpgradeFileDownloadListener>()

    companion object {
        // Called on every foreground. When manager.mIsWifiOnly is set, it proceeds only on connected Wi-Fi;
        // otherwise any connected network will do.
        fun checkUpdate(context: Context) {
            // If building the manager throws, manager is null and the check is skipped without any
            // error report.
            val manager = runCatching {
                val builder = XUpdate.newBuild(context)
                builder.updateUrl = ApiConfig.baseUrl + "/upgrade"
                builder.build()
            }.getOrNull()
            if (manager != null) {
                UpdateLog.d("XUpdate.update()启动:$manager")
                // null check on the manager's http service
                manager.mIUpdateHttpService!!
                if (manager.mIsWifiOnly) {
                    var isWifi = false
                    val connectivityManager = XUpdate.getContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    if (connectivityManager != null) {
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        // Wi-Fi-only needs an active network that is both connected and of type
                        // TYPE_WIFI.
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
                            isWifi = true
                        }
                    }
                    if (isWifi) {
                        manager.checkVersion()
                    } else {
                        // Without Wi-Fi, the manager finishes its check cycle and CHECK_NO_WIFI is
                        // reported through _XUpdate, which reaches the failure listener set in
                        // init.
                        manager.onAfterCheck()
                        _XUpdate.onUpdateError(UpdateError.CHECK_NO_WIFI)
                    }
                } else {
                    var hasNetwork = false
                    val connectivityManager = XUpdate.getContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    if (connectivityManager != null) {
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                            hasNetwork = true
                        }
                    }
                    if (hasNetwork) {
                        manager.checkVersion()
                    } else {
                        // With no connected network, the cycle ends the same way but reports
                        // CHECK_NO_NETWORK instead.
                        manager.onAfterCheck()
                        _XUpdate.onUpdateError(UpdateError.CHECK_NO_NETWORK)
                    }
                }
            }
        }

        // This is a lazily created singleton. Java reaches it through instanceOf.
        val instance: UpgradeService by lazy { UpgradeService() }
        @JvmName("instanceOf")
        fun getInstance(): UpgradeService = instance
    }

    /**
     * size is not passed on; listeners receive only the progress fraction.
     */
    override fun onProgress(size: Long, progress: Float) {
        try {
            listeners.forEach {
                it.onProgress(progress)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCompleted(file: File?): Boolean {
        try {
            listeners.forEach {
                it.onDownloadComplete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // true is returned whether or not a listener threw.
        return true
    }

    /**
     * Sets XUpdate up with the app's http service, parser and prompter; App.onCreate calls it.
     */
    fun init(context: Context) {
        // Each setter returns the XUpdate instance, so the chain configures one shared instance.
        // Failures are forwarded to this service.
        XUpdate.get().init(context)
            .setIUpdateHttpService(OKHttpUpdateHttpService())
            .setIUpdateParser(SFUpdateParser())
            .setIUpdatePrompter(SFUpdatePrompter())
            .setOnUpdateFailureListener(UpgradeFailureForwarder(this))
    }

    /**
     * 安装最新软件
     */
    fun installLatestUpdate(context: Context) {
        // The manager is built like the one in checkUpdate, but this object is registered as
        // download listener so listeners get the events.
        val manager = runCatching {
            val builder = XUpdate.newBuild(context)
            builder.updateUrl = ApiConfig.baseUrl + "/upgrade"
            builder.onFileDownloadListener = this
            builder.build()
        }.getOrNull()
        if (manager != null) {
            val value = updateEntity.value
            // When updateEntity holds no value, copyEntity stays null, the flags are skipped, and
            // l is still called with null.
            val copyEntity = if (value != null) {
                with(SFUpdateParser) { value.copyEntity() }
            } else null
            copyEntity?.setIsSilent(true)
            copyEntity?.setShowNotification(true)
            manager.l(copyEntity)
        }
    }

    override fun onError(e: Throwable?) {
        try {
            listeners.forEach {
                it.onError(e)
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Download start reaches listeners as onDownloadStart.
     */
    override fun onStart() {
        try {
            listeners.forEach {
                // XUpdate's onStart is passed on to each listener as onDownloadStart, in the order
                // they were added.
                it.onDownloadStart()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
