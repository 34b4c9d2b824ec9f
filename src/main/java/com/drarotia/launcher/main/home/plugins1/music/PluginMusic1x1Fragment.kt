/*
 * Shows a music tile whose cover image follows the current music source and the controller's
 * playback state. When the source changes, the controller's state is replaced with a new empty
 * state and the cover is redrawn. Album images arriving through the state observer replace the
 * cover; otherwise a theme or default image is shown. Tapping the cover opens the app page through
 * the controller; tapping the rest of the tile runs pendingAction.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginMusic1x1Binding
import com.drarotia.launcher.main.home.carplay.music.BridgeUtils
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

class PluginMusic1x1Fragment : BaseFragment() {
    /**
     * The binding is inflated lazily on first access, which happens in onCreateView.
     */
    private val binding by lazy { LayoutFragmentPluginMusic1x1Binding.inflate(layoutInflater) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Holds the last seen music source name, used only to detect when the source changes.
     */
    var coverUrl: String = ""

    override fun initViews() {
        coverUrl = BridgeUtils.getMusicServiceName(MusicManager)
        updateCover(null)
        MusicManager.getInstance().source.observe(viewLifecycleOwner) {
            // The state is reset only when the source differs, so repeated emissions of the same
            // source keep the current album data.
            if (coverUrl != it) {
                coverUrl = it
                QQMusicCarController.getInstance().mutableState.value = QQMusicUpdateState()
            }
            updateCover(null)
        }
        QQMusicCarController.getInstance().state.observe(viewLifecycleOwner) {
            updateCover(it)
        }
        binding.cover.setOnClickListener {
            // Taps are dropped whenever isThrottled(500) reports true.
            if (isThrottled(500)) return@setOnClickListener

            //打开QQ音乐APP
            QQMusicCarController.getInstance().openAppPage(it.context)
        }
        binding.root.setOnClickListener {
            if (!isThrottled(500)) {
                pendingAction?.invoke()
            }
        }
    }

    fun updateCover(it: QQMusicUpdateState?) {
        // A null argument becomes a freshly built state, so callers pass null to redraw from
        // defaults.
        val it = it ?: QQMusicUpdateState()

        // With no album URL, a Theme2Bean theme supplies the cover for the current orientation,
        // and any other theme uses icon_music_empty1.
        if (it.albumImgUrl.isEmpty()) {
            val themeBean = SkinService.getInstance3().themeBean
            if (themeBean is Theme2Bean) {
                // 根据横竖屏选择对应的背景图片
                var settingCoverPath: String? = null
                if (ScreenUtils.isLandscape()) { // 横屏
                    settingCoverPath = themeBean.landBean?.pluginMusicCover
                } else { //竖屏
                    settingCoverPath = themeBean.portBean?.pluginMusicCover
                }
                // A null path or a path that is not an existing file falls back to
                // icon_music_empty1.
                if (FileUtils.isFile(settingCoverPath)) {
                    binding.cover.load(settingCoverPath, 50)
                } else {
                    binding.cover.load(R.drawable.icon_music_empty1, 50)
                }
            } else {
                binding.cover.load(R.drawable.icon_music_empty1, 50)
            }
        } else {
            binding.cover.load(it.albumImgUrl, 50)
        }
    }
}
