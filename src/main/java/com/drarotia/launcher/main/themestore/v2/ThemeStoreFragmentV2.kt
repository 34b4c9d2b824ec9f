/*
 * Hosts the theme store: a ViewPager2 of six tab fragments tied to a TabLayout, plus settings,
 * loop and search shortcuts. onViewCreated wires the pager and restores the selected tab. It also
 * installs back handling and hands ThemeCallbacks both the wallpaper-click results and the tab
 * titles. Those results stack detail fragments in the child fragment manager, and the back
 * callback unwinds them first. The fragment also listens on EventBus, registered in onCreate and
 * removed in onDestroy, so it can switch wallpaper looping off.
 */
package com.drarotia.launcher.main.themestore.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventCancelLoop
import com.drarotia.launcher.base.EventSwitchVideoLoop
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.unregisterIfPresent
import com.drarotia.launcher.databinding.LayoutFragmentThemeStoreV2Binding
import com.drarotia.launcher.main.themestore.v2.dynamic.TabDynamicFragment
import com.drarotia.launcher.main.themestore.v2.hot.FavoriteModel
import com.drarotia.launcher.main.themestore.v2.hot.TabHotFragment
import com.drarotia.launcher.main.themestore.v2.lock.TabLockScreenFragment
import com.drarotia.launcher.main.themestore.v2.mine.TabMineFragment
import com.drarotia.launcher.main.themestore.v2.theme.TabThemeFragment
import com.drarotia.launcher.main.themestore.v2.wallpaper.TabWallpaperFragment
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.service.account.login.ex.checkLogin
import com.drarotia.launcher.service.wallpaper.WallpaperService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 主题商店
 */
class ThemeStoreFragmentV2 : Fragment() {

    /**
     * Order matters: entry n titles tab n and matches branch n in createFragment, so the array and
     * the when branches must stay aligned.
     */
    @JvmField
    val tabTitles = arrayOf(
        R.string.theme_store_hot,
        R.string.theme_store_menu_theme,
        R.string.theme_store_dynamic,
        R.string.theme_store_menu_wallpaper,
        R.string.theme_store_menu_lockscreen,
        R.string.theme_store_menu_mine
    )

    val binding by lazy {
        LayoutFragmentThemeStoreV2Binding.inflate(layoutInflater)
    }
    private var tabMediator: TabLayoutMediatorV2? = null

