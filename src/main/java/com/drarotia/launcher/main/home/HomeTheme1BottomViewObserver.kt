/*
 * Observer that accepts values of any type, including null.
 */
package com.drarotia.launcher.main.home

import androidx.lifecycle.Observer

private class HomeTheme1BottomViewObserver : Observer<Any?> {
    override fun onChanged(p0: Any?) {
        throw NullPointerException()
    }
}
