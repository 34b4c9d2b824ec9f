/*
 * Fetches a plugin theme from the server, installs it if needed and displays it, and returns to
 * MainActivity when a theme-applied event arrives. updateTheme requests the package in a
 * coroutine, resets the cached theme detail, then calls loadTheme only when no plugin is
 * installed, its partKey differs, or its version differs. loadTheme waits for Shadow to prepare
 * the plugin before opening the shell activity that renders it.
 */
package com.drarotia.launcher.business

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.base.EventNotifyApplyState
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.shadow.PluginRepo
import com.drarotia.launcher.shadow.Shadow
import com.drarotia.launcher.shadow.getThemeGoodsDetailStore2
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * 插件主题管理：
 * 1.初始化插件资源，渲染插件主题
 * 2.主题切换
 */
object PluginThemeHelper {
    //调试用：直接切换到测试主题
    private val debugTheme = {
        PluginThemeHelper.updateTheme(164)//单主题（测试）
    }

    //下载主题并启动
    @JvmStatic
    fun updateTheme(goodsId: Int) {
        val userService = ApiClient.createService(PluginRepo::class.java)
        CommonScope.get().launch {
            // The lambda passed to invoke shows the load-failed toast, and the result can still be
            // null, which the check below handles.
            val serverDetail = userService.useThemeGoods(goodsId)(function = {
                ToastUtils.showLong(
                    ActivityUtils.getTopActivity()?.getString(R.string.theme_load_failed)
                        ?: App.getInstance().getString(R.string.theme_load_failed)
                )
            })
            //修改本地缓存资源
            App.getInstance().getThemeGoodsDetailStore2().updateData { current ->
                current.toBuilder().clear().setTrialDuration(-1).build()
            }
            LogUtils.d("getPluginTheme $serverDetail")
            // The cached detail has already been cleared and its trial duration set to -1, so the
            // store stays reset even when nothing comes back.
            if (serverDetail == null) {
                ToastUtils.showLong(
                    ActivityUtils.getTopActivity()?.getString(R.string.theme_resources_empty)
                        ?: App.getInstance().getString(R.string.theme_resources_empty)
                )
                return@launch
            }
            val oldPlugin = Shadow.initPluginFile(App.getInstance())
            // For example, an installed plugin with partKey A and version 2 reloads for A/3, is
            // skipped for A/2, and reloads for any other partKey.
            if (oldPlugin != null && oldPlugin.partKey == serverDetail.partKey) {
                //同一个推荐档次，版本号一旦不一致，就重新加载，否则略过
                if (oldPlugin.version != serverDetail.version) {
                    loadTheme(serverDetail)
                }
            } else {
                loadTheme(serverDetail)
            }
        }
    }

    /**
     * 加载主题
     */
    private suspend fun loadTheme(it: Theme.PluginThemeCompressedPackageUrl) {
        // collect() suspends until the preparation flow completes, so the shell activity never
        // starts before the plugin is ready.
        Shadow.preparePlugin2(App.getInstance(), it).collect()
        //显示当前主题
        val intent = Intent().apply {
            putExtra("plugin_theme", it)
            setClassName(
                "com.drarotia.launcher",
                "com.drarotia.launcher.themes.shadow.PluginEmptyShellActivity"
            )
            // This flag is needed because the activity is started from the application context
            // rather than from an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        App.getInstance().startActivity(intent)
    }

    /**
     * 应用主题通知
     */
    @Subscribe
    fun onNotifyApplyState(event: EventNotifyApplyState) {
        //退出插件，并返回MainActivity
        val context = ActivityUtils.getTopActivity()
        // The plugin is exited first, and then MainActivity is started from the same top activity.
        Shadow.exitPlugin(context)
        context.startActivity(
            Intent(
                context,
                MainActivity::class.java
            )
        )
    }
}
