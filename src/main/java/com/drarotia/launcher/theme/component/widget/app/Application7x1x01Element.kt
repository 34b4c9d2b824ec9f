/*
 * A launcher widget element that shows a row of shortcut icons. On attach it wires each icon's
 * click to a throttled action (a navigation route, the air-conditioning screen, the lock screen or
 * a package launch) and sets the update badge from the upgrade service. setThemePlugin separately
 * parses the theme plugin's style JSON and loads each icon's image, with a bundled drawable for
 * errors. The binding is inflated lazily, so whichever of the two runs first creates the layout.
 */
package com.drarotia.launcher.theme.component.widget.app

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.main.lockscreen.LockScreenWindow
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.utils.launchPackage
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementApplication7101Binding

/**
 * 7-1-01组件，功能列表
 */
class Application7x1x01Element @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbsBaseWidgetElement(context, attrs) {

    /**
     * Inflates the layout into this view on first access only. onAttachedToWindow and
     * setThemePlugin both go through it, so the layout is added once in either call order.
     */
    private val mBinding by lazy {
        LayoutInitThemeElementApplication7101Binding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * This runs on every attach. Each setOnClickListener call replaces the listener set on the
     * previous attach instead of adding another one.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mBinding.apply {
            ivLocalApps.setOnClickListener {
                // When isThrottled(500L) returns true, the tap is dropped. Every icon below starts
                // with the same guard.
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                navigationV2("drarotia://launcher/app/local")
            }

            ivTheme.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                navigationV2("drarotia://launcher/theme/store")
            }
            ivAppShop.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                navigationV2("drarotia://launcher/appstore")
            }
            ivLightApp.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                navigationV2("drarotia://launcher/light/appstore")
            }
            ivSetting.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                navigationV2("drarotia://launcher/setting")
            }

            // The badge uses the value held at attach time, and nothing here observes later
            // changes. A null entity or a null flag hides the badge.
            val update = UpgradeService.getInstance().updateEntity.value
            ivUpdate.setVisible(update?.isHasUpdate ?: false)

            ivAirConditioner.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                // The air-conditioning screen opens only when the plugin service reports a
                // configured package. Otherwise the user gets a short "not supported" toast.
                if (PluginService.isAirPackageConfigured) {
                    Utils.openAirConditioning(context)
                } else {
                    ToastUtils.showShort(context.getString(R.string.device_not_supported))
                }
            }
            ivLock.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                LockScreenWindow.show(context)
            }
            ivBackSystem.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                LocalAppService.getInstance()
                launchPackage("local_app_sf_back_home_launcher")
            }
        }

    }

    /**
     * If the plugin is null, its style content is blank, or the JSON does not parse,
     * componentSource stays null. In that case every icon receives a null source along with its
     * own error drawable.
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        val componentSource: ElementSourceBean? = userThemePlugin?.resourceStyleContent?.takeIf { it.isNotBlank() }?.let { json ->
            try {
                gson.fromJson<ElementSourceBean>(json, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        // Each field of the parsed source feeds exactly one image view, and each view has its own
        // fallback. The background falls back to a shape drawable, and the icons fall back to
        // vector icons.
        mBinding.apply {
            ivBg.load(componentSource?.componentBackGround) {
                error(R.drawable.shape_re_r16_solid_black15)
            }
            ivLocalApps.load(componentSource?.apps) {
                error(R.drawable.svg_icon_app_apps)
            }
            ivTheme.load(componentSource?.theme) {
                error(R.drawable.icon_app_theme)
            }
            ivAppShop.load(componentSource?.appShop) {
                error(R.drawable.svg_icon_app_app_shop)
            }
            ivLightApp.load(componentSource?.lightApp) {
                error(R.drawable.svg_icon_app_light_app)
            }
            ivSetting.load(componentSource?.setting) {
                error(R.drawable.svg_icon_app_setting)
            }
            ivAirConditioner.load(componentSource?.airConditioner) {
                error(R.drawable.svg_icon_app_air_conditioner)
            }
            ivLock.load(componentSource?.lock) {
                error(R.drawable.svg_icon_app_lock)
            }
            ivBackSystem.load(componentSource?.backSystem) {
                error(R.drawable.svg_icon_app_back_system)
            }
        }
    }

}
