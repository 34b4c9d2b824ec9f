/*
 * Wraps one fixed fragment as a function that always returns it.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val ownerFragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = ownerFragment
}
