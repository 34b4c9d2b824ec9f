/*
 * Builds a settings screen with a strip of six icon-and-title tabs, one per entry in titlePairs,
 * and six matching content panels from the binding, of which one is shown at a time. initViews
 * creates the tabs and wires each tab's click to the same selection steps. Those steps mark the
 * tab, record it in selectedTab and selectedIndex, scroll settingScroll to the top and show the
 * panel at that index. The starting tab comes from the KEY_SELECTED_ID argument and is applied
 * once, after titleTab's first layout pass. onResume passes onPageResume to three of the panels,
 * and onPause sends the current brightness alpha out through TransparentManager.
 */
package com.drarotia.launcher.main.settings.launcher

import android.text.TextUtils
import android.view.Gravity.CENTER
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.get
import androidx.core.view.isVisible

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UILight
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentDeskSettingBinding
import com.drarotia.launcher.navigation.TransparentManager

/**
 * Callers choose the opening tab by putting its index, as a string, under KEY_SELECTED_ID in the
 * fragment arguments.
 */
class DeskSettingFragment : BaseFragment() {

    /**
     * Assigned in initViews by binding to rootView. onResume, the tab clicks and the layout
     * listener all read it, so initViews has to run before any of them or the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutFragmentDeskSettingBinding

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_desk_setting
    }

    /**
     * The tab view currently marked selected, or null before the first selection. It is set back
     * to unselected whenever another tab takes over, so only one tab is marked at a time.
     */
    private var selectedTab: View? = null
    /**
     * Index into both titlePairs and titleTab's children: 0 shows settingShow, 1 settingFunction,
     * 2 settingPlugin, 3 settingWallpaper, 4 settingPermission and 5 settingStartPlan. A value of
     * 6 or more from the arguments leaves every tab unselected after the first layout.
     */
    private var selectedIndex: Int = 0


    /**
     * Each pause sends the brightness alpha out through TransparentManager, and onResume has no
     * matching call.
     */
    override fun onPause() {
        super.onPause()
        TransparentManager.broadcastBrightness(UILight.getBrightnessAlpha(App.getInstance()))
    }

    override fun onResume() {
        super.onResume()
        // Only settingShow, settingFunction and settingWallpaper get onPageResume here, and each
        // one is called whether or not its panel is visible. settingPlugin, settingPermission and
        // settingStartPlan are not called.
        binding.settingShow.onPageResume()
        binding.settingFunction.onPageResume()
        LogUtils.d("Plugin onPageResume___")
        binding.settingWallpaper.onPageResume()
    }

    /**
     * Captured once in initViews and used only to choose the container's start padding.
     */
    private var isPortrait = false

