/*
 * Shows the theme-2 navigation bar straight from its layout; initViews only binds the root view
 * and adds no listeners, observers or state.
 */
package com.drarotia.launcher.main.navigator

import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentNavigatorBarTheme2Binding

class NavigatorBarTheme2Fragment : BaseFragment() {

  override fun getLayoutId() = R.layout.layout_fragment_navigator_bar_theme2

  override fun initViews() {
    LayoutFragmentNavigatorBarTheme2Binding.bind(rootView)
  }
}
