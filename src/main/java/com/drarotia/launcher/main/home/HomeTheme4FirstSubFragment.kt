/*
 * Shows the clock, weekday and date from the time service's history value, and hosts the status
 * bar child fragment. It also keeps the floating lyric window placed over the floatMusicLyric
 * view. onResume and some focus-change events post floatLyricLocationRunnable after 200 ms. The
 * runnable measures that view relative to the root, hands the position to FloatLyricWindow, then
 * shows or refreshes the window from a saved flag. onPause clears pending posts and refreshes the
 * window. isResumed lets focus events reposition only while the fragment is resumed.
 */
package com.drarotia.launcher.main.home

import android.view.GestureDetector
import android.view.MotionEvent
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventUpdateFloatMusicShowState
import com.drarotia.launcher.base.EventWindowFocusChange
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.BudingUISwitch
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme4FirstSubBinding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.isLauncherBusy
import com.drarotia.launcher.main.listener.MainOnTouchListener
import com.drarotia.launcher.main.statusbar.StatusBarTheme4Fragment
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.floatlyric.widget.popupWindow
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.system.SystemService
import org.greenrobot.eventbus.Subscribe

class HomeTheme4FirstSubFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val statusBarFragment = StatusBarTheme4Fragment()

    private lateinit var binding: LayoutFragmentHomeTheme4FirstSubBinding

    private val mGestureDetector: GestureDetector? = null

    /**
     * Added to MainActivity in onResume and removed in onPause, so events reach it only while this
     * fragment is resumed; exceptions from the detector are caught and printed.
     */
    private val onTouchListener = object : MainOnTouchListener {
        override fun onTouch(event: MotionEvent?) {
            try {
                event?.let {
                    mGestureDetector?.onTouchEvent(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getLayoutId() = R.layout.layout_fragment_home_theme4_first_sub

    override fun initViews() {
        binding = LayoutFragmentHomeTheme4FirstSubBinding.bind(rootView)
        // Fills the labels from the latest stored value before the observer below sends any
        // update.
        SystemService.getInstance().timeService.historyCurTime.value?.let {
            updateTime(it)
        }
        SystemService.getInstance().timeService.historyCurTime.observe(viewLifecycleOwner) {
            updateTime(it)
        }
        if (PluginService.airPackageConfigured) {
            binding.airCondition.show()
        } else {
            binding.airCondition.invisible()
        }
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.status_bar, statusBarFragment)
        // Allowing state loss lets the commit go through even if the host state has already been
        // saved.
        transaction.commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        if (BudingUISwitch.fullScreenEnabled) {
            binding.statusBar.show()
        } else {
            binding.statusBar.gone()
        }
        if (BudingUISwitch.statusBarEnabled) {
            binding.dateLy.show()
        } else {
            binding.dateLy.invisible()
        }
        val currentActivity = activity as MainActivity?
        currentActivity?.addTouchListener(onTouchListener)
        // Clearing every pending message on mainHandler first means repeated resumes leave a
        // single scheduled reposition.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed(floatLyricLocationRunnable, 200)
    }

    // Passes the lyric placeholder's position and size, relative to the root, to the floating window
    private val floatLyricLocationRunnable = {
        val rootXy = IntArray(2)
        binding.root.getLocationInWindow(rootXy)
        val floatXy = IntArray(2)
        binding.floatMusicLyric.getLocationInWindow(floatXy)
        val x = floatXy[0] - rootXy[0]
        val y = floatXy[1] - rootXy[1]
        val width = binding.floatMusicLyric.measuredWidth
        val height = binding.floatMusicLyric.measuredHeight
        FloatLyricWindow.getInstance().initPosition(x, y, width, height)
        onUpdateFloatMusicShowState(EventUpdateFloatMusicShowState())
    }

    /**
     * A null time leaves the labels unchanged. For 14:05 on 7 March, time shows "14:05" and date
     * shows "3/7", while week joins the weekday name and time period with no separator.
     */
    fun updateTime(time: Long?) {
        if (time != null) {
            binding.time.text = TimeUtils.millis2String(time, "HH:mm")
            binding.week.text = Utils.getWeekdayName(time) + Utils.getTimePeriod(time)
            binding.date.text = TimeUtils.millis2String(time, "M/d")
        }
    }

    /**
     * True only between onResume and onPause.
     */
    private var isResumed = false

    override fun onPause() {
        super.onPause()
        isResumed = false
        val currentActivity = activity as MainActivity?
        currentActivity?.removeTouchListener(onTouchListener)
        // Refreshes the window and drops any queued reposition, so the runnable does not run after
        // the fragment pauses.
        FloatLyricWindow.getInstance().refreshFloatLyric()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun isEventBusEnabled() = true

    @Subscribe
    fun onUpdateFloatMusicShowState(event: EventUpdateFloatMusicShowState) {
        // The flag defaults to false, so the window is shown only once the preference has been
        // stored as true.
        val floatMusicShowState =
            SPUtils.getInstance().getBoolean("KEY_FLOAT_MUSIC_SHOW_STATE", false)
        if (floatMusicShowState) {
            // runCatching swallows failures, including requireActivity throwing when the fragment
            // is detached.
            runCatching {
                FloatLyricWindow.getInstance().show(requireActivity(), "type_float_music")
            }
        } else {
            FloatLyricWindow.getInstance().refreshFloatLyric()
        }
    }

    @Subscribe
    fun onWindowsFocusChange(event: EventWindowFocusChange) {
        // When busy and resumed, the placement is measured again after 200 ms. When not busy, the
        // window is refreshed unless popupWindow is showing, and any queued reposition is
        // cancelled.
        if (isLauncherBusy) {
            if (isResumed) {
                mainHandler.removeCallbacksAndMessages(null)
                mainHandler.postDelayed(floatLyricLocationRunnable, 200)
            }
        } else {
            if (popupWindow == null || popupWindow?.isShowing != true) {
                FloatLyricWindow.getInstance().refreshFloatLyric()
            }
            mainHandler.removeCallbacksAndMessages(null)
        }
    }
}
