/*
 * Base for the car-play music widgets. On attach it follows two LiveData streams, the controller's
 * playback state and the music manager's current source, and passes each change to the subclass
 * through renderState and getPlatformIcon. A change of source resets the shared controller state
 * to an empty QQMusicUpdateState, so the widget draws blank until the new source reports. The
 * companion object wires click listeners onto views that a subclass supplies. Those listeners send
 * controller actions, open the app-select route or toggle the stored floating-plugin choice.
 * Subclasses must have their views ready before onAttachedToWindow runs, because the observers
 * call both abstract methods.
 */
package com.drarotia.launcher.main.home.carplay.music

import android.graphics.drawable.Drawable
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.home.carplay.widget.CarPlayPluginElement
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import org.greenrobot.eventbus.EventBus

abstract class MusicPluginElement(context: Context?) : CarPlayPluginElement(context) {

    /**
     * Package of the source seen last. It is set from MusicManager on each attach, and the source
     * observer compares each emission against it.
     */
    var currentPackageName: String? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Observers are tied to this element, so they end at detach. If the view tree has no
        // lifecycle owner, nothing is observed and the widget stays as drawn.
        val lifecycleOwner = findViewTreeLifecycleOwner()
        // It is set here, before observing, so that if source emits the same package (for example
        // com.tencent.qqmusiccar at attach and in the first emission), the controller state is
        // kept and not cleared.
        currentPackageName = MusicManager.getInstance().getMusicServiceName()
        // The owner found above is only checked for null. The observers bind to this element
        // itself as the LifecycleOwner.
        lifecycleOwner?.let { _ ->
            QQMusicCarController.getInstance().state.observe(this@MusicPluginElement) {
                renderState(it)
            }
            MusicManager.getInstance().source.observe(this@MusicPluginElement) { source ->
                if (currentPackageName != source) {
                    currentPackageName = source
                    // A new music source starts from an empty state
                    QQMusicCarController.getInstance().mutableState.value = QQMusicUpdateState()
                }
                // How the icon is chosen: an installed com.android.bluetooth gets the bundled
                // Bluetooth drawable, and any other installed package gets its own app icon. An
                // uninstalled com.tencent.qqmusiccar gets the bundled QQ icon, and anything else
                // gets a null load. Every branch crops the icon to a circle.
                val icon = getPlatformIcon()
                if (isPackageInstalled(source)) {
                    if (source == "com.android.bluetooth") {
                        icon.load(icon.resources.getDrawable(R.drawable.ic_bluetooth_music)) {
                            transform(CircleCrop())
                        }
                    } else {
                        icon.load(AppUtils.getAppIcon(source)) {
                            transform(CircleCrop())
                        }
                    }
                } else if (source == "com.tencent.qqmusiccar") {
                    icon.load(icon.resources.getDrawable(R.drawable.icon_qq)) {
                        transform(CircleCrop())
                    }
                } else {
                    icon.load(null as Drawable?) {
                        transform(CircleCrop())
                    }
                }
                // Redraws the controller's current state: empty after a source change, the playing
                // song when the source is unchanged.
                renderState(QQMusicCarController.getInstance().state.value)
            }
        }
    }

    abstract fun getPlatformIcon(): ImageView

    abstract fun renderState(state: QQMusicUpdateState?)

    /**
     * Static helpers that attach click listeners to a subclass's views. Each listener ignores the
     * click while isThrottled(500L) returns true.
     */
    companion object ClickListener {
        fun albumCover(albumCoverView: View) {
            albumCoverView.setOnClickListener { view ->
                if (!isThrottled(500L)) {
                    QQMusicCarController.getInstance().openAppPage(view.context)
                }
            }
        }

        fun next(nextButton: View) {
            nextButton.setOnClickListener {
                if (!isThrottled(500L)) {
                    QQMusicCarController.getInstance().dispatchAction(3)
                }
            }
        }

        fun prev(prevButton: View) {
            prevButton.setOnClickListener {
                if (!isThrottled(500L)) {
                    QQMusicCarController.getInstance().dispatchAction(2)
                }
            }
        }

        fun play(playButton: ImageView) {
            playButton.setOnClickListener {
                if (!isThrottled(500L)) {
                    // isSelected mirrors the last rendered state.isPlaying(), which the
                    // subclasses' renderState sets. A button shown as selected sends action 1, and
                    // one not selected sends action 0.
                    if (playButton.isSelected) {
                        QQMusicCarController.getInstance().dispatchAction(1)
                    } else {
                        QQMusicCarController.getInstance().dispatchAction(0)
                    }
                }
            }
        }

        fun musicPlatform(musicPlatformButton: ImageView) {
            musicPlatformButton.setOnClickListener {
                if (!isThrottled(500L)) {
                    musicPlatformButton.navigationV2(
                        "drarotia://launcher/plugin/app/select",
                        bundleOf("key_type" to "music")
                    )
                }
            }
        }

        fun switchFloat(switchFloat: View) {
            switchFloat.setOnClickListener {
                if (!isThrottled(500L)) {
                    // Toggle rule: plugin_music becomes plugin_dismiss. Any other stored value,
                    // including the plugin_dismiss default when the key is absent, becomes
                    // plugin_music.
                    val lastShowPlugin = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
                    SPUtils.getInstance().put(
                        "key_select_plugin_SHOW",
                        if (lastShowPlugin != "plugin_music") "plugin_music" else "plugin_dismiss"
                    )
                    // The event is posted after the write, so handlers such as the style elements'
                    // updatePluginShowState read the new value when they recolour the icon.
                    EventBus.getDefault().post(EventUpdatePluginShowState())
                }
            }
        }
    }
}
