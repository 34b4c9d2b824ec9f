/*
 * Builds a calendar widget element by inflating a fixed layout, adding it as a child and checking
 * that its background image, date text and week text views exist. On attach it parses the theme
 * plugin's style JSON into an ElementSourceBean and styles the views from it. Blank content,
 * malformed JSON or an absent field each fall back to a built-in default. It then registers two
 * observers on the time service's date and week values and removes the same instances on detach,
 * so attach and detach must stay paired.
 */
package com.drarotia.launcher.u_tab_pro.widget.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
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
import com.drarotia.launcher.databinding.LayoutUTabProElementCalendar3101Binding
import com.drarotia.launcher.service.system.SystemService

/**
 * 日历组件
 */
@SuppressLint("ViewConstructor")
class Calendar3x1x01Element(
    context: Context,
    private val themePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {

    companion object {
        private const val INITIAL_STATE = 0
    }

    /**
     * Inflated with attachToRoot false and then added by hand, so the root is returned rather than
     * this element. The binding is built inside the property initializer, so a missing child view
     * throws while the element is being constructed.
     */
    internal val binding = bindChildViews(
        LayoutInflater.from(context)
            .inflate(R.layout.layout_u_tab_pro_element_calendar_3_1_01, this, false).also {
                addView(it)
            }
    )

    /**
     * Kept as fields so onDetachedFromWindow can remove the very instances that onAttachedToWindow
     * registered.
     */
    private val timeObserver = DateWeekObserver(context, this)
    private val dateObserver = DateWeekObserver(this, context)

    @SuppressLint("SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        val content = themePlugin.resourceStyleContent
        // A null or blank content string yields a null bean, and every later ?. chain then takes
        // its default.
        val elementSourceBean: ElementSourceBean? = if (content.isNullOrBlank()) {
            null
        } else {
            // Malformed JSON is caught and treated like empty content, so a bad theme string only
            // drops the styling and does not abort attach.
            try {
                gson.fromJson<ElementSourceBean>(content, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        binding.apply {
            tvDate.let {
                // Both date and week get their typeface only inside this callback, and a null
                // typeface falls back to bold on both.
                it.loadTypeface(elementSourceBean?.fontStyle) { typeface ->
                    it.typeface = typeface ?: Typeface.DEFAULT_BOLD
                    binding.tvWeek.typeface = typeface ?: Typeface.DEFAULT_BOLD
                }
                // A missing or unparseable fontColor01 falls back to colorWhite01; week uses the
                // same rule.
                it.setTextColor(
                    elementSourceBean?.fontColor01?.parseColorOrNull()
                        ?: context.getColorCompat(Colors.colorWhite01)
                )
            }
            tvWeek.let {
                it.setTextColor(
                    elementSourceBean?.fontColor01?.parseColorOrNull()
                        ?: context.getColorCompat(Colors.colorWhite01)
                )
            }
            // If the background cannot be loaded, the error drawable is shown in its place.
            ivBg.load(elementSourceBean?.componentBackGround) {
                error(R.drawable.shape_rectangle_r16_black_30)
            }
        }
        // This element is passed as the owner, and the views are styled before any value is
        // delivered through these registrations.
        SystemService.getInstance().timeService.let {
            it.date.observe(this, timeObserver)
            it.week.observe(this, dateObserver)
        }
    }

    /**
     * Unregisters both observers so the time service no longer reaches this element after it
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SystemService.getInstance().timeService.let {
            it.date.removeObserver(timeObserver)
            it.week.removeObserver(dateObserver)
        }
    }

    /**
     * Looks up iv_bg, tv_date and tv_week in that order and stops at the first one missing. The
     * root is cast to ConstraintLayout, so a layout with a different root type fails with a cast
     * error instead.
     */
    private fun bindChildViews(view: View): LayoutUTabProElementCalendar3101Binding {
        var missingViewId = R.id.iv_bg
        return view.let {
            val ivBg = ViewBindings.findChildViewById<AppCompatImageView>(it, missingViewId)
            if (ivBg != null) {
                val tvDate = ViewBindings.findChildViewById<AppCompatTextView>(it, R.id.tv_date)
                if (tvDate == null) {
                    missingViewId = R.id.tv_date
                } else {
                    val tvWeek = ViewBindings.findChildViewById<AppCompatTextView>(it, R.id.tv_week)
                    if (tvWeek == null) {
                        missingViewId = R.id.tv_week
                    } else {
                        return@bindChildViews LayoutUTabProElementCalendar3101Binding(
                            it as ConstraintLayout, ivBg, tvDate, tvWeek
                        )
                    }
                }
            }
            // missingViewId holds the id of the first lookup that returned null.
            val missingId: String = it.resources.getResourceName(missingViewId)
            // For example, if iv_bg is found but tv_date is not, missingViewId is tv_date, and the
            // message carries that id's full resource name.
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }
}
