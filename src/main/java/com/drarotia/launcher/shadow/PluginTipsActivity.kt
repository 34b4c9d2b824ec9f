/*
 * Shows a plugin-theme error screen that reloads the plugin through Shadow on create, applying the
 * returned bean or finishing when there is none. A ten-second countdown runs alongside the load
 * and then reveals a restart button. That button resets to the default theme, clears plugin
 * wallpaper and theme state, opens the main activity and finishes. Window styling is reapplied
 * after setContentView and on each focus gain.
 */
package com.drarotia.launcher.shadow

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ActivityPluginTipsBinding
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PluginTipsActivity : AppCompatActivity() {

    lateinit var binding: ActivityPluginTipsBinding

    fun applyWindowStyle() {
        if (UISwitch.isAdayoBrand()) {
            UISwitch.applyBarVisibility(window)
        } else {
            UISwitch.setFullScreenFlag(window)
            UISwitch.applyWindowFullScreen(window)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyWindowStyle()
        super.onCreate(savedInstanceState)
        binding = ActivityPluginTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowStyle()
        binding.themeRestart.setOnClickListener {
            // Taps for which isThrottled(500) returns true are dropped, so quick repeat taps don't
            // launch a second restart sequence.
            if (isThrottled(500)) return@setOnClickListener
            lifecycleScope.launch {
                // Fall back to the default theme and restart the launcher
                HomeThemeService.getInstance().setCurTheme("theme_default", true)
                PluginWallpaperService.clearAll()
                Shadow.removePluginTheme(App.getInstance())
                Utils.jumpToMainActivity()
                delay(100)
                finish()
            }
        }
        lifecycleScope.launch {
            delay(100)
            // Count down before the restart button is shown
            launch {
                (10 downTo 0).forEach {
                    binding.countDown.text = getString(R.string.plugin_theme_error_count_down, it)
                    delay(1000)
                }
                binding.themeRestart.show()
            }
            val bean = Shadow.initPluginFile(this@PluginTipsActivity)
            // With no bean the screen closes, and lifecycleScope cancels the countdown child when
            // the activity is destroyed.
            if (bean == null) {
                finish()
            } else {
                Shadow.applyPluginBean(this@PluginTipsActivity, bean, true)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            applyWindowStyle()
        }
    }

    companion object {
        fun newInstance(): Intent =
            Intent(App.getInstance(), PluginTipsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
