/*
 * A launcher widget element that shows a cloud-drive folder's title and subtitle, styled from a
 * plugin's JSON resource, and turns taps into in-app navigation. setThemePlugin stores the plugin
 * and applies fonts, colours and images. Attaching installs both click listeners and starts a
 * coroutine that fetches the folder by plugin id, repeating every five seconds until a fetch
 * returns a folder or the count limit is passed. The fetched folder is state shared by both click
 * handlers, and detaching cancels the fetch job.
 */
package com.drarotia.launcher.theme.component.widget.networkdisk

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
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
import com.drarotia.launcher.base.extensions.getColorRes
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.event.EventManager
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementNetworkDisk2202Binding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetworkDisk2x2x02Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {

    /**
     * Inflated with attachToParent false and then added by hand, so the layout root becomes this
     * element's child.
     */
    private val viewBinding = LayoutInitThemeElementNetworkDisk2202Binding.inflate(
        LayoutInflater.from(context),
        this,
        false
    ).also { addView(it.root) }

    private var refreshJob: Job? = null
    /**
     * Never reset, so after one full run of retries a later attach fetches once and stops at the
     * first count check.
     */
    private var refreshCount = 0
    /**
     * Stays null until a fetch returns a folder; while it is null, neither click handler does
     * anything.
     */
    private var folderInfo: Theme.Folder? = null

    internal var themePlugin: Theme.UserThemePlugin? = null

    /**
     * If themePlugin or its id is null, the request is sent with the literal string "null" as the
     * id.
     */
    private suspend fun getCloudDriveFolderInfo() {
        // The adapter's invoke yields the body on success and null otherwise, so a failed fetch
        // overwrites any earlier folder with null.
        folderInfo = ApiClient.createService(PluginService::class.java)
            .getCloudDriveFolder(themePlugin?.id.toString())
            .invoke()?.apply {
                // A successful fetch cancels the running refresh job; the loop then stops at its
                // next delay.
                refreshJob?.cancel()
                viewBinding.tvTitle.text = this.title
                viewBinding.tvDesc.text = this.subtitle
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewBinding.run {
            ivFile.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                folderInfo?.let { folder ->
                    themePlugin?.run {
                        EventManager.onSimpleEvent(
                            "Click_WANGPAN",
                            mapOf(
                                "plugin_id" to this.id.toString(),
                                "plugin_style" to this.style
                            )
                        )
                    }
                    // A folder that has files opens the collection screen keyed by plugin id and
                    // skips the install check below.
                    if (!folder.folderFilesList.isNullOrEmpty()) {
                        this@NetworkDisk2x2x02Element.navigationV2("drarotia://launcher/hot/music/collection",
                            Bundle().apply {
                                putString("key_plugin_id", this@NetworkDisk2x2x02Element.themePlugin?.id.toString())
                        })
                        return@setOnClickListener
                    }
                    // Without files, the route depends on whether the folder's named package is
                    // installed on the device.
                    if (folder.packageName.isPackageInstalled()) {
                        // 指定的App已安装，打开指定的H5
                        this@NetworkDisk2x2x02Element.navigationV2(Uri.parse("drarotia://launcher/url")
                            .buildUpon()
                            .appendQueryParameter("url", Uri.encode(folderInfo?.transferUrl))
                            .toString()
                        )
                    } else {
                        // 指定的App未安装，跳转到自定义的下载页
                        this@NetworkDisk2x2x02Element.navigationV2(
                            "drarotia://launcher/download/network/disk/file", Bundle().apply {
                                putSerializable("key_folder_info", folderInfo)
                            })
                    }
                }
            }
            // Unlike the file icon, a tap on the card opens the collection screen whenever a
            // folder is loaded, whatever its file list holds.
            root.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                folderInfo?.let {
                    themePlugin?.run {
                        EventManager.onSimpleEvent(
                            "Click_WANGPAN",
                            mapOf(
                                "plugin_id" to this.id.toString(),
                                "plugin_style" to this.style
                            )
                        )
                    }
                    this@NetworkDisk2x2x02Element.navigationV2("drarotia://launcher/hot/music/collection",
                        Bundle().apply {
                            putString("key_plugin_id", this@NetworkDisk2x2x02Element.themePlugin?.id.toString())
                    })
                }
            }
        }
        // Retries every five seconds, at most five more times; a successful load cancels this job.
        refreshJob = CommonScope.scope().launch {
            getCloudDriveFolderInfo()
            // On a first attach refreshCount is 0, so this check only ends the job when an earlier
            // attach already pushed the count past 5.
            if (refreshCount > 5) {
                return@launch
            }
            delay(5000)
            while (true) {
                // From 0 the count goes to 1 through 6, and the job returns after the fetch that
                // makes it 6, so one attach makes up to seven fetches in all.
                refreshCount++
                getCloudDriveFolderInfo()
                if (refreshCount > 5) {
                    return@launch
                }
                delay(5000)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops pending retries so a detached view is not updated; refreshCount keeps its value.
        refreshJob?.cancel()
    }

    fun setThemePlugin(themePlugin: Theme.UserThemePlugin?) {
        this.themePlugin = themePlugin
        val gson = Gson()
        // Blank content or malformed JSON gives a null bean, and then every style below falls back
        // to its default.
        val elementBean = themePlugin?.resourceStyleContent?.takeIf {
            it.isNotBlank()
        }?.run {
            try {
                gson.fromJson<ElementSourceBean>(
                    this,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        viewBinding.run {
            // A null typeface from the loader gives a bold title and a regular description.
            tvTitle.loadTypeface(elementBean?.fontStyle) { typeface ->
                tvTitle.typeface = typeface ?: Typeface.DEFAULT_BOLD
                tvDesc.typeface = typeface ?: Typeface.DEFAULT
            }
            tvTitle.setTextColor(
                elementBean?.fontColor01?.parseColorOrNull() ?: context.getColorRes(
                    Colors.colorWhite01
                )
            )
            tvDesc.setTextColor(
                elementBean?.fontColor02?.parseColorOrNull() ?: context.getColorRes(
                    Colors.colorWhite01_60
                )
            )
            ivBg.load(elementBean?.componentBackGround) {
                error(R.drawable.svg_bg_element_3x4)
            }
            ivFile.load(elementBean?.transfer) {
                error(R.drawable.svg_icon_network_disk_file)
            }
            (ivFile.background?.mutate() as? GradientDrawable)?.apply {
                setColor(elementBean?.buttonBG?.parseColorOrNull() ?: context.getColorRes(
                    Colors.colorBlack01
                ))
            }
            ivMore.load(elementBean?.more) {
                error(R.drawable.svg_icon_network_disk_more)
            }
            (ivMore.background?.mutate() as? GradientDrawable)?.apply {
                // Both buttons take the same buttonBG colour, with black as the fallback.
                setColor(elementBean?.buttonBG?.parseColorOrNull() ?: context.getColorRes(
                    Colors.colorBlack01
                ))
            }
        }
    }
}
