/*
 * Shows one cloud-drive folder for the plugin id passed in the arguments, and opens its files.
 * After the view is created, a coroutine in lifecycleScope fetches the folder, fills the header
 * views, loads the file list into the adapter and stores the folder in a field. Clicks on the list
 * or on the save-all view read that field. Until the fetch finishes, or if it returns null, the
 * field is null and the clicks do nothing.
 */
package com.drarotia.launcher.u_tab_pro.widget.disk

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Theme
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.PluginService
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentHotMusicCollectionBinding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigation
import kotlinx.coroutines.launch

class HotMusicCollectionFragment : Fragment() {

    companion object {}
    /**
     * Inflated once per fragment instance and returned from onCreateView, so later view creations
     * reuse this same root.
     */
    private val binding by lazy {
        LayoutFragmentHotMusicCollectionBinding.inflate(layoutInflater)
    }

    private val adapter by lazy {
        // The click reads the `folder` field when the click happens, not when the adapter is
        // built, so it sees the fetched folder.
        NetworkDiskElementAdapter(null, 2, ArrayList()) { folderFile ->
            jumpWebFragment(folder, folderFile.transferUrl)
        }
    }

    private var folder: Theme.Folder? = null

    private var pluginId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty id, and the request is still sent with it.
        this.pluginId = arguments?.getString("key_plugin_id") ?: ""

        binding.rvList.adapter = adapter
        binding.tvAllSave.setOnClickListener {
            // Ignore repeated clicks within 500 ms
            if (isThrottled(500L)) return@setOnClickListener
            jumpWebFragment(folder, folder?.transferUrl.orEmpty())
        }
        lifecycleScope.launch {
            getCloudDriveFolderInfo()
        }
    }

    private suspend fun getCloudDriveFolderInfo() {
        val service = ApiClient.createService(PluginService::class.java)
        // A null result leaves the header and list untouched, but null is still written to
        // `folder` below.
        val folder = service.getCloudDriveFolder(pluginId).invoke()
        folder?.let {
            binding.tvTitle.text = folder.title
            binding.tvDesc.text = folder.subtitle
            binding.tvShareDesc.text = folder.typeDesc
            binding.ivShareIcon.load(folder.typeIcon)
            val dataList = folder.folderFilesList

            // Swaps the list contents in place and then redraws every row.
            adapter.listData.apply {
                clear()
                addAll(dataList)
            }
            adapter.notifyDataSetChanged()
        }
        this.folder = folder
    }

    private fun jumpWebFragment(folder: Theme.Folder?, url: String) {
        // An installed package opens the url in the in-app web page; otherwise the whole folder is
        // passed to the download screen.
        folder?.let {
            // Open the transfer url in the web page, otherwise go to the folder's download page
            if (it.packageName.isPackageInstalled()) {
                val targetUrl = Uri.parse("drarotia://launcher/url")
                    .buildUpon()
                    .appendQueryParameter("url", Uri.encode(url))
                    .toString()
                navigation(targetUrl)
            } else {
                val bundle = Bundle().apply {
                    putSerializable("key_folder_info", it)
                }
                navigation("drarotia://launcher/download/network/disk/file", bundle)
            }
        }
    }
}
