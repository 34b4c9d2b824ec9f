/*
 * Shows the landscape app store: a vertical category menu built in code beside a ViewPager2 with
 * one page per category. Menu rows and pager pages share the indices of menuItems. A row click
 * changes the page, and the page callback marks the matching row selected. The "top" entry gets
 * its own fragment, and every other entry gets an item fragment with its key as "type". The start
 * page comes from the "Initial" argument, and the callback is registered in initViews and
 * unregistered in onDestroyView.
 */
package com.drarotia.launcher.main.appstore

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.toPx
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreBinding
import com.drarotia.launcher.main.appstore.item.AppStoreItemFragment
import com.drarotia.launcher.main.appstore.top.AppStoreTopFragment
import com.drarotia.launcher.main.widgets.TintAppCompatImageView
import com.drarotia.launcher.router.navigationV2

class AppStoreFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.layout_fragment_appstore

    private lateinit var binding: LayoutFragmentAppstoreBinding

    /**
     * Each Triple holds the category key, the menu icon and the label string. List order fixes
     * both the pager position and the menu row index, so reordering moves both together.
     */
    val menuItems = arrayListOf(
        Triple("top", R.drawable.icon_app_store_top, R.string.appstore_menu_top),
        Triple("video", R.drawable.icon_app_store_video, R.string.appstore_menu_video),
        Triple("music", R.drawable.icon_app_store_music, R.string.appstore_menu_music),
        Triple("tool", R.drawable.icon_app_store_tools, R.string.appstore_menu_tool),
        Triple("life", R.drawable.icon_app_store_life, R.string.appstore_menu_life),
        Triple("kid", R.drawable.icon_app_store_child, R.string.appstore_menu_child),
        Triple("game", R.drawable.icon_app_store_game, R.string.appstore_menu_game),
    )

    /**
     * Assumes menuContent holds exactly the menu rows in menuItems order. For example, position 2
     * selects only the third row (music). Selecting a LinearLayout passes the state to its icon
     * and text, which drives the color selector.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.menuContent.let {
                val count = it.childCount
                for (i in 0 until count) {
                    it.getChildAt(i).isSelected = i == position
                }
            }
        }
    }

    override fun initViews() {
        binding = LayoutFragmentAppstoreBinding.bind(rootView)
        with(binding) {
            appstoreContent.apply {
                // FragmentStateAdapter is tied to this fragment, so pages live in its child
                // fragment manager.
                adapter = object : FragmentStateAdapter(this@AppStoreFragment) {
                    override fun getItemCount(): Int {
                        return menuItems.size
                    }

                    override fun createFragment(position: Int): Fragment {
                        // Only the "top" key gets a different page type. Every other key becomes
                        // an AppStoreItemFragment with that key as its "type" argument.
                        if (menuItems[position].first == "top") {
                            return AppStoreTopFragment()
                        }
                        return AppStoreItemFragment().apply {
                            arguments = Bundle().apply {
                                putString("type", menuItems[position].first)
                            }
                        }
                    }
                }
                // Registered before the setCurrentItem call at the end of initViews, so the start
                // page also highlights its row.
                registerOnPageChangeCallback(pageChangeCallback)
                // Swiping is off, so pages change only through menu clicks or the initial page
                // index.
                isUserInputEnabled = false
            }
            for ((index, it) in menuItems.withIndex()) {
                val (type, icon, textRes) = it
                menuContent.addView(
                    LinearLayout(root.context).apply item@{
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL
                        setOnClickListener {
                            // The click is dropped when isThrottled(500) returns true.
                            if (isThrottled(500)) return@setOnClickListener
                            // Passing false jumps straight to the page without a smooth scroll.
                            appstoreContent.setCurrentItem(index, false)
                        }
                        addView(
                            TintAppCompatImageView(context).apply {
                                setImageResource(icon)
                                unSelectColor = R.color.SF_Color04
                                isSelected = false
                            },
                            LinearLayout.LayoutParams(20.toPx(this), 20.toPx(this))
                        )
                        addView(
                            AppCompatTextView(context).apply {
                                setTextColor(
                                    ContextCompat.getColorStateList(
                                        context,
                                        R.color.selector_appstore_menu_color
                                    )
                                )
                                // The size is first converted with toPx and then given in raw
                                // pixels, so it is not scaled again.
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, 17.toPx(this).toFloat())
                                text = context.getString(textRes)
                            },
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // Gap between icon and label, converted from the row's own
                                // context.
                                leftMargin = 4.toPx(this@item)
                            }
                        )
                    },
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The first row sits flush at the top, and each later row is spaced 36
                        // units (converted with toPx) below the one before.
                        topMargin = if (index == 0) 0 else 36.toPx(root)
                    }
                )
            }
            manager.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                context.navigationV2("drarotia://launcher/app/manager")
            }
            // "Initial" is read as a string, defaulting to "0" when missing, then parsed with
            // toInt. No arguments gives page 0 ("top"), and "3" opens "tool". A non-numeric value
            // throws NumberFormatException.
            appstoreContent.setCurrentItem(arguments?.getString("Initial", "0")?.toInt() ?: 0, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is lateinit and outlives the view, so the callback must be removed here so it
        // stops touching the destroyed menu views.
        binding.appstoreContent.unregisterOnPageChangeCallback(pageChangeCallback)
    }
}
