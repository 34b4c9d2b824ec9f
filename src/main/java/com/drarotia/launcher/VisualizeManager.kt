/*
 * Drives an audio visualizer overlay whose on/off state lives in one LiveData that is persisted in
 * SPUtils under "sp_visualize_show". The bind call attaches the manager to a screen: it tears down
 * views from any earlier bind, creates a web view, and registers lifecycle and LiveData observers.
 * Turning the state on captures output audio through an Android Visualizer and forwards waveform
 * and FFT bytes to the registered callback. It also starts loadVisualize, which fetches the
 * current rhythm resource off the main thread and then mounts the web view in the container chosen
 * by the builtin style. Lifecycle events pause, resume or release all of this, but only for the
 * most recently bound owner.
 */
package com.drarotia.launcher

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.media.audiofx.Visualizer
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.RequiresPermission
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.builtin.BuiltinRhythms
import com.drarotia.launcher.download.VisualizeRhythmResourceManager
import com.drarotia.launcher.shadow.visualize.RhythmResource
import com.drarotia.launcher.view.local.LocalVisualizeView
import com.drarotia.launcher.view.web.VisualizeWebView
import com.drarotia.launcher.visualize.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only one instance exists per process, reached through getInstance, so the views, visualizer and
 * listeners below belong to whichever screen called bind last.
 */
class VisualizeManager private constructor() {

