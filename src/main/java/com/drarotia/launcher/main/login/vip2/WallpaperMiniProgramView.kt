/*
 * A view that inflates the wallpaper mini program layout into itself and shows a QR code image
 * loaded from a given URL.
 */
package com.drarotia.launcher.main.login.vip2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.membership.R
import com.drarotia.launcher.membership.databinding.LayoutViewWallpaperMiniProgramBinding

class WallpaperMiniProgramView(context: Context, attrs: AttributeSet?) : BaseLifecycleView(context, attrs) {

    /**
     * Inflated with attachToRoot false and then added by hand, so the binding wraps that single
     * child view.
     */
    val binding = LayoutViewWallpaperMiniProgramBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_view_wallpaper_mini_program, this, false).also { addView(it) })

    override fun init() {}

    fun setQrCodeUrl(url: String?) {
        binding.ivQrCode.load(url, 12)
    }

}
