/*
 * Shows a tabbed grid of theme plugins that the user can click or long-press. init registers the
 * tab listener and then loads the plugin types for the current home theme. The types become tabs,
 * and selecting a tab loads that type's plugins into PluginItemAdapter through getPluginList. Both
 * loads drive the shared loadingStatus view, and each plugin load reads the themeId and
 * themePluginTypes that the type load fills. Each bound cell carries a PendingAddPluginInfo tag
 * and passes its clicks to the listeners set from outside.
 */
package com.drarotia.launcher.theme.component.center

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Theme
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.onFailed
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.base.extensions.dp2pxInt
import com.drarotia.launcher.base.paging.UIState
import com.drarotia.launcher.base.paging.networkResponseErrorToStateError
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.base.widget.GenericViewHolderFactory
import com.drarotia.launcher.oneplusx.PlusOneXThemeResourceManager
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.theme.component.center.ext.PendingAddPluginInfo
import com.drarotia.launcher.theme.component.databinding.LayoutViewAddPluginBinding
import com.drarotia.launcher.themes.draggable.util.ItemIdUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.ceil

class AddPluginView(context: Context, attrs: AttributeSet?) :
    BaseLifecycleView(context, attrs) {

    /**
     * Created on first use, so no API client is built until the first network load.
     */
    private val mApiThemeService by lazy {
        ApiClient.create(ApiThemeService::class.java)
    }
    /**
     * Inflated with attachToParent true, so the layout's views become children of this view as
     * soon as it is constructed.
     */
    private val mBinding = LayoutViewAddPluginBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Kept in the same order as the tabs, so selectedTabIndex, which is a tab position, indexes
     * straight into it.
     */
    private val themePluginTypes = mutableListOf<Theme.ThemePluginType>()
    private var selectedTabIndex = 0
    /**
     * Set by getThemePluginTypeList from the home theme name and the current orientation, and sent
     * with each plugin list request.
     */
    var themeId = 0

    private val mPluginItemAdapter by lazy {
        PluginItemAdapter(
            GenericViewHolderFactory(
                { _, _ ->
                    ViewHolder(
                        PluginCell(context)
                    )
                },
                { holder, data, _ ->
                    holder.cellView.apply {
                        if (data != null) {
                            // Built from id and cover, so for example id 5 with cover "a.png"
                            // gives "5_a.png", and a changed cover on the same plugin gives a new
                            // key.
                            val cacheKey = "${data.id}_${data.cover}"
                            currentPluginKey = cacheKey
                            // Clearing the previous preview and cancelling any Glide load still
                            // pending for this recycled cell keeps an earlier plugin's image from
                            // showing under the new one.
                            previewDrawable = null
                            Glide.with(this.context).clear(pluginImageView)
                            pluginImageView.setImageDrawable(null)

                            // The id is packed from the plugin id together with locationX and
                            // locationY, and the size, name and plugin travel with it to whoever
                            // reads the tag.
                            val pendingAddPluginInfo = PendingAddPluginInfo(
                                ItemIdUtil.packId(
                                    data.id,
                                    data.locationX,
                                    data.locationY
                                ),
                                data.locationX,
                                data.locationY,
                                data.sizeW,
                                data.sizeH,
                                data.name,
                                data
                            )

                            // Only the cell carries the tag. Both the click and long-click
                            // listeners receive the cell.
                            this.tag = pendingAddPluginInfo
                            titleView.text = data.name
                            // Posted rather than run inline, so the task runs only after this bind
                            // has returned and the cell's new key and title are in place.
                            post {
                                DeferredLayoutTask(this, cacheKey, data, 3).run()
                            }

                            // The listeners are read when the click happens, so ones set after
                            // binding still apply, and with none set the click does nothing. Both
                            // pass the cell, not snapshotView, so the receiver can read the tag.
                            snapshotView.setOnClickListener {
                                widgetCellOnClickListener?.onClick(this)
                            }
                            snapshotView.setOnLongClickListener {
                                widgetCellOnLongClickListener?.onLongClick(this)
                                // Returning true consumes the long press whether or not a listener
                                // is set.
                                true
                            }
                        }
                    }
                }
            )
        )
    }

    internal var widgetCellOnClickListener: OnClickListener? = null
    internal var widgetCellOnLongClickListener: OnLongClickListener? = null
    private var loadJob: Job? = null

    /**
     * Diffs by plugin id for identity and by full equality for content, so a plugin whose fields
     * change is rebound in place rather than removed and re-added.
     */
    class PluginItemAdapter(private val viewHolderFactory: GenericViewHolderFactory<ViewHolder, Theme.UserThemePlugin>) :
        ListAdapter<Theme.UserThemePlugin, ViewHolder>(object :
            DiffUtil.ItemCallback<Theme.UserThemePlugin>() {

            override fun areContentsTheSame(
                oldItem: Theme.UserThemePlugin, newItem: Theme.UserThemePlugin
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: Theme.UserThemePlugin, newItem: Theme.UserThemePlugin
            ): Boolean = oldItem.id == newItem.id
        }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            viewHolderFactory.createViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) =
            viewHolderFactory.bindViewHolder(holder, getItem(position), position)
    }

    class ViewHolder(val cellView: PluginCell) : RecyclerView.ViewHolder(cellView)

    override fun init() {
        with(mBinding) {
            // 布局完成后按列表宽度计算列数
            rv.post(DeferredLayoutTask(rv, mBinding, this@AddPluginView, 2))

            // Tab点击监听
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    selectedTabIndex = tab.position
                    // Cancelling the earlier load stops a slow response for the previous tab from
                    // overwriting this tab's list. TabLayout selects the first tab added to an
                    // empty layout, so this also fires when the type list fills the tabs.
                    loadJob?.cancel()
                    getPluginList()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            // The listener is already registered, so the automatic selection of the first tab
            // reaches it and starts the first plugin load.
            getThemePluginTypeList()
            // Retry repeats the step that is missing: with no types yet the tabs are rebuilt,
            // otherwise the current tab's plugins are fetched again.
            loadingStatus.setOnRefreshListener {
                if (themePluginTypes.isEmpty()) {
                    getThemePluginTypeList()
                } else {
                    getPluginList()
                }
            }
        }
    }

    /**
     * 获取插件类型Tab列表
     */
    private fun getThemePluginTypeList() {
        lifecycleScope.launch {
            mBinding.loadingStatus.render(UIState.Loading)
            val themeName = HomeThemeService.getHomeThemeName()
            themeId = PlusOneXThemeResourceManager.getThemeId(
                themeName, resources.configuration.orientation
            )
            val response = mApiThemeService.themePluginTypeList(null, null, themeId)
            response.onFailed {
                mBinding.loadingStatus.render(UIState.Error(networkResponseErrorToStateError(this)))
            }
            // On failure invoke() gives null, so the error state from onFailed stays showing, the
            // type list is emptied and all tabs are removed, leaving refresh to retry this call.
            val pluginTypeList = response.invoke()
            themePluginTypes.clear()
            themePluginTypes.addAll(pluginTypeList?.listList ?: emptyList())
            if (pluginTypeList != null) {
                mBinding.loadingStatus.render(UIState.Success)
            }

            val tabLayout = mBinding.tabLayout
            // Tabs are rebuilt from scratch in themePluginTypes order, which keeps tab positions
            // aligned with that list.
            tabLayout.removeAllTabs()
            themePluginTypes.forEach { pluginType ->
                tabLayout.addTab(tabLayout.newTab().setText(pluginType.name))
            }
        }
    }

    fun getPluginList() {
        // Stored so the tab listener can cancel this load when another tab is picked.
        loadJob = lifecycleScope.launch {
            mBinding.loadingStatus.render(UIState.Loading)
            // The old list is cleared at once so another type's plugins are not shown while this
            // one loads.
            mPluginItemAdapter.submitList(emptyList())
            // With no types loaded, or fewer types than the selected position, no request is made.
            if (themePluginTypes.size <= selectedTabIndex) return@launch
            val response = mApiThemeService.getThemePluginList(
                themeId,
                themePluginTypes[selectedTabIndex].id,
                null,
                null
            )
            response.onFailed {
                mBinding.loadingStatus.render(UIState.Error(networkResponseErrorToStateError(this)))
            }
            // A failed response gives null here, so only the error state from onFailed is shown; a
            // body with a null or empty list shows the Empty state.
            response.invoke()?.let {
                if (!it.listList.isNullOrEmpty()) {
                    mBinding.loadingStatus.render(UIState.Success)
                } else {
                    mBinding.loadingStatus.render(UIState.Empty)
                }
                mPluginItemAdapter.submitList(it.listList)
            }
        }
    }

    fun isAtTop(): Boolean {
        // An empty list counts as being at the top.
        if (mPluginItemAdapter.itemCount == 0) return true
        mBinding.rv.apply {
            // GridLayoutManager extends LinearLayoutManager, so the cast succeeds for the grid set
            // up in setupRecycler; with no layout manager yet the result is false.
            val linearLayoutManager = layoutManager as? LinearLayoutManager
            if (linearLayoutManager != null) {
                // Items exist but none are laid out yet, so the position cannot be judged.
                if (linearLayoutManager.childCount == 0) return false
                val firstVisibleItemPosition =
                    linearLayoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition == 0) {
                    val firstVisibleItem =
                        linearLayoutManager.findViewByPosition(firstVisibleItemPosition)
                    // Position 0 must also sit flush with the top padding; a partly scrolled first
                    // row returns false.
                    if (firstVisibleItem?.top == paddingTop) return true
                }
            }
        }
        return false
    }

    fun getScrollableView(): RecyclerView {
        return mBinding.rv
    }

    fun setWidgetCellOnClickListener(listener: OnClickListener) {
        widgetCellOnClickListener = listener
    }

    fun setWidgetCellOnLongClickListener(listener: OnLongClickListener) {
        widgetCellOnLongClickListener = listener
    }

    companion object {
        /**
         * Reads rv.width, so it needs the list already laid out; at width 0 the grid falls back to
         * one column.
         */
        fun setupRecycler(rv: RecyclerView, binding: LayoutViewAddPluginBinding, view: AddPluginView) {
            rv.apply {
                val marginHorizontalMax = 24.dp2pxInt(this)
                val itemWidthMax = 210.dp2pxInt(this)
                // n columns of at most 210dp need n*210dp plus (n-1)*24dp, so adding one gap to
                // the width gives the column count. At density 2, a 1500px list gives
                // (1500+48)/(420+48) = 3.
                val spanCount =
                    ((rv.width + marginHorizontalMax) / (itemWidthMax + marginHorizontalMax)).coerceAtLeast(1)
                layoutManager =
                    GridLayoutManager(context, if (spanCount < 1) 1 else spanCount)
                addItemDecoration(object : RecyclerView.ItemDecoration() {

                    override fun getItemOffsets(
                        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                    ) {
                        // Read at layout time, so the count follows list updates rather than the
                        // size when the decoration was added.
                        val itemCount = this@apply.adapter?.itemCount ?: 0

                        // Rows count from 1: with 7 items and 3 columns maxLineCount is 3,
                        // position 6 falls in row ceil(7/3) = 3 and gets the 40dp margin, while
                        // position 5 falls in row 2 and gets none.
                        val maxLineCount = ceil(itemCount.toDouble() / spanCount).toInt()
                        val currentLineCount =
                            ceil((parent.getChildAdapterPosition(view) + 1).toDouble() / spanCount).toInt()

                        // 仅最后一行留出底部间距
                        val margin =
                            if (currentLineCount == maxLineCount) 40.dp2pxInt(view) else 0

                        outRect.set(0, 0, 0, margin)
                    }

                })
                // Reading mPluginItemAdapter here creates it if no load has done so yet.
                adapter = view.mPluginItemAdapter
            }
        }
    }
}