    /**
     * Position 5 is the Mine tab, so the login check runs every time that page becomes current.
     */
    private val onPageCallBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position == 5) {
                requireContext().checkLogin()
            }
        }
    }

    /**
     * Switches off whichever loop mode key_loop_type records. Type 1 stops video looping in
     * WallpaperService and posts a sticky EventSwitchVideoLoop, so pages that subscribe later
     * still see the new state. Any other value clears the switch-loop flag instead. The type is
     * reset to 0 in every case.
     */
    @Subscribe
    fun cancelLoop(event: EventCancelLoop) {
        when (SPUtils.getInstance().getInt("key_loop_type", 0)) {
            1 -> {
                WallpaperService.getInstance().loopVideoActive = false
                SPUtils.getInstance().put("key_loop_type", 0)
                //更新页面轮播状态
                EventBus.getDefault().postSticky(EventSwitchVideoLoop())
                WallpaperService.getInstance().resetSelectWallpaper()
            }
            2 -> {
                SPUtils.getInstance().put("key_switch_loop", false)
                Utils.setLoopSwitch(false)
            }
            else -> {
                SPUtils.getInstance().put("key_switch_loop", false)
                Utils.setLoopSwitch(false)
            }
        }
        SPUtils.getInstance().put("key_loop_type", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().registerIfAbsent(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        FavoriteModel.favoritesObservable.value?.clear()
        EventBus.getDefault().unregisterIfPresent(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered with each view, matching the registration in onViewCreated, so a recreated
        // view does not stack a second callback.
        binding.viewPager.unregisterOnPageChangeCallback(onPageCallBack)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as a string, the same format createArgs writes, so one read path in onViewCreated
        // handles both sources.
        outState.putString(ARG_TAB_INDEX, binding.viewPager.currentItem.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.registerOnPageChangeCallback(onPageCallBack)
        try {
            // Uses reflection to double the touch slop of the RecyclerView inside ViewPager2, so a
            // horizontal drag must travel twice as far before the pager takes it (for example 8 px
            // becomes 16 px). If the field is missing or inaccessible, the default is kept.
            val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField.get(recyclerView) as Int
            touchSlopField[recyclerView] = touchSlop * 2
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // Saved state wins over arguments, and both fall back to "1", the theme tab. For example,
        // createArgs(3) opens the wallpaper tab.
        val tabIndex =
            (savedInstanceState?.getString(ARG_TAB_INDEX) ?: arguments?.getString(ARG_TAB_INDEX, "1") ?: "1").toInt()
        val pageAdapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount() = tabTitles.size
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> TabHotFragment()
                1 -> TabThemeFragment()
                2 -> TabDynamicFragment()
                3 -> TabWallpaperFragment()
                4 -> TabLockScreenFragment()
                5 -> TabMineFragment()
                else -> throw IllegalStateException("Illegal position $position, implement in ThemeStoreFragmentV2")
            }
        }

        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = pageAdapter

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Pops a stacked detail feed first. With none stacked, it disables itself,
                // re-dispatches back so the next callback or the activity handles it, then
                // re-enables so it is ready next time.
                override fun handleOnBackPressed() {
                    if (childFragmentManager.backStackEntryCount > 0) {
                        childFragmentManager.popBackStack()
                    } else {
                        this.isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        this.isEnabled = true
                    }
                }

            })
        // Called after the adapter is set, and without animation, so the restored tab shows
        // directly instead of scrolling there.
        binding.viewPager.setCurrentItem(tabIndex, false)
        callbackNative(view)


        initClick()
    }

    private fun callbackNative(view: View) {
        // Scoped to viewLifecycleOwner, so clicked-wallpaper results are delivered only while this
        // view exists.
        childFragmentManager.setFragmentResultListener(
            ThemeCallbacks.KEY_CURRENT_CLICKED_WALLPAPER,
            viewLifecycleOwner,
            ThemeCallbacks(this),
        )

        // The mediator is created and attached only once per fragment instance. It gets its own
        // ThemeCallbacks instance to supply tab titles.
        if (tabMediator == null) {
            tabMediator = TabLayoutMediatorV2(binding.tabLayout, binding.viewPager, ThemeCallbacks(this)).also { it.attach() }
        }

    }

    private fun initClick() {

        // Every view referenced by the group gets the same click handler
        val settingGroup = binding.settingGroup
        for (id in settingGroup.referencedIds) {
            settingGroup.rootView.findViewById<View>(id).setOnClickListener {
                // Returns early whenever isThrottled(500L) reports true, so rapid repeat taps do
                // not each trigger navigation.
                if (isThrottled(500L)) return@setOnClickListener
                navigation("drarotia://launcher/theme/store/setting")
            }
        }

        // Same pattern as the setting group, but every referenced view routes to the wallpaper
        // loop setup.
        val loopGroup = binding.loopGroup
        for (id in loopGroup.referencedIds) {
            loopGroup.rootView.findViewById<View>(id).setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                navigation("drarotia://launcher/wallpaper/loop/set")
            }
        }

        binding.search.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            navigation("drarotia://launcher/search")
        }
    }

    companion object {
        private const val ARG_TAB_INDEX = "tab-index"
        /**
         * Builds this fragment's arguments. The index is stored as a string because onViewCreated
         * reads it back with getString and then parses it.
         */
        fun createArgs(tabIndex: Int = 1): Bundle {
            val bundle = Bundle()
            bundle.putString(ARG_TAB_INDEX, tabIndex.toString())
            return bundle
        }
    }
}
