/*
 * Shows the car service page as a pager with swiping turned off, whose only page is a utilities
 * fragment.
 */
package com.drarotia.launcher.main.carservice

import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentCarserviceBinding
import com.drarotia.launcher.main.carservice.car.CarServiceViewModel
import com.drarotia.launcher.main.carservice.utilities.UtilitiesFragment

class CarServiceFragment : BaseFragment() {

    private val viewModel by viewModels<CarServiceViewModel>()

    override fun getLayoutId() = R.layout.layout_fragment_carservice

    override fun initViews() {
        val binding = LayoutFragmentCarserviceBinding.bind(rootView)
        // With swiping off, pages change only when code sets the current item.
        binding.carServiceViewPager.isUserInputEnabled = false
        // The fragment instances are created once per initViews call, so createFragment returns
        // the same object each time for a given position.
        val fragments = arrayListOf(UtilitiesFragment())
        binding.carServiceViewPager.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount() = fragments.size

            override fun createFragment(position: Int) = fragments[position]
        }
    }
}
