/*
 * Lets the user tick user apps, then back them up or request a share code. The adapter holds every
 * app in all and the ticked ones in selected. Both action buttons are enabled only while selected
 * is non-empty. The select-all, backup and share-code buttons each get a listener object built
 * from the adapter, plus the fragment and the binding where they need them. Each userApps emission
 * refills all, drops uninstalled apps from the selection and refreshes the button state.
 */
package com.drarotia.launcher.main.backup.backup

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentBackupBinding
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo

/**
 * 应用备份（路由 drarotia://launcher/backup）：勾选本机应用，上传备份或生成分享码
 */
class BackupFragment : BaseFragment() {

    val viewModel: BackupViewModel by viewModels()
    private lateinit var binding: LayoutFragmentBackupBinding
    private val adapter = BackupAdapter()

    override fun getLayoutId(): Int = R.layout.layout_fragment_backup

    override fun initViews() {
        binding = LayoutFragmentBackupBinding.bind(rootView)
        binding.content.layoutManager = LinearLayoutManager(requireContext())
        binding.content.adapter = adapter
        // This runs after every tick or untick and after every list refresh. Until the first
        // emission, the buttons keep whatever state the layout gives them.
        adapter.onSelectionChanged = {
            binding.backup.isEnabled = adapter.selected.isNotEmpty()
            binding.shareCode.isEnabled = adapter.selected.isNotEmpty()
        }
        binding.selectAll.setOnClickListener(SelectAllClickListener(adapter))
        binding.backup.setOnClickListener(BackupClickListener(adapter, this))
        binding.shareCode.setOnClickListener(ShareCodeClickListener(adapter, this, binding))
        viewModel.shareCode.observe(viewLifecycleOwner) {
            // A null code clears the text.
            binding.shareCodeText.text = it ?: ""
        }
        LocalAppService.getInstance().userApps.observe(viewLifecycleOwner) { apps ->
            adapter.all.clear()
            apps?.let { adapter.all.addAll(it) }
            // Apps no longer installed leave the selection.
            adapter.selected.retainAll(adapter.all.toSet())
            adapter.notifyDataSetChanged()
            // This is called after the pruning, so the buttons reflect the reduced selection.
            adapter.onSelectionChanged?.invoke()
        }
    }

    /**
     * The user apps, each with a check box; [selected] holds the checked ones.
     */
    class BackupAdapter : RecyclerView.Adapter<BackupAdapter.ViewHolder>() {
        val all = ArrayList<LocalAppInfo>()
        /**
         * Kept in tick order. The contains check before adding keeps out duplicates.
         */
        val selected = ArrayList<LocalAppInfo>()
        var onSelectionChanged: (() -> Unit)? = null

        class ViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

        override fun getItemCount(): Int = all.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_backup_app_item, parent, false) as CheckBox
            )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val app = all[position]
            // The old listener is cleared before isChecked is restored. Otherwise a recycled box
            // would fire its previous row's listener and change the selection.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.text = app.name
            holder.checkBox.isChecked = selected.contains(app)
            holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (!selected.contains(app)) selected.add(app)
                } else {
                    selected.remove(app)
                }
                // Runs on both ticking and unticking, so the buttons are updated either way.
                onSelectionChanged?.invoke()
            }
        }
    }
}
