/*
 * Drives a control panel of toggle buttons, a temperature wheel and a seven-step level bar,
 * keeping each in step with saved preferences and with the temperature and wind values held by
 * AirConditionerService. initViews builds the view binding, restores toggle states from a JSON
 * string in SPUtils, and then wires every listener. Toggles write their on/off state into
 * controlState, which onDestroyView saves back, so a reopened panel shows the same selections.
 * Wheel and bar changes are pushed into the service and stored, and the temperature observer moves
 * the wheel when the service's value changes elsewhere. Each action also builds a spoken command
 * string and passes it to startSpeark.
 */
package com.drarotia.launcher.service.plugin.builtin.airconditioner

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.widget.c_2
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.LayoutFragmentPluginAirConditionerBinding
import com.drarotia.launcher.main.widgets.WheelView
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.system.log.AppLogService
import org.json.JSONObject

/**
 * Panel fragment whose listeners all depend on binding, so initViews must run before any of them
 * can fire.
 */
class AirConditionerPluginFragment : BaseFragment() {
    /**
     * Assigned only in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFragmentPluginAirConditionerBinding

    /**
     * Icons for the four children of airCtr1Container, indexed by child position, so their order
     * must match the layout's child order; ctr1IconsNormal is the unselected counterpart at the
     * same index.
     */
    val ctr1SelectedIcons = intArrayOf(R.drawable.ic_air_ctrl1_a1_select,
            R.drawable.ic_air_ctrl1_a2_select,
            R.drawable.ic_air_ctrl1_a3_select,
            R.drawable.ic_air_ctrl1_a4_select)

    val ctr1IconsNormal = intArrayOf(R.drawable.ic_air_ctrl1_a1,
            R.drawable.ic_air_ctrl1_a2,
            R.drawable.ic_air_ctrl1_a3,
            R.drawable.ic_air_ctrl1_a4)

    /**
     * Icons for the five children of airCtr2Container, indexed by child position like the first
     * row; ctr2IconsNormal holds the unselected icons at the same indexes.
     */
    val ctr2SelectedIcons = intArrayOf(R.drawable.ic_air_ctrl2_a1_select,
            R.drawable.ic_air_ctrl2_a2_select,
            R.drawable.ic_air_ctrl2_a3_select,
            R.drawable.ic_air_ctrl2_a4_select,
            R.drawable.ic_air_ctrl2_a5_select)

    val ctr2IconsNormal = intArrayOf(R.drawable.ic_air_ctrl2_a1,
            R.drawable.ic_air_ctrl2_a2,
            R.drawable.ic_air_ctrl2_a3,
            R.drawable.ic_air_ctrl2_a4,
            R.drawable.ic_air_ctrl2_a5)

    /**
     * Maps a view id, written as a decimal string, to that toggle's on/off state; it is filled in
     * initViews and saved under "ctrl_air_button" in onDestroyView.
     */
    var controlState: JSONObject? = null

    /**
     * Selection state drives both icon and background, so setting isSelected first keeps the look
     * and the state from diverging.
     */
    fun updateShutdownButton(imageView: ImageView, isOpen: Boolean) {
        imageView.isSelected = isOpen
        imageView.setImageResource(if (imageView.isSelected) R.drawable.ic_air_open else R.drawable.ic_air_shutdown)
        imageView.setBackgroundResource(if (imageView.isSelected) R.drawable.bg_air_open else R.drawable.bg_air_shutdown)
    }

    /**
     * The view must be a ViewGroup whose first child is an ImageView, otherwise the casts throw
     * ClassCastException; index must be 0 to 3, or the array access throws.
     */
    fun updateCtr1Button(view: View, index: Int, isOpen: Boolean) {
        view.isSelected = isOpen
        with(view as ViewGroup) {
            with(this[0] as ImageView) {
                if (view.isSelected) {
                    setImageResource(ctr1SelectedIcons[index])
                } else {
                    setImageResource(ctr1IconsNormal[index])
                }
            }
        }
    }

    /**
     * Same contract as updateCtr1Button but for the second row, so index must be 0 to 4.
     */
    fun updateCtr2Button(view: View, index: Int, isOpen: Boolean) {
        view.isSelected = isOpen
        with(view as ViewGroup) {
            with(this[0] as ImageView) {
                if (view.isSelected) {
                    setImageResource(ctr2SelectedIcons[index])
                } else {
                    setImageResource(ctr2IconsNormal[index])
                }
            }
        }
    }

    // Does nothing at present.
    private fun startSpeark(content: String) {
    }

