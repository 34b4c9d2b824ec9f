/*
 * Builds a calendar widget element that shows a date, a weekday and a tv_huang_li line over a
 * themed background. On attach it parses the theme plugin's style JSON into an ElementSourceBean.
 * fontColor01 colours the date and week, fontColor02 colours the tv_huang_li line, and blank
 * content, bad JSON or a missing field each fall back to defaults. It then registers observers on
 * the time service's week and date values and on the calendar service's chineseEvent, and asks for
 * fresh data with requestHuangLi. Detach removes all three observers, cancels refreshJob and
 * resets refreshCount, so the element can be attached again cleanly.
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
import com.drarotia.launcher.databinding.LayoutUTabProElementCalendar3201Binding
import com.drarotia.launcher.service.system.SystemService
import kotlinx.coroutines.Job

/**
 * 日历组件
 */
@SuppressLint("ViewConstructor")
class Calendar3x2x01Element(
    context: Context,
    private val themePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {

    companion object {
        private const val INITIAL_STATE = 0
    }

    /**
     * The binding is built in the initializer, so a missing child view throws while this element
     * is constructed, before it is ever attached.
     */
    internal val binding = bindChildViews(
        LayoutInflater.from(context)
            .inflate(R.layout.layout_u_tab_pro_element_calendar_3_2_01, this, false).also {
                addView(it)
            }
    )

    /**
     * Held as fields so detach can remove the exact instances that attach registered.
     */
    private val timeObserver = CalendarLabelObserver(context, this)
    private val dateObserver = CalendarLabelObserver(this, context)
    /**
     * Registered on chineseEvent at attach and removed at detach.
     */
    private val mObserverCalendar = CalendarChineseObserver(this)

    /**
     * Public and nullable; onDetachedFromWindow cancels it when set and puts refreshCount back to
     * 0, so a later attach starts counting from zero.
     */
    var refreshJob: Job? = null
    var refreshCount = 0

    @SuppressLint("SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        val content = themePlugin.resourceStyleContent
        val elementSourceBean: ElementSourceBean? = if (content.isNullOrBlank()) {
            null
        } else {
            try {
                // Only a JsonSyntaxException is caught here; the element then falls back to its
                // default styles.
                gson.fromJson<ElementSourceBean>(content, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        binding.apply {
            tvDate.let {
                // The chosen typeface is applied to all three text views. On null, date and week
                // fall back to bold, but tv_huang_li falls back to the regular default.
                it.loadTypeface(elementSourceBean?.fontStyle) { typeface ->
                    it.typeface = typeface ?: Typeface.DEFAULT_BOLD
                    binding.tvWeek.typeface = typeface ?: Typeface.DEFAULT_BOLD
                    binding.tvHuangLi.typeface = typeface ?: Typeface.DEFAULT
                }
                // A missing or unparseable fontColor01 gives colorWhite01, for both date and week.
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
            tvHuangLi.let {
                // tv_huang_li takes its own colour field, with a default of colorWhite01_60.
                it.setTextColor(
                    elementSourceBean?.fontColor02?.parseColorOrNull()
                        ?: context.getColorCompat(Colors.colorWhite01_60)
                )
            }
            // A failed background load shows the rounded error drawable instead.
            ivBg.load(elementSourceBean?.componentBackGround) {
                error(R.drawable.shape_rectangle_r16_black_30)
            }
        }
        SystemService.getInstance().timeService.let {
            it.week.observe(this, dateObserver)
            it.date.observe(this, timeObserver)
        }

        // 农历日历刷新
        SystemService.getInstance().calendarService.let {
            // The observer is registered before requestHuangLi is called, so it is already in
            // place when the request runs.
            it.chineseEvent.observe(this, mObserverCalendar)
            it.requestHuangLi()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SystemService.getInstance().timeService.let {
            it.date.removeObserver(timeObserver)
            it.week.removeObserver(dateObserver)
        }
        SystemService.getInstance().calendarService.let {
            it.chineseEvent.removeObserver(mObserverCalendar)
        }
        // The safe call skips the cancel when no job was ever assigned.
        refreshJob?.cancel()
        refreshCount = 0
    }

    /**
     * Checks iv_bg, tv_date, tv_huang_li and tv_week in that order, and reports only the first
     * view that is missing. The root must be a ConstraintLayout, or the cast fails.
     */
    private fun bindChildViews(view: View): LayoutUTabProElementCalendar3201Binding {
        var missingViewId = R.id.iv_bg
        return view.let {
            val ivBg = ViewBindings.findChildViewById<AppCompatImageView>(it, missingViewId)
            if (ivBg != null) {
                val tvDate = ViewBindings.findChildViewById<AppCompatTextView>(it, R.id.tv_date)
                if (tvDate == null) {
                    missingViewId = R.id.tv_date
                } else {
                    val tvHuangLi =
                        ViewBindings.findChildViewById<AppCompatTextView>(it, R.id.tv_huang_li)
                    if (tvHuangLi == null) {
                        missingViewId = R.id.tv_huang_li
                    } else {
                        val tvWeek =
                            ViewBindings.findChildViewById<AppCompatTextView>(it, R.id.tv_week)
                        if (tvWeek == null) {
                            missingViewId = R.id.tv_week
                        } else {
                            return@bindChildViews LayoutUTabProElementCalendar3201Binding(
                                it as ConstraintLayout, ivBg, tvDate, tvHuangLi, tvWeek
                            )
                        }
                    }
                }
            }
            // missingViewId holds the id of the first lookup that returned null.
            val missingId: String = it.resources.getResourceName(missingViewId)
            // For example, if tv_huang_li is absent, missingViewId is tv_huang_li, and that id's
            // full resource name appears in the exception message.
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }
}
