/*
 * A 2x2 launcher widget with four quick-action buttons (lock screen, back to system home, car
 * service, settings) and an update badge. The binding is inflated on first use and attached as
 * this view's content. Click handlers and badge visibility are set each time the view attaches.
 * setThemePlugin parses the theme's JSON style into an ElementSourceBean and loads the background
 * and four icons from it, with bundled drawables as error images.
 */
package com.drarotia.launcher.theme.component.widget.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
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
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.utils.launchPackage
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementQuickControl2201Binding

class QuickControl2x2x01Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {
    /**
     * Inflation waits until the binding is first read, by onAttachedToWindow or setThemePlugin,
     * whichever runs first; attachToRoot true makes the inflated layout a child of this view.
     */
    private val bindingLazy = lazy {
        LayoutInitThemeElementQuickControl2201Binding.inflate(
            LayoutInflater.from(context), this, true
        )
    }
    private val mBinding: LayoutInitThemeElementQuickControl2201Binding
        get() = bindingLazy.value


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mBinding.apply {
            ivLock.setOnClickListener {
                // When isThrottled(500L) returns true, the tap is ignored; each of the four
                // buttons uses the same check.
                if (isThrottled(500L)) return@setOnClickListener
                LockScreenWindow.show(context)
            }
            ivBackSystem.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                LocalAppService.getInstance()
                launchPackage("local_app_sf_back_home_launcher")
            }
            ivCarService.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                navigationV2(this@QuickControl2x2x01Element, "drarotia://launcher/car_service")
            }
            ivSetting.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                navigationV2(this@QuickControl2x2x01Element, "drarotia://launcher/setting")
            }
            // The badge shows only when an update entity exists and its isHasUpdate is true; a
            // null entity hides it. It is read once per attach, so later changes appear only after
            // the view attaches again.
            setVisible(ivUpdate, UpgradeService.getInstance().updateEntity.value?.isHasUpdate == true)
        }
    }

    fun setThemePlugin(themePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        // A null plugin or blank content gives a null bean. Malformed JSON is caught as
        // JsonSyntaxException and also gives null; other exceptions are not caught.
        val elementSourceBean = if (themePlugin?.resourceStyleContent.isNullOrBlank()) null else {
            try {
                val type = object : TypeToken<ElementSourceBean>() {}.type
                gson.fromJson(themePlugin?.resourceStyleContent, type) as ElementSourceBean?
            } catch (e: JsonSyntaxException) {
                null
            }
        }

        mBinding.apply {
            // Each view gets its bean field, or null when there is no bean, and a bundled drawable
            // as its error image.
            ivBg.load(
                elementSourceBean?.componentBackGround,
                loadBuilder = { error(R.drawable.svg_bg_element_2x2) })
            ivLock.load(
                elementSourceBean?.lock,
                loadBuilder = { error(R.drawable.svg_icon_quick_control_lock) })
            ivBackSystem.load(
                elementSourceBean?.backSystem,
                loadBuilder = { error(R.drawable.svg_icon_quick_control_back_system) })
            ivCarService.load(
                elementSourceBean?.carServices,
                loadBuilder = { error(R.drawable.svg_icon_quick_control_car_service) })
            ivSetting.load(
                elementSourceBean?.setting,
                loadBuilder = { error(R.drawable.svg_icon_quick_control_setting) })
        }
    }
}
