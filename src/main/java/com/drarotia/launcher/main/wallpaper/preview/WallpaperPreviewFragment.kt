/*
 * Shows a wallpaper store item as a dialog preview and lets the user apply it with a chosen
 * brightness and display mode. initViews binds the layout. It either runs afterLogin at once or
 * first hides the content behind a login dialog. afterLogin parses the item from the key_wallpaper
 * argument, loads the preview, labels and use count, sets up the set-wallpaper view from the saved
 * modes, and wires its button to setWallpaper. setWallpaper blocks re-entry with
 * isSettingWallpaper while the service applies the wallpaper, and updateSubmitButton keeps the
 * button text in step with the current wallpaper id observed from WallpaperService.
 */
package com.drarotia.launcher.main.wallpaper.preview

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.sf.base.WallpaperStoreOuterClass.DisplayMode
import com.sf.base.WallpaperStoreOuterClass.WallpaperStoreDetail
import com.sf.base.copy
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventCancelLoop
import com.drarotia.launcher.base.EventFragmentFinish
import com.drarotia.launcher.base.EventWallpaperDetailFinish
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.isFileScheme
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperPreviewBinding
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.log.WallpaperActionLogger
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.themestore.helper.LoginDialogHelper
import com.drarotia.launcher.main.themestore.listener.LoginDialogCallback
import com.drarotia.launcher.main.wallpaper.WallpaperHelper
import com.drarotia.launcher.main.widgets.ProgressDialogWrapper
import com.drarotia.launcher.main.widgets.WallpaperSetView
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.home.skin.bean.ThemeWetapBean
import com.drarotia.launcher.service.wallpaper.WallpaperDisplayHelper
import com.drarotia.launcher.service.wallpaper.WallpaperService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Description: 壁纸预览类
 */
