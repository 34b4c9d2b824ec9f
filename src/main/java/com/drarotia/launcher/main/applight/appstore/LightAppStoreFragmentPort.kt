/*
 * Builds a portrait store screen of swipeable pages: the first page is the store home, and each
 * later page lists the apps of one type that the view model supplies. Whenever the type list is
 * emitted, the pager adapter, the tab titles and the page indicator are all rebuilt from the same
 * `terms` list, so positions line up across all three. A page-change callback keeps the indicator
 * in step with the pager. The callback is registered in `initViews` and removed in
 * `onDestroyView`.
 */
package com.drarotia.launcher.main.applight.appstore

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.sf.base.LightAppOuterClass.LightAppType
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstorePortBinding
import com.drarotia.launcher.main.applight.appstore.home.LightAppStoreHomeFragment
import com.drarotia.launcher.main.applight.appstore.item.LightAppStoreItemFragment
import com.drarotia.launcher.service.wallpaper.WallpaperService

class LightAppStoreFragmentPort : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.layout_fragment_light_appstore_port

    private lateinit var binding: LayoutFragmentLightAppstorePortBinding

    private val viewModelLazy: LightAppViewModel by viewModels()

    /**
     * Fires for swipes and tab taps alike, so the indicator follows every way the page can change.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.indicator.currentPage = position
        }
    }

    override fun onDestroyView() {
        // The `isInitialized` check covers a view destroyed before `initViews` assigned `binding`;
        // `runCatching` swallows any failure so `super.onDestroyView()` still runs.
        kotlin.runCatching {
            if (::binding.isInitialized) {
                binding.viewpager.unregisterOnPageChangeCallback(pageChangeCallback)
            }
        }
        super.onDestroyView()
    }

    override fun initViews() {
        binding = LayoutFragmentLightAppstorePortBinding.bind(rootView)
        WallpaperService.getInstance().attachWithShadow(this)

        // Each emission installs a new adapter and a new mediator. A null list leaves only the
        // home page, so the pager and tabs show a single page.
        viewModelLazy.types.observe(viewLifecycleOwner) { list ->
            // The first page is the store home, followed by one page per app type.
            val terms = arrayListOf<LightAppType>().apply {
                add(LightAppType.newBuilder().apply { name = getString(R.string.home_page) }.build())
                list?.let { addAll(it) }
            }

            binding.viewpager.adapter =
                object : FragmentStateAdapter(this@LightAppStoreFragmentPort) {
                    override fun createFragment(position: Int): Fragment {
                        return if (position == 0) {
                            LightAppStoreHomeFragment()
                        } else {
                            LightAppStoreItemFragment().apply {
                                arguments = Bundle().apply {
                                    // Pages and terms share indices, so position 2 takes
                                    // `terms[2]`, the second server type, because the home entry
                                    // occupies index 0.
                                    putString("key_type", terms[position].type)
                                }
                            }
                        }
                    }

                    override fun getItemCount(): Int {
                        return terms.size
                    }
                }
            // The `true` argument lets the tabs regenerate when the adapter's data changes.
            TabLayoutMediator(binding.tab, binding.viewpager, true) { tab, position ->
                tab.text = terms[position].name
            }.attach()
            binding.indicator.pageSize = terms.size
        }

        binding.viewpager.setCurrentItem(0, false)
        binding.indicator.currentPage = 0
        binding.viewpager.registerOnPageChangeCallback(pageChangeCallback)

        // After a configuration change the retained view model already holds the list, so no
        // second request is sent. A null value from a failed call triggers a new request on the
        // next view creation.
        if (viewModelLazy.types.value == null) {
            viewModelLazy.request()
        }
    }

}
