/*
 * Builds a four-by-two quick-control widget with lock, back-home, car-service and settings buttons
 * over a themable background. The view binding is inflated lazily into this view on first access.
 * Click handlers and the update indicator are wired in onAttachedToWindow. setThemePlugin parses
 * the plugin's JSON style into an ElementSourceBean and applies its font, text color and images,
 * falling back to built-in resources.
 */
package com.drarotia.launcher.theme.component.widget.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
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
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementQuickControl4201Binding

class QuickControl4x2x01Element @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {

    /**
     * Inflated and attached to this view on first access, whether that comes from
     * onAttachedToWindow or from setThemePlugin, so either may be called first.
     */
    private val mBinding: LayoutInitThemeElementQuickControl4201Binding by lazy {
        LayoutInitThemeElementQuickControl4201Binding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Handlers are set again on every attach, replacing the previous listeners; a click does
        // nothing when isThrottled(500L) returns true.
        mBinding.ivLock.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            LockScreenWindow.show(context)
        }
        mBinding.ivBackSystem.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            LocalAppService.getInstance()
            launchPackage("local_app_sf_back_home_launcher")
        }
        mBinding.ivCarService.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/car_service")
        }
        mBinding.ivSetting.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/setting")
        }
        // Reads the update state only once per attach, so the indicator does not follow later
        // changes; a null entity or null value counts as no update and hides it.
        mBinding.ivUpdate.setVisible(UpgradeService.getInstance().getUpdateEntity().value?.isHasUpdate == true)
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        // Null or blank style content, and JSON that fails with JsonSyntaxException, both give a
        // null bean, so every element below takes its default.
        val objectData: ElementSourceBean? = if (!userThemePlugin?.resourceStyleContent.isNullOrBlank()) {
            try {
                gson.fromJson(userThemePlugin!!.resourceStyleContent, object : TypeToken<ElementSourceBean?>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        } else null

        WidgetUtil.loadFont(mBinding.tvTitle, arrayListOf(mBinding.tvTitle), objectData?.fontStyle)
        WidgetUtil.applyTextColor(
            mBinding.tvTitle, objectData?.fontColor01, Colors.colorWhite01
        )

        // Each error block names the built-in drawable that load uses when the themed image cannot
        // be loaded.
        mBinding.ivBg.load(objectData?.componentBackGround) {
            error(R.drawable.shape_re_r16_solid_black15)
        }
        mBinding.ivLock.load(objectData?.lock) {
            error(R.drawable.svg_icon_quick_control_lock_02)
        }
        mBinding.ivBackSystem.load(objectData?.backSystem) {
            error(R.drawable.svg_icon_quick_control_back_system_02)
        }
        mBinding.ivCarService.load(objectData?.carServices) {
            error(R.drawable.svg_icon_quick_control_car_service_02)
        }
        mBinding.ivSetting.load(objectData?.setting) {
            error(R.drawable.svg_icon_quick_control_setting_02)
        }
    }
}
