/*
 * Shows a music panel with a two-page pager: lyrics on page 0 and a rotating, circle-cropped album
 * cover on page 1. Around the pager sit previous, play and next buttons, a source icon and a
 * visualizer switch. initViews builds everything once. It restores the saved page and the
 * shown/hidden flag through SPUtils, applies skin images, offsets and fonts from a Theme1Bean, and
 * observes LiveData for music source, lyric size and playback state. Each playback state goes
 * through updateState, and the key "key_lyric_show_state" (default true) decides the behaviour of
 * checkShowBg, updateLyricVisible and updateVisualizeVisible.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.media3.container.ServiceShortcuts
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.AppUtils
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
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.getResColor
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginTheme3LandMusicLyricNormalBinding
import com.drarotia.launcher.log.PluginConfigLogger
import com.drarotia.launcher.main.home.carplay.music.BridgeUtils
import com.drarotia.launcher.main.utils.isInstalledApp
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.floatlyric.FloatLyricOffsetTask
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.lyricsize.LyricSizeService
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.u_tab_pro.widget.music.lyric.LyricPlusView
import com.zhpan.indicator.enums.IndicatorStyle

class Theme3LandMusicLyricNormalPluginFragment : BaseFragment() {

    companion object {
        /**
         * Fallback page when no index has been saved yet; 0 is the lyric page because lyricView is
         * added to the pager list first.
         */
        const val DEFAULT_PAGE_INDEX = 0
    }

    /**
     * Assigned at the very start of initViews; every method that touches binding must run after
     * that, or the lateinit access throws.
     */
    lateinit var binding: LayoutFragmentPluginTheme3LandMusicLyricNormalBinding

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_theme3_land_music_lyric_normal
    }

    /**
     * Both pages are inflated once in initViews and kept for the fragment's life; the adapter
     * reuses these same instances.
     */
    private var lyricView: View? = null
    private var coverView: View? = null
    var lyricPlusView: LyricPlusView? = null
    var coverImageView: ImageView? = null
    private var coverBgView: ImageView? = null
    /**
     * Loaded once and reused by updateState, so restarting the cover spin never reloads the
     * resource.
     */
    var coverRotateAnim: Animation? = null
    /**
     * Kept in sync by the animation listener so that updateState does not restart the spin from
     * zero on every playing update.
     */
    var coverRotateAnimPlaying: Boolean = false
    /**
     * Mirrors the pager position (0 lyrics, 1 cover) and selects which of icon and visualizeIcon
     * is shown.
     */
    var coverPageIndex: Int = 0
    /**
     * Passed to previous and next; set in initViews and then replaced by every source LiveData
     * emission.
     */
    var musicSource: String = ""

    override fun initViews() {
        // Must come first: every later step in this method reads binding.
        binding = LayoutFragmentPluginTheme3LandMusicLyricNormalBinding.bind(rootView)
        if(ServiceShortcuts.isHomeTheme(HomeThemeService.Companion, "theme_2")){
            binding.bg.setBackgroundResource(R.drawable.shape_theme2_portrait_media_plugin_full_top_bg)
        }
        //扩大可点击范围
        ServiceShortcuts.dpToPx(App.Companion, 12).let { radius ->
            binding.apply {
                ClickUtils.expandClickArea(icon, radius)
                ClickUtils.expandClickArea(pre, radius)
                ClickUtils.expandClickArea(play, radius)
                ClickUtils.expandClickArea(next, radius)
                ClickUtils.expandClickArea(hideBg, radius)
            }

        }
        //记录屏幕页码状态
        coverPageIndex = SPUtils.getInstance().getInt("key_lyric_cover_page_index", DEFAULT_PAGE_INDEX)
        //初始化PagerAdapter
        val views = ArrayList<View>()
        // Inflated with a null parent; MyPagerAdapter attaches them to the pager when a page is
        // instantiated.
        lyricView = layoutInflater.inflate(R.layout.layout_item_lyric, null)
        coverView = layoutInflater.inflate(R.layout.layout_item_cover, null)
        // List order defines page positions, and updateVisualizeVisible depends on lyric at 0 and
        // cover at 1.
        views.add(lyricView!!)
        views.add(coverView!!)
        val myPagerAdapter = MyPagerAdapter(views)
        binding.viewPager.adapter = myPagerAdapter
        // Restores the saved page without a scroll animation, before the listener is set, so
        // restoring does not write the index back.
        binding.viewPager.setCurrentItem(coverPageIndex, false)
        binding.viewPager.setOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Fires on each user or programmatic page change after setup; persists the page
                // and swaps the source icon and the visualizer icon.
                override fun onPageSelected(position: Int) {
                    //保存当前页码
                    coverPageIndex = position
                    SPUtils.getInstance().put("key_lyric_cover_page_index", position)
                    updateVisualizeVisible()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }
        )
        //初始化歌词VIEW
        lyricPlusView = lyricView?.findViewById(R.id.item_lyrics_plus)
        // Passes two theme colors, gray05 then title01, to the lyric view.
        lyricPlusView?.setLyricColors(
            requireContext().getColorCompat(Colors.colorGray05),
            requireContext().getColorCompat(Colors.colorTitle01)
        )
        //初始化封面VIEW
        coverBgView = coverView?.findViewById(R.id.cover_bg)
        coverImageView = coverView?.findViewById(R.id.cover)
        // Reset before the listener exists, because the startAnimation below will flip it to true
        // through onAnimationStart.
        coverRotateAnimPlaying = false
        coverRotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate)
        // A linear interpolator keeps the spin speed constant instead of easing at each cycle.
        coverRotateAnim?.interpolator = LinearInterpolator()
        coverRotateAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                coverRotateAnimPlaying = true
            }

            override fun onAnimationEnd(animation: Animation) {
                coverRotateAnimPlaying = false
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        // Starts spinning right away; the updateState calls that follow stop it with
        // clearAnimation when the state is not playing.
        coverImageView?.startAnimation(coverRotateAnim)
        //初始化Tab
        binding.indicator.apply {
            setOrientation(0)
            setSliderColor(
                getResColor(R.color.SF_Color03, this),
                getResColor(R.color.SF_Color02, this)
            )
            // Normal and checked slider widths are both 6 dp, and the height is 6 dp, giving
            // equal-size dots.
            setSliderWidth(dp2px(6, this).toFloat(), dp2px(6, this).toFloat())
            setSliderHeight(dp2px(6, this).toFloat())
            setIndicatorStyle(IndicatorStyle.ROUND_RECT)

            // Ties the dots to the pager so the selected dot follows page changes.
            setupWithViewPager(binding.viewPager)
        }

        //音乐来源
        musicSource = BridgeUtils.getMusicServiceName(MusicManager.Companion)
        //初始化状态
        updateState(null)

        // Skin theming applies only to a Theme1Bean; runCatching swallows any exception, so a
        // broken skin leaves the remaining defaults in place.
        SkinService.getInstance().themeBean.let {
            if(it is Theme1Bean){
                runCatching {
                    // Every path and offset is read from landBean or portBean according to the
                    // current orientation; a missing offset becomes 0.
                    val bgResourcePath = if (ScreenUtils.isLandscape()) { it.landBean?.pluginMusic?.bg } else { it.portBean?.pluginMusic?.bg }
                    val fgResourcePath = if (ScreenUtils.isLandscape()) { it.landBean?.pluginMusic?.fg } else { it.portBean?.pluginMusic?.fg }
                    val leftUpResourcePath = if (ScreenUtils.isLandscape()) { it.landBean?.pluginMap?.left_up } else { it.portBean?.pluginMap?.left_up }
                    val leftDownResourcePath = if (ScreenUtils.isLandscape()) { it.landBean?.pluginMap?.left_down } else { it.portBean?.pluginMap?.left_down }
                    val leftMiddleResourcePath = if (ScreenUtils.isLandscape()) { it.landBean?.pluginMap?.left_middle } else { it.portBean?.pluginMap?.left_middle }
                    val rightUpResourcePath = if (ScreenUtils.isLandscape()) { it.landBean?.pluginMap?.right_up } else { it.portBean?.pluginMap?.right_up }
                    val rightDownResourcePath = if (ScreenUtils.isLandscape()) { it.landBean?.pluginMap?.right_down } else { it.portBean?.pluginMap?.right_down }
                    val rightMiddleResourcePath = if (ScreenUtils.isLandscape()) { it.landBean?.pluginMap?.right_middle } else { it.portBean?.pluginMap?.right_middle }
                    val middleUpResourcePath = if (ScreenUtils.isLandscape()) { it.landBean?.pluginMap?.middle_up } else { it.portBean?.pluginMap?.middle_up }
                    val middleDownResourcePath = if (ScreenUtils.isLandscape()) { it.landBean?.pluginMap?.middle_down } else { it.portBean?.pluginMap?.middle_down }
                    val leftMiddleOffsetX = (if (ScreenUtils.isLandscape()) { it.landBean?.pluginMusic?.left_middle_offset } else { it.portBean?.pluginMusic?.left_middle_offset }) ?:0
                    val rightMiddleOffsetX = (if (ScreenUtils.isLandscape()) { it.landBean?.pluginMusic?.right_middle_offset } else { it.portBean?.pluginMusic?.right_middle_offset })?:0
                    val middleUpOffsetY = (if (ScreenUtils.isLandscape()) { it.landBean?.pluginMusic?.middle_up_offset } else { it.portBean?.pluginMusic?.middle_up_offset })?:0
                    val middleDownOffsetY = (if (ScreenUtils.isLandscape()) { it.landBean?.pluginMusic?.middle_down_offset } else { it.portBean?.pluginMusic?.middle_down_offset  })?:0
                    // Each decoration image loads only when its path names an existing file, so
                    // missing or absent skin assets leave the layout's own image.
                    if(FileUtils.isFile(leftUpResourcePath)){
                        binding.leftUp.load(leftUpResourcePath)
                    }
                    if(FileUtils.isFile(leftDownResourcePath)){
                        binding.leftDown.load(leftDownResourcePath)
                    }
                    if(FileUtils.isFile(leftMiddleResourcePath)){
                        binding.leftMiddle.load(leftMiddleResourcePath)
                    }

                    if(FileUtils.isFile(rightUpResourcePath)){
                        binding.rightUp.load(rightUpResourcePath)
                    }
                    if(FileUtils.isFile(rightDownResourcePath)){
                        binding.rightDown.load(rightDownResourcePath)
                    }
                    if(FileUtils.isFile(rightMiddleResourcePath)){
                        binding.rightMiddle.load(rightMiddleResourcePath)
                    }

                    if(FileUtils.isFile(middleUpResourcePath)){
                        binding.middleUp.load(middleUpResourcePath)
                    }
                    if(FileUtils.isFile(middleDownResourcePath)){
                        binding.middleDown.load(middleDownResourcePath)
                    }

                    // Posted so it runs after the root has been laid out, receiving the four
                    // offsets computed above.
                    binding.root.post(FloatLyricOffsetTask(this, leftMiddleOffsetX, rightMiddleOffsetX, middleUpOffsetY, middleDownOffsetY, 5))

                    if(FileUtils.isFile(bgResourcePath)){
                        // Loaded through the application context into a CustomTarget because the
                        // result goes to a background rather than an ImageView source.
                        com.bumptech.glide.Glide.with(App.getInstance()).load(bgResourcePath).into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                binding.bg.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                    }
                    if(FileUtils.isFile(fgResourcePath)){
                        com.bumptech.glide.Glide.with(App.getInstance()).load(fgResourcePath).into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                binding.fg.setImageDrawable(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                    }

                    // A null typeface from the skin resets title and desc to the default font.
                    val fontTypeface = if (ScreenUtils.isLandscape()) { it.landBean?.fontTypeface } else { it.portBean?.fontTypeface }

                    binding.title.typeface = fontTypeface
                    binding.desc.typeface = fontTypeface
                }
            }
        }

        //显示/隐藏
        updateLyricVisible()
        //onVisualizeBind
        val visualizeManager = VisualizeManager.getInstance()
        // Hands the visualizer icon to VisualizeManager, then sets its visibility for the current
        // page.
        visualizeManager.bindSwitchButton(binding.visualizeIcon)
        updateVisualizeVisible()

        //LiveData观察绑定
        //音源
        MusicManager.getInstance().source.observe(viewLifecycleOwner) {
            // Keeps musicSource current for the previous and next clicks and refreshes the source
            // icon.
            musicSource = it
            updateMusicSource(it)
        }
        //歌词大小
        LyricSizeService.getInstance().lyricSize.observe(viewLifecycleOwner) {
            // Size 1 gives 16 and 20, size 2 gives 24 and 28; any other value leaves the lyric
            // sizes unchanged.
            when (it) {
                1 -> lyricPlusView?.setLyricTextSizes(16, 20)
                2 -> lyricPlusView?.setLyricTextSizes(24, 28)
                else -> {}
            }
        }
        //播放状态
        QQMusicCarController.getInstance().state.observe(viewLifecycleOwner) {
            // Each playback update from the car controller refreshes cover, texts, play button and
            // spin.
            updateState(it)
        }

        //点击事件
        binding.rootLayout.setOnClickListener { checkShowBg() }
        // previous and next read musicSource when clicked, so they follow the latest source
        // emission.
        binding.pre.setOnClickListener { MusicManager.getInstance().previous(musicSource) }
        binding.next.setOnClickListener { MusicManager.getInstance().next(musicSource) }
        binding.play.setOnClickListener { MusicManager.getInstance().playOrPause() }
        binding.icon.setOnClickListener { MusicManager.getInstance().openMusicApp() }
        binding.hideBg.setOnClickListener { hideLyric() }
        lyricPlusView?.setOnClickListener { checkShowBg() }
        lyricView?.setOnClickListener { checkShowBg() }
        coverBgView?.setOnClickListener { checkShowBg() }
        coverImageView?.setOnClickListener { checkShowBg() }
        coverView?.setOnClickListener { checkShowBg() }
    }

    /**
     * 歌词已显示时打开播放器，否则显示歌词
     */
    fun checkShowBg() {
        // With lyrics shown (the default when unset), a tap opens the player page; otherwise the
        // tap only brings the lyrics back.
        if (SPUtils.getInstance().getBoolean("key_lyric_show_state", true)) {
            QQMusicCarController.getInstance().openAppPage(requireContext())
        } else {
            showLyric()
        }
    }

    /**
     * 根据音源包名更新图标
     */
    fun updateMusicSource(packageName: String) {
        // Example: "com.android.bluetooth" installed gives the bundled bluetooth icon;
        // "com.tencent.qqmusiccar" not installed still gives icon_qq; any other uninstalled
        // package gives null.
        val drawable = if (packageName.isInstalledApp()) {
            if (packageName == "com.android.bluetooth") {
                resources.getDrawable(R.drawable.ic_bluetooth_music)
            } else {
                AppUtils.getAppIcon(packageName)
            }
        } else if (packageName == "com.tencent.qqmusiccar") {
            resources.getDrawable(R.drawable.icon_qq)
        } else {
            null
        }
        // The chosen drawable, or null, is loaded circle-cropped into the icon.
        binding.icon.load(drawable) { circleCrop() }
    }

    /**
     * 歌词面板显示隐藏
     */
    private fun updateLyricVisible() {
        // Re-applies the persisted state on each initViews; unset counts as shown.
        if (SPUtils.getInstance().getBoolean("key_lyric_show_state", true)) {
            showLyric()
        } else {
            hideLyric()
        }
    }

    /**
     * 显示歌词
     *
     * 1.记录值
     * 2.显示
     */
    private fun showLyric() {
        // Persists and logs first; the panel change itself runs later in the posted runnable, on
        // the root's message queue.
        SPUtils.getInstance().put("key_lyric_show_state", true)
        PluginConfigLogger.logFloatLyricChanged(true)
        binding.root.post(
            androidx.constraintlayout.motion.widget.DispatchRunnable(binding, this, 28)
        )
    }

    /**
     * 隐藏歌词
     *
     * 1.隐藏
     * 2.记录值
     */
    fun hideLyric() {
        // Unlike showLyric, hiding takes effect at once, before the flag is saved.
        binding.actionGroup.gone()
        SPUtils.getInstance().put("key_lyric_show_state", false)
        PluginConfigLogger.logFloatLyricChanged(false)
    }

    /**
     * Public entry that just re-runs the icon visibility rule.
     */
    fun updateIconVisibility() {
        updateVisualizeVisible()
    }

    private fun updateVisualizeVisible() {
        // Only acts while lyrics are shown; when hidden, icon and visualizeIcon keep whatever
        // visibility they had.
        if (SPUtils.getInstance().getBoolean("key_lyric_show_state", true)) {
            when (coverPageIndex) {
                0 -> {
                    binding.icon.visible()
                    binding.visualizeIcon.gone()
                }
                1 -> {
                    binding.icon.gone()
                    binding.visualizeIcon.visible()
                }
                else -> {

                }
            }
        }
    }

    fun updateState(state: QQMusicUpdateState?) {
        // A null state becomes a default-constructed one, which is how the first call in initViews
        // renders the initial cover and texts.
        val state = state?: QQMusicUpdateState()
        //封面
        if (state.albumImgUrl.isEmpty()) {
            // An empty album URL falls back to the bundled default cover, circle-cropped like real
            // covers.
            coverImageView?.load(R.drawable.icon_music_default_cover) { circleCrop() }
        } else {
            coverImageView?.load(state.albumImgUrl) { circleCrop() }
        }
        //歌曲名
        binding.title.text = state.title
        //歌手
        binding.desc.text = state.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
        //播放状态
        binding.play.isSelected = state.isPlaying()
        LogUtils.i("state.isPlaying=${state.isPlaying()},isCoverRotateAnimPlaying=$coverRotateAnimPlaying")
        // Starts the spin only when it is not already running; any non-playing state stops it with
        // clearAnimation.
        if (state.isPlaying()) {
            if (!coverRotateAnimPlaying) {
                coverImageView?.startAnimation(coverRotateAnim)
            }
        } else {
            coverImageView?.clearAnimation()
        }
    }

    /**
     * Fixed pager adapter over prebuilt views; each page object is the View itself, so
     * isViewFromObject compares by identity.
     */
    class MyPagerAdapter(private val pages: ArrayList<View>) : PagerAdapter() {
        override fun getCount(): Int {
            return pages.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Detaches the page's view from the pager; the instance stays in pages for reuse.
            container.removeView(pages[position])
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Adds the same prebuilt view each time; it is detached in destroyItem before
            // ViewPager instantiates that page again.
            container.addView(pages[position])
            return pages[position]
        }
    }

}
