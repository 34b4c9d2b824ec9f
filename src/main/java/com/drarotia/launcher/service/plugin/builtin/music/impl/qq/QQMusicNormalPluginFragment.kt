/*
 * Shows a music panel driven by QQMusicCarController. initViews binds the layout, applies theme
 * colours and subscribes to the music source, lyric size, playback state and play mode, and each
 * of these redraws the panel through updateState or updateMode. Button clicks are throttled to 500
 * ms and sent to the controller as numeric operations, while the close button posts a dismiss
 * event on EventBus. updateState fills in the cover, text, progress and play button, and remembers
 * the last playing title and position; updateMode sets the mode icon and rebinds its click to step
 * to the next mode.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq

import androidx.media3.container.ServiceHelpers
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.VisualizeManager
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventPlugin
import com.drarotia.launcher.base.extensions.getContextColor
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginMusicNormalBinding
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.lyricsize.LyricSizeService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicPlayMode
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import org.greenrobot.eventbus.EventBus

class QQMusicNormalPluginFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_music_normal
    }

    lateinit var binding: LayoutFragmentPluginMusicNormalBinding

    override fun initViews() {
        binding = LayoutFragmentPluginMusicNormalBinding.bind(rootView)
        // The 12 dp margin is converted to pixels and widens the touch area of the three transport
        // buttons beyond their drawn size.
        val margin = ServiceHelpers.appDpToPx(App.Companion, 12)
        ClickUtils.expandClickArea(binding.pre, margin)
        ClickUtils.expandClickArea(binding.play, margin)
        ClickUtils.expandClickArea(binding.next, margin)

        binding.apply {
            // Only theme_1 recolours the panel; every other theme keeps the layout's own colours.
            if (HomeThemeService.isThemeNameEqual("theme_1")) {
                root.setBackgroundResource(R.drawable.bg_theme1_custom_app)
                close.setImageTint(Colors.colorGray06)
                title.setTextColor(resources.getColor(Colors.colorGray06))
                singer.setTextColor(resources.getColor(Colors.colorGray03))
                pre.setImageTint(Colors.colorGray06)
                next.setImageTint(Colors.colorGray06)
            }
        }

        // The source is recorded before observing, so a first emission equal to it does not reset
        // the controller state.
        currentSource = MusicManager.getInstance().getMusicServiceName()
        // With no arguments both methods draw defaults: a placeholder cover, the no-info title and
        // mode level 0, until the controller emits.
        updateState()
        updateMode()

        VisualizeManager.getInstance().apply {
            bindSwitchButton(binding.imgVisualize)
        }

        // On a real source change, the controller's state is replaced by an empty
        // QQMusicUpdateState so the previous source's track is not kept; the redraw after it uses
        // defaults.
        MusicManager.getInstance().source.observe(viewLifecycleOwner, { source ->
            if (currentSource != source) {
                currentSource = source
                QQMusicCarController.getInstance().mutableState.value = QQMusicUpdateState()
            }
            updateState()
            updateMode()
        })

        // Size 1 gives 16/20, size 2 gives 24/28, and any other value leaves the current lyric
        // sizes untouched.
        LyricSizeService.getInstance().lyricSize.observe(viewLifecycleOwner, { size ->
            when (size) {
                1 -> {
                    binding.lyricsPlus.setLyricTextSizes(16, 20)
                }

                2 -> {
                    binding.lyricsPlus.setLyricTextSizes(24, 28)
                }

                else -> {
                }
            }
        })

        QQMusicCarController.getInstance().state.observe(viewLifecycleOwner) {
            updateState(it)
        }
        QQMusicCarController.getInstance().playMode.observe(viewLifecycleOwner) {
            updateMode(it)
        }
        binding.lyricsPlus.setLyricColors(
            requireContext().getContextColor(Colors.colorGray05),
            requireContext().getContextColor(Colors.colorTitle01)
        )
        binding.apply {
            pre.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                QQMusicCarController.getInstance().doOperation(2)
            }
            next.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                QQMusicCarController.getInstance().doOperation(3)
            }
            play.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // The play button is selected while music is playing
                if (it.isSelected) QQMusicCarController.getInstance().doOperation(1)
                else QQMusicCarController.getInstance().doOperation(0)
            }
            icon.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                QQMusicCarController.getInstance().openPlayer(it.context)
            }
            close.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                EventBus.getDefault().post(EventPlugin(PluginNotify.Dismiss))
            }
        }
    }

    /**
     * Holds the source name last seen, compared on each source emission.
     */
    var currentSource: String = ""

    /**
     * Both values are written only inside updateState, and only while playing.
     */
    var lastCurTime = 0L
    var lastTitle = ""

    fun updateState(state: QQMusicUpdateState? = null) {
        // Returns early once the fragment is detached, because getString and resources need a
        // context.
        if (context == null) {
            return
        }
        val curState = state ?: QQMusicUpdateState()
        binding.apply {
            // An empty album URL shows the placeholder icon and hides the mask; any other value
            // loads the URL and shows it.
            if (curState.albumImgUrl.isEmpty()) {
                icon.load(R.drawable.icon_music_empty, 14)
                mask.hide()
            } else {
                icon.load(curState.albumImgUrl, 14)
                mask.show()
            }
            val title = curState.title.takeIf { it.isNotEmpty() }
            binding.title.setTextCheck(title ?: getString(R.string.no_info_available))
            // If the first artist has no singer name, no-info is shown only when a title exists;
            // with no title the singer line is left blank, so no-info appears once, not twice.
            val singer = curState.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
                ?: if (title != null) getString(R.string.no_info_available) else ""
            this.singer.text = singer
            // Max and progress both come from the state, so totalTime and curTime must use the
            // same unit.
            progress.max = curState.totalTime
            progress.progress = curState.curTime
            play.isSelected = curState.isPlaying()
        }

        // Example: same title, last 50000, now 49500 gives restTime -500, which is not below
        // -1000, so lastCurTime stays at 50000; a jump to 3000 gives -47000 and is taken. A new
        // title resets lastCurTime to 0.
        if (curState.isPlaying()) {
            if (curState.title == lastTitle) {
                if (curState.curTime >= lastCurTime) {
                    // 播放时间正常递增
                    lastTitle = curState.title
                    lastCurTime = curState.curTime.toLong()
                } else {
                    val restTime = curState.curTime - lastCurTime
                    LogUtils.i("restTime=${restTime}")
                    if (restTime < -1_000L) {
                        // 播放时间重置回0，或快速倒回
                        lastTitle = curState.title
                        lastCurTime = curState.curTime.toLong()
                    }
                }
            } else {
                lastTitle = curState.title
                lastCurTime = 0L
            }
        }
    }

    fun updateMode(mode: QQMusicPlayMode? = null) {
        binding.mode.apply {
            // A null or unmatched mode shows level 0, the same icon as ListRepeat.
            when (mode) {
                QQMusicPlayMode.ListRepeat -> setImageLevel(0)
                QQMusicPlayMode.SongShuffle -> setImageLevel(1)
                QQMusicPlayMode.SongRepeat -> setImageLevel(2)
                else -> setImageLevel(0)
            }
            // The listener is rebound on every call so that it captures the mode just drawn.
            setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // The click order is ListRepeat, SongRepeat, SongShuffle, which differs from the
                // image-level order above.
                val list = arrayListOf(
                    QQMusicPlayMode.ListRepeat,
                    QQMusicPlayMode.SongRepeat,
                    QQMusicPlayMode.SongShuffle
                )
                // Example: SongShuffle has index 2, and index 3 is past the end, so it wraps to
                // ListRepeat; a mode missing from the list has index -1, which steps to index 0.
                val qqMusicPlayMode = mode?.let {
                    list.getOrNull(list.indexOf(it) + 1) ?: list.getOrNull(0) ?: QQMusicPlayMode.ListRepeat
                }
                // Null only when no mode was given; then ListRepeat is both sent and written to
                // mutablePlayMode. In the other branch only the operation is sent, so the icon
                // changes once playMode emits.
                if(qqMusicPlayMode==null){
                    QQMusicCarController.getInstance().apply {
                        doOperation(QQMusicPlayMode.ListRepeat.value)
                        mutablePlayMode.value = QQMusicPlayMode.ListRepeat
                    }
                }else{
                    QQMusicCarController.getInstance().doOperation(qqMusicPlayMode.value)
                }
            }
        }
    }
}
