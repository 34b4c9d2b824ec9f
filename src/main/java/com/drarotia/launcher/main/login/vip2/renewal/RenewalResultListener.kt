/*
 * Dismisses the renewal dialog 100 ms after any fragment result arrives, ignoring the key and the
 * bundle, in a coroutine tied to the dialog's lifecycle.
 */
package com.drarotia.launcher.main.login.vip2.renewal

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RenewalResultListener(val dialog: RenewalDialog) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        dialog.lifecycleScope.launch {
            delay(100)
            dialog.dismiss()
        }
    }
}
