/*
 * Hosts a two-tab rhythm screen: a ViewPager2 whose pages are the built-in rhythms and the user's
 * own rhythms, with tabs labelled from tabTitles and linked to the pager through
 * TabLayoutMediatorV2. Swiping is disabled, so pages change only through the tabs. The back button
 * hands off to the activity's back dispatcher, and the settings button navigates to the visualize
 * settings route.
 */
package com.drarotia.launcher.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.builtin.BuiltinRhythmFragment
import com.drarotia.launcher.main.themestore.v2.TabLayoutMediatorV2
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.visualize.R
import com.drarotia.launcher.visualize.databinding.LayoutFragmentVisualizeStoreBinding

class VisualizeStoreFragment : BaseFragment() {
    companion object {
        const val defaultPosition = 0
    }

    /**
     * The binding is inflated once per fragment instance and reused whenever onCreateView runs
     * again.
     */
    private val binding by lazy { LayoutFragmentVisualizeStoreBinding.inflate(layoutInflater, null, false) }
    private var tabMediator: TabLayoutMediatorV2? = null
    private val tabTitles = arrayOf(
        R.string.rhythm_styles,
        R.string.rhythm_mine
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is written as true on every save.
        outState.putBoolean("local_rhythm_tabs", true)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val itemList = savedInstanceState ?: return
        // getBoolean returns false when the key is absent, so only a restored bundle without a
        // true flag resets the pager to the first page, without animation.
        if (!itemList.getBoolean("local_rhythm_tabs")) {
            binding.viewPager.setCurrentItem(defaultPosition, false)
        }
    }

    override fun initViews() {
        binding.viewPager.isUserInputEnabled = false

        val adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            // Positions 0 and 1 get the stable ids 100 and 101. containsItem must accept exactly
            // these ids so FragmentStateAdapter can match saved page fragments to live items.
            override fun getItemId(position: Int) = position + 100L
            override fun containsItem(itemId: Long) = itemId == 100L || itemId == 101L
            // The page count follows tabTitles, which has two entries, so createFragment needs a
            // branch for each of those positions.
            override fun getItemCount() = tabTitles.size

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> BuiltinRhythmFragment()
                    1 -> VisualizeStoreMineFragment()
                    else -> throw IllegalStateException("Illegal position $position, implement in VisualizeStoreFragment")
                }
            }
        }
        binding.viewPager.adapter = adapter

        // The null check attaches the mediator only once for this fragment instance, even if
        // initViews runs again.
        if (tabMediator == null) {
            tabMediator = TabLayoutMediatorV2(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.setText(tabTitles[position])
            }.also { it.attach() }
        }

        binding.ivBack.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Back goes through the dispatcher so that any registered back callbacks still run.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.ivSetting.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            requireActivity().navigationV2("drarotia://launcher/visualize/setting")
        }
    }
}
