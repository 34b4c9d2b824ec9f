/*
 * Shows a radio screen with three tabs (country, category, favorites) in a ViewPager2, styled by
 * an int theme read from the arguments or from saved state. Each page is a RadioListFragment that
 * gets its position and the theme. Tab 0 also works as a province filter: selecting or reselecting
 * it opens a popup built from hiddenItems, and a pick writes viewModel.pendingLiveData and renames
 * the tab. LiveData observers keep the province list, the favorites and the selected radio in step
 * with the shared RadioModelManager and AccountService state. Back presses pop the child back
 * stack before leaving the screen.
 */
package com.drarotia.launcher.main.radio.ui

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sf.base.Radio
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentRadioBinding
import com.drarotia.launcher.main.radio.RadioLocationCallback
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.main.radio.RadioViewModel
import com.drarotia.launcher.main.radio.widgets.showFilterPopupMenuArea
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.ex.checkLogin

class RadioFragment : Fragment() {
    companion object {
        /**
         * themeStyle is compared only against this value; any other number selects the "_day"
         * drawables and the colorWhite01 / colorFm2a2f37 colors.
         */
        const val DEFAULT_STYLE = 0
    }

    /**
     * Lazy because getString needs an attached context. The order sets the tab positions 0..2 that
     * the listener switches on, and its size is the page count.
     */
    private val tabTitles by lazy {
        arrayOf(getString(R.string.country), getString(R.string.category), getString(R.string.favorite_radio))
    }

    /**
     * Set in onViewCreated before any view is styled, then passed to every page and to the filter
     * popup.
     */
    private var themeStyle = 0
    /**
     * Kept so the mediator is attached only once. The binding below outlives the view, so a
     * recreated view would otherwise get a second mediator on the same TabLayout.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Inflated once per fragment instance, and onCreateView returns the same root every time.
     */
    private val binding: LayoutFragmentRadioBinding by lazy {
        LayoutFragmentRadioBinding.inflate(layoutInflater)
    }

    private val viewModel: RadioViewModel by viewModels()
    /**
     * Holds the last non-empty province list; the popup gets a copy taken when it opens.
     */
    private val hiddenItems = arrayListOf<Radio.ProvinceItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both keys are read back in onViewCreated to restore the style and the page.
        outState.putInt("plugin_theme_style", themeStyle)
        outState.putInt("tab_index", binding.viewPager.currentItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh start always opens page 0. A restore reopens the saved page, and getInt gives 0
        // if the key is missing.
        val tabIndexFromAlarm = if (savedInstanceState == null) {
            themeStyle = arguments?.getInt("plugin_theme_style", DEFAULT_STYLE) ?: DEFAULT_STYLE
            0
        } else {
            themeStyle = savedInstanceState.getInt("plugin_theme_style", DEFAULT_STYLE)
            savedInstanceState.getInt("tab_index")
        }

        val defaultStyle = themeStyle == DEFAULT_STYLE

        binding.rootLayout.setBackgroundColor(if (defaultStyle) ContextCompat.getColor(requireContext(), Colors.colorBlack01) else ContextCompat.getColor(requireContext(),
            Colors.colorWhite01))

        binding.ivBack.apply {
            if (defaultStyle) {
                setImageResource(R.drawable.svg_icon_back_white)
            } else {
                setImageResource(R.drawable.svg_icon_back_black)
            }
        }.setOnClickListener {
            // Drops the tap when isThrottled reports one within 500 ms.
            if (isThrottled(500L)) return@setOnClickListener
            // Goes through the dispatcher so the callback registered below gets the first chance
            // to handle it.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.radioView.setBackgroundResource(if (defaultStyle) R.drawable.icon_bg_radio_view else R.drawable.icon_bg_radio_view_day)

        binding.radioView.setThemeType(defaultStyle)

        binding.viewPager.apply {
            offscreenPageLimit = 1
            adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun createFragment(position: Int) = RadioListFragment().apply {
                    // Each page receives the same two keys this fragment uses, e.g. position 2
                    // gets tab_index 2 and the current theme.
                    arguments = position.run {
                        Bundle().apply {
                            putInt("tab_index", position)
                            putInt("plugin_theme_style", themeStyle)
                        }
                    }
                }

                override fun getItemCount() = tabTitles.size
            }
            // Swiping is off, so pages change only through the tabs, where the listener can run
            // its filter and login logic.
            isUserInputEnabled = false
        }

        if (tabMediator == null) {
            tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, false) { tab, position ->
                tab.text = tabTitles[position]
            }.also { it.attach() }
        }

