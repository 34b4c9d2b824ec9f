/*
 * Hosts two visualizer views and runs at most one, picked by the stored home visualizer flag. A
 * sticky EventChangeVisualize, delivered when this view attaches and registers on EventBus, checks
 * RECORD_AUDIO and calls refreshVisualize. Without that permission it asks only once, remembering
 * the attempt in SPUtils. refreshVisualize always calls release first, which hides and stops both
 * views and frees the second view's Visualizer, and only then starts the chosen view.
 */
package com.drarotia.launcher.main.home.visualize

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.media.audiofx.Visualizer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.EventChangeVisualize
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.registerIfAbsent as beamRegister
import com.drarotia.launcher.base.tools.UIVisualize
import com.drarotia.launcher.base.unregisterIfPresent as beamUnregister
import com.drarotia.launcher.databinding.LayoutHomeVisualizeBinding
import com.drarotia.launcher.main.home.visualize.zaudio.adapter.StraightSideAdapter
import com.drarotia.launcher.main.home.visualize.zaudio.view.AudioVisualizerController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeVisualizeView @JvmOverloads constructor(context: Context, attr: AttributeSet?) :
    ConstraintLayout(context, attr) {
    val binding: LayoutHomeVisualizeBinding = LayoutHomeVisualizeBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Session 0 is the value the platform Visualizer uses for the global output mix; it is set
        // before the first view's adapter is attached.
        AudioVisualizerController.audioSession = 0
        binding.visualizeView1.apply {
            setAdapter(StraightSideAdapter(), context)
        }
    }

    /// 按当前设置刷新可视化效果
    fun refreshVisualize() {
        // Every branch calls release first, so a mode switch never leaves the previous view
        // running. Any stored value other than visualize_none or visualize_view1 falls to the else
        // branch and restarts the second view.
        if (UIVisualize.getVisualizeNone()) {
            release()
        } else if (UIVisualize.getVisualizeView1()) {
            release()
            try {
                // The audio_output_mixer=0 parameter is sent only after start returns. If start
                // throws, the catch logs the error and the parameter is skipped.
                binding.visualizeView1.start()
                (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setParameters("audio_output_mixer=0")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            release()
            try {
                binding.visualizeView2.restartVisualizer()
                (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setParameters("audio_output_mixer=0")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sticky, so an event posted before this view registered is still delivered once it registers.
     */
    @Subscribe(sticky = true)
    fun changeVisualize(event: EventChangeVisualize) {
        // 有录音权限
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            refreshVisualize()
            // Only this already-granted path requests a layout pass; the onGranted callback below
            // refreshes without one.
            requestLayout()
        } else {
            //是否已申请过
            if (SPUtils.getInstance().getBoolean("has_request_permission", false)) return
            val listener = object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    refreshVisualize()
                }

                // A denial leaves both views as release or the last refresh left them.
                override fun onDenied() {
                }
            }
            //标记已申请，不管成功失败，只会询问一遍
            SPUtils.getInstance().put("has_request_permission", true)
            PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).callback(listener).request()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The bus subscription lasts only while the view is attached; it is undone in
        // onDetachedFromWindow.
        EventBus.getDefault().beamRegister(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().beamUnregister(this)
    }


    /**
     * Each step runs inside one try, so a throw logs and skips the remaining steps instead of
     * aborting refreshVisualize. Nulling the Visualizer after release means a second call finds
     * null and skips it.
     */
    fun release() {
        try {
            val view1 = binding.visualizeView1
            val view2 = binding.visualizeView2
            view1.gone()
            view1.stop()
            view2.gone()
            view2.ready = false
            view2.visualizerHelper?.apply {
                // The capture listener is cleared before release; the rate passed is half of
                // Visualizer.getMaxCaptureRate, which is in millihertz.
                visualizer?.setDataCaptureListener(
                    null,
                    Visualizer.getMaxCaptureRate() / 2,
                    false,
                    false
                )
                visualizer?.release()
                visualizer = null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
