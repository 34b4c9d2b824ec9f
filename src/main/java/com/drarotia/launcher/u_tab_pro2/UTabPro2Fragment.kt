/*
 * Hosts a ViewPager2 whose page 0 is the editable widget page and whose later pages each show one
 * chunk of app entries. Local app and config LiveData drive loadLocalApp, which orders the
 * entries, splits them into pages and sends the adapter targeted change, insert and remove
 * notices. The adapter keys each app page by its list's hash, so a page whose contents change gets
 * a new fragment. A page-change callback keeps the dot navigator in step and blocks long presses
 * while swiping.
 */
package com.drarotia.launcher.u_tab_pro2

import com.drarotia.launcher.u_tab_pro.component.WidgetContainerFrameLayout
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.media3.common.util.UnstableApi
import androidx.media3.container.ServiceShortcuts
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.sf.base.Tool
import com.drarotia.launcher.databinding.ViewEditableViewPagerBinding
import com.drarotia.launcher.main.app.Apps
import com.drarotia.launcher.main.app.LocalAppFolder
import com.drarotia.launcher.main.app.toLocalAppFolders
import com.drarotia.launcher.main.home.carplay.utils.combineLiveData
import com.drarotia.launcher.main.home.carplay.utils.combineLiveDataOrNull
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.themes.draggable.WorkspaceWidgetViewManager
import com.drarotia.launcher.u_tab_pro.ThemeEditableFragment
import com.drarotia.launcher.u_tab_pro.component.InterceptLongPressConstrainLayout
import com.drarotia.launcher.u_tab_pro.component.style.WidgetContainerStyle
import com.drarotia.launcher.u_tab_pro2.child.ChildAppFragment
import com.drarotia.launcher.u_tab_pro2.child.ChildEditableFragment

@UnstableApi
class UTabPro2Fragment : ThemeEditableFragment() {
    private var appFolders: List<List<LocalAppFolder>> = emptyList()

    // 子布局-可编辑
    private val childEditableFragment = ChildEditableFragment()

    /**
     * Plugin list and container style combined into one source, with an empty list and NORMAL
     * passed as defaults.
     */
    internal val mediatorLiveData by lazy {
        viewModel.pluginListState.combineLiveData(viewModel.styleState, emptyList(), WidgetContainerStyle.NORMAL)
    }

    internal val mediatorObserver by lazy {
        ThemeListObserver(this)
    }

    internal lateinit var componentMap: MutableMap<String, WidgetContainerFrameLayout>

    /**
     * Pixel size of one grid cell, 0 until assigned; plugin sizes are multiples of it.
     */
    internal var cellSize = 0