class WallpaperPreviewFragment : BaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("WallpaperPreviewFragment  onCreate")
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume__")
    }


    /**
     * Assigned in initViews. afterLogin, updateSubmitButton and the login callback all read it, so
     * none of them may run before initViews.
     */
    lateinit var binding: LayoutFragmentWallpaperPreviewBinding

    /**
     * Becomes true when a select call starts and goes back to false only inside its callback, so
     * button taps made while a select is pending are ignored.
     */
    var isSettingWallpaper = false

    /**
     * Called because isEventBusEnabled returns true. An EventFragmentFinish posted on the default
     * bus closes this preview through the overridden dismiss below.
     */
    @Subscribe
    fun popUpFragment(event: EventFragmentFinish) {
        dismiss()
    }

    /**
     * Each dismiss, including one triggered by EventFragmentFinish, posts
     * EventWallpaperDetailFinish after the base dismiss.
     */
    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().post(EventWallpaperDetailFinish())
    }

    override fun isEventBusEnabled() = true

    override fun getLayoutId() = R.layout.layout_fragment_wallpaper_preview

    override fun initViews() {
        binding = LayoutFragmentWallpaperPreviewBinding.bind(rootView)

        // When not logged in, rootLayout stays hidden until onLogin shows it and runs afterLogin.
        // Closing the dialog goes back through the host activity instead. An exception from
        // building or showing the dialog is only printed, which leaves the content hidden.
        if (ServiceShortcuts.isLoggedIn(AccountService.Companion)) {
            afterLogin()
        } else {
            binding.rootLayout.hide()
            try {
                LoginDialogHelper(requireContext(), loginViewModel, this, object : LoginDialogCallback {
                    override fun onLogin() {
                        binding.rootLayout?.show()
                        afterLogin()
                    }
                    override fun close() {
                        context?.let { it.findActivity()?.onBackPressed() }
                    }
                }).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Scoped to this fragment and handed to LoginDialogHelper. Being a lazy delegate, it is
     * created only when first read.
     */
    private val loginViewModel: LoginViewModel by viewModels()

    fun afterLogin() {
        val root = binding.root
        val image = binding.image
        val wallpaperSetView = binding.setWallpaperView
        val label = binding.num
        // A tap on the background goes back, unless isThrottled(500) rejects it as too soon after
        // the last one.
        root.setOnClickListener {
            if (!isThrottled(500)) {
                activity?.onBackPressed()
            }
        }

        // The detail arrives as JSON under key_wallpaper and may be null. Later uses go through
        // safe calls, so a missing argument leaves the preview and labels without content.
        val wallpaperDetail = GsonUtils.fromJson(arguments?.getString("key_wallpaper"), WallpaperStoreDetail::class.java)

        // The default wallpaper has no store image. Its preview is the saved skin's background for
        // the current orientation. When that path is not a file, a drawable is chosen by home
        // theme name, and an unlisted theme name loads nothing.
        if (wallpaperDetail?.id == WallpaperService.defaultWallpaperId) {
            val savedTheme = SkinService.getInstance().themeBean
            val assetPath = when (savedTheme) {
                is Theme1Bean -> if (ScreenUtils.isLandscape()) savedTheme.landBean?.bg else savedTheme.portBean?.bg
                is Theme2Bean -> if (ScreenUtils.isLandscape()) savedTheme.landBean?.bg else savedTheme.portBean?.bg
                is ThemeWetapBean -> if (ScreenUtils.isLandscape()) savedTheme.landBean?.bg else savedTheme.portBean?.bg
                else -> ""
            }

            val homeThemeName = ServiceShortcuts.homeThemeName(HomeThemeService.Companion)
            when {
                FileUtils.isFile(assetPath) -> image.load(assetPath, radius = 8)
                homeThemeName == "theme_1" -> image.load(R.drawable.theme1_wallpaper_default_bg, radius = 8)
                homeThemeName == "theme_2" -> image.load(R.drawable.theme2_wallpaper_default_bg, radius = 8)
                homeThemeName == "theme_0" -> image.load(R.drawable.wallpaper_default_bg, radius = 8)
                homeThemeName == "theme_3" -> image.load(R.drawable.theme3_wallpaper_default_bg, radius = 8)
                homeThemeName == "theme_4" -> image.load(R.drawable.theme4_wallpaper_default_bg, radius = 8)
                homeThemeName == "theme_we_tap" -> image.load(R.drawable.theme_wetap_wallpaper_default_bg, radius = 8)
            }

        } else {
            var previewUrl = wallpaperDetail?.image?.url
            // 如果是视频文件,使用对应的图片地址
            if (FileTypeUtil.isVideoFile(previewUrl)) {
                previewUrl = WallpaperHelper.replaceExtensionWithJpg(previewUrl)
                binding.setWallpaperView.binding.videoHiddenLayout.visibility = View.GONE
                LogUtils.d("视频预览图片地址---$previewUrl")
            }
            previewUrl.let { image.load(it, radius = 8, thumbnailUrl = wallpaperDetail?.image?.urlThumnail) }
            // The contributor's avatar and name appear only when the stylist has a non-empty
            // username.
            wallpaperDetail?.stylistInfo?.let {
                it.username?.let { username ->
                    if (username.isNotEmpty()) {
                        binding.imAvatar.load(it.avatar) {
                            transform(CircleCrop())
                        }
                        binding.tvName.text = "来自${it.username}的投稿"
                    }
                }
            }
        }

        // Video items get the dynamic label. All other items hide it, because showLabel hides the
        // view on null text, so the -1 resource is never loaded.
        wallpaperDetail?.let {
            if (FileTypeUtil.isVideoFile(it.image?.url)) {
                showLabel(binding.label, binding.label.resources.getString(R.string.dynamic_wallpaper), R.drawable.ic_preview_label_dynamic)
            } else {
                showLabel(binding.label, null, -1)
            }
        }

        var labelText = ""
        kotlin.runCatching {
            wallpaperDetail?.useCount?.apply {
                if (this > 0) {
                    labelText = if (this > 10000) {
                        val count: Double = (this.toDouble()) / 10000
                        val tempString = BigDecimal(count).setScale(2, RoundingMode.HALF_UP).toDouble()
                        label.context.getString(R.string.wallpaper_population_uses, "${tempString}W")
                    } else {
                        label.context.getString(R.string.wallpaper_population_uses, this.toString())
                    }
                }
            }
        }

        if (labelText.isNotEmpty()) {
            label.text = labelText
            label.show()
        }

        // The set view is prepared only when the detail has an image URL. applyTextEnabled is true
        // only when this item is already the current wallpaper, and the saved night flag and
        // display mode are copied in before the ticks are set.
        wallpaperDetail?.let { detail ->
            detail.image?.url?.let { url ->
                val isCurrentWallpaper = WallpaperService.getInstance().currentWallpaperAlias.value?.item?.id == detail.id
                val savedNightMode = detail.darkMode
                val savedDisplayMode = WallpaperDisplayHelper.loadDisplayMode()

                val v = wallpaperSetView.binding
                wallpaperSetView.applyTextEnabled = isCurrentWallpaper
                wallpaperSetView.savedNightMode = savedNightMode
                wallpaperSetView.savedDisplayMode = savedDisplayMode

                // 根据 savedNightMode 只勾选一个亮度模式
                if (savedNightMode) {
                    WallpaperSetView.selectOnly(v.lightSwitchImg, v.nightSwitchImg)
                } else {
                    WallpaperSetView.selectOnly(v.nightSwitchImg, v.lightSwitchImg)
                }

                // 根据 savedDisplayMode 只勾选一个显示模式
                when (savedDisplayMode) {
                    // UNRECOGNIZED ticks stretch but leaves the view's displayMode untouched, as
                    // the check below shows.
                    DisplayMode.STRETCH, DisplayMode.UNRECOGNIZED -> {
                        WallpaperSetView.selectOnly(v.stretchCheckbox, v.centerCheckbox, v.tileCheckbox)
                    }
                    DisplayMode.CENTER -> {
                        WallpaperSetView.selectOnly(v.centerCheckbox, v.stretchCheckbox, v.tileCheckbox)
                    }
                    DisplayMode.TILE -> {
                        WallpaperSetView.selectOnly(v.tileCheckbox, v.centerCheckbox, v.stretchCheckbox)
                    }
                    else -> {}
                }
                // The ticked mode is also the one the set button applies.
                if (savedDisplayMode != DisplayMode.UNRECOGNIZED) wallpaperSetView.displayMode = savedDisplayMode

                // Custom colours are enabled only when the image URL has the file scheme.
                wallpaperSetView.setCustomColorEnable(url.isFileScheme())
            }
        }


        // The button reports the light switch, the hot-wallpaper flag and the chosen display mode.
        // With the light switch on, the apply is forced when the detail is missing, when its dark
        // flag differs from the choice, or when the display mode differs from the saved one. With
        // the switch off, only a display-mode change forces it. An item that is not current is
        // still applied without force.
        wallpaperSetView.setWallpaperButtonClick { isLight, isHotWallpaper, displayMode ->

            val savedDisplayMode = WallpaperDisplayHelper.loadDisplayMode()
            val savedNightMode = wallpaperDetail?.darkMode ?: false

            val shouldAllow = if (isLight) {
                wallpaperDetail == null || wallpaperDetail.darkMode != isHotWallpaper || savedDisplayMode != displayMode
            } else {
                savedDisplayMode != displayMode
            }
            // 未开启亮度切换时保留原有的夜间模式
            val nightMode = if (isLight) isHotWallpaper else savedNightMode

            // copy builds a new detail with the chosen modes and leaves wallpaperDetail as parsed,
            // so later taps read the original darkMode again.
            val temp = wallpaperDetail?.copy {
                this.displayMode = displayMode
                darkMode = nightMode
            }

            setWallpaper(shouldAllow, temp)
        }

        // Set once now and again on every change of the current wallpaper, so the button shows the
        // used text after a successful select.
        updateSubmitButton(wallpaperDetail)

        WallpaperService.getInstance().currentWallpaperAlias.observe(viewLifecycleOwner) {
            updateSubmitButton(wallpaperDetail)
        }
    }

    /**
     * Does nothing for a null wallpaper. Otherwise it applies only when the item is not already
     * current or force is true, and no select is pending. For example, tapping the current item
     * again with unchanged modes does nothing.
     */
    private fun setWallpaper(force: Boolean, wallpaper: WallpaperStoreDetail?) {
        if (wallpaper == null) {
            return
        }
        val currentId = WallpaperService.getInstance().currentWallpaperAlias.value?.item?.id
        if ((currentId != wallpaper.id || force) && !isSettingWallpaper) {
            isSettingWallpaper = true

            LogUtils.d("开始设置壁纸--${wallpaper.id} | ${wallpaper.image.url}")

            // The progress dialog stays up until the select callback, which dismisses it whatever
            // the result and logs the outcome as success or failed.
            val waitDialog = ProgressDialogWrapper(requireContext())
            waitDialog.updateMessage(getString(R.string.wallpaper_select_process))
            waitDialog.show()

            WallpaperService.getInstance().select(requireContext(), wallpaper, callback = {
                waitDialog.dismiss()
                WallpaperActionLogger.write(
                    wallpaper.id.toString(),
                    FileTypeUtil.isVideoFile(wallpaper.image.url),
                    if (it) "success" else "failed",
                    wallpaper.image.url,
                )
                when (it) {
                    // On success the preview closes and the stored loop type is reset to 0. If
                    // video looping was active, it is switched off, EventCancelLoop is posted and
                    // the stop broadcast is sent.
                    true -> {
                        ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.wallpaper_select_success))
                        activity?.onBackPressed()
                        /** 停止循环播放 */
                        SPUtils.getInstance().put("key_loop_type", 0)
                        val mWallpaperManager = WallpaperService.getInstance()
                        if (mWallpaperManager.loopVideoActive) {
                            mWallpaperManager.loopVideoActive = false
                            EventBus.getDefault().post(EventCancelLoop())
                            //发送广播，关闭循环壁纸service
                            App.getInstance().sendBroadcast(Intent("com.drarotia.launcher.STOP_WALLPAPER_LOOP"))
                        }
                    }
                    false -> {
                        ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.wallpaper_select_fatal))
                    }
                }
                isSettingWallpaper = false
            })
        }
    }

    /**
     * Compares this item's id with the current wallpaper's id. A null detail always gets the plain
     * submit text.
     */
    fun updateSubmitButton(wallpaperDetail: WallpaperStoreDetail?) {
        if (wallpaperDetail != null && WallpaperService.getInstance().currentWallpaperAlias.value?.item?.id == wallpaperDetail.id) {
            binding.setWallpaperView.setWallpaperButtonText(getString(R.string.wallpaper_submit_used))
        } else {
            binding.setWallpaperView.setWallpaperButtonText(getString(R.string.wallpaper_submit))
        }
    }

    /**
     * Hides the view for null or empty text. Otherwise bgRes must name a real drawable, because it
     * is loaded as the background.
     */
    fun showLabel(labelView: TextView, labelText: String?, bgRes: Int) {
        if (StringUtils.isEmpty(labelText)) {
            labelView.hide()
        } else {
            labelView.text = labelText
            labelView.background = labelView.resources.getDrawable(bgRes)
            labelView.show()
        }
    }

    companion object
}
