/*
 * Shows the current music player's cover, title, singer, progress and play state on a home-screen
 * card, and sends the card's button taps to the music controller. initViews sets everything up
 * once: it reads the current source, paints once with an empty state, then observes the
 * MusicManager source and the controller state, and each emission repaints through
 * updatePlayerState. A source change first clears the controller's state, so the previous player's
 * track is not left on screen. The floating-music switch keeps its on/off flag in shared
 * preferences, posts an EventUpdateFloatMusicShowState event after flipping it, and then retints
 * its own icon.
 */
package com.drarotia.launcher.main.home.plugin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventUpdateFloatMusicShowState
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme4PluginMusicBinding
import com.drarotia.launcher.live2d.theme.widget.ConsumingTouchListener
import com.drarotia.launcher.main.home.carplay.music.BridgeUtils
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import org.greenrobot.eventbus.EventBus

class HomeTheme4PluginMusicFragment : BaseFragment() {
    val binding by lazy {
        LayoutFragmentHomeTheme4PluginMusicBinding.inflate(layoutInflater)
    }

    /**
     * Last known source name, compared in the source observer so the controller state is reset
     * only when the source really changes, not on every re-emission of the same value.
     */
    var musicSource = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    companion object {
        const val defaultFlag = 0
    }

    override fun initViews() {
        //扩大按钮的点击区域
        val inset =
            ServiceShortcuts.dpToPx(App.instance, 12)
        // Each control's touch area grows by the 12 dp inset without changing its drawn size.
        ClickUtils.expandClickArea(binding.icon, inset)
        ClickUtils.expandClickArea(binding.pre, inset)
        ClickUtils.expandClickArea(binding.play, inset)
        ClickUtils.expandClickArea(binding.next, inset)
        ClickUtils.expandClickArea(binding.switchFloat, inset)
        //进度条拖动事件监听
        binding.progress.setOnTouchListener(ConsumingTouchListener(8))
        //获取当前播放器的来源
        musicSource = BridgeUtils.getMusicServiceName(MusicManager.Companion)
        //手动刷新一次
        updatePlayerState(null)
        updateFloatIconState()
        MusicManager.getInstance().source.observe(viewLifecycleOwner) {
            if (musicSource != it) {
                this.musicSource = it
                // Pushing an empty state clears the old player's track; the state observer below
                // repaints from it as well.
                QQMusicCarController.getInstance().mutableState.setValue(QQMusicUpdateState())
            }
            updateMusicSource(it)
            updatePlayerState(null)
        }
        //监听播放状态改变
        QQMusicCarController.getInstance().state.observe(viewLifecycleOwner) {
            updatePlayerState(it)
        }
        //长按切换插件
        binding.root.setOnLongClickListener {
            // Gestures within 500 ms of the last one are dropped, but true is still returned so
            // the long press stays consumed.
            if (isThrottled(500)) {
                return@setOnLongClickListener true
            }
            // The long press and a tap on the icon open the same plugin selection page with
            // key_type "music".
            navigationV2(it, "drarotia://launcher/plugin/app/select", Bundle().apply { putString("key_type", "music") })
            true
        }
        binding.pre.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 2)
        }
        binding.next.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 3)
        }
        binding.play.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            // The selected flag mirrors isPlaying as set in updatePlayerState, so a playing card
            // sends operation 1 and a paused one sends 0.
            if (it.isSelected) {
                ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 1)
            } else {
                ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 0)
            }
        }
        binding.icon.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            navigationV2(it, "drarotia://launcher/plugin/app/select", Bundle().apply { putString("key_type", "music") })
        }
        binding.cover.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            QQMusicCarController.getInstance().openAppPage(it.context)
        }
        binding.switchFloat.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            // When the key has never been written, getBoolean returns false, so the first tap
            // turns the flag on.
            val isOpen = SPUtils.getInstance().getBoolean("KEY_FLOAT_MUSIC_SHOW_STATE")
            SPUtils.getInstance().put("KEY_FLOAT_MUSIC_SHOW_STATE", !isOpen)
            //发送广播更新
            EventBus.getDefault().post(EventUpdateFloatMusicShowState())
            updateFloatIconState()
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_home_theme4_plugin_music

    //更新音乐来源图标
    private fun updateMusicSource(packageName: String) {
        // An installed Bluetooth source gets the bundled Bluetooth drawable and any other
        // installed package gets its app icon; an uninstalled QQ Music car package still gets the
        // bundled QQ icon, and anything else gets null.
        val icon = if (packageName.isPackageInstalled()) {
            if (packageName == "com.android.bluetooth") {
                resources.getDrawable(R.drawable.ic_bluetooth_music)
            } else {
                AppUtils.getAppIcon(packageName)
            }
        } else {
            if (packageName == "com.tencent.qqmusiccar") {
                resources.getDrawable(R.drawable.icon_qq)
            } else {
                null
            }
        }
        binding.icon.load(icon) {
            transform(CircleCrop())
        }
    }

    //更新悬浮窗图标状态
    fun updateFloatIconState() {
        val isOpen = SPUtils.getInstance().getBoolean("KEY_FLOAT_MUSIC_SHOW_STATE")
        // The icon is tinted with the gradient start colour when the flag is on and with 0 when it
        // is off.
        binding.switchFloat.setImageTint(if (isOpen) Colors.colorGradient01Start else 0)
    }

    //刷新播放状态
    fun updatePlayerState(info: QQMusicUpdateState?) {
        val data = if (info == null) QQMusicUpdateState() else info
        if (data.albumImgUrl.isEmpty()) {
            binding.cover.load(R.drawable.icon_music_empty, 12)
        } else {
            binding.cover.load(data.albumImgUrl, 12)
        }
        //更新显示内容
        if (data.title.isEmpty()) {
            binding.title.text = getString(R.string.no_info_available)
        } else {
            binding.title.text = data.title
        }
        // Only the first artist's singer is shown; no artists or an empty singer name gives null,
        // so the line is left blank.
        binding.desc.text = data.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
        binding.progress.max = data.totalTime
        binding.progress.progress = data.curTime
        // Times are in milliseconds and integer division turns them into whole seconds for
        // formatMinutes, e.g. curTime 65999 becomes 65, dropping the partial second.
        binding.currentTime.text = Utils.formatMinutes((data.curTime / 1000))
        binding.totalTime.text = Utils.formatMinutes((data.totalTime / 1000))
        binding.play.isSelected = data.isPlaying()
    }
}
