/*
 * Settings row with a title, a tip and a switch. The title and tip come from the switch_title and
 * switch_tip attributes, and the methods forward to the inner SwitchCompat, with setSwitchEnabled
 * letting the caller take over its touch handling.
 */
package com.drarotia.launcher.main.settings.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutSettingSwitchBinding

class SettingSwitchView : ConstraintLayout {

    val binding: LayoutSettingSwitchBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_setting_switch, this)
        binding = LayoutSettingSwitchBinding.bind(this)
        // An absent attribute gives null, which leaves that text empty.
        context.obtainStyledAttributes(attrs, R.styleable.SettingSwitchView).apply {
            val title = getString(R.styleable.SettingSwitchView_switch_title)
            val tip = getString(R.styleable.SettingSwitchView_switch_tip)
            with(binding.settingSwitchTitle) {
                setText(title)
            }
            with(binding.settingSwitchTip) {
                setText(tip)
            }
        }
    }

    /**
     * The listener also fires when setSwitchChecked changes the state, not only when the user
     * toggles the switch.
     */
    fun setOnCheckedChangeListener(onCheckedChange: (Boolean) -> Unit) {

        binding.settingSwitch.setOnCheckedChangeListener { _, isChecked -> onCheckedChange(isChecked) }

    }

    fun setSwitchChecked(isChecked: Boolean) {
        binding.settingSwitch.isChecked = isChecked
    }

    /**
     * The callback runs only on ACTION_UP, so once per completed gesture and never for a cancelled
     * one. It receives the switch so the caller can set its state, and setOnCheckedChangeListener
     * still fires when that happens.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setSwitchEnabled(callback: (SwitchCompat) -> Unit) {
        // the touch is consumed here and handed to the callback instead of toggling the switch
        binding.settingSwitch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                callback(binding.settingSwitch)
            }
            true
        }
    }
}
