package com.drarotia.launcher.main.controller.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.LayoutViewControllerItemThemeBinding
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.theme.ThemeUtils

class ControllerThemeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: LayoutViewControllerItemThemeBinding =
        LayoutViewControllerItemThemeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.apply {
            ThemeService.instance
            // The selected state is computed only once, at construction. This class never re-reads
            // the theme afterwards.
            root.isSelected = ThemeUtils.getThemeMode() == 2
            root.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                ThemeService.instance
            }
            root.setOnLongClickListener {
                // This returns true even when throttled, so the long press is always consumed.
                if (isFastClick()) return@setOnLongClickListener true
                // The back press goes to the hosting activity before opening the theme settings
                // route.
                root.context.findActivity()?.onBackPressed()
                root.navigationV2("drarotia://launcher/setting/theme")
                true
            }
        }
    }
}
