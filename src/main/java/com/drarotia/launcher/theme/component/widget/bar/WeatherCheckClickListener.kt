/*
 * Click listener that calls WeatherTool.checkWeather with a fixed false argument unless
 * isThrottled(500L) returns true.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.theme.component.widget.weather.WeatherTool

class WeatherCheckClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        if (isThrottled(500L)) return
        WeatherTool.checkWeather(false)
    }
}
