/*
 * Builds a category screen with a column of hand-built menu entries beside a ViewPager2 that has
 * one AppStoreItemFragment page per entry in menuItems. initViews sets up the pager adapter, adds
 * one FrameLayout per menu triple to menuContent, then posts the first highlight so it runs after
 * those children exist. A click on an entry first passes a throttle check, then marks the entry's
 * background, records selectedIndex, repaints every entry through highlighMenuItem and moves the
 * pager to the same position without animation. The order of menuItems is shared by the pager
 * positions, the menuContent child indexes and the highlight loop, so all three must stay in step.
 */
package com.drarotia.launcher.main.appstore.port

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentClassifyBinding
import com.drarotia.launcher.main.appstore.item.AppStoreItemFragment

class ClassifyFragment : BaseFragment() {

    /**
     * Each triple holds the page type key, the icon and the title, and its list position serves as
     * both the pager position and the menuContent child index.
     */
    private val menuItems = arrayListOf(
        Triple("video", R.drawable.icon_app_store_video, R.string.appstore_menu_video),
        Triple("music", R.drawable.icon_app_store_music, R.string.appstore_menu_music),
        Triple("tool", R.drawable.icon_app_store_tools, R.string.appstore_menu_tool),
        Triple("life", R.drawable.icon_app_store_life, R.string.appstore_menu_life),
    )

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_classify
    }

    /**
     * Set by setMenuSelected and by selectMenuItem; setMenuSelected clears this view's background
     * before it marks a new one.
     */
    var selectedMenuView: View? = null
    /**
     * Starts at 0 and is what the posted call at the end of initViews highlights.
     */
    var selectedIndex = 0

    override fun initViews() {
        LogUtils.d("ClassifyFragment initView___")
        LayoutFragmentClassifyBinding.bind(rootView).apply {
            // The page count follows menuItems, and each page is a new AppStoreItemFragment whose
            // "type" argument is the first element of the triple, so position 1 gets "music".
            appstoreContent.adapter = object : FragmentStateAdapter(this@ClassifyFragment) {
                override fun getItemCount(): Int {
                    return menuItems.size
                }

                override fun createFragment(position: Int): Fragment {
                    val type = menuItems[position].first
                    return AppStoreItemFragment().apply {
                        arguments = Bundle().apply {
                            putString("type", type)
                        }
                    }
                }
            }
            // With swiping turned off, the page can only change through menu clicks, which keeps
            // the pager and the highlighted entry in step.
            appstoreContent.isUserInputEnabled = false

            for ((index, menuItem) in menuItems.withIndex()) {
                // This callback runs only after getItem's throttle check and setMenuSelected have
                // passed.
                val menuView = getItem(root.context, menuItem.second, menuItem.third) {
                    selectedIndex = index
                    selectMenuItem(this@apply, index)
                    appstoreContent.setCurrentItem(index, false)
                }
                // Each entry is 130 by 45 dp; the first sits 12 dp from the top and each later one
                // 38 dp below the one before it.
                val params = LinearLayout.LayoutParams(dpToPx(130, root), dpToPx(45, root)).apply {
                    topMargin = if (index == 0) dpToPx(12, root) else dpToPx(38, root)
                }
                menuContent.addView(menuView, params)
            }

            // Highlight the current entry once the menu children are laid out
            menuContent.post {
                selectMenuItem(this@apply, selectedIndex)
            }
        }
    }

    /**
     * Only swaps the background between the previous and the new view; icon and text colours are
     * left for selectMenuItem, which the click callback calls right after this.
     */
    fun setMenuSelected(view: View) {
        selectedMenuView?.background = null
        selectedMenuView = view
        view.setBackgroundColor(view.resources.getColor(R.color.SF_Color16))
    }

    /**
     * Repaints every entry, so each one's background, tint and text colour match whether its
     * position equals index; it expects child i of menuContent to be a FrameLayout, and a missing
     * child is returned as null, which makes the cast throw.
     */
    private fun selectMenuItem(binding: LayoutFragmentClassifyBinding, index: Int) {
        val selectedView = binding.menuContent.getChildAt(index) as FrameLayout
        menuItems.forEachIndexed { i, (_, iconRes, titleRes) ->
            val view = binding.menuContent.getChildAt(i) as FrameLayout
            highlighMenuItem(view, index == i, iconRes, titleRes)
        }
        selectedMenuView = selectedView
    }

    /**
     * Builds one entry as a FrameLayout holding a centred horizontal LinearLayout with a 20 dp
     * tinted icon at child 0 and the title at child 1, 4 dp to the right of it; highlighMenuItem
     * reads the views at those exact positions.
     */
    private fun getItem(
        context: Context,
        @DrawableRes iconRes: Int,
        @StringRes textRes: Int,
        action: () -> Unit,
    ): FrameLayout {
        val holderView = FrameLayout(context)
        holderView.setOnClickListener {
            // When isThrottled(500L) reports true, the click is dropped before any selection state
            // changes.
            if (isThrottled(500L)) {
                return@setOnClickListener
            }

            setMenuSelected(holderView)

            action()
        }
        val contentView = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val imageView = ImageView(context).apply {
            setImageResource(iconRes)
            setImageTint(R.color.SF_Color03)
        }
        contentView.addView(imageView, LinearLayout.LayoutParams(dpToPx(20, contentView), dpToPx(20, contentView)))
        val titleView = AppCompatTextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.SF_Color03))
            // The size is given in raw pixels taken from dpToPx(17).
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(17, this).toFloat())
            text = context.getString(textRes)
        }
        contentView.addView(titleView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = dpToPx(4, contentView)
        })
        holderView.addView(contentView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        })
        return holderView
    }

    /**
     * The checked entry gets the SF_Color16 background with SF_Color01 icon and text, while the
     * others lose their background and go back to SF_Color03, the tint getItem starts with; the
     * icon and title are set again from the given resources on every call.
     */
    private fun highlighMenuItem(
        frameLayout: FrameLayout,
        isCheck: Boolean,
        @DrawableRes iconRes: Int,
        @StringRes textRes: Int,
    ) {
        val linearLayout = frameLayout.getChildAt(0) as LinearLayout
        val imageView = linearLayout.getChildAt(0) as ImageView
        val textView = linearLayout.getChildAt(1) as TextView
        if (isCheck) {
            frameLayout.resources.apply {
                frameLayout.setBackgroundColor(getColor(R.color.SF_Color16))
                imageView.apply {
                    setImageResource(iconRes)
                    setImageTint(R.color.SF_Color01)
                }
                textView.apply {
                    setTextColor(getColor(R.color.SF_Color01))
                    text = getString(textRes)
                }
            }
        } else {
            frameLayout.resources.apply {
                frameLayout.background = null
                imageView.apply {
                    setImageResource(iconRes)
                    setImageTint(R.color.SF_Color03)
                }
                textView.apply {
                    setTextColor(getColor(R.color.SF_Color03))
                    text = getString(textRes)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
