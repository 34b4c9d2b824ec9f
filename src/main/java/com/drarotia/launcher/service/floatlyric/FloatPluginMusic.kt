/*
 * A floating music panel built on a ConstraintLayout. It shows a two-page pager (lyrics, and a
 * rotating album cover), playback and navigation buttons, a drag-lock toggle and a hide button.
 * Track data flows in through updateState, the source icon through updateMusicSource, and skin
 * assets are applied each time the view is attached. Page index, panel visibility and drag lock
 * are shared with later instances through SPUtils keys. onAttachedToWindow registers three
 * forever-observers that only onDetachedFromWindow removes, so the two calls must stay paired.
 */
package com.drarotia.launcher.service.floatlyric

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.DispatchRunnable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.VisualizeManager
import com.drarotia.launcher.base.extensions.colorOf
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFloatPluginMusicBinding
import com.drarotia.launcher.live2d.theme.widget.ConsumingTouchListener
import com.drarotia.launcher.log.PluginConfigLogger
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.lyricsize.LyricSizeService
import com.drarotia.launcher.service.plugin.builtin.music.impl.land.LandMusicLyricNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.u_tab_pro.widget.music.lyric.LyricPlusView

class FloatPluginMusic(context: Context) : ConstraintLayout(context) {
    /**
     * Preference key derived from the class's simple name; every read below defaults to true, so
     * dragging is enabled until the lock button is first pressed.
     */
    private val dragMoveKey = "${FloatPluginMusic::class.java.simpleName}KEY_ENABLE_DRAG_MOVE"

