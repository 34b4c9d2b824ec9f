/*
 * Applies a nullable typeface to the binding's l, k and j. When it is null, l gets DEFAULT_BOLD
 * and the other two get DEFAULT, so passing null resets all three.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.graphics.Typeface
import com.drarotia.launcher.databinding.LayoutUTabProElementNetEaseCloudMusic3402Binding

internal class NetEaseCloudMusicTypefaceApplier(private val binding: LayoutUTabProElementNetEaseCloudMusic3402Binding) : (Typeface?) -> Unit {

    override fun invoke(typeface: Typeface?) {
        this.binding.l.typeface = typeface ?: Typeface.DEFAULT_BOLD;
        this.binding.k.typeface = typeface ?: Typeface.DEFAULT;
        this.binding.j.setLyricTypeface(typeface ?: Typeface.DEFAULT)
    }
}
