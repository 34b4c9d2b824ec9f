/*
 * Shows a music-lyrics or news plugin fragment inside binding.content and switches between them in
 * response to sticky EventPlugin events. The chosen plugin is persisted in SPUtils as its class
 * simple name. A second key, owned by PortraitHomeTheme1PluginContainer, records whether music
 * should return once news closes. On first attach the view replays Dismiss or Show, and Show
 * re-dispatches the in-memory currentPlugin. The map-mode observer reloads currentPlugin from
 * preferences. Fragments go to the enclosing fragment's child manager, or to the activity's
 * manager when the view has no fragment.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.EventPlugin
import com.drarotia.launcher.base.extensions.findFragmentActivity
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme1InPluginBinding
import com.drarotia.launcher.main.home.plugin.portrait.PortraitHomeTheme1PluginContainer
import com.drarotia.launcher.main.utils.addFragment
import com.drarotia.launcher.main.utils.containsFragmentTag
import com.drarotia.launcher.main.utils.hasAnyFragmentTag
import com.drarotia.launcher.main.utils.removeFragmentsByTag
import com.drarotia.launcher.main.utils.replaceFragment
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.music.impl.land.LandMusicLyricNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.news.theme1.NewsTheme1NormalPluginFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * [Home Plugin 容器 主题1]
 */
class HomeTheme1PluginContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {

    companion object {
        /**
         * Holds the simple class name of the last plugin, for example "Music" or "Dismiss", as
         * written by setCurrentPlugin.
         */
        val lastShowPluginKey = "home_plugin_last_show"
    }

    val binding = LayoutFragmentHomeTheme1InPluginBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * Starts as Dismiss, so a Show replay before anything has been restored or chosen closes all
     * plugins.
     */
    private var currentPlugin: PluginNotify = PluginNotify.Dismiss

    /**
     * Guards the startup replay so that detaching and reattaching the view does not dispatch
     * Dismiss or Show again.
     */
    private var hasAttached = false

    val notifyTypes = arrayListOf(
        PluginNotify.Music,
        PluginNotify.News,
        PluginNotify.AIR_CONDITIONER,
    )

    override fun isBusRegister() = true

    override fun init() {
        FloatAmapController.getInstance().run {
            // On each mode emission, maps the stored name back to a PluginNotify. An empty string
            // returns early. A name with no branch here, such as "Voice", leaves currentPlugin
            // unchanged, and that value is then written back.
            modeLiveDataView.observe(this@HomeTheme1PluginContainer) {
                val old = SPUtils.getInstance().getString(lastShowPluginKey)
                if (old.isEmpty()) {
                    return@observe
                }
                when (old) {
                    PluginNotify.Dismiss::class.simpleName -> {
                        currentPlugin = PluginNotify.Dismiss
                    }

                    PluginNotify.News::class.simpleName -> {
                        currentPlugin = PluginNotify.News
                    }

                    PluginNotify.Map::class.simpleName -> {
                        currentPlugin = PluginNotify.Map
                    }

                    PluginNotify.Music::class.simpleName -> {
                        currentPlugin = PluginNotify.Music
                    }

                    PluginNotify.AIR_CONDITIONER::class.simpleName -> {
                        currentPlugin = PluginNotify.AIR_CONDITIONER
                    }
                }
                setCurrentPlugin(currentPlugin)
            }
        }
    }

    /**
     * Clears every plugin tag at once, including "InfoPlugin", which this class never adds.
     */
    private fun removePlugins(fragmentManager: FragmentManager) {
        fragmentManager.removeFragmentsByTag(
            arrayListOf("InfoPlugin", "MusicPlugin", "NewPlugin", "AirConditionerPlugin")
        )
    }

    private fun animateShow() {
        binding.content.apply {
            visible()
            alpha = 0f
            // Drops any listener left on the view's animator and stops a running animation, so the
            // fade always runs from 0 to 1.
            animate().setListener(null).cancel()
            animate().alpha(1f).start()
        }
    }

