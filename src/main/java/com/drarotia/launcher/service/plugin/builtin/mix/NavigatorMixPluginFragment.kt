/*
 * Shows a combined card with map navigation, music playback and air-conditioner controls. Map and
 * music data arrive through LiveData observers and are cached in amapBean and musicState. Each
 * update then calls updateLayout, which picks one of four arrangements from three checks: the map
 * source package is installed, navigation is active, and music is available. The observers are
 * only registered after the first layout pass, because updateLayout computes slide offsets from
 * the music container's measured width. Taps on either card can also change which card is
 * expanded, through updateLayout.
 */
package com.drarotia.launcher.service.plugin.builtin.mix

import android.util.TypedValue
import android.view.View
import androidx.core.view.doOnLayout
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventPlugin
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.extensions.spToPx
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutNavigatorMixPluginFragmentBinding
import com.drarotia.launcher.main.navigator.navigatorBarEnabled
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.map.AMapBean
import com.drarotia.launcher.service.plugin.builtin.airconditioner.AirConditionerService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.ex.getTurnInfo
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isAvailable
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.service.utils.formatDistance
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import org.greenrobot.eventbus.EventBus

class NavigatorMixPluginFragment : BaseFragment() {
    private lateinit var binding: LayoutNavigatorMixPluginFragmentBinding
    /**
     * Which card is expanded when map navigation and music are both active: true means music. Kept
     * so that data refreshes preserve the choice the user last made.
     */
    private var musicShown = false
    /**
     * Last map bean received, possibly null. updateLayout and the map click handlers read its
     * navigating flag.
     */
    private var amapBean: AMapBean? = null
    /**
     * Last music state received, possibly null. updateLayout and the music click handlers use it
     * to decide whether music counts as available.
     */
    private var musicState: QQMusicUpdateState? = null

