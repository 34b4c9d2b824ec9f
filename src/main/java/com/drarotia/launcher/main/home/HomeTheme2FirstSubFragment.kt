/*
 * Builds a home sub-page that shows a row of custom app tiles and an embedded status bar, and
 * keeps a floating lyric window lined up with a lyric view on the page. Each time the observed
 * custom app list changes, initViews clears the tile row and rebuilds it. Each entry that matches
 * an installed local app gets a stacked background, icon and label, and foreground tile, and an
 * add tile always goes last. onResume and window-focus events post a delayed runnable that
 * measures the lyric view's offset from the root, passes it to the floating lyric window, then
 * shows or refreshes that window from a stored preference. onPause and non-busy focus events
 * cancel every pending post on mainHandler.
 */
package com.drarotia.launcher.main.home

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.media3.container.ServiceHelpers
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventUpdateFloatMusicShowState
import com.drarotia.launcher.base.EventWindowFocusChange
import com.drarotia.launcher.base.extensions.colorOf
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.BudingUISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme2FirstSubBinding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.isLauncherBusy
import com.drarotia.launcher.main.listener.MainOnTouchListener
import com.drarotia.launcher.main.navigator.navigatorBarEnabled
import com.drarotia.launcher.main.statusbar.StatusBarTheme2Fragment
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.widgets.DarkModeImageView
import com.drarotia.launcher.main.widgets.DarkModeTextView
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.floatlyric.widget.popupWindow
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.utils.launchPackage
import org.greenrobot.eventbus.Subscribe

class HomeTheme2FirstSubFragment : BaseFragment() {
    /**
     * Assigned only in initViews from rootView; onResume and floatLyricLocationRunnable read it,
     * so both depend on initViews having run first.
     */
    private lateinit var binding: LayoutFragmentHomeTheme2FirstSubBinding

    /**
     * One instance created with the fragment; initViews places it into the status_bar container
     * with replace, so a repeated call swaps in the same object rather than adding a second one.
     */
    private val statusBarFragment = StatusBarTheme2Fragment()

    private val mGestureDetector: GestureDetector? = null

