/*
 * Returns the fragment it was built with on every call, as a zero-argument producer.
 */
package com.drarotia.launcher.live2d.theme

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment
) : Function0<Fragment> {


    override fun invoke(): Fragment {
        return fragment
    }
}
