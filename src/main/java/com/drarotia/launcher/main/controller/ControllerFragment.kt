/*
 * Fragment that shows the controller layout and, once its views are set up, attaches itself to the
 * wallpaper service through attachWithShadow.
 */
package com.drarotia.launcher.main.controller

import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutActControllerBinding
import com.drarotia.launcher.service.wallpaper.WallpaperService

class ControllerFragment : BaseFragment() {

  override fun getLayoutId() = R.layout.layout_act_controller

  override fun initViews() {
    // The binding returned here is not kept, so views in this layout are reached elsewhere, if at
    // all.
    LayoutActControllerBinding.bind(rootView)
    WallpaperService.getInstance().attachWithShadow(this)
  }
}
