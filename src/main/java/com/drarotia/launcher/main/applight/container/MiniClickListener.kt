/*
 * Minimizes the light-app container. It records this app in curLightAppData, hides the layout and
 * removes the window dim, then moves the task to the back with no transition animation. Finally it
 * schedules BackHomeTask and switches the float ball icon.
 */
package com.drarotia.launcher.main.applight.container

import android.view.View
import com.sf.base.LightAppOuterClass.LightApp
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutActivityLightAppContainerBinding
import com.drarotia.launcher.service.floatball.FloatBallService

internal class MiniClickListener(
    private val lightApp: LightApp,
    private val binding: LayoutActivityLightAppContainerBinding,
    private val activity: LightAppContainerActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isThrottled(500)) return
        LightAppContainerActivity.curLightAppData.value = lightApp
        activity.run {
            this@MiniClickListener.binding.root.hide()
            window?.setDimAmount(0f)
            moveTaskToBack(true)
            overridePendingTransition(0, 0)
            // Posted on the root view, so BackHomeTask runs about 200 ms after moveTaskToBack has
            // been requested.
            this@MiniClickListener.binding.root.postDelayed(BackHomeTask, 200)
        }
        // 切换图标
        FloatBallService.getInstance().updateIcon(true)
    }
}
