/*
 * Shows in-car and outside PM2.5 readings, a good or bad icon for each, and the cabin temperature,
 * all read from the BYD PM2.5 and AC device singletons. updateAirQuality runs once from initViews
 * and again on each EventUpdateBydCarState delivered to the @Subscribe handler. Out-of-range
 * numbers show a dash, and any exception resets every field to its fallback.
 */
package com.drarotia.launcher.main.home.plugins1.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventUpdateBydCarState
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.byd.ac.BYDAutoAcDevice
import com.drarotia.launcher.byd.pm2p5.BYDAutoPM2p5Device
import com.drarotia.launcher.databinding.LayoutFragmentPluginCarPm2p5Temp4x2Binding
import org.greenrobot.eventbus.Subscribe

class PluginCarPM2p5Temp4x2Fragment : BaseFragment() {

    private val binding: LayoutFragmentPluginCarPm2p5Temp4x2Binding by lazy {
        LayoutFragmentPluginCarPm2p5Temp4x2Binding.bind(
            layoutInflater.inflate(
                R.layout.layout_fragment_plugin_car_pm2p5_temp4x2,
                null,
                false
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    @Subscribe
    fun onUpdateBydCarState(event: EventUpdateBydCarState) {
        updateAirQuality()
    }

    override fun isEventBusEnabled() = true

    override fun initViews() {
        updateAirQuality()
    }

    fun updateAirQuality() {
        try {
            // Index 0 is the in-car value and index 1 the outside one. Each has its own range:
            // in-car 0..1000 and outside 0..2000, so a reading of 1500 shows a dash inside but
            // prints outside.
            val pm2p5Val = BYDAutoPM2p5Device.getInstance().pm2p5Value
            if (pm2p5Val[0] < 1001 && pm2p5Val[0] >= 0) {
                binding.pm2p5Incar.text = "${pm2p5Val[0]}"
            } else {
                binding.pm2p5Incar.text = "——"
            }
            if (pm2p5Val[1] < 2001 && pm2p5Val[1] >= 0) {
                binding.pm2p5Outcar.text = "${pm2p5Val[1]}"
            } else {
                binding.pm2p5Outcar.text = "——"
            }
            val pm2p5Level = BYDAutoPM2p5Device.getInstance().pm2p5Level
            // Only level 3 picks the good icon; every other level, including unknown ones, shows
            // the bad icon.
            if (pm2p5Level[0] == 3) {
                binding.pm2p5IncarLevel.load(R.drawable.icon_pm2p5_good)
            } else {
                binding.pm2p5IncarLevel.load(R.drawable.icon_pm2p5_bad)
            }
            if (pm2p5Level[1] == 3) {
                binding.pm2p5OutcarLevel.load(R.drawable.icon_pm2p5_good)
            } else {
                binding.pm2p5OutcarLevel.load(R.drawable.icon_pm2p5_bad)
            }

            val incarTemp = BYDAutoAcDevice.getInstance().temperature
            // Temperature is shown only within 0..100. The unit label is made visible even when
            // the value is a dash.
            if (incarTemp < 101 && incarTemp >= 0) {
                binding.incarTemp.text = "$incarTemp"
            } else {
                binding.incarTemp.text = "——"
            }
            binding.incarTempUnit.visibility = View.VISIBLE
        } catch (e: Throwable) {
            binding.pm2p5Incar.text = "——"
            binding.pm2p5Outcar.text = "——"
            binding.incarTemp.text = "——"
            binding.incarTempUnit.visibility = View.INVISIBLE
            binding.pm2p5IncarLevel.load(R.drawable.icon_pm2p5_bad)
            binding.pm2p5OutcarLevel.load(R.drawable.icon_pm2p5_bad)
        }
    }
}
