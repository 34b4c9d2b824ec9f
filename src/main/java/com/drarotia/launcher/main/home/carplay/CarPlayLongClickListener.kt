/*
 * Long-press counterpart to CarPlayClickListener's index 0, setting the fragment's component style
 * to 2.
 */
package com.drarotia.launcher.main.home.carplay

import android.view.View

class CarPlayLongClickListener(val mFragment: NavigationBarCarPlayFragment) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        mFragment.componentsStyleViewModel.setStyle(2)
        // Returning true consumes the long press, so no click is performed afterwards.
        return true
    }
}
