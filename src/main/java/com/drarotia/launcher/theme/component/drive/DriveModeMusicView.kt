/*
 * Shows a drive-mode music card with a two-page pager (a rotating cover disk and a lyrics page),
 * title, artist, seek bar and prev/play/next buttons. While the view is attached, it observes the
 * music manager's source and the car controller's playback state. Each state goes through
 * updatePlaybackState, which refreshes the controls and pushes the state into the adapter's
 * LiveData; there the cover page's observer rebinds the artwork and resumes or pauses the disk.
 * Source changes update the source icon and reset the cover through the adapter's packageName
 * LiveData. Playback buttons only send actions to the controller, so the UI follows the next
 * reported state.
 */
package com.drarotia.launcher.theme.component.drive

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.getColorRes
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadBitmap
import com.drarotia.launcher.base.extensions.setClickListeners
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutViewDriveModeMusicBinding
import com.drarotia.launcher.theme.component.databinding.LayoutViewDriveModeMusicCoverBinding
import com.drarotia.launcher.theme.component.databinding.LayoutViewDriveModeMusicLyricBinding
import com.drarotia.launcher.theme.component.widget.music.MusicWidgetTool

open class DriveModeMusicView(context: Context, attrs: AttributeSet?) : BaseLifecycleView(context, attrs) {
    private val binding = LayoutViewDriveModeMusicBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both observers are kept in fields so that onDetachedFromWindow removes the same instances
     * that onAttachedToWindow registered.
     */
    private val musicObserver = Observer<String> { updatePackageIcon(this, it) }
    private val qqMusicObserver = Observer<QQMusicUpdateState?> { updatePlaybackState(it) }

    /**
     * The adapter gets this view as the LifecycleOwner for its cover observers, and its LiveData
     * fields are fed from updatePackageIcon and updatePlaybackState.
     */
    private val lazyAdapter by lazy {
        MultiViewPagerAdapter(this)
    }

    /**
     * The last title and the progress shown on the seek bar; together they stop the bar from
     * stepping backwards on small out-of-order position reports.
     */
    private var lastTitle = ""
    private var lastProgress = 0

