/*
 * Routes one View click to a different launcher action depending on index, casting the untyped
 * data to the type that index expects. Index 0 changes a fragment's component style, 1 hands the
 * click to a dialog, 2 performs back navigation, 3 and 4 fire icon callbacks, and any other index
 * handles a float-ball tap. The index and data must match: a mismatched pair throws
 * ClassCastException only when the view is clicked.
 */
package com.drarotia.launcher.main.home.carplay

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.EventFloatBall
import com.drarotia.launcher.main.app.widget.LocalAppIconView
import com.drarotia.launcher.main.app.widget.LocalAppIconViewTheme2
import com.drarotia.launcher.main.applight.container.isEnabled
import com.drarotia.launcher.main.home.isHomeVisible
import com.drarotia.launcher.main.isLauncherBusy
import com.drarotia.launcher.main.themestore.helper.BaseCenterDialog
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.router.ActivityStackManager
import com.drarotia.launcher.service.floatball.view.FloatBallView
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.shadow.Shadow
import com.drarotia.launcher.themes.shadow.storage.isPluginTheme
import org.greenrobot.eventbus.EventBus

// Shared click listener; index selects which target type data holds
class CarPlayClickListener(val data: Any, val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            // Style 1 is the click style; CarPlayLongClickListener sets style 2 on the same view
            // model.
            0 -> (data as NavigationBarCarPlayFragment).componentsStyleViewModel.setStyle(1)
            1 -> BaseCenterDialog.handleClick(data as BaseCenterDialog, v)
            // onIconClick is nullable, so an icon with no callback set ignores the click.
            3 -> (data as LocalAppIconView).onIconClick?.invoke()
            4 -> (data as LocalAppIconViewTheme2).onIconClick?.invoke()
            2 -> {
                val context = data as Context
                // A ComponentActivity goes through its back-press dispatcher so registered
                // callbacks run, a plain Activity falls back to onBackPressed, and any other
                // Context does nothing.
                when (context) {
                    is ComponentActivity -> {
                        context.onBackPressedDispatcher.onBackPressed()
                    }
                    is Activity -> {
                        context.onBackPressed()
                    }
                }
            }
            else -> {
                val floatBallView = data as FloatBallView
                // For a plugin theme, the stack manager is given the plugin shell activity's class
                // name, then the plugin activity is entered from the float ball's context.
                if (HomeThemeService.getInstance().curTheme.isPluginTheme()) {
                    ActivityStackManager.clearActivityStack(
                        arrayListOf("com.drarotia.launcher.themes.shadow.PluginEmptyShellActivity")
                    )
                    Shadow.enterPluginActivity(floatBallView.context)
                } else {
                    // In the foreground, an idle launcher with isEnabled false jumps to the main
                    // activity, a visible home stores the expand flag and refreshes the ball, and
                    // any other case posts EventFloatBall; in the background it always jumps to
                    // the main activity.
                    if (App.getInstance().inForeground) {
                        if (isLauncherBusy.not() && isEnabled.not()) {
                            // The argument is true when PlusOneXThemeHelper reports no current
                            // theme.
                            Utils.jumpToMainActivity(PlusOneXThemeHelper.hasCurrentTheme().not())
                        } else if (isHomeVisible) {
                            SPUtils.getInstance().put(
                                "key_float_ball_is_expand",
                                true
                            )
                            floatBallView.refreshVisibility()
                        } else {
                            EventBus.getDefault().post(EventFloatBall())
                        }
                    } else {
                        Utils.jumpToMainActivity(PlusOneXThemeHelper.hasCurrentTheme().not())
                    }
                }
            }
        }
    }
}
