/*
 * Shows a 3x4 launcher widget for the cloud-drive folder of one user theme plugin. On attach it
 * styles its texts and background from the plugin's JSON style content, then starts a coroutine
 * that fetches the folder and retries until one arrives. The fetched folder in folderInfo is the
 * only state shared by that loop and the click handler, and clicks do nothing until it is set. A
 * click then opens a collection page, a web page or a download page, depending on the folder's
 * files and whether its package is installed.
 */
package com.drarotia.launcher.u_tab_pro.widget.disk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.PluginService
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementNetwork3401Binding
import com.drarotia.launcher.event.EventManager
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class NetworkDisk3x4x01Element(context: Context, private val plugin: Theme.UserThemePlugin) :
    AbsBaseWidgetElement(context) {

    private val binding =
        LayoutUTabProElementNetwork3401Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Held so that a repeated attach cancels the previous fetch loop before starting a new one.
     */
    private var refreshJob: Job? = null
    /**
     * Counts retries after the first fetch; it is only ever incremented, so its cap applies across
     * all attaches of this element.
     */
    private var retryCount = 0
    /**
     * Null until a fetch returns a folder; read by both the click handler and the retry loop's
     * stop condition.
     */
    private var folderInfo: Theme.Folder? = null

    /**
     * 获取网盘文件夹信息
     */
    private suspend fun getCloudDriveFolderInfo() {
        // A null result leaves the current texts as they are and stores null in folderInfo, so the
        // retry loop keeps going.
        val folder =
            ApiClient.createService(PluginService::class.java).getCloudDriveFolder(plugin.id.toString())
                .invoke()
        folder?.let {
            binding.tvTitle.text = it.title
            binding.tvDesc.text = it.subtitle
        }
        folderInfo = folder
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        // Blank or malformed style JSON yields a null bean, so every style below falls back to its
        // default.
        val sourceBean = if (!plugin.resourceStyleContent.isNullOrBlank()) {
            try {
                gson.fromJson<ElementSourceBean>(
                    plugin.resourceStyleContent,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            null
        }
        // When the loader hands back null, the title becomes bold and the subtitle regular.
        binding.tvTitle.loadTypeface(sourceBean?.fontStyle) {
            binding.tvTitle.typeface = it ?: Typeface.DEFAULT_BOLD
            binding.tvDesc.typeface = it ?: Typeface.DEFAULT
        }
        binding.tvTitle.setTextColor(
            sourceBean?.fontColor01?.parseColorOrNull() ?: context.resolveColor(
                Colors.colorWhite01
            )
        )
        binding.tvDesc.setTextColor(
            sourceBean?.fontColor02?.parseColorOrNull() ?: context.resolveColor(
                Colors.colorWhite01_60
            )
        )
        binding.ivBg.load(sourceBean?.componentBackGround) {
            error(R.drawable.shape_rectangle_r16_black_30)
        }
        binding.root.setOnClickListener {
            // Clicks within 500 ms of the previous one are dropped.
            if (isThrottled(500L)) return@setOnClickListener
            folderInfo?.let {
                // 统计网盘图标分3*4 应用内组件点击次数
                EventManager.onSimpleEvent(
                    "Click_WANGPAN",
                    mapOf(
                        "plugin_id" to plugin.id.toString(),
                        "plugin_style" to plugin.style
                    )
                )
                // A folder with any files opens the collection page keyed by the plugin id;
                // otherwise the target depends on whether the folder's package is installed.
                if (it.folderFilesList.size > 0) {
                    val bundle = Bundle()
                    bundle.putString("key_plugin_id", plugin.id.toString())
                    navigationV2(
                        this,
                        "drarotia://launcher/hot/music/collection",
                        bundle,
                    )
                    return@let
                }
                val packageName = it.packageName
                // If the package is installed, the folder's transfer URL opens through the in-app
                // URL route; if not, the folder object is passed to the download page.
                if (packageName.isPackageInstalled()) {
                    // 打开网页
                    val uri = Uri.parse("drarotia://launcher/url").buildUpon()
                        .appendQueryParameter("url", Uri.encode(folderInfo?.transferUrl))
                        .toString()
                    navigationV2(this, uri)
                } else {
                    // 进入网盘文件下载页
                    val bundle = Bundle()
                    bundle.putSerializable("key_folder_info", folderInfo)
                    navigationV2(this, "drarotia://launcher/download/network/disk/file", bundle)
                }
            }
        }
        if (refreshJob?.isActive == true) {
            refreshJob?.cancel()
        }
        // Fetch once, wait 3 s, then retry every 5 s while no folder has arrived and retryCount is
        // at most 10. Starting from 0, that allows up to 11 retries, the last about 58 s after the
        // first fetch.
        refreshJob = lifecycleScope.launch {
            getCloudDriveFolderInfo()
            delay(3000)
            while (retryCount <= 10 && folderInfo == null) {
                delay(5000)
                retryCount++
                getCloudDriveFolderInfo()
            }
        }
    }

    companion object

}
