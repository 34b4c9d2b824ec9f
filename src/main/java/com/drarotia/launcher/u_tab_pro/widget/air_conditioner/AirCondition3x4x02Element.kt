/*
 * Shows an air conditioner control card whose fonts, colors and images come from a JSON style
 * string held by the theme plugin, and whose buttons send commands through
 * PluginAirConditionerService. The constructor inflates the layout and builds the view binding by
 * hand, failing at once if a required view id is missing. Each attach parses the style, paints the
 * static parts, wires the click handlers and starts a refresh. Refreshes go through updateByDelay,
 * which queries the service off the main thread, keeps the result in airConditionerState and then
 * redraws through updateState on the main thread.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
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
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.databinding.LayoutUTabProElementAirConditaion3402Binding
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("ViewConstructor")
class AirCondition3x4x02Element(context: Context, private val themePlugin: Theme.UserThemePlugin) : AbsBaseWidgetElement(context) {

    internal val binding: LayoutUTabProElementAirConditaion3402Binding

    init {
        // Inflated with attachToRoot false and then added explicitly, so itemView is the layout
        // root rather than this element.
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_u_tab_pro_element_air_conditaion_3_4_02, this, false)
        addView(itemView)
        val clPowerSwitch = itemView.requireChild<ConstraintLayout>(R.id.cl_power_switch)
        val clSystemControl = itemView.requireChild<ConstraintLayout>(R.id.cl_system_control)
        // These containers must exist in the layout but are not kept in the binding
        itemView.requireChild<ConstraintLayout>(R.id.cl_temperature)
        itemView.requireChild<ConstraintLayout>(R.id.cl_wind)
        // The binding is built by passing each found view to the generated constructor, so the
        // argument order must match that constructor's parameters; any missing id throws from
        // requireChild before the binding exists.
        binding = LayoutUTabProElementAirConditaion3402Binding(
            itemView as ConstraintLayout,
            clPowerSwitch,
            clSystemControl,
            itemView.requireChild(R.id.iv_bg),
            itemView.requireChild(R.id.iv_power_switch),
            itemView.requireChild(R.id.iv_system_control),
            itemView.requireChild(R.id.iv_temperature_minus),
            itemView.requireChild(R.id.iv_temperature_plus),
            itemView.requireChild(R.id.iv_wind),
            itemView.requireChild(R.id.iv_wind_minus),
            itemView.requireChild(R.id.iv_wind_plus),
            itemView.requireChild(R.id.left_label_text),
            itemView.requireChild(R.id.left_temperature_text),
            itemView.requireChild(R.id.left_unit_text),
            itemView.requireChild(R.id.right_label_text),
            itemView.requireChild(R.id.right_temperature_text),
            itemView.requireChild(R.id.right_unit_text),
            itemView.requireChild(R.id.title_text),
            itemView.requireChild(R.id.tv_power_switch),
            itemView.requireChild(R.id.tv_system_control),
            itemView.requireChild(R.id.tv_temperature),
            itemView.requireChild(R.id.tv_temperature_desc),
            itemView.requireChild(R.id.tv_title),
            itemView.requireChild(R.id.tv_wind),
            itemView.requireChild(R.id.tv_wind_desc),
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        val content = themePlugin.resourceStyleContent
        var bean: ElementSourceBean? = null
        // A null or blank style string, or JSON that fails to parse, leaves bean null, so every
        // color below falls back to the default white values and every image load receives null.
        if (!content.isNullOrBlank()) {
            try {
                bean = gson.fromJson(content, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (_: JsonSyntaxException) {
            }
        }
        // The typeface is loaded from the bean's fontStyle and, in the callback, applied to all
        // the text views, not only to the title.
        binding.tvTitle.loadTypeface(bean?.fontStyle) { typeface ->
            binding.tvTitle.typeface = typeface
            binding.tvPowerSwitch.typeface = typeface
            binding.tvSystemControl.typeface = typeface
            binding.tvTemperature.typeface = typeface
            binding.tvTemperatureDesc.typeface = typeface
            binding.tvWind.typeface = typeface
            binding.tvWindDesc.typeface = typeface
        }
        // Primary text uses fontColor01 and description text uses fontColor02; a color string that
        // does not parse falls back the same way as a missing one.
        binding.tvTitle.setTextColor(bean?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01))
        binding.tvTemperature.setTextColor(bean?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01))
        binding.tvTemperatureDesc.setTextColor(bean?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01_60))
        binding.tvWind.setTextColor(bean?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01))
        binding.tvWindDesc.setTextColor(bean?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01_60))
        binding.tvSystemControl.setTextColor(bean?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01))
        binding.ivBg.load(bean?.componentBackGround)
        binding.ivPowerSwitch.load(bean?.switch02)
        binding.ivWind.load(bean?.windSpeed)
        binding.ivSystemControl.load(bean?.control)

        // The same parsed bean is captured by every handler, so later redraws keep the theme
        // images and colors.
        binding.clPowerSwitch.setOnClickListener {
            lifecycleScope.launch { ToggleAirConditionerAndUpdate(this@AirCondition3x4x02Element, bean)() }
        }
        binding.ivTemperatureMinus.setOnClickListener(TemperatureDownClickListener(this, bean))
        binding.ivTemperaturePlus.setOnClickListener(TemperatureUpClickListener(this, bean))
        binding.ivWindMinus.setOnClickListener(WindLevelDownClickListener(this, bean))
        binding.ivWindPlus.setOnClickListener(WindLevelUpClickListener(this, bean))
        binding.clSystemControl.setOnClickListener(AirSwitchClickListener(this))
        // Starts the first refresh so the card shows the live state shortly after it is attached.
        lifecycleScope.launch {
            updateByDelay(bean, binding)
        }
    }

    // Reads the air conditioner state in the background after a short delay and shows it on the main thread
    /** Requests one wind level above [state], e.g. level 3 requests 4, then refreshes the view. */
    suspend fun windLevelUp(state: PluginAirConditionerState, bean: ElementSourceBean?) {
        // The service call runs on the Default dispatcher, and no upper bound is applied here, so
        // level 10 requests 11.
        withContext(Dispatchers.Default) {
            PluginAirConditionerService.adjustWindLevel(context, state.windLevel + 1)
        }
        // Re-queries rather than assuming the new level, so the view shows what the service
        // reports.
        updateByDelay(bean, binding)
    }

    internal suspend fun updateByDelay(bean: ElementSourceBean?, binding: LayoutUTabProElementAirConditaion3402Binding) {
        // When the device manager is not available the method returns at once, leaving the view
        // and airConditionerState unchanged.
        if (!BydDeviceManager.isAvailable()) {
            return
        }
        // The 100 ms wait comes before the query, so a command sent just before this call has that
        // long to be applied before its state is read.
        delay(100L)
        val state = withContext(Dispatchers.Default) {
            PluginAirConditionerService.queryAirConditionerState(context)
        }
        // Set before the main-thread redraw runs, so other code reading the field sees the latest
        // queried state.
        airConditionerState = state
        // updateState changes views, so it must run on the main thread.
        withContext(Dispatchers.Main) {
            updateState(bean, state, binding)
        }
    }

    internal fun updateState(bean: ElementSourceBean?, state: PluginAirConditionerState, binding: LayoutUTabProElementAirConditaion3402Binding) {
        // Only power equal to 1 counts as on; any other value, e.g. 0 or 2, draws the card in its
        // off style with all four plus and minus buttons disabled.
        val isOn = state.power == 1
        val textColor = if (isOn) {
            bean?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01)
        } else {
            bean?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01_60)
        }
        binding.ivTemperatureMinus.isEnabled = isOn
        binding.ivTemperatureMinus.load(if (isOn) bean?.low01 else bean?.low02)
        binding.ivTemperaturePlus.isEnabled = isOn
        binding.ivTemperaturePlus.load(if (isOn) bean?.high01 else bean?.high02)
        val temperature = state.temperature
        // Temperatures from 10 to 32 inclusive are shown as numbers, while e.g. 9 or 33 shows "-
        // -".
        binding.tvTemperature.text = if (temperature in 10..32) temperature.toString() else "- -"
        binding.tvTemperature.setTextColor(textColor)
        // Uses switch01 when on and switch02 when off, the same image onAttachedToWindow loads
        // before the first query.
        binding.ivPowerSwitch.load(if (isOn) bean?.switch01 else bean?.switch02)
        binding.tvPowerSwitch.setTextColor(textColor)
        binding.ivWindMinus.isEnabled = isOn
        // The wind buttons reuse the same low and high images as the temperature buttons.
        binding.ivWindMinus.load(if (isOn) bean?.low01 else bean?.low02)
        binding.ivWindPlus.isEnabled = isOn
        binding.ivWindPlus.load(if (isOn) bean?.high01 else bean?.high02)
        val windLevel = state.windLevel
        // Wind levels 0 to 10 show as numbers, while anything else, e.g. -1 or 11, shows "--"
        // without the space used for temperature.
        binding.tvWind.text = if (windLevel in 0..10) windLevel.toString() else "--"
        binding.tvWind.setTextColor(textColor)
    }

    /**
     * Searches this view's subtree through ViewBindings.findChildViewById and, when nothing
     * matches, throws NullPointerException whose message carries the full resource name of the
     * missing id.
     */
    private fun <T : View> View.requireChild(id: Int): T = ViewBindings.findChildViewById(this, id)
        ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

    /**
     * Null until updateByDelay completes its first query; afterwards it holds the most recent
     * state returned by the service.
     */
    internal var airConditionerState: PluginAirConditionerState? = null
}
