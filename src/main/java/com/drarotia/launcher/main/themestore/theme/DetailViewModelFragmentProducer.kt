/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.drarotia.launcher.main.themestore.theme

import androidx.fragment.app.Fragment

internal class DetailViewModelFragmentProducer(private val fragment: Fragment):()-> Fragment{
    override fun invoke() = fragment
}
