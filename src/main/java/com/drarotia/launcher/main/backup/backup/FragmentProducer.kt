/*
 * Function object that always returns the fragment given at construction.
 */
package com.drarotia.launcher.main.backup.backup

import androidx.fragment.app.Fragment

internal class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
