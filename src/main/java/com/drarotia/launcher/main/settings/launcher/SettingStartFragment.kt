/*
 * Dialog fragment that binds its layout, forwards a tap on the outer root layout to the hosting
 * activity's back handling, and gives the inner container a fixed size chosen by screen
 * orientation.
 */
package com.drarotia.launcher.main.settings.launcher

import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentSettingStartBinding

/**
  *@description 开机启动数据
  */
class SettingStartFragment : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.layout_fragment_setting_start

    private lateinit var binding: LayoutFragmentSettingStartBinding

    override fun initViews() {
        binding = LayoutFragmentSettingStartBinding.bind(rootView)
        binding.rootLayout.setOnClickListener {
            // Skips the back action whenever isThrottled(500L) returns true.
            if (isThrottled(500L)) return@setOnClickListener
            context?.findActivity()?.onBackPressed()
        }
        // The container's existing layout params are changed in place; the safe calls leave the
        // size unset if the params are null.
        binding.container.layoutParams.apply {
            // Portrait uses a tall 440 x 650 dp box and landscape a wide 600 x 400 dp box, each
            // converted to pixels with dpToPx.
            if (ScreenUtils.isPortrait()) {
                this?.width = requireContext().dpToPx(440)
                this?.height = requireContext().dpToPx(650)
            } else {
                this?.width = requireContext().dpToPx(600)
                this?.height = requireContext().dpToPx(400)
            }
        }
    }
}
