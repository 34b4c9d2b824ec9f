/*
 * Shows a list of lock screens with their use counts. initViews binds the layout, sets margins and
 * item gaps by orientation, then starts a lifecycle coroutine that fetches the lock-screen use
 * list from the theme service. That coroutine turns the list into LockScreenItem rows and installs
 * a LockScreenAdapter. An EventLockScreenUpdate later redraws every row of whatever adapter is
 * set. Because binding is lateinit, initViews must run before the event handler fires.
 */
package com.drarotia.launcher.main.themestore

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.base.EventLockScreenUpdate
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabLockscreenBinding
import com.drarotia.launcher.main.lockscreen.LockScreenItem
import com.drarotia.launcher.main.lockscreen.buildLockScreenItems
import com.drarotia.launcher.main.themestore.adapter.LockScreenAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe

class TabLockScreenFragment : BaseFragment() {

    lateinit var binding: LayoutFragmentThemeTabLockscreenBinding

    override fun getLayoutId() = R.layout.layout_fragment_theme_tab_lockscreen
    override fun enableEventBus() = true

    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun updateLockScreenList(event: EventLockScreenUpdate) {
        // The adapter stays null until the fetch below finishes, so an event that arrives earlier
        // does nothing. The event carries no position, so the whole list is redrawn.
        binding.recyclerview.adapter?.notifyDataSetChanged()
    }

    override fun initViews() {
        binding = LayoutFragmentThemeTabLockscreenBinding.bind(rootView)
        val rv = binding.recyclerview
        val lp = rv.layoutParams as FrameLayout.LayoutParams
        // Orientation is read only once here, so these margins are fixed when the view is created.
        // Landscape leaves the left margin at the layout's own value.
        if (ScreenUtils.isLandscape()) {
            lp.rightMargin = 22.dpToPx(rv)
            lp.topMargin = 88.dpToPx(rv)
        } else {
            lp.topMargin = 72.dpToPx(rv)
            lp.rightMargin = 13.dpToPx(rv)
            lp.leftMargin = 14.dpToPx(rv)
        }
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // This is checked on every call, so the gaps follow the orientation at layout
                // time. For example, in portrait each item gets 5dp left and 4dp right, so
                // neighbours sit 9dp apart.
                if (ScreenUtils.isLandscape()) {
                    outRect.right = 16.dpToPx(binding.recyclerview)
                } else {
                    outRect.left = 5.dpToPx(binding.recyclerview)
                    outRect.right = 4.dpToPx(binding.recyclerview)
                }
            }
        })

        lifecycleScope.launch {
            val data = ArrayList<LockScreenItem>()
            val response =
                ApiClient.createService(ApiThemeService::class.java).getLockScreenUseList()
            // Body of a successful response, null otherwise
            val useList: Theme.LockScreenUseList? = response()
            val list = useList?.listList
            // If the request fails or the body has no list, data stays empty and an empty adapter
            // is still installed.
            if (list != null) {
                data.addAll(buildLockScreenItems(requireContext(), list))
            }
            withContext(Dispatchers.Main) {
                binding.recyclerview.adapter = LockScreenAdapter(data).apply {
                    showUseCount = true
                }
            }
        }
    }
}
