/*
 * Previews a store wallpaper passed in the fragment arguments, as a video player or a still image,
 * over a background picked by locale and orientation, and lets the user apply or dismiss it. When
 * the view is created, it reads the wallpaper, reports a preview to the server if an http(s) media
 * URL is present, and wires both buttons. Applying runs on a shared coroutine scope. It checks
 * whether the current plugin theme forbids wallpapers, shows a progress dialog, then suspends
 * until exactly one wallpaper service reports a result. After that it logs, shows a toast and
 * closes the activity, and on success it also resets the stored loop type and stops an active
 * video loop.
 */
package com.drarotia.launcher.main.themestore.v2.wallpaper.preview

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.sf.base.WallpaperStoreOuterClass
import com.sf.base.wallpaperStoreDetail
import com.sf.base.wallpaperStoreImage
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.base.EventCancelLoop
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperPreviewV2Binding
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.log.WallpaperActionLogger
import com.drarotia.launcher.main.themestore.v2.setDebouncedOnClickListener
import com.drarotia.launcher.main.widgets.ProgressDialogWrapper
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.shadow.Shadow
import com.drarotia.launcher.shadow.bean.PluginBean
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService
import com.drarotia.launcher.themes.shadow.storage.isPluginTheme
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.greenrobot.eventbus.EventBus

class WallpaperPreviewFragment : Fragment() {

    /**
     * Inflated once from the fragment's own inflater and returned as the root view by
     * onCreateView.
     */
    private val binding by lazy { LayoutFragmentWallpaperPreviewV2Binding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and later use the typed getSerializable overload; older releases use the
        // deprecated untyped call with a nullable cast, so a missing "wallpaper" argument gives
        // null either way.
        val wallpaper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("wallpaper", WallpaperStoreOuterClass.WallpaperV3::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("wallpaper") as WallpaperStoreOuterClass.WallpaperV3?
        }
        // finish() does not return, so the method keeps running; the background still loads, but
        // the ?.let below skips all wallpaper-specific setup when the argument is null.
        if (wallpaper == null) {
            requireActivity().finish()
        }

        // 壁纸预览页背景图
        val imgName = when (requireContext().resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> "land"
            else -> "port"
        }
        // The file name is the user's locale choice, an underscore, then the orientation name,
        // e.g. ..._land.png in landscape.
        val previewBackgroundPlaceholderUrl =
            "https://assets-theme.example/wallpaper_preview_bg/${AppLocaleManager.getUserChoice(App.getInstance())}_${imgName}.png"

        binding.pluginFake.load(previewBackgroundPlaceholderUrl)

        wallpaper?.let { item ->
            lifecycleScope.launch {
                // 验证参数
                val themeId = item.id
                if (themeId.isNotEmpty()) {
                    if (!item.image.url.startsWith("https://") && !item.image.url.startsWith("http://") &&
                        !item.video.url.startsWith("https://") && !item.video.url.startsWith("http://")
                    ) {
                        return@launch
                    }
                    val service = ApiClient.createService(WallpaperServiceV2::class.java)
                    service.trackWallpaperPreview(item.id)
                }
            }

            binding.applyButton.setDebouncedOnClickListener {
                CommonScope.scope().launch {
                    // A null bean counts as not disabled, so applying goes ahead.
                    val bean: PluginBean? = Shadow.initPluginFile(requireContext())
                    // 当前主题禁止设置壁纸
                    if (bean?.disableSetWallpaper == true) {
                        ToastUtils.showLong(getString(R.string.theme_wallpaper_not_supported))
                        return@launch
                    }
                    // requireContext() throws if the fragment is detached by the time this
                    // coroutine runs.
                    val progress = ProgressDialogWrapper(requireContext()).apply {
                        updateMessage(getString(R.string.wallpaper_select_process))
                        show()
                    }
                    // The coroutine suspends until resume is called; a second resume on the same
                    // continuation throws IllegalStateException, so only one callback path may
                    // resume.
                    val isSuccess = suspendCoroutine { continuation ->
                        WallpaperService.getInstance()
                            .select(requireContext(), wallpaperStoreDetail {
                                id = item.id
                                // A dynamic wallpaper gets an image message assembled from its
                                // video fields; a static one copies item.image through a fresh
                                // builder.
                                image = WallpaperStoreOuterClass.WallpaperStoreImage.newBuilder(
                                    if (item.dynamic) {
                                        // 动态壁纸
                                        wallpaperStoreImage {
                                            url = item.video.url
                                            urlThumnail = item.video.urlThumnail
                                            cacheVideoPath = item.video.cacheVideoPath
                                            avgColor = item.video.avgColor
                                            urlBlur = item.video.urlBlur
                                        }
                                    } else {
                                        item.image
                                    }
                                ).build()
                                dynamic = item.dynamic
                                darkMode = item.darkMode
                            }, callback = {
                                // 插件主题由插件壁纸服务回调结果
                                if (!HomeThemeService.getInstance().curTheme.isPluginTheme() && !PlusOneXThemeHelper.hasCurrentTheme()) {
                                    continuation.resume(it)
                                }
                            })
                        // Same condition as inside the select callback, checked in negated form,
                        // so for any given theme state exactly one of the two callbacks resumes.
                        if (HomeThemeService.getInstance().curTheme.isPluginTheme() || PlusOneXThemeHelper.hasCurrentTheme()) {
                            PluginWallpaperService.applyWallpaper(
                                item,
                                item.darkMode,
                                WallpaperStoreOuterClass.DisplayMode.STRETCH
                            ) {
                                continuation.resume(it)
                            }
                        }
                    }
                    // Reached only after a resume, so the dialog stays up while the services work.
                    progress.dismiss()
                    // Logs "success" or "failed" with the URL of the media that was applied: the
                    // video URL for dynamic wallpapers and the image URL otherwise.
                    WallpaperActionLogger.write(
                        item.id,
                        item.dynamic,
                        if (isSuccess) "success" else "failed",
                        if (item.dynamic) item.video.url else item.image.url
                    )
                    if (isSuccess) {
                        // The localized message comes from the top context rather than from this
                        // fragment, whose activity is finished on the next line.
                        ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.wallpaper_select_success))
                        requireActivity().finish()
                        // A successful manual pick stores loop type 0.
                        SPUtils.getInstance().put("key_loop_type", 0)

                        // Only when a video loop is active: clear the flag, notify EventBus
                        // subscribers and broadcast the stop action.
                        if (WallpaperService.getInstance().loopVideoActive) {
                            WallpaperService.getInstance().loopVideoActive = false
                            EventBus.getDefault().post(EventCancelLoop())
                            App.getInstance().sendBroadcast(Intent("com.drarotia.launcher.STOP_WALLPAPER_LOOP"))
                        }
                    } else {
                        ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.wallpaper_select_fatal))
                    }
                }
            }
            binding.cancelButton.setOnClickListener {
                // Taps for which isThrottled(500L) returns true are dropped.
                if (isThrottled(500L)) return@setOnClickListener
                requireActivity().finish()
            }
            // A dynamic wallpaper shows the player, fed with the video URL and its thumbnail, and
            // hides the image; a static one hides the player and has Glide load the image URL.
            if (item.dynamic) {
                binding.playerView.visible()
                binding.img.gone()
                binding.playerView.url(item.video.url, item.video.urlThumnail)
            } else {
                binding.playerView.gone()
                binding.img.visible()
                Glide.with(requireContext()).load(item.image.url).into(binding.img)
            }
        }
    }

    companion object
}
