/*
 * Shows a dialog of replacement plugins for the plugin passed in the arguments, grouped into tabs
 * by plugin type. initViews reads that plugin, sizes a grid from the screen width and the item
 * size, wires the adapter and tabs, and then observes two view model streams: the type list
 * rebuilds the tabs, and the per-type list fills the grid. Selecting a tab requests that type's
 * plugins, filtered by the current plugin's sizeW and sizeH. Picking an item records the swap,
 * returns both plugins as the activity result and dismisses. The view model is activity-scoped, so
 * it is shared with the host activity.
 */
package com.drarotia.launcher.main.home.carplay

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.sf.base.Theme.UserThemePlugin
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutCarPlayPluginCenterBinding
import com.drarotia.launcher.main.home.carplay.model.CarPlayPluginViewModel
import com.drarotia.launcher.main.themestore.v2.ThemeStoreFragmentV2
import com.drarotia.launcher.router.navigationV2
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * CarPlay 插件中心  view
 */
class CarPlayPluginCenterFragment : BaseDialogFragment(), TabLayout.OnTabSelectedListener {

    lateinit var binding: LayoutCarPlayPluginCenterBinding

    override fun getLayoutId() = R.layout.layout_car_play_plugin_center

    private val viewModel by activityViewModels<CarPlayPluginViewModel>()

    // userPlugin 代表当前要更换的插件
    var userPlugin: UserThemePlugin? = null

    /**
     * Looks up the type at the tab's position in the latest type list. The size check skips tabs
     * whose position is past the list. Nothing is requested when no plugin was passed in.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val list = viewModel.pluginTypesView.value

        if (list != null && tab != null && list.size > tab.position) {
            val current = list[tab.position]

            userPlugin?.run {
                viewModel.getThemePluginListByType(current.id,sizeW,sizeH)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        LogUtils.d("onTabUnselected__${tab?.position}")
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        LogUtils.d("onTabReselected__${tab?.position}")
    }

    override fun initViews() {

        // A missing argument makes the cast fail, so the failure is caught and userPlugin becomes
        // null. In that case no types or lists are ever requested.
        userPlugin = runCatching {
            arguments?.getSerializable("KEY_PLUGIN_ENITY") as UserThemePlugin
        }.getOrNull()

        binding = LayoutCarPlayPluginCenterBinding.bind(rootView).apply {
            // The panel takes 67% of the screen height.
            container.layoutParams.height = (ScreenUtils.getScreenHeight() * 0.67).toInt()

            root.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener

                dismiss()
            }

            val defaultItemW = 192.dpToPx(root)
            val defaultItemH = 120.dpToPx(root)

            var itemW = 0
            var itemH = 0

            // getInt yields 0 for a missing key, so both sizes must be positive to be used.
            // Otherwise the defaults of 192 by 120 dp are used.
            arguments?.run {
                val w = getInt("KEY_PLUGIN_WIDTH")
                val h = getInt("KEY_PLUGIN_HEIGHT")

                if (w > 0 && h > 0) {
                    itemH = h
                    itemW = w
                }
            }

            if (itemW == 0 || itemH == 0) {
                itemW = defaultItemW
                itemH = defaultItemH
            }

            val lgap = 24.dpToPx(root)
            val totolW = ScreenUtils.getScreenWidth()
            // This is the largest n for which n items plus n-1 gaps fit in the width. For example,
            // with a width of 1920, an item width of 384 and a gap of 48, the result is 1968/432,
            // which gives 4 columns.
            val columnItem = (totolW + lgap) / (itemW + lgap)

            recyclerview.layoutManager = GridLayoutManager(root.context, columnItem)

            // Splits the leftover width evenly on both sides to centre the grid. With the same
            // numbers, (1920 - (144 + 1536)) / 2 gives 120.
            val padding = (totolW - (lgap * (columnItem - 1) + itemW * columnItem)) / 2

            recyclerview.setPadding(padding, 0, padding, 0)
            recyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only items in the last row get a 56 dp bottom inset. For example, with 10
                    // items in 4 columns there are 3 rows, and positions 8 and 9 fall in row 3.
                    val totalRow = ceil(recyclerview.adapter!!.itemCount.toDouble() / columnItem).toInt()
                    val currentRow =
                        ceil((parent.getChildAdapterPosition(view) + 1).toDouble() / columnItem).toInt()
                    outRect.set(
                        0,
                        0,
                        0,
                        if (currentRow == totalRow) 56.dpToPx(view) else 0
                    )
                }
            })


            recyclerview.adapter = CarPlayPluginItemAdapter().apply {
                this.itemViewWidth = itemW
                this.itemViewHeight = itemH
                // The activity result is set and the dialog dismissed only after addThemePlugin
                // returns inside the coroutine.
                onItemClickListener = { newPuglin ->
                    lifecycleScope.launch {
                        viewModel.addThemePlugin(userPlugin!!,newPuglin)
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putSerializable("origin_user_theme_plugin",userPlugin)
                        bundle.putSerializable("new_user_theme_plugin",newPuglin)
                        intent.putExtras(bundle)
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                        dismiss()
                    }
                }
            }

            // The listener is registered before the type observer below. That way the first tab,
            // which TabLayout auto-selects when it is added, triggers loading of its list.
            tabLayout.addOnTabSelectedListener(this@CarPlayPluginCenterFragment)

            // The theme button opens the store without arguments, while the wallpaper and
            // lockscreen buttons pass createArgs(2) and createArgs(3).
            val clickListener = View.OnClickListener {
                if (isThrottled(500)) return@OnClickListener
                navigationV2(it, "drarotia://launcher/theme/store")
            }

            homeActionWallpaper.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                navigationV2(it, "drarotia://launcher/theme/store", ThemeStoreFragmentV2.createArgs(2))
            }

            homeActionLockscreen.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                navigationV2(it, "drarotia://launcher/theme/store", ThemeStoreFragmentV2.createArgs(3))
            }

            homeActionTheme.setOnClickListener(clickListener)

        }

        // Each emission clears and recreates all tabs.
        viewModel.pluginTypesView.observe(this) {
            binding.tabLayout.removeAllTabs()
            it.forEach { type ->
                binding.tabLayout.newTab().apply {
                    text = type.name
                    binding.tabLayout.addTab(this)
                }
            }
        }

        userPlugin?.run {
            viewModel.getThemePluginType(sizeW,sizeH)
        }

        // Replaces the grid contents with a mutable copy of the emitted list.
        viewModel.pluginListByTypeView.observe(this) {
            (binding.recyclerview.adapter as? CarPlayPluginItemAdapter)?.setItems(it.toMutableList())
        }
    }
}
