/*
 * A launcher navigation bar: it holds shortcut icons that open the map, theme store, app store,
 * local apps, settings and car service, plus a media card for the current music or radio source.
 * After attach it observes several LiveData sources with this view as the lifecycle owner: upgrade
 * status, the media source, radio info and play state, and QQ music state. The fields pending and
 * sourceType are shared by the source observer, the radio and music observers and
 * MusicRadioClickListener. A source change sets pending, and the first real data for that source
 * clears it. Listeners for the AI shop, air conditioner and media card are set only through
 * addNavigationItemClick.
 */
package com.drarotia.launcher.live2d.theme2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.media3.common.Player
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.extensions.setVisibleOrGone
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewLive2dTheme2NavigationBinding
import com.drarotia.launcher.live2d.theme.widget.ConsumingTouchListener
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.utils.launchPackage

class Live2dTheme2NavigationView(
    context: Context,
    attrs: AttributeSet?,
) : BaseLifecycleView(context, attrs), Player.Listener {

    /**
     * Inflated with attachToParent false so the init block below can add the root exactly once.
     */
    private val binding = ViewLive2dTheme2NavigationBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * True from each source switch until the first usable radio info or titled music state
     * arrives. While true, the radio play state is ignored, and a tap on the source icon runs
     * sourceAction instead of toggling playback.
     */
    private var pending: Boolean = true

    /**
     * Decides which of the radio and music observers may write to the card; it starts in music
     * mode.
     */
    private var sourceType: Int = MODE_MUSIC

    init {
        addView(binding.root)
    }

    /**
     * Every handler here returns early when isThrottled(500L) is true, so quick repeat taps do
     * nothing.
     */
    override fun init() {
        binding.iconNav.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            AMapCarController.getInstance().launchCurrentMap(context)
        }
        binding.iconTheme.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/theme/store")
        }
        binding.iconShop.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/appstore")
        }
        binding.iconApp.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/app/local")
        }
        binding.ivAppBackSystem.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            LocalAppService.getInstance()
            launchPackage("local_app_sf_back_home_launcher")
        }
        binding.ivAppSetting.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/setting")
        }
        binding.ivAppCarService.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/car_service")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnTouchListener(ConsumingTouchListener(5))
        // The update dot is shown only for a non-null result with isHasUpdate true; a null result
        // hides it as gone.
        UpgradeService.getInstance().updateEntity.observe(this) { result ->
            binding.ivUpdateDot.setVisibleOrGone(result?.isHasUpdate == true)
        }
        // Only the exact string "com.buding.radio" selects radio. Any other value, including null,
        // selects music. Both branches restore placeholder text and the source icon until new data
        // arrives.
        MusicManager.getInstance().source.observe(this) { source ->
            pending = true
            when (source) {
                "com.buding.radio" -> {
                    sourceType = MODE_RADIO
                    binding.mtSourceTitle.text = "暂无信息"
                    binding.mtSourceDesc.setVisible(false)
                    binding.ivSourceIcon.setImageResource(R.drawable.svg_icon_live2d_theme2_navigation_radio)
                }

                else -> {
                    sourceType = MODE_MUSIC
                    binding.mtSourceTitle.text = "听你喜欢的音乐"
                    binding.mtSourceDesc.setVisible(false)
                    binding.ivSourceIcon.setImageResource(R.drawable.svg_icon_live2d_theme2_navigation_music)
                }
            }
        }
        // Applied only in radio mode with non-null data. The description is hidden when
        // playbillTitle is empty.
        RadioModelManager.radioInfoCopy.observe(this) { data ->
            if (sourceType == MODE_RADIO && data != null) {
                val playbillTitle = data.playbillTitle
                // The first radio info after a source switch swaps the radio icon for the play or
                // pause icon, matching the current play state. After that, isPlayingCopy keeps it
                // in step.
                if (pending) {
                    pending = false
                    binding.ivSourceIcon.setImageResource(
                        if (RadioModelManager.isPlayingCopy.value == true) R.drawable.svg_icon_pause_line
                        else R.drawable.svg_icon_play_line
                    )
                }
                binding.mtSourceTitle.text = data.radioTitle
                binding.mtSourceDesc.text = playbillTitle
                binding.mtSourceDesc.setVisible(playbillTitle.isNotEmpty())
                pending = false
            }
        }
        // Ignored while pending, so the radio icon is not replaced before the first radio info
        // sets the correct play or pause icon.
        RadioModelManager.isPlayingCopy.observe(this) { isPlaying ->
            if (sourceType == MODE_RADIO && !pending) {
                binding.ivSourceIcon.setImageResource(
                    if (isPlaying) R.drawable.svg_icon_pause_line
                    else R.drawable.svg_icon_play_line
                )
            }
        }
        // A null state is treated as a default QQMusicUpdateState. An update with an empty title
        // changes nothing, so pending can stay true and taps keep opening sourceAction.
        QQMusicCarController.getInstance().state.observe(this) { state ->
            if (sourceType == MODE_MUSIC) {
                val currentState = state ?: QQMusicUpdateState()
                if (currentState.title.isNotEmpty()) {
                    val isPlaying = currentState.isPlaying()
                    pending = false
                    // The selected flag records the play state; MusicRadioClickListener reads it
                    // to choose the operation code.
                    binding.ivSourceIcon.isSelected = isPlaying
                    binding.ivSourceIcon.setImageResource(
                        if (isPlaying) R.drawable.svg_icon_pause_line
                        else R.drawable.svg_icon_play_line
                    )
                    binding.mtSourceTitle.setTextCheck(currentState.title)
                    // Uses the first artist's singer when that entry exists and its singer is
                    // non-empty; a missing entry or a null or empty singer falls back to the final
                    // default string.
                    binding.mtSourceDesc.setTextCheck(
                        currentState.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
                            ?.ifEmpty { "未知歌手" } ?: "示例音源"
                    )
                    binding.mtSourceDesc.setVisible(true)
                }
            }
        }
    }

    /**
     * Each call creates new listeners, which replace any set before.
     */
    fun addNavigationItemClick(shopAction: () -> Unit, airConditionerAction: (Boolean) -> Unit, sourceAction: () -> Unit) {
        binding.iconAiShop.setOnClickListener(ThrottledActionClickListener(shopAction))
        binding.iconAirConditioner.setOnClickListener(ToggleSourceClickListener(binding, airConditionerAction))
        binding.mtSourceTitle.setOnClickListener(ActionAndDeselectClickListener(sourceAction, binding))
        binding.ivSourceIcon.setOnClickListener(MusicRadioClickListener(this, sourceAction, binding))
    }

    /**
     * Only INVISIBLE clears the air-conditioner selection; GONE leaves it as it was.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.INVISIBLE) {
            binding.iconAirConditioner.isSelected = false
        }
    }

    /**
     * MODE_MUSIC is public, while MODE_RADIO stays private to this class.
     */
    companion object {
        const val MODE_MUSIC = 0
        private const val MODE_RADIO = 1

        /**
         * Runs the action unless isThrottled(500L) is true.
         */
        class ThrottledActionClickListener(
            private val action: () -> Unit
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                if (isThrottled(500L)) return
                action()
            }
        }

        /**
         * After running the action it deselects the air-conditioner icon, so opening the source
         * closes that toggle.
         */
        class ActionAndDeselectClickListener(
            private val action: () -> Unit,
            private val binding: ViewLive2dTheme2NavigationBinding
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                if (isThrottled(500L)) return
                action()
                binding.iconAirConditioner.isSelected = false
            }
        }

        /**
         * Flips the selected flag first, then reports the new value. For example, an unselected
         * icon tapped once becomes selected and the callback gets true.
         */
        class ToggleSourceClickListener(
            private val binding: ViewLive2dTheme2NavigationBinding,
            private val callback: (Boolean) -> Unit
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                if (isThrottled(500L)) return
                binding.iconAirConditioner.isSelected = !binding.iconAirConditioner.isSelected
                callback(binding.iconAirConditioner.isSelected)
            }
        }

        /**
         * Reads the view's private pending and sourceType, so its behaviour follows the observers'
         * latest updates.
         */
        class MusicRadioClickListener(
            private val view: Live2dTheme2NavigationView,
            private val action: () -> Unit,
            private val binding: ViewLive2dTheme2NavigationBinding
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                if (isThrottled(500L)) return
                // Once data has arrived, a tap toggles playback for the current source. While
                // still pending, it opens the source instead.
                if (!view.pending) {
                    if (view.sourceType == MODE_MUSIC) {
                        // In music mode a selected icon means playing, as set by the music
                        // observer, so it sends operation 1; otherwise it sends 0.
                        if (v.isSelected) {
                            QQMusicCarController.getInstance().doOperation(1)
                        } else {
                            QQMusicCarController.getInstance().doOperation(0)
                        }
                    } else {
                        // Radio playback is toggled through RadioManager; the icon then follows
                        // isPlayingCopy.
                        RadioManager.getInstance(view.context).playOrPause()
                    }
                } else {
                    // Same as a title tap: open the source and clear the air-conditioner
                    // selection.
                    action()
                    binding.iconAirConditioner.isSelected = false
                }
            }
        }
    }
}
