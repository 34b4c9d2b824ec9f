/*
 * Shows a horizontal list of navigation apps and lets the user pick which one PipMapManager uses
 * as its source. The TAB argument chooses the tab. Tab 0 loads a remote app list through the view
 * model and mirrors it into apps, while any other value loads map apps found on the device. The
 * adapter highlights the package held in selectedPackage. A tap on an installed app stores it with
 * setSource and moves the highlight, and a tap on a missing app starts a download. Package install
 * and removal events are matched against apps, and in the local tab they only flag a reload that
 * onResume performs.
 */
package com.drarotia.launcher.theme.component.drive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventPackageAdded
import com.drarotia.launcher.base.EventPackageRemoved
import com.drarotia.launcher.base.extensions.colorOf
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.dialog.PluginAppDownloadManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.dialog.PluginAppSelectViewModel
import com.drarotia.launcher.theme.component.databinding.LayoutFragmentMapListBinding
import com.drarotia.launcher.theme.component.databinding.LayoutViewItemDriveModeMapListBinding
import org.greenrobot.eventbus.Subscribe

class MapListFragment : BaseFragment() {

    /**
     * Set from the TAB argument in onViewCreated; 0 is the built-in tab, and onResume reloads only
     * when the value is 1.
     */
    var tabIndex = 0

    /**
     * Stays null outside tab 0, so the package handlers find nothing there and only set
     * needsRefresh.
     */
    var apps: ArrayList<LocalAppInfo>? = null

    /**
     * Set by either package event and cleared by onResume when it re-queries local map apps.
     */
    var needsRefresh = false

