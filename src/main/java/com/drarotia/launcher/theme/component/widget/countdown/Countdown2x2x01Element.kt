/*
 * Shows a 2x2 widget with the number of days left until a countdown target, a title and an edit
 * button. The target and title come from SPUtils, or default to a yearly date when nothing is
 * saved. refreshCountDown runs on attach, but only when the time service already holds a value,
 * and again after the edit dialog finishes. setThemePlugin reads a JSON style and sets the fonts,
 * colors, background and button tint, using theme defaults for anything missing.
 */
package com.drarotia.launcher.theme.component.widget.countdown

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getThemeColor
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.main.home.plugins1.helper.CountDownEditDialogHelper
import com.drarotia.launcher.main.home.plugins1.helper.DateUtils
import com.drarotia.launcher.main.home.plugins1.listener.CountDownDialogCallback
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementCountdown2201Binding
import java.util.Calendar
import java.util.Date

class Countdown2x2x01Element(context: Context, attrs: AttributeSet? = null) : AbsBaseWidgetElement(context, attrs) {
    private val binding: LayoutInitThemeElementCountdown2201Binding

    init {
        // The layout is inflated without attaching and then added explicitly, so the binding is
        // bound to that root view.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_init_theme_element_countdown_2_2_01, this, false)
        addView(root)
        binding = LayoutInitThemeElementCountdown2201Binding.bind(root)
    }

    fun refreshCountDown() {
        // The calendar keeps today's year and time of day, so the default target shares the
        // current clock time.
        val calendar = Calendar.getInstance()
        val now = Date(DateUtils.currentMillis())
        val countdownMessage = SPUtils.getInstance().getString("count_down_message", "")
        if (countdownMessage.isNullOrEmpty()) {
            // No saved countdown: default to June 7, moved to next year once it has passed
            binding.tvTitle.text = context.getString(R.string.anniversary)
            calendar.set(Calendar.MONTH, 5)
            calendar.set(Calendar.DAY_OF_MONTH, 7)
            // The year moves forward when now equals or passes the target, so the shown count is
            // never negative on the default path.
            if (!now.before(calendar.time)) {
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1)
            }
        } else {
            binding.tvTitle.text = countdownMessage
            // The saved target is read as epoch milliseconds.
            calendar.timeInMillis = SPUtils.getInstance().getLong("count_down_date", -1L)
        }
        // Long division truncates toward zero. For example, 36 hours left is 129,600,000 ms /
        // 86,400,000, which shows 1.
        val day = (calendar.timeInMillis - now.time) / 24 / 60 / 60 / 1000
        binding.tvDays.text = day.toString()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach replaces the previous listener rather than adding another one.
        binding.tvEdit.setOnClickListener {
            // Taps within 500 ms of the last one are ignored so the dialog does not open twice.
            if (isThrottled(500L)) return@setOnClickListener
            // runCatching swallows any exception from showing the dialog, so the tap does nothing
            // instead of crashing.
            runCatching {
                CountDownEditDialogHelper.showDialog(
                    context, context.getString(R.string.countdown),
                    object : CountDownDialogCallback {
                        override fun onFinish() {
                            refreshCountDown()
                        }
                    })
            }
        }
        SystemService.instance.timeService.liveData.value?.also {
            refreshCountDown()
        }
    }


    fun setThemePlugin(plugin: Theme.UserThemePlugin?) {
        // Blank or malformed JSON yields a null bean, and every style below then falls back to its
        // default.
        val gson = Gson()
        val skinElementSourceBean: ElementSourceBean? =
            if (plugin?.resourceStyleContent.isNullOrBlank()) null
            else try {
                gson.fromJson(plugin?.resourceStyleContent, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }

        // A null typeface from the loader resets each view to its own default, with the day count
        // in bold.
        binding.tvTitle.loadTypeface(skinElementSourceBean?.fontStyle) { typeface ->
            binding.tvTitle.typeface = typeface ?: Typeface.DEFAULT
            binding.tvDays.typeface = typeface ?: Typeface.DEFAULT_BOLD
            binding.tvDayUnit.typeface = typeface ?: Typeface.DEFAULT
            binding.tvEdit.typeface = typeface ?: Typeface.DEFAULT
        }
        // fontColor02 colors only the title, while fontColor01 colors the count, unit and edit
        // label.
        skinElementSourceBean?.fontColor02?.parseColorOrNull()?.also {
            binding.tvTitle.setTextColor(it)
        } ?: binding.tvTitle.setTextColor(context.getThemeColor(Colors.colorWhite01_60))
        skinElementSourceBean?.fontColor01?.parseColorOrNull()?.also {
            binding.tvDays.setTextColor(it)
            binding.tvDayUnit.setTextColor(it)
            binding.tvEdit.setTextColor(it)
        } ?: apply {
            binding.tvDays.setTextColor(context.getThemeColor(Colors.colorWhite01))
            binding.tvDayUnit.setTextColor(context.getThemeColor(Colors.colorWhite01))
            binding.tvEdit.setTextColor(context.getThemeColor(Colors.colorWhite01))
        }
        binding.ivBg.load(skinElementSourceBean?.componentBackGround) {
            error(R.drawable.svg_bg_countdown)
        }
        (binding.tvEdit.background?.mutate() as? GradientDrawable)?.setColor(
            skinElementSourceBean?.buttonBG?.parseColorOrNull() ?: context.getThemeColor(Colors.color2c2f32)
        )

    }
}
