/*
 * Shows the app store recommendation page: it binds the layout, observes the view model's banner
 * and recommendation list, and wraps each delivered list in a new adapter. Data is requested only
 * when the view model holds no value, so a recreated view reuses loaded results.
 */
package com.drarotia.launcher.main.appstore.port

import androidx.fragment.app.viewModels
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppRecommendBinding

class RecommendFragment : BaseFragment() {

    private val viewModel by viewModels<AppStoreViewModel>()

    lateinit var binding: LayoutFragmentAppRecommendBinding

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_app_recommend
    }

    override fun initViews() {
        val orientation = resources.configuration.orientation

        // The binding is assigned before observing because observe can deliver an already loaded
        // value at once, and the callbacks use the binding.
        binding = LayoutFragmentAppRecommendBinding.bind(rootView)
        viewModel.topBannerData.observe(viewLifecycleOwner) {
            binding.recommendBanner.setAdapter(RecommendBannerAdapter(it))
        }
        viewModel.recommendListData.observe(viewLifecycleOwner) {
            binding.recommendApp.adapter = RecommendItemAdapter(it)
        }
        // A null value means nothing has loaded yet, so requests are sent only then.
        if (viewModel.recommendListData.value == null) {
            viewModel.requestRecommendList()
        }
        if (viewModel.topBannerData.value == null) {
            viewModel.requestTopBanner()
        }
    }

}
