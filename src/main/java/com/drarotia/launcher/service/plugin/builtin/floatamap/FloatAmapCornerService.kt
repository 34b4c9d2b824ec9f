package com.drarotia.launcher.service.plugin.builtin.floatamap

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.EventSunRiseStateChange
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.WindowUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask

class FloatAmapCornerService {
    val stateLiveData = MutableLiveData<Boolean>()

    val state: LiveData<Boolean>
        get() = stateLiveData

    val colorModeLiveData = MutableLiveData<Int>()

    val colorMode: LiveData<Int>
        get() = colorModeLiveData

    companion object {
        val instance by lazy { FloatAmapCornerService() }
        @JvmName("instanceOf")
        fun getInstance(): FloatAmapCornerService = instance
    }

    private val timer = Timer()

    fun setColorMode(mode: Int) {
        SPUtils.getInstance().put("key_float_amap_corner_color_mode", mode)
        colorModeLiveData.value = mode
    }

    fun setState(state: Boolean) {
        SPUtils.getInstance().put("key_float_amap_corner_state", state)
        stateLiveData.value = state
    }

    // 显示浮窗
    fun showWindow(x: Int, y: Int, width: Int, height: Int) {
        if (state.value != true) return
        if (WindowUtil.fullScreenWindow || WindowUtil.navigationHiddenWindow) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.isGrantedDrawOverlays()) return
        // 添加或更新悬浮窗
        FloatAmapCornerWindow.placeWindow(x, y, width, height)
    }

    class AlarmTask1 : TimerTask() {
        override fun run() {
            CommonScope.scope().launch {
                EventBus.getDefault().post(EventSunRiseStateChange())
            }
        }
    }

    class AlarmTask2 : TimerTask() {
        override fun run() {
            CommonScope.scope().launch {
                EventBus.getDefault().post(EventSunRiseStateChange())
            }
        }
    }
}
