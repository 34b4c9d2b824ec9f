/*
 * Shows a countdown widget with a title and a number of days left. On attach it reads the theme
 * plugin's style JSON and applies the font, text colours, background and edit icon from it. The
 * edit button opens a dialog whose finish callback recomputes the days. The title and target time
 * come from two SPUtils keys. When no title is saved, the target falls back to the next June 7.
 * The day count is computed on attach only if the time service already holds a value.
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
import com.drarotia.launcher.base.extensions.contextColor
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementCountdown3101Binding
import com.drarotia.launcher.main.home.plugins1.helper.CountDownEditDialogHelper
import com.drarotia.launcher.main.home.plugins1.helper.DateUtils
import com.drarotia.launcher.main.home.plugins1.listener.CountDownDialogCallback
import com.drarotia.launcher.service.system.SystemService
import java.util.Calendar
import java.util.Date

@SuppressLint("ViewConstructor")
class Countdown3x1x01Element(
    context: Context,
    private val themePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {

    private val binding =
        LayoutUTabProElementCountdown3101Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Converts the millisecond difference to whole days by integer division, which truncates
     * toward zero. For example, 36 hours (129,600,000 ms) shows 1, and a target in the past gives
     * zero or a negative count.
     */
    private fun updateDaysLeft() {
        val targetCalendar = Calendar.getInstance()
        val currentDateTime = Date(DateUtils.currentMillis())
        val departAt = SPUtils.getInstance().getString("count_down_message", "")
        if (departAt.isNullOrEmpty()) {
            binding.tvTitle.text = context.getString(R.string.anniversary)
            // Calendar.MONTH is zero-based, so 5 is June, and the target keeps the current time of
            // day.
            targetCalendar[Calendar.MONTH] = 5
            targetCalendar[Calendar.DAY_OF_MONTH] = 7
            // Once the current moment is no longer before this year's June 7, the target moves to
            // next year so the count does not go negative.
            if (!currentDateTime.before(targetCalendar.time)) {
                targetCalendar[Calendar.YEAR] = targetCalendar[Calendar.YEAR] + 1
            }
        } else {
            binding.tvTitle.text = departAt
            // If the date key is absent, -1 is used as the target time in millis.
            targetCalendar.timeInMillis =
                SPUtils.getInstance().getLong("count_down_date", -1L)
        }
        val exportDate = targetCalendar.timeInMillis
        val systemTimeMillis = currentDateTime.time
        val days = (exportDate - systemTimeMillis) / 24 / 60 / 60 / 1000
        binding.tvDays.text = days.toString()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        var elementSourceBean: ElementSourceBean? = null
        val resourceStyleContent = themePlugin.resourceStyleContent
        // Malformed JSON is caught and leaves elementSourceBean null, so every style below falls
        // back to its default.
        if (!resourceStyleContent.isNullOrBlank()) {
            elementSourceBean = try {
                gson.fromJson(
                    resourceStyleContent,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (t: JsonSyntaxException) {
                null
            }
        }
        // With no loaded typeface, the day count falls back to bold and the two labels to the
        // default face.
        binding.tvTitle.loadTypeface(elementSourceBean?.fontStyle) {
            binding.tvTitle.typeface = it ?: Typeface.DEFAULT
            binding.tvDays.typeface = it ?: Typeface.DEFAULT_BOLD
            binding.tvDayUnit.typeface = it ?: Typeface.DEFAULT
        }
        // All three text views use fontColor01, falling back to colorWhite01 when it is missing or
        // parseColorOrNull returns null.
        binding.tvTitle.setTextColor(
            elementSourceBean?.fontColor01?.parseColorOrNull() ?: context.contextColor(
                Colors.colorWhite01
            )
        )
        binding.tvDays.setTextColor(
            elementSourceBean?.fontColor01?.parseColorOrNull() ?: context.contextColor(
                Colors.colorWhite01
            )
        )
        binding.tvDayUnit.setTextColor(
            elementSourceBean?.fontColor01?.parseColorOrNull() ?: context.contextColor(
                Colors.colorWhite01
            )
        )
        binding.ivBg.load(elementSourceBean?.componentBackGround) {
            this.error(R.drawable.shape_rectangle_r16_black_30)
        }
        binding.ivEdit.load(elementSourceBean?.edit) {
            this.error(R.drawable.svg_icon_u_tab_pro_countdown_edit)
        }
        binding.ivEdit.setOnClickListener {
            // Clicks within 500 ms of the previous one are ignored, and runCatching swallows any
            // exception raised while showing the dialog.
            if (isFastClick(500L)) return@setOnClickListener
            runCatching {
                val title = context.getString(R.string.countdown)
                CountDownEditDialogHelper.showDialog(
                    context, title, object : CountDownDialogCallback {
                        override fun onFinish() {
                            updateDaysLeft()
                        }
                    })
            }
        }
        // If the time service has no value yet, the day count is not computed here and waits for
        // the dialog callback.
        if (SystemService.getInstance().timeService.timeMillis.value != null) {
            updateDaysLeft()
        }
    }
}
