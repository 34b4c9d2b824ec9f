/*
 * Shows a Chinese almanac card. On setup it binds the layout, asks the shared calendar service to
 * refresh, and then observes that service's calendar event. Each emission passes its huangLi part
 * to update, which picks one of three states: offline, no data, or filled fields.
 */
package com.drarotia.launcher.service.plugin.builtin.calender

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.sf.base.Wuxing
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalenderChineseBinding
import com.drarotia.launcher.service.system.SystemService

class CalenderChineseFragment : BaseFragment() {

    lateinit var binding: LayoutFragmentPluginCalenderChineseBinding

    /**
     * Connectivity is checked first, so a non-null huangLi still shows the offline message while
     * the device has no network.
     */
    private fun update(huangLi: Wuxing.HuangLi?) = if (!NetworkUtils.isConnected()) {
        binding.noData.visible()
        binding.noData.text = getString(R.string.network_currently_abnormal)
        // The offline branch hides topLy and the data branch shows it again; the weak-signal branch
        // leaves its visibility as it was.
        binding.topLy.gone()
    } else if (huangLi == null) {
        binding.noData.visible()
        binding.noData.text = getString(R.string.network_signal_weak_please_try_later)
    } else {
        binding.noData.gone()
        binding.root.visible()
        binding.topLy.visible()
        // The year label comes from the current clock, not from huangLi.
        binding.year.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy年"))
        binding.nongli.text = huangLi.yinli.toString()
        binding.yiTip.text = huangLi.yi.toString()
    }

    override fun initViews() {
        // The binding must be set here before any update runs, because update reads this lateinit
        // field.
        binding = LayoutFragmentPluginCalenderChineseBinding.bind(rootView)
        SystemService.getInstance().calendarService.refresh()
        // The observer is tied to viewLifecycleOwner, so it stops receiving events once the
        // fragment's view is destroyed.
        SystemService.getInstance().calendarService.calendarEvent.observe(viewLifecycleOwner, {
            update(it?.huangLi)
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_calender_chinese
    }
}
