/*
 * Shows two sub-fragments in a vertical ViewPager2 and copies the selected page into the
 * file-level selectedPage. initViews binds the root view and sets the adapter. After layout it
 * jumps to page 0 without animation and only then registers the page callback. onDestroyView
 * unregisters that callback.
 */
package com.drarotia.launcher.main.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme2Binding

class HomeTheme2Fragment : BaseFragment() {

    /**
     * Holds the current sub-fragment for each position; a fresh one replaces it whenever the adapter
     * asks for that page. The page count is the list size, 2.
     */
    private val fragments = arrayListOf<BaseFragment>(HomeTheme2FirstSubFragment(), HomeTheme2SecondSubFragment())
    lateinit var binding: LayoutFragmentHomeTheme2Binding

    companion object {
        const val initialPage = 0
    }


    /**
     * Writes each newly selected position, 0 or 1, to the top-level selectedPage so it can be read
     * without a reference to this fragment.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            selectedPage = position
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_theme2
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun initViews() {
        binding = LayoutFragmentHomeTheme2Binding.bind(rootView)
        binding.viewPager.run {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = object : FragmentStateAdapter(this@HomeTheme2Fragment) {
                override fun getItemCount() = fragments.size
                override fun createFragment(position: Int): Fragment {
                    val fragment: BaseFragment =
                        if (position == 0) HomeTheme2FirstSubFragment() else HomeTheme2SecondSubFragment()
                    // Replaces the list entry so fragments holds the instance the pager created
                    // for that position.
                    fragments[position] = fragment
                    return fragment
                }
            }
            binding.root.post {
                // Skips the deferred step if the view was destroyed, or rebuilt with a different
                // pager, before the post ran.
                if (view == null || binding.viewPager !== this) return@post
                setCurrentItem(initialPage, false)
                registerOnPageChangeCallback(pageChangeCallback)
            }
        }
    }


}
