/*
 * Routes each LiveData change to one of several launcher widgets, with the constructor index
 * choosing both the concrete widget type the stored element is cast to and the type the emitted
 * value must have. Indexes 0, 4, 6 and the default branch read the value as a voice recognition
 * state. Index 1 reads it as tire-pressure data pushed into a web page, indexes 2 and 3 as a tick
 * that refreshes a date label, and index 5 as a map app package name. Each widget needs its own
 * observer built with the index that matches its type.
 */
package com.drarotia.launcher.theme.component.widget.live2d

import android.content.Context
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.setInteractive
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.extensions.visibleOrGone
import com.drarotia.launcher.base.extensions.visibleOrInvisible
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.widget.vehicle.VehicleInformTool
import com.drarotia.launcher.theme.component.widget.vehicle.WebVehicleInformationElement
import com.drarotia.launcher.u_tab_pro.widget.calendar.Calendar3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.calendar.Component_2x2_Date_01Element
import com.drarotia.launcher.u_tab_pro.widget.live2d.Live2d3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.map.Map3x4x03Element
import com.drarotia.launcher.u_tab_pro.widget.status_bar.StatusBarElement
import com.drarotia.launcher.u_tab_pro.widget.voice.VoiceChat3x4x01Element

/**
 * Observer shared by several widgets; [index] selects which widget it updates.
 */
class WidgetUpdateObserver(context: Context, widget: AbsBaseWidgetElement, index: Int) : Observer<Any?> {

    private val context: Context
    private val widget: AbsBaseWidgetElement
    /**
     * Any value outside 0–6 falls to the last branch, which casts the widget to the voice chat
     * element.
     */
    private val index: Int

    init {
        this.context = context
        this.widget = widget
        this.index = index
    }

    /**
     * Stores the same three values as the primary constructor, only with the first two parameters
     * swapped.
     */
    constructor(widget: AbsBaseWidgetElement, context: Context, index: Int) : this(context, widget, index)

