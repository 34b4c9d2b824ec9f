/*
 * Shows and controls an air conditioner from a widget: a power switch, temperature down/up buttons
 * and fan level down/up buttons. When the view is attached it wires up its click handlers. Each
 * control tap calls PluginAirConditionerService and then updateByDelay, which queries the state
 * again, caches it in airState and redraws through updateState. setThemePlugin parses the theme's
 * style JSON and stores image sources and font colours in fields. updateState then picks from
 * those fields by power state: the 01 variants when the unit is on, the 02 variants when it is
 * off.
 */
package com.drarotia.launcher.theme.component.widget.air

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.click
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementAirCondition4201Binding
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AirCondition4x2x01Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {

    /**
     * Text colour for the values: 01 is used while power is on and 02 while it is off. Both are
     * set by setThemePlugin, and each use passes a fallback Colors value alongside it.
     */
    private var fontColor01: String? = null
    private var fontColor02: String? = null

    /**
     * Image sources for the down/up buttons, shared by the temperature and fan rows. In each pair,
     * 01 is the powered-on image and 02 the powered-off one.
     */
    private var low01: String? = null
    private var low02: String? = null
    private var high01: String? = null
    private var high02: String? = null
    private var switch01: String? = null
    private var switch02: String? = null
    private var windSpeed01: String? = null
    private var windSpeed02: String? = null

    /**
     * The layout is inflated and attached to this view the first time binding is read, whether
     * that happens in onAttachedToWindow or in setThemePlugin.
     */
    private val bindingLazy =
        lazy { LayoutInitThemeElementAirCondition4201Binding.inflate(LayoutInflater.from(context), this, true) }

    private val binding: LayoutInitThemeElementAirCondition4201Binding
        get() = bindingLazy.value

    /**
     * The last state fetched by updateByDelay. Until the first successful fetch it is null, and
     * the click handlers query the service directly instead.
     */
    internal var airState: PluginAirConditionerState? = null

    /** The host whose callbacks take the temperature and fan area clicks; unset, those clicks do nothing. */
    var mHostView: Host? = null

    /**
     * Supplies the callbacks for taps on the temperature and fan areas, as opposed to their
     * down/up buttons.
     */
    interface Host {
        val actionCallbackVm: ActionCallback?
    }

    interface ActionCallback {
        fun onTemperatureButtonClickAction()
        fun onFanButtonClickAction()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.run {
            ivSwitch.click {
                // Toggles power and then re-reads the state, so the images and enabled flags
                // follow the new power value.
                lifecycleScope.launch {
                    PluginAirConditionerService.toggleAirConditioner(context)
                    updateByDelay()
                }
            }
            ivTemperatureLow.click {
                lifecycleScope.launch {
                    // The step is taken from the cached state when there is one. For example, a
                    // cached temperature of 24 sends 23 to adjustTemperature.
                    val state = airState ?: PluginAirConditionerService.queryAirConditionerState(context)
                    // A power value of 1 means on. When the unit is off, no adjustment is sent and
                    // the view is only refreshed.
                    if (state.power == 1) {
                        val newTemp = state.temperature - 1
                        PluginAirConditionerService.adjustTemperature(context, newTemp)
                    }
                    updateByDelay()
                }
            }
            ivTemperatureHigh.click {
                lifecycleScope.launch {
                    val state = airState ?: PluginAirConditionerService.queryAirConditionerState(context)
                    if (state.power == 1) {
                        val newTemp = state.temperature + 1
                        PluginAirConditionerService.adjustTemperature(context, newTemp)
                    }
                    updateByDelay()
                }
            }
            ivWindLow.click {
                lifecycleScope.launch {
                    val state = airState ?: PluginAirConditionerService.queryAirConditionerState(context)
                    if (state.power == 1) {
                        // For example, a cached wind level of 3 sends 2 to adjustWindLevel. The
                        // high button below sends 4.
                        val newLevel = state.windLevel - 1
                        PluginAirConditionerService.adjustWindLevel(context, newLevel)
                    }
                    updateByDelay()
                }
            }
            ivWindHigh.click {
                lifecycleScope.launch {
                    val state = airState ?: PluginAirConditionerService.queryAirConditionerState(context)
                    if (state.power == 1) {
                        val newLevel = state.windLevel + 1
                        PluginAirConditionerService.adjustWindLevel(context, newLevel)
                    }
                    updateByDelay()
                }
            }

            // 区域点击
            clTemperature.click {
                // With no host, or a host without a callback, the tap does nothing.
                mHostView?.actionCallbackVm?.onTemperatureButtonClickAction()
            }
            clWindSpeed.click {
                mHostView?.actionCallbackVm?.onFanButtonClickAction()
            }
        }

        // Each attach refreshes the state once; each tap above refreshes it again.
        lifecycleScope.launch {
            updateByDelay()
        }
    }

    /**
     * Re-reads the air conditioner state and redraws the widget. On a device where isBydDevice is
     * false it returns at once, so airState stays null and the view keeps the images set by
     * setThemePlugin.
     */
    internal suspend fun updateByDelay() {
        if (!BydDeviceManager.isBydDevice()) return
        // Gives the service a moment to apply the command just sent before the state is queried
        // again.
        delay(100)
        // The query runs on the Default dispatcher. Only the redraw below switches to Main, where
        // view changes must happen.
        val state = withContext(Dispatchers.Default) { PluginAirConditionerService.queryAirConditionerState(context) }
        airState = state
        withContext(Dispatchers.Main) {
            updateState(state)
        }
    }

    /**
     * Disables and greys out every step button while power is off. It also picks each image and
     * text colour from the 01 or 02 fields.
     */
    internal fun updateState(state: PluginAirConditionerState) {
        val isPowerOn = state.power == 1
        binding.run {
            ivTemperatureLow.isEnabled = isPowerOn
            ivTemperatureLow.load(if (isPowerOn) low01 else low02)
            // A zero-saturation colour matrix renders the image in grayscale. Setting the filter
            // to null clears it again when power comes back on.
            ivTemperatureLow.colorFilter = if (state.power != 1) {
                    ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0F) })
                } else null
            ivTemperatureHigh.isEnabled = isPowerOn
            ivTemperatureHigh.load(if (isPowerOn) high01 else high02)
            ivTemperatureHigh.colorFilter = if (state.power != 1) {
                    ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0F) })
                } else null
            // "10 until 33" covers 10 through 32. A reading of 33, or 9, shows "--" instead of a
            // number.
            if (state.temperature in 10 until 33) {
                tvTemperature.text = "${state.temperature}°C"
            } else {
                tvTemperature.text = "--"
            }
            WidgetUtil.applyTextColor(
                tvTemperature,
                if (isPowerOn) fontColor01 else fontColor02,
                if (isPowerOn) Colors.colorWhite01 else Colors.colorWhite01_60,
            )

            // The switch is never disabled here, so it can still be tapped to turn the unit on.
            ivSwitch.load(if (isPowerOn) switch01 else switch02)

            ivSwitch.colorFilter = if (state.power != 1) {
                    ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0F) })
                } else null

            ivWindLow.isEnabled = isPowerOn
            ivWindLow.load(if (isPowerOn) low01 else low02)
            ivWindLow.colorFilter = if (state.power != 1) {
                    ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0F) })
                } else null
            ivWindHigh.isEnabled = isPowerOn
            ivWindHigh.load(if (isPowerOn) high01 else high02)
            ivWindHigh.colorFilter = if (state.power != 1) {
                    ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0F) })
                } else null
            ivWind.load(if (isPowerOn) windSpeed01 else windSpeed02)
            ivWind.colorFilter = if (state.power != 1) {
                    ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0F) })
                } else null
            // This range is inclusive, so levels 0 through 10 are shown as numbers and 11 shows
            // "-".
            if (state.windLevel in 0..10) {
                tvWind.text = "${state.windLevel}"
            } else {
                tvWind.text = "-"
            }
            WidgetUtil.applyTextColor(
                tvWind,
                if (isPowerOn) fontColor01 else fontColor02,
                if (isPowerOn) Colors.colorWhite01 else Colors.colorWhite01_60,
            )
        }
    }

    /**
     * Applies a theme's fonts, colours and images. Null or blank content, or content Gson rejects
     * as malformed, leaves info null. Every stored source then becomes null and the fallback
     * colours are used.
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        val info = userThemePlugin?.resourceStyleContent?.takeIf { it.isNotBlank() }?.let {
            try {
                // The anonymous TypeToken subclass supplies the ElementSourceBean type to Gson.
                gson.fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }

        WidgetUtil.loadFont(
            binding.tvTitle,
            arrayListOf(
                binding.tvTitle,
                binding.tvTemperature,
                binding.tvTemperatureDesc,
                binding.tvWind,
                binding.tvWindDesc
            ),
            info?.fontStyle
        )

        // Stored for updateState, which picks between them on each refresh. Here they only colour
        // the static labels.
        fontColor01 = info?.fontColor01
        fontColor02 = info?.fontColor02

        WidgetUtil.applyTextColor(
            binding.tvTitle,
            info?.fontColor01,
            Colors.colorWhite01
        )
        WidgetUtil.applyTextColor(
            binding.tvTemperatureDesc,
            info?.fontColor02,
            Colors.colorWhite01_60
        )
        WidgetUtil.applyTextColor(
            binding.tvWindDesc,
            info?.fontColor02,
            Colors.colorWhite01_60
        )

        binding.ivBg.load(info?.componentBackGround) {
            transform(RoundedCorners(resources.getDimensionPixelSize(R.dimen.dp_8)))
        }

        low01 = info?.low01
        low02 = info?.low02
        high01 = info?.high01
        high02 = info?.high02
        switch01 = info?.switch01
        switch02 = info?.switch02
        windSpeed01 = info?.windSpeed01
        windSpeed02 = info?.windSpeed02

        // The initial images are always the powered-off (02) variants with rounded corners. The
        // first updateState swaps them, and its loads pass no RoundedCorners transform.
        binding.ivSwitch.load(info?.switch02) {
            transform(RoundedCorners(resources.getDimensionPixelSize(R.dimen.dp_8)))
        }
        binding.ivTemperatureLow.load(info?.low02) {
            transform(RoundedCorners(resources.getDimensionPixelSize(R.dimen.dp_8)))
        }
        binding.ivTemperatureHigh.load(info?.high02) {
            transform(RoundedCorners(resources.getDimensionPixelSize(R.dimen.dp_8)))
        }
        binding.ivWind.load(info?.windSpeed02) {
            transform(RoundedCorners(resources.getDimensionPixelSize(R.dimen.dp_8)))
        }
        binding.ivWindLow.load(info?.low02) {
            transform(RoundedCorners(resources.getDimensionPixelSize(R.dimen.dp_8)))
        }
        binding.ivWindHigh.load(info?.high02) {
            transform(RoundedCorners(resources.getDimensionPixelSize(R.dimen.dp_8)))
        }

        // Each control area's background takes the theme's controlBG, with colorWhite01_10 as the
        // fallback.
        WidgetUtil.applyBackgroundColor(
            binding.clTemperature,
            Colors.colorWhite01_10,
            info?.controlBG
        )

        WidgetUtil.applyBackgroundColor(
            binding.clWindSpeed,
            Colors.colorWhite01_10,
            info?.controlBG
        )
    }
}
