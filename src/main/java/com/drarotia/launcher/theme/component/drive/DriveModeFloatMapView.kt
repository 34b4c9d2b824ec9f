/*
 * A drive-mode view that holds the container where the floating map is placed and a button that
 * opens it. A tap, ignored if it follows another within 500 ms, sets map mode 2 and asks
 * FloatMapManager to show the map with a launch of the map app first. Regaining window focus while
 * visible asks for the map again without that launch. updateMapBounds saves the container's screen
 * rectangle to FloatAmapController, which FloatMapManager reads back to place the map. The
 * observer added in init is removed again on detach.
 */
package com.drarotia.launcher.theme.component.drive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.live2d.theme.widget.ObserverDispatcher
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.theme.component.databinding.LayoutViewDriveModeFloatMapBinding

/**
 * 悬浮导航地图
 * */
class DriveModeFloatMapView(
    context: Context, attrs: AttributeSet?
) : BaseLifecycleView(context, attrs) {

    val binding: LayoutViewDriveModeFloatMapBinding =
        LayoutViewDriveModeFloatMapBinding.inflate(LayoutInflater.from(context), this, true)

    private val observer: ObserverDispatcher = ObserverDispatcher(this, 18)

    override fun init() {
        binding.tvLaunchFloatMap.setOnClickListener {
            // 500ms 内的重复点击忽略
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            FloatAmapController.getInstance().setMapMode(2)
            FloatMapManager.setShowFloatMap(true, true)
        }
        FloatMapManager.visibleLiveData.observe(this, observer)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Only a visible view re-requests the map, so a hidden drive page does not bring it back
        // on focus; tapToShow stays false here, so the map app is not relaunched.
        if (hasWindowFocus && visibility == VISIBLE) {
            FloatMapManager.setShowFloatMap(true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the observe call in init, so the shared visibleLiveData keeps no reference to
        // a detached view.
        FloatMapManager.visibleLiveData.removeObserver(observer)
    }

    /**
     * 更新悬浮地图位置信息
     * */
    fun updateMapBounds(): Int {
        // Returns the container's bottom edge in screen pixels: a container at (100, 200)
        // measuring 600x400 saves (100, 200, 600, 400) and returns 600; measured sizes are 0
        // before the first layout pass.
        val location = intArrayOf(0, 0)
        binding.mapContainer.getLocationOnScreen(location) // 获取视图在屏幕中的位置
        val x = location[0]
        val y = location[1]
        val width = binding.mapContainer.measuredWidth
        val height = binding.mapContainer.measuredHeight
        FloatAmapController.saveOriginLocation(x, y, width, height)
        return y + height
    }

}
