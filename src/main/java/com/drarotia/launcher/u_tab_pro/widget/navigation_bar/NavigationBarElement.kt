/*
 * Shows a dock bar of themed icons and wires each icon to an action. The init block inflates the
 * layout and keeps its binding. Each time the element is attached to a window, it parses the theme
 * plugin's resourceStyleContent as JSON and loads the background and five icons from it, with a
 * bundled drawable as the error fallback. It then sets click listeners that drop a click whenever
 * isThrottled(500L) is true.
 */
package com.drarotia.launcher.u_tab_pro.widget.navigation_bar

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.databinding.LayoutUTabProElementNavigationBarBinding
import com.drarotia.launcher.main.lockscreen.LockScreenWindow
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController

@SuppressLint("ViewConstructor")
class NavigationBarElement(context: Context, private val userThemePlugin: Theme.UserThemePlugin) :
    AbsBaseWidgetElement(context) {

    /**
     * Assigned once in init from the inflated view; onAttachedToWindow reads it to reach the six
     * image views.
     */
    private val binding: LayoutUTabProElementNavigationBarBinding

    init {
        // Inflated with attachToRoot false and then added by hand, so the view is inserted once
        // and the returned value is the layout's own root, which bind needs.
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_u_tab_pro_element_navigation_bar,
            this,
            false
        )
        addView(view)
        binding = LayoutUTabProElementNavigationBarBinding.bind(view)
    }

    /**
     * Runs on every attach, so the JSON is parsed again and all listeners are set anew each time
     * the element comes back to a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val content = userThemePlugin.resourceStyleContent
        // Null or blank content and malformed JSON (JsonSyntaxException) both give a null source;
        // other exceptions are not caught here.
        val source: ElementSourceBean? = if (content.isNullOrBlank()) {
            null
        } else {
            try {
                Gson().fromJson<ElementSourceBean>(
                    content,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        }

        binding.run {
            val dockBg = ivBg
            val dockNav = ivNav
            val dockMusic = ivMusic
            val dockAir = ivAir
            val dockCarService = ivCarService
            val dockLock = ivLock

            // With a null source every property read is null, so each load call gets null and
            // depends on the drawable named in its error block.
            dockBg.load(source?.componentBackGround) {
                error(R.drawable.shape_rectangle_r0_black_40)
            }

            dockNav.load(source?.navigation) {
                error(R.drawable.svg_icon_u_tab_pro_dock_navigation)
            }

            dockMusic.load(source?.music) {
                error(R.drawable.svg_icon_u_tab_pro_dock_music)
            }

            dockAir.load(source?.airConditioner) {
                error(R.drawable.svg_icon_u_tab_pro_dock_air_conditioner)
            }

            dockCarService.load(source?.carService) {
                error(R.drawable.svg_icon_u_tab_pro_dock_car_service)
            }

            dockLock.load(source?.lock) {
                error(R.drawable.svg_icon_u_tab_pro_dock_lock)
            }

            root.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
            }

            dockNav.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                AMapCarController.getInstance()
                    .launchCurrentMap(context)
            }

            dockMusic.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                val preference = SPUtils.getInstance()
                // Falls back to plugin_dismiss when the key has no stored value.
                val currSelectKey =
                    preference.getString("key_select_plugin_SHOW", "plugin_dismiss")
                // Toggles the value: a stored plugin_dismiss, or any value other than
                // plugin_music, gives plugin_music, while plugin_music gives plugin_dismiss.
                val state = if (currSelectKey != "plugin_music") {
                    "plugin_music"
                } else {
                    "plugin_dismiss"
                }
                // The new state goes to putPreferenceAndGetBus under the same key, and its result
                // is posted with postPluginShowEvent.
                ServiceShortcuts.postPluginShowEvent(ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", state))
            }

            dockAir.run {
                // Hidden whenever isBydDevice() returns true, though its click listener is still
                // set.
                dockAir.setVisible(!BydDeviceManager.isBydDevice())
                dockAir.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    // The element's context is named explicitly because, inside run, this refers
                    // to dockAir.
                    Utils.openAirConditioning(this@NavigationBarElement.context)
                }
            }

            dockCarService.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // Called on the element itself with the car_service route string.
                this@NavigationBarElement.navigationV2("drarotia://launcher/car_service")
            }

            dockLock.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                LockScreenWindow.show(context)
            }
        }
    }

}
