/*
 * A 1x2 widget element that shows and adjusts screen brightness through a seek bar and a
 * percentage label. setThemePlugin reads the theme's JSON style to color and skin the views, with
 * bundled defaults as fallback. It then sets the bar from UILight's current progress and wires
 * drag events. Dragging writes the progress through UILight and broadcasts an inverted value via
 * TransparentManager. While attached, the element observes TransparentManager.brightnessDataRef
 * and re-reads UILight to bring the bar back in step.
 */
package com.drarotia.launcher.theme.component.widget.control

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater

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
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementBrightness1201Binding

class Brightness1x2x01Element : AbsBaseWidgetElement {


    /**
     * Inflation attaches the layout to this view only on first access, such as from setThemePlugin
     * or the observer.
     */
    private val mBinding by lazy { LayoutInitThemeElementBrightness1201Binding.inflate(LayoutInflater.from(context), this, true) }

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The emitted value is ignored, and each emission re-reads the progress from UILight
        // instead.
        TransparentManager.brightnessDataRef.observe(this) {
            val brightnessProgress = UILight.getLightProgress(App.getInstance())
            mBinding.seekbar.setProgressValue(brightnessProgress)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        // Null, blank or malformed JSON gives a null style, so every lookup below uses its
        // default.
        val style: ElementSourceBean? = userThemePlugin?.resourceStyleContent?.takeIf { it.isNotBlank() }?.let {
            try {
                gson.fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        val tvPercent = mBinding.tvPercent
        val ivBg = mBinding.ivBg
        val seekbar = mBinding.seekbar
        tvPercent.loadTypeface(style?.fontStyle) { typeface ->
            tvPercent.typeface = typeface ?: Typeface.DEFAULT_BOLD
        }
        tvPercent.setTextColor(style?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(R.color.colorWhite01))
        ivBg.load(style?.componentBackGround) {
            return@load error(R.drawable.svg_bg_element_1x2)
        }
        mBinding.ivBrightness.load(style?.bright) {
            return@load error(R.drawable.svg_icon_brightness_bright)
        }
        seekbar.setProgressColor(style?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(R.color.color40474d))
        // A max of 100 matches the percent label and the division by 100 in the listener.
        seekbar.setMaxValue(100)
        val brightnessProgress = UILight.getLightProgress(App.getInstance())
        tvPercent.text = "$brightnessProgress%"
        seekbar.setProgressValue(brightnessProgress)
        seekbar.setOnProgressChangeListener { progress ->
            mBinding.tvPercent.text = "$progress%"
            UILight.setLightProgress(App.getInstance(), progress)
            // Lower brightness gives a larger value, at most 60% of 255
            val value = (1 - progress / 100.0) * 255
            // Progress 50 gives 127.5, times 0.6 is 76.5, and toInt truncates it to 76. Progress 0
            // broadcasts 153, and progress 100 broadcasts 0.
            TransparentManager.broadcastBrightness((value * 0.6).toInt())
        }
    }


}