    companion object {
        private const val VISUALIZE_HEIGHT_DP = 84

        @get:JvmName("instanceValue")
        var instance: VisualizeManager? = null

        /**
         * The instance is created lazily on first call, and the check is repeated inside the class
         * lock so that two racing first calls create only one instance.
         */
        fun getInstance(): VisualizeManager {
            if (instance == null) {
                synchronized(VisualizeManager::class.java) {
                    if (instance == null) {
                        instance = VisualizeManager()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Called with the show flag and a rhythm id. It fires from setVisualizeShow with -1 while no
     * resource has loaded yet, and from loadVisualize with the loaded resource's id.
     */
    var visualizeListener: ((Boolean, Int) -> Unit)? = null

    /**
     * Receives the captured byte arrays from the Visualizer listener on every capture. onDestroy
     * of the bound owner sets it back to null, so a new screen must register it again.
     */
    var mOnDataCaptureCallback: OnDataCaptureCallback? = null

    fun setDataCaptureCallback(callback: OnDataCaptureCallback?) {
        mOnDataCaptureCallback = callback
    }
    /**
     * Last resource loaded by loadVisualize. onPause reads it to decide whether a builtin style is
     * running.
     */
    private var rhythmResource: RhythmResource? = null

    private val visualizeShowLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private var lifecycleOwner: LifecycleOwner? = null
    private var webVisualizeView: VisualizeWebView? = null
    private var localVisualizeView: LocalVisualizeView? = null
    private var webVisualizeContainer: FrameLayout? = null
    private var builtinVisualizeContainer: FrameLayout? = null
    /**
     * Copy of the builtin container's ConstraintLayout params taken at bind time. Each load starts
     * from this copy, so margin and height changes from one style do not pile up on the next. It
     * stays null when the container's parent is not a ConstraintLayout, and then loadVisualize
     * leaves the layout alone.
     */
    private var builtinLayoutParams: ConstraintLayout.LayoutParams? = null

    private var visualizer: Visualizer? = null
    private var loadJob: Job? = null
    private var switchIcon: ImageView? = null

    fun bind(
        lifecycleOwner: LifecycleOwner,
        localVisualizeView: LocalVisualizeView,
        webVisualizeContainer: FrameLayout,
        builtinVisualizeContainer: FrameLayout
    ) {
        // 先移除旧的lifecycleOwner，避免通知
        this.lifecycleOwner?.let {
            visualizeShowLiveData.removeObservers(it)
        }
        this.loadJob?.cancel()
        // 干掉旧的webview
        this.webVisualizeView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            view.destroy()
        }
        this.localVisualizeView?.release()
        // ui引用保存
        this.lifecycleOwner = lifecycleOwner
        this.localVisualizeView = localVisualizeView
        this.webVisualizeContainer = webVisualizeContainer
        this.builtinVisualizeContainer = builtinVisualizeContainer
        // The params are copied instead of kept as a reference, because loadVisualize later
        // assigns new params to the same container.
        this.builtinLayoutParams = builtinVisualizeContainer.layoutParams.let {
            if (it is ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams(it)
            } else {
                null
            }
        }
        // 初始化新的webview
        this.webVisualizeView = runCatching {
            VisualizeWebView(App.getInstance()).apply {
                // When the JS bridge is ready, the builtin animation runs only if the visualizer
                // is switched on and the owner is at least RESUMED.
                onJsBridgeReady = {
                    setBuiltinRunning(
                        visualizeShowLiveData.value == true && lifecycleOwner.lifecycle.currentState.isAtLeast(
                            Lifecycle.State.RESUMED
                        )
                    )
                }
            }
        }.getOrNull()?.also {
            webVisualizeContainer.removeAllViews()
            webVisualizeContainer.addView(it)
        }
        // 设置生命周期管理
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onResume(owner: LifecycleOwner) {
                if (this@VisualizeManager.lifecycleOwner == owner
                    && visualizeShowLiveData.value == true
                ) {
                    loadVisualize()
                }
            }

            // Pausing only matters when the current rhythm maps to a builtin style. Otherwise
            // loadVisualize returned early and nothing was started.
            override fun onPause(owner: LifecycleOwner) {
                if (this@VisualizeManager.lifecycleOwner == owner
                    && BuiltinRhythms.findStyle(rhythmResource?.rhythmId) != null
                ) {
                    webVisualizeView?.setBuiltinRunning(false)
                    runCatching {
                        visualizer?.enabled = false
                    }
                }
            }

            // Clears every view and container reference and releases the Visualizer. The next bind
            // must supply new views, and capture is recreated only when the show state turns on
            // again.
            override fun onDestroy(owner: LifecycleOwner) {
                if (this@VisualizeManager.lifecycleOwner == owner) {
                    this@VisualizeManager.loadJob?.cancel()
                    this@VisualizeManager.webVisualizeView?.destroy()
                    this@VisualizeManager.webVisualizeView = null
                    this@VisualizeManager.localVisualizeView?.release()
                    this@VisualizeManager.localVisualizeView = null
                    this@VisualizeManager.webVisualizeContainer = null
                    this@VisualizeManager.builtinVisualizeContainer = null
                    this@VisualizeManager.builtinLayoutParams = null
                    this@VisualizeManager.lifecycleOwner = null

                    this@VisualizeManager.visualizer?.enabled = false
                    this@VisualizeManager.visualizer?.release()
                    this@VisualizeManager.visualizer = null
                    this@VisualizeManager.mOnDataCaptureCallback = null
                }
            }
        })
        // Runs on each change of the show flag while the owner is active. Turning on without
        // RECORD_AUDIO immediately flips the state back to false through setVisualizeShow.
        visualizeShowLiveData.observe(lifecycleOwner) { isShow ->
            this@VisualizeManager.switchIcon?.isSelected = isShow
            if (isShow) {
                if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    visualizer?.enabled = true
                    loadVisualize()
                    this@VisualizeManager.switchIcon?.isSelected = true
                    SPUtils.getInstance().put("sp_visualize_show", true)
                    // A Visualizer exists only after the first successful turn-on, or again after
                    // onDestroy released it. The enabled = true above is a no-op until then.
                    if (visualizer == null) {
                        playWithSessionId()
                    }
                } else {
                    setVisualizeShow(false)
                }
            } else {
                loadJob?.cancel()
                webVisualizeView?.let {
                    it.visualizing = false
                    it.setBuiltinRunning(false)
                }
                visualizer?.enabled = false
                localVisualizeView?.hide()
                webVisualizeContainer?.hide()
                builtinVisualizeContainer?.hide()
            }
        }
        // 初始值与当前值不同时才设置，触发上面的observe
        val isShow = SPUtils.getInstance().getBoolean("sp_visualize_show", false)
        if (visualizeShowLiveData.value != isShow) {
            visualizeShowLiveData.value = isShow
        }
    }

    /**
     * Any earlier load is cancelled first, so only the newest query result is applied to the
     * views.
     */
    private fun loadVisualize() {
        loadJob?.cancel()
        loadJob = CommonScope.getScope().launch {
            val rhythmResource = VisualizeRhythmResourceManager.queryUsingRhythmResource()
            withContext(Dispatchers.Main) {
                // The state may have been turned off while the query was running, and then the
                // result is dropped.
                if (visualizeShowLiveData.value != true) {
                    return@withContext
                }
                this@VisualizeManager.rhythmResource = rhythmResource
                if (visualizeShowLiveData.value == true) {
                    visualizeListener?.invoke(true, rhythmResource.rhythmId)
                }
                // Rhythms without a builtin style stop here, leaving both containers in their
                // previous visibility.
                val style = BuiltinRhythms.findStyle(rhythmResource.rhythmId) ?: return@withContext
                val fullScreen = style.fullScreen
                val builtinKey = style.key
                localVisualizeView?.release()
                localVisualizeView?.hide()
                // The style key "vortex" uses the web container, and every other style uses the
                // builtin container.
                val targetContainer = if(builtinKey == "vortex") {
                    webVisualizeContainer
                } else {
                    builtinVisualizeContainer
                }
                if (targetContainer != null && targetContainer == builtinVisualizeContainer) {
                    builtinLayoutParams?.let { src ->
                        val params = ConstraintLayout.LayoutParams(src)
                        // sandPile drops all margins and anchors its bottom to the parent instead
                        // of to a sibling view.
                        if (builtinKey == "sandPile") {
                            params.setMargins(0, 0, 0, 0)
                            params.marginStart = 0
                            params.marginEnd = 0
                            params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                        // Full screen uses height 0, which together with topToTop = parent
                        // stretches it between the constraints. Otherwise 84 dp is converted to
                        // pixels with rounding: at density 2.75 that is 84 * 2.75 + 0.5 = 231.5,
                        // which becomes 231 px.
                        params.height = if (fullScreen) 0 else (VISUALIZE_HEIGHT_DP * targetContainer.resources.displayMetrics.density + 0.5f).toInt()
                        params.topToTop = if (fullScreen) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
                        targetContainer.layoutParams = params
                    }
                }

                // Both containers are hidden first, and only the target one is shown again below.
                this@VisualizeManager.webVisualizeContainer?.hide()
                this@VisualizeManager.builtinVisualizeContainer?.hide()
                this@VisualizeManager.webVisualizeView?.let { webView ->
                    // 父容器
                    if (webView.parent != targetContainer) {
                        (webView.parent as? ViewGroup)?.removeView(webView)
                        targetContainer?.addView(webView)
                    }
                    targetContainer?.show()
                    webView.loadBuiltin(style.id, rhythmResource.rhythmColorId)
                    // If the owner is not resumed, for example when a load finishes after onPause,
                    // the style is loaded but kept paused until onResume calls loadVisualize
                    // again.
                    val isRunning = lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: false
                    webView.setBuiltinRunning(isRunning)

                    runCatching {
                        visualizer?.enabled = isRunning
                    }
                }
            }
        }
    }

    /**
     * Only the most recently bound button is updated by the LiveData observer.
     */
    fun bindSwitchButton(view: ImageView) {
        view.setImageResource(R.drawable.selector_music_rhythm_switch)
        this.switchIcon = view
        view.isSelected = visualizeShowLiveData.value == true
        view.setOnClickListener {
            // Rapid repeated taps within the throttle window are ignored.
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    val value = visualizeShowLiveData.value
                    // A null value counts as on and toggles to false. After a bind, the value is
                    // always set from SPUtils, so a tap normally just inverts it.
                    this@VisualizeManager.setVisualizeShow(value != null && !value)
                }

                override fun onDenied() {
                    ToastUtils.showShort(R.string.rhythm_recording_permission_not_granted)
                }
            })
                .request()
        }
    }

    /**
     * Writes LiveData with setValue, so it must be called on the main thread. The observer in bind
     * then does the actual start or stop.
     */
    fun setVisualizeShow(isShow: Boolean) {
        this.visualizeShowLiveData.value = isShow
        SPUtils.getInstance().put("sp_visualize_show", isShow)
        visualizeListener?.invoke(isShow, rhythmResource?.rhythmId ?: -1)
    }

    /**
     * Creates a Visualizer on audio session 0, the global output mix, and replaces any earlier
     * one. Construction failures leave visualizer null.
     */
    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    private fun playWithSessionId() {
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            visualizer?.release()
            visualizer = null
            visualizer = runCatching { Visualizer(0) }.getOrNull()
            visualizer?.apply {
                // The capture size must be set while the Visualizer is disabled, so it is disabled
                // before configuring and enabled again afterwards.
                enabled = false
                captureSize = 512
                // Waveform and FFT are both requested, at half the maximum capture rate. The
                // samplingRate argument is not passed on to the callback.
                setDataCaptureListener(
                    object : Visualizer.OnDataCaptureListener {
                        override fun onFftDataCapture(
                            visualizer: Visualizer,
                            fft: ByteArray,
                            samplingRate: Int
                        ) {
                            mOnDataCaptureCallback?.onFftDataCapture(visualizer, fft)
                        }

                        override fun onWaveFormDataCapture(
                            visualizer: Visualizer,
                            waveform: ByteArray,
                            samplingRate: Int
                        ) {
                            mOnDataCaptureCallback?.onWaveFormDataCapture(visualizer, waveform)
                        }
                    },
                    Visualizer.getMaxCaptureRate() / 2, true, true
                )
                enabled = true
                // Failures of this AudioManager parameter call are ignored and do not affect
                // capture.
                runCatching {
                    (App.getInstance()
                        .getSystemService(Context.AUDIO_SERVICE) as AudioManager).setParameters("audio_output_mixer=0")
                }
            }
        }
    }

    /**
     * Implementations receive raw bytes of the configured capture size, 512 for the waveform,
     * together with the Visualizer that produced them.
     */
    interface OnDataCaptureCallback {
        fun onWaveFormDataCapture(visualizer: Visualizer, waveform: ByteArray)
        fun onFftDataCapture(visualizer: Visualizer, fft: ByteArray)
    }

}
