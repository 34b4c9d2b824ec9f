/*
 * Shows navigation status from AMapCarController as a card, or an empty state when no navigation
 * is running or the map source package is not installed. initViews binds the layout, applies theme
 * colours, renders an initial state through updateInfo(null), then observes MapManager's source
 * and the controller's beanDataView for the life of the view. Each observed bean is redrawn by
 * updateInfo, which toggles between the empty group and the centre group. The click handlers jump
 * home or to the company, post a dismiss event or launch the map. When UISwitch.fullScreen is set,
 * onResume and onPause post paired lock-screen events.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.amap

import androidx.media3.container.ServiceShortcuts
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventDisableLockScreen
import com.drarotia.launcher.base.EventPlugin
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginMapNormalBinding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.map.AMapBean
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.ex.getTurnInfo
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.utils.formatDistance
import com.drarotia.launcher.service.utils.formatDuration
import org.greenrobot.eventbus.EventBus

class AMapNormalPluginFragment : BaseFragment() {

    /**
     * While resumed in full-screen mode this asks for the lock screen to be disabled, and onPause
     * posts the matching re-enable, so the two posts must stay paired.
     */
    override fun onResume() {
        super.onResume()
        if (UISwitch.fullScreen) {
            EventBus.getDefault().post(EventDisableLockScreen(true))
        }
    }

    override fun onPause() {
        super.onPause()
        if (UISwitch.fullScreen) {
            EventBus.getDefault().post(EventDisableLockScreen(false))
        }
    }

    /**
     * Assigned only in initViews, and updateInfo reads it, so any call to updateInfo before
     * initViews throws.
     */
    lateinit var binding: LayoutFragmentPluginMapNormalBinding

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_map_normal
    }

    override fun initViews() {
        binding = LayoutFragmentPluginMapNormalBinding.bind(rootView)
        // Only the "theme_1" home theme gets these recoloured views; every other theme keeps the
        // colours defined in the layout.
        if (ServiceShortcuts.isHomeTheme(HomeThemeService.Companion, "theme_1")) {
            binding.container.setBackgroundResource(R.drawable.bg_theme1_custom_app)
            binding.close.setImageTint(Colors.colorGray06)
            binding.emptyTitle.setTextColor(resources.getColor(Colors.colorGray06))
            binding.emptyTip.setTextColor(resources.getColor(Colors.colorGray03))
            binding.homeTip.setTextColor(resources.getColor(Colors.colorGray03))
            binding.bizTip.setTextColor(resources.getColor(Colors.colorGray03))
            binding.remainTotal.setTextColor(resources.getColor(Colors.colorGray03))
            binding.remainCur.setTextColor(resources.getColor(Colors.colorGray06))
            binding.roadCur.setTextColor(resources.getColor(Colors.colorGray03))
        }

        // A null bean is replaced by a default AMapBean, so the card shows a state before the
        // first observed value arrives.
        updateInfo(null)
        // This observer only forces the empty state when the package is missing. Showing the
        // centre group again is left to the next bean that updateInfo handles.
        MapManager.getInstance().source
            .observe(viewLifecycleOwner) { source ->
                if (!source.isPackageInstalled()) {
                    binding.emptyGroup.show()
                    binding.centerGroup.hide()
                }
            }
        AMapCarController.getInstance().beanDataView.observe(viewLifecycleOwner) { aMapBean ->
            if (MapManager.getInstance().getSource().isPackageInstalled()) {
                updateInfo(aMapBean)
            }
        }
        // Each click is ignored when it follows the previous one within 500 ms
        binding.home.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            AMapCarController.getInstance().jumpToHome()
        }
        binding.homeTip.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            AMapCarController.getInstance().jumpToHome()
        }
        binding.biz.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            AMapCarController.getInstance().jumpToCompany()
        }
        binding.bizTip.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            AMapCarController.getInstance().jumpToCompany()
        }
        binding.close.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            EventBus.getDefault().post(EventPlugin(PluginNotify.Dismiss))
        }
        binding.icon.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            ServiceShortcuts.launchCurrentMap(it, "it.context", AMapCarController.getInstance())
        }
        binding.remainTotal.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            ServiceShortcuts.launchCurrentMap(it, "it.context", AMapCarController.getInstance())
        }
        binding.emptyIcon.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            ServiceShortcuts.launchCurrentMap(it, "it.context", AMapCarController.getInstance())
        }
    }


    fun updateInfo(aMapBean: AMapBean?) {
        // Nothing is drawn while the fragment has no context, for example when it is detached.
        val context = context ?: return
        val bean = aMapBean ?: AMapBean()
        if (bean.navigating) {
            binding.emptyGroup.hide()
            binding.centerGroup.show()
            // The text starts with the formatted remaining distance. A routeRemainTime above zero
            // appends two spaces and the duration, while zero or a negative time leaves only the
            // distance.
            var text = getString(
                R.string.map_remain_dis,
                context.formatDistance(bean.routeRemainDis)
            )
            if (bean.routeRemainTime > 0) {
                if (text.isNotEmpty()) {
                    text += "  "
                }
                text += formatDuration(context, bean.routeRemainTime, true)
            }
            binding.remainTotal.text = text
            // The middle value from getTurnInfo is unused. A turnId of zero or less, or an empty
            // turnName, keeps the icon or road text from an earlier update.
            val (turnId, _, turnName) = bean.getTurnInfo(context)
            if (turnId > 0) {
                binding.icon.setImageResource(turnId)
            }
            if (turnName.isNotEmpty()) {
                binding.roadCur.text = turnName
            }
            binding.remainCur.text = context.formatDistance(bean.segRemainDis)
            // max is the whole route and progress is the part still remaining, so the bar shrinks
            // as the drive goes on. For example, 10000 in total with 2500 remaining draws it a
            // quarter full.
            binding.process.apply {
                max = bean.routeAllDis
                progress = bean.routeRemainDis
                invalidate()
            }
            // Only limits above 20 show the badge. A limit of 60 shows "60", while 20 or 0 hides
            // it.
            if (bean.limitSpeed > 20) {
                binding.limit.text = bean.limitSpeed.toString()
                binding.limit.show()
            } else {
                binding.limit.hide()
            }
        } else {
            binding.emptyGroup.show()
            binding.centerGroup.hide()
        }
    }

}