    // Looks up a child view that the layout must contain.
    private fun <T : View> requireChildView(root: View, id: Int): T {
        // The NullPointerException message names the missing id's resource, which makes a layout
        // that lacks a view fail fast at the first lookup.
        return ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * The returned layout must contain every id that initViews looks up, or requireChildView
     * throws.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_air_conditioner
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stores the JSON text that initViews parses on the next launch of the panel.
        SPUtils.getInstance().put("ctrl_air_button", controlState.toString())
    }

    override fun initViews() {
        // The escaped text is logged unchanged under the "type_air" tag.
        AppLogService.get().logger.record("type_air", "\u5c55\u793a\u7a7a\u8c03\u754c\u9762")
        with(rootView) {
            // The binding is assembled by hand from id lookups; the first failed lookup throws
            // before binding is assigned.
            val airConditionerBinding = LayoutFragmentPluginAirConditionerBinding(
                    this as ConstraintLayout,
                    requireChildView<FrameLayout>(this, R.id.air_ctr1_a1),
                    requireChildView<FrameLayout>(this, R.id.air_ctr1_a2),
                    requireChildView<FrameLayout>(this, R.id.air_ctr1_a3),
                    requireChildView<FrameLayout>(this, R.id.air_ctr1_a4),
                    requireChildView<LinearLayout>(this, R.id.air_ctr1_container),
                    requireChildView<FrameLayout>(this, R.id.air_ctr2_a1),
                    requireChildView<FrameLayout>(this, R.id.air_ctr2_a2),
                    requireChildView<FrameLayout>(this, R.id.air_ctr2_a3),
                    requireChildView<FrameLayout>(this, R.id.air_ctr2_a4),
                    requireChildView<FrameLayout>(this, R.id.air_ctr2_a5),
                    requireChildView<LinearLayout>(this, R.id.air_ctr2_container),
                    requireChildView<ImageView>(this, R.id.close),
                    requireChildView<TextView>(this, R.id.hi_temperature),
                    requireChildView<TextView>(this, R.id.lo_temperature),
                    requireChildView<SeekBar>(this, R.id.progress),
                    requireChildView<LinearLayout>(this, R.id.progress_plus),
                    requireChildView<LinearLayout>(this, R.id.progress_subtract),
                    requireChildView<ImageView>(this, R.id.shutdown),
                    requireChildView<WheelView>(this, R.id.temperature_wv)
            )
            // The result is discarded, so these two calls only make the layout's lack of either
            // view fail here.
            requireChildView<LinearLayout>(this, R.id.temperature_wv_wrap)
            requireChildView<TextView>(this, R.id.title)
            binding = airConditionerBinding
        }
        // An empty or absent value leaves every toggle in its layout default and starts
        // controlState empty.
        val controlJson = SPUtils.getInstance().getString("ctrl_air_button")
        if (!TextUtils.isEmpty(controlJson)) {
            controlState = JSONObject(controlJson)
            // optBoolean returns false for a key that is missing, so a toggle that was never saved
            // is shown as off.
            updateShutdownButton(binding.shutdown, controlState!!.optBoolean(binding.shutdown.id.toString()))
            binding.airCtr1Container.apply {
                (0 until childCount).forEach {
                    // Buttons are restored by child position, so a container with more children
                    // than icon entries would throw on the extra index.
                    updateCtr1Button(get(it), it, controlState!!.optBoolean(get(it).id.toString()))
                }
            }
            binding.airCtr2Container.apply {
                (0 until childCount).forEach {
                    updateCtr2Button(get(it), it, controlState!!.optBoolean(get(it).id.toString()))
                }
            }
        } else {
            controlState = JSONObject()
        }
        binding.run {
            // Each press flips the selection, then the new state picks the command and is recorded
            // under the button's id.
            shutdown.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                updateShutdownButton(shutdown, !shutdown.isSelected)
                val command = getString(when (shutdown.isSelected) {
                    true -> R.string.command_air_open
                    false -> R.string.command_air_shutdown
                })
                controlState?.put(it.id.toString(), shutdown.isSelected)
                startSpeark(command)
            }
        }
        binding.run {
            // The index comes from the button's position in its container rather than a constant,
            // so the icon follows wherever the layout places the button.
            airCtr1A1.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                updateCtr1Button(it, airCtr1Container.indexOfChild(it), !it.isSelected)
                controlState?.put(it.id.toString(), it.isSelected)
                val command = when (it.isSelected) {
                    true -> R.string.command_open_refrigeration
                    false -> R.string.command_close_refrigeration
                }
                startSpeark(getString(command))
            }
        }
        binding.run {
            airCtr1A2.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                updateCtr1Button(it, airCtr1Container.indexOfChild(it), !it.isSelected)
                controlState?.put(it.id.toString(), it.isSelected)
                val command = when (it.isSelected) {
                    true -> R.string.command_open_after_clear_fog
                    false -> R.string.command_close_after_clear_fog
                }
                startSpeark(getString(command))
            }
        }
        binding.run {
            airCtr1A3.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                updateCtr1Button(it, airCtr1Container.indexOfChild(it), !it.isSelected)
                controlState?.put(it.id.toString(), it.isSelected)
                val command = when (it.isSelected) {
                    true -> R.string.command_outer_loop
                    false -> R.string.command_inner_loop
                }
                startSpeark(getString(command))
            }
        }
        binding.run {
            airCtr1A4.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                updateCtr1Button(it, airCtr1Container.indexOfChild(it), !it.isSelected)
                controlState?.put(it.id.toString(), it.isSelected)
                val command = when (it.isSelected) {
                    true -> R.string.command_open_cleanse
                    false -> R.string.command_close_cleanse
                }
                startSpeark(getString(command))
            }
        }
        binding.run {
            // These three airflow handlers share one rule: the spoken command lists every selected
            // airflow toggle in the fixed order A2, A3, A1, whatever button was pressed. For
            // example, with only A3 and A1 on, the command is the foot text followed by the
            // defrost text.
            airCtr2A1.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                updateCtr2Button(it, airCtr2Container.indexOfChild(it), !it.isSelected)
                controlState?.put(it.id.toString(), it.isSelected)
                val commandBuilder = StringBuffer()
                if (airCtr2A2.isSelected) commandBuilder.append(getString(R.string.command_blow_face))
                if (airCtr2A3.isSelected) commandBuilder.append(getString(R.string.command_blow_foot))
                if (airCtr2A1.isSelected) commandBuilder.append(getString(R.string.command_blow_defrost))
                // An empty builder means all three airflow toggles are off after this press.
                if (StringUtils.isEmpty(commandBuilder)) {
                    // The shutdown button is shown as off and its entry in controlState is set
                    // to match.
                    commandBuilder.append(getString(R.string.command_air_shutdown))
                    updateShutdownButton(binding.shutdown, false)
                    controlState?.put(binding.shutdown.id.toString(), false)
                }
                startSpeark(commandBuilder.toString())
            }
        }
        binding.run {
            airCtr2A2.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                updateCtr2Button(it, airCtr2Container.indexOfChild(it), !it.isSelected)
                controlState?.put(it.id.toString(), it.isSelected)
                val commandBuilder = StringBuffer()
                if (airCtr2A2.isSelected) commandBuilder.append(getString(R.string.command_blow_face))
                if (airCtr2A3.isSelected) commandBuilder.append(getString(R.string.command_blow_foot))
                if (airCtr2A1.isSelected) commandBuilder.append(getString(R.string.command_blow_defrost))
                // Same fallback as in the A1 handler: turning off the last airflow toggle also
                // turns off the power toggle.
                if (StringUtils.isEmpty(commandBuilder)) {
                    commandBuilder.append(getString(R.string.command_air_shutdown))
                    updateShutdownButton(binding.shutdown, false)
                    controlState?.put(binding.shutdown.id.toString(), false)
                }
                startSpeark(commandBuilder.toString())
            }
        }
        binding.run {
            airCtr2A3.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                updateCtr2Button(it, airCtr2Container.indexOfChild(it), !it.isSelected)
                controlState?.put(it.id.toString(), it.isSelected)
                val commandBuilder = StringBuffer()
                if (airCtr2A2.isSelected) commandBuilder.append(getString(R.string.command_blow_face))
                if (airCtr2A3.isSelected) commandBuilder.append(getString(R.string.command_blow_foot))
                if (airCtr2A1.isSelected) commandBuilder.append(getString(R.string.command_blow_defrost))
                if (StringUtils.isEmpty(commandBuilder)) {
                    commandBuilder.append(getString(R.string.command_air_shutdown))
                    updateShutdownButton(binding.shutdown, false)
                    controlState?.put(binding.shutdown.id.toString(), false)
                }
                startSpeark(commandBuilder.toString())
            }
        }
        binding.run {
            // A4 and A5 are plain toggles, unlike A1 to A3, and do not depend on each other.
            airCtr2A4.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                updateCtr2Button(it, airCtr2Container.indexOfChild(it), !it.isSelected)
                controlState?.put(it.id.toString(), it.isSelected)
                val command = when (it.isSelected) {
                    true -> R.string.command_open_seat_heat
                    false -> R.string.command_close_seat_heat
                }
                startSpeark(getString(command))
            }
        }
        binding.run {
            airCtr2A5.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                updateCtr2Button(it, airCtr2Container.indexOfChild(it), !it.isSelected)
                controlState?.put(it.id.toString(), it.isSelected)
                val command = when (it.isSelected) {
                    true -> R.string.command_open_seat_airy
                    false -> R.string.command_close_seat_airy
                }
                startSpeark(getString(command))
            }
        }
        binding.progress.apply {
            // With max 7 the bar runs from 0 to 7; the plus and minus buttons below keep it within
            // 1 to 7.
            max = 7
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                c_2.s(binding.progress)
            }
        }

        // Both the wheel contents and the tempIndex lookup in onSelected use this same list.
        var temperatures = AirConditionerService.get().temperatures
        binding.temperatureWv.apply {
            // Because of the offset of 1, onSelected subtracts 1 to map the wheel's index back
            // into temperatures.
            setOffset(1)
            setItems(temperatures)
        }
        // The saved level is restored before the change listener is attached further down, so
        // restoring it neither speaks nor stores a value again.
        val defWind = SPUtils.getInstance().getInt("current_air_wind", 0)
        if (binding.progress.progress != defWind) {
            binding.progress.progress = defWind
        }
        // Setting a value that equals the service's current temperature is a no-op; otherwise the
        // command is spoken, the service is updated and the list index is saved under
        // "current_air_temp". For example, selectedIndex 3 reads temperatures[2].
        binding.temperatureWv.setOnWheelViewListener(object : WheelView.OnWheelViewListener() {
            override fun onSelected(selectedIndex: Int) {
                val tempIndex = selectedIndex - 1
                val temperature = temperatures[tempIndex].toInt()
                if (AirConditionerService.get().temperature.value == null ||
                        AirConditionerService.get().temperature.value!! != temperature) {
                    startSpeark(formatTemperature(temperature))
                    AirConditionerService.get().temperature.value = temperature
                    SPUtils.getInstance().put("current_air_temp", tempIndex)
                }
            }
        })
        // Jumps the wheel to its first entry and speaks the text for 33.
        binding.hiTemperature.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            binding.temperatureWv.setSeletion(0)
            startSpeark(formatTemperature(33))
        }
        // Jumps the wheel to its last entry and speaks the text for 17; with an empty list the
        // index is -1.
        binding.loTemperature.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            binding.temperatureWv.setSeletion(temperatures.size - 1)
            startSpeark(formatTemperature(17))
        }
        // Bound to the view's lifecycle, so updates stop once the view is destroyed.
        AirConditionerService.get().temperature.observe(viewLifecycleOwner, Observer {
            // Maps a temperature to a wheel index by counting down from 33, clamped at 0: a value
            // of 26 gives index 7 and 40 gives 0. The selection is only moved when it differs, so
            // an index that already matches causes no work.
            val tempValue = Math.max(33 - it.toInt(), 0)
            if (binding.temperatureWv.seletedIndex != tempValue) {
                binding.temperatureWv.setSeletion(tempValue)
            }
        })
        // Changing progress in code still calls onProgressChanged, so the plus and minus buttons
        // update the service and the stored level through the listener below. At 7 a press does
        // nothing.
        binding.progressPlus.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            binding.progress.apply {
                if (progress < 7) {
                    progress += 1
                }
            }
        }
        // Stops at 1, so these buttons never lower the level to 0, though dragging the bar still
        // can.
        binding.progressSubtract.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            binding.progress.apply {
                if (progress > 1) {
                    progress -= 1
                }
            }
        }
        binding.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for both user drags and programmatic changes; a value equal to the service's
            // current wind is ignored, otherwise it is spoken, pushed to the service and saved
            // under "current_air_wind".
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (AirConditionerService.get().wind.value == null ||
                        AirConditionerService.get().wind.value!! != progress) {
                    // The escaped prefix is followed directly by the level number, for example 3.
                    startSpeark("\u98ce\u91cf$progress")
                    AirConditionerService.get().wind.value = progress
                    SPUtils.getInstance().put("current_air_wind", progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        // Logs the escaped text and posts PluginNotify.Dismiss on the "plugin" bus tag, leaving it
        // to the receiver to remove the panel.
        binding.close.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            AppLogService.get().logger.record("type_air", "\u5173\u95ed\u7a7a\u8c03\u754c\u9762")
            BusUtils.post("plugin", PluginNotify.Dismiss)
        }
        // Posted so it runs after the current layout pass; activity!! throws if the fragment is no
        // longer attached by then.
        rootView.post { AirConditionerService.get().callCar(activity!!, true, 250L) }
    }

    companion object {
        /**
         * Builds the spoken temperature command by inserting the number between two fixed escaped
         * strings, for example 26 between them.
         */
        fun formatTemperature(temperature: Int): String {
            return "\u7a7a\u8c03\u6e29\u5ea6${temperature}\u5ea6"
        }

        const val defaultIndex = 0
    }
}
