/*
 * Shows a pager of recommended apps fetched from the network. Attaching registers the view with
 * EventBus and starts a fetch if the device is connected; detaching unregisters it. A sticky
 * EventNetStateEnable event triggers another fetch one second later. Each fetch parses the
 * response into AppActivity and, on the main thread, installs a new adapter when its apps list is
 * non-empty.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.AppService
import com.drarotia.launcher.base.EventNetStateEnable
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.unregisterIfPresent
import com.drarotia.launcher.databinding.LayoutTheme1PluginRecommendBinding
import com.drarotia.launcher.main.home.plugin.bean.AppActivity
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomePinPluginRecommend : LinearLayout, OnPageChangeListener {
    /**
     * Inflated with this view as parent, so the layout is attached at construction.
     */
    val binding: LayoutTheme1PluginRecommendBinding =
        LayoutTheme1PluginRecommendBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context?) : super(context) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering first means a sticky event already posted is delivered at once, scheduling a
        // second, delayed fetch besides the one below.
        EventBus.getDefault().registerIfAbsent(this)
        // Exceptions from the connectivity check are swallowed.
        runCatching {
            if (NetworkUtils.isConnected()) {
                requestRecommendApps()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregisterIfPresent(this)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        LogUtils.d("Recommend  onPageSelect___$position")
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    @Subscribe(sticky = true)
    fun refreshNet(event: EventNetStateEnable) {
        CommonScope.io().launch {
            delay(1000)
            runCatching {
                if (NetworkUtils.isConnected()) {
                    requestRecommendApps()
                }
            }
        }
    }

    private fun requestRecommendApps() {
        CommonScope.io().launch {
            try {
                val appService = ApiClient.createService(AppService::class.java)
                val response = appService.getAppActivity()
                val json = response.body()?.string()
                // A missing or empty body ends the fetch, keeping any adapter already set.
                if (json.isNullOrEmpty()) {
                    return@launch
                }
                val app = GsonUtils.fromJson<AppActivity>(json, AppActivity::class.java).apps
                LogUtils.d("apps___$app")
                if (app.isEmpty()) {
                    return@launch
                }
                // Setting the adapter is a view change, so it must run on the main thread, not the
                // IO dispatcher.
                withContext(Dispatchers.Main) {
                    binding.vp.adapter = AppRecommendAdapter(app.toMutableList())
                }
            } catch (e: Exception) {
                // Request and parse failures are only logged; the pager keeps its content.
                LogUtils.i("getAppPluginRecommend-->e=${e.message}")
            }
        }
    }
}
