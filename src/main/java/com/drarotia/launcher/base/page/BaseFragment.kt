/*
 * Fragment base that inflates getLayoutId and calls initViews from onViewCreated. Because
 * usesResultLauncher is final and true, SuperFragment always routes startActivity through its
 * result launcher, so returned extras reach dispatchDataToTargetView. onCreate refreshes the
 * AutoSize global density on the main thread, onStart prints failures instead of throwing them,
 * and onPause forwards to onPauseHook.
 */
package com.drarotia.launcher.base.page

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.jessyan.autosize.AutoSizeCompat

abstract class BaseFragment : SuperFragment() {
    lateinit var rootView: View
    /**
     * Bound to the main looper, so posted work runs on the UI thread; mainHandler returns this
     * same instance.
     */
    val handler = Handler(Looper.getMainLooper())
    val mainHandler: Handler get() = handler
    var pendingAction: (() -> Unit)? = null

    final override fun usesResultLauncher(): Boolean = true

    open fun getLayoutId(): Int = -1

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runCatching {
                AutoSizeCompat.autoConvertDensityOfGlobal(resources)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A getLayoutId of -1 makes !! throw, so subclasses must override getLayoutId.
        rootView = (if (getLayoutId() == -1) null else inflater.inflate(getLayoutId(), container, false))!!
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    final override fun onStart() {
        runCatching { super.onStart() }.onFailure { it.printStackTrace() }
    }

    override fun onPause() {
        super.onPause()
        onPauseHook()
    }

    // onPause 时调用的钩子，默认为空。
    open fun onPauseHook() {}
}
