/*
 * Previews one store wallpaper handed in through the fragment arguments, lets the user adjust it,
 * and applies it. onViewCreated reads the WallpaperV3, shows the video player or the image view,
 * falls back to the current theme's background for the default wallpaper, and wires the apply,
 * edit and radio controls. The fields darkMode and displayMode start from the wallpaper and the
 * CENTER default. applyWallpaper reads them only when it runs, so it applies whatever they hold at
 * that moment. A crop result from the editor comes back through dispatchDataToTargetView, which
 * reloads the preview. applyWallpaper then waits for the selection result, reports it, logs it and
 * finishes the host activity.
 */
package com.drarotia.launcher.main.themestore.v2.wallpaper.apply

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.sf.base.WallpaperStoreOuterClass
import com.sf.base.wallpaperStoreDetail
import com.sf.base.wallpaperStoreImage
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventCancelLoop
import com.drarotia.launcher.base.extensions.hasFileScheme
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.SuperFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperApplyBinding
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.log.WallpaperActionLogger
import com.drarotia.launcher.main.settings.widget.RadioCheckListener
import com.drarotia.launcher.main.themestore.v2.setDebouncedOnClickListener
import com.drarotia.launcher.main.widgets.ProgressDialogWrapper
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.home.skin.bean.ThemeCarPlayGatherBean
import com.drarotia.launcher.service.home.skin.bean.ThemeWetapBean
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.shadow.Shadow
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService
import com.drarotia.launcher.themes.shadow.storage.isPluginTheme
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.absoluteValue

class WallpaperApplyFragment : SuperFragment() {

    companion object {
        /**
         * The "wallpaper" key written here must match the key onViewCreated reads back.
         */
        fun createArguments(wallpaper: WallpaperStoreOuterClass.WallpaperV3): Bundle {
            return Bundle().apply {
                putSerializable("wallpaper", wallpaper)
            }
        }
    }

