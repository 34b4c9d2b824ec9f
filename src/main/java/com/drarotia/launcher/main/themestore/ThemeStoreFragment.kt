/*
 * Shows the theme store screen as a ViewPager2 with one page per entry in tabs, switched by a menu
 * that initViews builds in code. In landscape each menu row holds an icon, or the user's avatar
 * for the mine tab, plus a label. In portrait each row holds only a label, and the rows share the
 * width equally. Every page change goes through setCurrentItemWithLogin, which requires login for
 * the mine tab and stores the chosen index in themeStoreVersion. pageChange then restyles the menu
 * child at that index, so menu children must be added one per tab, in tabs order. Counts from
 * ThemeStoreViewModel fill the number badges saved while the menu is built, and the account's user
 * info updates the avatar.
 */
package com.drarotia.launcher.main.themestore

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.dpSize
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.scaleTextSize
import com.drarotia.launcher.base.extensions.toPx
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.LayoutFragmentThemeStoreBinding
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.themestore.helper.LoginDialogHelper
import com.drarotia.launcher.main.themestore.listener.LoginDialogCallback
import com.drarotia.launcher.main.themestore.viewmodel.ThemeStoreViewModel
import com.drarotia.launcher.main.widgets.TintAppCompatImageView
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.home.HomeThemeService

class ThemeStoreFragment : BaseFragment() {

    /**
     * Bound in initViews, so it must not be used before then, including by pageChange and
     * onDestroyView.
     */
    lateinit var binding: LayoutFragmentThemeStoreBinding
    /**
     * Set only when the landscape menu builds the mine row, so in portrait the user-info observer
     * has no avatar view to update.
     */
    var ivAvatar: AppCompatImageView? = null
    /**
     * These three badge views are captured while the menu rows are built, then filled by
     * updateNewCount and hidden by hideClickRedDot.
     */
    var themeRedDot: AppCompatTextView? = null
    var wallpaperRedDot: AppCompatTextView? = null
    var lockScreenRedDot: AppCompatTextView? = null
    /**
     * These positions must match where theme, wallpaper and lockscreen sit in tabs (1, 2 and 3),
     * because hideClickRedDot receives the clicked menu index.
     */
    val themeIndex = 1 // 主题
    val wallpaperIndex = 2 // 壁纸
    val lockScreenIndex = 3 // 锁屏
    private val viewModel: ThemeStoreViewModel by viewModels()
    /**
     * Compared against the first element of each tabs entry to decide which menu rows get a badge
     * and which field holds it.
     */
    val themeKey = "theme"
    val wallpaperKey = "wallpaper"
    val lockScreenKey = "lockscreen"

    companion object {
        /**
         * Position of the mine tab in tabs, which is the only page that requires login.
         */
        const val myIndex = 0
    }

    /**
     * Each entry is (key, icon resource, title string). The icon value -1 marks the mine tab,
     * whose landscape row shows the avatar instead of an icon.
     */
    val tabs = arrayListOf(
        Triple("mine", -1, R.string.theme_store_menu_mine),
        Triple("theme", R.drawable.icon_theme_store_theme, R.string.theme_store_menu_theme),
        Triple("wallpaper", R.drawable.icon_theme_store_wallpaper, R.string.theme_store_menu_wallpaper),
        Triple("lockscreen", R.drawable.icon_theme_store_lockscreen, R.string.theme_store_menu_lockscreen),
        Triple("setting", R.drawable.icon_theme_store_setting, R.string.theme_store_menu_setting)
    )

    /**
     * Kept in the same order as tabs. The adapter builds a fresh instance of each entry's class
     * whenever it needs a page.
     */
    val tabFragments: ArrayList<BaseFragment> = arrayListOf(
        TabMineFragment(),
        TabThemeFragment(),
        TabWallpaperFragment(),
        TabLockScreenFragment(),
        TabSettingFragment(),
    )

    override fun isImmersive(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_theme_store
    }

    /**
     * Tagged for BusUtils, so a bus post under this tag closes the fragment through the base
     * implementation.
     */
    @BusUtils.Bus(tag = "ACTION_CLOSE_WALLPAPER")
    override fun closeFragment() {
        super.closeFragment()
    }

