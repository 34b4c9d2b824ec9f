/*
 * Shows the home layout and places a floating map over its embedded content container.
 * onViewCreated subscribes to EventBus and finds that container. onResume sets the status bar,
 * attaches the touch listener and calls restoreMapPip. onPause detaches the listener, hides the
 * floating map and drops every pending handler task. restoreMapPip either schedules a task that
 * records the container's on-screen bounds before asking for the map's show state to be restored,
 * or asks for it at once. Window focus events choose between restoring and hiding.
 */
package com.drarotia.launcher.main.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventRestoreFloatAmapShowState
import com.drarotia.launcher.base.EventWindowFocusChange
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.tools.BudingUISwitch
import com.drarotia.launcher.base.unregisterIfPresent
import com.drarotia.launcher.bussiness.BaiduMapManager
import com.drarotia.launcher.databinding.LayoutFragmentHomeBinding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.isLauncherBusy
import com.drarotia.launcher.main.listener.MainOnTouchListener
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.utils.getCurrentMapUrl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeFragment : Fragment() {
    private inline val binding: LayoutFragmentHomeBinding
        get() = bindingLazy.value
    /**
     * Inflated on the first access to binding and kept for the whole fragment instance, so each
     * onCreateView call returns the same root view.
     */
    private val bindingLazy = lazy {
        LayoutFragmentHomeBinding.inflate(layoutInflater)
    }

    /**
     * Main-thread handler that runs the delayed placement task; onPause and the focus handler
     * clear everything queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var contentView: FragmentContainerView? = null
    private val mGestureDetector: GestureDetector? = null

    /**
     * Reads the container's top-left corner in screen pixels and its measured size, and stores
     * them with FloatAmapController before posting the restore event, so listeners see the new
     * bounds. While contentView is null nothing happens, and no event is posted.
     */
    private val mapPipLocationTask = Runnable {
        contentView?.apply {
            val loc = intArrayOf(0, 0)
            getLocationOnScreen(loc)
            val x = loc[0]
            val y = loc[1]
            val width = measuredWidth
            val height = measuredHeight
            FloatAmapController.saveOriginLocation(x, y, width, height)
            EventBus.getDefault().post(EventRestoreFloatAmapShowState())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregisterIfPresent(this)
    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity?)?.removeTouchListener(touchListener)
        FloatAmapController.getInstance().hideMap()
        // Passing null removes every queued runnable and message, including a pending
        // mapPipLocationTask.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        if (BudingUISwitch.fullScreenEnabled) {
            binding.statusBar.show()
        } else {
            binding.statusBar.hide()
        }
        (activity as MainActivity?)?.addTouchListener(touchListener)
        restoreMapPip()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().registerIfAbsent(this)
        // Looked up inside the media plugin container; it stays null if no child has that id, and
        // then the placement task does nothing.
        contentView = binding.homeMediaPluginContainer.findViewById<FragmentContainerView>(R.id.content)
    }

    @Subscribe
    fun onWindowsFocusChange(event: EventWindowFocusChange) {
        // While the launcher is busy the map is placed again; otherwise it is hidden unless the
        // current map package is a Baidu or Tencent one and this fragment is visible.
        if (isLauncherBusy) {
            restoreMapPip()
        } else {
            val packageName = getCurrentMapUrl()
            val isMapApp = BaiduMapManager.isBaiduPackage(packageName) || BaiduMapManager.isTencentPackage(packageName)
            if (!isMapApp || !isVisible) {
                FloatAmapController.getInstance().hideMap()
                ServiceShortcuts.removeFloatLyric(FloatLyricWindow.Companion)
                handler.removeCallbacksAndMessages(null)
            }
        }
    }



    private val touchListener = object : MainOnTouchListener {
        override fun onTouch(ev: MotionEvent?) {
            ev?.apply {
                try {
                    mGestureDetector?.onTouchEvent(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun restoreMapPip() {
        if (ServiceShortcuts.floatMapMode(FloatAmapController.Companion) == 2) {
            // Cancels an earlier pending run so repeated calls leave one task and restart the
            // delay.
            handler.removeCallbacks(mapPipLocationTask)
            // Delay in seconds before placing the map picture-in-picture
            val delay = SPUtils.getInstance().getInt("key_map_pip_delay_time", 1)
            // The stored value is in seconds: the default 1 gives 1000 ms, and a stored 3 gives
            // 3000 ms.
            handler.postDelayed(mapPipLocationTask, (delay * 1000).toLong())
        } else {
            EventBus.getDefault().post(EventRestoreFloatAmapShowState())
        }
    }
}