    private val binding = lazy { LayoutFragmentMapListBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<PluginAppSelectViewModel>()

    /**
     * Reads the PipMapManager source once, on first access, as the initial highlight, without
     * checking that the package is installed.
     */
    private val adapter = lazy {
        val source = PipMapManager.getInstance().getSource()
        MapListAdapter(MapListAdapter.Companion.ItemDiffCallback()).apply {
            selectedPackage = source
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.value.root
    }

    override fun initViews() {
    }

    @Subscribe
    fun onPackageAdded(event: EventPackageAdded) {
        needsRefresh = true
        val foundAppInfo = apps?.find { app -> app.pkg == event.pkg }
        if (foundAppInfo != null) {
            mapAdapter.submitList(apps!!)
            // When the installed package is one of the listed apps, it becomes the PipMapManager
            // source and the highlighted row, replacing any earlier choice.
            PipMapManager.getInstance().setSource(event.pkg)
            mapAdapter.setSelectedPackage(event.pkg)
        }
    }

    @Subscribe
    fun onPackagedRemoved(event: EventPackageRemoved) {
        needsRefresh = true
        val foundAppInfo = apps?.find { app -> app.pkg == event.pkg }
        if (foundAppInfo != null) {
            mapAdapter.submitList(apps!!)
            // Rebinding the removed app's row makes onBindViewHolder see it as not installed, so
            // the row shows the badge and its click starts a download instead.
            val index = apps!!.indexOf(foundAppInfo)
            mapAdapter.notifyItemChanged(index)
            // Clears the source and the highlight only when the removed app was the one selected;
            // getSource already answers "" for a source that is no longer installed.
            if (mapAdapter.selectedPackage == event.pkg && PipMapManager.getInstance().getSource().isEmpty()) {
                PipMapManager.getInstance().setSource("")
                mapAdapter.setSelectedPackage("")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Local tab only: the list is re-queried once after any package event, then the flag is
        // cleared so later resumes skip the query.
        if (tabIndex == 1 && needsRefresh) {
            needsRefresh = false
            viewModel.getLocalMapApps()
        }
        // Re-syncs the highlight with the stored source, which may have changed while paused; a
        // source that is not installed leaves the current highlight as it is.
        val source = PipMapManager.getInstance().getSource()
        if (source.isPackageInstalled()) {
            mapAdapter.setSelectedPackage(source)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before the tab checks below and before onResume uses it; without the argument the
        // built-in tab is shown.
        tabIndex = arguments?.getInt(TAB) ?: 0

        val recyclerView = binding.value.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recyclerView.addItemDecoration(MapListItemDecoration(recyclerView))
        recyclerView.adapter = mapAdapter

        // 内置地图
        if (tabIndex == 0) {
            apps = ArrayList()
            // Clears and refills apps instead of replacing it, so the event handlers search the
            // latest list; a null list adds nothing here, while submitList still receives it as
            // is.
            viewModel.appListData.observe(viewLifecycleOwner) { appList ->
                val downloadApps = apps!!
                downloadApps.clear()
                downloadApps.addAll(appList.orEmpty())
                mapAdapter.submitList(appList)
            }
            viewModel.request(requireContext(), "navigation_pip")
        }

        // 本地地图
        else {
            viewModel.localMapAppsData.observe(viewLifecycleOwner) { appList ->
                mapAdapter.submitList(appList)
            }
            viewModel.getLocalMapApps()
        }
    }

    /**
     * Every use of the adapter goes through this getter, so the lazy instance is created on first
     * use, whether from onViewCreated, onResume or an event.
     */
    private val mapAdapter: MapListAdapter
        get() = adapter.value

    companion object {
        const val TAB = "tab"
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    private class MapListAdapter(itemCallback: DiffUtil.ItemCallback<LocalAppInfo>) :
        ListAdapter<LocalAppInfo, MapListViewHolder>(itemCallback) {

        /**
         * Package of the highlighted row, compared with each item's pkg when a row is bound.
         */
        @JvmField
        var selectedPackage = ""

        /**
         * Moves the highlight and rebinds only the two affected rows; for example, moving from the
         * package at index 0 to the one at index 2 calls notifyItemChanged(0) and then
         * notifyItemChanged(2). Passing the current value does nothing.
         */
        fun setSelectedPackage(pkg: String) {
            if (pkg == selectedPackage) {
                return
            }
            val oldPackage = selectedPackage
            selectedPackage = pkg
            notifyItemChanged(currentList.indexOfFirst { it.pkg == oldPackage })
            notifyItemChanged(currentList.indexOfFirst { it.pkg == selectedPackage })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapListViewHolder {
            val binding = LayoutViewItemDriveModeMapListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MapListViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MapListViewHolder, position: Int) {
            val item = getItem(position)
            // Snapshot used to style this row; the click lambda reads the field again when tapped,
            // so it compares against the selection at that moment.
            val pkg = selectedPackage

            holder.binding.apply {
                // Same steps as setSelectedPackage, skipped when the tapped row already holds the
                // selection.
                val onItemClick = {
                    if (item.pkg != selectedPackage) {
                        val old = selectedPackage
                        selectedPackage = item.pkg
                        val oldIndex = currentList.indexOfFirst { it.pkg == old }
                        notifyItemChanged(oldIndex)
                        val index = currentList.indexOfFirst { it.pkg == selectedPackage }
                        notifyItemChanged(index)
                    }
                }

                // 标题
                tvTitle.text = item.name
                val titleTextColor = if (item.pkg == pkg) {
                    tvTitle.context.colorOf(Colors.colorTitle01)
                } else {
                    tvTitle.context.colorOf(Colors.colorWhite01)
                }
                tvTitle.setTextColor(titleTextColor)

                // 图标
                ivSelected.setVisible(visible = item.pkg == pkg)
                if (item.pkg.isPackageInstalled()) { // 已安装
                    ivMap.load(AppUtils.getAppIcon(item.pkg), 12)
                    ivBadge.setVisible(visible = false)

                    root.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Ignores taps that isThrottled reports within 500 ms, so a quick
                            // double tap does not set the source twice.
                            if (isThrottled(500L)) {
                                return
                            }

                            // The source is stored before the highlight moves, so the manager and
                            // the list agree once the row rebinds.
                            PipMapManager.getInstance().setSource(item.pkg)

                            // 选中切换至当前item
                            onItemClick()
                        }
                    })
                } else { // 未安装，点击下载
                    ivMap.load(item.iconUrl, 12)
                    ivBadge.setVisible(visible = true)

                    root.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (isThrottled(500L)) {
                                return
                            }

                            // Rows for apps that are not installed never change the source or the
                            // highlight; they only hand the item and the row's mask view to the
                            // download manager.
                            PluginAppDownloadManager.instance.startDownload(item, downloadMaskLayout)
                        }
                    })
                }
            }
        }

        companion object {
            /**
             * Rows are matched by package name, so an item with the same pkg but changed fields
             * counts as a content change and its row is rebound rather than replaced.
             */
            class ItemDiffCallback : DiffUtil.ItemCallback<LocalAppInfo>() {
                override fun areItemsTheSame(oldItem: LocalAppInfo, newItem: LocalAppInfo): Boolean {
                    return oldItem.pkg == newItem.pkg
                }

                override fun areContentsTheSame(oldItem: LocalAppInfo, newItem: LocalAppInfo): Boolean {
                    return oldItem == newItem
                }
            }
        }
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views directly.
     */
    private class MapListViewHolder(val binding: LayoutViewItemDriveModeMapListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
