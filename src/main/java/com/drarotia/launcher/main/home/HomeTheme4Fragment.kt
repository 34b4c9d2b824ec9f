package com.drarotia.launcher.main.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme4Binding

/**
 * Shared across all instances and written by pageChangeCallback and when it is registered. Position 0 is the first sub
 * page.
 */
var currentPage = HomeTheme4Fragment.DEFAULT_INDEX

class HomeTheme4Fragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: LayoutFragmentHomeTheme4Binding

    /**
     * createFragment returns a new instance of the matching class on every call, so page order is
     * fixed by this list.
     */
    private val fragments = arrayListOf<BaseFragment>(HomeTheme4FirstSubFragment(), HomeTheme4SecondSubFragment())

    override fun getLayoutId() = R.layout.layout_fragment_home_theme4

    override fun initViews() {
        val mBinding = LayoutFragmentHomeTheme4Binding.bind(rootView)
        binding = mBinding
        mBinding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return when (fragments[position]) {
                    is HomeTheme4FirstSubFragment -> HomeTheme4FirstSubFragment()
                    else -> HomeTheme4SecondSubFragment()
                }
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        // Registered on a later main-loop pass, when currentPage is taken from the pager.
        binding.root.post {
            if (view == null || binding !== mBinding) return@post
            try {
                updateViewPageUI()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun updateViewPageUI() {
        currentPage = binding.viewPager.currentItem
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in updateViewPageUI, so the callback does not outlive this
        // view.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPage = position
        }
    }
}
