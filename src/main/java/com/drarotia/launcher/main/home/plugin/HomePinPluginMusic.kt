/*
 * Shows a home-screen music card with the current source app's name and icon, the album cover, the
 * song title or current lyric line, and play and next buttons. While attached to a window it
 * observes three LiveData streams: the music source, the QQ music controller state and the lyric
 * cache. These feed updateMusicSource, updateState and highlightLyric, which write into the view
 * binding. Lyrics are kept in a sorted local list that is searched by playback time, and the last
 * drawn cover, title and play flag are cached so that repeated state updates only move the lyric
 * line. Skin images from the current Theme1Bean, chosen by screen orientation, replace the default
 * look whenever their files exist.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hideIf
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutTheme1PluginMusicBinding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricEntry

class HomePinPluginMusic @JvmOverloads constructor(context: Context) : ConstraintLayout(context) {

    /**
     * Built in the property initializer, so the layout is inflated into this view during
     * construction, before any method below can touch binding.
     */
    private val binding: LayoutTheme1PluginMusicBinding = bindViews()

    /**
     * Must stay sorted, because highlightLyric binary-searches it by fromTime; every writer calls
     * sort after changing it.
     */
    private val lyrics = ArrayList<LyricEntry>()

    /**
     * These hold the last values drawn by updateState. isPlaying starts null, so the first call
     * never matches them and always draws.
     */
    private var albumImgUrl: String? = null
    private var title: String? = null
    private var isPlaying: Boolean? = null

    /** Removes the observers added at attach; run at detach, so a detached view is let go. */
    private val removeObservers = ArrayList<() -> Unit>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //qq音乐状态
        updateState(QQMusicCarController.getInstance().state.value)
        (context as? LifecycleOwner)?.run {
            //音乐源
            MusicManager.getInstance().source.observeAttached(this) { src ->
                lyrics.clear()
                lyrics.sort()
                updateMusicSource(src)
            }
            //qq音乐状态
            QQMusicCarController.getInstance().state.observeAttached(this) { state ->
                updateState(state)
            }
            //歌词
            LyricManager.getInstance().lyricCacheView.observeAttached(this) { cacheViews ->
                val state = QQMusicCarController.getInstance().state.value
                // The key is built from the controller's current state, so the cache entry used is
                // the one for the song now playing.
                val lyricView = cacheViews[LyricManager.getInstance().buildCacheKey(state)]
                val sentences = lyricView?.sentences
                // With no state or no cached sentences the list is emptied, and highlightLyric
                // then returns early, leaving the title as updateState set it.
                if (state == null || sentences == null) {
                    lyrics.clear()
                    lyrics.sort()
                    return@observeAttached
                }

                val tmp = sentences.map {
                    // Null content becomes an empty string, which highlightLyric treats as a
                    // reason to hide the title.
                    LyricEntry(it.fromTime, it.content
                        ?: "")
                }.toList()
                lyrics.clear()
                if (tmp.isNotEmpty()) lyrics.addAll(tmp)
                lyrics.sort()
                highlightLyric(state.curTime.toLong())
            }

            //切换字体
            (SkinService.getInstance().themeBean as? Theme1Bean)?.runCatching {
                val face = if (ScreenUtils.isLandscape()) landBean?.fontTypeface else portBean?.fontTypeface
                binding.pluginName.typeface = face
                binding.title.typeface = face
            }

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs each removal recorded by observeAttached and then forgets them, so a later
        // re-attach starts from none instead of stacking a second observer on the same lifecycle
        // owner.
        removeObservers.forEach { it() }
        removeObservers.clear()
    }

    /**
     * Observers are bound to the owner's lifecycle, not this view's, so each one is paired here
     * with its removal for onDetachedFromWindow.
     */
    private fun <T> LiveData<T>.observeAttached(owner: LifecycleOwner, observer: Observer<T>) {
        observe(owner, observer)
        removeObservers += { removeObserver(observer) }
    }

    private fun bindViews(): LayoutTheme1PluginMusicBinding = LayoutTheme1PluginMusicBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_theme1_plugin_music, this, true)
    ).apply {
        // The default background is set first; the skin image below replaces it only if its file
        // exists and loads.
        root.setBackgroundResource(R.drawable.bg_theme1_custom_app)
        ClickUtils.expandClickArea(play, App.getInstance().dpToPx(12))
        ClickUtils.expandClickArea(next, App.getInstance().dpToPx(12))
        //皮肤
        (SkinService.getInstance().themeBean as? Theme1Bean)?.apply {
            val fgPath = if (ScreenUtils.isLandscape()) {
                landBean?.pluginFg?.fg1_3
            } else {
                portBean?.pluginFg?.fg1_3
            }
            if (FileUtils.isFile(fgPath)) {
                // The image loads asynchronously, and the drawable is applied only once it is
                // ready, so fg keeps its layout background until then.
                Glide.with(App.getInstance()).load(fgPath).into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        fg.setBackgroundDrawable(resource)
                    }
                })
            }
            val bg = if (ScreenUtils.isLandscape()) {
                landBean?.pluginBg?.bg1_3
            } else {
                portBean?.pluginBg?.bg1_3
            }
            if (FileUtils.isFile(bg)) {
                Glide.with(App.getInstance()).load(bg).into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        root.setBackgroundDrawable(resource)
                    }
                })
            }
        }

        pluginIcon.setOnClickListener {
            // A tap within 500 ms of the previous throttled tap is ignored; the other buttons do
            // the same.
            if (isThrottled(500L)) return@setOnClickListener
            val args = Bundle().apply {
                putString("key_type", "music")
            }
            it.navigationV2("drarotia://launcher/plugin/app/select", args)
        }
        play.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // play.isSelected mirrors the playing flag set in updateState, so the action sent
            // depends on whether music is playing now.
            when (it.isSelected) {
                true -> QQMusicCarController.getInstance()
                    .dispatchAction(1)
                else -> QQMusicCarController.getInstance()
                    .dispatchAction(0)
            }
        }
        next.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance()
                .dispatchAction(3)
        }
        cover.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance().openAppPage(it.context)
        }
    }

    private fun highlightLyric(curTime: Long) {
        // Returning here keeps the title showing whatever updateState wrote.
        if (lyrics.isEmpty()) return

        var l = 0
        var h = lyrics.size
        var mid = 0
        // falls back to the first line when the search runs out
        var index = 0
        // Finds the last line whose fromTime is at or before curTime. For example, with fromTimes
        // 0, 1000 and 5000 and curTime 3000, the search starts at l=0 and h=3, so mid=1. Since
        // 3000 ≥ 1000, l becomes 2, and because 3000 < 5000, index is set to 1. If curTime is
        // before the first line, h drops below l and index stays 0.
        while (l <= h) {
            mid = (l + h) / 2
            if (curTime < lyrics[mid].fromTime) {
                h = mid - 1
            } else {
                l = mid + 1
                if (l >= lyrics.size || curTime < lyrics[l].fromTime) {
                    index = mid
                    break
                }
            }
        }
        val text = lyrics[index].content
        binding.title.apply {
            // The lyric replaces the song title in the same view. Text is only assigned when it
            // differs, so an unchanged line is not reset.
            hideIf(text.isEmpty())
            if (this.text != text) {
                this.text = text
            }
        }
    }

    private fun updateState(state: QQMusicUpdateState?) {
        // A null state is treated as a default one.
        val newState = state ?: QQMusicUpdateState()
        // The source is refreshed on every state update, before the early return below.
        updateMusicSource(MusicManager.getInstance().getCurrentSource())

        // When cover, title and play flag are unchanged, only the lyric line follows curTime.
        // Otherwise the title shows the song name until a later call highlights a lyric.
        if (albumImgUrl == newState.albumImgUrl && title == newState.title && isPlaying == newState.isPlaying()) {
            highlightLyric(newState.curTime.toLong())
            return
        }
        if (newState.albumImgUrl.isNotEmpty()) {
            binding.cover.load(newState.albumImgUrl, 8)
        } else {
            // The placeholder is loaded first; a skin cover file, if present, overrides it.
            binding.cover.load(R.drawable.icon_music_empty, 8)
            (SkinService.getInstance().themeBean as? Theme1Bean)?.apply {
                val cover = if (ScreenUtils.isLandscape()) {
                    landBean?.pluginMusic?.cover
                } else {
                    portBean?.pluginMusic?.cover
                }
                if (FileUtils.isFile(cover)) {
                    binding.cover.load(cover)
                }
            }
        }

        binding.title.apply {
            text = newState.title
            hideIf(newState.title.isEmpty())
        }
        // This selected state is what the play click listener reads.
        binding.play.isSelected = newState.isPlaying()

        albumImgUrl = newState.albumImgUrl
        title = newState.title
        isPlaying = newState.isPlaying()
    }

    private fun updateMusicSource(src: String) {
        val pkg = src
        // An installed bluetooth package gets built-in strings, and other installed packages use
        // their app label and icon. The QQ music car package gets a built-in name and icon even
        // when it is missing, while any other missing package leaves both null.
        val isInstall = pkg.isPackageInstalled()
        var name: String? = null
        var icon: Drawable? = null
        if (isInstall) {
            if (src == "com.android.bluetooth") {
                name = context.getString(R.string.bluetooth_music)
                icon = resources.getDrawable(R.drawable.ic_bluetooth_music)
            } else {
                name = AppUtils.getAppName(pkg)
                icon = AppUtils.getAppIcon(pkg)
            }
        } else if (src == "com.tencent.qqmusiccar") {
            name = resources.getString(R.string.music_qq_title)
            icon = resources.getDrawable(R.drawable.icon_qq)
        }


        binding.apply {
            // Redraws only when the shown name changes, so the icon load and the skin overlay are
            // not repeated on every state update.
            if (pluginName.text != name) {
                pluginName.text = name
                pluginIcon.load(icon, 8)

                (SkinService.getInstance().themeBean as? Theme1Bean)?.apply {
                    val cover = if (ScreenUtils.isLandscape()) {
                        landBean?.thirdAppFg
                    } else {
                        portBean?.thirdAppFg
                    }
                    if (FileUtils.isFile(cover)) {
                        // When a skin foreground exists, the icon is reloaded circle-cropped and
                        // the foreground image is drawn into pluginIconFg.
                        pluginIcon.load(icon) { transform(CircleCrop()) }
                        Glide.with(App.getInstance())
                            .load(cover)
                            .into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?,
                                ) {
                                    pluginIconFg.setBackgroundDrawable(resource)
                                }
                            })
                    }
                }
            }
        }
    }
}