    private fun updateMap(it: AMapBean?) {
        // The bean is cached before the context check, so updateLayout still sees the newest value
        // even when the fragment is detached and no views are updated.
        amapBean = it

        val activity = context ?: return

        val bean = it ?: AMapBean()
        val imgNavi = binding.mapIcon
        val amapRemainSeg = binding.mapRemainCur

        if (bean.navigating) {
            val (_, id, roadText) = bean.getTurnInfo(requireActivity())

            // The icon and road text are only replaced when getTurnInfo returns something usable;
            // otherwise the previous turn icon and road name stay on screen.
            if (id > 0) {
                imgNavi.setImageResource(id)
            }

            if (roadText.isNotEmpty()) {
                binding.mapRoadCur.text = roadText
            }

            imgNavi.setImageTint(R.color.SF_Color02)
            // The remaining distance uses 19sp while navigating and 18sp for the idle placeholder,
            // and the size is reset on every update so switching states cannot leave the wrong
            // size behind.
            amapRemainSeg.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(activity, 19).toFloat())
            amapRemainSeg.text = activity.formatDistance(bean.segRemainDis)
        } else {
            imgNavi.setImageTint(0)
            imgNavi.setImageResource(R.drawable.icon_amap_empty)
            amapRemainSeg.text = getString(R.string.map_amap_empty_small)
            amapRemainSeg.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(activity, 18).toFloat())
        }

        // Re-applies the layout with the current expansion choice, so the start or end of
        // navigation moves the cards without changing what the user picked.
        updateLayout(musicShown)
    }

    private fun updateMusic(it: QQMusicUpdateState?) {
        musicState = it

        val context = context ?: return

        val state = it ?: QQMusicUpdateState()
        val musicAlbum = binding.musicIcon
        val musicTitle = binding.musicTitle
        val musicSinger = binding.musicSinger
        val musicPlay = binding.musicPlay
        val musicProcess = binding.musicProcess

        // 加载封面
        if (state.albumImgUrl.isEmpty()) {
            musicAlbum.load(R.drawable.icon_music_empty, 6)
        } else {
            musicAlbum.load(state.albumImgUrl, 6)
        }

        // An empty title becomes null here, so the singer line below can tell whether any track
        // information exists.
        val compatTitle = state.title.takeIf { it.isNotEmpty() }

        // 标题
        if (!state.isAvailable()) {
            musicTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(context, 19).toFloat())
            musicTitle.setTextCheck(getString(R.string.music_title))
        } else {
            musicTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(context, 15).toFloat())
            musicTitle.setTextCheck(compatTitle ?: getString(R.string.no_info_available))
        }

        // Fallback order: the first artist's non-empty singer name, then the no-info string if a
        // title exists, then empty text. For example, title "A" with no artists shows the no-info
        // string; empty title with no artists shows nothing.
        musicSinger.text = state.artist.elementAtOrNull(0)?.singer?.takeIf { it.isNotEmpty() } ?: run {
            compatTitle?.let { getString(R.string.no_info_available)} ?: ""
        }

        // The selected state mirrors playback, and the play button's click handler reads it back
        // to choose the operation code.
        musicPlay.isSelected = state.isPlaying()
        musicProcess.apply {
            progress = state.curTime
            maxProgress = state.totalTime
            invalidate()
        }

        updateLayout(musicShown)
    }

    override fun initViews() {
        binding = LayoutNavigatorMixPluginFragmentBinding.bind(rootView)
        // Initial rendering and all observers wait for the first layout, so the container width
        // used by updateLayout's translation offsets is already measured.
        binding.root.doOnLayout {
            // 地图
            updateMap(
                AMapCarController.getInstance().beanDataView.value
            )
            // 音乐
            updateMusic(
                QQMusicCarController.getInstance().state.value
            )
            // When the map source's package is not installed, the map half is reset to the empty
            // placeholder. amapBean is left as it is, but updateLayout still treats the map as
            // hidden because it checks the package itself.
            MapManager.getInstance().source.observe(viewLifecycleOwner) {
                if (!it.isPackageInstalled()) {
                    val context = context ?: return@observe
                    val imgAmap = binding.mapIcon
                    val amapEmpty = binding.mapRemainCur

                    imgAmap.setImageTint(0)
                    imgAmap.setImageResource(R.drawable.icon_amap_empty)
                    amapEmpty.text = getString(R.string.map_amap_empty_small)
                    amapEmpty.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(context, 18).toFloat())

                    updateLayout(musicShown)
                }
            }
            // 地图结果
            AMapCarController.getInstance().beanDataView.observe(viewLifecycleOwner) {
                // Bean updates are dropped while the source package is missing, so a stale
                // navigation bean cannot overwrite the empty placeholder set by the source
                // observer.
                if (MapManager.getInstance().getSource().isPackageInstalled()) {
                    updateMap(it)
                }
            }
            // 音乐结果
            QQMusicCarController.getInstance().state.observe(viewLifecycleOwner) {
                updateMusic(it)
            }
        }

        binding.apply {
            // Each map and music tap handler first returns when isThrottled(500L) reports a
            // throttled tap, or while navigatorBarEnabled is set. During active navigation, a tap
            // on the container only collapses music. Otherwise the map app is opened.
            mapContainer.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                if (navigatorBarEnabled) return@setOnClickListener
                if (MapManager.getInstance().getSource().isPackageInstalled() && amapBean?.navigating == true) {
                    updateLayout(false)
                } else {
                    AMapCarController.getInstance().openMap(it.context)
                }
            }
            mapRoadCur.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                if (navigatorBarEnabled) return@setOnClickListener
                // Unlike the container tap, tapping the road name or distance while navigating
                // also posts a Map plugin event on the default EventBus.
                if (MapManager.getInstance().getSource().isPackageInstalled() && amapBean?.navigating == true) {
                    updateLayout(false)
                    EventBus.getDefault().post(EventPlugin(PluginNotify.Map))
                } else {
                    AMapCarController.getInstance().openMap(it.context)
                }
            }
            mapRemainCur.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                if (navigatorBarEnabled) return@setOnClickListener
                if (MapManager.getInstance().getSource().isPackageInstalled() && amapBean?.navigating == true) {
                    updateLayout(false)
                    EventBus.getDefault().post(EventPlugin(PluginNotify.Map))
                } else {
                    AMapCarController.getInstance().openMap(it.context)
                }
            }
            musicContainer.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                if (navigatorBarEnabled) return@setOnClickListener
                // If music is available, a container tap only expands the music card. Otherwise
                // the player is opened. Title and singer taps do the same and also post a Music
                // plugin event.
                if (musicState?.isAvailable() == true) {
                    updateLayout(true)
                } else {
                    QQMusicCarController.getInstance().openPlayer(it.context)
                }
            }
            musicTitle.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                if (navigatorBarEnabled) return@setOnClickListener
                if (musicState?.isAvailable() == true) {
                    updateLayout(true)
                    EventBus.getDefault().post(EventPlugin(PluginNotify.Music))
                } else {
                    QQMusicCarController.getInstance().openPlayer(it.context)
                }
            }
            musicSinger.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                if (navigatorBarEnabled) return@setOnClickListener
                if (musicState?.isAvailable() == true) {
                    updateLayout(true)
                    EventBus.getDefault().post(EventPlugin(PluginNotify.Music))
                } else {
                    QQMusicCarController.getInstance().openPlayer(it.context)
                }
            }
            musicPlay.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // Sends operation 1 when the button shows the playing state and 0 otherwise.
                // Unlike the other handlers, it does nothing at all while navigatorBarEnabled is
                // set.
                if (!navigatorBarEnabled) {
                    if (it.isSelected) {
                        QQMusicCarController.getInstance().doOperation(1)
                    } else {
                        QQMusicCarController.getInstance().doOperation(0)
                    }
                }
            }
            navTmpPlus.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
            }
            navTmpSub.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
            }
        }
        initAirPlugin()
    }

    private fun initAirPlugin() {
        // 温度
        AirConditionerService.instance.temperature.observe(viewLifecycleOwner) {
            // Observers are bound to viewLifecycleOwner, so they stop when the fragment's view is
            // destroyed.
            binding.navTmp.text = it.toString()
        }
        // 风量
        AirConditionerService.instance.windLevel.observe(viewLifecycleOwner) { value ->
            binding.imgAirWind.setImageResource(
                if (value > 0) R.drawable.ic_air_wind_sel else R.drawable.ic_air_wind
            )
            binding.navWindLevel.setValue(value)
        }
        binding.navTmpPlus.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            AirConditionerService.instance.temperature.value?.let {
                // The increase stops at 33 and the decrease (further down) stops at 17, so the
                // value stays between 17 and 33. For example, 32 becomes 33, while a tap at 33
                // changes nothing. The text is set at once and the LiveData is then written, which
                // also triggers the temperature observer.
                if (it < 33) {
                    val temperature = it + 1
                    binding.navTmp.text = temperature.toString()
                    AirConditionerService.instance.temperature.value = temperature
                }
            }
        }
        binding.navTmpSub.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            AirConditionerService.instance.temperature.value?.let {
                if (it > 17) {
                    val temperature = it - 1
                    binding.navTmp.text = temperature.toString()
                    AirConditionerService.instance.temperature.value = temperature
                }
            }
        }
    }

    /**
     * Pending animations are cancelled first so an earlier fade cannot finish after this call and
     * overwrite the new alpha. During a layout pass the alpha is set directly rather than
     * animated.
     */
    private fun setViewsAlpha(views: ArrayList<View>, alpha: Float) {
        views.forEach {
            it.clearAnimation()
            it.animate().cancel()
            if (it.isInLayout) {
                it.alpha = alpha
            } else {
                it.animate().alpha(alpha).start()
            }
        }
    }

    /**
     * Public entry point that records the expansion choice and reapplies one of four arrangements.
     * musicShown only matters when the map is installed, navigation is active and music is
     * available.
     */
    fun updateLayout(musicShown: Boolean) {
        this.musicShown = musicShown

        // Reads the lateinit binding, so calling this before initViews throws
        // UninitializedPropertyAccessException.
        val binding = binding

        // 地图
        val isAMapShown = MapManager.getInstance().getSource().isPackageInstalled()
        val isNavigating = (amapBean ?: AMapBean()).navigating
        // 音乐
        val music = musicState ?: QQMusicUpdateState()
        val isMusicShown = music.isAvailable()

        // Both navigation and music are active, so the argument decides which card is expanded and
        // the other card's text fades out. Only this branch animates the container slide.
        if (isAMapShown && isNavigating && isMusicShown) {
            if (musicShown) {
                binding.musicContainer.apply {
                    this.clearAnimation()
                    this.animate().cancel()
                    if (isInLayout) {
                        translationX = 0f
                    } else {
                        animate().translationX(0f).start()
                    }
                }
                setViewsAlpha(arrayListOf(
                    binding.musicTitle,
                    binding.musicSinger,
                    binding.musicPlay,
                    binding.musicProcess
                ), 1f)
                setViewsAlpha(arrayListOf(
                    binding.mapRoadCur,
                    binding.mapRemainCur
                ), 0f)
            } else {
                binding.musicContainer.apply {
                    // The music container is shifted right by its width minus 52dp, which leaves a
                    // 52dp strip in its laid-out place. For example, a 300px width at density 2
                    // gives 300 − 104 = 196px.
                    val x = width - 52.dpToPx(this).toFloat()
                    this.clearAnimation()
                    this.animate().cancel()
                    if (isInLayout) {
                        translationX = x
                    } else {
                        animate().translationX(x).start()
                    }
                }
                setViewsAlpha(arrayListOf(
                    binding.musicTitle,
                    binding.musicSinger,
                    binding.musicPlay,
                    binding.musicProcess
                ), 0f)
                setViewsAlpha(arrayListOf(
                    binding.mapRoadCur,
                    binding.mapRemainCur
                ), 1f)
            }

            binding.musicSinger.show()
            binding.mapRoadCur.show()
        } else if (isAMapShown && isNavigating) {
            binding.musicContainer.apply {
                val x = width - 52.dpToPx(this).toFloat()
                this.clearAnimation()
                this.animate().cancel()
                translationX = x
            }
            setViewsAlpha(arrayListOf(
                binding.musicTitle,
                binding.musicSinger,
                binding.musicPlay,
                binding.musicProcess
            ), 0f)
            setViewsAlpha(arrayListOf(
                binding.mapRoadCur,
                binding.mapRemainCur
            ), 1f)

            binding.musicSinger.hide()
            binding.mapRoadCur.show()
        } else if (isMusicShown) {
            binding.musicContainer.apply {
                this.clearAnimation()
                this.animate().cancel()
                translationX = 0f
            }
            setViewsAlpha(arrayListOf(
                binding.musicTitle,
                binding.musicSinger,
                binding.musicPlay,
                binding.musicProcess
            ), 1f)
            setViewsAlpha(arrayListOf(
                binding.mapRoadCur,
                binding.mapRemainCur
            ), 0f)

            binding.musicSinger.show()
            binding.mapRoadCur.hide()
        } else {
            // Neither is active: the container keeps a wider 102dp strip. Only the music title and
            // the map distance placeholder stay visible, while the play button and progress are
            // faded out.
            binding.musicContainer.apply {
                val x = width - 102.dpToPx(this).toFloat()
                this.clearAnimation()
                this.animate().cancel()
                translationX = x
            }
            setViewsAlpha(arrayListOf(
                binding.musicTitle
            ), 1f)
            setViewsAlpha(arrayListOf(
                binding.musicPlay,
                binding.musicProcess
            ), 0f)
            setViewsAlpha(arrayListOf(
                binding.mapRemainCur
            ), 1f)

            binding.musicSinger.hide()
            binding.mapRoadCur.hide()
        }
    }

    /**
     * BaseFragment inflates this layout, and initViews binds it through rootView.
     */
    override fun getLayoutId() = R.layout.layout_navigator_mix_plugin_fragment
}
