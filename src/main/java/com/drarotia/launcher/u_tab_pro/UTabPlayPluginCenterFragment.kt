/*
 * Shows a dialog for picking a theme plugin that replaces the one passed in the arguments. It
 * sizes a grid from the screen width and the requested cell size. It then asks the shared activity
 * view model for the plugin types of the current home theme. The pluginLoadState observer turns
 * those types into tabs, selecting a tab loads that type's plugins, and the pluginUserState
 * observer fills the adapter. Tapping an item records the swap in the view model, returns both
 * plugins and the target view id to the activity as RESULT_OK, and dismisses.
 */
package com.drarotia.launcher.u_tab_pro

import android.app.Activity.RESULT_OK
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
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentUTabProPluginCenterBinding
import com.drarotia.launcher.oneplusx.PlusOneXThemeResourceManager
import com.drarotia.launcher.service.home.HomeThemeService
import kotlinx.coroutines.launch
import kotlin.math.ceil

class UTabPlayPluginCenterFragment : BaseDialogFragment(), TabLayout.OnTabSelectedListener {
    private val mViewModel: UTabProViewModel by activityViewModels()
    lateinit var binding: LayoutFragmentUTabProPluginCenterBinding
    var userPlugin: Theme.UserThemePlugin? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_u_tab_pro_plugin_center
    }

    override fun initViews() {
        // A missing or wrongly typed argument leaves userPlugin null, so the view model is not
        // updated on a click and the size filters in later loads are null.
        userPlugin = runCatching {
            arguments?.getSerializable("KEY_PLUGIN_ENITY") as Theme.UserThemePlugin
        }.getOrNull()

        binding = LayoutFragmentUTabProPluginCenterBinding.bind(rootView)
        // The container takes 79% of the screen height.
        binding.container.layoutParams.height = (ScreenUtils.getScreenHeight() * 0.79).toInt()

        binding.root.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            dismiss()
        }

        val defaultWidth = 192.dpToPx(binding.root)
        val defaultHeight = 120.dpToPx(binding.root)
        val spacing = 24.dpToPx(binding.root)
        val screenWidth = ScreenUtils.getScreenWidth()

        var itemWidth = defaultWidth
        var itemHeight = defaultHeight
        arguments?.run {
            val pluginWidth = getInt("KEY_PLUGIN_WIDTH")
            val pluginHeight = getInt("KEY_PLUGIN_HEIGHT")
            // Both sizes must be positive, or the 192 by 120 dp defaults stay. Width is clamped to
            // the screen so the span below is at least 1.
            if (pluginWidth > 0 && pluginHeight > 0) {
                itemWidth = if (pluginWidth > screenWidth) screenWidth else pluginWidth
                itemHeight = pluginHeight
            }
        }

        // span = (screenWidth + spacing) / (width + spacing)
        // padding = screenWidth - (itemWidth * span + (span - 1) * spacing)
        val spanCount = (screenWidth + spacing) / (itemWidth + spacing)
        // Example: screenWidth 1080, itemWidth 300, spacing 60 gives span 1140/360 = 3 and padding
        // 1080 - (900 + 120) = 60. That is 30 px on each side, centring the columns.
        val padding = screenWidth - (itemWidth * spanCount + (spanCount - 1) * spacing)

        // GridLayoutManager rejects a span below 1, hence the coercion.
        binding.recyclerview.layoutManager = GridLayoutManager(binding.root.context, spanCount.coerceAtLeast(1))
        binding.recyclerview.setPadding(padding / 2, 0, padding / 2, 0)
        binding.recyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Offsets are only requested during layout, which happens after the adapter is
                // assigned below, so the non-null assertion holds there.
                val itemsCount = binding.recyclerview.adapter!!.itemCount
                val rowCount = ceil(itemsCount / spanCount.toDouble()).toInt()
                val itemRowIndex = ceil((parent.getChildAdapterPosition(view) + 1) / spanCount.toDouble()).toInt()
                // Only the last row gets extra space. Example: 7 items with span 3 give rowCount
                // 3; position 6 maps to ceil(7/3) = 3, so it gets the 56 dp bottom gap.
                val bottomSpacing = if (itemRowIndex == rowCount) 56.dpToPx(view) else 0
                outRect.set(0, 0, 0, bottomSpacing)
            }
        })

        binding.recyclerview.adapter = CarPlayPluginItemAdapter().apply {
            this.itemViewWidth = itemWidth
            this.itemViewHeight = itemHeight
            this.onItemClick = {
                val newUserPlugin = it
                lifecycleScope.launch {
                    // The view model change needs an original plugin, but the activity result is
                    // set either way.
                    this@UTabPlayPluginCenterFragment.userPlugin?.run {
                        mViewModel.addThemePlugin(
                            resources.configuration.orientation,
                            this,
                            newUserPlugin
                        )
                    }

                    val intent = Intent()
                    val bundle = Bundle().apply {
                        putSerializable("origin_user_theme_plugin", this@UTabPlayPluginCenterFragment.userPlugin)
                        putSerializable("new_user_theme_plugin", newUserPlugin)
                        // The caller's target_view_id is echoed back, or 0 if it was not supplied.
                        putInt("target_view_id", arguments?.getInt("target_view_id") ?: 0)
                    }
                    intent.putExtras(bundle)
                    requireActivity().setResult(RESULT_OK, intent)

                    dismiss()
                }
            }
        }

        // The listener is registered before any tabs arrive, so the tab TabLayout selects
        // automatically on the first add triggers a list load.
        binding.tabLayout.addOnTabSelectedListener(this)

        mViewModel.pluginLoadState.observe(this) {
            // Each emission rebuilds the tabs from scratch so repeated type lists don't pile up.
            binding.tabLayout.removeAllTabs()
            it.forEach { type ->
                binding.tabLayout.addTab(binding.tabLayout.newTab().apply { this.text = type.name })
            }
        }

        lifecycleScope.launch {
            val theme = HomeThemeService.getHomeThemeName()
            val themeId = PlusOneXThemeResourceManager.instance.getThemeId(theme, resources.configuration.orientation)

            // Types are requested for the current theme id and orientation, filtered by the
            // original plugin's size.
            mViewModel.getThemePluginType(userPluginSizeW = userPlugin?.sizeW, userPluginSizeH = userPlugin?.sizeH, themeId = themeId)
        }

        mViewModel.pluginUserState.observe(this) {
            val adapter = binding.recyclerview.adapter
            // The adapter receives a mutable copy of the emitted list.
            if (adapter is CarPlayPluginItemAdapter) adapter.setItems(it.toMutableList())
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        mViewModel.pluginLoadState.value?.run {
            // The bounds check skips a tab whose position no longer exists in the current type
            // list.
            if (tab != null && this.size > tab.position) {
                mViewModel.getThemePluginListByType(
                    type = resources.configuration.orientation,
                    themePluginTypeId = this[tab.position].id,
                    userPluginSizeW = userPlugin?.sizeW,
                    userPluginSizeH = userPlugin?.sizeH
                )
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Unselect and reselect only log, so reselecting a tab does not reload its list.
        LogUtils.d("onTabUnselected__" + tab?.position.toString())
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        LogUtils.d("onTabReselected__" + tab?.position.toString())
    }
}
