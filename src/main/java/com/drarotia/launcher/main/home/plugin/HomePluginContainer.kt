/*
 * Hosts the home-screen plugin panel: at most one plugin fragment (map, music or news) in
 * binding.content, a vertical selector bar of plugin icons and a voice-input button. Both selector
 * clicks and sticky EventBus events go through onPluginEventChange. It checks which plugin tags
 * the fragment manager already holds, then toggles the plugin off, replaces the fragment or adds
 * it. After that it redraws the selector with updateSelector, which saves the chosen plugin's
 * class simple name under lastShowPluginKey. That saved name is read back on first attach, when
 * the floating map's mode emits and when the floating map is restored. The shared flag
 * shouldApplyTheme and FloatAmapController's map mode decide whether the floating map is shown,
 * hidden or opened alongside the panel.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventNavigatorBarUpdate
import com.drarotia.launcher.base.EventPlugin
import com.drarotia.launcher.base.EventRestoreFloatAmapMoveShowState
import com.drarotia.launcher.base.EventRestoreFloatAmapShowState
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.findFragmentActivity
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentHomeInPluginBinding
import com.drarotia.launcher.main.shouldApplyTheme
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.utils.addFragment
import com.drarotia.launcher.main.utils.containsFragmentTag
import com.drarotia.launcher.main.utils.hasAnyFragmentTag
import com.drarotia.launcher.main.utils.removeFragmentsByTag
import com.drarotia.launcher.main.utils.replaceFragment
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.AMapNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.QQMusicNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.news.NewsNormalPluginFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *
 * HomePage Plugins
 *
 */
class HomePluginContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseLifecycleView(context, attrs) {

    /**
     * Inflated in init with this view as the parent, so content, selector and the voice views
     * belong to this container.
     */
    private val binding: LayoutFragmentHomeInPluginBinding
    /**
     * The order here is the top-to-bottom order of the selector icons; AIR_CONDITIONER must stay
     * last for the bottom-margin index check in updateSelector.
     */
    private val plugins = arrayListOf(
        PluginNotify.Map,
        PluginNotify.Music,
        PluginNotify.News,
        PluginNotify.AIR_CONDITIONER
    )
    /**
     * Starts as Dismiss and is changed by updateSelector and by the map-mode observer in init.
     */
    private var currentPlugin: PluginNotify = PluginNotify.Dismiss
    /**
     * Cleared at the start of onAttachedToWindow and set at its end, so updatePluginBar ignores
     * bar updates until the first attach has finished.
     */
    private var initialized = false
    /**
     * Never cleared on detach, so the saved-plugin restore and the voice click listener are set up
     * only on the first attach of this instance.
     */
    private var initDone = false
    /**
     * Set only by a selector click, so a sticky or restored AIR_CONDITIONER event does not call
     * Utils.openAirConditioning; it is consumed in that branch.
     */
    private var pendingAirConditionerRestore = false
    /**
     * Set only by a click on the map icon; consumed in the map branches to call showMapWithPlugin
     * with open = true once instead of open = false.
     */
    private var pendingFloatMapRestore = false

    companion object {
        /**
         * Holds a PluginNotify class simple name such as "Music" or "Dismiss", which is compared
         * as a plain string in init, onAttachedToWindow and onResumeFloatAmapShowState.
         */
        const val lastShowPluginKey = "home_plugin_last_show"
    }