        binding.tabLayout.apply {
            setSelectedTabIndicator(if (defaultStyle) R.drawable.shape_indicator_tab else R.drawable.shape_indicator_tab_day)
            setSelectedTabIndicatorColor(if (defaultStyle) ContextCompat.getColor(context, Colors.colorWhite01) else ContextCompat.getColor(context, Colors.colorFm2a2f37))
            setTabTextColors(
                if (defaultStyle) ContextCompat.getColor(context, Colors.colorWhite01_60) else ContextCompat.getColor(context, Colors.colorFm2a2f37_60),
                if (defaultStyle) ContextCompat.getColor(context, Colors.colorWhite01) else ContextCompat.getColor(context, Colors.colorFm2a2f37)
            )

            // Only the first tab gets a drop-down arrow, marking it as the province filter. It goes
            // on the tab view's own title TextView.
            val t = binding.tabLayout.getTabAt(0)
            if (t?.view != null) {
                // Looks only at the tab view's direct children and takes the first TextView found.
                val textView = (0 until t.view.childCount).map { t.view.getChildAt(it) }.firstOrNull { it is TextView } as TextView?

                if (textView != null) {
                    // A raw value of 10 pixels, not converted from dp like the popup offsets.
                    textView.compoundDrawablePadding = 10
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        textView.context.getDrawable(if (defaultStyle) R.drawable.selector_arrow_down else R.drawable.selector_arrow_down_day),
                        null
                    )
                }
            }
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab 0 opens the province popup and tab 2 runs checkLogin on the TabLayout;
                    // tab 1 needs nothing extra.
                    when (tab.position) {
                        0 -> {
                            // The popup gets 10 dp offsets, the current pending province as its
                            // selection, a snapshot of hiddenItems and name labels; a pick updates
                            // the view model and the tab title, and the last callback does
                            // nothing.
                            showFilterPopupMenuArea(
                                themeStyle,
                                this@apply,
                                this@apply.dpToPx(10),
                                this@apply.dpToPx(10),
                                viewModel.pendingLiveData.value,
                                hiddenItems.toList(),
                                { provinceItem -> provinceItem.name },
                                { provinceItem ->
                                    viewModel.pendingLiveData.value = provinceItem
                                    binding.tabLayout.getTabAt(0)?.text = provinceItem.name
                                },
                                { }
                            )
                        }

                        2 -> this@apply.checkLogin()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                // Needed because tapping the already-selected tab 0 does not fire onTabSelected,
                // so the popup could not be reopened without it.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    when (tab.position) {
                        0 -> {
                            showFilterPopupMenuArea(
                                themeStyle,
                                this@apply,
                                this@apply.dpToPx(10),
                                this@apply.dpToPx(10),
                                viewModel.pendingLiveData.value,
                                hiddenItems.toList(),
                                { provinceItem -> provinceItem.name },
                                { provinceItem ->
                                    viewModel.pendingLiveData.value = provinceItem
                                    binding.tabLayout.getTabAt(0)?.text = provinceItem.name
                                },
                                { }
                            )
                        }
                    }
                }
            })
        }

        // Runs after the adapter and mediator are set, without animation, so a restored page
        // appears directly.
        binding.viewPager.setCurrentItem(tabIndexFromAlarm, false)

        // 添加OnBackPressedCallback拦截回退事件
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Nested child fragments are popped first. Otherwise the callback disables
                    // itself before re-dispatching; if it stayed enabled, the dispatch would call
                    // it again.
                    if (childFragmentManager.backStackEntryCount > 0) {
                        childFragmentManager.popBackStack()
                    } else {
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        )

        // The value itself is ignored; any change reloads the collected list.
        RadioModelManager.isCollectedCopy.observe(viewLifecycleOwner) { isCollected ->
            viewModel.loadRadioCollectedList()
        }

        // A null radio info maps to -1, meaning no item is selected.
        RadioModelManager.radioInfoCopy.observe(viewLifecycleOwner) { radioInfo ->
            viewModel.selectedIndex.value = radioInfo?.radioId ?: -1
        }

        // Registered only if the user is logged out when the view is created. Once non-null login
        // info arrives, the current radio is replayed with its list and the favorites are
        // reloaded.
        if (!AccountService.isLoggedIn) {
            AccountService.getInstance().apply {
                loginInfoData.observe(viewLifecycleOwner) {
                    if (it == null) return@observe

                    RadioManager.getInstance(requireActivity()).apply {
                        val index = currentRadioId
                        // Leaves the observer when RadioManager has no item list to replay.
                        val radioItems = radioItems ?: return@observe
                        playRadio(index, radioItems, true)
                        viewModel.loadRadioCollectedList()
                    }
                }
            }
        }

        // Null or empty lists are ignored. The item with currentProvince == 1 is preferred;
        // otherwise the first item becomes the pending province and the tab title. Every emission
        // replaces the popup's item list.
        viewModel.provinceListExposed.observe(viewLifecycleOwner) { ota ->
            if (ota.isNullOrEmpty()) return@observe
            // find gives null when no item is flagged; apply runs on either result, so both
            // branches write the same two targets.
            ota.find { item -> item.currentProvince == 1 }.apply {
                if (this == null) {
                    viewModel.pendingLiveData.value = ota[0]
                    binding.tabLayout.getTabAt(0)?.text = ota[0].name
                } else {
                    viewModel.pendingLiveData.value = this
                    binding.tabLayout.getTabAt(0)?.text = this.name
                }
            }
            // Clearing first makes each emission replace the list instead of adding to it.
            hiddenItems.clear()
            hiddenItems.addAll(ota)
        }

        // Both location permissions are requested each time the view is created;
        // RadioLocationCallback handles the result with the view model.
        PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .callback(RadioLocationCallback(requireActivity(), viewModel)).request()
    }
}
