/*
 * Shows a dialog that offers to download the app tied to a folder, and closes it on resume once
 * that app is installed. The folder comes from the arguments under KEY_FOLDER_INFO on first
 * creation, or from saved state after recreation. It sets the icon, supplies the download target
 * and drives the install check. Tapping the icon or badge passes a LocalAppInfo and the mask
 * layout to PluginAppDownloadManager.
 */
package com.drarotia.launcher.u_tab_pro.widget.disk

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setOnClickListeners
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentDownloadNetworkDiskBinding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.plugin.builtin.music.impl.dialog.PluginAppDownloadManager

class DownloadNetworkDiskFileFragment : BaseDialogFragment() {

    /**
     * Lazy, so onCreateView and onViewCreated share one inflated binding.
     */
    private val binding by lazy {
        LayoutFragmentDownloadNetworkDiskBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until onViewCreated runs; while null, onResume does nothing and no download
     * listeners are attached.
     */
    private var folderInfo: Theme.Folder? = null


    override fun initViews() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Close the dialog once the app has been installed
        folderInfo?.let { folderInfo ->
            val packageName = folderInfo.packageName
            if (packageName != null) {
                if (packageName.isPackageInstalled()) {
                    dismiss()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null folder is saved as null too, so a recreated dialog restores null rather than
        // falling back to the arguments.
        outState.putSerializable(KEY_FOLDER_INFO, folderInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments are read only when there is no saved state, so one key serves both
        // bundles.
        folderInfo = if (savedInstanceState == null) {
            // API 33 and later use the typed lookup; older versions use the untyped call, where
            // the safe cast gives null for a value of any other type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(KEY_FOLDER_INFO, Theme.Folder::class.java)
            } else {
                arguments?.getSerializable(KEY_FOLDER_INFO) as? Theme.Folder
            }
        } else {
            savedInstanceState.getSerializable(KEY_FOLDER_INFO) as? Theme.Folder
        }

        binding.ivIcon.load(folderInfo?.typeIcon)

        binding.ivClose.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            dismiss()
        }
        folderInfo?.apply {
            val info = LocalAppInfo(
                pkg = packageName,
                name = type,
                null,
                iconUrl = typeIcon,
                downloadUrl = downloadUrl
            )
            // Tapping the icon or its badge starts the download
            val downloadFun: (View) -> Unit = { view ->
                if (downloadUrl.isEmpty()) {
                    // An empty URL only shows a toast and never starts a download.
                    ToastUtils.showShort(requireContext().getString(R.string.download_url_empty))
                } else {
                    PluginAppDownloadManager.instance.startDownload(info, binding.downloadMaskLayout)
                }
            }
            // The icon and the badge share the same download handler.
            setOnClickListeners(
                binding.ivIcon,
                binding.iconBadge,
                block = downloadFun
            )
        }
    }

    companion object {
        private const val KEY_FOLDER_INFO = "key_folder_info"
    }
}
