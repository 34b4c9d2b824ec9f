/*
 * Shows a cloud-drive folder as a widget: a title, a subtitle and a list of files fetched for the
 * current theme plugin. setThemePlugin parses the plugin's style JSON into elementSource and
 * applies fonts, colours and images. onAttachedToWindow builds the adapter with elementSource as
 * it stands at that moment, so call setThemePlugin first. It then wires both click paths and
 * launches the fetch coroutine. Each fetch stores its result in folder, which both click handlers
 * read, and detaching cancels the coroutine.
 */
package com.drarotia.launcher.theme.component.widget.networkdisk

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Theme
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.PluginService
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.contextColor
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.Tools
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.event.EventManager
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementNetworkDisk3403Binding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetworkDisk3x4x03Element @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {

    private val binding =
        LayoutInitThemeElementNetworkDisk3403Binding.inflate(LayoutInflater.from(context), this, true)

    private var job: Job? = null
    private var adapter: NetworkDiskElementAdapter? = null
    private var folder: Theme.Folder? = null
    private var themePlugin: Theme.UserThemePlugin? = null
    private var elementSource: ElementSourceBean? = null // 样式信息
    /**
     * The counter is never reset, so after a detach and reattach that follows a full run, only the
     * initial fetch happens.
     */
    private var refreshCount = 0 // 刷新次数，超过5次后停止刷新，每次间隔5秒

    private suspend fun getCloudDriveFolderInfo() {
        val apiService = ApiClient.createService(PluginService::class.java)
        val result = apiService.getCloudDriveFolder(themePlugin?.id.toString())
        // The adapter's invoke yields the response body on success and null on any network or HTTP
        // error.
        val folderNullable = result.invoke()
        // On success this cancels job, the coroutine that is running this call, so polling stops
        // at its next delay. Further refreshes happen only while fetches return null.
        folderNullable?.let { folderNonNull ->
            job?.cancel()

            // 更新UI
            binding.tvTitle.text = folderNonNull.title
            binding.tvDesc.text = folderNonNull.subtitle

            // Rows are limited to what fits in the list's current height at 35dp per row, measured
            // when the response arrives.
            val height = binding.rvList.height
            val itemHeight = 35.dpToPx(this)
            val showItemCount = Tools.getShowItemCount(height, itemHeight)
            adapter?.apply {
                listData.clear()
                listData.addAll(folderNonNull.folderFilesList.take(showItemCount))
                notifyDataSetChanged()
            }
        }
        // Assigned even when null, so a failed fetch disables both click handlers until a later
        // fetch succeeds.
        folder = folderNullable
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Clicks on a file do nothing until a folder has been loaded. The file itself is not used;
        // only folder-level data decides the target.
        adapter = NetworkDiskElementAdapter(elementSource, ArrayList()) { folderFile ->
            folder?.let { folderNonNull ->
                themePlugin?.let {
                    EventManager.onSimpleEvent(
                        "Click_WANGPAN", mapOf(
                            "plugin_id" to it.id.toString(), "plugin_style" to it.style
                        )
                    )
                }

                // 检测云盘的包名是否安装
                val packageInstalled = folderNonNull.packageName.isPackageInstalled()
                // An installed drive app is opened through the launcher's URL route, with
                // transferUrl as the "url" query parameter.
                if (packageInstalled) {
                    //打开云盘隐式点击的目录
                    val uri =
                        Uri.parse("drarotia://launcher/url").buildUpon().appendQueryParameter(
                            "url", Uri.encode(folderNonNull.transferUrl)
                        ).toString()

                    navigationV2(uri)
                } else {
                    // Without the app, the whole folder object goes to the download screen as a
                    // Serializable extra.
                    val bundle = Bundle()
                    bundle.putSerializable("key_folder_info", folderNonNull)
                    //跳转到下载并安装云盘的文件
                    navigationV2("drarotia://launcher/download/network/disk/file", bundle)
                }
            }
        }
        binding.rvList.adapter = adapter

        binding.root.setOnClickListener {
            // 500ms 内的重复点击不处理
            if (!isThrottled(500L)) {
                folder?.let {
                    themePlugin?.let {
                        EventManager.onSimpleEvent(
                            "Click_WANGPAN", mapOf(
                                "plugin_id" to it.id.toString(), "plugin_style" to it.style
                            )
                        )
                    }

                    val bundle = Bundle()
                    bundle.putString("key_plugin_id", themePlugin?.id.toString())
                    navigationV2("drarotia://launcher/hot/music/collection", bundle)
                }
            }
        }

        job = CommonScope.scope().launch {
            getCloudDriveFolderInfo()
            // With the counter starting at 0, the loop runs six more fetches five seconds apart,
            // seven in total, unless a successful fetch cancels it first.
            while (refreshCount <= 5) {
                delay(5000)
                refreshCount += 1
                getCloudDriveFolderInfo()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The adapter and listeners are rebuilt on the next attach; only the coroutine needs
        // stopping here.
        job?.cancel()
    }

    fun setThemePlugin(themePlugin: Theme.UserThemePlugin?) {
        this.themePlugin = themePlugin
        // Null when there is no plugin, the style string is blank or its JSON is malformed; other
        // exception types are not caught.
        this.elementSource = Gson().run {
            themePlugin?.resourceStyleContent?.let { styleStr ->
                if (styleStr.isNotBlank()) {
                    try {
                        fromJson(styleStr, object : TypeToken<ElementSourceBean>() {}.type)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                } else {
                    null
                }
            }
        }

        // A null typeface from the loader falls back to bold for the title and regular for the
        // description.
        binding.tvTitle.loadTypeface(elementSource?.fontStyle) {
            binding.tvTitle.typeface = it ?: Typeface.DEFAULT_BOLD
            binding.tvDesc.typeface = it ?: Typeface.DEFAULT
        }
        // Missing or unparseable colours fall back to the built-in white shades.
        binding.tvTitle.setTextColor(
            elementSource?.fontColor01?.parseColorOrNull() ?: context.contextColor(
                Colors.colorWhite01
            )
        )
        binding.tvDesc.setTextColor(
            elementSource?.fontColor02?.parseColorOrNull() ?: context.contextColor(
                Colors.colorWhite01_60
            )
        )
        // The bundled drawables are shown when loading the configured image fails.
        binding.ivBg.load(elementSource?.componentBackGround) {
            error(R.drawable.svg_bg_element_3x4)
        }
        binding.ivMore.load(elementSource?.more) {
            error(R.drawable.svg_icon_network_disk_more)
        }
    }
}
