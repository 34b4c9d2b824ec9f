/*
 * Hosts the two portrait home pages of this theme in a vertical ViewPager2 and keeps the shared
 * selectedPage in step with it. In initViews the binding is built from rootView and the adapter is
 * set; then, after a post, the pager jumps to the stored page and the page-change callback is
 * registered. That callback writes every later page change back to selectedPage, and onDestroyView
 * unregisters it. The same callback object is registered again each time the view is rebuilt.
 */
package com.drarotia.launcher.main.home.portrait

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPortHomeTheme2Binding
import com.drarotia.launcher.main.home.selectedPage

class PortHomeTheme2Fragment: BaseFragment() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Only the size of this list is read, through getItemCount; the pager shows the new instances
     * that createFragment builds, not these.
     */
    private val fragments = arrayListOf<BaseFragment>()

    override fun getLayoutId() = R.layout.layout_fragment_port_home_theme2

    lateinit var binding: LayoutFragmentPortHomeTheme2Binding

    /**
     * The list fixes the page count; the adapter builds each page fresh in the same order, which
     * fixes which page selectedPage 0 and 1 point to.
     */
    init {
        fragments.add(PortHomeTheme2FirstSubFragment())
        fragments.add(PortHomeTheme2SecondSubFragment())
    }

    /**
     * Writes the shown page to the top-level selectedPage, so a rebuilt pager reopens on the same
     * page.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            selectedPage = position
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is lateinit, so this needs initViews to have run first. After this, the old
        // pager no longer writes selectedPage.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun initViews() {
        // rootView must come from getLayoutId's layout for this bind to match.
        binding = LayoutFragmentPortHomeTheme2Binding.bind(rootView)
        binding.apply {
            viewPager.apply {
                orientation = ViewPager2.ORIENTATION_VERTICAL
                adapter = object : FragmentStateAdapter(this@PortHomeTheme2Fragment) {
                    override fun getItemCount(): Int = fragments.size

                    // Every position other than 0 gives the second page, so a stored selectedPage
                    // outside 0..1 is never turned into a third page.
                    override fun createFragment(position: Int): Fragment =
                        if (position == 0) PortHomeTheme2FirstSubFragment() else PortHomeTheme2SecondSubFragment()
                }

                // The jump is posted so it runs after the adapter is set. Because the callback is
                // registered only after setCurrentItem, this restoring jump is not written back to
                // selectedPage.
                root.post {
                    setCurrentItem(selectedPage, false)

                    registerOnPageChangeCallback(pageChangeCallback)
                }
            }
        }
    }
}
