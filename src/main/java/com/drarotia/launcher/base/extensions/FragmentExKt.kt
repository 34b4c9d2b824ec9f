/*
 * Registers several fragment result listeners at once, each bound to this fragment's lifecycle.
 */
package com.drarotia.launcher.base.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun Fragment.setResultListeners(
    fragmentManager: FragmentManager,
    vararg listeners: Pair<String, (requestKey: String, result: Bundle) -> Unit>
) {
    listeners.forEach {
        // A later pair with the same key replaces an earlier listener.
        fragmentManager.setFragmentResultListener(it.first, this) { requestKey, result ->
            it.second.invoke(requestKey, result)
        }
    }
}
