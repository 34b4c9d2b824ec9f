/*
 * Floating-window counterpart of the home visualizer, with the same two views but chosen by
 * FloatUIVisualize's flag. Three sticky EventBus subscriptions drive it. Resume makes the layout
 * visible and refreshes only if RECORD_AUDIO is already granted. Pause hides the layout and
 * releases both views. A visualize-change event refreshes, or asks once for the permission under
 * its own preference key. Because all three are sticky, the last posted event of each type is
 * replayed when the view attaches and registers. So a retained pause and a retained resume can
 * both arrive on attach.
 */
package com.drarotia.launcher.main.home.visualize

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.media.audiofx.Visualizer
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.EventChangeFloatMusicOnResume
import com.drarotia.launcher.base.EventChangeFloatMusicPause
import com.drarotia.launcher.base.EventFloatWindowChangeVisualize
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.registerIfAbsent as beamRegister
import com.drarotia.launcher.base.tools.FloatUIVisualize
import com.drarotia.launcher.base.unregisterIfPresent as beamUnregister
import com.drarotia.launcher.databinding.LayoutWindowVisualizeBinding
import com.drarotia.launcher.main.home.visualize.zaudio.adapter.StraightSideAdapter
import com.drarotia.launcher.main.home.visualize.zaudio.view.AudioVisualizerController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WindowVisualizeView @JvmOverloads constructor(context: Context) :
    ConstraintLayout(context, null) {
    val binding: LayoutWindowVisualizeBinding = LayoutWindowVisualizeBinding.inflate(LayoutInflater.from(context), this)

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
        // The getter reads SPUtils on every access, so this chain can read the flag twice. Any
        // value other than the two literals falls to the else branch and restarts the second view.
        if (FloatUIVisualize.floatVisualizeFlag == "float_visualize_none") {
            release()
        } else if (FloatUIVisualize.floatVisualizeFlag == "float_visualize_view1") {
            release()
            try {
                // The mixer parameter is sent only if start returns without throwing; otherwise
                // the error is logged and the parameter is skipped.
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

    @Subscribe(sticky = true)
    fun changeOnResume(event: EventChangeFloatMusicOnResume) {
        // Visibility is restored even without the permission. No permission request is made here;
        // the visualizers restart only when RECORD_AUDIO is already granted.
        visible()
        // 有录音权限
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            refreshVisualize()
        }
    }

    @Subscribe(sticky = true)
    fun changePause(event: EventChangeFloatMusicPause) {
        // Besides hiding the whole layout, this stops the first view and frees the second view's
        // Visualizer, so a later resume has to refresh to restart them.
        gone()
        release()
    }

    @Subscribe(sticky = true)
    fun changeVisualize(event: EventFloatWindowChangeVisualize) {
        // 有录音权限
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            refreshVisualize()
        } else {
            //是否已申请过
            if (SPUtils.getInstance().getBoolean("float_has_request_permission", false)) return
            val listener = object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    refreshVisualize()
                }

                // A denial leaves the views as the last release left them, and nothing asks again.
                override fun onDenied() {
                }
            }
            //标记已申请，不管成功失败，只会询问一遍
            SPUtils.getInstance().put("float_has_request_permission", true)
            PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).callback(listener).request()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The subscription lasts only while the view is attached; registering here is what replays
        // the three sticky events.
        EventBus.getDefault().beamRegister(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().beamUnregister(this)
    }


    /**
     * Each step runs inside one try, so a throw logs and skips the remaining steps. Nulling the
     * Visualizer after release means a repeated call, such as pause after a refresh, finds null
     * and skips it.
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
