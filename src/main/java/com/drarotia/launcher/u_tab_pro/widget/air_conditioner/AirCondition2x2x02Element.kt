/*
 * Builds a 2x2 air-conditioner widget whose look comes from the theme plugin's JSON style and
 * whose buttons drive the car's climate controls. On attach, the style is parsed once into a bean,
 * the off-state look is applied, and click handlers are wired. Each click sends one command to
 * BydDeviceManager and then calls updateByDelay. updateByDelay queries the current state and
 * caches it in state, and updateState redraws the controls. The click handlers compute their
 * commands from that cached state, so they do nothing until one query has succeeded.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.databinding.LayoutUTabProElementAirConditaion2202Binding
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("ViewConstructor")
class AirCondition2x2x02Element(context: Context, private val userThemePlugin: Theme.UserThemePlugin) :
    AbsBaseWidgetElement(context) {

    /**
     * Last state read by updateByDelay. It stays null until the first query finishes, and until
     * then every click handler returns without sending anything.
     */
    internal var state: PluginAirConditionerState? = null

    /**
     * The layout is inflated with attachToParent set to true, so its views become children of this
     * element.
     */
    internal val viewBinding =
        LayoutUTabProElementAirConditaion2202Binding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val gson = Gson()
        // A null, blank or malformed style string gives a null bean. Every later lookup then falls
        // back to the built-in colours and to whatever load does with a null image.
        val bean = userThemePlugin.resourceStyleContent.takeIf {
            !it.isNullOrBlank()
        }?.let {
            try {
                gson.fromJson<ElementSourceBean>(
                    it,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        }

        // One callback sets both text views to the same font, using Typeface.DEFAULT_BOLD when no
        // font was loaded.
        viewBinding.tvTemperature.loadTypeface(bean?.fontStyle) {
            viewBinding.tvTemperature.typeface = it ?: Typeface.DEFAULT_BOLD
            viewBinding.tvWind.typeface = it ?: Typeface.DEFAULT_BOLD
        }

        // These starting colours use the powered-off font colour. updateState replaces them once
        // the first state arrives.
        viewBinding.tvTemperature.setTextColor(
            bean?.fontColor02?.parseColorOrNull() ?: context.resolveColor(Colors.colorWhite01_60)
        )
        viewBinding.tvWind.setTextColor(
            bean?.fontColor02?.parseColorOrNull() ?: context.resolveColor(Colors.colorWhite01_60)
        )

        (viewBinding.clTemperature.background?.mutate() as? GradientDrawable)?.setColor(
            bean?.controlBG?.parseColorOrNull() ?: context.resolveColor(Colors.colorWhite01_60)
        )

        (viewBinding.clWind.background?.mutate() as? GradientDrawable)?.setColor(
            bean?.controlBG?.parseColorOrNull() ?: context.resolveColor(Colors.colorWhite01_60)
        )

        // The buttons start with the powered-off images (the 02 variants). updateState switches
        // them to the 01 variants while power is 1.
        viewBinding.ivBg.load(bean?.componentBackGround)

        viewBinding.ivPowerSwitch.load(bean?.switch02)

        viewBinding.ivWind.load(bean?.windSpeed)

        viewBinding.ivTemperatureMinus.load(bean?.low02)

        viewBinding.ivTemperaturePlus.load(bean?.high02)

        viewBinding.ivWindMinus.load(bean?.low02)

        viewBinding.ivWindPlus.load(bean?.high02)

        viewBinding.ivPowerSwitch.setOnClickListener {
            // The command comes from the cached state, not from a fresh read. For example, if
            // power is 1 the click sends false, and any other value sends true.
            val current = state ?: return@setOnClickListener
            BydDeviceManager.setAirConditionerPower(current.power != 1)
            lifecycleScope.launch { updateByDelay(bean, viewBinding) }
        }
        viewBinding.ivTemperatureMinus.setOnClickListener {
            val current = state ?: return@setOnClickListener
            // No range check is made here. For example, a cached 22 sends 21, and a cached 10
            // sends 9, which updateState would then show as "--".
            BydDeviceManager.setAirConditionerTemperature(current.temperature - 1)
            lifecycleScope.launch { updateByDelay(bean, viewBinding) }
        }
        viewBinding.ivTemperaturePlus.setOnClickListener {
            val current = state ?: return@setOnClickListener
            BydDeviceManager.setAirConditionerTemperature(current.temperature + 1)
            lifecycleScope.launch { updateByDelay(bean, viewBinding) }
        }

        viewBinding.ivWindMinus.setOnClickListener {
            val current = state ?: return@setOnClickListener
            // Like the temperature buttons, this sends the cached level plus or minus one with no
            // bounds, then re-reads the state.
            BydDeviceManager.setAirConditionerWindLevel(current.windLevel - 1)
            lifecycleScope.launch { updateByDelay(bean, viewBinding) }
        }
        viewBinding.ivWindPlus.setOnClickListener {
            val current = state ?: return@setOnClickListener
            BydDeviceManager.setAirConditionerWindLevel(current.windLevel + 1)
            lifecycleScope.launch { updateByDelay(bean, viewBinding) }
        }

        // Replaces the power switch listener set above
        viewBinding.ivPowerSwitch.setOnClickListener {
            val current = state ?: return@setOnClickListener
            BydDeviceManager.setAirConditionerPower(current.power != 1)
            lifecycleScope.launch { updateByDelay(bean, viewBinding) }
        }

        // The first refresh fills state and draws the real power, temperature and wind values.
        lifecycleScope.launch {
            updateByDelay(bean, viewBinding)
        }
    }

    internal suspend fun updateByDelay(
        bean: ElementSourceBean?,
        binding: LayoutUTabProElementAirConditaion2202Binding
    ) {
        // When the manager reports it is unavailable, nothing is queried, so state stays null and
        // the buttons stay inert.
        if (!BydDeviceManager.isAvailable()) return
        // Waits 100 ms before querying, so after a click the read happens after that pause rather
        // than immediately.
        delay(100)
        // The query runs on Dispatchers.Default. The view update is then switched back to Main,
        // because views must be touched on the main thread.
        val newState = withContext(Dispatchers.Default) {
            PluginAirConditionerService.queryAirConditionerState(context)
        }
        state = newState
        withContext(Dispatchers.Main) {
            updateState(bean, newState, binding)
        }
    }

    internal fun updateState(
        bean: ElementSourceBean?,
        state: PluginAirConditionerState,
        binding: LayoutUTabProElementAirConditaion2202Binding
    ) {
        // Only power == 1 counts as on. Any other value disables the four plus/minus buttons and
        // shows the 02 images and fontColor02.
        val power = state.power
        binding.ivTemperatureMinus.isEnabled = power == 1
        binding.ivTemperatureMinus.load(if (power == 1) bean?.low01 else bean?.low02)
        binding.ivTemperaturePlus.isEnabled = power == 1
        binding.ivTemperaturePlus.load(if (power == 1) bean?.high01 else bean?.high02)

        val temperature = state.temperature
        // Values from 10 to 32 inclusive are shown. For example, 22 shows "22°C", while 9 or 33
        // show "--".
        if (temperature in 10..32) {
            binding.tvTemperature.text = "$temperature°C"
        } else {
            binding.tvTemperature.text = "--"
        }
        // The colour is fontColor01 when on and fontColor02 when off. Each falls back to
        // activeText or inactiveText when the bean is missing or its colour does not parse.
        binding.tvTemperature.setTextColor(
            if (power == 1) {
                bean?.fontColor01?.parseColorOrNull() ?: context.resolveColor(Colors.activeText)
            } else {
                bean?.fontColor02?.parseColorOrNull() ?: context.resolveColor(Colors.inactiveText)
            }
        )

        binding.ivPowerSwitch.load(if (power == 1) bean?.switch01 else bean?.switch02)
        binding.ivWindMinus.isEnabled = power == 1
        binding.ivWindMinus.load(if (power == 1) bean?.low01 else bean?.low02)
        binding.ivWindPlus.isEnabled = power == 1
        binding.ivWindPlus.load(if (power == 1) bean?.high01 else bean?.high02)
        binding.ivWind.load(bean?.windSpeed)

        val windRate = state.windLevel
        // Levels from 0 to 10 inclusive are shown as the number. For example, 11 or -1 show "-".
        if (windRate in 0..10) {
            binding.tvWind.text = windRate.toString()
        } else {
            binding.tvWind.text = "-"
        }
        binding.tvWind.setTextColor(
            if (power == 1) {
                bean?.fontColor01?.parseColorOrNull() ?: context.resolveColor(Colors.activeText)
            } else {
                bean?.fontColor02?.parseColorOrNull() ?: context.resolveColor(Colors.inactiveText)
            }
        )
    }
}
