/*
 * If createStateLayout returns a layout, it becomes the fragment's view, and BaseFragment's
 * inflation and initViews are both skipped. If it returns null, the normal getLayoutId inflation
 * and initViews path runs. hasResumed is set on the first resume.
 */
package com.drarotia.launcher.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

abstract class BaseStateFragment : BaseFragment() {
    private var hasResumed = false
    private var stateLayout: View? = null

    abstract fun createStateLayout(): LinearLayout?

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        stateLayout = createStateLayout()
        if (stateLayout != null) {
            return stateLayout
        }
        // Only the inflate path resets hasResumed; returning a state layout leaves it as it was.
        hasResumed = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (stateLayout == null) {
            super.onViewCreated(view, savedInstanceState)
        }
    }

    final override fun onResume() {
        super.onResume()
        if (!hasResumed) {
            hasResumed = true
        }
    }
}
