/*
 * Shows the third home theme: a clock with weekday and date fed by the system time service, plus
 * map, lyric and plugin containers handed to BaseFloatMapFragment. initViews draws the current
 * time once, then redraws on each liveTime update for the view's lifetime. onResume shows or hides
 * the date row according to the status-bar switch, attaches the touch listener, passes the
 * containers to the base class and refreshes the floating map state. onPause detaches the
 * listener.
 */
package com.drarotia.launcher.main.home

import android.view.GestureDetector
import android.view.MotionEvent
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.BudingUISwitch
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme3Binding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.home.base.BaseFloatMapFragment
import com.drarotia.launcher.main.listener.MainOnTouchListener
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.system.SystemService

class HomeTheme3Fragment : BaseFloatMapFragment() {
    private lateinit var binding: LayoutFragmentHomeTheme3Binding
    private val mGestureDetector: GestureDetector? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_theme3
    }

    fun updateTime(time: Long?) {
        // A null time, such as before liveTime has a value, leaves the old text in place.
        time ?: return
        binding.time.text = TimeUtils.millis2String(time, "HH:mm")
        // Weekday name and time period are joined with no separator.
        binding.week.text = "${Utils.weekdayName(time)}${Utils.timePeriod(time)}"
        binding.date.text = TimeUtils.millis2String(time, "M/d")
    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity?)?.removeTouchListener(touchListener)
    }

    override fun onResume() {
        super.onResume()
        if (BudingUISwitch.statusBarEnabled) {
            binding.dateLy.show()
        } else {
            binding.dateLy.gone()
        }

        (activity as MainActivity?)?.addTouchListener(touchListener)
        // Set before refreshFloatMapState so the base class works with this theme's containers.
        mapContainer = binding.mapPluginFragment
        lyricContainer = binding.musicPluginFragment
        pluginContainer = binding.statusBar
        super.refreshFloatMapState()
    }

    override fun onPauseHook() {
        // Cancels the global float ball when the base class runs its pause hook.
        FloatMoveService.getInstance().cancelGlobalFloatBall()
    }


    override fun initViews() {
        binding = LayoutFragmentHomeTheme3Binding.bind(rootView)
        updateTime(SystemService.getInstance().timeService.liveTime.value)
        SystemService.getInstance().timeService.liveTime.observe(viewLifecycleOwner) {
            updateTime(it)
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
}
