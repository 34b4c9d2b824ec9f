package com.drarotia.launcher.detail

import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.visualize.R

/**
 * The rhythm detail page of route drarotia://launcher/visualize/detail; it shows its layout,
 * layout_fragment_visualize_detail.
 */
class VisualizeDetailFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.layout_fragment_visualize_detail

    override fun initViews() {
    }
}
