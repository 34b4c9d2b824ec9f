/*
 * Builds and maintains the first portrait home page for the theme-2 skin: a row of custom app
 * tiles followed by an add tile, an embedded status bar fragment, and the position of a floating
 * lyric window. Each time the custom app list is emitted, initViews clears the row and rebuilds
 * every tile from the installed app data and the current skin, so skin assets are read again on
 * each emission. onResume registers the touch listener and schedules lyricLocationTask, which
 * measures the lyric placeholder and then shows or refreshes the floating window. onPause and
 * window focus changes cancel that pending work, and EventBus handlers react to the float music
 * setting, focus changes and edit-mode requests.
 */
package com.drarotia.launcher.main.home.portrait

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmapOrNull
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventEditModeStateChange
import com.drarotia.launcher.base.EventUpdateFloatMusicShowState
import com.drarotia.launcher.base.EventWindowFocusChange
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPortHomeTheme2FirstSubBinding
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

class PortHomeTheme2FirstSubFragment : BaseFragment() {

    /**
     * Created once per fragment instance and put into the status_bar container with replace on
     * each initViews call, so a rebuilt view does not end up holding two copies.
     */
    private val statusBarFragment = StatusBarTheme2Fragment()

    /**
     * Assigned at the start of initViews. lyricLocationTask reads it, so that task must not run
     * before initViews has run.
     */
    private lateinit var binding: LayoutFragmentPortHomeTheme2FirstSubBinding

    override fun getLayoutId() = R.layout.layout_fragment_port_home_theme2_first_sub

    override fun isEventBusEnabled() = true

    /**
     * touchListener reads this. While it is null, every forwarded touch is ignored.
     */
    private var mGestureDetector: GestureDetector? = null

