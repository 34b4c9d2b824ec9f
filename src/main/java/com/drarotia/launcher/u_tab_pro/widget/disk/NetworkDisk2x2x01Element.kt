/*
 * Shows a 2x2 cloud-drive widget tile styled from the plugin's JSON resource style, and sends taps
 * on its icon to one of three screens depending on the fetched folder. When attached to a window,
 * it parses the style and applies fonts, colors and images, then starts a coroutine that fetches
 * folder info and keeps retrying while none has arrived. The folder field is shared state: the
 * fetch writes it and fills the title and subtitle, and the click handler reads it, so taps made
 * before a folder arrives do nothing.
 */
package com.drarotia.launcher.u_tab_pro.widget.disk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.net.toUri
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
import com.drarotia.launcher.databinding.LayoutUTabProElementNetwork2201Binding
import com.drarotia.launcher.event.EventManager
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class NetworkDisk2x2x01Element(
    context: Context,
    private val userThemePlugin: Theme.UserThemePlugin,
) : AbsBaseWidgetElement(context) {

    /**
     * Inflating with this as parent attaches the layout to the element, and lazy delays that until
     * the first binding access.
     */
    private val mBinding by lazy {
        LayoutUTabProElementNetwork2201Binding.inflate(LayoutInflater.from(context), this, true)
    }

    private var folder: Theme.Folder? = null
    /**
     * Replaces folder with whatever invoke yields, so a null result leaves folder null and keeps
     * the retry loop going; the texts change only when a folder arrives.
     */
    private suspend fun getCloudDriveFolderInfo() {
        folder = ApiClient.createService(PluginService::class.java)
            .getCloudDriveFolder(userThemePlugin.id.toString())
            .invoke()?.also {
                mBinding.tvTitle.text = it.title
                mBinding.tvDesc.text = it.subtitle
            }
    }

    private var refreshJob: Job? = null

    /**
     * Never reset, so it counts across attaches; once used up, later attaches make only the first
     * fetch.
     */
    private var retryCount = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Blank or malformed style JSON gives null, and each styling step below then falls back to
        // its default.
        val resourceStyleBean = kotlin.run {
            Gson().run {
                val param = userThemePlugin.getResourceStyleContent()
                if (param.isNullOrBlank()) {
                    return@run null
                }
                try {
                    fromJson<ElementSourceBean?>(param, object : TypeToken<ElementSourceBean?>() {}.type)
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
        }

        mBinding.apply {
            // A null typeface from the loader means bold for the title and regular for the
            // description.
            tvTitle.loadTypeface(resourceStyleBean?.fontStyle) {
                mBinding.tvTitle.typeface = it ?: Typeface.DEFAULT_BOLD
                mBinding.tvDesc.typeface = it ?: Typeface.DEFAULT
            }
            tvTitle.setTextColor(
                resourceStyleBean?.fontColor01?.parseColorOrNull() ?: 
                context.resolveColor(Colors.colorWhite01)
            )
            tvDesc.setTextColor(
                resourceStyleBean?.fontColor02?.parseColorOrNull() ?: 
                context.resolveColor(Colors.colorWhite01_60)
            )
            
            ivBg.load(resourceStyleBean?.componentBackGround) {
                error(R.drawable.shape_rectangle_r16_black_30)
            }
            
            // 加载中心图标，如果没有则使用默认图标
            ivIcon.load(resourceStyleBean?.transfer) {
                error(R.drawable.svg_icon_u_tab_pro_network_file)
            }
            
            ivIcon.setOnClickListener {
                // Drops taps that isThrottled reports within its 500 ms window.
                if (isThrottled(500)) {
                    return@setOnClickListener
                }
                folder?.let {
                    EventManager.onSimpleEvent(
                        "Click_WANGPAN",
                        mapOf(
                            "plugin_id" to userThemePlugin.id.toString(),
                            "plugin_style" to userThemePlugin.style
                        )
                    )
                    // Checks run in order: a non-empty file list wins, then an installed package
                    // opens the transfer URL, and otherwise the download screen gets the whole
                    // folder.
                    if (!it.folderFilesList.isNullOrEmpty()) {
                        val bundle = Bundle()
                        bundle.putString(
                            "key_plugin_id",
                            userThemePlugin.id.toString()
                        )
                        navigationV2(this@NetworkDisk2x2x01Element, "drarotia://launcher/hot/music/collection", bundle = bundle)
                        return@setOnClickListener
                    }
                    val installed = isPackageInstalled(it.packageName)

                    if (installed) {
                        // Open the folder's transfer URL in the web page
                        val url = "drarotia://launcher/url".toUri()
                            .buildUpon()
                            .appendQueryParameter("url", Uri.encode(folder?.transferUrl))
                            .toString()
                        navigationV2(this@NetworkDisk2x2x01Element, url)
                        return@setOnClickListener
                    }
                    val bundle = Bundle()
                    bundle.putSerializable("key_folder_info", folder)
                    navigationV2(this@NetworkDisk2x2x01Element, "drarotia://launcher/download/network/disk/file", bundle = bundle)
                }
            }
        }
        // Cancels a loop left from an earlier attach, so two coroutines never fetch and write
        // folder at the same time.
        refreshJob?.let { if (it.isActive) it.cancel() }
        refreshJob = lifecycleScope.launch {
            getCloudDriveFolderInfo()
            // Gives the first fetch 3 s before the retry loop checks folder.
            delay(3000)
            // Retry until the folder info is loaded, at most a limited number of times
            while (retryCount <= 10 && null == folder) {
                // With retryCount starting at 0, at most 11 retries run 5 s apart, so polling
                // stops about 3 + 11 × 5 = 58 s after the first fetch, plus request time.
                delay(5000)
                retryCount++
                getCloudDriveFolderInfo()
            }
        }
    }
}
