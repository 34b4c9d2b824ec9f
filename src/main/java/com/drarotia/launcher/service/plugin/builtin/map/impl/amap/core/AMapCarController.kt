/*
 * Drives a car map app from the launcher by sending broadcast intents tagged with a KEY_TYPE code,
 * and by starting that app's launch activity. Which app is used depends on the float-window map
 * mode: mode 2 uses PipMapManager, and the launch paths use PupMapManager for mode 1, with
 * MapManager otherwise. Home, company and search requests send a broadcast and then schedule
 * openApp one second later through jumpJob; a later location broadcast can cancel that pending
 * launch. The receiver passes matching broadcasts to handleReceive, which turns navigation state
 * and guidance data into AMapBean values in beanData, while delayJob resets the bean once updates
 * stop. Baidu packages are routed to BaiduMapManager instead.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.EventOpenThirdAppFloatWindow
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.bussiness.BaiduMapManager
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.map.AMapBean
import com.drarotia.launcher.map.amapActions
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PupMapManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AMapCarController {
    /**
     * Pending delayed openApp call. Each new search or jumpToDest cancels the previous one, so
     * several requests within a second launch the app only once, and the 10046 branch of
     * handleReceive also cancels it.
     */
    private var jumpJob: Job? = null
    /**
     * Navigation-end timer, restarted by every 10001 guidance update.
     */
    private var delayJob: Job? = null
    /**
     * Written only through value, which LiveData allows only on the main thread.
     */
    val beanData: MutableLiveData<AMapBean> = MutableLiveData()
    /**
     * Refers to the same object as beanData, not a read-only copy, so writes through it change
     * beanData.
     */
    val beanDataView = beanData

    /**
     * Returns without doing anything if the current map app is not installed. Baidu opens its own
     * home route; any other app gets a home query, a navigate-home broadcast and a state request.
     */
    fun jumpToHome() {
        //获取当前模式下正在使用的地图应用
        val curMapPackageName = when (FloatAmapController.getInstance().getMapMode()) {
            2 -> PipMapManager.getInstance().getSource()
            else -> MapManager.getInstance().getSource()
        }
        if (!isPackageInstalled(curMapPackageName)) return
        if (BaiduMapManager.isBaiduPackage(curMapPackageName)) {
            BaiduMapManager.startBaiduMap(ActivityUtils.getTopActivity(), "home") {

            }
            return
        }

        // The Baidu case has already returned, so queryHome here only sends its 10045 broadcast
        // with EXTRA_TYPE 1.
        queryHome(1)
        jumpToDest(0)
        requestNaviState()
    }

    fun jumpToCompany() {
        //获取当前模式下正在使用的地图应用
        val curMapPackageName = when (FloatAmapController.getInstance().getMapMode()) {
            2 -> PipMapManager.getInstance().getSource()
            else -> MapManager.getInstance().getSource()
        }
        if (!isPackageInstalled(curMapPackageName)) return
        if (BaiduMapManager.isBaiduPackage(curMapPackageName)) {
            BaiduMapManager.startBaiduMap(ActivityUtils.getTopActivity(), "company") {

            }
            return
        }

        // EXTRA_TYPE uses 2 for company here, while the DEST code for company is 1.
        queryHome(2)
        jumpToDest(1)
        requestNaviState()
    }

    /**
     * Unlike the home and company paths, this does not check that the map app is installed. Any
     * Throwable from the broadcast is printed, and the delayed openApp is still scheduled; the
     * default empty address sends an empty KEYWORDS.
     */
    fun search(address: String = "") {//例：北京南
        try {
            //获取当前模式下正在使用的地图应用
            val curMapPackageName = when (FloatAmapController.getInstance().getMapMode()) {
                2 -> PipMapManager.getInstance().getSource()
                else -> MapManager.getInstance().getSource()
            }

            if (BaiduMapManager.isBaiduPackage(curMapPackageName)) {
                BaiduMapManager.searchBaiduMap(ActivityUtils.getTopActivity(), address) {

                }
            } else {
                val intent = Intent("AUTONAVI_STANDARD_BROADCAST_RECV").apply {
                    putExtra("KEY_TYPE", 10036)
                    putExtra("KEYWORDS", address)
                    putExtra("SOURCE_APP", curMapPackageName)
                }
                App.getInstance().sendBroadcast(intent)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Replaces any pending launch, so openApp runs 1000 ms after the latest call only.
        jumpJob?.cancel()
        jumpJob = CommonScope.mainScope().launch {
            delay(1000)
            openApp()
        }
    }

    /**
     * With the default isStartNavi, jumpToDest(1) sends DEST 1 and IS_START_NAVI 0.
     */
    private fun jumpToDest(dest: Int, isStartNavi: Boolean = true) {
        try {
            //获取当前模式下正在使用的地图应用
            val curMapPackageName = when (FloatAmapController.getInstance().getMapMode()) {
                2 -> PipMapManager.getInstance().getSource()
                else -> MapManager.getInstance().getSource()
            }

            val intent = Intent("AUTONAVI_STANDARD_BROADCAST_RECV").apply {
                putExtra("KEY_TYPE", 10040)
                putExtra("DEST", dest)//0回家，1回公司
                // The flag is inverted on the wire: true becomes 0 and false becomes 1.
                putExtra("IS_START_NAVI", if (isStartNavi) 0 else 1)//0开始导航, 1不开始导航
                putExtra("SOURCE_APP", curMapPackageName)
            }
            App.getInstance().sendBroadcast(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        jumpJob?.cancel()
        jumpJob = CommonScope.mainScope().launch {
            delay(1000)
            openApp()
        }
    }

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only intents whose action is in amapActions are handled, and an intent without
            // extras is ignored.
            if (amapActions.contains(intent?.action) && intent != null) {
                intent.extras?.let { bundle ->
                    bundle.keySet().forEach { key ->
                        val value = bundle.get(key)
                        value.toString()
                    }
                    handleReceive(bundle)
                }
            }
        }
    }

    private fun handleReceive(bundle: Bundle) {
        // A missing KEY_TYPE reads as -1 and falls through to the empty else branch.
        when (bundle.getInt("KEY_TYPE", -1)) {
            10019 -> {
                val type = bundle.getInt("EXTRA_STATE", -1)
                when (type) {
                    // These states, like 9 below, replace the bean with a fresh not-navigating
                    // one, dropping all guidance fields.
                    2, 12, 19 -> {
                        beanData.value = AMapBean(false)
                    }

                    8, 10 -> {
                        val lastBean = beanData.value
                        // A navigating bean is created only if none exists, so the guidance fields
                        // of a running navigation are kept.
                        if (lastBean == null || !lastBean.navigating) beanData.value =
                            AMapBean(true)
                    }

                    9 -> {
                        beanData.value = AMapBean(false)
                    }

                    else -> {}
                }
            }

            10001 -> {
                val icon = bundle.getInt("ICON", -1)
                val segRemainDis = bundle.getInt("SEG_REMAIN_DIS", -1)//段剩余距离
                val nextRoadName = bundle.getString("NEXT_ROAD_NAME") ?: ""//下一条大道名
                val curRoadName = bundle.getString("CUR_ROAD_NAME") ?: ""//当前大道名
                val routeRemainDis = bundle.getInt("ROUTE_REMAIN_DIS", -1)//路段剩余距离
                val routeRemainTime = bundle.getInt("ROUTE_REMAIN_TIME", -1)//路段剩余时间
                val routeAllDis = bundle.getInt("ROUTE_ALL_DIS", -1)//路段总长度
                val routeAllTime = bundle.getInt("ROUTE_ALL_TIME", -1)//路段时间总时长
                val ringAboutNum = bundle.getInt("ROUNG_ABOUT_NUM", -1)//转盘数量
                val limitedSpeed = bundle.getInt("LIMITED_SPEED", -1)
                val curSpeed = bundle.getInt("CUR_SPEED", -1)

                val lastBean = beanData.value
                // Guidance data starts navigation only if it has a positive icon and segment
                // distance and both road names. For example, icon 3, segRemainDis 250 and two
                // named roads give AMapBean(true). If this test fails but a not-navigating bean
                // exists, the copy below still fills its fields while navigating stays false.
                if (lastBean == null || !lastBean.navigating) {
                    //未导航状态收到数据,判断是否符合开始导航条件
                    if (icon > 0 && segRemainDis > 0 && nextRoadName.isNotEmpty() && curRoadName.isNotEmpty()) {
                        beanData.value = AMapBean(true)
                    }
                }
                // Cancelling before relaunching pushes the six-second deadline back on every
                // update.
                delayJob?.cancel()

                //只接受列表中的图标，其余沿用上一次的图标
                val curBean = beanData.value
                if (curBean != null) {
                    // Icon 13 is not listed, so the previous icon is kept; 20 is listed but 10 is
                    // not. Every other field is overwritten, with -1 or an empty string when the
                    // extra is missing.
                    beanData.value = curBean.copy(
                        icon = if (icon in arrayListOf(2, 3, 4, 5, 6, 7, 8, 9, 20, 11, 12, 16)) icon else curBean.icon,
                        segRemainDis = segRemainDis,
                        nextRoadName = nextRoadName,
                        curRoadName = curRoadName,
                        routeRemainDis = routeRemainDis,
                        routeRemainTime = routeRemainTime,
                        routeAllDis = routeAllDis,
                        routeAllTime = routeAllTime,
                        roungAboutNum = ringAboutNum,
                        limitSpeed = limitedSpeed,
                        curSpeed = curSpeed
                    )
                }

                //6秒内未收到新的导航数据则视为导航结束
                delayJob = CommonScope.mainScope().launch {
                    delay(6000)
                    // Replaces the bean with a not-navigating one and no guidance fields, whatever
                    // state it was in.
                    beanData.value = AMapBean(false)
                }
            }

            10046 -> {
                val lon = bundle.getDouble("LON", 0.0)
                val lat = bundle.getDouble("LAT", 0.0)
                val category = bundle.getInt("CATEGORY", -1)
                // Cancels the pending openApp only for category 1 or 2 with both coordinates
                // nonzero, so a coordinate of exactly 0.0 counts as missing.
                if ((category == 1 || category == 2) && lon != 0.0 && lat != 0.0) jumpJob?.cancel()
            }

            else -> {}
        }
    }

    /**
     * Sends no SOURCE_APP extra, unlike the other requests; errors are printed and swallowed.
     */
    fun requestNaviState() {
        try {
            val intent = Intent("AUTONAVI_STANDARD_BROADCAST_RECV").apply {
                putExtra("KEY_TYPE", 10031)
            }
            App.getInstance().sendBroadcast(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * For a Baidu package it opens the home route and sends nothing, whatever type is.
     */
    fun queryHome(type: Int) {
        try {
            //获取当前模式下正在使用的地图应用
            val curMapPackageName = when (FloatAmapController.getInstance().getMapMode()) {
                2 -> PipMapManager.getInstance().getSource()
                else -> MapManager.getInstance().getSource()
            }

            if (BaiduMapManager.isBaiduPackage(curMapPackageName)) {
                BaiduMapManager.startBaiduMap(ActivityUtils.getTopActivity(), "home") {

                }
                return
            }

            val intent = Intent("AUTONAVI_STANDARD_BROADCAST_RECV").apply {
                putExtra("KEY_TYPE", 10045)
                putExtra("EXTRA_TYPE", type)
            }
            App.getInstance().sendBroadcast(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * This, openMap, initController and openFavorites all only delegate to launchCurrentMap.
     */
    fun initAMapController(context: Context) {
        launchCurrentMap(context)
    }

    fun openMap(context: Context) {
        launchCurrentMap(context)
    }

    fun initController(context: Context) {
        launchCurrentMap(context)
    }

    // Opens the current map app, where its collected places are.
    fun openFavorites(context: Context) {
        launchCurrentMap(context)
    }

    /**
     * The !! throws NullPointerException if the source is null. If the app is installed, openApp
     * launches it and re-reads the mode itself; otherwise only mode 0 does anything, and modes 1
     * and 2 return silently.
     */
    fun launchCurrentMap(context: Context) {
        val curMapMode = FloatAmapController.getInstance().getMapMode()
        val curMapPackageName = when (curMapMode) {
            0 -> MapManager.getInstance().getSource()
            1 -> PupMapManager.getInstance().getSource()
            2 -> PipMapManager.getInstance().getSource()
            else -> MapManager.getInstance().getSource()
        }
        LogUtils.i("curMapMode=$curMapMode,curMapPackageName=$curMapPackageName")

        if (isPackageInstalled(curMapPackageName!!)) {
            //地图安装了，直接唤起
            openApp()
            return
        }
        if (curMapMode == 0) {
            val uri = Uri.parse("drarotia://launcher/app").buildUpon()
                .appendQueryParameter("package_name", curMapPackageName).toString()
            context.navigationV2(uri)
        }
    }

    /**
     * Any Throwable, including one from startActivity on the launch intent, is printed and
     * swallowed.
     */
    private fun openApp() {
        try {
            val curMapPackageName = when (FloatAmapController.getInstance().getMapMode()) {
                2 -> PipMapManager.getInstance().getSource()
                1 -> PupMapManager.getInstance().getSource()
                else -> MapManager.getInstance().getSource()
            }
            App.getInstance().startActivity(IntentUtils.getLaunchAppIntent(curMapPackageName))
            // The mode is read a second time after the start. This coroutine is not stored, so
            // later requests cannot cancel the float-window event it posts after 2000 ms.
            if (FloatAmapController.getInstance().getMapMode() == 1) {
                CommonScope.mainScope().launch {
                    delay(2000)
                    //地图唤起2秒后，通知重新打开悬浮窗
                    EventBus.getDefault().post(EventOpenThirdAppFloatWindow())
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Kotlin lazy is synchronized by default, so concurrent first calls create a single
         * instance.
         */
        val instance by lazy { AMapCarController() }
        /**
         * The property instance already yields a Java getter named getInstance, so this function
         * is renamed to instanceOf for Java callers to avoid a signature clash.
         */
        @JvmName("instanceOf")
        fun getInstance(): AMapCarController = instance
    }
}