    /**
     * Registered with MainActivity in onResume and removed in onPause, so touches reach it only
     * while the fragment is resumed. Each non-null event goes to mGestureDetector, and any
     * exception from it is printed and swallowed rather than passed back to the activity's touch
     * dispatch.
     */
    private val touchListener = object : MainOnTouchListener {
        override fun onTouch(event: MotionEvent?) {
            event?.also {
                try {
                    mGestureDetector?.onTouchEvent(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    override fun initViews() {
        binding = LayoutFragmentPortHomeTheme2FirstSubBinding.bind(rootView)

        // LiveData delivers this only while the view lifecycle is at least started. A null list
        // returns early and leaves the current row untouched.
        AppCustomService.getInstance().apps.observe(viewLifecycleOwner) { apps ->
            if (apps == null) return@observe
            binding.customApp.run {
                // Clearing first makes every emission a full rebuild, so neither app tiles nor the
                // add tile are duplicated.
                removeAllViews()
                // Entries are skipped without a tile when their package is missing from
                // LocalAppService's current list, or when that list is still null. The list is
                // read once as a snapshot and is not observed, so later installs only appear after
                // another emission.
                apps
                    .filterNot {
                        // Entries with this package name never get a tile.
                        it.pkgName == "local_app_app_local"
                    }
                    .forEach { appCustomBean ->
                        LocalAppService.getInstance().apps.value?.find { it.pkg == appCustomBean.pkgName }?.let { appInfoBean ->
                            val frameLayout = FrameLayout(context)
                            // The skin is read per tile at build time. This code picks up a skin
                            // change only when the observer runs again.
                            val skinBean = SkinService.getInstance3().themeBean
                            // Bottom layer of the tile. It is 162 x 96 (through dp2px) with an 8
                            // top margin, the same box as the foreground overlay, so the two
                            // layers line up.
                            val imageView0 = AppCompatImageView(frameLayout.context)

                            // Background layer: skin image if present, otherwise the built-in resource
                            if (appInfoBean.bgIconResId > 0) {
                                (skinBean as? Theme2Bean)?.also {
                                    // Reached only for apps with a built-in background resource
                                    // and a Theme2Bean skin. Each listed package maps to its own
                                    // skin background path, which is loaded when it names an
                                    // existing file; otherwise bgIconResId is loaded. An unlisted
                                    // package, or a skin that is not a Theme2Bean, leaves this
                                    // layer empty. A null portBean or field becomes the text
                                    // "null" through toString before the file check.
                                    when {
                                        appInfoBean.pkg == "local_app_sf_setting" ->
                                            it.portBean?.systemSettingBg.toString().let { bgPath ->
                                                if (FileUtils.isFile(bgPath)) imageView0.load(bgPath, 12)
                                                else imageView0.load(appInfoBean.bgIconResId, 12)
                                            }
                                        appInfoBean.pkg == "local_app_sf_wallpaper" ->
                                            it.portBean?.themeStoreBg.toString().let { bgPath ->
                                                if (FileUtils.isFile(bgPath)) imageView0.load(bgPath, 12)
                                                else imageView0.load(appInfoBean.bgIconResId, 12)
                                            }
                                        appInfoBean.pkg == "local_app_appstore" ->
                                            it.portBean?.appStoreBg.toString().let { bgPath ->
                                                if (FileUtils.isFile(bgPath)) imageView0.load(bgPath, 12)
                                                else imageView0.load(appInfoBean.bgIconResId, 12)
                                            }
                                        appInfoBean.pkg == "local_app_light_appstore" ->
                                            it.portBean?.lightAppBg.toString().let { bgPath ->
                                                if (FileUtils.isFile(bgPath)) imageView0.load(bgPath, 12)
                                                else imageView0.load(appInfoBean.bgIconResId, 12)
                                            }
                                        appInfoBean.pkg == "local_app_car_service" ->
                                            it.portBean?.carServiceBg.toString().let { bgPath ->
                                                if (FileUtils.isFile(bgPath)) imageView0.load(bgPath, 12)
                                                else imageView0.load(appInfoBean.bgIconResId, 12)
                                            }
                                        appInfoBean.pkg == "local_app_sf_back_home_launcher" ->
                                            it.portBean?.backSystemHomeBg.toString().let { bgPath ->
                                                if (FileUtils.isFile(bgPath)) imageView0.load(bgPath, 12)
                                                else imageView0.load(appInfoBean.bgIconResId, 12)
                                            }
                                        appInfoBean.pkg == "local_app_play_let" ->
                                            it.portBean?.shortVideoBg.toString().let { bgPath ->
                                                if (FileUtils.isFile(bgPath)) imageView0.load(bgPath, 12)
                                                else imageView0.load(appInfoBean.bgIconResId, 12)
                                            }
                                        appInfoBean.pkg == "local_app_visualize_rhythm" ->
                                            it.portBean?.rhythmBg.toString().let { bgPath ->
                                                if (FileUtils.isFile(bgPath)) imageView0.load(bgPath, 12)
                                                else imageView0.load(appInfoBean.bgIconResId, 12)
                                            }
                                    }
                                }

                            } else {
                                // For third-party apps, an existing thirdAppFg file leaves this
                                // background empty, and that file is drawn later as the overlay
                                // instead.
                                val bgFullPath = if (skinBean is Theme2Bean) skinBean.portBean?.thirdAppFg.toString() else ""
                                if (!FileUtils.isFile(bgFullPath)) {
                                    // Fill the background with a color sampled from the app icon's left edge
                                    appInfoBean.icon?.toBitmapOrNull(72, 72, Bitmap.Config.ARGB_8888)?.also {
                                        // The icon is rendered at 72 x 72, so the sample point is
                                        // x 6, y 72 / 2 = 36, near the left edge at mid height.
                                        // Its ARGB channels, alpha included, become one flat color
                                        // for the whole background. A null icon or a failed bitmap
                                        // conversion leaves the background empty.
                                        val pixel: Int = it.getPixel(6, it.height / 2)
                                        val drawable =
                                            Utils.createColorDrawable(
                                                Color.alpha(pixel),
                                                Color.red(pixel),
                                                Color.green(pixel),
                                                Color.blue(pixel)
                                            )
                                        imageView0.load(drawable, 12)
                                    }
                                }
                            }

                            imageView0.scaleType = ImageView.ScaleType.CENTER_CROP
                            val layoutParams0 =
                                FrameLayout.LayoutParams(162.dp2px(frameLayout), 96.dp2px(frameLayout))
                            layoutParams0.topMargin = 8.dp2px(frameLayout)
                            // Added first, so it draws beneath the content column and the overlay.
                            frameLayout.addView(imageView0, layoutParams0)

                            // Middle layer: an icon area above the title, centered horizontally
                            // within the tile.
                            val linearLayout1 = LinearLayout(frameLayout.context)
                            linearLayout1.orientation = LinearLayout.VERTICAL
                            linearLayout1.gravity = Gravity.CENTER_HORIZONTAL
                            // A 162 x 96 box with 54 and 21 padding leaves 162 − 2×54 = 54 by 96 −
                            // 2×21 = 54 for the glyph, in dp2px units. The full box is the tile's
                            // tap target.
                            val imageView = AppCompatImageView(linearLayout1.context)
                            imageView.setPadding(
                                54.dp2px(imageView),
                                21.dp2px(imageView),
                                54.dp2px(imageView),
                                21.dp2px(imageView)
                            )
                            // Only apps without a background resource draw their own icon here.
                            // Apps with a resource show only their background and overlay layers.
                            if (appInfoBean.bgIconResId == 0) {
                                imageView.load(appInfoBean.icon)
                            }
                            // Returns early when isThrottled(500L) is true. An app with a
                            // non-empty uri opens it through navigationV2; any other app is first
                            // recorded in AppHistoryService and then launched by package.
                            imageView.setOnClickListener {
                                if (isThrottled(500L)) return@setOnClickListener
                                if (appInfoBean.uri.isNotEmpty()) {
                                    it.navigationV2(appInfoBean.uri)
                                } else {
                                    AppHistoryService.getInstance().saveAction(appInfoBean.pkg)
                                    appInfoBean.pkg.launchPackage()
                                }
                            }
                            // Always returns true, even when throttled, so the long press is
                            // consumed and no click follows it. It enables the navigator bar,
                            // opens the theme-2 custom app edit page and asks AppCustomService to
                            // reload, the same sequence as the add tile and
                            // onAppCustomEditModeStatusChange.
                            imageView.setOnLongClickListener {
                                if (isThrottled(500L)) return@setOnLongClickListener true
                                navigatorBarEnabled = true
                                this@PortHomeTheme2FirstSubFragment.context.navigationV2("drarotia://launcher/app/custom/edit/theme2")
                                AppCustomService.reloadCustomApps()
                                return@setOnLongClickListener true
                            }
                            val layoutParams1 = LinearLayout.LayoutParams(
                                162.dp2px(linearLayout1),
                                96.dp2px(linearLayout1)
                            )
                            linearLayout1.addView(imageView, layoutParams1)

                            val textView = DarkModeTextView(linearLayout1.context)
                            textView.run {
                                textSize = 18f
                                setTextColor(textView.resources.getColor(Colors.colorWhite01))
                                // Uses the title from LocalAppService.getAppTitle and falls back
                                // to the app's own name when that returns null.
                                text = LocalAppService.getAppTitle(context, appInfoBean.pkg) ?: appInfoBean.name
                                maxLines = 1
                                ellipsize = TextUtils.TruncateAt.END
                                if (skinBean is Theme2Bean) {
                                    // Any error while reading or applying the skin typeface is
                                    // swallowed, and the text keeps its current font.
                                    runCatching {
                                        typeface = skinBean.portBean?.fontTypeface
                                    }
                                }
                            }
                            val layoutParams2 = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams2.topMargin = 2.dp2px(linearLayout1)
                            linearLayout1.addView(textView, layoutParams2)
                            val layoutParams3 = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams3.gravity = Gravity.CENTER_HORIZONTAL
                            layoutParams3.topMargin = 8.dp2px(frameLayout)
                            // Gets the same 8 top margin as the image layers so the column sits
                            // inside the tile box.
                            frameLayout.addView(linearLayout1, layoutParams3)

                            // Foreground overlay from the skin, drawn above icon and title
                            val imageView2 = AppCompatImageView(frameLayout.context)
                            // Top layer, added last so it draws over the icon and title. It has no
                            // listeners, so it stays non-clickable and taps fall through to the
                            // icon view beneath it.
                            if (skinBean is Theme2Bean) {
                                // Apps with a built-in background use a per-package foreground
                                // path, loaded only if that file exists. Unlisted packages get no
                                // overlay.
                                if (appInfoBean.bgIconResId > 0) {
                                    when {
                                        appInfoBean.pkg == "local_app_sf_setting" ->
                                            skinBean.portBean?.systemSettingFg.toString().let { fgPath ->
                                                if (FileUtils.isFile(fgPath)) imageView2.load(fgPath, 12)
                                            }
                                        appInfoBean.pkg == "local_app_sf_wallpaper" ->
                                            skinBean.portBean?.themeStoreFg.toString().let { fgPath ->
                                                if (FileUtils.isFile(fgPath)) imageView2.load(fgPath, 12)
                                            }
                                        appInfoBean.pkg == "local_app_appstore" ->
                                            skinBean.portBean?.appStoreFg.toString().let { fgPath ->
                                                if (FileUtils.isFile(fgPath)) imageView2.load(fgPath, 12)
                                            }
                                        appInfoBean.pkg == "local_app_light_appstore" ->
                                            skinBean.portBean?.lightAppFg.toString().let { fgPath ->
                                                if (FileUtils.isFile(fgPath)) imageView2.load(fgPath, 12)
                                            }
                                        appInfoBean.pkg == "local_app_car_service" ->
                                            skinBean.portBean?.carServiceFg.toString().let { fgPath ->
                                                if (FileUtils.isFile(fgPath)) imageView2.load(fgPath, 12)
                                            }
                                        appInfoBean.pkg == "local_app_sf_back_home_launcher" ->
                                            skinBean.portBean?.backSystemHomeFg.toString().let { fgPath ->
                                                if (FileUtils.isFile(fgPath)) imageView2.load(fgPath, 12)
                                            }
                                        appInfoBean.pkg == "local_app_play_let" ->
                                            skinBean.portBean?.shortVideoFg.toString().let { fgPath ->
                                                if (FileUtils.isFile(fgPath)) imageView2.load(fgPath, 12)
                                            }
                                        appInfoBean.pkg == "local_app_visualize_rhythm" ->
                                            skinBean.portBean?.rhythmFg.toString().let { fgPath ->
                                                if (FileUtils.isFile(fgPath)) imageView2.load(fgPath, 12)
                                            }
                                    }
                                } else {
                                    // Third-party apps share one thirdAppFg overlay. This is the
                                    // same file whose presence suppressed the sampled-color
                                    // background above.
                                    skinBean.portBean?.thirdAppFg.toString().let {
                                        if (FileUtils.isFile(it)) imageView2.load(it, 12)
                                    }
                                }
                            }
                            imageView2.scaleType = ImageView.ScaleType.CENTER_CROP
                            val layoutParams4 =
                                FrameLayout.LayoutParams(162.dp2px(frameLayout), 96.dp2px(frameLayout))
                            layoutParams4.topMargin = 8.dp2px(frameLayout)
                            frameLayout.addView(imageView2, layoutParams4)

                            val layoutParams5 = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // A 19 right margin spaces the tiles. The add tile uses the same
                            // spacing.
                            layoutParams5.rightMargin = 19.dp2px(this)
                            // Tiles are appended in list order, so the row follows the filtered
                            // custom app list.
                            addView(frameLayout, layoutParams5)
                        }
                    }
            }

            // Trailing "add application" tile
            FrameLayout(binding.customApp.context).also { frameLayout ->
                (SkinService.getInstance3().themeBean as? Theme2Bean)?.also { skinBean ->
                    if (!FileUtils.isFile(skinBean.portBean?.thirdAppFg.toString())) {
                        // Default add-tile background, used only with a Theme2Bean skin that has
                        // no thirdAppFg file. When that file exists, the overlay below takes its
                        // place; a skin that is not a Theme2Bean gets neither.
                        val imageView0 = AppCompatImageView(frameLayout.context)
                        imageView0.load(R.drawable.bg_theme2_custom_app_add, 12)
                        val layoutParams0 =
                            FrameLayout.LayoutParams(162.dp2px(frameLayout), 96.dp2px(frameLayout))
                        layoutParams0.topMargin = 8.dp2px(frameLayout)
                        frameLayout.addView(imageView0, layoutParams0)
                    }
                }

                val linearLayout = LinearLayout(frameLayout.context)
                linearLayout.orientation = LinearLayout.VERTICAL
                linearLayout.gravity = Gravity.CENTER_HORIZONTAL

                // Padding of 69 and 36 on a 162 x 96 box leaves 162 − 138 = 24 by 96 − 72 = 24 for
                // the plus glyph.
                val imageView1 = DarkModeImageView(linearLayout.context)
                imageView1.setPadding(
                    69.dp2px(imageView1),
                    36.dp2px(imageView1),
                    69.dp2px(imageView1),
                    36.dp2px(imageView1)
                )
                imageView1.lightColor = resolveColor(Colors.colorGray05_60, imageView1)
                imageView1.darkColor = resolveColor(Colors.colorDark01_60, imageView1)
                imageView1.load(R.drawable.icon_theme2_add)
                // Same throttle and edit-page sequence as a tile long press, without any history
                // entry or app launch.
                imageView1.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    navigatorBarEnabled = true
                    context.navigationV2("drarotia://launcher/app/custom/edit/theme2")
                    AppCustomService.reloadCustomApps()
                }

                val layoutParams5 = LinearLayout.LayoutParams(162.dp2px(linearLayout), 96.dp2px(linearLayout))
                linearLayout.addView(imageView1, layoutParams5)

                val textView = DarkModeTextView(linearLayout.context)
                textView.run {
                    textSize = 18f
                    // App titles use the fixed colorWhite01, but this label gets separate light
                    // and dark colors.
                    lightColor = resolveColor(Colors.colorGray05, textView)
                    darkColor = resolveColor(Colors.colorDark01, textView)
                    text = requireContext().getString(R.string.add_application)

                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END

                    (SkinService.getInstance3().themeBean as? Theme2Bean)?.also { skinBean ->
                        runCatching {
                            typeface = skinBean.portBean?.fontTypeface
                        }
                    }
                }
                val layoutParams6 =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                layoutParams6.topMargin = 2.dp2px(linearLayout)
                linearLayout.addView(textView, layoutParams6)

                val layoutParams7 =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                layoutParams7.gravity = Gravity.CENTER_HORIZONTAL
                layoutParams7.topMargin = 8.dp2px(frameLayout)
                frameLayout.addView(linearLayout, layoutParams7)

                (SkinService.getInstance3().themeBean as? Theme2Bean)?.also { skinBean ->
                    val fgPath = skinBean.portBean?.thirdAppFg.toString()
                    // Overlay drawn last over the plus icon and the label. It is the counterpart
                    // of the default background, which is skipped when this file exists.
                    if (FileUtils.isFile(fgPath)) {
                        val imageView2 = AppCompatImageView(frameLayout.context)
                        imageView2.load(fgPath, 12)
                        val layoutParams1 = FrameLayout.LayoutParams(162.dp2px(frameLayout), 96.dp2px(frameLayout))
                        layoutParams1.topMargin = 8.dp2px(frameLayout)
                        frameLayout.addView(imageView2, layoutParams1)
                    }
                }
                val layoutParams8 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams8.rightMargin = 19.dp2px(binding.customApp)
                // Appended after every app tile on each non-null emission, including an empty
                // list, so the row always ends with this tile.
                binding.customApp.addView(frameLayout, layoutParams8)
            }
        }

        // commitAllowingStateLoss does not throw if the fragment state has already been saved. In
        // that case the transaction may be lost on restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.status_bar, statusBarFragment)
            .commitAllowingStateLoss()
    }

    /**
     * Reverses onResume: stops touch forwarding, refreshes the floating lyric, and removes every
     * pending message on this handler. That also cancels any lyricLocationTask that has not run
     * yet.
     */
    override fun onPause() {
        super.onPause()
        (activity as MainActivity?)?.removeTouchListener(touchListener)
        FloatLyricWindow.refreshFloatLyric()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.addTouchListener(touchListener)
        // Removing first leaves at most one pending position task when resumes or focus changes
        // repeat. The task then runs 1500 ms later.
        handler.removeCallbacks(lyricLocationTask)
        handler.postDelayed(lyricLocationTask, 1500)
    }

    /**
     * Computes the lyric placeholder's offset from this fragment's root, with both positions read
     * in window coordinates. For example, a root at (0, 80) and a placeholder at (40, 300) give
     * left 40 and top 220. The measured size is passed along with the offset, so a placeholder
     * that has not been measured reports 0 x 0.
     */
    private val lyricLocationTask = Runnable {
        val lines = IntArray(2)
        binding.root.getLocationInWindow(lines)
        val lyricLines = IntArray(2)
        binding.floatMusicLyric.getLocationInWindow(lyricLines)
        val left = lyricLines[0] - lines[0]
        val top = lyricLines[1] - lines[1]
        val width = binding.floatMusicLyric.measuredWidth
        val height = binding.floatMusicLyric.measuredHeight
        FloatLyricWindow.getInstance().initPosition(left, top, width, height)
        // Calls the event handler directly, so the window is shown or refreshed right after its
        // position is set.
        onUpdateFloatMusicShowState(EventUpdateFloatMusicShowState())
    }

    /**
     * Shows the floating lyric window when the stored flag is true, treating an unset flag as
     * false; otherwise it refreshes the window. runCatching covers requireActivity throwing when
     * the fragment is detached, and any failure inside show.
     */
    @Subscribe
    fun onUpdateFloatMusicShowState(event: EventUpdateFloatMusicShowState) {
        if (SPUtils.getInstance().getBoolean("KEY_FLOAT_MUSIC_SHOW_STATE", false)) {
            runCatching {
                FloatLyricWindow.getInstance().show(requireActivity(), "type_float_port_music")
            }
        } else {
            FloatLyricWindow.refreshFloatLyric()
        }
    }

    /**
     * While the launcher is busy, the position task is queued again 1500 ms out and nothing else
     * happens, so each focus change during a busy period retries it. Otherwise the lyric is
     * refreshed unless the popup is showing, with a null popup counting as not showing. Then every
     * pending handler message, including a queued position task, is cancelled.
     */
    @Subscribe
    fun onWindowsFocusChange(event: EventWindowFocusChange) {
        if(isLauncherBusy) {
            handler.removeCallbacks(lyricLocationTask)
            handler.postDelayed(lyricLocationTask, 1500)
            return
        }
        if(popupWindow?.isShowing != true) {
            FloatLyricWindow.refreshFloatLyric()
        }
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Runs the same edit-page sequence as the tile long press and the add tile, but with no
     * throttle check.
     */
    @Subscribe
    fun onAppCustomEditModeStatusChange(event: EventEditModeStateChange){
        navigatorBarEnabled = true
        context.navigationV2("drarotia://launcher/app/custom/edit/theme2")
        AppCustomService.reloadCustomApps()
    }

    companion object {
        const val initialIndex = 0
    }
}
