/*
 * Portrait music card with a two-page pager (a lyrics page and a rotating album-cover page),
 * transport buttons and an action group the user can show or hide. initViews must run first,
 * because it creates the binding and the page views that every other method uses. It then restores
 * the saved page and action-group visibility, applies the theme once through updateSkin, and
 * subscribes to the music source, lyric size and QQMusicCarController state. Each controller state
 * goes through updateState, which redraws the cover, texts and play button. The animating flag is
 * shared by the rotation listener and updateState so a running rotation is not restarted.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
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
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.extensions.toColor
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginPortMusicLyricNormalBinding
import com.drarotia.launcher.log.PluginConfigLogger
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.floatlyric.FloatLyricOffsetTask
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

class PortMusicLyricNormalPluginFragment : BaseFragment() {

    /**
     * Assigned at the top of initViews; updateSkin, updateState, showActionGroup and
     * hideActionGroup all read it, so calling any of them before initViews throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFragmentPluginPortMusicLyricNormalBinding
    private var lyricView: View? = null
    private var coverView: View? = null
    private var lyricPlusView: LyricPlusView? = null
    private var coverBg: ImageView? = null
    private var cover: ImageView? = null
    private var songText: TextView? = null
    private var singerText: TextView? = null
    private var rotateAnimation: Animation? = null
    /**
     * True only between the rotation's onAnimationStart and onAnimationEnd callbacks; updateState
     * reads it so repeated playing states do not restart the spin from zero.
     */
    private var animating: Boolean = false
    /**
     * Index into the pager's view list: 0 is the lyrics page and 1 is the cover page, matching the
     * order the views are added in initViews. It is persisted under key_lyric_cover_page_index.
     */
    private var pageIndex = DEFAULT_PAGE
    /**
     * Holds the last music service name seen, so the source observer can tell a real source change
     * from a repeated emission.
     */
    private var currentSongKey: String = ""

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_port_music_lyric_normal
    }

    override fun initViews() {
        binding = LayoutFragmentPluginPortMusicLyricNormalBinding.bind(rootView)
        // 主题二：使用专属背景
        if (HomeThemeService.getInstance().currentTheme == "theme_2") {
            // This resource is only a starting value. If the skin supplies an existing background
            // file, updateSkin replaces it later once Glide finishes loading.
            binding.bg.setBackgroundResource(R.drawable.shape_theme2_portrait_media_plugin_full_top_bg)
        }

        // Converts 12 dp to pixels and widens the touch area of these five controls without
        // changing their drawn size.
        val expandSize = App.getInstance().dp2px(12)
        ClickUtils.expandClickArea(binding.icon, expandSize)
        ClickUtils.expandClickArea(binding.pre, expandSize)
        ClickUtils.expandClickArea(binding.play, expandSize)
        ClickUtils.expandClickArea(binding.next, expandSize)
        ClickUtils.expandClickArea(binding.hideBg, expandSize)

        // Restores the last page the user settled on, falling back to DEFAULT_PAGE (the lyrics
        // page) on first run.
        pageIndex = SPUtils.getInstance().getInt("key_lyric_cover_page_index", DEFAULT_PAGE)
        val viewList = ArrayList<View>()
        // Both pages are inflated with no parent, so their root layout_* attributes are not
        // applied; the adapter supplies the placement.
        lyricView = layoutInflater.inflate(R.layout.layout_item_lyric, null)
        coverView = layoutInflater.inflate(R.layout.layout_port_item_cover, null)
        viewList.add(lyricView!!)
        viewList.add(coverView!!)
        // Reuses the landscape fragment's adapter, which pages over the given list in order.
        val pagerAdapter = LandMusicLyricNormalPluginFragment.MyPagerAdapter(viewList)
        binding.viewPager.adapter = pagerAdapter
        // Passing false jumps straight to the saved page with no scroll animation.
        binding.viewPager.setCurrentItem(pageIndex, false)
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // onPageScrolled fires on every frame of a drag and reports the leftmost visible
                // page. For example, while dragging from the cover page halfway back, it reports
                // 0. Once the pager settles, the last callback reports the resting page with
                // offset 0, so the stored index ends on that page.
                pageIndex = position
                SPUtils.getInstance().put("key_lyric_cover_page_index", pageIndex)
            }

            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })

        lyricPlusView = lyricView?.findViewById(R.id.item_lyrics_plus)
        // Sets the lyric view's two colors from the app palette; size changes come later from the
        // lyric size observer.
        lyricPlusView?.setLyricColors(requireContext().colorOf(Colors.colorGray05), requireContext().colorOf(Colors.colorTitle01))
        coverBg = coverView?.findViewById(R.id.cover_bg)
        cover = coverView?.findViewById(R.id.cover)
        songText = coverView?.findViewById(R.id.song)
        singerText = coverView?.findViewById(R.id.singer)
        animating = false
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        // A linear interpolator keeps the rotation speed constant, so the cover does not ease in
        // and out on each cycle.
        rotateAnimation?.interpolator = LinearInterpolator()
        rotateAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
                animating = true
            }

            override fun onAnimationEnd(animation: Animation?) {
                animating = false
            }
        })
        // The rotation starts unconditionally here. The updateState(null) call below clears it at
        // once unless the default state reports playing.
        cover?.startAnimation(rotateAnimation)


        // Ties the indicator to the pager so its sliders follow the current page. Both slider
        // widths and the gap between them are 6 dp.
        binding.indicator.apply {
            setOrientation(0)
            setSliderColor(R.color.SF_Color03.toColor(this), R.color.SF_Color02.toColor(this))
            setSliderWidth(6.dp(this).toFloat(), 6.dp(this).toFloat())
            setSliderGap(6.dp(this).toFloat())
            setSlideMode(4)
            setupWithViewPager(binding.viewPager)
        }

        // Seeds the key with the current service name, so the source LiveData's first delivery of
        // that same name does not reset the controller state.
        currentSongKey = MusicManager.getInstance().getMusicServiceName()
        // Draws the default empty state before any controller state arrives.
        updateState(null)
        updateSkin()

        // Visibility defaults to shown. Both branches go through show or hide, so restoring also
        // rewrites the preference and logs the change.
        if (SPUtils.getInstance().getBoolean("key_lyric_show_state", true)) {
            showActionGroup()
        } else {
            hideActionGroup()
        }

        VisualizeManager.getInstance().bindSwitchButton(binding.icon)

        // Every emission, changed or not, redraws the card from an empty default state. Only a
        // different service name also replaces the controller's mutable state with a fresh
        // QQMusicUpdateState.
        MusicManager.getInstance().source.observe(viewLifecycleOwner) {
            if (currentSongKey != it) {
                currentSongKey = it
                // 音乐源变化时重置播放状态
                QQMusicCarController.getInstance().mutableState.value = QQMusicUpdateState()
            }
            updateState(null)
        }

        LyricSizeService.getInstance().lyricSize.observe(viewLifecycleOwner) {
            // Size 1 maps to the pair 16/20 and size 2 to the pair 24/28; any other value leaves
            // the current sizes unchanged.
            when (it) {
                1 -> lyricPlusView?.setLyricTextSizes(16, 20)
                2 -> lyricPlusView?.setLyricTextSizes(24, 28)
            }
        }

        QQMusicCarController.getInstance().state.observe(viewLifecycleOwner) {
            updateState(it)
        }

        binding.rootLayout.setOnClickListener {
            // Each click handler here ignores taps that isThrottled reports within 500 ms, which
            // keeps rapid taps from sending repeated commands.
            if (isThrottled(500L)) return@setOnClickListener
            showActionGroup()
        }

        // The operation codes are passed to the controller as they are: 2 for previous and 3 for
        // next.
        binding.pre.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance().doOperation(2)
        }

        binding.next.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance().doOperation(3)
        }

        binding.play.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // The button's selected flag mirrors isPlaying, set in updateState. For example, while
            // playing, isSelected is true and a tap sends 1; when paused, a tap sends 0.
            if (it.isSelected) {
                QQMusicCarController.getInstance().doOperation(1)
            } else {
                QQMusicCarController.getInstance().doOperation(0)
            }
        }

        binding.hideBg.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            hideActionGroup()
        }

        // Each page view and its children repeat the root's throttled show behaviour, so a tap on
        // the lyrics or cover page also reveals the action group.
        lyricPlusView?.setOnClickListener { if (isThrottled(500L)) return@setOnClickListener ; showActionGroup() }
        lyricView?.setOnClickListener { if (isThrottled(500L)) return@setOnClickListener ; showActionGroup() }
        coverBg?.setOnClickListener { if (isThrottled(500L)) return@setOnClickListener ; showActionGroup() }
        cover?.setOnClickListener { if (isThrottled(500L)) return@setOnClickListener ; showActionGroup() }
        coverView?.setOnClickListener { if (isThrottled(500L)) return@setOnClickListener ; showActionGroup() }
    }

    /**
     * Applies the current skin once and returns early when there is no themeBean; theme types
     * other than the two handled do nothing. Each branch picks the landscape or portrait sub-bean
     * by the current orientation. Each branch runs inside runCatching, so an exception part-way
     * leaves earlier steps applied and later ones skipped, with no error raised.
     */
    private fun updateSkin() {
        val theme = SkinService.getInstance().themeBean?:return
        if(theme is Theme1Bean) {
            runCatching {
                // If the orientation's sub-bean or its pluginMusic/pluginMap part is missing, the
                // safe-call chain yields null for that value.
                val musicBg =
                    if (ScreenUtils.isLandscape()) theme.landBean?.pluginMusic?.bg else theme.portBean?.pluginMusic?.bg
                val musicFg =
                    if (ScreenUtils.isLandscape()) theme.landBean?.pluginMusic?.fg else theme.portBean?.pluginMusic?.fg
                val left_up =
                    if (ScreenUtils.isLandscape()) theme.landBean?.pluginMap?.left_up else theme.portBean?.pluginMap?.left_up
                val left_down =
                    if (ScreenUtils.isLandscape()) theme.landBean?.pluginMap?.left_down else theme.portBean?.pluginMap?.left_down
                val left_middle =
                    if (ScreenUtils.isLandscape()) theme.landBean?.pluginMap?.left_middle else theme.portBean?.pluginMap?.left_middle
                val right_up =
                    if (ScreenUtils.isLandscape()) theme.landBean?.pluginMap?.right_up else theme.portBean?.pluginMap?.right_up
                val right_down =
                    if (ScreenUtils.isLandscape()) theme.landBean?.pluginMap?.right_down else theme.portBean?.pluginMap?.right_down
                val right_middle =
                    if (ScreenUtils.isLandscape()) theme.landBean?.pluginMap?.right_middle else theme.portBean?.pluginMap?.right_middle
                val middle_up =
                    if (ScreenUtils.isLandscape()) theme.landBean?.pluginMap?.middle_up else theme.portBean?.pluginMap?.middle_up
                val middle_down =
                    if (ScreenUtils.isLandscape()) theme.landBean?.pluginMap?.middle_down else theme.portBean?.pluginMap?.middle_down
                // A missing offset becomes 0, so FloatLyricOffsetTask always receives four
                // integers.
                val left_middleOffset =
                    (if (ScreenUtils.isLandscape()) theme.landBean?.pluginMusic?.left_middle_offset else theme.portBean?.pluginMusic?.left_middle_offset)
                        ?: 0
                val right_middleOffset =
                    (if (ScreenUtils.isLandscape()) theme.landBean?.pluginMusic?.right_middle_offset else theme.portBean?.pluginMusic?.right_middle_offset)
                        ?: 0
                val middle_upOffset =
                    (if (ScreenUtils.isLandscape()) theme.landBean?.pluginMusic?.middle_up_offset else theme.portBean?.pluginMusic?.middle_up_offset)
                        ?: 0
                val middle_downOffset =
                    (if (ScreenUtils.isLandscape()) theme.landBean?.pluginMusic?.middle_down_offset else theme.portBean?.pluginMusic?.middle_down_offset)
                        ?: 0

                // FileUtils.isFile is false for a null or nonexistent path, so each slot keeps its
                // layout default unless the theme points at a real file.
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
                // The offset task is posted to the root view's queue, so it runs after the current
                // pass rather than inline. It gets this fragment, the four offsets and 6.
                binding.root.post(
                    FloatLyricOffsetTask(
                        this@PortMusicLyricNormalPluginFragment,
                        left_middleOffset,
                        right_middleOffset,
                        middle_upOffset,
                        middle_downOffset, 6,
                    )
                )

                if (FileUtils.isFile(musicBg)) {
                    // Glide loads asynchronously, so the background is replaced only when
                    // onResourceReady fires. The request is bound to the application context, not
                    // to this fragment.
                    Glide.with(App.getInstance()).load(musicBg).into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            binding.bg.setBackgroundDrawable(resource)
                        }
                    })
                }

                // The foreground image follows the same asynchronous pattern as the background,
                // but targets binding.fg.
                if (FileUtils.isFile(musicFg)) {
                    Glide.with(App.getInstance()).load(musicFg).into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            binding.fg.setBackgroundDrawable(resource)
                        }
                    })
                }
            }
        }else if (theme is Theme2Bean) {
            runCatching {
                val musicBg = if (ScreenUtils.isLandscape()) theme.landBean?.pluginMusicBg else theme.portBean?.pluginMusicBg
                val musicFg = if (ScreenUtils.isLandscape()) theme.landBean?.pluginMusicFg else theme.portBean?.pluginMusicFg

                // Theme2 skins supply only background and foreground images plus a typeface; no
                // edge images or offsets are applied in this branch.
                if(FileUtils.isFile(musicBg)) {
                    Glide.with(App.getInstance()).load(musicBg).into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            binding.bg.setBackgroundDrawable(resource)
                        }
                    })
                }

                if(FileUtils.isFile(musicFg)) {
                    Glide.with(App.getInstance()).load(musicFg).into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            binding.fg.setBackgroundDrawable(resource)
                        }
                    })
                }

                // The orientation's typeface, which may be null, is applied to both cover-page
                // texts.
                val typeface = if (ScreenUtils.isLandscape()) theme.landBean?.fontTypeface else theme.portBean?.fontTypeface
                songText?.typeface = typeface
                singerText?.typeface = typeface
            }
        }
    }

    /**
     * A null argument is treated as a default-constructed state, so the view always shows
     * something. An empty album URL falls back to the default cover icon, and both paths are
     * circle-cropped. An empty title shows the no-info string. The singer text comes from the
     * first artist only; it becomes null when the artist list is empty or that singer is blank.
     */
    private fun updateState(qqMusicUpdateState: QQMusicUpdateState?) {
        val state = qqMusicUpdateState ?: QQMusicUpdateState()
        if (state.albumImgUrl.isEmpty()) {
            cover?.load(R.drawable.icon_music_default_cover) { transform(CircleCrop()) }
        } else {
            cover?.load(state.albumImgUrl) { transform(CircleCrop()) }
        }
        if (state.title.isEmpty()) {
            songText?.text = requireContext().getString(R.string.no_info_available)
        } else {
            songText?.text = state.title
        }
        singerText?.text = state.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
        binding.play.isSelected = state.isPlaying()
        // Rotation starts only when playing and not already animating. For example, two playing
        // states in a row start it once and the second leaves it running. Any non-playing state
        // clears it.
        if (state.isPlaying()) {
            if (!animating) {
                cover?.startAnimation(rotateAnimation)
            }
        } else {
            cover?.clearAnimation()
        }
    }

    /**
     * Called by the root, page and cover listeners and at startup. It shows the group, persists
     * the choice and logs the change.
     */
    fun showActionGroup() {
        binding.actionGroup.show()
        SPUtils.getInstance().put("key_lyric_show_state", true)
        PluginConfigLogger.logFloatLyricChanged(true)
    }

    /**
     * Mirrors showActionGroup: it hides the group, stores false and logs false.
     */
    fun hideActionGroup() {
        binding.actionGroup.hide()
        SPUtils.getInstance().put("key_lyric_show_state", false)
        PluginConfigLogger.logFloatLyricChanged(false)
    }

    companion object {
        /**
         * Index 0 is the lyrics page, because it is added to the pager list first.
         */
        const val DEFAULT_PAGE = 0
    }

}
