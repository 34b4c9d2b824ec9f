/*
 * Builds the portrait floating music panel: a two-page ViewPager (a lyric page and a spinning
 * album-cover page) with play, previous and next buttons, a source icon, a lock toggle and a
 * show/hide toggle for the control group. The constructor inflates the views and wires every
 * listener. onAttachedToWindow applies the current skin, restores the saved state and starts
 * observing three LiveData sources; onDetachedFromWindow removes those observers, so attach and
 * detach must stay paired. Playback changes arrive through updateState, which refreshes the cover,
 * the texts and the play button and decides whether the cover keeps rotating. The page index, the
 * control-group visibility and the lock flag persist in SPUtils, so they survive recreation.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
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
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.colorOf
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFloatPluginPortMusicBinding
import com.drarotia.launcher.live2d.theme.widget.ConsumingTouchListener
import com.drarotia.launcher.log.PluginConfigLogger
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.main.widgets.DarkModeTextView
import com.drarotia.launcher.music.bean.QQMusicUpdateState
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
import com.drarotia.launcher.u_tab_pro.widget.music.lyric.LyricPlusView
import com.zhpan.indicator.IndicatorView

class FloatPluginPortMusic(context: Context) : ConstraintLayout(context) {

    /**
     * Bound to the inflated layout in init; every control outside the two pager pages is reached
     * through it.
     */
    val binding: LayoutFloatPluginPortMusicBinding
    private val lyricPage: View
    private val coverPage: View
    /**
     * Lives inside the lyric page and is looked up with findViewById, so it stays null if that
     * page layout has no item_lyrics_plus view. The same applies to the cover-page views below.
     */
    val lyricPlusView: LyricPlusView?
    private val coverBgView: ImageView?
    private val coverImage: ImageView?
    private val songText: DarkModeTextView?
    private val singerText: DarkModeTextView?
    private val indicatorView: IndicatorView
    private val visualizeIconView: ImageView
    /**
     * Rotation for the cover image. It is started from several places and only stopped when
     * updateState sees playback is not running.
     */
    private val rotateAnim: Animation

    /**
     * The three observers differ only by their int argument. Each is registered with
     * observeForever in onAttachedToWindow and removed in onDetachedFromWindow.
     */
    private val musicObserver = FloatPluginPortMusicObserver(this, 0)
    private val qqMusicObserver = FloatPluginPortMusicObserver(this, 1)
    private val lyricSizeObserver = FloatPluginPortMusicObserver(this, 2)

    /**
     * Title of the last playing state updateState saw. A change in title is treated as a new song
     * and resets lastCurTime to 0.
     */
    private var lastTitle = ""
    /**
     * Last accepted playback position. Small backward jumps of 1000 or less leave it unchanged, as
     * traced in updateState.
     */
    private var lastCurTime = 0L
    /**
     * Restored page index. With nothing saved it falls back to DEFAULT_VALUE (0), so the panel
     * opens on the lyric page.
     */
    private var coverPageIndex = SPUtils.getInstance().getInt("key_lyric_cover_page_index", DEFAULT_VALUE)
    /**
     * Set only by the rotateAnim listener. updateState reads it to avoid restarting a rotation
     * that is already running.
     */
    private var coverRotating = false
    /**
     * Resolves to the class simple name followed by "KEY_ENABLE_DRAG_MOVE". The preference stored
     * under it defaults to true, meaning drag enabled.
     */
    private val lockKey = FloatPluginPortMusic::class.simpleName + "KEY_ENABLE_DRAG_MOVE"

    /**
     * Inflating with attachToRoot true makes this ConstraintLayout the parent of the layout. The
     * binding is then bound to the returned root.
     */
    init {
        binding = LayoutFloatPluginPortMusicBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_float_plugin_port_music, this, true)
        )
        indicatorView = binding.indicator
        visualizeIconView = binding.visualizeIcon

        // Insertion order fixes the page indexes: lyricPageView is page 0 and coverPageView is
        // page 1. coverPageIndex relies on this order.
        val datas = arrayListOf<View>()

        HomeThemeService.getInstance().getCurTheme()

        // Inflated with the application context and no parent, so they can be handed to the pager
        // adapter as free-standing page views.
        val lyricPageView = LayoutInflater.from(App.getInstance()).inflate(R.layout.layout_item_lyric, null)
        val coverPageView = LayoutInflater.from(App.getInstance()).inflate(R.layout.layout_port_item_cover, null)

        datas.add(lyricPageView)
        datas.add(coverPageView)

        // The adapter is given the ready-made page views in list order.
        binding.viewPager.adapter = LandMusicLyricNormalPluginFragment.MyPagerAdapter(datas)
        // Restores the saved page without a smooth-scroll animation. The indicator is attached
        // later and follows the pager's current item.
        binding.viewPager.setCurrentItem(coverPageIndex, false)

        // Only scrolling is handled. The first visible page position is saved on every scroll
        // callback, so a single swipe writes the preference many times; the last value written is
        // the one restored next time.
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                coverPageIndex = p0
                SPUtils.getInstance().put("key_lyric_cover_page_index", coverPageIndex)
            }

            override fun onPageScrollStateChanged(p0: Int) {}

            override fun onPageSelected(p0: Int) {}

        })

        lyricPage = lyricPageView
        lyricPlusView = lyricPageView.findViewById(R.id.item_lyrics_plus)
        // Two theme colors are passed to the lyric view, taken from Colors.colorGray05 and
        // Colors.colorTitle01. onAttachedToWindow later switches its color mode by theme.
        lyricPlusView?.setLyricColors(colorOf(Colors.colorGray05, this), colorOf(Colors.colorTitle01, this))

        coverPage = coverPageView
        coverBgView = coverPageView.findViewById(R.id.cover_bg)
        coverImage = coverPageView.findViewById(R.id.cover)
        songText = coverPageView.findViewById(R.id.song)
        singerText = coverPageView.findViewById(R.id.singer)

        coverRotating = false
        // Loaded with the application context and forced to a linear interpolator, so the spin
        // speed is constant. The listener keeps coverRotating in step with the animation's start
        // and end.
        rotateAnim = AnimationUtils.loadAnimation(App.getInstance(), R.anim.rotate)
        rotateAnim.setInterpolator(LinearInterpolator())
        rotateAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation) {
                coverRotating = true
            }

            override fun onAnimationEnd(p0: Animation) {
                coverRotating = false
            }

            override fun onAnimationRepeat(p0: Animation) {}
        })
        // Starts spinning at construction, before any playback state is known. The first
        // updateState call stops it if nothing is playing.
        coverImage?.startAnimation(rotateAnim)

        indicatorView.setOrientation(0)
        indicatorView.setSliderColor(colorOf(Colors.colorGray02, indicatorView),
            colorOf(Colors.colorGray06, indicatorView))
        indicatorView.setSliderWidth(dp(6, indicatorView).toFloat(), dp(6, indicatorView).toFloat())
        indicatorView.mIndicatorOptions.sliderHeight = dp(6, indicatorView).toFloat()
        indicatorView.mIndicatorOptions.slideMode = 4
        // The indicator is sized at 6dp by 6dp and then bound to the pager. Its position follows
        // page changes from here on.
        indicatorView.setupWithViewPager(binding.viewPager)
        // Hands the visualize icon to VisualizeManager, which owns its click behavior.
        VisualizeManager.getInstance().bindSwitchButton(visualizeIconView)

        // Each handler here drops a tap when isThrottled(500L) reports true. That limits repeated
        // taps within 500 ms.
        binding.rootLayout.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            binding.actionGroup.show()
            SPUtils.getInstance().put("key_lyric_show_state", true)
            PluginConfigLogger.logFloatLyricChanged(true)
        }

        // Previous and next also restart the cover rotation at once, without waiting for the next
        // state update.
        binding.pre.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance().doOperation(2)
            coverImage?.startAnimation(rotateAnim)
        }

        binding.next.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance().doOperation(3)
            coverImage?.startAnimation(rotateAnim)
        }

        // The play button's selected flag is set from isPlaying in updateState. A selected button
        // therefore sends operation 1 and an unselected one sends operation 0.
        binding.play.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            if (it.isSelected) {
                QQMusicCarController.getInstance().doOperation(1)
            } else {
                QQMusicCarController.getInstance().doOperation(0)
            }
        }

        // Opens the app-select route with key_type "music", from which the music source is chosen.
        binding.icon.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener

            val bundle = Bundle()
            bundle.putString("key_type", "music")

            it.navigationV2("drarotia://launcher/plugin/app/select", bundle)
        }

        // Flips the stored drag flag, then calls updateLockState so the icon and the touch
        // listener match the new value.
        binding.lock.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            val enable = SPUtils.getInstance().getBoolean(lockKey, true)
            SPUtils.getInstance().put(lockKey, !enable)
            updateLockState()
        }

        // The only handler here that hides the control group. It stores false so the hidden state
        // is restored on the next attach.
        binding.hideBg.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            binding.actionGroup.hide()
            SPUtils.getInstance().put("key_lyric_show_state", false)
            PluginConfigLogger.logFloatLyricChanged(false)
        }

        // A clickable child consumes its own taps before the parent sees them. That is why the
        // lyric view, both pages and both cover views each repeat the same show-and-persist
        // handler.
        lyricPlusView?.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            binding.actionGroup.show()
            SPUtils.getInstance().put("key_lyric_show_state", true)
            PluginConfigLogger.logFloatLyricChanged(true)
        }
        lyricPage.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            binding.actionGroup.show()
            SPUtils.getInstance().put("key_lyric_show_state", true)
            PluginConfigLogger.logFloatLyricChanged(true)
        }

        coverBgView?.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            binding.actionGroup.show()
            SPUtils.getInstance().put("key_lyric_show_state", true)
            PluginConfigLogger.logFloatLyricChanged(true)
        }
        coverImage?.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            binding.actionGroup.show()
            SPUtils.getInstance().put("key_lyric_show_state", true)
            PluginConfigLogger.logFloatLyricChanged(true)
        }
        coverPage.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            binding.actionGroup.show()
            SPUtils.getInstance().put("key_lyric_show_state", true)
            PluginConfigLogger.logFloatLyricChanged(true)
        }

    }

    /**
     * The skin is re-read on every attach, so a theme change takes effect the next time the panel
     * is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // All flags are set true for "theme_2" and explicitly reset to false otherwise. Without
        // the reset, a view reattached after leaving that theme would keep true.
        if (HomeThemeService.getInstance().isThemeNameEqual("theme_2")) {
            lyricPlusView?.setLyricColorMode(true)
            songText?.forceEnable = true
            singerText?.forceEnable = true
            binding.hideBg.forceEnable = true
            binding.play.forceEnable = true
            binding.pre.forceEnable = true
            binding.next.forceEnable = true
        } else {
            lyricPlusView?.setLyricColorMode(false)
            songText?.forceEnable = false
            singerText?.forceEnable = false
            binding.hideBg.forceEnable = false
            binding.play.forceEnable = false
            binding.pre.forceEnable = false
            binding.next.forceEnable = false
        }

        // Only Theme1Bean and Theme2Bean are handled. A null bean or any other type leaves the
        // layout's default look.
        val themeBean = SkinService.getInstance().getThemeBean()
        if (themeBean != null) {
            if (themeBean is Theme1Bean) {
                try {
                    // Each Theme1 asset below is picked from landBean or portBean by the current
                    // orientation. Any missing level of the chain yields null.
                    val isLand = ScreenUtils.isLandscape()
                    val bg = when {
                        isLand -> themeBean.landBean?.pluginMusic?.bg
                        else -> themeBean.portBean?.pluginMusic?.bg
                    }
                    val fg = when {
                        isLand -> themeBean.landBean?.pluginMusic?.fg
                        else -> themeBean.portBean?.pluginMusic?.fg
                    }
                    val leftUp = when {
                        isLand -> themeBean.landBean?.pluginMap?.left_up
                        else -> themeBean.portBean?.pluginMap?.left_up
                    }
                    val leftDown = when {
                        isLand -> themeBean.landBean?.pluginMap?.left_down
                        else -> themeBean.portBean?.pluginMap?.left_down
                    }
                    val leftMiddle = when {
                        isLand -> themeBean.landBean?.pluginMap?.left_middle
                        else -> themeBean.portBean?.pluginMap?.left_middle
                    }
                    val rightUp = when {
                        isLand -> themeBean.landBean?.pluginMap?.right_up
                        else -> themeBean.portBean?.pluginMap?.right_up
                    }
                    val rightDown = when {
                        isLand -> themeBean.landBean?.pluginMap?.right_down
                        else -> themeBean.portBean?.pluginMap?.right_down
                    }
                    val rightMiddle = when {
                        isLand -> themeBean.landBean?.pluginMap?.right_middle
                        else -> themeBean.portBean?.pluginMap?.right_middle
                    }
                    val middleUp = when {
                        isLand -> themeBean.landBean?.pluginMap?.middle_up
                        else -> themeBean.portBean?.pluginMap?.middle_up
                    }
                    val middleDown = when {
                        isLand -> themeBean.landBean?.pluginMap?.middle_down
                        else -> themeBean.portBean?.pluginMap?.middle_down
                    }
                    // The four offsets default to 0 when the theme leaves them unset.
                    val left_middle_offset = when {
                        isLand -> themeBean.landBean?.pluginMusic?.left_middle_offset ?: 0
                        else -> themeBean.portBean?.pluginMusic?.left_middle_offset ?: 0
                    }
                    val right_middle_offset = when {
                        isLand -> themeBean.landBean?.pluginMusic?.right_middle_offset ?: 0
                        else -> themeBean.portBean?.pluginMusic?.right_middle_offset ?: 0
                    }
                    val offset_top = when {
                        isLand -> themeBean.landBean?.pluginMusic?.middle_up_offset ?: 0
                        else -> themeBean.portBean?.pluginMusic?.middle_up_offset ?: 0
                    }
                    val offset_bottom = when {
                        isLand -> themeBean.landBean?.pluginMusic?.middle_down_offset ?: 0
                        else -> themeBean.portBean?.pluginMusic?.middle_down_offset ?: 0
                    }

                    // An image is loaded only when its path names an existing file. Missing or
                    // null paths keep whatever the view already shows.
                    if (FileUtils.isFile(leftUp)) {
                        binding.leftUp.load(leftUp)
                    }
                    if (FileUtils.isFile(leftDown)) {
                        binding.leftDown.load(leftDown)
                    }
                    if (FileUtils.isFile(leftMiddle)) {
                        binding.leftMiddle.load(leftMiddle)
                    }
                    if (FileUtils.isFile(rightUp)) {
                        binding.rightUp.load(rightUp)
                    }
                    if (FileUtils.isFile(rightDown)) {
                        binding.rightDown.load(rightDown)
                    }
                    if (FileUtils.isFile(rightMiddle)) {
                        binding.rightMiddle.load(rightMiddle)
                    }
                    if (FileUtils.isFile(middleUp)) {
                        binding.middleUp.load(middleUp)
                    }
                    if (FileUtils.isFile(middleDown)) {
                        binding.middleDown.load(middleDown)
                    }
                    // The offsets are applied by a task posted to rootLayout, so it runs after
                    // this attach call returns rather than inline.
                    binding.rootLayout.post(FloatLyricOffsetTask(this,
                        left_middle_offset,
                        right_middle_offset,
                        offset_top,
                        offset_bottom,
                        2))
                    // Glide is bound to the application context, and the result becomes the view's
                    // background drawable rather than its image content.
                    if (FileUtils.isFile(bg)) {
                        Glide.with(App.getInstance()).load(bg).into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                binding.bg.setBackgroundDrawable(resource)
                            }
                        })
                    }
                    if (FileUtils.isFile(fg)) {
                        Glide.with(App.getInstance()).load(fg).into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                binding.fg.setBackgroundDrawable(resource)
                            }
                        })
                    }
                    // The same typeface goes to both the song and singer texts. A null value is
                    // assigned as is.
                    val fontTypeface = when {
                        isLand -> themeBean.landBean?.fontTypeface
                        else -> themeBean.portBean?.fontTypeface
                    }
                    songText?.typeface = fontTypeface
                    singerText?.typeface = fontTypeface
                } catch (e: Throwable) {
                }
            } else if (themeBean is Theme2Bean) {
                // Theme2 supplies only background, foreground and typeface; the corner images and
                // offsets are untouched. An exception in either try block skips the remaining
                // steps of that block.
                try {
                    val isLand = ScreenUtils.isLandscape()
                    val bg = when {
                        isLand -> themeBean.landBean?.pluginMusicBg
                        else -> themeBean.portBean?.pluginMusicBg
                    }
                    val fg = when {
                        isLand -> themeBean.landBean?.pluginMusicFg
                        else -> themeBean.portBean?.pluginMusicFg
                    }
                    if (FileUtils.isFile(bg)) {
                        Glide.with(App.getInstance()).load(bg).into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                binding.bg.setBackgroundDrawable(resource)
                            }
                        })
                    }
                    if (FileUtils.isFile(fg)) {
                        Glide.with(App.getInstance()).load(fg).into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                binding.fg.setBackgroundDrawable(resource)
                            }
                        })
                    }
                    val fontTypeface = when {
                        isLand -> themeBean.landBean?.fontTypeface
                        else -> themeBean.portBean?.fontTypeface
                    }
                    songText?.typeface = fontTypeface
                    singerText?.typeface = fontTypeface
                } catch (e: Throwable) {
                }
            }
        }

        // Renders the current controller state at once instead of waiting for the observer's first
        // delivery.
        updateState(QQMusicCarController.getInstance().state.value)

        // The saved visibility defaults to shown. Whichever branch runs writes the value back and
        // logs it.
        if (SPUtils.getInstance().getBoolean("key_lyric_show_state", true)) {
            binding.actionGroup.show()
            SPUtils.getInstance().put("key_lyric_show_state", true)
            PluginConfigLogger.logFloatLyricChanged(true)
        } else {
            binding.actionGroup.hide()
            SPUtils.getInstance().put("key_lyric_show_state", false)
            PluginConfigLogger.logFloatLyricChanged(false)
        }

        // Sets the source icon once from the current value. Later changes arrive through
        // musicObserver, registered on the next line.
        updateMusicSource(MusicManager.getInstance().getCurrentSource())
        // observeForever has no lifecycle owner, so these registrations last until removeObserver
        // in onDetachedFromWindow.
        MusicManager.getInstance().source.observeForever(musicObserver)
        QQMusicCarController.getInstance().state.observeForever(qqMusicObserver)
        LyricSizeService.getInstance().lyricSize.observeForever(lyricSizeObserver)

        // Applies the stored lock flag, which picks the touch listener for this view.
        updateLockState()
    }

    /**
     * Removes exactly the three observers added in onAttachedToWindow, so a detached panel stops
     * receiving updates.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        MusicManager.getInstance().source.removeObserver(musicObserver)
        QQMusicCarController.getInstance().state.removeObserver(qqMusicObserver)
        LyricSizeService.getInstance().lyricSize.removeObserver(lyricSizeObserver)
    }

    /**
     * An installed package takes priority and shows its real launcher icon. Only when that check
     * fails does "com.tencent.qqmusiccar" fall back to the bundled icon; any other source passes
     * null to load.
     */
    fun updateMusicSource(source: String?) {
        val icon = when {
            isPackageInstalled(source) -> AppUtils.getAppIcon(source ?: "")
            source == "com.tencent.qqmusiccar" -> resources.getDrawable(R.drawable.icon_qq)
            else -> null
        }
        // Whatever icon is chosen is cropped to a circle.
        binding.icon.load(icon) {
            transform(CircleCrop())
        }
    }

    /**
     * Called directly on attach and through the state observer; a null state is replaced by a
     * default QQMusicUpdateState.
     */
    fun updateState(state: QQMusicUpdateState?) {
        val safeState = state ?: QQMusicUpdateState()

        // An empty album URL shows the bundled default cover. Both branches crop to a circle.
        if (safeState.albumImgUrl.isEmpty()) {
            coverImage?.load(R.drawable.icon_music_default_cover) {
                transform(CircleCrop())
            }
        } else {
            coverImage?.load(safeState.albumImgUrl) {
                transform(CircleCrop())
            }
        }

        // 音乐标题
        if (safeState.title.isEmpty()) {
            songText?.text = context.getString(R.string.no_info_available)
        } else {
            songText?.text = safeState.title
        }
        // 歌手
        val size = safeState.artist.getOrNull(0)?.singer?.takeIf { !it.isNullOrEmpty() }
        // Takes the first artist's singer, treating an empty string as missing. With no artists or
        // an empty name the text is set to null, which a TextView shows as empty.
        singerText?.text = size
        // 播放状态
        binding.play.isSelected = safeState.isPlaying()
        LogUtils.i("state.isPlaying=${safeState.isPlaying()},isCoverRotateAnimPlaying=$coverRotating")
        // Example with lastTitle "A" and lastCurTime 5000, playing "A". A curTime of 6000 is kept
        // (6000). 4500 gives a difference of -500, not below -1000, so 5000 stays. 3000 gives
        // -2000, so 3000 is stored. A new title "B" stores "B" and 0.
        if (safeState.isPlaying()) {
            if (safeState.title == lastTitle) {
                if (safeState.curTime >= lastCurTime) {
                    lastTitle = safeState.title
                    lastCurTime = safeState.curTime.toLong()
                } else if (safeState.curTime - lastCurTime < -1000) {
                    lastTitle = safeState.title
                    lastCurTime = safeState.curTime.toLong()
                }
            } else { // 切歌了
                lastTitle = safeState.title
                lastCurTime = 0
            }
            // Starting an animation that is already running would restart it from its first frame,
            // so the coverRotating check avoids a visible jump on every state update.
            if (!coverRotating) {
                coverImage?.startAnimation(rotateAnim)
            }
        } else {
            // Any non-playing state stops the spin, including the default state used when state is
            // null.
            coverImage?.clearAnimation()
        }
    }

    /**
     * true means draggable: the unlock icon is shown and FloatLyricWindow handles touches. false
     * shows the lock icon and hands touches to ConsumingTouchListener(14).
     */
    fun updateLockState() {
        // The default of true means a fresh install starts unlocked and draggable.
        val enable = SPUtils.getInstance().getBoolean(lockKey, true)
        if (enable) {
            binding.lock.load(R.drawable.icon_float_music_unlock)
            // The same FloatLyricWindow instance is used as the touch listener every time, not a
            // new one per call.
            setOnTouchListener(FloatLyricWindow.getInstance())
        } else {
            binding.lock.load(R.drawable.icon_float_music_lock)
            setOnTouchListener(ConsumingTouchListener(14))
        }
    }

    companion object {
        /**
         * Fallback page index used when no saved index exists.
         */
        const val DEFAULT_VALUE = 0
    }
}
