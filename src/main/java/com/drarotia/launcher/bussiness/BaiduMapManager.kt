/*
 * Opens the Baidu Maps app by deep link, either for a place search or for navigation to an
 * address. After a fixed 3-second delay on the main thread, it calls the caller back, and the
 * shared mapJob makes sure only the latest pending callback runs. It also lets callers watch the
 * navigation bar height. Once navBarShown is set, the height is reported at once. Before that, the
 * observer is tied to navBarHeight on the top activity, and for Baidu or Tencent packages
 * SystemBarInsetsListener is installed to fill in that value.
 */
package com.drarotia.launcher.bussiness

import android.app.Activity
import android.net.Uri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object BaiduMapManager {

    //当前手机上是否展示过系统虚拟按键
    var navBarShown: Boolean = false
    /**
     * Starts at 0 and is set only by SystemBarInsetsListener; observers are bound to the top
     * activity's lifecycle.
     */
    val navBarHeight = MutableLiveData(0)
    /**
     * Holds the pending return callback, shared by both launch methods.
     */
    var mapJob: Job? = null

    /**
     * Case-insensitive substring match, so any name containing "Baidu" in any letter case counts.
     */
    fun isBaiduPackage(packageName: String) = packageName.contains("baidu", true)

    fun isTencentPackage(packageName: String) = packageName.contains("tencent", true)

    fun searchBaiduMap(context: Activity, address: String, onReturnApp:()->Unit){
        LogUtils.d("searchBaiduMap")
        val intent = android.content.Intent()
        intent.data =
            Uri.parse("baidumap://map/place/search?query=${Uri.encode(address)}&src=com.drarotia.launcher")
        context.startActivity(intent)
        // Cancelling first means two quick calls give a single callback, 3 seconds after the
        // second call.
        mapJob?.cancel()
        mapJob = CoroutineScope(Dispatchers.Main).launch {
            delay(3000)
            onReturnApp()
        }
    }

    fun startBaiduMap(context: Activity, address: String, onReturnApp:()->Unit) {
        val navBarHeight = BarUtils.getNavBarHeight()
        LogUtils.d("startBaiduMap")
        val intent = android.content.Intent()
        intent.data =
            Uri.parse("baidumap://map/navi/common?addr=${Uri.encode(address)}&coord_type=bd09ll&src=com.drarotia.launcher")
        context.startActivity(intent)
        mapJob?.cancel()
        mapJob = CoroutineScope(Dispatchers.Main).launch {
            delay(3000)
            onReturnApp()
        }
    }

    fun observeSystemBar(
        packageName: String,
        observer: Observer<Int>,
        onSystemBarShow: () -> Unit = {}
    ) {
        // navBarShown is never reset here, so after the first detection the result is always
        // immediate: the bar height for Baidu or Tencent, 0 for anything else.
        if (navBarShown) {
            observer.onChanged(
                if (isBaiduPackage(packageName) || isTencentPackage(packageName)
                ) BarUtils.getNavBarHeight() else 0
            )
            return
        }
        val activity = ActivityUtils.getTopActivity()
        // Every package is subscribed, but for non-Baidu, non-Tencent names nothing here updates
        // navBarHeight, so the observer only receives the current value.
        navBarHeight.observe(activity as LifecycleOwner, observer)
        if (!isBaiduPackage(packageName) && !isTencentPackage(packageName)) {
            return
        }
        val window = activity.window
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // Lets hidden system bars reappear on a swipe, which produces the insets change the
        // listener waits for.
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        ViewCompat.setOnApplyWindowInsetsListener(
            window.decorView, SystemBarInsetsListener(
                window, onSystemBarShow, observer
            )
        )
    }
}
