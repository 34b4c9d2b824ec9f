/*
 * Hosts a floating music widget that shows the current track title and play state, sends playback
 * commands through ServiceShortcuts.qqMusicOperation with QQMusicCarController, and keeps
 * preferences for drag locking, background style, lyric colour and lyric size. The constructor
 * inflates the layout, restores each saved preference into the views and registers click and radio
 * listeners. onAttachedToWindow syncs the play state and lock state, then subscribes observers to
 * the music source, the controller state and the lyric size. onDetachedFromWindow removes those
 * observers. The SPUtils keys read in init are the same keys the click handlers write, so a choice
 * persists across rebuilds.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.VisualizeManager
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventChangeFloatMusicOnResume
import com.drarotia.launcher.base.EventChangeFloatMusicPause
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFloatMusicBinding
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.floatball.FloatNavigationMusicService
import com.drarotia.launcher.service.lyricsize.LyricSizeService
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import org.greenrobot.eventbus.EventBus

class WindowFloatMusicPlugin @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context) {
    /**
     * Inflating with attachToParent true makes the layout a child of this ConstraintLayout, so the
     * widget needs no extra addView.
     */
    val binding = LayoutFloatMusicBinding.inflate(LayoutInflater.from(context), this, true)

    // Preference key holding whether the floating window may be dragged
    val dragMoveKey = android.sun.security.ec.StringJoinHelpers.join(
        WindowFloatMusicPlugin::class.simpleName,
        "KEY_ENABLE_DRAG_MOVE"
    )

    /**
     * The three observers differ only by the integer passed in; each must be removed in
     * onDetachedFromWindow, because two of them are registered with observeForever.
     */
    private val musicObserver = WindowFloatMusicObserver(this, 0)
    private val musicStateObserver = WindowFloatMusicObserver(this, 1)
    private val lyricSizeObserver = WindowFloatMusicObserver(this, 2)

    /**
     * These hold the last title and playback position seen while playing, and are updated only by
     * updateMusicState.
     */
    private var lastTitle = ""
    private var lastCurTime = 0L

    init {
        val colors = arrayOf(
            "#D14038",
            "#DD8D25",
            "#F6CB29",
            "#42D859",
            "#25D9D0",
            "#2983ED",
            "#8B3EDE",
        )
        // The saved flag picks one of two looks, the bottom-music background with lvBottom visible
        // or the transparent background with lvBottom invisible. The cvrootview and ivCancel
        // handlers below write this same flag.
        if (SPUtils.getInstance().getBoolean("key_change_music_float_bg")) {
            binding.cvrootview.setBackgroundResource(R.drawable.thrid_map_bottom_music_bg);
            binding.lvBottom.visibility = View.VISIBLE;
        }else{
            binding.cvrootview.setBackgroundResource(R.drawable.shape_portrait_media_plugin_full_top_bg_transparent);
            binding.lvBottom.visibility = View.INVISIBLE;
        }

        VisualizeManager.getInstance().bindSwitchButton(binding.lvdong)
        // Each handler returns early when isThrottled(500L) reports true. This one flips the
        // stored drag flag, where a missing value counts as true, then calls updateLockState so
        // the icon and window mode follow the new value.
        binding.lock.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            val isDragMove = SPUtils.getInstance().getBoolean(dragMoveKey, true)
            SPUtils.getInstance().put(dragMoveKey, !isDragMove)
            updateLockState()
        }
        // Play sends one of two operation codes depending on the button's selected state, which
        // updateMusicState sets from whether the controller reports playing.
        binding.play.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            if (it.isSelected) {
                androidx.media3.container.ServiceShortcuts.qqMusicOperation(QQMusicCarController, 1)
            } else {
                androidx.media3.container.ServiceShortcuts.qqMusicOperation(QQMusicCarController, 0)
            }
        }
        binding.up.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            androidx.media3.container.ServiceShortcuts.qqMusicOperation(QQMusicCarController, 2)
        }
        binding.next.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            androidx.media3.container.ServiceShortcuts.qqMusicOperation(QQMusicCarController, 3)
        }
        // This handler and the cvrootview handler below mirror each other. Each one sets the
        // background and lvBottom visibility, hides rvSetting and saves the matching flag.
        binding.ivCancel.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            binding.cvrootview.setBackgroundResource(R.drawable.shape_portrait_media_plugin_full_top_bg_transparent);
            binding.lvBottom.visibility = View.INVISIBLE;
            hideView(binding.rvSetting);
            SPUtils.getInstance().put("key_change_music_float_bg", false)
        }
        binding.cvrootview.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            binding.cvrootview.setBackgroundResource(R.drawable.thrid_map_bottom_music_bg);
            binding.lvBottom.visibility = View.VISIBLE;
            hideView(binding.rvSetting);
            SPUtils.getInstance().put("key_change_music_float_bg", true)
        }
        binding.ivSettingCancel.setOnClickListener(FloatMusicSettingClickListener(binding, 0))
        binding.musicsetting.setOnClickListener(FloatMusicSettingClickListener(binding, 1))

        // A stored value of -1 means no colour was chosen. The default cyan is the same as
        // colors[4], which is why radio5, the button for index 4, is checked.
        if (SPUtils.getInstance().getInt("key_change_float_music_color", -1) == -1) {
            binding.lyricsPlus.setLyricColors(
                resolveColor(Colors.colorGray05, this),
                Color.parseColor("#25D9D0")  // 默认青色
            )
            binding.radio5.isChecked = true
        } else {
            // The stored index is used directly on the seven-entry colors array, so it must lie in
            // 0..6. For example, 2 gives #F6CB29 and checks radio3.
            val index = SPUtils.getInstance().getInt("key_change_float_music_color", -1)
            binding.lyricsPlus.setLyricColors(
                resolveColor(Colors.colorGray05, this),
                Color.parseColor(colors[index])
            )
            when (index) {
                0 -> binding.radio1.isChecked = true
                1 -> binding.radio2.isChecked = true
                2 -> binding.radio3.isChecked = true
                3 -> binding.radio4.isChecked = true
                4 -> binding.radio5.isChecked = true
                5 -> binding.radio6.isChecked = true
                6 -> binding.radio7.isChecked = true
            }
        }

        //初始化字体大小ui
        when (LyricSizeService.getInstance().lyricSize.value ?: 1) {
            // A null lyric size counts as 1. Any value other than 1 or 2 leaves the font group
            // unchecked.
            1 -> binding.radioGroupFont.check(R.id.radioMo)
            2 -> binding.radioGroupFont.check(R.id.radioDa)
        }

        // Both listeners are attached only after the initial radio states are set, so restoring
        // saved choices does not trigger them.
        binding.radioGroupFont.setOnCheckedChangeListener(LyricSizeCheckListener())
        binding.radioGroupColor.setOnCheckedChangeListener(
            FloatMusicColorCheckListener(
                binding,
                this
            )
        )
    }

    private fun updateMusicSource(source: String) {
    }

    /**
     * This needs FloatNavigationMusicService's floatWindow to be non-null, otherwise the !!
     * throws. A true flag shows the unlock icon and calls enableMoving; false shows the lock icon
     * and calls enableTouch.
     */
    fun updateLockState() {
        val isDragMove = SPUtils.getInstance().getBoolean(dragMoveKey, true)
        if (isDragMove) {
            binding.lock.setImageResource(R.drawable.icon_float_music_unlock)
            FloatNavigationMusicService.getInstance().floatWindow!!.enableMoving()
        } else {
            binding.lock.setImageResource(R.drawable.icon_float_music_lock)
            FloatNavigationMusicService.getInstance().floatWindow!!.enableTouch()
        }
    }

    fun updateMusicState(musicState: QQMusicUpdateState?) {
        // A null state is replaced by a default QQMusicUpdateState, so the title and play button
        // are always assigned.
        val state = musicState ?: QQMusicUpdateState()
        MusicManager.getInstance().currentSource
        if (state.isPlaying()) {
            // For the same title, forward progress is always recorded. Small backward jumps are
            // ignored: with lastCurTime 5000, a curTime of 4500 gives -500 and is kept out. A jump
            // below -1000, such as 3000 giving -2000, resets lastCurTime to 3000.
            if (state.title == lastTitle) {
                if (state.curTime >= lastCurTime) {
                    lastTitle = state.title
                    lastCurTime = state.curTime.toLong()
                } else {
                    val difference = state.curTime - lastCurTime
                    if (difference < -1000) {
                        lastTitle = state.title
                        lastCurTime = state.curTime.toLong()
                    }
                }
            } else {
                // A new title restarts position tracking at 0, whatever curTime is.
                lastTitle = state.title
                lastCurTime = 0
            }
        }

        binding.pluginName.text = state.title
        binding.play.isSelected = state.isPlaying()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.d("zero", "onAttachedToWindow: ----------------------> ")
        EventBus.getDefault().post(EventChangeFloatMusicOnResume())

        // The current controller value is applied right away, so the widget is correct before any
        // observer fires.
        updateMusicState(QQMusicCarController.getInstance().state.value)
        updateLockState()

        // Observers are registered only when the context is a LifecycleOwner. The source observer
        // is tied to that owner's lifecycle.
        if (context is LifecycleOwner) {
            val owner = context as LifecycleOwner
            MusicManager.getInstance().source.observe(owner, musicObserver)
            // Both observeForever subscriptions stay active until removeObserver is called in
            // onDetachedFromWindow.
            QQMusicCarController.getInstance().state.observeForever(musicStateObserver)
            LyricSizeService.getInstance().lyricSize.observeForever(lyricSizeObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.d("zero", "onDetachedFromWindow: ------------------>")
        EventBus.getDefault().post(EventChangeFloatMusicPause())
        // All three observers are removed here, including the lifecycle-bound one, so none
        // outlives the detached view.
        MusicManager.getInstance().source.removeObserver(musicObserver)
        QQMusicCarController.getInstance().state.removeObserver(musicStateObserver)
        LyricSizeService.getInstance().lyricSize.removeObserver(lyricSizeObserver)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
