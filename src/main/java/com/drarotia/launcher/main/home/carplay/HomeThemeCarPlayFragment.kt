/*
 * Builds a home screen of grid-placed widget components and a column of custom app shortcuts, and
 * rebuilds both whenever the scroll container reports a new grid height. The height callback
 * derives a cell size, fills the app column through addCustomApp, and observes the plugin list
 * paired with the shared style value, creating one CarPlayComponent per plugin key and reusing it
 * on later emissions. Long presses set the style to 2 and releasing sets it back to 1; the style
 * switches components between delete and add markers and normal click handling. EventBus events
 * and the resume and pause hooks refresh the floating lyric window, and plugin data dispatched to
 * this fragment is saved through the plugin view model.
 */
package com.drarotia.launcher.main.home.carplay

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.EventWindowFocusChange
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.setSizeByGrid
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeThemeCarplayBinding
import com.drarotia.launcher.log.AppActionLogger
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.isLauncherBusy
import com.drarotia.launcher.main.home.carplay.air_condition.AirConditionPluginElement
import com.drarotia.launcher.main.home.carplay.app.AppPluginElement
import com.drarotia.launcher.main.home.carplay.app.TimeFakePluginElement
import com.drarotia.launcher.main.home.carplay.dayword.DayWordPluginElement
import com.drarotia.launcher.main.home.carplay.fortune.FortunePluginElement
import com.drarotia.launcher.main.home.carplay.map.MapPluginElement
import com.drarotia.launcher.main.home.carplay.mileage.MileageInformationPluginElement
import com.drarotia.launcher.main.home.carplay.model.CarPlayPluginViewModel
import com.drarotia.launcher.main.home.carplay.model.ComponentsStyleViewModel
import com.drarotia.launcher.main.home.carplay.music.MusicPlugin4x3Element
import com.drarotia.launcher.main.home.carplay.music.MusicStyle2PluginElement
import com.drarotia.launcher.main.home.carplay.news.NewsPluginElement
import com.drarotia.launcher.main.home.carplay.other.speed.SpeedPluginElement
import com.drarotia.launcher.main.home.carplay.other.tire.TireInformationPluginElement
import com.drarotia.launcher.main.home.carplay.quick_control.QuickControlPluginElement
import com.drarotia.launcher.main.home.carplay.utils.CarPlayUtils
import com.drarotia.launcher.main.home.carplay.utils.combineLiveData
import com.drarotia.launcher.main.home.carplay.utils.createLayoutParams
import com.drarotia.launcher.main.home.carplay.weather.WeatherPluginElementStyle1
import com.drarotia.launcher.main.home.carplay.weather.WeatherPluginElementStyle2
import com.drarotia.launcher.main.home.carplay.widget.CarPlayComponent
import com.drarotia.launcher.main.home.plugins1.helper.CountDownEditDialogHelper
import com.drarotia.launcher.main.home.plugins1.helper.FortuneEditDialogHelper
import com.drarotia.launcher.main.home.plugins1.helper.TimePickerHelper
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.dialog.enabled
import com.drarotia.launcher.service.plugin.builtin.news.theme1.currentPopup
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.utils.launchPackage
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * Both view models come from activityViewModels, so they are shared with any other fragment of the
 * same activity that requests them, including the style value set here by touch gestures.
 */
class HomeThemeCarPlayFragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentHomeThemeCarplayBinding
    private val pluginViewModel: CarPlayPluginViewModel by activityViewModels()
    private val componentsStyleViewModel: ComponentsStyleViewModel by activityViewModels()
    /**
     * In this file the helper is only read in onWindowsFocusChange, to check whether its dialog is
     * showing before the lyric window is refreshed.
     */
    private val fortuneEditDialogHelper: FortuneEditDialogHelper = FortuneEditDialogHelper()


    /**
     * Last height passed to the height callback. DEFAULT_VALUE (0) means no positive height has
     * been seen yet, so the next callback always rebuilds.
     */
    private var lastGridSize = DEFAULT_VALUE

    /**
     * Combined plugin and style LiveData of the current build. It is kept so its observer can be
     * removed before a rebuild; otherwise an old observer with its own component map would keep
     * adding views to the cleared container.
     */
    private var pluginListLiveData: LiveData<*>? = null

    /**
     * Combined app list and style LiveData of the current app column, kept for the same reason: so
     * addCustomApp can drop the previous observer before registering a new one.
     */
    private var customAppLiveData: LiveData<*>? = null

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_theme_carplay
    }

    /**
     * Nothing is built here directly. Components are created inside the height callback because
     * their pixel sizes depend on the measured grid height, and the plugin list request at the end
     * does not wait for that callback.
     */
    override fun initViews() {
        binding = LayoutFragmentHomeThemeCarplayBinding.bind(rootView)
        // A long press on any of the three surfaces sets style 2 and lifting the finger sets style
        // 1. Both observers below receive the style together with their list and toggle the
        // markers from it.
        binding.rootLayout.setOnLongPress { componentsStyleViewModel.setStyle(2) }
        binding.rootLayout.setOnUp { componentsStyleViewModel.setStyle(1) }
        binding.scrollContainer.setOnUp { componentsStyleViewModel.setStyle(1) }
        binding.scrollContainer.setOnLongPress { componentsStyleViewModel.setStyle(2) }

        binding.verticalScrollView.setOnLongPress { componentsStyleViewModel.setStyle(2) }
        binding.verticalScrollView.setOnUp { componentsStyleViewModel.setStyle(1) }
        // gridSize is the height reported by the container. The branches reduce to one rule: skip
        // only when the previous and new sizes are both positive and equal. Otherwise record the
        // size and clear both containers before rebuilding, which also covers a 0 height after a
        // positive one.
        binding.scrollContainer.setOnHeightChanged { gridSize ->
            if (lastGridSize > DEFAULT_VALUE && gridSize > DEFAULT_VALUE) {
                // The positive size is unchanged, so the existing components and observers already
                // match and nothing is rebuilt.
                if (lastGridSize == gridSize) {
                    lastGridSize = gridSize
                    return@setOnHeightChanged
                }
                lastGridSize = gridSize
                binding.widgetComponents.removeAllViews()
                binding.customAppComponents.removeAllViews()
            } else {
                lastGridSize = gridSize
                binding.widgetComponents.removeAllViews()
                binding.customAppComponents.removeAllViews()
            }
            // The cell size is one sixth of the height, truncated. A 605 px height gives 100.83
            // and then 100, so a plugin with sizeW 2 at locationX 3 becomes 200 px wide with a 300
            // px start margin.
            val calcSize = (gridSize / 6f).toInt()
            // The app column is rebuilt with the same cell size, so its items are as tall as one
            // widget grid row.
            addCustomApp(calcSize)
            // Pairs the user plugin list with the style value; the observer destructures each
            // emission into plugins and style.
            val observerLiveData =
                pluginViewModel.userPluginListView.combineLiveData(
                    componentsStyleViewModel.styleLiveData,
                    initValue = emptyList<Theme.UserThemePlugin>()
                )
            // The map is local to this build. Every rebuild starts with an empty map to match the
            // cleared container, and only the observer registered below captures it.
            val componentMap: MutableMap<String, CarPlayComponent> = mutableMapOf()
            // Drops the observer from the previous build, so only one observer at a time adds
            // views to widgetComponents.
            pluginListLiveData?.removeObservers(viewLifecycleOwner)
            pluginListLiveData = observerLiveData
            // On each emission, the observer first removes components whose key is no longer
            // present, then creates components for new keys and updates the markers of existing
            // ones. If two plugins yield the same key, associateBy keeps the last one, and the
            // loop creates a single component for the first and only updates markers for the
            // second.
            observerLiveData.observe(viewLifecycleOwner) { (plugins, style) ->
                val pluginMap = plugins.associateBy { pluginViewModel.pluginKeyWithStyle(it) }
                // remove
                componentMap.iterator().let { iterator ->
                    while (iterator.hasNext()) {
                        // Removing through the iterator keeps the map and the container in step
                        // without a ConcurrentModificationException during iteration.
                        val entry = iterator.next()
                        if (!pluginMap.containsKey(entry.key)) {
                            val component = entry.value
                            binding.widgetComponents.removeView(component)
                            iterator.remove()
                        }
                    }
                }
                for (plugin in plugins) {
                    val pluginKey = pluginViewModel.pluginKeyWithStyle(plugin)
                    // 判断map中有没有对应的component，如果有就更新，如果没有才创建新的component
                    val component = componentMap[pluginKey]
                    // Only new keys are sized and positioned. An existing component keeps the size
                    // and margins it got when it was created, even if its plugin's size or
                    // location changed under the same key.
                    if (component == null) {
                        val w = plugin.sizeW * calcSize
                        val h = plugin.sizeH * calcSize
                        val x = plugin.locationX * calcSize
                        val y = plugin.locationY * calcSize
                        val context = requireContext()
                        val carComponent: CarPlayComponent
                        // The element is chosen by style string. A style that matches no branch
                        // gets a bare CarPlayComponent without any element.
                        when (plugin.style) {
                            "style_map" -> {
                                carComponent = CarPlayComponent.create(context, 1)
                                carComponent.addPluginElement(MapPluginElement(context))
                            }

                            in weatherStyles -> {
                                // Reads the trailing digits of the style. A trailing number of 1
                                // selects WeatherPluginElementStyle2; any other number, or no
                                // trailing digits (null), selects WeatherPluginElementStyle1.
                                val weatherStyle =
                                    Regex("\\d+$").find(plugin.style)?.value?.toInt()
                                carComponent = CarPlayComponent.create(context, 1)
                                if (weatherStyle != 1) {
                                    carComponent.addPluginElement(WeatherPluginElementStyle1(context))
                                } else {
                                    carComponent.addPluginElement(WeatherPluginElementStyle2(context))
                                }
                            }

                            in musicStyles -> {
                                // The same trailing-number rule applies here. Only a trailing
                                // number of 2 gets MusicStyle2PluginElement; every other value, or
                                // none, falls back to MusicPlugin4x3Element.
                                val musicStyle = Regex("\\d+$").find(plugin.style)?.value?.toInt()
                                carComponent = CarPlayComponent.create(context, 1)
                                if (musicStyle != 2) {
                                    carComponent.addPluginElement(MusicPlugin4x3Element(context))
                                } else {
                                    carComponent.addPluginElement(MusicStyle2PluginElement(context))
                                }
                            }

                            "style_air_conditioner_1" -> {
                                carComponent = CarPlayComponent.create(context, 1)
                                carComponent.addPluginElement(AirConditionPluginElement(context))
                            }

                            "style_vehicle_information_1" -> {
                                carComponent = CarPlayComponent.create(context, 1)
                                carComponent.addPluginElement(MileageInformationPluginElement(context))
                            }

                            "style_shortcut_control_1" -> {
                                carComponent = CarPlayComponent.create(context, 1)
                                carComponent.addPluginElement(QuickControlPluginElement(context))
                            }

                            "style_vehicle_information_2" -> {
                                carComponent = CarPlayComponent.create(context, 1)
                                carComponent.addPluginElement(TireInformationPluginElement(context))
                            }

                            "style_vehicle_information_3" -> {
                                carComponent = CarPlayComponent.create(context, 1)
                                carComponent.addPluginElement(SpeedPluginElement(context))
                            }

                            "style_other_3" -> {
                                carComponent = CarPlayComponent.create(context, 1)
                                carComponent.addPluginElement(DayWordPluginElement(context))
                            }

                            "style_other_2" -> {
                                carComponent = CarPlayComponent.create(context, 1)
                                carComponent.addPluginElement(NewsPluginElement(context))
                            }

                            "style_other_1" -> {
                                carComponent = CarPlayComponent.create(context, 1)
                                carComponent.addPluginElement(FortunePluginElement(context))
                            }

                            else -> {
                                carComponent = CarPlayComponent(context)
                            }
                        }
                        // The map component gets neither marker. An empty style marks a free slot,
                        // which is shown with its add marker only under style 2 and hidden
                        // otherwise. Any other plugin just shows its delete dot under style 2 and
                        // hides it otherwise.
                        if (plugin.style != "style_map") {
                            if (plugin.style.isNullOrEmpty()) {
                                if (style == 2) {
                                    carComponent.show()
                                    carComponent.setAddVisible(style == 2)
                                } else {
                                    carComponent.hide()
                                }
                            } else {
                                carComponent.setDeleteRedDotVisible(style == 2)
                            }

                        }
                        // The listener closes over plugin, calcSize and carComponent from the
                        // emission that created it, so later clicks use the cell size of that
                        // build.
                        carComponent.listener = object : CarPlayComponent.SimpleOnComponentClickListener() {
                            override fun onDeleteClicked() {
                                // Deletion runs in lifecycleScope. On success the component is not
                                // removed here but switched to its add marker; a later emission
                                // without its key would remove it in the loop above.
                                lifecycleScope.launch {
                                    val success = pluginViewModel.deleteThemePlugin(plugin)
                                    if (success) {
                                        carComponent.setAddVisible(true)
                                        ToastUtils.showShort(carComponent.context.getString(R.string.delete_success))
                                    } else {
                                        ToastUtils.showShort(carComponent.context.getString(R.string.delete_failed))
                                    }
                                }
                            }

                            override fun onEditClicked() {
                                val bundle = Bundle()
                                // Sends the plugin with its current size in pixels to the plugin
                                // center route. For example, sizeW 2 at a 100 px cell is sent as a
                                // width of 200.
                                bundle.putSerializable("KEY_PLUGIN_ENITY", plugin)
                                bundle.putInt("KEY_PLUGIN_WIDTH", plugin.sizeW * calcSize)
                                bundle.putInt("KEY_PLUGIN_HEIGHT", plugin.sizeH * calcSize)
                                this@HomeThemeCarPlayFragment.navigation(
                                    "drarotia://launcher/carplay/plugin/center",
                                    bundle
                                )
                            }

                            override fun onItemClicked() {
                                // Reads the style at click time rather than the style captured
                                // when the component was created, so a click acts only while the
                                // current value is 1 and is ignored for any other value.
                                when (componentsStyleViewModel.styleLiveData.value) {
                                    1 -> {
                                        if (plugin.style == "style_map") {
                                            AMapCarController.getInstance()
                                                .launchCurrentMap(carComponent.context)
                                            return
                                        }
                                        // An empty jumpUrl does nothing. jumpType 1 treats jumpUrl
                                        // as an in-app route and 2 treats it as a package name;
                                        // other types are ignored.
                                        if (plugin.jumpUrl.isNotEmpty()) {
                                            if (plugin.jumpType == 1) {
                                                carComponent.navigationV2(plugin.jumpUrl)
                                            } else if (plugin.jumpType == 2) {
                                                if (plugin.jumpUrl.isPackageInstalled()) {
                                                    // The LISTENER_PACKAGE app is logged and started
                                                    // through launchPackage. Other installed packages
                                                    // get their launch intent from IntentUtils and are
                                                    // started from the application object.
                                                    if (plugin.jumpUrl ==
                                                        LocalAppService.getInstance().LISTENER_PACKAGE
                                                    ) {
                                                        AppActionLogger.instance.write(
                                                            "ACTION_MY_APP",
                                                            "click",
                                                            plugin.jumpUrl,
                                                            "success"
                                                        )
                                                        plugin.jumpUrl.launchPackage()
                                                    } else {
                                                        val intent = IntentUtils.getLaunchAppIntent(plugin.jumpUrl)
                                                        App.getInstance().startActivity(intent)
                                                    }
                                                } else {
                                                    // When the package is not installed, opens the app
                                                    // route with jumpUrl as its package_name query
                                                    // parameter.
                                                    val url = "drarotia://launcher/app"
                                                    val params =
                                                        Uri.parse(url).buildUpon().appendQueryParameter(
                                                            "package_name", plugin.jumpUrl
                                                        ).toString()
                                                    carComponent.context.navigationV2(params)
                                                }
                                            }
                                        }
                                    }

                                    else -> {}
                                }
                            }
                        }
//                        添加到map中去
                        componentMap[pluginKey] = carComponent
                        // The component is stored in the map before it is added to the container.
                        // Start and top margins place it, so x and y are offsets from the
                        // container's top-start corner.
                        val layoutParams = carComponent.createLayoutParams(w, h)
                        layoutParams.marginStart = x
                        layoutParams.topMargin = y
                        binding.widgetComponents.addView(carComponent, layoutParams)
                    } else {
                        if (plugin.style != "style_map") {
                            if (plugin.style.isNullOrEmpty()) {
                                if (style == 2) {
                                    component.show()
                                    component.setAddVisible(style == 2)
                                } else {
                                    component.hide()
                                }
                            } else {
                                component.setDeleteRedDotVisible(style == 2)
                            }
                        }
                    }
                }

            }
        }
        pluginViewModel.requestPluginUserList()
    }

    /**
     * Builds the vertical shortcut column for one cell size. It re-observes the custom app list
     * paired with the style and rebuilds every item on each emission, then sets up the add button.
     * Unlike the widget grid, nothing is reused between emissions.
     */
    private fun addCustomApp(gridSize: Int) {
        // gridSize * 6 is the original height truncated to whole cells: a 605 px height with a 100
        // px cell gives 600.
        setSizeByGrid(gridSize, binding.customAppContainer, gridSize * 6)
        val myAppContainer: LinearLayout = binding.customAppComponents
        // Drops the observer of the previous column build, so only the newest one fills
        // myAppContainer.
        customAppLiveData?.removeObservers(viewLifecycleOwner)
        AppCustomService.getInstance()
            .apps
            .combineLiveData(
                componentsStyleViewModel.styleLiveData,
                initValue = emptyList<AppCustomBean>()
            ).also { customAppLiveData = it }
            .observe(viewLifecycleOwner) { (list, style) ->
                list?.let {
                    // A null list leaves the current items in place. Otherwise the column is
                    // cleared here and rebuilt in full.
                    myAppContainer.removeAllViews()
                    val originalList = ArrayList<AppCustomBean>(it)
                    // Removes every time entry and reinserts one at index 0, so the list passed to
                    // buildLocalAppList always holds exactly one time entry, at the front,
                    // whatever the stored list contains.
                    originalList.removeAll { bean ->
                        bean.pkgName == LocalAppService.getInstance().LOCAL_APP_TIME
                    }
                    originalList.add(0, AppCustomBean(LocalAppService.getInstance().LOCAL_APP_TIME, 0))
                    val buildLocalAppList = CarPlayUtils.buildLocalAppList(originalList)
                    for (element in buildLocalAppList) {
                        val component: CarPlayComponent
                        val pkg = element.pkg
                        val isTime = pkg == LocalAppService.getInstance().LOCAL_APP_TIME
                        // The time item gets a TimeFakePluginElement and only a delete handler, so
                        // tapping it does nothing. It is built without the style, unlike the app
                        // items.
                        if (isTime) {
                            component = CarPlayComponent(requireContext())
                            component.addPluginElement(TimeFakePluginElement(requireContext()))
                            component.listener = object : CarPlayComponent.SimpleOnComponentClickListener() {

                                override fun onDeleteClicked() {
                                    AppCustomService.getInstance()
                                        .deleteCustomAppByPkg(element.pkg)
                                }
                            }
                        } else {
                            val context = requireContext()
                            // App items are created with the current style, so a style change
                            // rebuilds them with the matching markers.
                            component =
                                CarPlayComponent.create(context, style)
                            val appPluginElement = AppPluginElement(context)
                            appPluginElement.setImageDrawable(element.icon)
                            component.addPluginElement(appPluginElement)
                            // 判断是否为设置，创建小红点
                            if (element.uri == "drarotia://launcher/setting") {
                                val updateEntity =
                                    UpgradeService.getInstance().updateEntity.value
                                if (updateEntity != null && updateEntity.isHasUpdate) {
                                    val appCompatImageView =
                                        AppCompatImageView(context)
                                    appCompatImageView.setImageResource(R.drawable.shape_notification_unread_bg)
                                    val layoutParams = FrameLayout.LayoutParams(
                                        dpToPx(6, component),
                                        dpToPx(6, component)
                                    )
                                    layoutParams.gravity = Gravity.END
                                    layoutParams.setMargins(
                                        dpToPx(0, component),
                                        dpToPx(5, component),
                                        dpToPx(5, component),
                                        dpToPx(0, component)
                                    )
                                    component.binding.contentContainer.addView(
                                        appCompatImageView,
                                        layoutParams
                                    )
                                }
                            }
                            component.listener = object : CarPlayComponent.SimpleOnComponentClickListener() {

                                override fun onDeleteClicked() {
                                    AppCustomService.getInstance()
                                        .deleteCustomAppByPkg(element.pkg)
                                }

                                override fun onItemClicked() {
                                    // Under style 2 a tap does nothing. Otherwise a non-empty uri
                                    // is opened as an in-app route, and only items without a uri
                                    // are logged and launched as packages.
                                    if (style == 2) {
                                        return
                                    }
                                    if (element.uri.isNotEmpty()) {
                                        component.navigationV2(element.uri)
                                        return
                                    }
                                    AppActionLogger.instance.write(
                                        "ACTION_MY_APP",
                                        "click",
                                        element.pkg,
                                        "success",
                                        element.name
                                    )
                                    element.pkg.launchPackage()
                                }
                            }
                        }
                        // Each item fills the column width and is exactly one cell high.
                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            gridSize
                        )
                        myAppContainer.addView(component, layoutParams)
                    }
                }
            }

        // The add button only reacts to edit clicks and opens the custom app edit route; it is
        // resized with the same cell size on every rebuild.
        binding.addCustomApp.listener = object : CarPlayComponent.SimpleOnComponentClickListener() {
            override fun onEditClicked() {
                binding.addCustomApp.context.navigationV2(
                    "drarotia://launcher/app/custom/edit/theme1"
                )
            }
        }
        setSizeByGrid(gridSize, binding.addCustomApp, gridSize)
        binding.addCustomApp.setAddVisible(true)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * While the launcher is busy, the handler reposts itself with a new event every 1500 ms and
     * returns. Once the launcher is not busy, it refreshes the floating lyric window unless the
     * popup, the countdown dialog, the fortune dialog, the time picker or the enabled flag is
     * active, and then clears mainHandler.
     */
    @Subscribe
    fun onWindowsFocusChange(event: EventWindowFocusChange) {
        if (isLauncherBusy) {
            mainHandler.postDelayed({
                onWindowsFocusChange(EventWindowFocusChange())
            }, 1500)
            return
        }
        if (currentPopup?.isShowing == true ||
            CountDownEditDialogHelper.currentDialog?.isShowing == true ||
            fortuneEditDialogHelper.dialog?.isShowing == true ||
            TimePickerHelper.pickerView?.isShowing() == true ||
            enabled
        ) {
            // 不刷新
        } else {
            FloatLyricWindow.getInstance().refreshFloatLyric()
        }
        // Removes every pending callback and message on mainHandler, including the delayed check
        // from onResume and retries queued by repeated busy events, so those do not run again.
        // This runs only on the non-busy path.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Reads the selected plugin from SPUtils, defaulting to plugin_dismiss. plugin_dismiss only
     * refreshes the lyric window, plugin_music refreshes it and then shows type_float_music1, and
     * any other value does nothing.
     */
    @Subscribe
    fun updatePluginShowState(event: EventUpdatePluginShowState) {
        binding.apply {
            val string = SPUtils.getInstance()
                .getString("key_select_plugin_SHOW", "plugin_dismiss")
            when (string) {
                "plugin_dismiss" -> FloatLyricWindow.getInstance().refreshFloatLyric()
                "plugin_music" -> {
                    FloatLyricWindow.getInstance().refreshFloatLyric()
                    // runCatching swallows any failure of show, including requireActivity throwing
                    // when the fragment is not attached to an activity.
                    kotlin.runCatching {
                        FloatLyricWindow.getInstance().show(requireActivity(), "type_float_music1")
                    }
                }
            }
        }
    }

    /**
     * Refreshes the floating lyric window each time the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        (activity as MainActivity?).apply {
            FloatLyricWindow.getInstance().refreshFloatLyric()
        }
    }

    /**
     * Schedules the same focus check 1500 ms after resuming. The busy rule still applies, and the
     * check clears mainHandler once it completes.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity?).apply {

            mainHandler.postDelayed({
                onWindowsFocusChange(EventWindowFocusChange())
            }, 1500)
        }
    }

    /**
     * Receives a Bundle holding the original and the new plugin and stores the change through
     * addThemePlugin in lifecycleScope. If either entry is missing or of another type, nothing is
     * saved.
     */
    override fun dispatchDataToTargetView(data: Bundle?) {
        super.dispatchDataToTargetView(data)
        data?.let {
            // API 33 and above use the typed getSerializable overload. Older versions use the
            // untyped call with a safe cast, which yields null for a wrong type.
            val originPlugin: Theme.UserThemePlugin? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("origin_user_theme_plugin", Theme.UserThemePlugin::class.java)
            } else {
                it.getSerializable("origin_user_theme_plugin") as? Theme.UserThemePlugin
            }
            val newPlugin: Theme.UserThemePlugin? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("new_user_theme_plugin", Theme.UserThemePlugin::class.java)
            } else {
                it.getSerializable("new_user_theme_plugin") as? Theme.UserThemePlugin
            }
            if (originPlugin != null && newPlugin != null) {
                lifecycleScope.launch {
                    pluginViewModel.addThemePlugin(originPlugin, newPlugin)
                }
            }
        }
    }

}