    private var retryCount = 0

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val pagerBinding: ViewEditableViewPagerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewEditableViewPagerBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        mediatorLiveData.removeObserver(mediatorObserver)
        super.onDestroy()
    }

    override fun createScrollableContent(inflater: LayoutInflater, container: FrameLayout): View {
        return pagerBinding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // 初始化款式
        WorkspaceWidgetViewManager.styleCounts.clear()

        // Pager view state is not saved or restored, so pages come only from the data loaded
        // afterwards.
        pagerBinding.viewPager.isSaveEnabled = false

        // Deferred with post so it runs in a later main-thread pass, not during view creation.
        editableBinding.fixedContainer.post(LayoutReadyRunnable(this))

        pagerBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        LocalAppService.instance.apps.combineLiveDataOrNull(
            AccountService.instance.appConfigData,
            emptyList(),
            null
        ).observe(viewLifecycleOwner) { (localAppInfos, globalSwitchConfigList) ->
            if (localAppInfos.isNullOrEmpty() || globalSwitchConfigList == null) {
                return@observe
            }

            loadLocalApp(localAppInfos, globalSwitchConfigList)
        }

        // One dot for the editable page plus one per app page; appFolders may still be empty here.
        pagerBinding.dotNavigator.childCount = 1 + appFolders.size
        // Adapter is set once; later data changes reach it through the notify calls in
        // loadLocalApp.
        pagerBinding.viewPager.adapter = pagerAdapterLazy.value
    }

    private fun loadLocalApp(
        localAppInfos: List<LocalAppInfo>?,
        globalSwitchConfigList: Tool.GlobalSwitchConfigList
    ) {
        // 读取预设文件夹
        val localAppFolders = toLocalAppFolders(globalSwitchConfigList)

        var appFolders: List<LocalAppFolder>? = null
        if (localAppInfos != null) {
            if (localAppInfos.isEmpty() && retryCount <= 3) {
                // 如果 APP 为空，则重新加载
                retryCount++
                LocalAppService.instance.refresh()
            }

            // pin 的应用置顶
            val pinned = mutableListOf<LocalAppInfo>()

            // Pinned apps go first, except those for which the areLocalAppStringsEqual check on
            // pkg returns true.
            for (localAppInfo in localAppInfos) {
                if (localAppInfo.pin) {
                    if (!ServiceShortcuts.areLocalAppStringsEqual(
                            LocalAppService,
                            localAppInfo.pkg,
                            "local_app_app_local"
                        )
                    ) {
                        pinned.add(localAppInfo)
                    }
                }
            }

            // 没有 pin 的放到后面
            val unpinned = mutableListOf<LocalAppInfo>()

            for (localAppInfo in localAppInfos) {
                // An entry matching this second check is kept only if its package is installed,
                // even when pinned; any other entry is kept only if not pinned.
                if (if (ServiceShortcuts.areLocalAppStringsEqual(
                            LocalAppService,
                            localAppInfo.pkg,
                            "com.buding.listener"
                        )
                    ) {
                        isPackageInstalled(localAppInfo.pkg)
                    } else {
                        !localAppInfo.pin
                    }
                ) {
                    unpinned.add(localAppInfo)
                }
            }
            appFolders = localAppFolders +
                pinned.map { LocalAppFolder.App(it) } +
                unpinned.map { LocalAppFolder.App(it) }
        }

        // 应用列表
        val finalAppFolders = appFolders ?: emptyList()

        Log.i(
            "UTabPro2Fragment",
            "updateAppList:  count = ".plus(finalAppFolders.size)
        )

        // 老的数量
        val oldSize = this.appFolders.size

        // 每页的应用数量
        val pageSize = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
            12
        }else{
            15
        }
        // 新的数量
        this.appFolders = finalAppFolders.chunked(pageSize)
        // Pages hold 12 entries in landscape, 15 otherwise; e.g. 31 entries in portrait chunk to
        // 15, 15 and 1, so newSize is 3 and the pager has 4 items.
        val newSize = this.appFolders.size

        // 刷新数据
        pagerBinding.dotNavigator.childCount = 1 + newSize
        // Set to the full item count so every page stays attached on either side of the current
        // one.
        pagerBinding.viewPager.offscreenPageLimit = 1 + newSize

        // 刷新已经存在的项
        val oldItemCount = oldSize
        val newItemCount = newSize
        val rangeItemCount = minOf(oldItemCount, newItemCount)
        var itemIndex = 0
        // Adapter positions are shifted by one for page 0: pages 1..min(old,new) get a change
        // notice, e.g. old 2 and new 3 notify positions 1 and 2.
        while (itemIndex + 1 <= rangeItemCount) {
            pagerAdapterLazy.value.notifyItemChanged(itemIndex + 1)
            itemIndex++
        }
        // 数量变化导致的刷新
        if (newItemCount > oldItemCount) {
            // Growth inserts after the old last page; e.g. old 2, new 3 inserts 1 item at position
            // 3.
            pagerAdapterLazy.value.notifyItemRangeInserted(
                oldItemCount + 1,
                newItemCount - oldItemCount,
            )
        } else if (newItemCount < oldItemCount) {
            // Shrink removes the tail; e.g. old 3, new 1 removes 2 items starting at position 2.
            pagerAdapterLazy.value.notifyItemRangeRemoved(
                newItemCount + 1,
                oldItemCount - newItemCount
            )
        }
    }

    /**
     * Lazy because FragmentStateAdapter needs viewLifecycleOwner, which a Fragment only provides
     * once its view exists.
     */
    private val pagerAdapterLazy = lazy {
        object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun containsItem(itemId: Long): Boolean {
                // Long.MIN_VALUE is page 0's fixed id; other ids count as present only while some
                // current page list hashes to them, letting the adapter drop fragments for stale
                // pages.
                return if (itemId == Long.MIN_VALUE) true
                else appFolders.any { it.hashCode().toLong() == itemId }
            }

            override fun createFragment(position: Int): Fragment {
                Log.i("UTabPro2Fragment", "createFragment: position = ".plus(position))
                return if (position == DEFAULT_INDEX) {
                    childEditableFragment
                } else {
                    ChildAppFragment().apply {
                        arguments = Bundle().apply {
                            // Position p shows appFolders[p - 1], keeping only App entries, so
                            // preset folders are left out of the Apps argument.
                            putSerializable("common_app_param_tag", Apps(appFolders[position - 1].filterIsInstance<LocalAppFolder.App>()))
                        }
                    }
                }
            }

            override fun getItemCount(): Int {
                return 1 + appFolders.size
            }

            override fun getItemId(position: Int): Long {
                // Ids follow list contents, so any change in a page's entries yields a new id and
                // a new fragment.
                return if (position == DEFAULT_INDEX) Long.MIN_VALUE
                else appFolders[position - 1].hashCode().toLong()
            }
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            // Any nonzero offset means a swipe is in progress; nothing in this callback resets the
            // flag.
            if (positionOffset > 0.0f) {
                InterceptLongPressConstrainLayout.longPressBlocked = true
            }
        }

        override fun onPageSelected(position: Int) {
            // Dot index matches pager position, with dot 0 for the editable page.
            pagerBinding.dotNavigator.index = position
        }
    }
}
