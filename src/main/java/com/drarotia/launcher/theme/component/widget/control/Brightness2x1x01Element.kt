package com.drarotia.launcher.theme.component.widget.control

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.UILight
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.navigation.TransparentManager
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementBrightness2101Binding

/**
 * The 2x1 brightness card ("Component_2x1_brightness_01"): the 1x2 card laid out across, with a
 * horizontal seek bar. Moving the bar sets the system brightness and the brightness overlay, as
 * the 1x2 card does.
 */
class Brightness2x1x01Element : AbsBaseWidgetElement {

    /**
     * The first access inflates the layout and attaches it to this view.
     */
    private val mBinding by lazy { LayoutInitThemeElementBrightness2101Binding.inflate(LayoutInflater.from(context), this, true) }

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

    @SuppressLint("SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The emitted value is ignored; brightness is re-read from the system each time so the
        // seekbar matches the stored level.
        TransparentManager.brightnessDataRef.observe(this) {
            val progress = UILight.getLightProgress(App.getInstance())
            mBinding.seekbar.progressValue = progress
            mBinding.tvPercent.text = "$progress%"
        }
    }

    @SuppressLint("SetTextI18n")
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        // Null, blank or malformed style content leaves style null, so every styled field below
        // uses its built-in default.
        val style: ElementSourceBean? = userThemePlugin?.resourceStyleContent?.takeIf { it.isNotBlank() }?.let {
            try {
                Gson().fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        val tvPercent = mBinding.tvPercent
        val seekbar = mBinding.seekbar
        tvPercent.loadTypeface(style?.fontStyle) { typeface ->
            tvPercent.typeface = typeface ?: Typeface.DEFAULT_BOLD
        }
        tvPercent.setTextColor(style?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(R.color.colorWhite01))
        mBinding.ivBg.load(style?.componentBackGround) {
            error(R.drawable.svg_bg_element_2x1)
        }
        mBinding.ivBrightness.load(style?.bright) {
            error(R.drawable.svg_icon_brightness_bright)
        }
        seekbar.progressTintList = ColorStateList.valueOf(
            style?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(R.color.color40474d)
        )
        // Progress is a percentage, so the bar range matches the "%" text.
        seekbar.max = 100
        val brightnessProgress = UILight.getLightProgress(App.getInstance())
        tvPercent.text = "$brightnessProgress%"
        seekbar.progressValue = brightnessProgress
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only the user's moves change the brightness; values set from the system are
                // shown as they are.
                if (!fromUser) return
                tvPercent.text = "$progress%"
                UILight.setLightProgress(App.getInstance(), progress)
                // Lower brightness gives a darker overlay, at most 60% of 255, as on the 1x2 card.
                val value = (1 - progress / 100.0) * 255
                TransparentManager.broadcastBrightness((value * 0.6).toInt())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
