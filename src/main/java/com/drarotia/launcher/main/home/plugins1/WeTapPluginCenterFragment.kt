/*
 * Shows a dialog for choosing a plugin to fill one slot, whose size arrives in the arguments.
 * initViews reads that slot, sizes a grid for the items and subscribes to three LiveData streams
 * on the view model. The plugin types become tabs. Selecting a tab requests that type's plugins
 * for the slot size, which fill the adapter. Clicking an item asks the view model to add it, and a
 * non-null result broadcasts EventWetapPluginAdd and closes the dialog.
 */
package com.drarotia.launcher.main.home.plugins1

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventWetapPluginAdd
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutWebtapPluginCenterBinding
import com.drarotia.launcher.main.home.plugins1.mvvm.PluginViewModel
import com.drarotia.launcher.main.themestore.v2.ThemeStoreFragmentV2
import com.drarotia.launcher.router.navigationV2
import org.greenrobot.eventbus.EventBus

class WeTapPluginCenterFragment : BaseDialogFragment(), TabLayout.OnTabSelectedListener {

    private val viewModel: PluginViewModel by viewModels()

    lateinit var binding: LayoutWebtapPluginCenterBinding

    var userPlugin: Theme.UserThemePlugin? = null

    override fun onTabReselected(tab: TabLayout.Tab?) {
        LogUtils.d("onTabReselected__" + tab?.position)
    }

    /**
     * Does nothing until the type list has loaded, the tab position is within it and a slot plugin
     * was passed in; the slot's width and height filter the request.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        viewModel.themePluginTypeListLive.value?.let {
            if (tab != null && it.size > tab.position) {
                val pluginType = it[tab.position]
                userPlugin?.let { user ->
                    viewModel.getThemePluginListByType(pluginType.id, user.sizeW, user.sizeH)
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        LogUtils.d("onTabUnselected__" + tab?.position)
    }

    override fun getLayoutId(): Int = R.layout.layout_webtap_plugin_center

    override fun initViews() {
        val bundle = arguments
        // A missing or wrongly typed argument, or any exception while reading it, leaves
        // userPlugin null, so no types or lists are ever requested.
        userPlugin = try {
            bundle?.getSerializable("KEY_PLUGIN_ENITY") as? Theme.UserThemePlugin
        } catch (t: Throwable) {
            null
        }
        binding = LayoutWebtapPluginCenterBinding.bind(rootView)
        binding.container.layoutParams.height = ((ScreenUtils.getScreenHeight()) * 0.67).toInt()
        // Tapping the root closes the dialog; taps within 500 ms of the previous one are ignored.
        binding.root.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            dismiss()
        }
        // The 192x120 dp defaults are replaced only when both size arguments are positive.
        var itemWidth = 192.dpToPx(binding.root)
        var itemHeight = 120.dpToPx(binding.root)
        bundle?.let {
            val w = it.getInt("KEY_PLUGIN_WIDTH")
            val h = it.getInt("KEY_PLUGIN_HEIGHT")
            if (w > 0 && h > 0) {
                itemHeight = h
                itemWidth = w
            }
        }
        val screenWidth = ScreenUtils.getScreenWidth()
        val gap = PluginUtil.cellGap
        //左右预留的空间
        val leftRightSpace = gap * 2
        val widthExceptPadding = screenWidth - leftRightSpace
        val itemWithDecoration = leftRightSpace + itemWidth
        // Integer math, e.g. screen 1080, gap 10, item 300: reserved 20, usable 1060, cell 320, so
        // 3 columns and padding 10 + (1060 - 960) / 2 = 60 on each side.
        val spanCount = widthExceptPadding / itemWithDecoration
        val padding = gap + (widthExceptPadding - spanCount * itemWithDecoration) / 2
        binding.recyclerview.layoutManager = GridLayoutManager(binding.root.context, spanCount)
        binding.recyclerview.setPadding(padding, 0, padding, 0)
        binding.recyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val bottom =
                    if (parent.getChildAdapterPosition(view) == state.itemCount - 1) 56.dpToPx(binding.recyclerview) else 0
                // Negative offsets extend each cell by cellGap on every side. Only the final
                // adapter position gets an extra 56 dp at the bottom.
                outRect.set(-PluginUtil.cellGap, -PluginUtil.cellGap, -PluginUtil.cellGap, -PluginUtil.cellGap + bottom)
            }
        })
        // The adapter keeps the computed item size, and clicks forward the current userPlugin with
        // the chosen item.
        binding.recyclerview.adapter = WeTapPluginItemAdapter().apply {
            this.itemWidth = itemWidth
            this.itemHeight = itemHeight
            onItemClick = {
                viewModel.addThemePlugin(userPlugin, it)
            }
        }
        binding.tabLayout.addOnTabSelectedListener(this)

        // All three shortcuts open the same theme store route, and the last two pass different
        // createArgs values; each is throttled like the root tap.
        binding.homeActionTheme.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            it.navigationV2("drarotia://launcher/theme/store")
        }
        binding.homeActionWallpaper.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            it.navigationV2("drarotia://launcher/theme/store", ThemeStoreFragmentV2.createArgs(2))
        }
        binding.homeActionLockscreen.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            it.navigationV2("drarotia://launcher/theme/store", ThemeStoreFragmentV2.createArgs(3))
        }
        //数据监听
        viewModel.themePluginTypeListLive.observe(this) {
            // TabLayout selects the first tab added to an empty layout, so rebuilding the tabs
            // fires onTabSelected and loads the first type's plugins.
            binding.tabLayout.removeAllTabs()
            it.forEach { type ->
                binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
                    text = type.name
                })
            }
        }
        userPlugin?.let { user ->
            viewModel.getThemePluginType(user.sizeW, user.sizeH)
        }

        // Items are copied into a new mutable list before being handed to the adapter.
        viewModel.themePluginListByTypeLive.observe(this) {
            val adapter = binding.recyclerview.adapter
            if (adapter is WeTapPluginItemAdapter) {
                adapter.setItems(it.toMutableList())
            }
        }
        viewModel.addedPluginLive.observe(this) {
            // Null values are ignored, so the event and the dismiss happen only after a plugin has
            // actually been added.
            if (it != null) {
                EventBus.getDefault().post(EventWetapPluginAdd())
                dismiss()
            }
        }

    }
}
