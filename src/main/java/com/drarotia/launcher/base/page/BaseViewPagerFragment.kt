/*
 * Runs loadData once per created instance, from its first onResume, and never on later resumes.
 */
package com.drarotia.launcher.base.page

import android.os.Bundle

/**
 * ViewPager 子页基类，每次创建后首次 onResume 时才调用 [loadData]。
 */
abstract class BaseViewPagerFragment : BaseFragment() {
    private var hasResumed: Boolean = false

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset here so a load happens once per onCreate, even if the field held true before.
        hasResumed = false
    }

    final override fun onResume() {
        super.onResume()
        if (!hasResumed) {
            hasResumed = true
            loadData()
        }
    }

    abstract fun loadData()
}
