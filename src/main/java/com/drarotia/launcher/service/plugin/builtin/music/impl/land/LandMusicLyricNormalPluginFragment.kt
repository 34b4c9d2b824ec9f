/*
 * Shows the landscape music plugin card: a two-page swipe area with lyrics and a round album cover
 * that spins, plus the title, artist and previous/play/next buttons. initViews builds the pager
 * and restores the last page and the control bar's visibility from SPUtils. It then observes the
 * music source, the lyric size and the player state, so that updateState redraws the cover, text
 * and play button on each change. The spin keeps itself going through its listener, and
 * coverRotateAnimPlaying stops updateState from restarting a spin that is already running.
 * updateSkin applies the theme's images and fonts once, picking landscape or portrait fields by
 * the current orientation.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.media3.container.ServiceShortcuts
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.VisualizeManager
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.getColor
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.hidden
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginLandMusicLyricNormalBinding
import com.drarotia.launcher.log.PluginConfigLogger
import com.drarotia.launcher.main.home.carplay.music.BridgeUtils
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.floatlyric.FloatLyricOffsetTask
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.lyricsize.LyricSizeService
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.u_tab_pro.widget.music.lyric.LyricPlusView
import com.zhpan.indicator.enums.IndicatorStyle
import java.util.ArrayList

class LandMusicLyricNormalPluginFragment : BaseFragment() {
    companion object {
        /**
         * Page index used when nothing is saved under key_lyric_cover_page_index; 0 is the lyric
         * page because it is added to the pager first.
         */
        private const val DEFAULT_VALUE = 0
    }
    override fun getLayoutId() = R.layout.layout_fragment_plugin_land_music_lyric_normal
    /**
     * Set at the start of initViews; updateState, updateSkin and the show/hide methods read it, so
     * none of them may run before initViews.
     */
    lateinit var binding: LayoutFragmentPluginLandMusicLyricNormalBinding
    var lyricPlusView: LyricPlusView? = null
    private var coverBgImage: ImageView? = null
    var coverImage: ImageView? = null

    /**
     * Loaded from R.anim.rotate in initViews; the same instance is restarted by the listener and
     * by updateState.
     */
    var rotateAnimation: Animation? = null
    /**
     * Set true in onAnimationStart and false in onAnimationEnd; updateState reads it to avoid
     * restarting a spin that is already in progress.
     */
    var coverRotateAnimPlaying = false
    /**
     * 0 means the lyric page and 1 means the cover page, following the order in which the views
     * list is filled.
     */
    var pageIndex = DEFAULT_VALUE

    /**
     * The music service name last seen; the source observer compares against it, so the state is
     * only reset when the service really changes.
     */
    var currentSongKey: String = ""

    /**
     * Both page views are inflated once and kept for the fragment's lifetime; MyPagerAdapter adds
     * and removes these same instances instead of creating new ones.
     */
    private var coverPage: View? = null
    private var lyricPage: View? = null
    override fun initViews() {
        binding = LayoutFragmentPluginLandMusicLyricNormalBinding.bind(rootView)
        if (ServiceShortcuts.isHomeTheme(HomeThemeService.Companion, "theme_2")) {
            binding.bg.setBackgroundResource(R.drawable.shape_theme2_portrait_media_plugin_full_top_bg)
        }
        // Each control's touch area grows by 12 dp so the small icons are easier to hit.
        val expandSize = ServiceShortcuts.dpToPx(App.Companion, 12)
        ClickUtils.expandClickArea(binding.icon, expandSize)
        ClickUtils.expandClickArea(binding.pre, expandSize)
        ClickUtils.expandClickArea(binding.play, expandSize)
        ClickUtils.expandClickArea(binding.next, expandSize)
        ClickUtils.expandClickArea(binding.hideBg, expandSize)

        pageIndex = SPUtils.getInstance().getInt("key_lyric_cover_page_index", DEFAULT_VALUE)
        HomeThemeService.getInstance().curTheme()
        val views: ArrayList<View> = arrayListOf()
        // Inflated with no parent because the pager adapter attaches them itself in
        // instantiateItem.
        lyricPage = layoutInflater.inflate(R.layout.layout_item_lyric, null)
        coverPage = layoutInflater.inflate(R.layout.layout_item_cover, null)
        views.add(lyricPage!!)
        views.add(coverPage!!)
        //viewpager配适器
        val pagerAdapter  = MyPagerAdapter(views)
        binding.viewPager.adapter = pagerAdapter
        // smoothScroll is false, so reopening the fragment lands straight on the saved page
        // without a visible slide.
        binding.viewPager.setCurrentItem(pageIndex, false)
        // The listener saves every page change, which is how pageIndex survives the next
        // initViews.
        binding.viewPager.setOnPageChangeListener(InitViewpagerPageListener())
        // The lyric view is looked up inside the inflated page, not through the binding, because
        // the page is not part of the fragment's layout.
        lyricPlusView = lyricPage?.findViewById<LyricPlusView>(R.id.item_lyrics_plus)?.also {
            it.setLyricColors(
                textColor = requireContext().getColorCompat(Colors.colorGray05),
                activeTextColor = requireContext().getColorCompat(Colors.colorTitle01)
            )
        }
        coverBgImage = coverPage?.findViewById(R.id.cover_bg)
        coverImage = coverPage?.findViewById(R.id.cover)
        // Reset before the listener exists; the animation started a few lines below sets it back
        // to true through onAnimationStart.
        coverRotateAnimPlaying = false
        // 初始化旋转动画
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        rotateAnimation?.interpolator = LinearInterpolator()
        rotateAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                coverRotateAnimPlaying = true
            }

            // This restart is the only thing that keeps the cover turning continuously: every
            // finished cycle starts a new one while the controller still reports playing.
            override fun onAnimationEnd(animation: Animation?) {
                coverRotateAnimPlaying = false
                // 动画结束后，检查是否还需要继续旋转
                if (QQMusicCarController.getInstance().state.value?.isPlaying() == true) {
                    coverImage?.startAnimation(rotateAnimation)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        // 启动旋转动画
        coverImage?.startAnimation(rotateAnimation)
        // Orientation 0 lays the dots out horizontally; setupWithViewPager ties them to the pager
        // so the highlighted dot follows the current page.
        binding.indicator.apply {
            // 设置指示器参数
            setOrientation(0)
            setSliderColor(
                getColor(context, R.color.SF_Color03),
                getColor(context, R.color.SF_Color02)
            )
            setSliderWidth(6.dp(this).toFloat(), 6.dp(this).toFloat())
            setSliderHeight(6.dp(this).toFloat())
            setIndicatorStyle(IndicatorStyle.ROUND_RECT)
            setupWithViewPager(binding.viewPager)
        }
        currentSongKey = BridgeUtils.getMusicServiceName(MusicManager.Companion)
        // Called with null to draw the default empty state before any player state arrives; the
        // observers below then replace it with real data.
        updateState(null)
        updateSkin()
        // Defaults to true, so on first launch the control bar is shown. Either branch also writes
        // the value back and logs it.
        if (SPUtils.getInstance().getBoolean("key_lyric_show_state", true)) {
            showActionGroup()
        } else {
            hideActionGroup()
        }
        VisualizeManager.getInstance().bindSwitchButton(binding.icon)
        MusicManager.getInstance().source.observe(viewLifecycleOwner) {
            val name = BridgeUtils.getMusicServiceName(MusicManager.Companion)
            // The source LiveData can fire without the service changing, for example on
            // re-observe. Comparing names keeps the screen from being reset in that case.
            if (name != currentSongKey) {
                currentSongKey = name
                updateState(null)
            }
        }
        LyricSizeService.getInstance().lyricSize.observe(viewLifecycleOwner) {
            // Size 1 gives 16 and 20, and size 2 gives 24 and 28 (normal and active lines). Any
            // other value leaves the current sizes as they are.
            when (it) {
                1 -> lyricPlusView?.setLyricTextSizes(16, 20)
                2 -> lyricPlusView?.setLyricTextSizes(24, 28)
                else -> {}
            }
        }

        QQMusicCarController.getInstance().state.observe(viewLifecycleOwner) {
            updateState(it)
        }

        // Tapping anywhere on the card toggles the control bar; the saved flag follows the new
        // state.
        binding.rootLayout.setOnClickListener {
            if (binding.actionGroup.isVisible) {
                hideActionGroup()
            } else {
                showActionGroup()
            }
        }
        binding.pre.setOnClickListener {
            QQMusicCarController.getInstance().toPre()
        }
        binding.next.setOnClickListener {
            QQMusicCarController.getInstance().toNext()
        }
        binding.play.setOnClickListener {
            QQMusicCarController.getInstance().playPauseState()
        }
        binding.hideBg.setOnClickListener {
            hideActionGroup()
        }
        // 点击切换歌词页与封面页
        lyricPlusView?.setOnClickListener {
            // The lyric view and its page both switch to the cover page (1), and every part of the
            // cover page switches back to 0, so a tap always flips to the other page.
            binding.viewPager.setCurrentItem(1)
        }
        lyricPage?.setOnClickListener {
            binding.viewPager.setCurrentItem(1)
        }
        coverBgImage?.setOnClickListener {
            binding.viewPager.setCurrentItem(0)
        }
        coverImage?.setOnClickListener {
            binding.viewPager.setCurrentItem(0)
        }
        coverPage?.setOnClickListener {
            binding.viewPager.setCurrentItem(0)
        }
    }
    /**
     * Hides the control bar, saves false so the next initViews restores it hidden, and logs the
     * change.
     */
    fun hideActionGroup() {
        binding.actionGroup.hidden()
        SPUtils.getInstance().put("key_lyric_show_state", false)
        PluginConfigLogger.logFloatLyricChanged(false)
    }
    /**
     * Counterpart of hideActionGroup: shows the bar, saves true and logs it.
     */
    fun showActionGroup() {
        binding.actionGroup.visible()
        SPUtils.getInstance().put("key_lyric_show_state", true)
        PluginConfigLogger.logFloatLyricChanged(true)
    }
    inner class InitViewpagerPageListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }
        /**
         * Only the selected position is saved; scroll progress is ignored.
         */
        override fun onPageSelected(position: Int) {
            SPUtils.getInstance()?.put("key_lyric_cover_page_index", position)
        }
        override fun onPageScrollStateChanged(state: Int) {}
    }
    /**
     * Serves a fixed list of already inflated views; the view itself serves as the key object,
     * which is why isViewFromObject compares by identity.
     */
    class MyPagerAdapter(pageList: ArrayList<View>) : PagerAdapter() {
        val pages: ArrayList<View>
        init {
            this.pages = pageList
        }
        override fun getCount(): Int {
            return pages.size
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === (o)
        }

        /**
         * Adds the stored view for the position and returns it as its key; destroyItem removes
         * that same view, so it can be added again later.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(pages.get(position))
            return pages.get(position)
        }

        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            container.removeView(pages.get(position))
        }
    }


    /**
     * Redraws cover, title, artist and play button from the given state. A null state is replaced
     * by a default-constructed QQMusicUpdateState, so the first call from initViews goes through
     * the same path.
     */
    fun updateState(state: QQMusicUpdateState?) {
        val realState = state ?: QQMusicUpdateState()
        // Cover fallback order: album URL first, then a Theme2 plugin cover file if it exists on
        // disk, and otherwise the bundled default cover. Every choice is drawn circle-cropped to
        // match the spinning round cover.
        if (realState.albumImgUrl.isEmpty()) {
            val theme = SkinService.getInstance().curTheme
            if (theme is Theme2Bean) {
                val cover = theme.landBean?.pluginMusicCover
                if (FileUtils.isFile(cover)) {
                    coverImage?.load(cover) { circleCrop() }
                } else {
                    coverImage?.load(R.drawable.icon_music_default_cover) { circleCrop() }
                }
            } else {
                coverImage?.load(R.drawable.icon_music_default_cover) { circleCrop() }
            }
        } else {
            coverImage?.load(realState.albumImgUrl) { circleCrop() }
        }
        binding.title.text = realState.title
        // Only the first artist's singer is shown; an empty list or an empty name leaves the text
        // null.
        binding.desc.text = realState.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
        // The play button's selected state switches its drawable between play and pause.
        binding.play.isSelected = realState.isPlaying()
        LogUtils.i("state.isPlaying=${realState.isPlaying()},isCoverRotateAnimPlaying=$coverRotateAnimPlaying")
        if (realState.isPlaying()) {
            // Skipping here stops startAnimation from cutting a running spin short. The listener
            // restarts the spin by itself at the end of each cycle.
            if (coverRotateAnimPlaying) {
                return
            }
            // 播放状态：开始旋转动画
            coverImage?.startAnimation(rotateAnimation)
        } else {
            // Pausing stops the spin right away; onAnimationEnd does not restart it because the
            // controller no longer reports playing.
            coverImage?.clearAnimation()
        }
    }
    /**
     * Applies the current skin. Theme1Bean sets images for eight button slots, their offsets, the
     * background, the foreground and the font. Theme2Bean sets only the background, the foreground
     * and the font. Any other theme, or none, leaves the layout as it is.
     */
    private fun updateSkin() {
        val theme = SkinService.getInstance().curTheme
        theme ?: return

        if (theme is Theme1Bean) {
            // Any exception is caught and dropped, so a bad theme entry stops the remaining steps
            // but does not crash the card; steps already applied stay applied.
            kotlin.runCatching {
                // Every theme value is read from landBean in landscape and from portBean
                // otherwise. The orientation is checked again for each value.
                val bg = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMusic?.bg
                } else {
                    theme.portBean?.pluginMusic?.bg
                }
                val fg = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMusic?.fg
                } else {
                    theme.portBean?.pluginMusic?.fg
                }

                // 更新按钮图片样式
                val leftUp = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMap?.left_up
                } else {
                    theme.portBean?.pluginMap?.left_up
                }
                val leftDown = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMap?.left_down
                } else {
                    theme.portBean?.pluginMap?.left_down
                }
                val leftMiddle = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMap?.left_middle
                } else {
                    theme.portBean?.pluginMap?.left_middle
                }

                val rightUp = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMap?.right_up
                } else {
                    theme.portBean?.pluginMap?.right_up
                }
                val rightDown = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMap?.right_down
                } else {
                    theme.portBean?.pluginMap?.right_down
                }
                val rightMiddle = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMap?.right_middle
                } else {
                    theme.portBean?.pluginMap?.right_middle
                }

                val middleUp = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMap?.middle_up
                } else {
                    theme.portBean?.pluginMap?.middle_up
                }
                val middleDown = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMap?.middle_down
                } else {
                    theme.portBean?.pluginMap?.middle_down
                }

                // 调整按钮偏移
                val leftMiddleOffset = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMusic?.left_middle_offset
                } else {
                    theme.portBean?.pluginMusic?.left_middle_offset
                } ?: 0

                val rightMiddleOffset = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMusic?.right_middle_offset
                } else {
                    theme.portBean?.pluginMusic?.right_middle_offset
                } ?: 0

                val middleUpOffset = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMusic?.middle_up_offset
                } else {
                    theme.portBean?.pluginMusic?.middle_up_offset
                } ?: 0

                val middleDownOffset = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMusic?.middle_down_offset
                } else {
                    theme.portBean?.pluginMusic?.middle_down_offset
                } ?: 0

                // 应用图片样式
                binding.leftUp.let {
                    if (FileUtils.isFile(leftUp)) {
                        it.load(leftUp)
                    }
                }
                binding.leftDown.let {
                    if (FileUtils.isFile(leftDown)) {
                        it.load(leftDown)
                    }
                }
                binding.leftMiddle.let {
                    if (FileUtils.isFile(leftMiddle)) {
                        it.load(leftMiddle)
                    }
                }

                binding.rightUp.let {
                    if (FileUtils.isFile(rightUp)) {
                        it.load(rightUp)
                    }
                }
                binding.rightDown.let {
                    if (FileUtils.isFile(rightDown)) {
                        it.load(rightDown)
                    }
                }
                binding.rightMiddle.let {
                    if (FileUtils.isFile(rightMiddle)) {
                        it.load(rightMiddle)
                    }
                }

                binding.middleUp.let {
                    if (FileUtils.isFile(middleUp)) {
                        it.load(middleUp)
                    }
                }
                // After this, the four offsets are applied in a FloatLyricOffsetTask posted to the
                // root view, so it runs on a later pass of the message queue.
                binding.middleDown.let {
                    if (FileUtils.isFile(middleDown)) {
                        it.load(middleDown)
                    }
                }

                // 应用按钮偏移
                binding.root.post(
                    FloatLyricOffsetTask(
                        this,
                        leftMiddleOffset, rightMiddleOffset, middleUpOffset, middleDownOffset,
                        4
                    )
                )

                // Glide with the application context ties the request to the app rather than this
                // fragment's lifecycle; the CustomTarget just sets the loaded drawable on the bg
                // view.
                if (FileUtils.isFile(bg)) {
                    Glide.with(App.getInstance())
                        .load(bg)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                binding.bg.setImageDrawable(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }
                if (FileUtils.isFile(fg)) {
                    Glide.with(App.getInstance())
                        .load(fg)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                binding.fg.setImageDrawable(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }
                // A null typeface resets the title and artist to the default font.
                val fontTypeface = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.fontTypeface
                } else {
                    theme.portBean?.fontTypeface
                }
                binding.title.typeface = fontTypeface
                binding.desc.typeface = fontTypeface
            }
            return
        }

        // Theme2 uses different field names (pluginMusicBg/pluginMusicFg) and has no per-button
        // images or offsets.
        if (theme is Theme2Bean) {
            kotlin.runCatching {
                val bg = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMusicBg
                } else {
                    theme.portBean?.pluginMusicBg
                }
                val fg = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMusicFg
                } else {
                    theme.portBean?.pluginMusicFg
                }
                if (FileUtils.isFile(bg)) {
                    Glide.with(App.getInstance())
                        .load(bg)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                binding.bg.setImageDrawable(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }
                if (FileUtils.isFile(fg)) {
                    Glide.with(App.getInstance())
                        .load(fg)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                binding.fg.setImageDrawable(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }
                val fontTypeface = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.fontTypeface
                } else {
                    theme.portBean?.fontTypeface
                }
                binding.title.typeface = fontTypeface
                binding.desc.typeface = fontTypeface
            }
            return
        }


    }
}
