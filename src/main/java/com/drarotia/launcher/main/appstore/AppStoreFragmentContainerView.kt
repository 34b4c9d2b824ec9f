/*
 * Container view for app-store fragments. Once attached to a window, it looks for a fragment
 * manager and then branches on screen orientation. fragmentPort and fragmentLand are mutable slots
 * for the fragments of the two orientations. Saving and restoring instance state is left to the
 * superclass; these overrides only log.
 */
package com.drarotia.launcher.main.appstore

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreContainerViewBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView

/**
 * App市场容器
 */
class AppStoreFragmentContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {

    val binding: LayoutFragmentAppstoreContainerViewBinding get() = throw NullPointerException()

    var fragmentPort: Fragment? = null
    var fragmentLand: Fragment? = null

    override fun init() {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.d("onDetachedFromWindow___")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val activity = this.context.findActivity()
        // findFragment throws IllegalStateException when this view is not inside a fragment's view
        // hierarchy, and runCatching turns that case into null.
        val fm: FragmentManager? = runCatching {
            this.findFragment<Fragment>().childFragmentManager
        }.getOrNull()
        // Attachment goes on only if at least one manager exists: the enclosing fragment's child
        // manager, or the support manager of a FragmentActivity. Otherwise nothing after this
        // runs.
        if (fm == null && (activity as? FragmentActivity)?.supportFragmentManager == null) {
            return
        }

        LogUtils.d("___isLan__${ScreenUtils.isLandscape()}")

        if (ScreenUtils.isLandscape()) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        LogUtils.d("onRestoreInstanceState___$state")
    }

    override fun onSaveInstanceState(): Parcelable? {
        LogUtils.d("onSaveInstanceState___")
        return super.onSaveInstanceState()
    }
}
