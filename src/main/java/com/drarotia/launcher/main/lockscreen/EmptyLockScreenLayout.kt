/*
 * Lock-screen layout that ignores the passed HuangLi and instead shows the current wallpaper in
 * its inflated singleView. updateData launches a coroutine on CommonScope that looks up the active
 * theme's resource record and picks the URI for the current orientation. It then prefers an
 * applying plugin wallpaper, else passes an .mp4 URI to setWebUrl, else loads the URI as an image
 * with Glide.
 */
package com.drarotia.launcher.main.lockscreen

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.sf.base.Wuxing
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutLockScreenEmptyBinding
import com.drarotia.launcher.oneplusx.db.PlusOneResourceDatabaseProvider
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService
import com.drarotia.launcher.u_tab_pro.UTabProViewModel
import androidx.media3.container.ServiceShortcuts
import kotlinx.coroutines.launch

class EmptyLockScreenLayout(context: Context, attrs: AttributeSet? = null) :
    BaseLockScreenLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this view. It is
     * assigned after the base init, so initViews cannot use it.
     */
    val binding = LayoutLockScreenEmptyBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun initViews() {
    }

    override fun updateData(li: Wuxing.HuangLi?) {
        CommonScope.scope().launch {
            val (ThemeId, ThemeContentId) = UTabProViewModel.getThemeIds()
            val allThemeResources = PlusOneResourceDatabaseProvider.mainDao.value.findResourceById(
                ServiceShortcuts.homeThemeName(HomeThemeService.Companion),
                ThemeId,
                ThemeContentId
            )

            // 解析URL
            val videoUrl = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // A missing record or URI gives an empty string, which fails the .mp4 check and
                // goes to the image branch.
                allThemeResources?.landscapeWallpaperUri ?: ""
            } else {
                allThemeResources?.portraitWallpaperUri ?: ""
            }

            val mPluginWallpaper = PluginWallpaperService.dao.getApplyingWallpaper()
            if (mPluginWallpaper != null) {
                binding.singleView.setWallpaper(mPluginWallpaper);
            } else {
                // The suffix check is case-sensitive, so an .MP4 URI takes the image branch.
                if (videoUrl.endsWith(".mp4")) {
                    binding.singleView.setWebUrl(videoUrl)
                } else {
                    // 切换到图片显示：隐藏网页和视频，用 Glide 加载图片
                    val singleView = binding.singleView
                    singleView.loadToken++
                    val singleBinding = singleView.binding
                    singleBinding.web.gone()
                    // Loading about:blank replaces any page still shown in the hidden web view.
                    singleBinding.web.loadUrl("about:blank")
                    singleBinding.img.visible()
                    singleBinding.video.gone()
                    Glide.with(singleBinding.img).load(videoUrl).into(singleBinding.img)
                }
            }
        }
    }

    companion object
}