    private fun setCurrentPlugin(notify: PluginNotify) {
        currentPlugin = notify
        // The stored value must match the simple names compared in init and onAttachedToWindow.
        SPUtils.getInstance().put(lastShowPluginKey, notify::class.simpleName)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!hasAttached) {
            hasAttached = true
            // The literal "Dismiss" equals PluginNotify.Dismiss's simple name. Any other value,
            // including an empty first-run value, takes the Show path.
            if (SPUtils.getInstance().getString(lastShowPluginKey) == "Dismiss") {
                onPluginEventChange(EventPlugin(PluginNotify.Dismiss))
            } else {
                onPluginEventChange(EventPlugin(PluginNotify.Show))
            }
        }
    }

    @Subscribe(sticky = true)
    fun onPluginEventChange(event: EventPlugin) {
        // Removing the sticky event stops EventBus from delivering it again on the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event) // 消费掉此条Sticky消息
        val activity = findFragmentActivity(context)
        // findFragment throws when the view is not inside a fragment, so the activity manager is
        // used instead. If there is no activity either, the event is dropped even though it has
        // already been removed as sticky.
        val fragmentManager = try {
            findFragment<Fragment>().childFragmentManager
        } catch (e: Throwable) {
            null
        } ?: activity?.supportFragmentManager ?: return

        when (event.payload) {
            is PluginNotify.Music -> {
                // Toggle logic: if music is already showing, it closes and the restore key is
                // cleared. If news or air conditioner is showing, music replaces it without a
                // fade. If nothing is showing, music is added and faded in.
                if (fragmentManager.containsFragmentTag("MusicPlugin")) {
                    removePlugins(fragmentManager)
                    setCurrentPlugin(PluginNotify.Dismiss)
                    SPUtils.getInstance().put(PortraitHomeTheme1PluginContainer.keyNeedRestoreShow, "")
                } else if (fragmentManager.hasAnyFragmentTag(arrayListOf("NewPlugin", "AirConditionerPlugin"))) {
                    fragmentManager.replaceFragment(
                        binding.content,
                        LandMusicLyricNormalPluginFragment(),
                        "MusicPlugin"
                    )
                    setCurrentPlugin(PluginNotify.Music)
                } else {
                    fragmentManager.addFragment(
                        binding.content,
                        LandMusicLyricNormalPluginFragment(),
                        "MusicPlugin",
                    )
                    setCurrentPlugin(PluginNotify.Music)
                    animateShow()
                }
            }

            is PluginNotify.News -> {
                if (fragmentManager.containsFragmentTag("NewPlugin")) {
                    removePlugins(fragmentManager)
                    // When news closes, a restore key of "Music" re-dispatches the Music event to
                    // bring music back. An empty key records Dismiss.
                    val old = SPUtils.getInstance().getString(PortraitHomeTheme1PluginContainer.keyNeedRestoreShow)
                    if (old.isNullOrEmpty()) {
                        setCurrentPlugin(PluginNotify.Dismiss)
                    } else if (old == PluginNotify.Music::class.simpleName) {
                        onPluginEventChange(EventPlugin(PluginNotify.Music))
                    }
                } else if (fragmentManager.hasAnyFragmentTag(arrayListOf("MusicPlugin", "AirConditionerPlugin"))) {
                    fragmentManager.replaceFragment(
                        binding.content,
                        NewsTheme1NormalPluginFragment(),
                        "NewPlugin",
                    )
                    setCurrentPlugin(PluginNotify.News)
                    // Records "Music" as the value to restore whether news replaced music or air
                    // conditioner.
                    SPUtils.getInstance().put(
                        PortraitHomeTheme1PluginContainer.keyNeedRestoreShow,
                        PluginNotify.Music::class.simpleName,
                    )
                } else {
                    fragmentManager.addFragment(
                        binding.content,
                        NewsTheme1NormalPluginFragment(),
                        "NewPlugin",
                    )
                    setCurrentPlugin(PluginNotify.News)
                    animateShow()
                }
            }

            is PluginNotify.AIR_CONDITIONER -> {
                // AIR_CONDITIONER, Voice and Dismiss all clear the fragments and the restore key.
                // They differ only in the name they persist, and none of them adds a fragment.
                setCurrentPlugin(PluginNotify.AIR_CONDITIONER)
                removePlugins(fragmentManager)
                SPUtils.getInstance().put(PortraitHomeTheme1PluginContainer.keyNeedRestoreShow, "")
            }

            is PluginNotify.Voice -> {
                setCurrentPlugin(PluginNotify.Voice)
                removePlugins(fragmentManager)
                SPUtils.getInstance().put(PortraitHomeTheme1PluginContainer.keyNeedRestoreShow, "")
            }

            is PluginNotify.Dismiss -> {
                setCurrentPlugin(PluginNotify.Dismiss)
                removePlugins(fragmentManager)
                SPUtils.getInstance().put(PortraitHomeTheme1PluginContainer.keyNeedRestoreShow, "")
            }

            is PluginNotify.Show -> {
                // Posting defers the replay to a later message. Replaying currentPlugin toggles
                // it: a stored Music with no MusicPlugin fragment takes the add-and-fade path.
                post {
                    onPluginEventChange(EventPlugin(currentPlugin))
                }
            }
        }
    }

}
