/*
 * Builds one slot of the apps widget, either an app entry when appInfo is present or an empty add
 * slot when it is null. On attach it applies the container style to the edit overlays, loads the
 * icons, taking themed icons from elementSource for known built-in package keys, and wires
 * throttled click handlers for launch, delete and add. The delete and add handlers raise the
 * shared shortPressBlocked flag, and add also copies totalSize into the companion before opening
 * the custom-app editor.
 */
package com.drarotia.launcher.u_tab_pro.widget.apps

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.media3.container.ServiceShortcuts
import com.drarotia.launcher.R
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setVisibleIf
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementAppBinding
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.utils.launchPackage
import com.drarotia.launcher.u_tab_pro.component.InterceptLongPressConstrainLayout
import com.drarotia.launcher.u_tab_pro.component.style.WidgetContainerStyle

/**
 * Style, app and source are fixed at construction, and a null appInfo makes this the add slot.
 */
@SuppressLint("ViewConstructor")
class AppElement constructor(
    context: Context,
    private val style: WidgetContainerStyle,
    private val appInfo: LocalAppInfo?,
    private val elementSource: ElementSourceBean?
) : AbsBaseWidgetElement(context) {

    private val binding: LayoutUTabProElementAppBinding

    init {
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.layout_u_tab_pro_element_app, this, false)
        addView(rootView)
        binding = LayoutUTabProElementAppBinding.bind(rootView)
    }

    /**
     * In EDIT style an app slot shows its shade and delete badge while an add slot shows its add
     * button; any other style passes false to setVisibleIf for them.
     */
    fun applyStyle(style: WidgetContainerStyle) {
        if (appInfo != null) {
            binding.ivShade.setVisibleIf(style == WidgetContainerStyle.EDIT)
            binding.ivDelete.setVisibleIf(style == WidgetContainerStyle.EDIT)
        } else {
            binding.ivAdd.setVisibleIf(style == WidgetContainerStyle.EDIT)
        }
    }

    /**
     * Icons and listeners are set here rather than in init, so each attach reapplies the
     * constructor style and replaces the earlier listeners.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyStyle(style)
        val ivAdd = binding.ivAdd
        val ivIcon = binding.ivIcon
        // The add icon comes from the theme source and falls back to the bundled add drawable when
        // that load fails.
        ivAdd.load(elementSource?.add) { error(R.drawable.svg_icon_u_tab_pro_apps_element_add) }
        appInfo?.let {
            // Built-in entries take their icon from the theme's element source
            val icon = when {
                ServiceShortcuts.areLocalAppStringsEqual(LocalAppService.Companion, it.pkg, "local_app_app_local") -> {
                    elementSource?.apps
                }
                ServiceShortcuts.areLocalStringsEqual(it.pkg, "local_app_sf_wallpaper") -> {
                    elementSource?.theme
                }
                ServiceShortcuts.areLocalStringsEqual(it.pkg, "local_app_play_let") -> {
                    elementSource?.shortVideo
                }
                ServiceShortcuts.areLocalStringsEqual(it.pkg, "local_app_appstore") -> {
                    elementSource?.appShop
                }
                ServiceShortcuts.areLocalStringsEqual(it.pkg, "local_app_light_appstore") -> {
                    elementSource?.lightApp
                }
                ServiceShortcuts.areLocalStringsEqual(it.pkg, "local_app_sf_setting") -> {
                    // The settings entry also shows the update badge when the upgrade service
                    // reports an update; a missing update entity hides it.
                    binding.ivUpdate.setVisibleIf(UpgradeService.getInstance().updateEntity.value?.isHasUpdate == true)
                    elementSource?.setting
                }
                ServiceShortcuts.areLocalStringsEqual(it.pkg, "local_app_car_service") -> {
                    elementSource?.carServices
                }
                ServiceShortcuts.areLocalStringsEqual(it.pkg, "local_app_sf_back_home_launcher") -> {
                    elementSource?.backSystem
                }
                ServiceShortcuts.areLocalStringsEqual(it.pkg, "com.buding.listener") -> {
                    elementSource?.audioBook
                }
                else -> ""
            }
            if (icon != null) {
                ivIcon.load(icon) { error(appInfo.icon) }
            } else {
                ivIcon.load(appInfo.icon)
            }
        }
        // A non-empty uri takes priority over launching the package; in the add slot appInfo is
        // null and the tap does nothing.
        binding.ivIcon.setOnClickListener {
            if (!isThrottled(500)) {
                appInfo?.let {
                    if (it.uri.isNotEmpty()) {
                        navigationV2(it.uri)
                    } else {
                        launchPackage(it.pkg)
                    }
                }
            }
        }
        binding.ivShade.setOnClickListener {
            // Taps on the edit shade only pass through the click throttle
            isThrottled(500)
        }
        binding.ivDelete.setOnClickListener {
            if (!isThrottled(500)) {
                // The layout-wide shortPressBlocked flag is raised before the custom app is
                // deleted by package.
                InterceptLongPressConstrainLayout.shortPressBlocked = true
                appInfo?.let {
                    AppCustomService.getInstance().deleteCustomAppByPkg(it.pkg)
                }
            }
        }
        binding.ivAdd.setOnClickListener {
            if (!isThrottled(500)) {
                // savedTotalSize lives in the companion, so it is shared by every AppElement and
                // the last add tap wins.
                savedTotalSize = totalSize
                InterceptLongPressConstrainLayout.shortPressBlocked = true
                navigationV2("drarotia://launcher/app/custom/edit/theme1")
            }
        }
    }

    /**
     * Stays 0 until setAppTotalSize is called, and is read only when the add button is tapped.
     */
    var totalSize: Int = 0
    fun setAppTotalSize(size: Int) {
        this.totalSize = size
    }

    companion object {
        var savedTotalSize: Int = 0
    }
}