    override fun initViews() {
        isPortrait = ScreenUtils.isPortrait()
        // The argument is a string parsed with toInt. With no arguments or no key, the default "0"
        // gives 0. For example, "3" gives 3, which opens the wallpaper panel once the tabs are
        // laid out. A non-numeric string makes toInt throw NumberFormatException.
        selectedIndex = arguments?.getString(KEY_SELECTED_ID, "0")?.toInt() ?: 0
        binding = LayoutFragmentDeskSettingBinding.bind(rootView)
        // Tabs are appended to titleTab in titlePairs order, so the indexOfChild value read back
        // on selection follows that order and picks the panel in the when blocks.
        titlePairs.forEach { pair ->
            val iconRes = pair.first
            val title = pair.second
            // The tab's isSelected flag is the marker that both the click handler and the layout
            // listener test and toggle.
            val view = FrameLayout(requireContext()).apply {
                setOnClickListener {
                    // A click flagged by isThrottled(500L) is dropped before any selection or
                    // scroll state changes.
                    if (isThrottled(500L)) return@setOnClickListener
                    // Tapping the tab that is already selected does nothing, not even the scroll
                    // to the top.
                    if (!this.isSelected) {
                        // Resets the shared scroll view so the newly shown panel starts at its top
                        // rather than at the offset left by the previous panel.
                        binding.settingScroll.smoothScrollTo(0, 0)
                        // The previous tab is unmarked before this one is marked, which keeps at
                        // most one tab in the selected state.
                        selectedTab?.isSelected = false
                        this.isSelected = true
                        selectedTab = this
                        selectedIndex = binding.titleTab.indexOfChild(this)
                        // Each branch shows one panel and hides the other five, but only when its
                        // own panel is not already visible. If it is already visible, the
                        // visibility of the other panels is left as it is.
                        when (selectedIndex) {
                            0 -> if (binding.settingShow.isVisible.not()) {
                                show(binding.settingShow)
                                hide(binding.settingFunction)
                                hide(binding.settingPlugin)
                                hide(binding.settingWallpaper)
                                hide(binding.settingPermission)
                                hide(binding.settingStartPlan)
                            }

                            1 -> if (binding.settingFunction.isVisible.not()) {
                                hide(binding.settingShow)
                                show(binding.settingFunction)
                                hide(binding.settingPlugin)
                                hide(binding.settingWallpaper)
                                hide(binding.settingPermission)
                                hide(binding.settingStartPlan)
                            }

                            2 -> if (binding.settingPlugin.isVisible.not()) {
                                hide(binding.settingShow)
                                hide(binding.settingFunction)
                                show(binding.settingPlugin)
                                hide(binding.settingWallpaper)
                                hide(binding.settingPermission)
                                hide(binding.settingStartPlan)
                            }

                            3 -> if (binding.settingWallpaper.isVisible.not()) {
                                hide(binding.settingShow)
                                hide(binding.settingFunction)
                                hide(binding.settingPlugin)
                                show(binding.settingWallpaper)
                                hide(binding.settingPermission)
                                hide(binding.settingStartPlan)
                            }

                            4 -> if (binding.settingPermission.isVisible.not()) {
                                hide(binding.settingShow)
                                hide(binding.settingFunction)
                                hide(binding.settingPlugin)
                                hide(binding.settingWallpaper)
                                show(binding.settingPermission)
                                hide(binding.settingStartPlan)
                            }

                            5 -> if (binding.settingStartPlan.isVisible.not()) {
                                hide(binding.settingShow)
                                hide(binding.settingFunction)
                                hide(binding.settingPlugin)
                                hide(binding.settingWallpaper)
                                hide(binding.settingPermission)
                                show(binding.settingStartPlan)
                            }
                        }
                    }
                }
            }

            // MATCH_PARENT width makes each tab span titleTab. The 17 margins above and below,
            // converted with the dp extension, set the gap between neighbouring tabs.
            val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = 17.dp(view)
                bottomMargin = 17.dp(view)
            }
            view.setPadding(12.dp(view), 10.dp(view), 12.dp(view), 10.dp(view))
            view.layoutParams = params
            view.setBackgroundResource(R.drawable.selector_set_tab_title_bg)

            // The inner LinearLayout keeps its default horizontal orientation, so the icon and the
            // title sit side by side in one row.
            val layout = LinearLayout(requireContext())

            // ImageView
            val imageView = ImageView(requireContext()).apply {
                setImageTint(this, R.color.selector_set_tab_title_color)
                setImageResource(iconRes)
            }
            // The icon is fixed at 22 by 22, sized with the dp extension against the inner layout.
            val imageParams = LinearLayout.LayoutParams(22.dp(layout), 22.dp(layout))
            layout.addView(imageView, imageParams)

            // TextView
            val textView = TextView(requireContext()).apply {
                // Setting textSize as a float uses scaled-pixel units. Titles that need more than
                // two lines are cut with an ellipsis at the end.
                textSize = 17f
                setTextColor(this.resources.getColorStateList(R.color.selector_set_tab_title_color))
                setText(title)
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
            // With MATCH_PARENT width after the fixed-size icon, the title takes the rest of the
            // row, with an 8 gap from the icon.
            val textParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                leftMargin = 8.dp(layout)
            }
            layout.addView(textView, textParams)

            // 图标和文字整体居中
            val viewParams = FrameLayout.LayoutParams(
                MATCH_PARENT, WRAP_CONTENT
            ).apply {
                gravity = CENTER
            }
            view.addView(layout, viewParams)

            // 添加到父容器
            binding.titleTab.addView(view)
        }

