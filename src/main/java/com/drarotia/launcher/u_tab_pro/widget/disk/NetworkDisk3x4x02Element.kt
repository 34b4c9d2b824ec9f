/*
 * Shows a cloud-drive folder's title, subtitle and a slice of its files as a launcher widget
 * element. On attach it parses the plugin's style JSON to theme fonts, colors and images, builds
 * the list adapter and click handlers, then starts a coroutine that fetches the folder and retries
 * while it is still null. The shared folder field gates both click paths. The fetch writes into
 * the adapter, so the adapter must be created before the first fetch runs.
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
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.tools.Tools
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementNetwork3402Binding
import com.drarotia.launcher.event.EventManager
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class NetworkDisk3x4x02Element constructor(context: Context, val userThemePlugin: Theme.UserThemePlugin) :
    AbsBaseWidgetElement(context) {

    /**
     * Passing true attaches the inflated layout as a child of this element.
     */
    private val binding = LayoutUTabProElementNetwork3402Binding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Checked with isInitialized before cancelling, so a second attach stops the earlier loop
     * instead of running two.
     */
    private lateinit var refreshJob: Job
    /**
     * Stays null until a fetch returns a body, and a failed later fetch sets it back to null;
     * click handlers do nothing while it is null.
     */
    var folder: Theme.Folder? = null
    private var adapter: NetworkDiskElementAdapter? = null

    private suspend fun getCloudDriveFolderInfo() {
        // invoke() yields the response body or null, so apply and the list update run only on
        // success.
        folder = ApiClient.createService(PluginService::class.java)
            .getCloudDriveFolder(userThemePlugin.id.toString())
            .invoke()?.apply {
                binding.tvTitle.text = title
                binding.tvDesc.text = subtitle
                // Uses the list's current pixel height, so the visible count depends on layout
                // having already happened.
                val listTop = binding.rvList.height
                val itemPxSize = dpToPx(35, this@NetworkDisk3x4x02Element)
                val showItemCount = Tools.getShowItemCount(listTop, itemPxSize)
                // Null before onAttachedToWindow creates the adapter, in which case only the texts
                // update.
                adapter?.let { listAdapter ->
                    val showFiles = folderFilesList.take(showItemCount)
                    listAdapter.listData.clear()
                    listAdapter.listData.addAll(showFiles)
                    listAdapter.notifyDataSetChanged()
                }
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Blank or malformed style JSON yields null, and every setting below then uses its
        // default.
        val resourceStyleBean = try {
            if (userThemePlugin.resourceStyleContent.isNullOrBlank()) {
                null
            } else {
                Gson().fromJson<ElementSourceBean?>(
                    userThemePlugin.resourceStyleContent,
                    object : TypeToken<ElementSourceBean?>() {}.type
                )
            }
        } catch (error: JsonSyntaxException) {
            null
        }

        binding.apply {
            tvTitle.loadTypeface(resourceStyleBean?.fontStyle) {
                // A null typeface from the loader falls back to a bold title and a regular
                // description.
                tvTitle.typeface = it ?: Typeface.DEFAULT_BOLD
                tvDesc.typeface = it ?: Typeface.DEFAULT
            }

            // An unparsable color string gives null here, which falls through to the theme color.
            tvTitle.setTextColor(
                resourceStyleBean?.fontColor01?.parseColorOrNull()
                    ?: context.resolveColor(Colors.colorWhite01)
            )

            tvDesc.setTextColor(
                resourceStyleBean?.fontColor02?.parseColorOrNull()
                    ?: context.resolveColor(Colors.colorWhite01_60)
            )

            ivBg.load(resourceStyleBean?.componentBackGround) {
                error(R.drawable.shape_rectangle_r16_black_30)
            }

            ivMore.load(resourceStyleBean?.more) {
                error(R.drawable.svg_icon_u_tab_pro_network_file_more)
            }

            // Item clicks log the event, then open transferUrl in the launcher's URL page if
            // packageName is installed, or else open the download page.
            adapter = NetworkDiskElementAdapter(resourceStyleBean, 1, arrayListOf()) {
                folder?.apply folderInfo@{
                    EventManager.onSimpleEvent(
                        "Click_WANGPAN",
                        mapOf(
                            "plugin_id" to userThemePlugin.id.toString(),
                            "plugin_style" to userThemePlugin.style
                        )
                    )
                    if (packageName.isPackageInstalled()) {
                        navigationV2(
                            Uri.parse("drarotia://launcher/url").buildUpon().appendQueryParameter(
                                "url",
                                Uri.encode(transferUrl)
                            ).toString()
                        )
                    } else {
                        navigationV2("drarotia://launcher/download/network/disk/file", Bundle().apply {
                            // The label points at the folder, because a plain this inside
                            // Bundle().apply would be the Bundle.
                            putSerializable("key_folder_info", this@folderInfo)
                        })
                    }
                }
            }
            rvList.adapter = adapter

            root.setOnClickListener {
                // When isThrottled(500L) reports true, the click is dropped.
                if (isThrottled(500L)) return@setOnClickListener
                folder?.apply {
                    EventManager.onSimpleEvent(
                        "Click_WANGPAN",
                        mapOf(
                            "plugin_id" to userThemePlugin.id.toString(),
                            "plugin_style" to userThemePlugin.style
                        )
                    )
                    // A click on the element outside the list items opens the collection route
                    // with only the plugin id.
                    navigationV2(
                        "drarotia://launcher/hot/music/collection",
                        Bundle().apply {
                            putString("key_plugin_id", userThemePlugin.id.toString())
                        })
                }
            }
            if (::refreshJob.isInitialized && refreshJob.isActive) {
                refreshJob.cancel()
            }
            // Fetches once, waits 3 s, then retries every 5 s. Starting from 0, retryCount values
            // 0 to 10 pass the check, giving at most 11 retries.
            refreshJob = lifecycleScope.launch {
                getCloudDriveFolderInfo()
                delay(3_000)
                // Keep retrying every 5 s until the folder is loaded or the retry limit is reached
                while (retryCount <= 10 && folder == null) {
                    delay(5_000)
                    retryCount += 1
                    getCloudDriveFolderInfo()
                }
            }
        }
    }

    /**
     * Never reset here, so a later attach retries only until the shared count passes 10.
     */
    private var retryCount = 0

}
