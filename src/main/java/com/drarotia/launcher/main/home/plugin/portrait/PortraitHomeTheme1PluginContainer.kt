/*
 * Shows at most one of two home plugins, music or news, as a fragment under its own tag inside the
 * binding's content view. Every change goes through onPluginEventChange, which is reached by
 * sticky EventBus posts, by the first window attach and by its own recursive calls. Music and News
 * events act as toggles: sending the one already shown removes both plugins, otherwise the shown
 * one is replaced or the new one is added with a fade-in. The last shown plugin is kept in
 * SPUtils, so a later Show event can reopen it.
 */
package com.drarotia.launcher.main.home.plugin.portrait

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.EventPlugin
import com.drarotia.launcher.base.extensions.findFragmentActivity
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.databinding.LayoutFragmentPortraitHomeTheme1InPluginBinding
import com.drarotia.launcher.main.utils.addFragment
import com.drarotia.launcher.main.utils.containsFragmentTag
import com.drarotia.launcher.main.utils.hasAnyFragmentTag
import com.drarotia.launcher.main.utils.removeFragmentsByTag
import com.drarotia.launcher.main.utils.replaceFragment
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.music.impl.port.PortMusicLyricNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.news.theme1.NewsTheme1NormalPluginFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PortraitHomeTheme1PluginContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {

    companion object {
        /**
         * Holds the class simple name of the last shown PluginNotify, or of Dismiss once both
         * plugins are closed.
         */
        val keyLastShowPlugin = "home_plugin_last_show"
        /**
         * Holds Music's simple name while News has replaced Music, and is empty otherwise, so
         * closing News can bring Music back.
         */
        val keyNeedRestoreShow = "home_plugin_need_restore_show"

        private fun saveLastShowPlugin(pluginNotify: PluginNotify) {
            SPUtils.getInstance().put(keyLastShowPlugin, pluginNotify::class.java.simpleName)
        }
    }

    private val binding = LayoutFragmentPortraitHomeTheme1InPluginBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only these two can be reopened by Show, and the first one whose simple name matches the
     * saved value is used.
     */
    private val plugins = arrayListOf<PluginNotify>(
        PluginNotify.Music,
        PluginNotify.News
    )

    override fun init() {}

    private fun animShow() {
        with(binding) {
            content.show()
            content.alpha = 0f
            // Dropping the old listener and cancelling any running fade keeps an earlier animation
            // from acting on this one.
            content.animate().setListener(null).cancel()
            content.animate().alpha(1f).start()
        }
    }

    /**
     * Guards the restore so it runs on the first attach only, not each time the view is detached
     * and attached again.
     */
    private var attached = false
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!attached) {
            attached = true
            val lastShow = SPUtils.getInstance().getString(keyLastShowPlugin)
            // A missing or empty saved value falls through to Show, which then matches no plugin
            // and opens nothing.
            if (lastShow == "Dismiss") {
                onPluginEventChange(EventPlugin(PluginNotify.Dismiss))
            } else {
                onPluginEventChange(EventPlugin(PluginNotify.Show))
            }
        }
    }

    override fun isBusRegister(): Boolean = true

    @Subscribe(sticky = true)
    fun onPluginEventChange(event: EventPlugin) {
        // Removing the sticky copy keeps the same event from being delivered again when a
        // subscriber registers later.
        EventBus.getDefault().removeStickyEvent(event)
        val activity = findFragmentActivity(context)
        // Prefers the enclosing fragment's child manager. findFragment throws when the view is not
        // inside a fragment, and runCatching turns that into null. If there is no activity either,
        // the event is ignored.
        val fragmentManager: FragmentManager = kotlin.runCatching { this.findFragment<Fragment>().childFragmentManager }.getOrNull()
            ?: activity?.supportFragmentManager
            ?: return

        when (val value = event.payload) {
            is PluginNotify.Music -> {
                // Music is already shown, so this event closes both plugins and clears the restore
                // mark.
                if (fragmentManager.containsFragmentTag("MusicPlugin")) {
                    fragmentManager.removeFragmentsByTag(arrayListOf("MusicPlugin", "NewPlugin"))
                    saveLastShowPlugin(PluginNotify.Dismiss)
                    SPUtils.getInstance().put(keyNeedRestoreShow, "")
                } else {
                    // News is showing, so Music takes its place in the same container without
                    // fading in again.
                    if (fragmentManager.hasAnyFragmentTag(arrayListOf("NewPlugin"))) {
                        fragmentManager.replaceFragment(binding.content, PortMusicLyricNormalPluginFragment(), "MusicPlugin")
                        saveLastShowPlugin(PluginNotify.Music)
                    } else {
                        fragmentManager.addFragment(binding.content, PortMusicLyricNormalPluginFragment(), "MusicPlugin")
                        saveLastShowPlugin(PluginNotify.Music)
                        animShow()
                    }
                }
            }
            is PluginNotify.News -> {
                if (fragmentManager.containsFragmentTag("NewPlugin")) {
                    fragmentManager.removeFragmentsByTag(arrayListOf("MusicPlugin", "NewPlugin"))
                    // Example: Music is shown, then News replaces it and this key becomes Music's
                    // simple name. Sending News again removes News and re-dispatches a Music
                    // event.
                    val restore = SPUtils.getInstance().getString(keyNeedRestoreShow)
                    if (restore.isNullOrEmpty()) {
                        saveLastShowPlugin(PluginNotify.Dismiss)
                    } else if (restore == PluginNotify.Music::class.java.simpleName) {
                        onPluginEventChange(EventPlugin(PluginNotify.Music))
                    }
                } else {
                    if (fragmentManager.hasAnyFragmentTag(arrayListOf("MusicPlugin"))) {
                        fragmentManager.replaceFragment(binding.content, NewsTheme1NormalPluginFragment(), "NewPlugin")
                        saveLastShowPlugin(PluginNotify.News)
                        // Records that Music was displaced, so the next News toggle reopens it.
                        SPUtils.getInstance().put(keyNeedRestoreShow, PluginNotify.Music::class.java.simpleName)
                    } else {
                        fragmentManager.addFragment(binding.content, NewsTheme1NormalPluginFragment(), "NewPlugin")
                        saveLastShowPlugin(PluginNotify.News)
                        animShow()
                    }
                }
            }
            is PluginNotify.Dismiss -> {
                saveLastShowPlugin(PluginNotify.Dismiss)
                SPUtils.getInstance().put(keyNeedRestoreShow, "")
                fragmentManager.removeFragmentsByTag(arrayListOf("MusicPlugin", "NewPlugin"))
            }
            is PluginNotify.Show -> {
                // Reopen the plugin that was shown last
                post {
                    // Runs in a later message. A saved Dismiss or unknown name matches nothing in
                    // plugins, so no plugin opens.
                    val lastShow = SPUtils.getInstance().getString(keyLastShowPlugin)
                    plugins.firstOrNull { it::class.java.simpleName == lastShow }?.let {
                        onPluginEventChange(EventPlugin(it))
                    }
                }
            }
        }
    }
}