        // 标签布局完成后选中初始标签
        binding.titleTab.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Guards the index taken from the arguments. With six tabs, a selectedIndex of 6
                // or more skips the selection entirely.
                if (binding.titleTab.childCount > selectedIndex) {
                    // Uses the androidx ViewGroup get operator, which returns the child at that
                    // index.
                    val tab = binding.titleTab[selectedIndex]
                    // Repeats the click handler's selection steps without the throttle. The
                    // labelled run lets each branch leave early with return@selectItem while still
                    // falling through to the listener removal below.
                    run selectItem@{
                        if (!tab.isSelected) {
                            binding.settingScroll.smoothScrollTo(0, 0)
                            selectedTab?.isSelected = false
                            tab.isSelected = true
                            selectedTab = tab
                            selectedIndex = binding.titleTab.indexOfChild(tab)
                            when (selectedIndex) {
                                0 -> if (binding.settingShow.isVisible.not()) {
                                    show(binding.settingShow)
                                    hide(binding.settingFunction)
                                    hide(binding.settingPlugin)
                                    hide(binding.settingWallpaper)
                                    hide(binding.settingPermission)
                                    hide(binding.settingStartPlan)
                                    return@selectItem
                                }

                                1 -> if (binding.settingFunction.isVisible.not()) {
                                    hide(binding.settingShow)
                                    show(binding.settingFunction)
                                    hide(binding.settingPlugin)
                                    hide(binding.settingWallpaper)
                                    hide(binding.settingPermission)
                                    hide(binding.settingStartPlan)
                                    return@selectItem
                                }

                                2 -> if (binding.settingPlugin.isVisible.not()) {
                                    hide(binding.settingShow)
                                    hide(binding.settingFunction)
                                    show(binding.settingPlugin)
                                    hide(binding.settingWallpaper)
                                    hide(binding.settingPermission)
                                    hide(binding.settingStartPlan)
                                    return@selectItem
                                }

                                3 -> if (binding.settingWallpaper.isVisible.not()) {
                                    hide(binding.settingShow)
                                    hide(binding.settingFunction)
                                    hide(binding.settingPlugin)
                                    show(binding.settingWallpaper)
                                    hide(binding.settingPermission)
                                    hide(binding.settingStartPlan)
                                    return@selectItem
                                }

                                4 -> if (binding.settingPermission.isVisible.not()) {
                                    hide(binding.settingShow)
                                    hide(binding.settingFunction)
                                    hide(binding.settingPlugin)
                                    hide(binding.settingWallpaper)
                                    show(binding.settingPermission)
                                    hide(binding.settingStartPlan)
                                    return@selectItem
                                }

                                5 -> if (binding.settingStartPlan.isVisible.not()) {
                                    hide(binding.settingShow)
                                    hide(binding.settingFunction)
                                    hide(binding.settingPlugin)
                                    hide(binding.settingWallpaper)
                                    hide(binding.settingPermission)
                                    show(binding.settingStartPlan)
                                    return@selectItem
                                }
                            }
                        }
                    }
                }
                // Removed after its first callback whether or not a tab was selected, so the
                // initial selection is applied at most once and later layout passes don't reapply
                // it.
                binding.titleTab.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // Start padding is 24 in portrait and 36 otherwise. If the fragment has no context at this
        // point, the padding is 0.
        val start = context?.dp(if (isPortrait) 24 else 36) ?: 0
        binding.settingContainer.setPadding(start, 0, 0, 0)

        // The back title is throttled like the tabs and calls onBackPressed on the activity found
        // from the context. If findActivity returns null, the click does nothing.
        binding.backTitle.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            requireContext().findActivity()?.onBackPressed()
        }
    }

    /**
     * Built on first access, which is the forEach in initViews, and getString there needs the
     * fragment attached by then. The order of entries fixes the tab order and therefore the
     * index-to-panel mapping in both when blocks.
     */
    private val titlePairs: ArrayList<Pair<Int, String>> by lazy {
        arrayListOf(
            Pair(R.drawable.ic_setting_show, getString(R.string.sf_setting_ui)),
            Pair(
                R.drawable.ic_setting_function,
                getString(R.string.sf_setting_function_control)
            ),
            Pair(R.drawable.ic_setting_plugin, getString(R.string.sf_setting_plugin_setting)),
            Pair(R.drawable.ic_setting_wallpaper, getString(R.string.sf_setting_wallpapger_setting)),
            Pair(R.drawable.ic_setting_permission, getString(R.string.sf_setting_permission)),
            Pair(R.drawable.ic_start_plan, getString(R.string.sf_setting_startup))
        )
    }

    companion object {
        /**
         * Argument key for the opening tab index, stored as a string, so "2" opens the plugin
         * panel.
         */
        const val KEY_SELECTED_ID = "key_selected_id"
    }

}
