/*
 * Routes each launch to the home screen that fits the current theme and then closes itself.
 * onCreate and onNewIntent run the same check in a lifecycle coroutine. With no current theme it
 * opens MainActivity. With the default theme it clears the activity stack and opens
 * DraggableLauncher. With any other theme it looks the theme up in PlusOneXThemeHelper.themes and
 * sends its router config to PlusOneXThemeContainerActivity, falling back to DraggableLauncher
 * when the theme or its uri is missing. Each path then turns off the transition animation, waits
 * 50 ms and calls finish.
 */
package com.drarotia.launcher.oneplusx

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.datasource.ActivityTransitions
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.navigation.FragmentPathTable
import com.drarotia.launcher.router.ActivityStackManager
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OneDotThemeInterceptorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window setup happens before super.onCreate and picks one of two modes from
        // UISwitch.isBarVisibilityMode(): bar visibility, or the full-screen flag plus full-screen
        // window.
        if (UISwitch.isBarVisibilityMode()) {
            UISwitch.applyBarVisibility(this.window)
        } else {
            // 设置全屏显示
            UISwitch.setFullScreenFlag(this.window)
            UISwitch.applyWindowFullScreen(this.window)
        }
        super.onCreate(savedInstanceState)
        // lifecycleScope runs this on the main thread and cancels it when the activity is
        // destroyed, so a destroy during the 50 ms delay below skips the finish call.
        lifecycleScope.launch {
            if (PlusOneXThemeHelper.hasCurrentTheme()) {
                val themeName = androidx.media3.container.ServiceShortcuts.homeThemeName(HomeThemeService)
                if (!PlusOneXThemeHelper.isDefaultTheme(themeName)) {
                    // find returns the first theme whose name equals the stored home theme name,
                    // or null. A null theme or a null uri leads to jumpToAncientTheme(), which
                    // opens DraggableLauncher.
                    val theme = PlusOneXThemeHelper.themes.value.find { it.name == themeName }
                    val themePath = theme?.uri
                    if (themePath != null) {
                        val routerConfig = FragmentPathTable.getRouterConfig(themePath)
                        // The container activity is started only when FragmentPathTable returns a
                        // config for this uri. With a null config nothing is started here, but the
                        // animation, delay and finish steps below still run.
                        routerConfig?.let { config ->
                            val fragmentIsRefresh =
                                this@OneDotThemeInterceptorActivity.intent.getBooleanExtra(
                                    "fragmentIsRefresh",
                                    true
                                )
                            // fragmentIsRefresh is true when the launching intent has no such
                            // extra, and it goes to the container unchanged along with the router
                            // config.
                            val intent = Intent(this@OneDotThemeInterceptorActivity, PlusOneXThemeContainerActivity::class.java).apply {
                                // 传递路由配置数据
                                putExtra("routerConfig", config)
                                putExtra("fragmentIsRefresh", fragmentIsRefresh)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            ContextCompat.startActivity(this@OneDotThemeInterceptorActivity, intent, null)
                        }
                        // On API 34 and above this calls the ActivityTransitions helper. Below
                        // that, overridePendingTransition(0, 0) asks for no enter and no exit
                        // animation on the switch just started.
                        if (Build.VERSION.SDK_INT >= 34) {
                            ActivityTransitions.disableOpenAnimation(this@OneDotThemeInterceptorActivity)
                        } else {
                            this@OneDotThemeInterceptorActivity.overridePendingTransition(0, 0)
                        }
                        // finish comes after a 50 ms suspend rather than right after
                        // startActivity. Because the coroutine is suspended, the main thread stays
                        // free in the meantime.
                        delay(50)
                        this@OneDotThemeInterceptorActivity.finish()
                    } else {
                        this@OneDotThemeInterceptorActivity.jumpToAncientTheme()
                    }
                } else {
                    // fragmentIsRefresh decides how the stack is cleared. True, which is also the
                    // value when the extra is absent, calls clearActivityStack() with no argument.
                    // False passes a one-entry list holding DraggableLauncher's fully qualified
                    // class name to the list overload.
                    val fragmentIsRefresh =
                        this@OneDotThemeInterceptorActivity.intent.getBooleanExtra(
                            "fragmentIsRefresh",
                            true
                        )
                    // 默认主题 跳转老版本桌面
                    if (fragmentIsRefresh) {
                        ActivityStackManager.clearActivityStack()
                    } else {
                        val list = arrayListOf("com.drarotia.launcher.themes.draggable.DraggableLauncher")
                        ActivityStackManager.clearActivityStack(list)
                    }
                    val intent =
                        Intent(this@OneDotThemeInterceptorActivity, DraggableLauncher::class.java)
                            .apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                    ContextCompat.startActivity(this@OneDotThemeInterceptorActivity, intent, null)
                    if (Build.VERSION.SDK_INT >= 34) {
                        ActivityTransitions.disableOpenAnimation(this@OneDotThemeInterceptorActivity)
                    } else {
                        this@OneDotThemeInterceptorActivity.overridePendingTransition(0, 0)
                    }
                    delay(50)
                    this@OneDotThemeInterceptorActivity.finish()
                }
            } else {
                // No current theme at all, so the fallback targets MainActivity instead of
                // DraggableLauncher.
                this@OneDotThemeInterceptorActivity.jumpToAncientTheme(false)
            }
        }
    }

    /**
     * This repeats the onCreate routing for a relaunch of an existing instance, so a change to one
     * copy must also go into the other. The relaunch's intent replaces the first one, so its
     * fragmentIsRefresh extra is the one read.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Each new intent launches a separate coroutine. A coroutine still pending from onCreate
        // or from an earlier intent is not cancelled by this launch.
        lifecycleScope.launch {
            if (PlusOneXThemeHelper.hasCurrentTheme()) {
                val themeName = androidx.media3.container.ServiceShortcuts.homeThemeName(HomeThemeService)
                if (!PlusOneXThemeHelper.isDefaultTheme(themeName)) {
                    val theme = PlusOneXThemeHelper.themes.value.find { it.name == themeName }
                    val themePath = theme?.uri
                    if (themePath != null) {
                        val routerConfig = FragmentPathTable.getRouterConfig(themePath)
                        routerConfig?.let { config ->
                            val fragmentIsRefresh =
                                this@OneDotThemeInterceptorActivity.intent.getBooleanExtra(
                                    "fragmentIsRefresh",
                                    true
                                )
                            val intent = Intent(this@OneDotThemeInterceptorActivity, PlusOneXThemeContainerActivity::class.java).apply {
                                // 传递路由配置数据
                                putExtra("routerConfig", config)
                                putExtra("fragmentIsRefresh", fragmentIsRefresh)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            ContextCompat.startActivity(this@OneDotThemeInterceptorActivity, intent, null)
                        }
                        if (Build.VERSION.SDK_INT >= 34) {
                            ActivityTransitions.disableOpenAnimation(this@OneDotThemeInterceptorActivity)
                        } else {
                            this@OneDotThemeInterceptorActivity.overridePendingTransition(0, 0)
                        }
                        delay(50)
                        this@OneDotThemeInterceptorActivity.finish()
                    } else {
                        this@OneDotThemeInterceptorActivity.jumpToAncientTheme()
                    }
                } else {
                    val fragmentIsRefresh =
                        this@OneDotThemeInterceptorActivity.intent.getBooleanExtra(
                            "fragmentIsRefresh",
                            true
                        )
                    // 默认主题 跳转老版本桌面
                    if (fragmentIsRefresh) {
                        ActivityStackManager.clearActivityStack()
                    } else {
                        val list = arrayListOf("com.drarotia.launcher.themes.draggable.DraggableLauncher")
                        ActivityStackManager.clearActivityStack(list)
                    }
                    val intent =
                        Intent(this@OneDotThemeInterceptorActivity, DraggableLauncher::class.java)
                            .apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                    ContextCompat.startActivity(this@OneDotThemeInterceptorActivity, intent, null)
                    if (Build.VERSION.SDK_INT >= 34) {
                        ActivityTransitions.disableOpenAnimation(this@OneDotThemeInterceptorActivity)
                    } else {
                        this@OneDotThemeInterceptorActivity.overridePendingTransition(0, 0)
                    }
                    delay(50)
                    this@OneDotThemeInterceptorActivity.finish()
                }
            } else {
                this@OneDotThemeInterceptorActivity.jumpToAncientTheme(false)
            }
        }
    }

    /**
     * Falls back to an older home screen and then closes this activity. toDraggable true, the
     * default used when the theme or its uri is missing, starts DraggableLauncher as a new task.
     * False, used when there is no current theme, starts MainActivity with CLEAR_TOP and NEW_TASK:
     * an existing MainActivity in that task is brought forward and the activities above it are
     * closed. It is a suspend function because of the 50 ms delay, so it has to be called from a
     * coroutine, as onCreate and onNewIntent do.
     */
    suspend fun jumpToAncientTheme(toDraggable: Boolean = true) {
        if (toDraggable) {
            val intent =
                Intent(this@OneDotThemeInterceptorActivity, DraggableLauncher::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            ContextCompat.startActivity(this@OneDotThemeInterceptorActivity, intent, null)
        } else {
            val intent =
                Intent(this@OneDotThemeInterceptorActivity, MainActivity::class.java).apply {
                    addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                }
            startActivity(intent)
        }
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitions.disableOpenAnimation(this@OneDotThemeInterceptorActivity)
        } else {
            this@OneDotThemeInterceptorActivity.overridePendingTransition(0, 0)
        }
        delay(50)
        this@OneDotThemeInterceptorActivity.finish()
    }

}