    /**
     * Inflated on first access. onCreateView returns its root, and every later use of binding gets
     * this same instance.
     */
    val binding by lazy {
        LayoutFragmentWallpaperApplyBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until onViewCreated stores the argument, so dispatchDataToTargetView checks it
     * before use.
     */
    var wallpaper: WallpaperStoreOuterClass.WallpaperV3? = null

    var darkMode: Boolean = false

    /**
     * Sent unchanged by applyWallpaper to both the main and the plugin wallpaper service.
     */
    var displayMode: WallpaperStoreOuterClass.DisplayMode =
        WallpaperStoreOuterClass.DisplayMode.CENTER

    /**
     * Holds the operation_code from the last successful crop result, or "" until one arrives.
     */
    var operationCode = ""

    // The editor's crop result comes back through the result launcher to dispatchDataToTargetView.
    override fun usesResultLauncher(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From TIRAMISU on, the typed overload is used. Older versions use the untyped call, and
        // the cast is to a nullable type, so a missing key yields null rather than throwing.
        val wallpaper =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getSerializable("wallpaper", WallpaperStoreOuterClass.WallpaperV3::class.java)
            else arguments?.getSerializable("wallpaper") as WallpaperStoreOuterClass.WallpaperV3?
        if (wallpaper == null) {
            // finish() does not return from this method. With a null wallpaper, the let block
            // below is skipped, so no view is configured.
            activity?.finish()
        }
        this.wallpaper = wallpaper

        wallpaper?.let { wp ->
            darkMode = wp.darkMode

            // Mini-program wallpapers get the text colour choice whatever their URL scheme.
            if (wp.miniProgram) {
                show(binding.textColorGroup)
            }

            if (wp.dynamic) {
                // 本地文件壁纸才可选择文字颜色
                if (wp.image.url.hasFileScheme()) {
                    show(binding.textColorGroup)
                }
                show(binding.expandGroup)
                hide(binding.tile)
                show(binding.playerView)
                hide(binding.img)
                // Passes the video URL and its thumbnail, and the image view stays hidden for
                // video wallpapers.
                binding.playerView.url(wp.video.url, wp.video.urlThumnail)
            } else {
                hide(binding.playerView)
                show(binding.img)
                // 本地文件壁纸才可选择文字颜色和编辑
                if (wp.image.url.hasFileScheme()) {
                    show(binding.textColorGroup)
                    show(binding.editButton)
                }
                show(binding.expandGroup)
                // 默认壁纸时显示当前主题的背景图
                if (wp.id == WallpaperService.defaultWallpaperId.toString()) {
                    val themeBean = SkinService.instance.themeBean
                    // Each known theme bean type picks the landscape or portrait background by
                    // current orientation. A missing land or port bean gives null, and any other
                    // bean type gives "".
                    val wpUrl = when (themeBean) {
                        is Theme1Bean -> {
                            if (ScreenUtils.isLandscape()) {
                                themeBean.landBean?.bg
                            } else {
                                themeBean.portBean?.bg
                            }
                        }
                        is Theme2Bean -> {
                            if (ScreenUtils.isLandscape()) {
                                themeBean.landBean?.bg
                            } else {
                                themeBean.portBean?.bg
                            }
                        }
                        is ThemeWetapBean -> {
                            if (ScreenUtils.isLandscape()) {
                                themeBean.landBean?.bg
                            } else {
                                themeBean.portBean?.bg
                            }
                        }
                        is ThemeCarPlayGatherBean -> {
                            if (ScreenUtils.isLandscape()) {
                                themeBean.landBean?.bg
                            } else {
                                themeBean.portBean?.bg
                            }
                        }
                        else -> {
                            ""
                        }
                    }
                    val homeThemeName = HomeThemeService.getHomeThemeName()
                    // A background path that is an existing file takes priority. Otherwise the
                    // drawable is chosen by home theme name. A name matching none of these
                    // branches leaves img without an image.
                    when {
                        FileUtils.isFile(wpUrl) -> {
                            binding.img.load(wpUrl, 6)
                        }
                        homeThemeName == "theme_1" -> {
                            binding.img.load(R.drawable.theme1_wallpaper_default_bg, 6)
                        }
                        homeThemeName == "theme_0" -> {
                            binding.img.load(R.drawable.wallpaper_default_bg, 6)
                        }
                        homeThemeName == "theme_2" -> {
                            binding.img.load(R.drawable.theme2_wallpaper_default_bg, 6)
                        }
                        homeThemeName == "theme_3" -> {
                            binding.img.load(R.drawable.theme3_wallpaper_default_bg, 6)
                        }
                        homeThemeName == "theme_4" -> {
                            binding.img.load(R.drawable.theme4_wallpaper_default_bg, 6)
                        }
                        homeThemeName == "theme_we_tap" -> {
                            binding.img.load(R.drawable.theme_wetap_wallpaper_default_bg, 6)
                        }
                    }
                } else {
                    // Every non-default static wallpaper loads its image URL straight into img.
                    Glide.with(requireContext())
                        .load(wp.image.url)
                        .into(binding.img)
                }
                // 默认居中。
                binding.expandMethodRadioGroup.check(binding.center.id)
            }
            // The plugin check runs on every tap. A null plugin result, or one without
            // disableSetWallpaper, lets the wallpaper be applied.
            binding.applyButton.setDebouncedOnClickListener {
                lifecycleScope.launch {
                    val initPlugin = Shadow.initPluginFile(requireContext())
                    if (initPlugin != null && initPlugin.disableSetWallpaper) {
                        ToastUtils.showLong(getString(R.string.theme_wallpaper_not_supported))
                    } else {
                        applyWallpaper(wp)
                    }
                }
            }

            binding.editButton.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // Taps within 500 ms of the previous one are ignored.
                    if (isThrottled(500)) return
                    this@WallpaperApplyFragment.navigation("drarotia://launcher/wallpaper/edit", Bundle().apply {
                        // The editor receives a reduced wallpaper carrying only the id and image,
                        // not the video, dark mode or mini-program fields.
                        val wallpaper = WallpaperStoreOuterClass.WallpaperV3.newBuilder().also { builder ->
                            builder.id = wp.id
                            builder.image = wp.image
                        }.build()
                        putSerializable("wallpaper",wallpaper)
                    })
                }
            })


            // The listener is attached only when the group was made visible above, so hidden
            // groups never report changes.
            if (binding.textColorGroup.visibility == View.VISIBLE) {
                // 手动选择壁纸文字颜色。
                binding.textColorRadioGroup.setOnCheckedChangeListener(
                    RadioCheckListener(
                        this,
                        1
                    )
                )
                // darkMode true pre-checks lightColor, and false pre-checks darkColor. This check
                // happens after the listener is attached, so it goes through RadioCheckListener.
                binding.textColorRadioGroup.check(
                    when (darkMode) {
                        true -> binding.lightColor
                        false -> binding.darkColor
                    }.id
                )
            }

