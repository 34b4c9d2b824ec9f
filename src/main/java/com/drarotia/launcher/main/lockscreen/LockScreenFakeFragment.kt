/*
 * Fragment that, 100 ms after creation, shows LockScreenWindow with a callback that finishes the
 * host activity. lifecycleScope cancels the wait if the fragment is destroyed first.
 */
package com.drarotia.launcher.main.lockscreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LockScreenFakeFragment : Fragment() {

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            delay(100)
            LockScreenWindow.show(requireContext()){
                requireActivity().finish()
            }
        }
    }
}
