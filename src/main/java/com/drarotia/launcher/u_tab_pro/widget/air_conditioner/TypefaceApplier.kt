/*
 * Applies one typeface to seven text views of the air-conditioner widget binding, and can be
 * passed wherever a typeface callback is expected.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import android.graphics.Typeface
import com.drarotia.launcher.databinding.LayoutUTabProElementAirConditaion3402Binding

class TypefaceApplier(
    private val binding: LayoutUTabProElementAirConditaion3402Binding
) : (Typeface?) -> Unit {
    override fun invoke(typeface: Typeface?) {
        // A null typeface falls back to Typeface.DEFAULT on every view, so passing null resets any
        // custom font applied earlier.
        binding.leftTemperatureText.typeface = typeface ?: Typeface.DEFAULT
        binding.leftUnitText.typeface = typeface ?: Typeface.DEFAULT
        binding.rightTemperatureText.typeface = typeface ?: Typeface.DEFAULT
        binding.rightUnitText.typeface = typeface ?: Typeface.DEFAULT
        binding.leftLabelText.typeface = typeface ?: Typeface.DEFAULT
        binding.rightLabelText.typeface = typeface ?: Typeface.DEFAULT
        binding.titleText.typeface = typeface ?: Typeface.DEFAULT
    }
}
