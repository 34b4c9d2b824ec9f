/*
 * Shows a dialog that lists apps for one plugin slot (music, navigation, or a map overlay variant)
 * and stores the user's pick as that slot's source. The slot type comes from the fragment
 * arguments; for navigation it is refined by the floating map's current mode. A view model
 * supplies the app list and the loading state. The adapter shows installed apps for selection and
 * routes uninstalled ones to PluginAppDownloadManager for download and install. In
 * picture-in-picture mode, a second list of local map apps appears, with two tabs switching
 * between the lists.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.dialog

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.container.ServiceShortcuts
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventFloatBall
import com.drarotia.launcher.base.EventPackageAdded
import com.drarotia.launcher.base.EventPackageRemoved
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.paging.UIState
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginAppSelectBinding
import com.drarotia.launcher.databinding.LayoutFragmentPluginAppSelectItemBinding
import com.drarotia.launcher.log.PluginConfigLogger
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PupMapManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

@JvmField
var pluginAppSelectFlag: Boolean = false

// 应用选择页是否正在显示
var enabled = false

class PluginAppSelectFragment : BaseDialogFragment() {

    /**
     * The last list delivered by the view model, kept so that package events can redraw it without
     * a new request.
     */
    private val mDownloadApps: ArrayList<LocalAppInfo> = arrayListOf()

    private lateinit var binding: LayoutFragmentPluginAppSelectBinding

    private val viewModel by viewModels<PluginAppSelectViewModel>()
    private lateinit var mAdapter: LocalAppFolderAdapter
    // 地图画中画列表
    private var mapPipAdapter: LocalAppFolderAdapter? = null

    companion object {
        private const val KEY_TYPE = "key_type"
        private const val TYPE_MUSIC = "music"
        private const val TYPE_NAVIGATION = "navigation"
        private const val TYPE_NAVIGATION_PUP = "navigation_pup"
        private const val TYPE_NAVIGATION_PIP = "navigation_pip"
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_app_select
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Set in initViews before any listener or adapter reads it. For navigation, it may be replaced
     * by the pup or pip variant.
     */
    private lateinit var type: String

    /**
     * A float-ball event closes the dialog through the activity's back handling.
     */
    @Subscribe
    fun onClickFloatBallEvent(event: EventFloatBall) {
        activity?.onBackPressed()
    }

    /**
     * Clears the global flag set in initViews, so it is true only between initViews and
     * onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        enabled = false
    }

    /**
     * Redraws only when the added package is one of the listed apps; binding re-checks
     * installation, so that row switches to its installed icon without the badge.
     */
    @Subscribe
    fun onPackageAdded(event: EventPackageAdded) {
        mDownloadApps.firstOrNull { it.pkg == event.pkg }?.let {
            mAdapter.updateItems(mDownloadApps)
        }
    }

    @Subscribe
    fun onPackagedRemoved(event: EventPackageRemoved) {
        mDownloadApps.firstOrNull { it.pkg == event.pkg }?.let {
            mAdapter.updateItems(mDownloadApps)
        }
    }

    override fun initViews() {
        enabled = true
        binding = LayoutFragmentPluginAppSelectBinding.bind(rootView)
        HomeThemeService.getInstance2().curTheme
        // A missing argument becomes the text "null", which matches no type. No title is set, and
        // a pick then changes no source but is still logged and closes the dialog.
        type = arguments?.getString(KEY_TYPE).toString()

        binding.root.setOnClickListener {
            // Tapping the backdrop closes the dialog, guarded by isThrottled(500) like the other
            // clicks here.
            if (!isThrottled(500)) {
                activity?.onBackPressed()
            }
        }

        with(binding.content) {
            // Mode 0 keeps plain navigation, 1 selects pup and 2 selects pip; null or any other
            // value keeps plain navigation.
            if (type == TYPE_NAVIGATION) {
                val mode: Int? = FloatAmapController.getInstance().modeLiveDataView.value
                when (mode) {
                    0 -> {
                        type = TYPE_NAVIGATION
                    }
                    1 -> {
                        type = TYPE_NAVIGATION_PUP
                    }
                    2 -> {
                        type = TYPE_NAVIGATION_PIP
                    }
                }
            }

            when (type) {
                TYPE_NAVIGATION -> {
                    binding.title.text = context.getString(R.string.navigation_settings)
                }
                TYPE_NAVIGATION_PUP -> {
                    binding.title.text = context.getString(R.string.navigation_settings)
                }
                TYPE_NAVIGATION_PIP -> {
                    // 地图画中画
                    binding.title.text = context.getString(R.string.navigation_picture_in_picture)
                    // 双列表逻辑
                    binding.tvAuto.apply {
                        binding.tvTitle.text = context.getString(R.string.auto_adaptation)
                    }
                    binding.tvInput.apply {
                        binding.tvTitle.text = context.getString(R.string.local_selection)
                    }
                    // Shows the tab row. tvAuto shows the main list and tvInput shows the local
                    // map list. Each tab re-renders the shared loading view from its own list's
                    // item count, so an empty adapter shows the empty state. Nothing is rendered
                    // while that list has no adapter.
                    binding.navClyt.visible()
                    binding.tvAuto.setOnClickListener {
                        if (!isThrottled(500)) {
                            binding.tvAuto.setCheck(true)
                            binding.tvInput.setCheck(false)
                            binding.content.visible()
                            binding.content1.gone()
                            val contentAdapter = binding.content.adapter
                            if (contentAdapter != null) {
                                if (contentAdapter.itemCount > 0) {
                                    binding.loadingStatus?.render(UIState.Success)
                                } else {
                                    binding.loadingStatus?.render(UIState.Empty)
                                }
                            }
                        }
                    }
                    binding.tvInput.setOnClickListener {
                        if (!isThrottled(500)) {
                            binding.tvAuto.setCheck(false)
                            binding.tvInput.setCheck(true)
                            binding.content.gone()
                            binding.content1.visible()
                            val content1Adapter = binding.content1.adapter
                            if (content1Adapter != null) {
                                if (content1Adapter.itemCount > 0) {
                                    binding.loadingStatus?.render(UIState.Success)
                                } else {
                                    binding.loadingStatus?.render(UIState.Empty)
                                }
                            }
                        }
                    }
                    // Picks from the local list set the pip source and also force map mode 2.
                    // Picks from the main list in pip mode only set the source.
                    mapPipAdapter = LocalAppFolderAdapter { localAppInfo ->
                        PipMapManager.getInstance().setSource(localAppInfo.pkg)
                        // 切换到画中画模式
                        FloatAmapController.getInstance().setMapMode(2)
                        PluginConfigLogger.logConfigChanged(
                            TYPE_NAVIGATION_PIP,
                            localAppInfo.pkg,
                            localAppInfo.name
                        )
                        activity?.onBackPressed()
                    }
                    binding.content1.apply {
                        adapter = mapPipAdapter
                        updatePadding(
                            left = dpToPx(30),
                            right = dpToPx(30)
                        )
                        // Integer division by 6 in landscape, or by 4 in portrait, is zero only
                        // for positions 0–5 or 0–3, which get 35dp of extra top space. For
                        // example, position 4 gets it in landscape but not in portrait. Every item
                        // gets 7dp sides and a 40dp bottom.
                        addItemDecoration(object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(
                                outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State
                            ) {
                                super.getItemOffsets(outRect, view, parent, state)
                                // 第一行增加顶部间距
                                if (ScreenUtils.isLandscape()) {
                                    if (parent.getChildAdapterPosition(view) / 6 == 0) {
                                        outRect.top = dpToPx(35)
                                    }
                                } else if (parent.getChildAdapterPosition(view) / 4 == 0) {
                                    outRect.top = dpToPx(35)
                                }
                                outRect.left = dpToPx(7)
                                outRect.right = dpToPx(7)
                                outRect.bottom = dpToPx(40)
                            }
                        })
                    }

                    // Tied to the view lifecycle; a null list is ignored.
                    viewModel.localMapAppsData.observe(viewLifecycleOwner) {
                        it?.let { mapApps ->
                            mapPipAdapter?.updateItems(mapApps)
                        }
                    }
                    // Loads the local map apps that fill the second list.
                    viewModel.getLocalMapApps()

                }
                TYPE_MUSIC -> {
                    binding.title.text = context.getString(R.string.music_app)
                    ServiceShortcuts.removeFloatLyric(FloatLyricWindow.Companion)
                }
            }

            // The target of a main-list pick depends on the resolved type. Pup saves the package
            // under "plugin_pup_map_source" and sets PupMapManager.mapSource, while the others
            // call setSource. Every pick is then logged with the type and the dialog is closed.
            mAdapter = LocalAppFolderAdapter { localAppInfo ->
                when (type) {
                    TYPE_NAVIGATION -> {
                        MapManager.getInstance().setSource(localAppInfo.pkg)
                    }
                    TYPE_NAVIGATION_PUP -> {
                        val manager = PupMapManager.instance
                        val pkg = localAppInfo.pkg
                        SPUtils.getInstance().put("plugin_pup_map_source", pkg)
                        manager.mapSource.value = pkg
                    }
                    TYPE_NAVIGATION_PIP -> {
                        PipMapManager.getInstance().setSource(localAppInfo.pkg)
                    }
                    TYPE_MUSIC -> {
                        MusicManager.getInstance().setSource(localAppInfo.pkg)
                    }
                }
                PluginConfigLogger.logConfigChanged(type, localAppInfo.pkg, localAppInfo.name)
                activity?.onBackPressed()
            }
            binding.content.apply {
                adapter = mAdapter
                updatePadding(
                    left = dpToPx(30),
                    right = dpToPx(30)
                )
                // Same spacing rules as the local map list: a 35dp top for the first row, 7dp
                // sides and a 40dp bottom.
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // 第一行增加顶部间距
                        if (ScreenUtils.isLandscape()) {
                            if (parent.getChildAdapterPosition(view) / 6 == 0) {
                                outRect.top = dpToPx(35)
                            }
                        } else if (parent.getChildAdapterPosition(view) / 4 == 0) {
                            outRect.top = dpToPx(35)
                        }
                        outRect.left = dpToPx(7)
                        outRect.right = dpToPx(7)
                        outRect.bottom = dpToPx(40)
                    }
                })
            }
        }

        // repeatOnLifecycle collects only while the view is at least STARTED and restarts
        // collection each time it returns there, so states arriving while stopped are not rendered
        // until then.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest {
                    binding.loadingStatus?.render(it)
                }
            }
        }

        // Retry from the loading view re-requests the list using the resolved type, not the raw
        // argument.
        binding.loadingStatus?.setOnRefreshListener {
            viewModel.request(requireContext(), type)
        }

        // Copies the list into mDownloadApps before updating the adapter, so package events later
        // redraw the same content.
        viewModel.appListData.observe(viewLifecycleOwner) {
            it?.let {
                mDownloadApps.clear()
                mDownloadApps.addAll(it)
                mAdapter.updateItems(mDownloadApps)
            }
        }
        // 获取本地APP列表
        viewModel.request(requireContext(), type)
    }

    class LocalAppFolderViewHolder(val binding: LayoutFragmentPluginAppSelectItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps its own copy of the items. listener runs only for apps that can be used now; others go
     * to the download flow.
     */
    class LocalAppFolderAdapter(private val listener: (LocalAppInfo) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val apps: ArrayList<LocalAppInfo> = arrayListOf()

        /**
         * Replaces the whole list and rebinds every row, which re-runs the install check and
         * progress registration.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun updateItems(items: List<LocalAppInfo>) {
            apps.clear()
            apps.addAll(items)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return apps.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only creates LocalAppFolderViewHolder, so this cast holds.
            val localAppFolderViewHolder = holder as LocalAppFolderViewHolder
            val localAppInfo = apps[position]
            val binding = localAppFolderViewHolder.binding
            // Two fixed packages render without a badge and without download tracking. The first
            // uses a bundled drawable, the second its iconUrl.
            if (localAppInfo.pkg == "com.android.bluetooth") {
                with(binding) {
                    name.text = localAppInfo.name
                    icon.load(R.drawable.ic_bluetooth_music)
                    iconBage.invisible()
                }
            } else if (localAppInfo.pkg == "com.buding.radio") {
                with(binding) {
                    name.text = localAppInfo.name
                    icon.load(localAppInfo.iconUrl)
                    iconBage.invisible()
                }
            } else {
                with(binding) {
                    name.text = localAppInfo.name
                    // Installed apps show their system icon without the badge; uninstalled ones
                    // show iconUrl with the badge visible.
                    if (localAppInfo.pkg.isPackageInstalled()) {
                        icon.load(AppUtils.getAppIcon(localAppInfo.pkg))
                        iconBage.invisible()
                    } else {
                        icon.load(localAppInfo.iconUrl)
                        iconBage.visible()
                    }
                    // Registers on every bind, even for installed apps. This replaces the
                    // package's earlier collector with one bound to this row's overlay.
                    val manager = PluginAppDownloadManager.instance
                    manager.registerProgress(
                        localAppInfo,
                        binding.downloadMaskLayout
                    )
                }
            }
            // Installation is checked again at click time. The two fixed packages and installed
            // apps go to the listener; any other app starts the download-or-install flow and stays
            // unselected.
            binding.root.setOnClickListener {
                if (!isThrottled(500)) {
                    if (localAppInfo.pkg == "com.android.bluetooth" ||
                        localAppInfo.pkg == "com.buding.radio"
                    ) {
                        listener(localAppInfo)
                    } else {
                        if (localAppInfo.pkg.isPackageInstalled()) {
                            listener(localAppInfo)
                        } else {
                            PluginAppDownloadManager.instance.startDownload(
                                localAppInfo,
                                binding.downloadMaskLayout
                            )
                        }
                    }
                }
            }
        }

        /**
         * Inflated unattached (false) because RecyclerView adds row views itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return LocalAppFolderViewHolder(
                LayoutFragmentPluginAppSelectItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }
}