    val binding: LayoutFloatPluginMusicBinding =
        LayoutFloatPluginMusicBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }
    /**
     * Last accepted playback position for lastTitle; only updateState changes it, and only while a
     * song is playing.
     */
    var lastCurTime = 0L
    var lastTitle = ""
    /**
     * Restored at construction with a default of 0, which is the lyric page because the pages are
     * added lyrics first.
     */
    private var pageIndex = SPUtils.getInstance().getInt("key_lyric_cover_page_index", DEFAULT_PAGE_INDEX)
    private var lyricPage: View
    private var coverPage:  View
    /**
     * Nullable because it comes from findViewById on the inflated lyric page; it is exposed
     * publicly, unlike the cover views.
     */
    var lyricView: LyricPlusView?
    private var coverBg: ImageView?
    private var cover: ImageView?

    private var animating: Boolean = false
    /**
     * Assigned once in init, before any click handler or updateState call can use it.
     */
    private lateinit var rotateAnimation: Animation

    init {
        val theme = HomeThemeService.getInstance().curTheme
        val viewList = arrayListOf<View>()
        // Both pages are inflated without a parent; the adapter receives them in list order, so
        // pager index 0 is lyrics and index 1 is the cover.
        lyricPage = LayoutInflater.from(App.getInstance()).inflate(R.layout.layout_item_lyric, null)
        coverPage = LayoutInflater.from(App.getInstance()).inflate(R.layout.layout_item_cover, null)
        viewList.add(lyricPage)
        viewList.add(coverPage)
        val myPagerAdapter =
            LandMusicLyricNormalPluginFragment.MyPagerAdapter(viewList)
        binding.viewPager.adapter = myPagerAdapter
        // Jumps straight to the saved page without a scroll animation.
        binding.viewPager.setCurrentItem(pageIndex, false)
        binding.viewPager.setOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // onPageScrolled fires on every scroll frame, and position is the page at the
                    // left edge of the viewport. The preference is therefore rewritten
                    // continuously during a drag. Dragging from the cover page back toward lyrics
                    // stores 0 as soon as the offset moves.
                    pageIndex = position
                    SPUtils.getInstance().put("key_lyric_cover_page_index", pageIndex)
                }
                override fun onPageSelected(position: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
            }
        )
        lyricView = lyricPage.findViewById(R.id.item_lyrics_plus)
        // Base lyric colors; onAttachedToWindow later switches the lyric color mode per theme.
        lyricView?.setLyricColors(context.colorOf(R.color.SF_Color05),
            context.colorOf(R.color.SF_Color04))

        coverBg = coverPage.findViewById(R.id.cover_bg)
        cover = coverPage.findViewById(R.id.cover)

        animating = false
        rotateAnimation =
            AnimationUtils.loadAnimation(App.getInstance(), R.anim.rotate)
        rotateAnimation.interpolator =
            LinearInterpolator()
        // Tracks whether the rotation is running so repeated state updates can skip restarting it.
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                animating = true
            }

            override fun onAnimationEnd(animation: Animation) {
                animating = false
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Rotation starts at construction regardless of playback; the first updateState call stops
        // it if nothing is playing.
        cover?.startAnimation(rotateAnimation)

        with(binding.indicator) {
            setOrientation(0)
            setSliderColor(context.colorOf(R.color.SF_Color03), context.colorOf(R.color.SF_Color02))
            setSliderWidth(context.dp(6.0f).toFloat())
            setSliderHeight(context.dp(6.0f).toFloat())
            setSlideMode(4)
            setupWithViewPager(binding.viewPager)
        }

        // Taps on the root and on each page surface all route to checkShowBg, each guarded by
        // isThrottled(500L) to absorb rapid repeats.
        binding.root.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            checkShowBg()
        }
        binding.pre.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Sends an operation code to the controller and restarts the cover rotation from its
            // start, even if it was already spinning.
            QQMusicCarController.getInstance().doOperation(2)
            cover?.startAnimation(rotateAnimation)
        }
        binding.next.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance().doOperation(3)
            cover?.startAnimation(rotateAnimation)
        }
        binding.play.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // The selected state is set in updateState from isPlaying, so the code sent here
            // depends on the last received playback state.
            if (it.isSelected) {
                QQMusicCarController.getInstance().doOperation(1)
            } else {
                QQMusicCarController.getInstance().doOperation(0)
            }
        }
        binding.icon.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            val bundle = Bundle()
            bundle.putString("key_type", "music")
            // Opens the app-select route, passing the music type in the bundle.
            it.navigationV2("drarotia://launcher/plugin/app/select", bundle)
        }
        binding.lock.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Toggle: reads the current value (default true), stores its negation, then
            // updateLockState re-reads the same key to swap the icon and touch listener.
            val enableDrag = SPUtils.getInstance().getBoolean(dragMoveKey, true)
            SPUtils.getInstance().put(dragMoveKey, !enableDrag)
            updateLockState()
        }
        binding.hideBg.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            hideBg()
        }

        lyricView?.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            checkShowBg()
        }
        lyricPage.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            checkShowBg()
        }
        coverBg?.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            checkShowBg()
        }
        cover?.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            checkShowBg()
        }
        coverPage.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            checkShowBg()
        }
    }

    /**
     * When the panel is shown (the default), a tap opens the music app page. When it is hidden,
     * the tap only restores the shown flag, logs the change and posts the dispatch to the root.
     * Reaching the app page from a hidden panel therefore takes two taps.
     */
    private fun checkShowBg() {
        if (SPUtils.getInstance().getBoolean("key_lyric_show_state", true)) {
            QQMusicCarController.openAppPage(context)
        } else {
            SPUtils.getInstance().put("key_lyric_show_state", true)
            PluginConfigLogger.logFloatLyricChanged(true)
            // Posted rather than run directly, so it runs from the UI message queue after the
            // current click handling returns.
            binding.root.post(DispatchRunnable(binding, this@FloatPluginMusic, 27))
        }
    }

    /**
     * Hides only the action group and persists false, so onAttachedToWindow keeps the panel hidden
     * when it is reattached.
     */
    private fun hideBg() {
        binding.actionGroup.hideView()
        SPUtils.getInstance().put("key_lyric_show_state", false)
        PluginConfigLogger.logFloatLyricChanged(false)
    }

    /**
     * With dragging enabled, touches on this view go to the FloatLyricWindow singleton; otherwise
     * a ConsumingTouchListener takes them. Called after each lock toggle and at the end of every
     * attach.
     */
    fun updateLockState() {
        val enableDrag = SPUtils.getInstance().getBoolean(dragMoveKey, true)
        if (enableDrag) {
            binding.lock.load(R.drawable.icon_float_music_unlock)
            this.setOnTouchListener(FloatLyricWindow.getInstance())
        } else {
            binding.lock.load(R.drawable.icon_float_music_lock)
            this.setOnTouchListener(ConsumingTouchListener(13))
        }
    }

    /**
     * Branch order matters. An installed package gets its own app icon, or the bundled Bluetooth
     * icon for com.android.bluetooth. The bundled QQ icon is used only when com.tencent.qqmusiccar
     * is not installed. Any other package yields null, which is still passed to load with the
     * circle crop.
     */
    fun updateMusicSource(packageName: String) {
        val icon = when {
            packageName.isPackageInstalled() -> {
                if (packageName == "com.android.bluetooth") {
                    resources.getDrawable(R.drawable.ic_bluetooth_music)
                } else {
                    AppUtils.getAppIcon(packageName)
                }
            }
            packageName == "com.tencent.qqmusiccar" -> {
                resources.getDrawable(R.drawable.icon_qq)
            }

            else -> { null }
        }
        binding.icon.load(icon) { transform(CircleCrop()) }
    }

    /**
     * A null state is replaced by a default QQMusicUpdateState, so the cover, title, artist and
     * play button are always reset. An empty album URL falls back to the bundled default cover.
     */
    fun updateState(song: QQMusicUpdateState?) {
        val state = song ?: QQMusicUpdateState()
        if (state.albumImgUrl.isEmpty()) {
            cover?.load(R.drawable.icon_music_default_cover) { transform(CircleCrop()) }
        } else {
            cover?.load(state.albumImgUrl) { transform(CircleCrop()) }
        }

        binding.title.text = state.title
        // Shows the first artist's singer; an empty artist list or an empty singer name sets the
        // text to null.
        binding.desc.text = state.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }

        binding.play.isSelected = state.isPlaying()

        // Progress tracking applies only while playing; a paused state leaves lastCurTime and
        // lastTitle untouched.
        if (state.isPlaying()) {
            if (state.title == lastTitle) {
                LogUtils.i("state.curTime=${state.curTime},lastTime=$lastCurTime")
                // For the same title, forward or equal positions are accepted. A backward position
                // is accepted only if it jumped back more than 1000. With lastCurTime 50000, a
                // report of 49500 gives restTime -500 and is ignored, while 30000 gives -20000 and
                // is accepted.
                if (state.curTime >= lastCurTime) {
                    lastCurTime = state.curTime.toLong()
                    lastTitle = state.title
                } else {
                    val restTime = state.curTime - lastCurTime
                    LogUtils.i("restTime=${restTime}")
                    if (restTime < -1000L) {
                        lastCurTime = state.curTime.toLong()
                        lastTitle = state.title
                    }
                }
            } else {
                // A new title resets the stored position to 0 rather than to the reported curTime,
                // so the next report for that title is accepted whatever its value.
                lastCurTime = 0L
                lastTitle = state.title
            }
            // Skipping the restart while animating keeps the rotation continuous across frequent
            // state updates; a paused state clears it.
            if (!animating) {
                cover?.startAnimation(rotateAnimation)
            }
        } else {
            cover?.clearAnimation()
        }
    }

    /**
     * Skinning runs on every attach, so theme or orientation changes take effect the next time the
     * panel is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val theme = HomeThemeService.getInstance().curTheme
        // Only theme_1 gets the portrait media background; every other theme, theme_2 included,
        // starts from the dark float background.
        if (theme == "theme_1") {
            binding.bg.setBackgroundResource(R.drawable.shape_portrait_media_plugin_full_top_bg)
        } else {
            binding.bg.setBackgroundResource(R.drawable.shape_float_plugin_dark_bg)
        }
        // theme_2 switches the lyric color mode and forceEnable on the text and control views;
        // every other theme sets them all back to false.
        if (theme == "theme_2") {
            lyricView?.setLyricColorMode(true)
            binding.title.forceEnable = true
            binding.desc.forceEnable = true
            binding.hideBg.forceEnable = true
            binding.play.forceEnable = true
            binding.pre.forceEnable = true
            binding.next.forceEnable = true
        } else {
            lyricView?.setLyricColorMode(false)
            binding.title.forceEnable = false
            binding.desc.forceEnable = false
            binding.hideBg.forceEnable = false
            binding.play.forceEnable = false
            binding.pre.forceEnable = false
            binding.next.forceEnable = false
        }

        // Skin assets depend on the bean's runtime type. Each value is read from the landscape or
        // portrait sub-bean according to the current orientation. runCatching swallows any
        // exception, so a failure partway through leaves the steps before it applied and skips the
        // rest.
        val music_normal_tab = SkinService.getInstance().themeBean
        when (music_normal_tab) {
            is Theme1Bean -> {
                runCatching {
                    val bg =
                        if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.pluginMusic?.bg else music_normal_tab.portBean?.pluginMusic?.bg
                    val fg =
                        if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.pluginMusic?.fg else music_normal_tab.portBean?.pluginMusic?.fg
                    val left_up =
                        if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.pluginMap?.left_up else music_normal_tab.portBean?.pluginMap?.left_up
                    val left_down =
                        if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.pluginMap?.left_down else music_normal_tab.portBean?.pluginMap?.left_down
                    val left_middle =
                        if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.pluginMap?.left_middle else music_normal_tab.portBean?.pluginMap?.left_middle
                    val right_up =
                        if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.pluginMap?.right_up else music_normal_tab.portBean?.pluginMap?.right_up
                    val right_down =
                        if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.pluginMap?.right_down else music_normal_tab.portBean?.pluginMap?.right_down
                    val right_middle =
                        if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.pluginMap?.right_middle else music_normal_tab.portBean?.pluginMap?.right_middle
                    val middle_up =
                        if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.pluginMap?.middle_up else music_normal_tab.portBean?.pluginMap?.middle_up
                    val middle_down =
                        if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.pluginMap?.middle_down else music_normal_tab.portBean?.pluginMap?.middle_down
                    // Missing offsets fall back to 0.
                    val left_middle_offset =
                        (if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.pluginMusic?.left_middle_offset else music_normal_tab.portBean?.pluginMusic?.left_middle_offset)
                            ?: 0
                    val right_middle_offset =
                        (if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.pluginMusic?.right_middle_offset else music_normal_tab.portBean?.pluginMusic?.right_middle_offset)
                            ?: 0
                    val middle_up_offset =
                        (if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.pluginMusic?.middle_up_offset else music_normal_tab.portBean?.pluginMusic?.middle_up_offset)
                            ?: 0
                    val middle_down_offset =
                        (if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.pluginMusic?.middle_down_offset else music_normal_tab.portBean?.pluginMusic?.middle_down_offset)
                            ?: 0

                    // Each decoration view keeps its current image unless its path names an
                    // existing file.
                    if (FileUtils.isFile(left_up)) {
                        binding.leftUp.load(left_up)
                    }
                    if (FileUtils.isFile(left_down)) {
                        binding.leftDown.load(left_down)
                    }
                    if (FileUtils.isFile(left_middle)) {
                        binding.leftMiddle.load(left_middle)
                    }
                    if (FileUtils.isFile(right_up)) {
                        binding.rightUp.load(right_up)
                    }
                    if (FileUtils.isFile(right_down)) {
                        binding.rightDown.load(right_down)
                    }
                    if (FileUtils.isFile(right_middle)) {
                        binding.rightMiddle.load(right_middle)
                    }
                    if (FileUtils.isFile(middle_up)) {
                        binding.middleUp.load(middle_up)
                    }
                    if (FileUtils.isFile(middle_down)) {
                        binding.middleDown.load(middle_down)
                    }

                    // The four offsets go to FloatLyricOffsetTask, posted to the root so it runs
                    // on the UI queue after this attach pass.
                    binding.root.post(
                        FloatLyricOffsetTask(
                            this@FloatPluginMusic,
                            left_middle_offset,
                            right_middle_offset,
                            middle_up_offset,
                            middle_down_offset,
                            0
                        )
                    )

                    // Glide is bound to App.getInstance() rather than this view, so the request
                    // follows the application's lifecycle. The drawable is set as the background
                    // whenever it finishes loading.
                    if (FileUtils.isFile(bg)) {
                        Glide.with(App.getInstance())
                            .load(bg)
                            .into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    binding.bg.background = resource
                                }
                            })
                    }
                    if (FileUtils.isFile(fg)) {
                        Glide.with(App.getInstance())
                            .load(fg)
                            .into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    binding.fg.background = resource
                                }
                            })
                    }
                    // Applies the skin's typeface for the current orientation to both the title
                    // and the artist text.
                    val typeface =
                        if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.fontTypeface else music_normal_tab.portBean?.fontTypeface
                    binding.title.setTypeface(typeface)
                    binding.desc.setTypeface(typeface)
                }
            }
            is Theme2Bean -> {
                runCatching {
                    val bg =
                        if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.pluginMusicBg else music_normal_tab.portBean?.pluginMusicBg
                    val fg =
                        if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.pluginMusicFg else music_normal_tab.portBean?.pluginMusicFg
                    if (FileUtils.isFile(bg)) {
                        Glide.with(App.getInstance())
                            .load(bg)
                            .into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    binding.bg.background = resource
                                }
                            })
                    }
                    if (FileUtils.isFile(fg)) {
                        Glide.with(App.getInstance())
                            .load(fg)
                            .into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    binding.fg.background = resource
                                }
                            })
                    }
                    val typeface =
                        if (ScreenUtils.isLandscape()) music_normal_tab.landBean?.fontTypeface else music_normal_tab.portBean?.fontTypeface
                    binding.title.setTypeface(typeface)
                    binding.desc.setTypeface(typeface)
                }
            }
            else -> {}
        }

        // Pushes the controller's current state immediately so the panel reflects it without
        // waiting for an observer callback.
        updateState(QQMusicCarController.getInstance().state.value)
        // Restores the persisted visibility: shown reposts the same dispatch used in checkShowBg,
        // and hidden repeats hideBg's steps. Both branches rewrite the flag and log it.
        if (SPUtils.getInstance().getBoolean("key_lyric_show_state", true)) {
            SPUtils.getInstance().put("key_lyric_show_state", true)
            PluginConfigLogger.logFloatLyricChanged(true)
            binding.root.post(DispatchRunnable(binding, this@FloatPluginMusic, 27))
        } else {
            binding.actionGroup.hideView()
            SPUtils.getInstance().put("key_lyric_show_state", false)
            PluginConfigLogger.logFloatLyricChanged(false)
        }

        // Binds the visualizer toggle to VisualizeManager each time the view is attached.
        VisualizeManager.getInstance().bindSwitchButton(binding.visualizeIcon)

        // The source icon is set from the current value first, then the observers are registered
        // for later changes.
        updateMusicSource(MusicManager.getInstance().getCurrentSource())
        MusicManager.getInstance().source.observeForever(musicObserver)
        QQMusicCarController.getInstance().state.observeForever(qqObserver)
        LyricSizeService.getInstance().lyricSize.observeForever(lyricSizeObserver)
        updateLockState()
    }

    /**
     * These initializers run after the init block because Kotlin initializes properties and init
     * blocks in declaration order. They are first used in onAttachedToWindow, which only runs
     * after construction finishes.
     */
    private val musicObserver = FloatPluginObserver(this, 0)
    private val qqObserver = FloatPluginObserver(this, 1)
    private val lyricSizeObserver = FloatPluginObserver(this, 2)

    /**
     * Removes the same observer instances registered on attach; observeForever holds each one
     * until it is removed, keeping this view referenced from the singletons.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MusicManager.getInstance().source.removeObserver(musicObserver)
        QQMusicCarController.getInstance().state.removeObserver(qqObserver)
        LyricSizeService.getInstance().lyricSize.removeObserver(lyricSizeObserver)
    }

}
