/*
 * Shows a date text over a background picked by weekday, styled from a theme plugin's JSON. The
 * view's fonts, colors and background come from setThemePlugin, which parses the plugin's style
 * content into an ElementSourceBean. Any field that is missing or cannot be read falls back to a
 * default. Time updates reach the element through a WidgetUpdateObserver that is registered on the
 * shared time data while the view is attached and removed when it is detached.
 */
package com.drarotia.launcher.u_tab_pro.widget.calendar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementCalendar3401Binding
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.theme.component.widget.live2d.WidgetUpdateObserver
import java.util.Calendar

class Calendar3x4x01Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflated straight into this view, and internal so other classes in the module can reach its
     * child views.
     */
    internal val binding = LayoutUTabProElementCalendar3401Binding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept as a field because removeObserver needs the same instance that observe was given.
     */
    private val observer = WidgetUpdateObserver(context, this, 2)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here, and not in the constructor, means updates only arrive while the
        // element is on screen.
        SystemService.getInstance().timeService.timeData.observe(this, observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SystemService.getInstance().timeService.timeData.removeObserver(observer)
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        // Null or blank content, or JSON that Gson rejects, leaves theme null, so every later
        // lookup takes its fallback.
        val theme = userThemePlugin?.resourceStyleContent?.takeIf { it.isNotBlank() }?.let { json ->
            try {
                gson.fromJson(json, object : TypeToken<ElementSourceBean>() {}.type) as ElementSourceBean?
            } catch (_: JsonSyntaxException) {
                null
            }
        }

        // The typeface arrives through a callback, and a null result keeps the text on
        // Typeface.DEFAULT.
        binding.tvDate.loadTypeface(theme?.fontStyle) { typeface ->
            binding.tvDate.typeface = typeface ?: Typeface.DEFAULT
        }
        binding.tvDate.setTextColor(theme?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01))

        // DAY_OF_WEEK starts at 1 (Sunday), the background list starts at 0
        val index = Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1
        // For example, a Wednesday gives DAY_OF_WEEK 4 and so index 3; getOrNull returns null
        // rather than throwing when the list is missing or shorter than that.
        binding.ivBg.load(theme?.weekComponentBackGround?.getOrNull(index)) {
            error(R.drawable.shape_rectangle_r16_black_30)
        }
    }
}
