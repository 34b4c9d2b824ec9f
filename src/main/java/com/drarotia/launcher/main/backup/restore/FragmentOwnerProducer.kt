/*
 * Always returns the fragment given at construction, for use as a lazy owner producer.
 */
package com.drarotia.launcher.main.backup.restore

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