            // The listener is attached after the default center check earlier in this method, so
            // that check does not go through it. The dynamic default is checked below, after the
            // listener, so displayMode follows it.
            binding.expandMethodRadioGroup.setOnCheckedChangeListener(
                WallpaperModeListener(
                    this,
                    wp,
                    wp
                )
            )
            if (wp.dynamic) {
                // 默认拉伸。
                binding.expandMethodRadioGroup.check(binding.stretch.id)
            }
        }
    }

    /**
     * A null bundle, or one without cropped_success (read as false), changes nothing.
     */
    override fun dispatchDataToTargetView(data: Bundle?) {
        if (data != null) {
            val isCropped = data.getBoolean("cropped_success")
            val operationCode = data.getString("operation_code", "")
            if (wallpaper != null && isCropped) {
                this@WallpaperApplyFragment.operationCode = operationCode
                // Checking stretch here goes through WallpaperModeListener, which onViewCreated
                // has already attached.
                binding.expandMethodRadioGroup.check(binding.stretch.id)
                // The crop result reloads the same URL. The signature key makes Glide treat it as
                // a new image instead of serving the cached one, for example "stretch_abc" for
                // operation code "abc". dontTransform and FIT_XY then fill the view without
                // cropping.
                Glide.with(requireContext())
                    .load(wallpaper!!.image.url)
                    .signature(ObjectKey("stretch_$operationCode"))
                    .dontTransform()
                    .into(binding.img)
                binding.img.scaleType = ImageView.ScaleType.FIT_XY
            }
        }
    }

    /**
     * Launched in CommonScope rather than the fragment's lifecycleScope used by the apply button.
     */
    private fun applyWallpaper(wallpaper: WallpaperStoreOuterClass.WallpaperV3) =
        CommonScope.scope().launch {
            val pd = ProgressDialogWrapper(requireContext()).apply {
                updateMessage(getString(R.string.wallpaper_select_process))
                show()
            }
            // The coroutine suspends until exactly one path resumes it. For ordinary themes,
            // select's callback resumes it. For plugin or PlusOneX themes, that callback is
            // ignored and PluginWallpaperService's callback resumes it instead. Both paths check
            // the same condition, so only one resumes.
            val success = suspendCoroutine<Boolean> { continuation ->
                val id = if (TextUtils.isEmpty(wallpaper.id)) {
                    (-wallpaper.video.url.hashCode().absoluteValue).toString()
                } else wallpaper.id
                // select is called for every theme, including plugin themes, where its callback
                // result is then dropped.
                WallpaperService.instance.select(
                    requireContext(),
                    wallpaperStoreDetail {
                        this.id = id
                        // For dynamic wallpapers, the image record is filled from the video
                        // fields. Static ones copy wallpaper.image through newBuilder.
                        this.image = WallpaperStoreOuterClass.WallpaperStoreImage.newBuilder(
                            if (wallpaper.dynamic) {
                                wallpaperStoreImage {
                                    this.url = wallpaper.video.url
                                    this.urlBlur = wallpaper.video.urlBlur
                                    this.urlThumnail = wallpaper.video.urlThumnail
                                    this.cacheVideoPath = wallpaper.video.cacheVideoPath
                                    this.avgColor = wallpaper.video.avgColor
                                }
                            } else wallpaper.image
                        ).build()
                        // Both values are read here, when applying. Changes made after tapping
                        // apply are not included.
                        this.darkMode = this@WallpaperApplyFragment.darkMode
                        this.displayMode = this@WallpaperApplyFragment.displayMode
                        this.dynamic = wallpaper.dynamic
                    },
                    callback = { result ->
                        if (!HomeThemeService.instance.curTheme.isPluginTheme() && !PlusOneXThemeHelper.hasCurrentTheme()) {
                            continuation.resume(result)
                        }
                    },
                    miniProgram = wallpaper.miniProgram
                )
                // 插件主题下由插件壁纸服务返回结果
                if (HomeThemeService.instance.curTheme.isPluginTheme() || PlusOneXThemeHelper.hasCurrentTheme()) {
                    PluginWallpaperService.applyWallpaper(
                        wallpaper,
                        this@WallpaperApplyFragment.darkMode,
                        this@WallpaperApplyFragment.displayMode
                    ) { result ->
                        continuation.resume(result)
                    }
                }
            }
            // The dialog stays up until one of the callbacks above resumes the coroutine.
            pd.dismiss()
            val src = wallpaper.id
            val dy = wallpaper.dynamic
            // The logged URL is the video URL for dynamic wallpapers and the image URL otherwise.
            val videoUrl = if (wallpaper.dynamic) wallpaper.video.url else wallpaper.image.url
            val resaultMsg = if (success) "success" else "failed"
            if (success) {
                ToastUtils.showShort(
                    AppLocaleManager.getTopContext().getString(R.string.wallpaper_select_success)
                )
                WallpaperActionLogger.write(src, dy, resaultMsg, videoUrl)
                // 清理循环播放的配置
                SPUtils.getInstance().put("key_loop_type", 0)
                if (WallpaperService.instance.loopVideoActive) {
                    WallpaperService.instance.loopVideoActive = false
                    EventBus.getDefault().post(EventCancelLoop())
                    // 发送广播停止循环播放
                    App.instance.sendBroadcast(Intent("com.drarotia.launcher.STOP_WALLPAPER_LOOP"))
                }
            } else {
                ToastUtils.showShort(
                    AppLocaleManager.getTopContext().getString(R.string.wallpaper_select_fatal)
                )
                WallpaperActionLogger.write(src, dy, resaultMsg, videoUrl)
            }
            // The host activity is finished after both success and failure.
            activity?.finish()
        }
}
