/*
 * Binds the car play navigation bar layout and gives its root a CarPlayClickListener with argument
 * 0 and a CarPlayLongClickListener, both holding this fragment.
 */
package com.drarotia.launcher.main.home.carplay

import androidx.fragment.app.activityViewModels
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentNavigatorBarCarPlayBinding
import com.drarotia.launcher.main.home.carplay.model.ComponentsStyleViewModel

class NavigationBarCarPlayFragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentNavigatorBarCarPlayBinding

    /**
     * Scoped to the activity, so fragments of the same activity get the same
     * ComponentsStyleViewModel instance.
     */
    val componentsStyleViewModel by activityViewModels<ComponentsStyleViewModel>()

    override fun getLayoutId() = R.layout.layout_fragment_navigator_bar_car_play

    override fun initViews() {
        // binding is lateinit and assigned only here, so it must not be read before initViews
        // runs.
        binding = LayoutFragmentNavigatorBarCarPlayBinding.bind(rootView)
        binding.apply {
            root.setOnClickListener(
                CarPlayClickListener(this@NavigationBarCarPlayFragment, 0)
            )

            root.setOnLongClickListener(
                CarPlayLongClickListener(
                    this@NavigationBarCarPlayFragment
                )
            )
        }
    }

}