    /**
     * Every branch casts the widget and the value without checks, so a mismatched index, widget or
     * payload type, or a null payload, throws when the change is delivered.
     */
    override fun onChanged(t: Any?) {
        // Use the captured context rather than the widget's own inside apply {}
        val context = this.context
        when (index) {
            0 -> {
                (widget as Live2d4x5x01Element).apply {
                    val state = t as AiState
                    // While voice is inactive, state changes are ignored entirely, so the title
                    // keeps whatever it last showed.
                    if (voiceActive) {
                        // Only the begin state changes the title. The in-progress state leaves the
                        // widget as it is, and failure or any other state ends the voice session
                        // through setVoiceState(false).
                        when (state) {
                            is AiState.RecognizeBegin -> {
                                binding.tvTitle.text = context.getString(R.string.recognizing)
                            }
                            is AiState.RecognizeIng -> {
                            }
                            is AiState.RecognizeFailed -> {
                                setVoiceState(false)
                            }

                            else -> setVoiceState(false)
                        }
                    }
                }
            }
            1 -> {
                (widget as WebVehicleInformationElement).apply {
                    val veStatus = t as VehicleInformTool.VehicleTirePressure
                    // The value is stored on the element before it is forwarded to the page, so
                    // the field and the page stay in step.
                    tirePressure = veStatus
                    // The status goes to the page as the text "true" or "false", and tyre_desc
                    // carries the matching localized normal or abnormal message.
                    setJsData("tyre_status", veStatus.status.toString())
                    setJsData(
                        "tyre_desc",
                        context.getString(
                            if (veStatus.status)
                                R.string.tire_pressure_normal
                            else R.string.tire_pressure_abnormal
                        )
                    )
                }
            }
            2 -> {
                (widget as Calendar3x4x01Element).apply {
                    // The payload itself is unused here; each emission re-reads the current time
                    // and formats it with the year-month-day pattern taken from resources.
                    val newDay = TimeUtils.getNowString(
                        TimeUtils.getSafeDateFormat(
                            context.getString(R.string.date_format_year_month_day)
                        )
                    )
                    binding.tvDate.text = newDay
                }
            }
            3 -> {
                (widget as Component_2x2_Date_01Element).apply {
                    // Same refresh as index 2, but with the month-day pattern and the 2x2 date
                    // element.
                    val newDay = TimeUtils.getNowString(
                        TimeUtils.getSafeDateFormat(
                            context.getString(R.string.date_format_month_day)
                        )
                    )
                    binding.tvDate.text = newDay
                }
            }
            4 -> {
                (widget as Live2d3x4x01Element).apply {
                    val state = t as AiState
                    // Same flow as index 0, but the recognizing text goes to tvVoiceState in
                    // viewBinding instead of a title.
                    if (voiceActive) {
                        when (state) {
                            is AiState.RecognizeBegin -> {
                                viewBinding.tvVoiceState.text =
                                    context.getString(R.string.recognizing)
                            }
                            is AiState.RecognizeIng -> {
                            }
                            is AiState.RecognizeFailed -> {
                                setVoiceState(false)
                            }

                            else -> setVoiceState(false)
                        }
                    }
                }
            }
            5 -> {
                (widget as Map3x4x03Element).apply {
                    val pkg = t as String
                    // One specific package gets a bundled drawable; every other package shows the
                    // icon that AppUtils looks up for it.
                    if (pkg == "com.autonavi.amapauto") {
                        binding.ivMapIcon.setImageResource(com.drarotia.launcher.R.drawable.icon_amap)
                    } else {
                        binding.ivMapIcon.setImageDrawable(AppUtils.getAppIcon(pkg))
                    }
                    // When the looked-up app name is empty, a bundled map name string is shown
                    // instead.
                    binding.tvMapName.text = AppUtils.getAppName(pkg)
                        .ifEmpty { context.getString(com.drarotia.launcher.R.string.map_gaode) }
                    // The installed group depends on whether the package is on the device, while
                    // the selected group is always shown and the navigation group always hidden.
                    if (isPackageInstalled(pkg)) {
                        binding.groupInstalled.visible()
                    } else {
                        binding.groupInstalled.gone()
                    }
                    binding.groupSelected.visible()
                    binding.groupNavigation.gone()
                }
            }

            6 -> {
                (widget as StatusBarElement).apply {
                    // Unlike the other voice branches there is no active-flag check, so the status
                    // bar reacts to every state.
                    when (t as AiState) {
                        is AiState.RecognizeBegin -> {
                            // On begin the static voice icon is swapped for a progress bar, and
                            // the close button is shown and made interactive.
                            binding.tvVoiceState.text = context.getString(R.string.recognizing)
                            binding.ivVoice.visibleOrGone(false)
                            binding.pbVoice.visibleOrGone(true)
                            binding.ivCloseVoice.visibleOrInvisible(true)
                            binding.ivCloseVoice.setInteractive(true)
                        }
                        is AiState.RecognizeIng -> {
                        }
                        is AiState.RecognizeFailed -> {
                            // Failure, and any state other than begin or in-progress, returns the
                            // bar to its idle look.
                            showIdleVoiceState()
                        }
                        else -> showIdleVoiceState()
                    }
                }
            }
            else -> {
                (widget as VoiceChat3x4x01Element).apply {
                    // Uses the chat element's chatActive flag rather than voiceActive as the gate
                    // for state handling.
                    val state = t as AiState
                    if (chatActive) {
                        when (state) {
                            is AiState.RecognizeBegin -> {
                                // Begin shows a listening label from the launcher's base resources
                                // rather than this module's recognizing string.
                                binding.tvChatState.text =
                                    context.getString(com.drarotia.launcher.R.string.listening_status)
                            }
                            is AiState.RecognizeIng -> {
                            }
                            is AiState.RecognizeFailed -> {
                                setVoiceState(false)
                            }

                            else -> setVoiceState(false)
                        }
                    }
                }
            }
        }
    }
}
