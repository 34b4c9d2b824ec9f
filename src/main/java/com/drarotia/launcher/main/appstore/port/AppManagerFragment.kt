/*
 * Builds the portrait app manager screen: a ViewPager2 with download, update and uninstall pages,
 * and a row of three tab buttons created in code. Swiping is turned off, so tapping a tab is the
 * only way to change pages. setTabSelected moves the selected state from the old tab to the new
 * one and jumps the pager to the matching page. selectedTab holds the tab that is currently
 * selected, and the first tab is selected at the end of initViews.
 */
package com.drarotia.launcher.main.appstore.port

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.get
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentAppManagerPortBinding
import com.drarotia.launcher.main.appmanager.download.AppDownloadManagerFragment
import com.drarotia.launcher.main.appmanager.uninstall.AppUninstallManagerFragment
import com.drarotia.launcher.main.appmanager.update.AppUpdateManagerFragment

class AppManagerFragment : BaseFragment() {
    /**
     * Null until the first call to setTabSelected; after that it always refers to the tab that is
     * marked selected.
     */
    private var selectedTab: View? = null

    override fun getLayoutId() = R.layout.layout_fragment_app_manager_port

    private lateinit var binding: LayoutFragmentAppManagerPortBinding

    override fun initViews() {
        binding = LayoutFragmentAppManagerPortBinding.bind(rootView)
        val viewPager = binding.tabViewpager

        // The order of this list fixes the page order, and its size fixes the page count.
        val fragments = arrayListOf<BaseFragment>(
            AppDownloadManagerFragment(),
            AppUpdateManagerFragment(),
            AppUninstallManagerFragment()
        )

        viewPager.apply {
            // With user input off, the page only changes through setCurrentItem in setTabSelected.
            isUserInputEnabled = false
            // Passing this fragment ties the pages to its child fragment manager and lifecycle.
            adapter = object : FragmentStateAdapter(this@AppManagerFragment) {
                override fun getItemCount() = fragments.size
                // Returns a new instance of the class prebuilt in fragments, given an empty
                // Bundle; position i here matches tab i below.
                override fun createFragment(position: Int) =
                    fragments[position].javaClass.getDeclaredConstructor().newInstance().apply { arguments = Bundle() }
            }
        }
        // Each pair is a tab's title and icon. The index from forEachIndexed becomes the pager
        // position, so this order must match the order of fragments.
        listOf(
            requireContext().getString(R.string.app_download_download) to R.drawable.icon_tab_download,
            requireContext().getString(R.string.controller_mobile_refresh) to R.drawable.icon_tab_update,
            requireContext().getString(R.string.app_download_uninstall) to R.drawable.icon_tab_uninstall
        ).forEachIndexed { index, (title, res) ->
            binding.tabContainer.addView(FrameLayout(requireContext()).apply {
                setOnClickListener {
                    // A click is ignored when isThrottled(500) returns true.
                    if (isThrottled(500)) {
                        return@setOnClickListener
                    }
                    setTabSelected(index, this)
                }
                setBackgroundResource(R.drawable.bg_app_manager_button)
                // Each tab is 104 by 36 dp, with a 24 dp gap to its right.
                layoutParams =
                    LinearLayout.LayoutParams(104.dpToPx(this), 36.dpToPx(this)).also {
                        it.rightMargin = 24.dpToPx(this)
                    }

                addView(TextView(requireContext()).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    val drawable = resources.getDrawable(res, null).also {
                        // setCompoundDrawables draws the drawable at its current bounds, so the
                        // icon needs explicit 20 by 20 dp bounds or it would not show.
                        it.setBounds(0, 0, 20.dpToPx(this), 20.dpToPx(this))
                        // The icon tint and the text color use the same selector. Selecting the
                        // FrameLayout also selects this child TextView, so both switch together.
                        DrawableCompat.setTintList(
                            it,
                            resources.getColorStateList(R.color.selector_app_manager_tab_text_color)
                        )
                    }
                    setCompoundDrawables(drawable, null, null, null)
                    setCompoundDrawablePadding(4.dpToPx(this))
                    setTextColor(resources.getColorStateList(R.color.selector_app_manager_tab_text_color))
                    textSize = 16f
                    text = title
                    gravity = Gravity.CENTER_VERTICAL
                })
            })
        }

        // This guard only selects a tab when at least one was added.
        if (binding.tabContainer.childCount > 0) {
            setTabSelected(0, binding.tabContainer[0])
        }
    }

    private fun setTabSelected(index: Int, tab: View) {
        // Tapping the tab that is already selected does nothing.
        if (tab.isSelected) return
        selectedTab?.isSelected = false
        tab.isSelected = true
        selectedTab = tab
        // Passing false makes the pager jump straight to the page without a scroll animation.
        binding.tabViewpager.setCurrentItem(index, false)
    }
}