    override fun init() {
        binding.dotNavigator.apply {
            // Matches the adapter's fixed item count of two, so the dot index equals the pager
            // position.
            childCount = 2
        }


        // Each playback button accepts one press per 500 ms; prev dispatches action 2 and next
        // dispatches action 3.
        binding.ivPrev.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance().dispatchAction(2)
        }
        binding.ivNext.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance().dispatchAction(3)
        }

        binding.ivPlay.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // The selected flag mirrors the last playing state set in updatePlaybackState, so a
            // press while playing dispatches 1 and otherwise 0.
            QQMusicCarController.getInstance().dispatchAction(
                if (it.isSelected) 1
                else 0
            )
        }

        // Tapping the source icon or the arrow opens the app-select route with key_type set to
        // music.
        setClickListeners(binding.ivFlag, binding.ivArrow) {
            context.navigationV2(
                "drarotia://launcher/plugin/app/select",
                Bundle().apply { putString("key_type", "music") }
            )
        }

        binding.viewPager.adapter = lazyAdapter

        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.dotNavigator.index = position
            }
        })

    }

    companion object {
        const val DEFAULT_PAGE = 0
        /**
         * An installed package shows its own app icon, except the Bluetooth package, which gets a
         * bundled icon. If one of the two listed packages is not installed, the manager's source
         * is set to the first of them and a bundled icon is used. Any other package loads a null
         * drawable. The name is then published to the adapter, whose observer resets the cover.
         */
        fun updatePackageIcon(view: DriveModeMusicView, packageName: String) {
            val binding = view.binding
            val drawable = when {
                packageName.isPackageInstalled() -> {
                    if (packageName == "com.android.bluetooth") {
                        ResourcesCompat.getDrawable(view.resources, R.drawable.svg_icon_music_bluetooth, null)
                    } else {
                        AppUtils.getAppIcon(packageName)
                    }
                }
                packageName == "com.tencent.qqmusiccar" || packageName == "com.buding.radio" -> {
                    MusicManager.getInstance().setSource("com.tencent.qqmusiccar")
                    ResourcesCompat.getDrawable(view.resources, R.drawable.icon_music_qq, null)
                }
                else -> null
            }

            binding.ivFlag.load(drawable, 6)
            view.lazyAdapter.packageName.value = packageName
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Renders the current state before the observers are registered; a null value is turned
        // into an empty state.
        updatePlaybackState(QQMusicCarController.getInstance().state.value)

        MusicManager.getInstance().source.observe(this, musicObserver)
        QQMusicCarController.getInstance().state.observe(this, qqMusicObserver)
        MusicManager.getInstance().currentSource
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // After removal, neither LiveData calls back into this view once it has left the window.
        MusicManager.getInstance().source.removeObserver(musicObserver)
        QQMusicCarController.getInstance().state.removeObserver(qqMusicObserver)
    }

    fun updatePlaybackState(state: QQMusicUpdateState?) {

        // The default-constructed state reaches the cover observer, so bindCover never gets null
        // through this path.
        val updateState = state ?: QQMusicUpdateState()
        lazyAdapter.stateLiveData.value = updateState

        val isPlaying = updateState.isPlaying()
        binding.ivPlay.isSelected = isPlaying
        binding.ivPlay.setImageResource(if (isPlaying) R.drawable.svg_icon_music_pause else R.drawable.svg_icon_music_play)

        // Progress moves only while playing; when paused, the bar keeps its last max and progress.
        if (isPlaying){
            // Same track: forward moves are taken, and a backward move counts only when it is more
            // than 1000 behind. Example: with last 50000, a report of 49500 gives -500 and the bar
            // stays at 50000; a report of 48000 gives -2000 and the bar jumps to 48000.
            if (updateState.title == lastTitle) {
                if (updateState.curTime >= lastProgress) {
                    lastTitle = updateState.title
                    lastProgress = updateState.curTime
                } else if (updateState.curTime - lastProgress < -1000) {
                    //两次进度差距时间大于1000 说明拖动或者单曲循环
                    lastTitle = updateState.title
                    lastProgress = updateState.curTime
                }
            } else {
                // A new title starts the bar at 0 rather than at the reported curTime; later
                // same-title reports move it forward from there.
                lastTitle = updateState.title
                lastProgress = 0
            }

            // Max comes from totalTime, so it must use the same units as curTime.
            binding.seekbar.max = updateState.totalTime
            binding.seekbar.progress = lastProgress
        }

        binding.mtTitle.setTextCheck(updateState.title.takeIf { it.isNotEmpty() } ?: context.getString(R.string.listen_to_your_likes))
        // Uses the first artist's singer when it is non-empty; with no artists or an empty name,
        // the player-name string is shown.
        binding.mtDesc.setTextCheck(
            updateState.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
                ?.ifEmpty { context.getString(R.string.unknown_artist) }
                ?: context.getString(R.string.pudding_player)
        )
    }

    /**
     * Holds either the cover or the lyric binding; the animator and the cached album URL and
     * bitmap are used only by the cover page.
     */
    class MusicViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindCover(state: QQMusicUpdateState) {
             // Lyric holders return here, so only the cover page reacts to state updates.
             if (binding !is LayoutViewDriveModeMusicCoverBinding) return

            // The animator is created paused in onBindViewHolder; here it is only resumed or
            // paused, so the disk keeps its angle across pauses.
            if (state.isPlaying()) {
                rotateAnimator?.resume()
            } else {
                rotateAnimator?.pause()
            }

            // Reloads only when the URL changes, so repeated progress updates for one track don't
            // reload the image; a URL takes precedence over a bitmap.
            if (state.albumImgUrl.isNotEmpty() && albumUrl != state.albumImgUrl) {
                albumUrl = state.albumImgUrl
                albumBitmap = null
                binding.ivCover.load(albumUrl, 16) {
                    error(R.drawable.svg_icon_music_cover_132)
                }
            } else if (state.albumImgUrl.isEmpty() && state.albumBitmap != null && albumBitmap != state.albumBitmap) {
                // Clearing albumUrl means that a later URL, even the earlier one, loads again.
                albumUrl = ""
                albumBitmap = state.albumBitmap
                widgetTool.debouncerSubmit {
                    binding.ivCover.loadBitmap(albumBitmap, 16) {
                        error(R.drawable.svg_icon_music_cover_132)
                    }
                }
            }

            // The click listener is set again on every state update; it opens the controller's app
            // page, throttled to 500 ms.
            binding.root.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                QQMusicCarController.getInstance().openAppPage(binding.root.context)
            }
        }

        /**
         * This cache of what the cover shows is cleared by the adapter's package observer, so the
         * next state reloads the artwork.
         */
        var rotateAnimator: ObjectAnimator? = null
        var albumBitmap: Bitmap? = null
        var albumUrl = ""

        private val widgetTool = MusicWidgetTool()
    }

    /**
     * Two fixed pages, where the view type is the position: 0 is the cover and 1 is the lyrics.
     * State and package name reach the cover through LiveData owned here and observed with the
     * given lifecycle.
     */
    class MultiViewPagerAdapter(val lifecycle: LifecycleOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val packageName = MutableLiveData("")
        val stateLiveData = MutableLiveData<QQMusicUpdateState?>(null)

        /**
         * Only one cover observer pair is kept; a new cover bind removes the previous pair so an
         * old holder stops getting updates.
         */
        private var coverPackageObserver: Observer<String>? = null
        private var coverStateObserver: Observer<QQMusicUpdateState?>? = null

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            // Resumes the disk only if the latest state is playing, since it is paused whenever
            // the cover leaves the window.
            if (holder is MusicViewHolder && stateLiveData.value?.isPlaying() == true) holder.rotateAnimator?.resume()
        }

        /**
         * Cancels rather than pauses, because the next bind creates a new animator anyway.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            (holder as? MusicViewHolder)?.rotateAnimator?.cancel()
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * With the position as the view type, each page has its own holder type, so a cover holder
         * is never reused for lyrics.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        override fun getItemCount() = 2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any view type other than 0 gets the lyric layout.
            if (viewType == 0) {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.layout_view_drive_mode_music_cover, parent, false)
                return MusicViewHolder(LayoutViewDriveModeMusicCoverBinding.bind(root)).also { holder ->
                    // Also called when the whole view leaves the window, which the adapter is not told.
                    root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {}
                        override fun onViewDetachedFromWindow(v: View) { holder.rotateAnimator?.pause() }
                    })
                }
            }

            val root = LayoutInflater.from(parent.context).inflate(R.layout.layout_view_drive_mode_music_lyric, parent, false)
            return MusicViewHolder(LayoutViewDriveModeMusicLyricBinding.bind(root))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as MusicViewHolder

            val binding = holder.binding

            if (binding is LayoutViewDriveModeMusicCoverBinding) {
                // Cancels the animator from an earlier bind of this holder before replacing it.
                holder.rotateAnimator?.cancel()
                // A ten-second full turn that repeats forever; it is started and then paused at
                // once at 0 degrees, so bindCover only needs to resume or pause it.
                holder.rotateAnimator = ObjectAnimator.ofFloat(binding.ivMusicDisk, "rotation", 0f, 360f).apply {
                    duration = 10000
                    repeatCount = ValueAnimator.INFINITE
                    start()
                    pause()
                }

                coverPackageObserver?.let { packageName.removeObserver(it) }
                coverStateObserver?.let { stateLiveData.removeObserver(it) }
                // A source change clears the cached URL and bitmap and shows the default cover, so
                // the next state reloads the artwork even if it matches the old one.
                coverPackageObserver = Observer<String> {
                    holder.albumUrl = ""
                    holder.albumBitmap = null
                    binding.ivCover.setImageResource(R.drawable.svg_icon_music_cover_132)
                }.also { packageName.observe(lifecycle, it) }
                // Observing delivers the current stateLiveData value once the lifecycle is active,
                // so a newly bound cover is filled without waiting for the next update.
                coverStateObserver = Observer<QQMusicUpdateState?> {
                    holder.bindCover(it!!)
                }.also { stateLiveData.observe(lifecycle, it) }
            }


            if (binding is LayoutViewDriveModeMusicLyricBinding) {
                val textColor = binding.lyricsPlus.context.getColorRes(Colors.colorWhite01_60)
                val highlightColor = binding.lyricsPlus.context.getColorRes(Colors.colorWhite01)
                binding.lyricsPlus.setLyricColors(textColor, highlightColor)

                // Text sizes follow the orientation at bind time: 18 and 20 in landscape, 14 and
                // 16 otherwise.
                val isLandscape = binding.root.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                if (isLandscape) {
                    binding.lyricsPlus.setLyricTextSizes(18, 20)
                } else {
                    binding.lyricsPlus.setLyricTextSizes(14, 16)
                }
            }
        }
    }
}
