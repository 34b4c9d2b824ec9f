/*
 * Hosts a lock screen grid that fetches its entries from the theme service and shows each one's
 * use count. When the view is created, the fragment registers for EventBus events, waits for the
 * first layout to size the grid and attaches the adapter, while a coroutine loads the list. The
 * binding is lazy and is held by the fragment, so the same views outlive onDestroyView and are
 * reused when the view is created again. An EventLockScreenUpdate event rebinds the cells, which
 * makes them reread the stored current lock screen.
 */
package com.drarotia.launcher.main.themestore.v2.lock

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.haroldadmin.cnradapter.invoke
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.base.EventLockScreenUpdate
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.unregisterIfPresent
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.databinding.LayoutFragmentTabLockScreenBinding
import com.drarotia.launcher.main.lockscreen.LockScreenItem
import com.drarotia.launcher.main.lockscreen.buildLockScreenItems
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TabLockScreenFragment : Fragment() {

    private val binding by lazy {
        // The view is inflated without a parent, once per fragment instance.
        LayoutFragmentTabLockScreenBinding.bind(layoutInflater.inflate(R.layout.layout_fragment_tab_lock_screen, null))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing from the end keeps the remaining indices valid; without this, each recreated
        // view would add another spacing decoration to the reused RecyclerView.
        for (i in binding.recyclerview.itemDecorationCount - 1 downTo 0) {
            binding.recyclerview.removeItemDecorationAt(i)
        }
        EventBus.getDefault().unregisterIfPresent(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().registerIfAbsent(this)
        val adapter = LockScreenAdapter()
        adapter.showUseCount = true
        // The width is 0 before layout, so the span count waits for the first layout pass.
        binding.recyclerview.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The fetch may fill the adapter before this point; the items are kept and
                    // shown once it is attached.
                    binding.recyclerview.adapter = adapter
                    val layoutManager = binding.recyclerview.layoutManager as GridLayoutManager
                    val recyclerViewWidth = binding.recyclerview.width
                    val space = dpToPx(8, binding.recyclerview)
                    if (binding.root.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        layoutManager.spanCount = 3
                        binding.recyclerview.addItemDecoration(
                            GridSpacingItemDecoration(
                                3,
                                space,
                                space,
                                false
                            )
                        )
                    } else {
                        // Fit as many 226dp wide columns as the width allows
                        var spanCount =
                            ((recyclerViewWidth + space) / (dpToPx(226, binding.recyclerview) + space)).coerceAtLeast(1)
                        layoutManager.spanCount = spanCount
                        binding.recyclerview.addItemDecoration(
                            GridSpacingItemDecoration(
                                spanCount,
                                space,
                                space,
                                false
                            )
                        )
                    }
                    // Without this, each later layout pass would set spans again and add another
                    // decoration.
                    binding.recyclerview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )

        lifecycleScope.launch {
            val items = ArrayList<LockScreenItem>()
            // When the call yields null or has no list, items stays empty and the grid is cleared.
            ApiClient.createService(ApiThemeService::class.java).getLockScreenUseList()
                .invoke()
                ?.listList
                ?.apply {
                    items.addAll(buildLockScreenItems(requireContext(), this))
                }
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    fun updateLockScreenList(event: EventLockScreenUpdate) {
        // No data is fetched again; rebinding only refreshes the badges from the stored current
        // lock screen.
        binding.recyclerview.adapter?.notifyDataSetChanged()
    }
}
