/*
 * A home-screen overlay that adds, shows, hides and removes the built-in calendar and weather
 * plugin fragments. A sticky EventPlugin with a PluginNotify.Time payload toggles it. If either
 * plugin is missing, the missing one is added and the container slides in from the right. If both
 * are present, it slides out and then all plugin fragments are removed. The shown or hidden state
 * is saved in SPUtils under lastShowStateKey and replayed on the first attach. Fragments live in
 * the enclosing fragment's child manager, or in the activity's supportFragmentManager when the
 * view is not inside a fragment. Tapping the calendar switches it between the normal and the
 * Chinese calendar.
 */
package com.drarotia.launcher.main.home.system

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.EventPlugin
import com.drarotia.launcher.base.extensions.findFragmentActivity
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.unregisterIfPresent
import com.drarotia.launcher.databinding.LayoutFragmentHomeInPluginSystemBinding
import com.drarotia.launcher.main.utils.addFragment
import com.drarotia.launcher.main.utils.containsFragmentTag
import com.drarotia.launcher.main.utils.hasAnyFragmentTag
import com.drarotia.launcher.main.utils.removeFragmentsByTag
import com.drarotia.launcher.main.utils.replaceFragment
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.calender.CalenderChineseFragment
import com.drarotia.launcher.service.plugin.builtin.calender.CalenderNormalFragment
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherNormalPluginFragment
import com.drarotia.launcher.service.system.SystemService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeSystemPluginContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    ConstraintLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated calendar and weather slots directly to this
     * layout.
     */
    private val binding: LayoutFragmentHomeInPluginSystemBinding =
        LayoutFragmentHomeInPluginSystemBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        const val lastShowStateKey = "home_system_last_show_state"
    }

    init {
        // Starts hidden; only a Time event that adds a plugin makes it visible.
        gone(this@HomeSystemPluginContainer)
        binding.calender.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            // Switches the calendar plugin between the normal and the Chinese calendar
            fun showChild() {
                val activity = findFragmentActivity(context)
                val childFragmentManager =
                    runCatching { findFragment<Fragment>().childFragmentManager }.fold({ it },
                        { activity?.supportFragmentManager })
                        ?: return
                // The current tag decides the swap: "CalenderPlugin" becomes the Chinese calendar,
                // and "CalenderChinesePlugin" alone becomes the normal one. With neither tag
                // present the plugins are hidden, so nothing is added.
                if (!childFragmentManager.containsFragmentTag("CalenderPlugin")) {
                    if (!childFragmentManager.containsFragmentTag("CalenderChinesePlugin")) {
                        return
                    }
                    childFragmentManager.replaceFragment(
                        binding.calender,
                        CalenderNormalFragment(),
                        "CalenderPlugin"
                    )
                } else {
                    childFragmentManager.replaceFragment(
                        binding.calender,
                        CalenderChineseFragment(),
                        "CalenderChinesePlugin"
                    )
                }
            }
            showChild()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The saved state is replayed only on this instance's first attach, with shown as the
        // default when nothing is stored. Later re-attaches skip it.
        if (attachedOnce.not()) {
            attachedOnce = true
            if (SPUtils.getInstance().getBoolean(lastShowStateKey, true)) {
                onPluginEventChange(EventPlugin(PluginNotify.Time))
            }
        }
        // The subscriber is sticky, so registering also hands it the latest sticky EventPlugin if
        // one was posted.
        EventBus.getDefault().registerIfAbsent(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach keeps events from reaching this view while it is off screen.
        EventBus.getDefault().unregisterIfPresent(this)
    }

    private var attachedOnce = false

    @Subscribe(sticky = true)
    fun onPluginEventChange(eventPlugin: EventPlugin) {
        val activity = findFragmentActivity(context)
        val childFragmentManager = runCatching { findFragment<Fragment>().childFragmentManager }.fold(
            {it},
            { activity?.supportFragmentManager })
            ?: return
        // Payloads other than Time are ignored.
        if (eventPlugin.payload is PluginNotify.Time) {
            // Show when a plugin had to be added, hide when all plugins were already present
            var visible = false
            var invisible = false

            if (childFragmentManager.hasAnyFragmentTag(
                    arrayListOf(
                        "CalenderPlugin",
                        "CalenderChinesePlugin"
                    )
                )
            ) {
                invisible = true
            } else {
                // visible wins over invisible. For example, with the calendar present but the
                // weather missing, the weather is added and the container slides in.
                visible = true
                invisible = false
                childFragmentManager.addFragment(
                    binding.calender, CalenderNormalFragment(), "CalenderPlugin"
                )
                // Refresh runs only when a calendar fragment was newly added.
                SystemService.getInstance().calendarService.refresh()
            }
            if (childFragmentManager.hasAnyFragmentTag(arrayListOf("WeatherPlugin"))) {
                invisible = true
            } else {
                visible = true
                childFragmentManager.addFragment(
                    binding.weather, WeatherNormalPluginFragment(), "WeatherPlugin"
                )
            }
            if (visible) {
                visible(this@HomeSystemPluginContainer)
                // Clearing the listener before cancel keeps a running slide-out's cancel callback
                // from hiding the view and removing the fragments just added.
                animate().setListener(null).cancel()
                // Starts one width to the right and slides to 0. If the view is not laid out yet,
                // width is 0 and there is no visible slide.
                translationX = width.toFloat()
                animate().translationX(0f).start()
                SPUtils.getInstance().put(lastShowStateKey, true)
            } else if (invisible) {
                animate().setListener(null).cancel()
                // On both end and cancel, the view is hidden and all plugin tags are removed, so
                // the next Time event finds none and shows everything again.
                animate().translationX(width.toFloat()).setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        gone(this@HomeSystemPluginContainer)
                        childFragmentManager.removeFragmentsByTag(
                            arrayListOf(
                                "CalenderPlugin",
                                "CalenderChinesePlugin",
                                "WeatherPlugin",
                            )
                        )
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        gone(this@HomeSystemPluginContainer)
                        childFragmentManager.removeFragmentsByTag(
                            arrayListOf(
                                "CalenderPlugin",
                                "CalenderChinesePlugin",
                                "WeatherPlugin",
                            )
                        )
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                }).start()
                // The hidden state is saved at once, before the slide-out finishes.
                SPUtils.getInstance().put(lastShowStateKey, false)
            }
        }
    }
}
