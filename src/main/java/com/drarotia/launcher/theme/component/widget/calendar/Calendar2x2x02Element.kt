/*
 * Shows a 2x2 calendar element whose binding is inflated into the element itself. While the
 * element is attached to a window, two CalendarTextObserver instances listen to the time service's
 * date and week LiveData, and both are removed on detach. setThemePlugin parses the plugin's
 * resourceStyleContent JSON into an ElementSourceBean and applies its fonts, colors and
 * background. A null plugin, blank JSON or malformed JSON all leave the bean null, so every style
 * call gets null from the bean.
 */
package com.drarotia.launcher.theme.component.widget.calendar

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
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementCalendar2202Binding

class Calendar2x2x02Element : AbsBaseWidgetElement {
    /**
     * attachToRoot is true, so the layout becomes this element's child as soon as the element is
     * constructed.
     */
    internal val binding =
        LayoutInitThemeElementCalendar2202Binding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    /**
     * The observers are kept as fields so that the exact instances registered on attach can be
     * removed on detach; modes 0 and 1 tell them apart.
     */
    private val listeningObserver = CalendarTextObserver(
        this, context, 0
    )
    private val aiStateObserver = CalendarTextObserver(
        this, context, 1
    )

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The element itself is passed as the LifecycleOwner, and each attach adds one
        // registration per stream, matched by the removals below.
        SystemService.getInstance().timeService.dateLiveData.observe(
            this,
            listeningObserver
        )
        SystemService.getInstance().timeService.weekLiveData.observe(this, aiStateObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SystemService.getInstance().timeService.dateLiveData.removeObserver(
            listeningObserver
        )
        SystemService.getInstance().timeService.weekLiveData.removeObserver(aiStateObserver)
    }

    fun setThemePlugin(themePluginBean: Theme.UserThemePlugin?) {
        val gsonInstance = Gson()
        var dataBean: ElementSourceBean? = null
        if (themePluginBean != null) {
            val json = themePluginBean.resourceStyleContent
            if (!json.isNullOrBlank()) {
                try {
                    // A JsonSyntaxException is swallowed here, so dataBean stays null and styling
                    // continues with fallback values.
                    dataBean = gsonInstance.fromJson<ElementSourceBean?>(
                        json, object : TypeToken<ElementSourceBean?>() {}.type
                    )
                } catch (_: JsonSyntaxException) {
                }
            }
        }
        binding.run {
            // tvWeek and tvDate share fontStyle, while tvDay alone takes digitalFont.
            with(WidgetUtil) { tvWeek.loadFont(arrayListOf(tvWeek, tvDate), dataBean?.fontStyle) }
            with(WidgetUtil) { tvDay.loadFont(arrayListOf(tvDay), dataBean?.digitalFont) }
            // Each view pairs a bean color with a Colors constant; with a null bean, the bean side
            // is null for all three.
            WidgetUtil.applyTextColor(tvDay, dataBean?.dateColor03, Colors.colorEa7653)
            WidgetUtil.applyTextColor(tvDate, dataBean?.fontColor02, Colors.colorWhite01_60)
            WidgetUtil.applyTextColor(tvWeek, dataBean?.fontColor01, Colors.colorWhite01)
            // svg_bg_element_2x2 is given as the error drawable for this background load.
            ivBg.load(dataBean?.componentBackGround) {
                error(R.drawable.svg_bg_element_2x2)
            }
        }
    }
}
