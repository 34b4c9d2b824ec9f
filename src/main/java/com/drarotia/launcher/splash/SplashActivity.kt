/*
 * Preloads a plugin at startup and routes to the next screen. It goes to the main activity if the
 * plugin fails to load or no account is logged in. Otherwise it opens the plugin shell activity
 * and passes the loaded plugin as the "plugin_bean" extra. If the coroutine throws, the handler
 * also goes to the main activity.
 */
package com.drarotia.launcher.splash

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.main.permission.StartupManager
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.shadow.Shadow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {

    /**
     * A blank View is enough as content, since this screen only decides where to go.
     */
    override fun createContentView() = View(this)

    override fun initViews() {
        // An exception thrown by any step below is caught here, which opens the main activity and
        // finishes the splash.
        lifecycleScope.launch (CoroutineExceptionHandler { _, _ ->
            Utils.jumpToMainActivity()
            finish()
        }) {
            // 尝试预加载插件
            val pluginBean = Shadow.initPluginFile(this@SplashActivity)
            Shadow.exitPlugin(this@SplashActivity)

            if (pluginBean == null || !AccountService.instance.isLoggedIn()) {
                // 预加载插件失败或未登录，直接进入主界面
                Utils.jumpToMainActivity()
                delay(200)
                finish()
                return@launch
            }

            StartupManager.startMediaControllerService(this@SplashActivity)
            // 预加载插件成功，启动插件壳 Activity，延迟后结束当前 Activity
            val intent: Intent = Intent()
            intent.putExtra("plugin_bean", pluginBean)
            intent.setClassName("com.drarotia.launcher", "com.drarotia.launcher.themes.shadow.PluginEmptyShellActivity")
            startActivity(intent)
            // As the existing comment says, the shell activity is started first and this one
            // finishes after the delay.
            delay(500)
            finish()
        }
    }
}
