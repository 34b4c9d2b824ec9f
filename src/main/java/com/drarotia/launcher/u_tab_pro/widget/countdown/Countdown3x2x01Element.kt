/*
 * Shows a title and the number of whole days until a target date, styled from the theme plugin's
 * JSON style content. When the element is attached, it parses that content, applies typeface,
 * colors, background and edit icon, hooks the edit icon up to a countdown dialog, and then fills
 * in the day count. updateDays reads a saved message and date through SPUtils. With no saved
 * message it counts down to a fixed yearly date instead. The count is refreshed on attachment and
 * whenever the dialog reports that it has finished.
 */
package com.drarotia.launcher.u_tab_pro.widget.countdown

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColor
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementCountdown3201Binding
import com.drarotia.launcher.main.home.plugins1.helper.CountDownEditDialogHelper
import com.drarotia.launcher.main.home.plugins1.helper.DateUtils
import com.drarotia.launcher.main.home.plugins1.listener.CountDownDialogCallback
import com.drarotia.launcher.service.system.SystemService
import java.util.Calendar
import java.util.Date

@SuppressLint("ViewConstructor")
class Countdown3x2x01Element(context: Context, private val userThemePlugin: Theme.UserThemePlugin) :
    AbsBaseWidgetElement(context) {

    /**
     * The binding is inflated with attachToParent set to true, so the layout's views become
     * children of this element when it is constructed.
     */
    private val binding = LayoutUTabProElementCountdown3201Binding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    @SuppressLint("SetTextI18n")
    fun updateDays() {
        // Starts at the current time, which becomes the target moment once its fields are changed
        // below.
        val today = Calendar.getInstance()
        val now = Date(DateUtils.currentMillis())
        val message = SPUtils.getInstance().getString("count_down_message", "")
        if (message.isNullOrEmpty()) {
            binding.tvTitle.text = context.getString(R.string.anniversary)
            // Calendar.MONTH is zero-based, so 5 is June. The target keeps the current time of
            // day, and if now is not before it, the target moves to the same day next year.
            today.set(Calendar.MONTH, 5)
            today.set(Calendar.DAY_OF_MONTH, 7)
            if (!now.before(today.time))
                today.set(Calendar.YEAR, today.get(Calendar.YEAR) + 1)
        } else {
            binding.tvTitle.text = message
            // If no date is stored, the default -1 is used as the target time in milliseconds.
            today.timeInMillis = SPUtils.getInstance().getLong("count_down_date", -1)
        }
        // Long division truncates toward zero. For example, a 36-hour gap is 129,600,000 ms, and
        // dividing by 86,400,000 gives 1.
        binding.tvDays.text = ((today.timeInMillis - now.time) / 24 / 60 / 60 / 1000).toString()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The Gson instance is the receiver, so fromJson below is called on it.
        with(Gson()) {
            val content = userThemePlugin.resourceStyleContent
            val sourceBean: ElementSourceBean? =
                if (content.isNullOrBlank()) {
                    null
                } else {
                    try {
                        fromJson<ElementSourceBean>(content, object : TypeToken<ElementSourceBean>() {}.type)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                }

            val title = binding.tvTitle
            val days = binding.tvDays
            val daysUnit = binding.tvDayUnit
            val ivEdit = binding.ivEdit
            val background = binding.ivBg

            // tv title
            title.loadTypeface(sourceBean?.fontStyle) {
                // A null typeface falls back to the defaults, with the day number in bold.
                binding.tvTitle.typeface = it ?: Typeface.DEFAULT
                binding.tvDays.typeface = it ?: Typeface.DEFAULT_BOLD
                binding.tvDayUnit.typeface = it ?: Typeface.DEFAULT
            }

            (sourceBean?.fontColor01?.parseColorOrNull()
                ?: getColor(context, Colors.colorWhite01)).also {
                // All three text views take fontColor01 and fall back to the white theme color
                // when it is missing or cannot be parsed.
                title.setTextColor(it)
            }

            // days
            (sourceBean?.fontColor01?.parseColorOrNull()
                ?: getColor(context, Colors.colorWhite01)).also {
                days.setTextColor(it)
            }

            // day
            (sourceBean?.fontColor01?.parseColorOrNull()
                ?: getColor(context, Colors.colorWhite01)).also {
                daysUnit.setTextColor(it)
            }

            // The error drawable is shown if the background image fails to load.
            background.load(sourceBean?.componentBackGround) {
                error(R.drawable.shape_rectangle_r16_black_30)
            }

            ivEdit.load(sourceBean?.edit) {
                error(R.drawable.svg_icon_u_tab_pro_countdown_edit)
            }

            ivEdit.setOnClickListener {
                // The click returns early whenever isThrottled(500) reports true.
                if (isThrottled(500)) return@setOnClickListener
                // runCatching swallows any exception thrown while the dialog is being shown.
                runCatching {
                    CountDownEditDialogHelper.showDialog(
                        context,
                        context.getString(R.string.countdown),
                        object : CountDownDialogCallback {
                            override fun onFinish() {
                                // Recomputes the title and day count from the values stored in
                                // preferences.
                                updateDays()
                            }
                        })
                }
            }

            // The count is filled in only when the time service currently holds a non-null date.
            SystemService.instance.timeService.date.value?.run {
                updateDays()
            }
        }
    }
}