    /**
     * Called when the selected page changes, and matches the selected position against menu
     * children by index.
     */
    private val pageChange = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.menuContent.let { containerLayout ->
                val childCount = containerLayout.childCount
                for (i in 0 until childCount) {
                    val isCurrent = i == position
                    // In landscape only the selected flag changes. ViewGroup passes that flag on
                    // to its children, so the row background selector and the tinted icon both
                    // react to it.
                    if (ScreenUtils.isLandscape()) {
                        containerLayout.getChildAt(i).isSelected = isCurrent
                    } else {
                        // In portrait the label is the first child of each row, and it is restyled
                        // directly. For example, if position is 2, child 2 gets color Title05 at
                        // scaled 24sp, and every other child gets Title05_50 at scaled 20sp.
                        containerLayout.getChildAt(i).let {
                            it.isSelected = isCurrent
                            if (it is ViewGroup) {
                                it[0].let { child ->
                                    if (child is TextView) {
                                        child.setTextColor(ContextCompat.getColor(it.context, if (isCurrent) R.color.Title05 else R.color.Title05_50))
                                        child.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isCurrent) scaleTextSize(24f) else scaleTextSize(20f))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback keeps a reference to this fragment's binding, so it is removed here.
        // Pending handler posts are cleared so they do not run against a destroyed view.
        binding.themeStoreContent.unregisterOnPageChangeCallback(pageChange)
        handler.removeCallbacksAndMessages(null)
    }

    override fun initViews() {
        val rootView = rootView
        binding = LayoutFragmentThemeStoreBinding.bind(rootView)
        binding.themeStoreContent.apply {
            adapter = object : FragmentStateAdapter(this@ThemeStoreFragment) {
                override fun getItemCount(): Int {
                    return tabFragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return tabFragments[position].javaClass.getDeclaredConstructor().newInstance()
                }
            }
            registerOnPageChangeCallback(pageChange)
            // Swiping is turned off, so pages change only through setCurrentItemWithLogin, which
            // enforces login for the mine tab.
            isUserInputEnabled = false
            // With five tabs, a limit of five keeps every created page alive beside the current
            // one instead of destroying and recreating it.
            offscreenPageLimit = tabs.size
        }

        binding.menuContent.let { containerLayout ->
            if (containerLayout.childCount > 0) {
                // Clearing the menu first keeps the children index-aligned with tabs, which
                // pageChange and the click handlers depend on.
                containerLayout.removeAllViews()
            }
            // A start index passed in arguments replaces themeStoreVersion. If the argument is
            // missing, the current value is kept.
            arguments?.let { arg ->
                themeStoreVersion = arg.getInt("KEY_THEME_STORE_INDEX", themeStoreVersion)
            }

            if (ScreenUtils.isLandscape()) {
                tabs.forEachIndexed { index, item ->
                    // 1、父布局
                    binding.menuContent.run {
                        // The icon resource is used only in this landscape branch. The portrait
                        // branch ignores it.
                        val (key, iconRes, iconTitle) = item

                        // 子布局
                        LinearLayout(binding.root.context).also { parent ->
                            parent.setBackgroundResource(R.drawable.selector_theme_center_menu_item)
                            parent.orientation = LinearLayout.HORIZONTAL
                            // Each row's click handler captures its own tabs index. It first
                            // clears the badge for that tab, then routes the switch through the
                            // login check.
                            parent.setOnClickListener {
                                // 防止快速重复点击
                                if (isFastClick()) {
                                    return@setOnClickListener
                                }
                                hideClickRedDot(index)
                                setCurrentItemWithLogin(index, false)
                            }

                            // 图标
                            if (iconRes == -1) {
                                parent.addView(
                                    AppCompatImageView(parent.context).also { iv ->
                                        ivAvatar = iv
                                        // This sets the initial avatar from the current user info,
                                        // using the same choice the userInfo observer makes later:
                                        // the avatar URL if it is non-empty, otherwise the default
                                        // head drawable.
                                        val info = AccountService.getInstance().userInfo.value
                                        if (info != null) {
                                            if (info.avatar.isNotEmpty()) {
                                                iv.load(info.avatar) {
                                                    transform(CircleCrop())
                                                }
                                            } else {
                                                iv.load(R.drawable.icon_default_head_home) {
                                                    transform(CircleCrop())
                                                }
                                            }
                                        } else {
                                            iv.load(R.drawable.icon_default_head_home) {
                                                transform(CircleCrop())
                                            }
                                        }
                                    }, LinearLayout.LayoutParams(dpSize(24, parent), dpSize(24, parent)).also {
                                        it.marginStart = dp(16, parent)
                                        it.gravity = Gravity.CENTER_VERTICAL
                                    }
                                )
                            } else {
                                parent.addView(
                                    TintAppCompatImageView(parent.context).also { it ->
                                        it.setImageResource(iconRes)
                                        // The icon starts unselected and takes its tint from its
                                        // selected state, which is propagated from the row when
                                        // pageChange marks it selected.
                                        it.setUnSelectColor(R.color.Title05)
                                        it.isSelected = false
                                    }, LinearLayout.LayoutParams(dpSize(24, parent), dpSize(24, parent)).also {
                                        it.marginStart = dp(16, parent)
                                        it.gravity = Gravity.CENTER_VERTICAL
                                    }
                                )
                            }
                            // 文字
                            parent.addView(AppCompatTextView(parent.context).also { tv ->
                                tv.setTextColor(ContextCompat.getColor(parent.context, R.color.Title05))
                                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpSize(16, tv).toFloat())
                                tv.text = tv.context.getString(iconTitle)
                            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).also {
                                it.leftMargin = dp(10, parent)
                                it.gravity = Gravity.CENTER_VERTICAL
                            })

                            // 红点（数字）
                            if (key == themeKey || key == wallpaperKey || key == lockScreenKey) {
                                // A badge is created only for theme, wallpaper and lockscreen. It
                                // starts with no text or background until updateNewCount receives
                                // a positive count for it.
                                parent.addView(AppCompatTextView(parent.context).also { tv ->
                                    if (key == themeKey) {
                                        themeRedDot = tv
                                    } else if (key == wallpaperKey) {
                                        wallpaperRedDot = tv
                                    } else if (key == lockScreenKey) {
                                        lockScreenRedDot = tv
                                    }

                                    tv.setTextColor(ContextCompat.getColor(tv.context, R.color.Title11))
                                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(12, tv).toFloat())
                                    tv.setTypeface(null, Typeface.BOLD)
                                    tv.gravity = Gravity.CENTER
                                    tv.setPadding(dp(5, tv), tv.paddingTop, dp(5, tv), tv.paddingBottom)
                                }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(16, parent)).also {
                                    it.leftMargin = dp(10, parent)
                                })
                            }
                        }.also {
                            // Landscape rows have a fixed 142 by 40 size with a 23dp gap above
                            // every row except the first.
                            addView(
                                it, LinearLayout.LayoutParams(toPx(142, App.getInstance()), toPx(40, App.getInstance())).also { params ->
                                    params.topMargin = if (index == 0) 0 else dp(23, binding.root)
                                }
                            )
                        }
                    }
                }
            } else {
                // Portrait rows contain only labels. They start in the unselected style, and
                // pageChange enlarges the selected one.
                tabs.forEachIndexed { index, item ->
                    // 1、父布局
                    binding.menuContent.run {
                        val (key, _, iconTitle) = item

                        // 子布局
                        LinearLayout(binding.root.context).also { parent ->
                            parent.setOnClickListener {
                                // 防止快速重复点击
                                if (isFastClick()) {
                                    return@setOnClickListener
                                }
                                hideClickRedDot(index)
                                setCurrentItemWithLogin(index, false)
                            }
                            // Rows are weighted 1 with zero width, so the five tabs split the menu
                            // width equally.
                            parent.minimumHeight = dp(34, parent)
                            parent.orientation = LinearLayout.HORIZONTAL
                            parent.gravity = Gravity.CENTER

                            // 文字
                            parent.addView(AppCompatTextView(parent.context).also { tv ->
                                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                                tv.setTextColor(ContextCompat.getColor(parent.context, R.color.Title05_50))
                                tv.text = tv.context.getString(iconTitle)
                            })

                            // 小红点
                            if (key == themeKey || key == wallpaperKey || key == lockScreenKey) {
                                parent.addView(AppCompatTextView(parent.context).also { tv ->
                                    if (key == themeKey) {
                                        themeRedDot = tv
                                    } else if (key == wallpaperKey) {
                                        wallpaperRedDot = tv
                                    } else if (key == lockScreenKey) {
                                        lockScreenRedDot = tv
                                    }
                                    tv.setTextColor(ContextCompat.getColor(tv.context, R.color.Title11))
                                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(11, tv).toFloat())
                                    tv.gravity = Gravity.CENTER
                                    tv.setPadding(dp(5, tv), tv.paddingTop, dp(5, tv), tv.paddingBottom)
                                }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(16, parent)).also {
                                    it.leftMargin = dp(10, parent)
                                })
                            }
                        }.also {
                            addView(
                                it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).also { params ->
                                    params.weight = 1f
                                    params.gravity = Gravity.CENTER
                                }
                            )
                        }
                    }
                }
            }
        }

        // The first selection runs in a later main-thread pass after initViews returns. If that
        // index is myIndex and no one is logged in, the login dialog opens as soon as the screen
        // appears.
        binding.root.post {
            setCurrentItemWithLogin(themeStoreVersion, false)
        }

        // Each emitted count updates the badges, and the first emission follows loadNewCount at
        // the end of this method.
        viewModel.newCount.observe(viewLifecycleOwner) {
            updateNewCount(it)
        }
        // When the user info changes, a non-empty avatar URL is loaded with a circle crop. A null
        // user or an empty avatar falls through to the default head image.
        AccountService.getInstance().userInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.avatar.isNotEmpty()) {
                    ivAvatar?.load(it.avatar) {
                        transform(CircleCrop())
                    }
                    return@observe
                }
            }
            ivAvatar?.load(R.drawable.icon_default_head_home) {
                transform(CircleCrop())
            }
        }

        // This starts the new-item count request whose result reaches updateNewCount through the
        // newCount observer.
        viewModel.loadNewCount()
        // The entry flag is set in memory through HomeThemeService and also stored in SPUtils
        // under its own key.
        HomeThemeService.getInstance().hasEnterThemeCenter.value = true
        SPUtils.getInstance().put("key_has_enter_theme_center", true)
    }

    /**
     * The cases match the themeIndex, wallpaperIndex and lockScreenIndex positions. Clicking the
     * mine or setting tab hides nothing.
     */
    private fun hideClickRedDot(index: Int) {
        when (index) {
            themeIndex -> {
                themeRedDot?.hide()
            }
            wallpaperIndex -> {
                wallpaperRedDot?.hide()
            }
            lockScreenIndex -> {
                lockScreenRedDot?.hide()
            }
        }
    }

    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * This is the only place that changes the page. After each switch it records the index in
     * themeStoreVersion.
     */
    private fun setCurrentItemWithLogin(index: Int, smoothScroll: Boolean = false) {
        // Only the mine tab needs a logged-in account. Any other index switches at once.
        if (index == myIndex) {
            if (AccountService.getInstance().isLogin()) {
                binding.themeStoreContent.setCurrentItem(index, smoothScroll)
                themeStoreVersion = index
            } else {
                // Without login, the page changes only if onLoginSuccess is called. Until then the
                // previous page and themeStoreVersion stay as they were.
                try {
                    LoginDialogHelper(requireContext(), loginViewModel, this, object :
                        LoginDialogCallback {
                        override fun onLoginSuccess() {
                            binding.themeStoreContent.setCurrentItem(index, smoothScroll)
                            themeStoreVersion = index
                        }

                        // Closing the dialog does nothing, so the current page stays selected.
                        override fun close() {
                        }
                    }).show()
                } catch (e: Exception) {
                    // Any exception from building or showing the dialog is printed and ignored.
                    // For example, requireContext throws if the fragment is no longer attached.
                    e.printStackTrace()
                }
            }
        } else {
            binding.themeStoreContent.setCurrentItem(index, smoothScroll)
            themeStoreVersion = index
        }
    }

    /**
     * Only positive counts change a badge. For example, theme = 3 sets the theme badge text to "3"
     * and adds its background, while a count of 0 leaves the badge unchanged, including any
     * earlier number.
     */
    private fun updateNewCount(newCount: Theme.NewCount) {
        if (newCount.theme > 0) {
            themeRedDot?.text = "${newCount.theme}"
            themeRedDot?.setBackgroundResource(R.drawable.shape_theme_store_tab_num_bg)
        }
        if (newCount.wallpaper > 0) {
            wallpaperRedDot?.text = "${newCount.wallpaper}"
            wallpaperRedDot?.setBackgroundResource(R.drawable.shape_theme_store_tab_num_bg)
        }
        if (newCount.lockScreen > 0) {
            lockScreenRedDot?.text = "${newCount.lockScreen}"
            lockScreenRedDot?.setBackgroundResource(R.drawable.shape_theme_store_tab_num_bg)
        }
    }
}