    override fun getLayoutId() = R.layout.layout_fragment_home_theme2_first_sub

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initViews() {
        binding = LayoutFragmentHomeTheme2FirstSubBinding.bind(rootView)
        // Observing with viewLifecycleOwner ties the rebuild to the view's lifetime; a null
        // emission leaves the previously built tiles in place.
        AppCustomService.getInstance().apps.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                binding.customApp.run {
                    // Each emission is a full rebuild; without clearing first, every update would
                    // append a duplicate set of tiles.
                    removeAllViews()
                    // Entries whose pkgName is local_app_app_local never get a tile here.
                    list.filterNot {
                        "local_app_app_local" == it.pkgName
                    }.forEach {
                        // An entry is matched to the first local app with the same package;
                        // entries with no match, or any entry while the local app list value is
                        // null, are skipped without a tile.
                        LocalAppService.getInstance().apps.value?.firstOrNull { app ->
                            it.pkgName == app.pkg
                        }?.run {
                            // Children are added in drawing order, so later layers paint over
                            // earlier ones: background image, then icon and label column, then
                            // foreground image.
                            addView(FrameLayout(context).apply {
                                // The skin is read once per tile during the rebuild; a later skin
                                // change only appears after the next list emission.
                                val skin = SkinService.getInstance().themeBean
                                addView(AppCompatImageView(context).apply {
                                    // Apps with a positive bgIconResId get a per-package skin
                                    // background; all other apps get a plain colour sampled from
                                    // their own icon.
                                    if (this@run.bgIconResId > 0) {
                                        if (skin is Theme2Bean) {
                                            // toString on a null landBean or field yields the text
                                            // "null" rather than null, so every listed package
                                            // gets a non-null path, and the isFile check then
                                            // falls back to bgIconResId.
                                            val path = when {
                                                "local_app_sf_setting" == this@run.pkg -> skin.landBean?.systemSettingBg.toString()
                                                "local_app_sf_wallpaper" == this@run.pkg -> skin.landBean?.themeStoreBg.toString()
                                                "local_app_appstore" == this@run.pkg -> skin.landBean?.appStoreBg.toString()
                                                "local_app_light_appstore" == this@run.pkg -> skin.landBean?.lightAppBg.toString()
                                                "local_app_car_service" == this@run.pkg -> skin.landBean?.carServiceBg.toString()
                                                "local_app_sf_back_home_launcher" == this@run.pkg -> skin.landBean?.backSystemHomeBg.toString()
                                                "local_app_play_let" == this@run.pkg ->skin.landBean?.shortVideoBg.toString()
                                                "local_app_visualize_rhythm" == this@run.pkg ->skin.landBean?.rhythmBg.toString()
                                                else -> null
                                            }
                                            // Only packages missing from the when above reach null
                                            // here; they end up with no background image even
                                            // though they have a resource id.
                                            if (path != null) {
                                                if (FileUtils.isFile(path)) {
                                                    load(path, 12)
                                                } else {
                                                    load(this@run.bgIconResId, 12)
                                                }
                                            }
                                        }
                                    } else {
                                        // The sampled colour is used whenever this path is not an
                                        // existing file, which includes every non-Theme2 skin.
                                        val path = when (skin) {
                                            is Theme2Bean -> skin.landBean?.thirdAppFg.toString()
                                            else -> ""
                                        }
                                        // 未上传自定义背景，使用默认背景
                                        if (!FileUtils.isFile(path)) {
                                            // The icon is rendered to a 72 by 72 bitmap; a null
                                            // icon or a failed conversion leaves the tile without
                                            // any background.
                                            val bitmap =
                                                icon?.toBitmapOrNull(72, 72, Bitmap.Config.ARGB_8888)
                                            if (bitmap != null) {
                                                // Samples the pixel at x = 6 on the middle row,
                                                // which is y = 36 for a 72-pixel-high bitmap, and
                                                // rebuilds its alpha and RGB into a colour drawable.
                                                val color = bitmap.getPixel(6, bitmap.height / 2)
                                                val a = Color.alpha(color)
                                                val r = Color.red(color)
                                                val g = Color.green(color)
                                                val b = Color.blue(color)
                                                load(
                                                    Utils.createColorDrawable(a, r, g, b),
                                                    12
                                                )
                                            }
                                        }
                                    }
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                }, FrameLayout.LayoutParams(162.dp(this), 96.dp(this)).also {
                                    // All three layers use the same 8 top margin and the same 162
                                    // by 96 box, so they line up over one another.
                                    it.topMargin = 8.dp(this)
                                })
                                addView(LinearLayout(context).apply {
                                    orientation = LinearLayout.VERTICAL
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    addView(AppCompatImageView(context).apply {
                                        // Padding is 54 on each side and 21 top and bottom, which
                                        // leaves a 54 by 54 area for the icon inside the 162 by 96
                                        // box.
                                        setPadding(54.dp(this), 21.dp(this), 54.dp(this), 21.dp(this))
                                        // The icon is drawn only for apps with no bgIconResId;
                                        // skinned apps rely on their background and foreground
                                        // images for artwork.
                                        if (this@run.bgIconResId == 0) {
                                            load(this@run.icon)
                                        }
                                        setOnClickListener {
                                            // Returns early without acting whenever
                                            // isThrottled(500L) reports true.
                                            if (isThrottled(500L)) return@setOnClickListener
                                            // A non-empty uri is routed in-app; otherwise the
                                            // package is recorded in history before it is
                                            // launched.
                                            if (this@run.uri.isNotEmpty()) {
                                                it.navigationV2(this@run.uri)
                                            } else {
                                                AppHistoryService.getInstance().saveAction(this@run.pkg)
                                                this@run.pkg.launchPackage()
                                            }
                                        }
                                        // Sets navigatorBarEnabled before opening the custom-app
                                        // edit route, then reloads custom apps.
                                        setOnLongClickListener {
                                            // Still returns true when throttled, so the long press
                                            // is consumed and does not also trigger the click
                                            // listener.
                                            if (isThrottled(500L)) return@setOnLongClickListener true
                                            navigatorBarEnabled = true
                                            this@HomeTheme2FirstSubFragment.context.navigationV2(
                                                "drarotia://launcher/app/custom/edit/theme2")
                                            ServiceHelpers.reloadCustomApps(AppCustomService)
                                            true
                                        }
                                    }, LinearLayout.LayoutParams(162.dp(this), 96.dp(this)))
                                    addView(DarkModeTextView(context).apply {
                                        textSize = 18f
                                        lightColor = colorOf(Colors.colorGray05, this)
                                        darkColor = colorOf(Colors.colorDark01, this)
                                        // Uses the title from LocalAppService and falls back to
                                        // the entry's own name when that title is null.
                                        text = LocalAppService.getAppTitle(context, this@run.pkg) ?: this@run.name
                                        maxLines = 1
                                        ellipsize = TextUtils.TruncateAt.END
                                        if (skin is Theme2Bean) {
                                            // Any failure while reading the skin font is
                                            // swallowed, and the label keeps its default typeface.
                                            try {
                                                typeface = skin.landBean?.fontTypeface
                                            } catch (e: Throwable) {}
                                        }
                                    }, LinearLayout.LayoutParams(WRAP_CONTENT,
                                        WRAP_CONTENT).also {
                                        it.topMargin = 2.dp(this)
                                    })
                                }, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                                    it.gravity = Gravity.CENTER_HORIZONTAL
                                    it.topMargin = 8.dp(this)
                                })
                                // 前景层
                                addView(AppCompatImageView(context).apply {
                                    // A foreground image is only ever loaded for Theme2 skins, and
                                    // only when the chosen path is an existing file.
                                    if (skin is Theme2Bean) {
                                        if (this@run.bgIconResId > 0) {
                                            val path = when {
                                                "local_app_sf_setting" == this@run.pkg -> skin.landBean?.systemSettingFg.toString()
                                                "local_app_sf_wallpaper" == this@run.pkg -> skin.landBean?.themeStoreFg.toString()
                                                "local_app_appstore" == this@run.pkg -> skin.landBean?.appStoreFg.toString()
                                                "local_app_light_appstore" == this@run.pkg -> skin.landBean?.lightAppFg.toString()
                                                "local_app_car_service" == this@run.pkg -> skin.landBean?.carServiceFg.toString()
                                                "local_app_sf_back_home_launcher" == this@run.pkg -> skin.landBean?.backSystemHomeFg.toString()
                                                "local_app_play_let" == this@run.pkg ->skin.landBean?.shortVideoFg.toString()
                                                "local_app_visualize_rhythm" == this@run.pkg ->skin.landBean?.rhythmFg.toString()
                                                else -> ""
                                            }
                                            if (FileUtils.isFile(path)) {
                                                load(path, 12)
                                            }
                                        } else {
                                            // Apps without bgIconResId share the single thirdAppFg
                                            // image as a foreground over their sampled-colour
                                            // background.
                                            val path = skin.landBean?.thirdAppFg.toString()
                                            if (FileUtils.isFile(path)) {
                                                load(path, 12)
                                            }
                                        }
                                    }
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                }, FrameLayout.LayoutParams(162.dp(this), 96.dp(this)).also {
                                    it.topMargin = 8.dp(this)
                                })
                            }, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                                // Tiles are spaced by 22; the add tile further down uses 19.
                                it.rightMargin = 22.dp(binding.customApp)
                            })
                        }
                    }
                    // 编辑自定义APP
                    addView(FrameLayout(context).apply {
                        // 背景层
                        val skin = SkinService.getInstance().themeBean
                        // The default add background is shown only when no thirdAppFg file exists;
                        // when it does exist, that file is layered on top at the end instead.
                        if (skin is Theme2Bean) {
                            val path = skin.landBean?.thirdAppFg.toString()
                            if (!FileUtils.isFile(path)) {
                                addView(AppCompatImageView(context).apply {
                                    load(R.drawable.bg_theme2_custom_app_add, 12)
                                }, FrameLayout.LayoutParams(162.dp(this), 96.dp(this)).also {
                                    it.topMargin = 8.dp(this)
                                })
                            }
                        }
                        addView(LinearLayout(context).apply {
                            orientation = LinearLayout.VERTICAL
                            gravity = Gravity.CENTER_HORIZONTAL
                            // Padding of 69 by 36 inside the 162 by 96 box leaves a 24 by 24 area
                            // for the add icon.
                            addView(DarkModeImageView(context).apply {
                                setPadding(69.dp(this), 36.dp(this), 69.dp(this), 36.dp(this))
                                lightColor = colorOf(Colors.colorGray05_60, this)
                                darkColor = colorOf(Colors.colorDark01_60, this)
                                load(R.drawable.icon_theme2_add)
                                // Opens the same edit route as a tile long press, but through a
                                // normal click.
                                setOnClickListener {
                                    if (isThrottled(500L)) return@setOnClickListener
                                    navigatorBarEnabled = true
                                    this@HomeTheme2FirstSubFragment.context.navigationV2(
                                        "drarotia://launcher/app/custom/edit/theme2")
                                    ServiceHelpers.reloadCustomApps(AppCustomService)
                                }
                            }, LinearLayout.LayoutParams(162.dp(this), 96.dp(this)))
                            addView(DarkModeTextView(context).apply {
                                textSize = 18f
                                lightColor = colorOf(Colors.colorGray05, this)
                                darkColor = colorOf(Colors.colorDark01, this)
                                text = context.getString(R.string.add_application)
                                maxLines = 1
                                ellipsize = TextUtils.TruncateAt.END
                                if (skin is Theme2Bean) {
                                    try {
                                        typeface = skin.landBean?.fontTypeface
                                    } catch (e: Throwable) {}
                                }
                            }, LinearLayout.LayoutParams(WRAP_CONTENT,
                                WRAP_CONTENT).also {
                                it.topMargin = 2.dp(this)
                            })
                        }, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                            it.gravity = Gravity.CENTER_HORIZONTAL
                            it.topMargin = 8.dp(this)
                        })
                        // Added last so the custom foreground covers the add icon and label.
                        if (skin is Theme2Bean) {
                            val path = skin.landBean?.thirdAppFg.toString()
                            if (FileUtils.isFile(path)) {
                                addView(AppCompatImageView(context).apply {
                                    load(path, 12)
                                }, FrameLayout.LayoutParams(162.dp(this), 96.dp(this)).also {
                                    it.topMargin = 8.dp(this)
                                })
                            }
                        }
                    }, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                        it.rightMargin = 19.dp(this)
                    })
                }
            }
        }

        // commitAllowingStateLoss lets the transaction go through even after the state has been
        // saved, at the cost of losing it if that state is later restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.status_bar, statusBarFragment).commitAllowingStateLoss()

    }

    /**
     * Mirrors whether the fragment is between onResume and onPause; onWindowsFocusChange reads it
     * so repositioning is only scheduled while resumed.
     */
    private var resumed: Boolean = false

    override fun onPause() {
        super.onPause()
        resumed = false
        (activity as MainActivity?)?.removeTouchListener(touchListener)
        FloatLyricWindow.getInstance().refreshFloatLyric()
        // A null token removes every pending callback and message on mainHandler, including a
        // queued floatLyricLocationRunnable, so nothing from this page runs after pause.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // The embedded status bar is visible only when full-screen mode is enabled.
        if (BudingUISwitch.fullScreenEnabled) {
            binding.statusBar.show()
        } else {
            binding.statusBar.hide()
        }
        // 添加监听
        (activity as MainActivity?)?.addTouchListener(touchListener)
        // Removing before posting leaves at most one pending run, however often onResume fires.
        mainHandler.removeCallbacks(floatLyricLocationRunnable)
        mainHandler.postDelayed(
            floatLyricLocationRunnable, 1500
        )
    }

    /**
     * Created once as a val, so the instance passed to addTouchListener is the same one later
     * passed to removeTouchListener.
     */
    private val touchListener = object : MainOnTouchListener {
        override fun onTouch(event: MotionEvent?) {
            // Exceptions from gesture handling are printed and not passed back to the caller.
            try {
                event?.let {
                    mGestureDetector?.onTouchEvent(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 计算歌词条相对根布局的位置，同步给悬浮歌词窗口
    private val floatLyricLocationRunnable = Runnable {
        // Both positions are in window coordinates, so subtracting them gives the lyric view's
        // offset from the root; for example, a root at (0, 80) and a lyric at (40, 300) give left
        // 40 and top 220.
        val start = IntArray(2)
        binding.root.getLocationInWindow(start)
        val end = IntArray(2)
        binding.floatMusicLyric.getLocationInWindow(end)
        val left = end[0] - start[0]
        val top = end[1] - start[1]
        // Measured sizes are zero until the lyric view has gone through a measure pass.
        val width = binding.floatMusicLyric.measuredWidth
        val height = binding.floatMusicLyric.measuredHeight
        FloatLyricWindow.getInstance().initPosition(left, top, width, height)
        // After positioning, calls the handler directly with a new event instead of going through
        // the bus.
        onUpdateFloatMusicShowState(EventUpdateFloatMusicShowState())
    }

    @Subscribe
    fun onUpdateFloatMusicShowState(event: EventUpdateFloatMusicShowState) {
        // When the preference has never been written, it counts as hidden.
        val show = SPUtils.getInstance().getBoolean("KEY_FLOAT_MUSIC_SHOW_STATE", false)
        if (show) {
            // runCatching swallows any failure, including requireActivity throwing when the
            // fragment is not attached.
            kotlin.runCatching {
                FloatLyricWindow.getInstance().show(requireActivity(), "type_float_music")
            }
        } else {
            FloatLyricWindow.getInstance().refreshFloatLyric()
        }
    }

    @Subscribe
    fun onWindowsFocusChange(event: EventWindowFocusChange) {
        // While the launcher is busy, the lyric position is recalculated after 1500 ms, but only
        // if this page is resumed; otherwise the lyric window is refreshed and all pending work is
        // dropped.
        if (isLauncherBusy) {
            if (resumed) {
                mainHandler.removeCallbacks(floatLyricLocationRunnable)
                mainHandler.postDelayed(
                    floatLyricLocationRunnable, 1500
                )
            }
        } else {
            // != true treats a null popupWindow the same as one that is not showing, so the
            // refresh runs in both cases.
            if (popupWindow?.isShowing() != true) {
                FloatLyricWindow.getInstance().refreshFloatLyric()
            }
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
