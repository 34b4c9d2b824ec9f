/*
 * An Observer that ignores null values and throws NullPointerException for any non-null value.
 */
package com.drarotia.launcher.utils

import androidx.lifecycle.Observer

class FreshObserver<T> : Observer<T> {
    override fun onChanged(t: T) {
        if (null != t) {
            throw NullPointerException()
        }
    }
}
