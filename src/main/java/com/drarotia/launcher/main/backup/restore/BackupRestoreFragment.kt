package com.drarotia.launcher.main.backup.restore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentBackupRestoreBinding
import com.drarotia.launcher.main.widgets.download.AppDownloadButton
import com.drarotia.launcher.service.local.LocalAppService
import com.sf.base.sfgj.Sfgj

/**
 * 应用恢复（路由 drarotia://launcher/backup/restore）：列出云端备份的应用（或分享码带来的应用列表），
 * 勾选后下载、安装
 */
class BackupRestoreFragment : BaseFragment() {

    val viewModel: BackupRestoreViewModel by viewModels()
    private lateinit var binding: LayoutFragmentBackupRestoreBinding
    private val adapter = BackupRestoreAdapter()

    override fun getLayoutId(): Int = R.layout.layout_fragment_backup_restore

    override fun initViews() {
        binding = LayoutFragmentBackupRestoreBinding.bind(rootView)
        binding.restoreSrc.layoutManager = LinearLayoutManager(requireContext())
        binding.restoreSrc.adapter = adapter
        adapter.onChanged = SelectionButtonStateUpdater(binding, adapter)
        binding.secondTextView.setOnClickListener(DownloadSelectedClickListener(adapter, this))
        binding.selectAll.setOnClickListener(ResetSelectionClickListener(adapter))
        binding.shareCode.setOnClickListener(ShareCodeClickListener(this, binding))

        // Opened with a share code: the apps of that code; otherwise the account's own backup.
        val shared = arguments?.getSerializable("key_share_code_app_list") as? Sfgj.AppInfoList
        if (shared != null) {
            showApps(shared.appsList)
        } else {
            viewModel.apps.observe(viewLifecycleOwner) { showApps(it) }
            viewModel.request()
        }
    }

    private fun showApps(apps: List<Sfgj.AppInfo>?) {
        adapter.allApps.clear()
        apps?.let { adapter.allApps.addAll(it) }
        adapter.selectedApps.retainAll(adapter.allApps.toSet())
        adapter.notifyDataSetChanged()
        adapter.onChanged?.invoke()
    }

    override fun onDestroyView() {
        binding.restoreSrc.adapter = null
        super.onDestroyView()
    }

    /**
     * The backed-up apps, each with a check box and its download button; [selectedApps] holds the checked ones.
     */
    class BackupRestoreAdapter : RecyclerView.Adapter<BackupRestoreViewHolder>() {
        val allApps = ArrayList<Sfgj.AppInfo>()
        val selectedApps = ArrayList<Sfgj.AppInfo>()
        var onChanged: (() -> Unit)? = null

        override fun getItemCount(): Int = allApps.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackupRestoreViewHolder =
            BackupRestoreViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_backup_restore_app_item, parent, false)
            )

        override fun onBindViewHolder(holder: BackupRestoreViewHolder, position: Int) {
            val app = allApps[position]
            holder.check.setOnCheckedChangeListener(null)
            holder.check.text = app.title
            holder.check.isChecked = selectedApps.contains(app)
            holder.check.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (!selectedApps.contains(app)) selectedApps.add(app)
                } else {
                    selectedApps.remove(app)
                }
                onChanged?.invoke()
            }
            holder.startInstall(app, holder.mode) { notifyItemChanged(holder.bindingAdapterPosition) }
        }

        override fun onViewAttachedToWindow(holder: BackupRestoreViewHolder) {
            super.onViewAttachedToWindow(holder)
            LocalAppService.getInstance().apps.observeForever(holder.installObserver)
        }

        override fun onViewDetachedFromWindow(holder: BackupRestoreViewHolder) {
            super.onViewDetachedFromWindow(holder)
            LocalAppService.getInstance().apps.removeObserver(holder.installObserver)
        }
    }

    /**
     * One row: when the installed state of its app changes (AppInstalledObserver), the row is set up again.
     */
    class BackupRestoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val check: CheckBox = itemView.findViewById(R.id.backup_restore_app_check)
        val downloadButton: AppDownloadButton = itemView.findViewById(R.id.backup_restore_app_download)
        var appInfo: Sfgj.AppInfo? = null
        var callback: (() -> Unit)? = null
        var installed = false

        /** Passed back unchanged to startInstall; the download button's update mode (true = an update is expected). */
        var mode = true
        val installObserver = AppInstalledObserver(this)

        fun startInstall(info: Sfgj.AppInfo, mode: Boolean, callback: () -> Unit) {
            appInfo = info
            this.mode = mode
            this.callback = callback
            installed = LocalAppService.getInstance().apps.value?.any { it.pkg == info.packageName } ?: false
            downloadButton.update(info, mode)
        }
    }
}
