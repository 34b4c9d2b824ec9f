/*
 * Returns the same fragment it was given on every invoke.
 */
package com.drarotia.launcher.live2d.theme2

import androidx.fragment.app.Fragment

class Live2dTheme2FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke() = fragment
}
