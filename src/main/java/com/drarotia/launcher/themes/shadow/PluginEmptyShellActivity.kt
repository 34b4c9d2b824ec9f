/*
 * Shows a placeholder screen while a plugin theme named in the launching intent is handed to
 * Shadow, and falls back to the default theme if applying fails. onCreate builds the view binding
 * by hand, wires the restart button and calls jump, and onNewIntent runs jump again for each later
 * intent. jump starts a ten-second timer that reveals the restart button, then applies either a
 * compressed-package theme or a PluginBean. onPause hides the button and cancels the latest timer,
 * so leaving the screen stops that timer from revealing it.
 */
package com.drarotia.launcher.themes.shadow

import compat.IntentExtras
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ActivityPluginEmptyShellBinding
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.shadow.Shadow
import com.drarotia.launcher.shadow.bean.PluginBean
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PluginEmptyShellActivity : AppCompatActivity() {
    lateinit var binding: ActivityPluginEmptyShellBinding
    /**
     * Holds only the most recent timer from jump, which is the one onPause cancels; each jump call
     * replaces it.
     */
    var jumpJob: Job? = null

    fun jump(intent: Intent) {
        binding.themeRestart.hide()

        // Show the restart button if the plugin has not taken over after 10 seconds
        jumpJob =
            lifecycleScope.launch {
                delay(10_000L)
                binding.themeRestart.show()
            }

        // From Tiramisu on, the extra is read through the compat helper; older releases use the
        // untyped serializable lookup under the "plugin_theme" key.
        val theme =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getPluginTheme(intent) as Theme.PluginThemeCompressedPackageUrl?
            } else {
                intent.getSerializableExtra("plugin_theme") as Theme.PluginThemeCompressedPackageUrl?
            }
        val pluginInfo = intent.getParcelableExtra<PluginBean>("plugin_bean")

        // Any exception from the apply calls below lands here, and recovery mirrors the restart
        // button: toast, reset to "theme_default", clear plugin wallpapers and theme, open the
        // main activity, then exit the plugin.
        val handler =
            CoroutineExceptionHandler { _, _ ->
                lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showLong(getString(R.string.theme_load_failed))
                        HomeThemeService.getInstance().setCurTheme("theme_default", true)
                        PluginWallpaperService.clearAll()
                        Shadow.removePluginTheme(App.getInstance())
                        Utils.jumpToMainActivity()
                        Shadow.exitPlugin(this@PluginEmptyShellActivity)
                    }
                }
            }
        // The SupervisorJob is a child of the lifecycle Job, so this work is still cancelled with
        // the activity, but a failure goes to the handler instead of cancelling lifecycleScope.
        lifecycleScope.launch(handler + SupervisorJob(lifecycleScope.coroutineContext[Job])) {
            // A theme URL takes priority over a PluginBean; with neither extra present the shell
            // just closes.
            if (theme != null) {
                Log.i("AAAA", "jump ---1111: ")
                Shadow.applyPluginByUrl(this@PluginEmptyShellActivity, theme)
            } else if (pluginInfo == null) {
                finish()
            } else {
                Log.i("AAAA", "jump ---22222: ")
                // The plugin process's running state is read now and passed through, so
                // applyPluginBean gets the state from the moment of this call.
                val isPluginProcessRunning = PluginProcessMonitor.isPluginProcessRunning()
                Shadow.applyPluginBean(this@PluginEmptyShellActivity, pluginInfo, isPluginProcessRunning)
            }
        }
    }

    fun updateSystemBars() {
        if (UISwitch.isAdayoBrand()) {
            UISwitch.applyBarVisibility(window)
        } else {
            UISwitch.setFullScreenFlag(window)
            UISwitch.applyWindowFullScreen(window)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bar setup runs before super.onCreate, again after setContentView, and again whenever
        // the window regains focus.
        updateSystemBars()
        super.onCreate(savedInstanceState)
        // Inflated by hand; a missing theme_restart throws with the resource name, and a missing
        // message_view fails at the !! assertion.
        val inflate = layoutInflater.inflate(R.layout.activity_plugin_empty_shell, null, false)
        val themeRestart =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.theme_restart)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(R.id.theme_restart)
                )
        val root = inflate as ConstraintLayout
        binding = ActivityPluginEmptyShellBinding(root, ViewBindings.findChildViewById(inflate, R.id.message_view)!!, themeRestart)
        setContentView(root)
        updateSystemBars()
        binding.themeRestart.setOnClickListener {
            // Taps within 500 ms of the previous one are ignored, so quick double taps do not run
            // the reset twice.
            if (isThrottled(500L)) return@setOnClickListener
            lifecycleScope.launch {
                HomeThemeService.getInstance().setCurTheme("theme_default", true)
                PluginWallpaperService.clearAll()
                Shadow.removePluginTheme(App.getInstance())
                Utils.jumpToMainActivity()
                // finish runs 100 ms after the main activity is requested, not at the same moment.
                delay(100L)
                finish()
            }
        }
        jump(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("AAAA", "PluginEmptyShellActivity  onDestroy: ")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.i("AAAA", " PluginEmptyShellActivity ------onNewIntent ")
        jump(intent)
    }

    override fun onPause() {
        super.onPause()
        binding.themeRestart.hide()
        jumpJob?.cancel()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            updateSystemBars()
        }
    }
}