    init {
        this.binding = LayoutFragmentHomeInPluginBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Removes all four plugin tags at once, so showing one plugin never leaves another tagged
     * fragment behind, and then hides the container.
     */
    private fun clearPlugins(fm: FragmentManager) {
        removeFragmentsByTag(
            fm,
            arrayListOf(
                "MapPlugin",
                "MusicPlugin",
                "NewPlugin",
                "AirConditionerPlugin"
            )
        )
        hideView(binding.content)
    }

    /**
     * Makes the container visible at alpha 0 and fades it in to 1.
     */
    private fun animateShow() {
        showView(binding.content)
        binding.content.alpha = 0f
        // Drops the listener and stops any running fade before starting a new one, so an earlier
        // animation cannot finish on top of this one.
        binding.content.animate().setListener(null).cancel()
        binding.content.animate().alpha(1f).start()
    }

    /**
     * Always makes content visible, even after clearPlugins hid it. Only in map mode 2 with
     * shouldApplyTheme false does it ask the floating map to show without opening. The set
     * argument passes whether a music or news panel has just been opened.
     */
    private fun checkShowFloatMap(clickMusicOrNewPlugin: Boolean) {
        showView(binding.content)
        Log.d("zero", "checkShowFloatMap: ------> 点击左侧音乐、新闻按钮-----${clickMusicOrNewPlugin}")
        // map mode 2 is the picture-in-picture map
        if (FloatAmapController.getInstance().getMapMode() == 2 && !shouldApplyTheme) {
            FloatAmapController.getInstance().showMapWithPlugin(open = false, set = clickMusicOrNewPlugin)
        }
    }

    // 选择器栏
    private fun updateSelector(notify: PluginNotify) {
        // Saves before rebuilding, e.g. PluginNotify.News is stored as "News" and read back after
        // restart or on a mode change.
        currentPlugin = notify
        SPUtils.getInstance().put(lastShowPluginKey, notify::class.java.simpleName)
        // When no air-conditioner package is configured, its icon is left out of the bar.
        val noDefaultAirCondition = !PluginService.airPackageConfigured
        // Rebuilds every icon on each call, so tint, click listeners and the map icon follow the
        // current state and mode.
        binding.selector.removeAllViews()
        plugins.withIndex().forEach { (index, plugin) ->
            if (plugin == PluginNotify.AIR_CONDITIONER && noDefaultAirCondition) return@forEach
            val imageView = AppCompatImageView(binding.selector.context)
            val padding = dpToPx(11, imageView)
            imageView.setPadding(padding, padding, padding, padding)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setOnClickListener {
                // Clicks less than 500 ms apart are dropped.
                if (isThrottled(500L)) return@setOnClickListener
                // Each click sets both pending flags, so only the clicked plugin's flag is true
                // and any stale flag is cleared.
                pendingAirConditionerRestore = plugin == PluginNotify.AIR_CONDITIONER
                pendingFloatMapRestore = plugin == PluginNotify.Map
                // Calls the handler directly, without going through EventBus.
                onPluginEventChange(EventPlugin(plugin))
            }
            // While air conditioning is current, every icon gets SF_Color11. Otherwise the
            // selected icon gets tint 0 and the rest get SF_Color11. Voice and Dismiss match no
            // icon, so all icons get SF_Color11.
            if (currentPlugin == PluginNotify.AIR_CONDITIONER) {
                imageView.setImageTint(R.color.SF_Color11)
            } else {
                imageView.setImageTint(if (currentPlugin == plugin) 0 else R.color.SF_Color11)
            }
            imageView.setImageResource(
                when (plugin) {
                    PluginNotify.Music -> R.drawable.icon_home_selector_music
                    // In map mode 2 the map icon switches to the picture-in-picture drawable.
                    PluginNotify.Map -> if (FloatAmapController.getInstance().getMapMode() == 2) R.drawable.icon_home_selector_map_pip
                    else R.drawable.icon_home_selector_map
                    PluginNotify.News -> R.drawable.icon_home_selector_news
                    PluginNotify.AIR_CONDITIONER -> R.drawable.icon_home_selector_air
                    else -> R.drawable.icon_home_selector_music
                }
            )
            val width = dpToPx(46, binding.selector)
            val height = dpToPx(46, binding.selector)
            val selectorLayoutParams = LinearLayout.LayoutParams(width, height)
            // Only the first and last icons get an 11 dp outer margin. With the air icon shown,
            // the last index is 4 − 1 − 0 = 3. Without it, News is last at index 4 − 1 − 1 = 2.
            // This works because the skipped entry is at the end of the list.
            if (index == 0) selectorLayoutParams.topMargin = dpToPx(11, binding.selector)
            if (index == plugins.size - 1 - (if (noDefaultAirCondition) 1 else 0)) {
                selectorLayoutParams.bottomMargin = dpToPx(11, binding.selector)
            }
            binding.selector.addView(imageView, selectorLayoutParams)
        }
    }

    // 底部语音按钮
    private fun updateVoiceInput() {
        // Called on every AiService state change. While recognizing, the button gets tint 0 and
        // the animation view shows; otherwise it gets SF_Color11 and the animation is hidden.
        val recognizing = AiService.getInstance().isRecognizing()
        val voiceInput = binding.voiceInput
        val voiceAnim = binding.voiceAnim
        if (recognizing) {
            voiceInput.setImageTint(0)
            showView(voiceAnim)
        } else {
            voiceInput.setImageTint(R.color.SF_Color11)
            hideView(voiceAnim)
        }
    }

    override fun init() {
        // Both observers use this view as the lifecycle owner, so they follow BaseLifecycleView's
        // lifecycle.
        AiService.getInstance().stateData.observe(this) { updateVoiceInput() }
        val modeLiveDataView = FloatAmapController.getInstance().modeLiveDataView

        // On each map-mode emission, turns the saved name back into a PluginNotify and redraws the
        // selector, for example to swap the map icon for mode 2.
        modeLiveDataView.observe(this) { uistate: Int ->
            val lastShowPlugin = SPUtils.getInstance().getString(lastShowPluginKey)
            // With nothing saved yet, currentPlugin and the selector are left unchanged.
            if (lastShowPlugin.isEmpty()) return@observe
            when (lastShowPlugin) {
                "Map" -> {
                    currentPlugin = PluginNotify.Map
                    // When the saved plugin is Map in mode 2, the floating map may be shown again,
                    // so the theme flag is cleared.
                    if (FloatAmapController.getInstance().getMapMode() == 2) {
                        shouldApplyTheme = false
                    }
                }

                "Music" -> {
                    currentPlugin = PluginNotify.Music
                }

                "News" -> {
                    currentPlugin = PluginNotify.News
                }

                "Dismiss" -> {
                    currentPlugin = PluginNotify.Dismiss
                }

                "AIR_CONDITIONER" -> {
                    currentPlugin = PluginNotify.AIR_CONDITIONER
                }
            }
            LogUtils.i("observe floatamap uistate=" + uistate + ",lastShowPlugin=" + lastShowPlugin + ",curType=" + currentPlugin)
            // An unknown saved name keeps the previous currentPlugin, which is then saved again by
            // this call.
            updateSelector(currentPlugin)

        }
    }

    override fun isBusRegister() = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Marks the view as not ready while the first-attach setup below runs.
        initialized = false
        if (initDone.not()) {
            initDone = true
            pendingAirConditionerRestore = false
            // pendingAirConditionerRestore was just cleared, so a restored AIR_CONDITIONER state
            // does not launch the air conditioner.
            val lastShowPlugin = SPUtils.getInstance().getString(lastShowPluginKey)
            LogUtils.d("初始化---lastShowPlugin__${lastShowPlugin}")
            // Only a saved "Dismiss" restores the closed state. Any other value, including an
            // empty string, sends Show, which leaves the choice to PluginService.updateMapPlugin.
            if (lastShowPlugin == "Dismiss") {
                onPluginEventChange(EventPlugin(PluginNotify.Dismiss))
            } else {
                onPluginEventChange(EventPlugin(PluginNotify.Show))
            }

            val voiceButton = binding.voiceInput
            updateVoiceInput()
            voiceButton.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // Recognition starts or stops only when the microphone group is fully granted;
                // otherwise a short toast is shown.
                PermissionUtils.permissionGroup("MICROPHONE").callback { isAllGranted, _, _, _ ->
                    if (isAllGranted) {
                        if (!AiService.getInstance().isRecognizing()) {
                            AiService.getInstance().recognize(voiceButton.context)
                        } else {
                            AiService.getInstance().stopRecognize()
                        }
                    } else {
                        ToastUtils.showShort(voiceButton.context.getString(R.string.recording_permission_not_granted))
                    }
                }.request()
            }
        }
        initialized = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Hides the FloatMoveService ball while the panel is off-window; onShowMaoMoveFloat shows
        // it again.
        FloatMoveService.getInstance().cancelGlobalFloatBall()
    }

    /**
     * Because the subscription is sticky, an EventPlugin posted before registration is still
     * delivered.
     */
    @Subscribe(sticky = true)
    fun onPluginEventChange(event: EventPlugin) {
        try {
            // Removes the sticky copy, including on direct calls from clicks or attach, so a later
            // registration does not replay an old plugin change.
            EventBus.getDefault().removeStickyEvent(EventPlugin::class.java)
            val map = FloatAmapController.getInstance().getMapMode()
            val ctx = context
            val activity = findFragmentActivity(ctx)
            // Uses the child fragment manager of the fragment hosting this view if there is one,
            // then the activity's. If neither exists, the method returns with nothing changed.
            val fm = runCatching { findFragment<Fragment>().childFragmentManager }.getOrNull()
                ?: activity?.supportFragmentManager
                ?: return

            // Music, Map and News each have three cases: already shown toggles the plugin off;
            // another plugin shown swaps it in without a fade; nothing shown adds it and fades it
            // in.
            if (event.payload is PluginNotify.Music) {
                when {
                    containsFragmentTag(fm, "MusicPlugin") -> {
                        clearPlugins(fm)
                        updateSelector(PluginNotify.Dismiss)
                        checkShowFloatMap(clickMusicOrNewPlugin = false)
                    }

                    hasAnyFragmentTag(
                        fm,
                        arrayListOf(
                            "MapPlugin",
                            "NewPlugin",
                            "AirConditionerPlugin"
                        )
                    ) -> {
                        replaceFragment(fm, binding.content, QQMusicNormalPluginFragment(), "MusicPlugin")
                        updateSelector(PluginNotify.Music)
                        checkShowFloatMap(clickMusicOrNewPlugin = true)
                    }

                    else -> {
                        addFragment(fm, binding.content, QQMusicNormalPluginFragment(), "MusicPlugin")
                        updateSelector(PluginNotify.Music)
                        animateShow()
                        checkShowFloatMap(clickMusicOrNewPlugin = true)
                    }
                }
            } else if (event.payload is PluginNotify.Map) {
                when {
                    // In map mode 1 no map fragment is used. The current map is launched through
                    // AMapCarController, the container stays hidden and the selector still marks
                    // Map.
                    map == 1 -> {
                        hideView(binding.content)
                        AMapCarController.getInstance().launchCurrentMap(context)
                        updateSelector(PluginNotify.Map)
                        clearPlugins(fm)
                    }

                    containsFragmentTag(fm, "MapPlugin") -> {
                        clearPlugins(fm)
                        updateSelector(PluginNotify.Dismiss)
                        // Closing the map in mode 2 also hides the floating map and sets
                        // shouldApplyTheme, which stops checkShowFloatMap and the restore handler
                        // from showing it again.
                        if (map == 2) {
                            hideView(binding.content)
                            FloatAmapController.getInstance().hideMap()
                            shouldApplyTheme = true
                        }
                    }

                    hasAnyFragmentTag(
                        fm,
                        arrayListOf(
                            "MusicPlugin",
                            "NewPlugin",
                            "AirConditionerPlugin"
                        )
                    ) -> {
                        replaceFragment(fm, binding.content, AMapNormalPluginFragment(), "MapPlugin")
                        updateSelector(PluginNotify.Map)
                        // In mode 2 the fragment is placed but the panel is hidden in favour of
                        // the floating map. It is opened (open = true) only right after a map-icon
                        // click.
                        if (map == 2) {
                            hideView(binding.content)
                            if (pendingFloatMapRestore) {
                                pendingFloatMapRestore = false
                                shouldApplyTheme = false
                                FloatAmapController.getInstance().showMapWithPlugin(open = true, set = false)
                            } else {
                                FloatAmapController.getInstance().showMapWithPlugin(open = false, set = false)
                            }
                        }
                    }

                    else -> {
                        addFragment(fm, binding.content, AMapNormalPluginFragment(), "MapPlugin")
                        updateSelector(PluginNotify.Map)
                        animateShow()
                        // The fade from animateShow is cut short in mode 2 by hiding the container
                        // straight away.
                        if (map == 2) {
                            hideView(binding.content)
                            if (pendingFloatMapRestore) {
                                pendingFloatMapRestore = false
                                shouldApplyTheme = false
                                FloatAmapController.getInstance().showMapWithPlugin(open = true, set = false)
                            } else {
                                FloatAmapController.getInstance().showMapWithPlugin(open = false, set = false)
                            }
                        }
                    }
                }
            } else if (event.payload is PluginNotify.News) {
                when {
                    containsFragmentTag(fm, "NewPlugin") -> {
                        clearPlugins(fm)
                        updateSelector(PluginNotify.Dismiss)
                        checkShowFloatMap(clickMusicOrNewPlugin = false)
                    }

                    hasAnyFragmentTag(
                        fm,
                        arrayListOf(
                            "MusicPlugin",
                            "MapPlugin",
                            "AirConditionerPlugin"
                        )
                    ) -> {
                        replaceFragment(fm, binding.content, NewsNormalPluginFragment(), "NewPlugin")
                        updateSelector(PluginNotify.News)
                        checkShowFloatMap(clickMusicOrNewPlugin = true)
                    }

                    else -> {
                        replaceFragment(fm, binding.content, NewsNormalPluginFragment(), "NewPlugin")
                        updateSelector(PluginNotify.News)
                        animateShow()
                        checkShowFloatMap(clickMusicOrNewPlugin = true)
                    }
                }
            } else if (event.payload is PluginNotify.AIR_CONDITIONER) {
                // The air conditioner is opened only for a real click. In every case the selector
                // marks it and all panel fragments are removed.
                if (pendingAirConditionerRestore) {
                    pendingAirConditionerRestore = false
                    Utils.openAirConditioning(context)
                }
                updateSelector(PluginNotify.AIR_CONDITIONER)
                clearPlugins(fm)
            } else if (event.payload is PluginNotify.Voice) {
                // No selector icon matches Voice, so every icon is drawn unselected and the panel
                // is cleared.
                updateSelector(PluginNotify.Voice)
                clearPlugins(fm)
            } else if (event.payload is PluginNotify.Dismiss) {
                updateSelector(PluginNotify.Dismiss)
                clearPlugins(fm)
                checkShowFloatMap(clickMusicOrNewPlugin = false)
            } else if (event.payload is PluginNotify.Show) {
                // Posted so that it runs after the current work; PluginService.updateMapPlugin
                // receives this view, the current map mode and the chosen fragment manager.
                post { PluginService.updateMapPlugin(this, map, fm) }
            }
        } catch (ex: Exception) {
            // Any failure is only printed. Steps that already ran, such as a fragment transaction
            // or a saved selection, are not rolled back.
            ex.printStackTrace()
        }
    }

    @Subscribe
    fun onResumeFloatAmapShowState(event: EventRestoreFloatAmapShowState) {
        val lastShowPlugin = SPUtils.getInstance().getString(lastShowPluginKey)
        val currMode = FloatAmapController.getInstance().getMapMode()
        when (currMode) {
            2 -> {
                if (!shouldApplyTheme) {
                    when (lastShowPlugin) {
                        "Dismiss", "Map", "AIR_CONDITIONER" -> {
                            hideView(binding.content)
                            FloatAmapController.getInstance().showMapWithPlugin(open = false, set = false)
                        }

                        else -> {
                            FloatAmapController.getInstance().showMapWithPlugin(open = false, set = true)
                        }
                    }
                    // If the float ball UI is showing, it is cancelled and shown again after the
                    // map changes.
                    if (FloatBallService.getInstance().isUiShow()) {
                        FloatBallService.getInstance().cancelGlobalFloatBall()
                        FloatBallService.getInstance().showGlobalFloatBall()
                    }
                }
            }

            else ->
                showView(binding.content)
        }

    }

    @Subscribe
    fun onShowMaoMoveFloat(event: EventRestoreFloatAmapMoveShowState) {
        FloatMoveService.getInstance().showGlobalFloatBall()
    }

    @Subscribe
    fun updatePluginBar(event: EventNavigatorBarUpdate) {
        // Bar updates that arrive before the first attach finishes are ignored; after that, the
        // bar is redrawn for currentPlugin, which also saves it again.
        if (!initialized) return
        updateSelector(currentPlugin)
    }
}
