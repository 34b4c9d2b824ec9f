/*
 * Routes each observed value to one of many views, fragments, elements or services, picking the
 * branch by the integer type fixed at construction. A target and a type code are paired when the
 * observer is built, and onChanged casts both the target and the incoming value to what that
 * branch expects, so a mismatched pair fails with a ClassCastException on the first emission.
 * Branches refill lists and adapters, pick icons, open or close connections and timers, rebuild
 * widget layouts, or finish an activity with a result. The dispatcher keeps no state of its own;
 * everything it changes lives on the target. Any type not listed explicitly falls through to the
 * traffic-clear branch.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.VolumeUtils
import com.sf.base.Theme
import com.sf.base.User
import com.drarotia.launcher.R
import com.drarotia.launcher.alipay.AlipayAuthorizationDialogFragment
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.App
import com.drarotia.launcher.log.PermissionStateLogger
import com.drarotia.launcher.main.carservice.utilities.item.traffic.UtilitiesTrafficClearView
import com.drarotia.launcher.main.home.carplay.map.CarPlayMapSelectorView
import com.drarotia.launcher.main.home.carplay.music.BridgeUtils
import com.drarotia.launcher.main.home.carplay.utils.CarPlayUtils
import com.drarotia.launcher.main.home.carplay.utils.createLayoutParams
import com.drarotia.launcher.main.home.carplay.utils.matchParentLayoutParams
import com.drarotia.launcher.main.home.plugin.HomeTheme4PluginNavigation
import com.drarotia.launcher.main.navigator.widgets.HomeLocalAppIconView
import com.drarotia.launcher.main.navigator.widgets.HomeLocalAppIconView1
import com.drarotia.launcher.main.navigator.widgets.HomeLocalAppIconView2
import com.drarotia.launcher.main.navigator.widgets.NavigatorVolumeView
import com.drarotia.launcher.main.navigator.widgets.VoiceView
import com.drarotia.launcher.main.themestore.v2.widget.FeedWallpaperSourceButton
import com.drarotia.launcher.main.wallpaper.item.WallpaperItemViewHolder
import com.drarotia.launcher.main.widgets.download.AppDownloadButton
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.plugin.builtin.map.impl.theme1.Theme1MapSelectorView
import com.drarotia.launcher.service.plugin.builtin.map.impl.widget.MapSelectorView
import com.drarotia.launcher.service.plugin.builtin.music.impl.kuwo.KuwoMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.ProcessCheckTask
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicProcess
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.MusicSelectorView
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.system.network.traffic.TrafficStatsManager
import com.drarotia.launcher.theme.component.drive.DriveModeFloatMapView
import com.drarotia.launcher.theme.component.widget.live2d.Live2d4x5x01Element
import com.drarotia.launcher.shell.DispatchTask
import com.drarotia.launcher.u_tab_pro.ComponentClickListener
import com.drarotia.launcher.u_tab_pro.UTabProFragment
import com.drarotia.launcher.u_tab_pro.component.createWidgetContainer
import com.drarotia.launcher.u_tab_pro.component.style.WidgetContainerStyle
import com.drarotia.launcher.u_tab_pro.component.style.WidgetElementStyle
import com.drarotia.launcher.u_tab_pro.widget.alipay.AlipayAntForest3x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.apps.AppElement
import com.drarotia.launcher.u_tab_pro.widget.apps.AppsElement
import com.drarotia.launcher.u_tab_pro.widget.apps.MyApp3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.appstore.AppStore3x4x02Element
import com.drarotia.launcher.u_tab_pro.widget.live2d.Live2d3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.music.fragment.ThemeMusicReplaceWallpaperFragment
import com.drarotia.launcher.u_tab_pro.widget.navigation_bar.Navigation1x6x01Element
import java.util.Timer

// Dispatches LiveData observations for many fragments/elements via a 'type' switch and explicit casts.
class ObserverDispatcher(val target: Any, val type: Int) :
    Observer<Any?> {

    /**
     * Called for every emitted value. The value is untyped and each branch casts it, using a
     * nullable cast only where the branch handles null.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // Only a true grant flag acts: it is published to the shared
                // forestGrantedLiveData, and the "alipay_welfare" variant also detaches its own
                // authorization observer so later triggers no longer reach it. A false value does
                // nothing.
                target as NotificationView
                t as Boolean
                if (t) {
                    NotificationView.forestGrantedLiveData.value = true
                    if (target.type == "alipay_welfare") {
                        AlipayAuthorizationDialogFragment.autoReportTrigger.removeObserver(target.authObserver)
                    }
                }
            }
            1 -> {
                // The emitted value is ignored; the app's permission changes are logged under the
                // "adb_callback" tag.
                PermissionStateLogger.logChanges(target as App, "adb_callback")
            }
            2 -> {
                // Types 2, 3, 12, 13 and 16 share this shape: the value must be a non-null String
                // and is handed to updateSource on the matching selector view.
                target as CarPlayMapSelectorView
                target.updateSource(t as String)
            }
            3 -> {
                target as HomeTheme4PluginNavigation
                target.updateSource(t as String)
            }
            4 -> {
                target as HomeLocalAppIconView
                // Types 4, 5 and 6 share this logic. The view's list is cleared and refilled with
                // at most the first nine apps, then the whole adapter is refreshed; a null list
                // leaves the view empty. Example: 12 apps in gives 9 shown.
                t as List<LocalAppInfo>?
                val localApps = target.apps
                localApps.clear()
                if (t != null) localApps.addAll(t.take(9))
                target.adapter.notifyDataSetChanged()
            }
            5 -> {
                target as HomeLocalAppIconView1
                t as List<LocalAppInfo>?
                val localApps = target.apps
                localApps.clear()
                if (t != null) localApps.addAll(t.take(9))
                target.adapter.notifyDataSetChanged()
            }
            6 -> {
                target as HomeLocalAppIconView2
                t as List<LocalAppInfo>?
                val localApps = target.apps
                localApps.clear()
                if (t != null) localApps.addAll(t.take(9))
                target.adapter.notifyDataSetChanged()
            }
            7 -> {
                target as NavigatorVolumeView
                @Suppress("UNUSED_EXPRESSION")
                t as Int
                target.update()
            }
            8 -> {
                target as VoiceView
                t as Map<Int, Int>
                // A missing music-stream entry counts as 0, which selects the lowest icon.
                val navigationVolume = t[AudioManager.STREAM_MUSIC] ?: 0
                SystemService.getInstance().volumeService
                val stream = AudioManager.STREAM_MUSIC
                val minVal = VolumeUtils.getMinVolume(stream)
                val maxVal = VolumeUtils.getMaxVolume(stream)
                // The thresholds are fractions of the min–max range. Example: min 0 and max 15
                // give cut points of 4.5 and 9, so volume 0 shows icon_volume_0, 4 shows
                // icon_volume_30, 7 shows icon_volume_60 and 10 shows icon_volume_100.
                target.imageView.setImageResource(
                    when {
                        navigationVolume <= minVal -> R.drawable.icon_volume_0
                        navigationVolume <= (minVal + .3 * (maxVal - minVal)) -> R.drawable.icon_volume_30
                        navigationVolume <= (minVal + .6 * (maxVal - minVal)) -> R.drawable.icon_volume_60
                        else -> R.drawable.icon_volume_100
                    }
                )
            }
            9 -> {
                target as FeedWallpaperSourceButton
                // The emitted value is ignored; the state is rechecked only when the button
                // already holds an appInfo.
                target.appInfo?.let { target.checkState(it) }
            }
            10 -> {
                target as WallpaperItemViewHolder
                // Refreshes the label from the holder's own wallpaper field and ignores the
                // emitted value.
                target.updateLabel(target.wallpaper)
            }
            11 -> {
                target as AppDownloadButton
                // Same pattern as type 9, but the button's updateMode is passed along with its
                // appInfo.
                target.appInfo?.let { target.checkState(it, target.updateMode) }
            }
            12 -> {
                target as Theme1MapSelectorView
                target.updateSource(t as String)
            }
            13 -> {
                target as MapSelectorView
                target.updateSource(t as String)
            }
            14 -> {
                target as KuwoMusicCarController
                val pkgName = t as String
                // If the emitted package is one this controller handles, a connection to it is
                // opened; any other package tears down the connection and cancels the timer.
                LogUtils.i("checkPkgName pkgName=$pkgName")
                if (target.packageNames.contains(pkgName))
                    target.initConnection(pkgName)
                else {
                    target.destroyConnection()
                    target.cancelTimer()
                }
            }
            15 -> {
                target as QQMusicProcess
                // A null state means nothing is tracked any more, so tracking stops at once.
                val it = t as QQMusicUpdateState?
                if (it == null) {
                    target.stop()
                    return
                }
                // If the current music service name is among this process's own package names,
                // tracking stops and the branch ends here.
                if (target.packageNames.contains(BridgeUtils.getMusicServiceName(MusicManager))) return target.stop()
                val oldState = target.updateState
                // A change of title stops the previous tracking before the new state is applied,
                // so a new track starts from a fresh state even while playing continues.
                if (oldState?.title != it.title) target.stop()
                if (it.isPlaying()) {
                    target.updateState = it
                    // A timer is scheduled only when checkTimer is null, so repeated playing
                    // updates do not stack tasks. ProcessCheckTask runs immediately and then every
                    // 1000 ms.
                    if (target.checkTimer == null) {
                        target.checkTimer = Timer().apply {
                            schedule(ProcessCheckTask(target), 0, 1000)
                        }
                    }
                } else target.stop()
            }
            16 -> {
                target as MusicSelectorView
                target.updateSource(t as String)
            }
            17 -> {
                target as TrafficStatsManager
                target.handler.run {
                    // Removing any pending message 10 before sending a new one leaves at most one
                    // queued, so a burst of changes is handled once.
                    removeMessages(10)
                    sendEmptyMessage(10)
                }
            }
            18 -> {
                target as DriveModeFloatMapView
                t as Boolean
                // Only true posts DispatchTask with code 1 onto the map container's queue, so it
                // runs after the work already queued there; false does nothing.
                if (t) target.binding.mapContainer.post(DispatchTask(target, 1))
            }
            19 -> {
                target as Live2d4x5x01Element
                // The countdown string goes to the page's JSBridge, and a null value becomes an
                // empty argument. The callback is null, so the script's return value is dropped.
                target.binding.webView.evaluateJavascript("window.JSBridge.setCountDown('${(t as String?) ?: ""}')",null)
            }
            20 -> {
                target as UTabProFragment
                // The value is a pair of the plugin list and the container style. A null or empty
                // list returns early and leaves every existing component in place.
                val pt = t as Pair<List<Theme.UserThemePlugin>?, WidgetContainerStyle>
                val themePlugins = pt.first
                val containerStyle = pt.second
                if (themePlugins.isNullOrEmpty()) return
                // Plugins are indexed by pluginKey. If two plugins share a key, associateBy keeps
                // the last one.
                val newPlugins = themePlugins.associateBy { target.viewModel.pluginKey(it) }
                // First pass: components whose key is no longer present are removed. The
                // iterator's remove lets the map shrink during the loop without a
                // ConcurrentModificationException.
                val iterator = target.componentMap.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (!newPlugins.containsKey(item.key)) {
                        // Removal is tried on all three parents because a component may sit in any
                        // of them, depending on its locationY.
                        target.uTabProBinding.widgetContainer.removeView(item.value)
                        target.editableBinding.statusBarContainer.removeView(item.value)
                        target.editableBinding.navigationBarContainer.removeView(item.value)
                        iterator.remove()
                    }
                }
                // Second pass creates or updates each plugin. Sizes and offsets are grid units
                // times pluginScale. Example: pluginScale 100, sizeW 2 and locationX 3 give a
                // width of 200 and a marginStart of 300.
                themePlugins.forEachIndexed { _, plugin ->
                    val key = target.viewModel.pluginKey(plugin)
                    val container = target.componentMap[key]
                    val length = target.pluginScale * plugin.sizeW
                    val height = target.pluginScale * plugin.sizeH
                    val x = target.pluginScale * plugin.locationX
                    val y = target.pluginScale * plugin.locationY
                    // Default-style plugins are served by one shared AppsElement, which is built
                    // for the first such plugin while target.appsElement is null. Later default
                    // plugins only restyle that same element and never add another.
                    if (WidgetElementStyle.defaultComponents.contains(plugin.style)) {
                        if (target.appsElement == null) {
                            val appsElement = AppsElement(target.requireContext(), target.pluginScale, containerStyle, plugin)

                            val componentLayoutParams = appsElement.createLayoutParams(length, height)
                            componentLayoutParams.marginStart = x
                            componentLayoutParams.topMargin = y
                            target.uTabProBinding.widgetContainer.addView(appsElement, componentLayoutParams)

                            target.appsElement = appsElement
                        } else {
                            target.appsElement?.let {
                                // Restyling happens only when the style differs, and it is then
                                // applied to each AppElement child of the apps container.
                                if (it.style != containerStyle) {
                                    it.style = containerStyle

                                    val container = it.binding.container
                                    container.children.forEach { view ->
                                        if (view is AppElement) {
                                            view.applyStyle(containerStyle)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Any other plugin gets its own container, stored in componentMap under
                        // its key so the next emission can find or remove it.
                        if (container == null) {
                            val componentContainer = target.requireContext().createWidgetContainer(plugin)
                            // A styled plugin stays visible and shows controls only in EDIT. An
                            // unstyled plugin is shown, with its add control, only in EDIT and is
                            // hidden otherwise.
                            if (!plugin.style.isNullOrEmpty()) {
                                componentContainer.setControlsVisible(containerStyle == WidgetContainerStyle.EDIT)
                            } else {
                                if (containerStyle != WidgetContainerStyle.EDIT) {
                                    componentContainer.hide()
                                } else {
                                    componentContainer.show()
                                    componentContainer.setAddVisible(containerStyle == WidgetContainerStyle.EDIT)
                                }
                            }
                            componentContainer.listener = ComponentClickListener(target, plugin, componentContainer)
                            target.componentMap[key] = componentContainer

                            // locationY -1 is the status bar, 6 is the navigation bar
                            val parent = when (plugin.locationY) {
                                -1 -> target.editableBinding.statusBarContainer
                                // Per the comment above, a locationY of -1 or 6 selects the status
                                // or navigation bar container; any other value places the widget
                                // in the main widget area.
                                6 -> target.editableBinding.navigationBarContainer
                                else -> target.uTabProBinding.widgetContainer
                            }
                            // Bar containers fill their parent. Widgets in the main area are sized
                            // and offset from the scaled grid values computed above.
                            when (plugin.locationY) {
                                -1, 6 -> {
                                    // The bar slots ignore the computed length, height and offsets
                                    // and take match-parent layout params.
                                    parent.addView(componentContainer, componentContainer.matchParentLayoutParams())
                                }
                                else -> {
                                    val componentLayoutParams = componentContainer.createLayoutParams(length, height)
                                    componentLayoutParams.marginStart = x
                                    componentLayoutParams.topMargin = y
                                    parent.addView(componentContainer, componentLayoutParams)
                                }
                            }
                        } else {
                            // An existing container only has its visibility re-evaluated. Its
                            // position and size are not updated even if the plugin's grid values
                            // changed.
                            if (!plugin.style.isNullOrEmpty())
                                container.setControlsVisible(containerStyle == WidgetContainerStyle.EDIT)
                            else {
                                if (containerStyle != WidgetContainerStyle.EDIT) {
                                    container.hide()
                                } else {
                                    container.show()
                                    container.setAddVisible(containerStyle == WidgetContainerStyle.EDIT)
                                }
                            }
                        }
                    }
                }
            }
            21 -> {
                target as AlipayAntForest3x2x01Element
                // true triggers a data fetch; false does nothing.
                if(t as Boolean) target.getData()
            }
            22 -> {
                target as AppsElement
                t as List<AppCustomBean>?
                if (t == null) return
                val style = target.style
                val position = target.position
                val container = target.binding.container
                container.removeAllViews()

                // The number of cells is sizeW times sizeH, and apps beyond that count are not
                // shown.
                val displayCount = target.userThemePlugin.run { sizeW * sizeH }
                val localAppList = CarPlayUtils.buildLocalAppList(t)

                localAppList.forEachIndexed { index, appInfo ->
                    if (index < displayCount) {
                        val appElement = AppElement(target.context, style, appInfo, target.elementSource)

                        // Cells fill row by row. Example: sizeW 3, position 100 and index 4 give
                        // column 1 and row 1, so left and top are both 100.
                        val left = position * (index % target.userThemePlugin.sizeW).toInt()
                        val top = position * (index / target.userThemePlugin.sizeW).toInt()

                        val componentLayoutParams = appElement.createLayoutParams(position, position)
                        componentLayoutParams.marginStart = left
                        componentLayoutParams.topMargin = top
                        container.addView(appElement, componentLayoutParams)
                    }
                }

                // 添加加号按钮
                if (localAppList.size < displayCount) {
                    // When there are fewer apps than cells, one add element with no app takes the
                    // next free cell. Example: a 3×2 grid with 4 apps puts it at index 4, which is
                    // column 1, row 1.
                    val index = localAppList.size

                    val appElement = AppElement(target.context, style, null, target.elementSource)
                    // The add element is told the total cell count through totalSize.
                    appElement.totalSize = displayCount

                    val left = position * (index % target.userThemePlugin.sizeW)
                    val top = position * (index / target.userThemePlugin.sizeW)

                    val componentLayoutParams = appElement.createLayoutParams(position, position)
                    componentLayoutParams.marginStart = left
                    componentLayoutParams.topMargin = top
                    container.addView(appElement, componentLayoutParams)
                }
            }
            23 -> {
                target as MyApp3x4x01Element
                target.run {
                    t as List<AppCustomBean>

                    // Without an adapter the emitted list is dropped.
                    if (adapter == null) return

                    // The adapter's list is replaced in place with the built list, then fully
                    // refreshed.
                    val localAppList = CarPlayUtils.buildLocalAppList(t)

                    adapter?.run {
                        listData.clear()
                        listData.addAll(localAppList)

                        notifyDataSetChanged()
                    }
                }
            }
            24 -> {
                target as AppStore3x4x02Element
                // A nullable list is passed through unchanged to onAppsLoaded.
                t as List<*>?
                target.onAppsLoaded(t)
            }
            25 -> {
                target as Live2d3x4x01Element
                // Same countdown call as type 19, through this element's viewBinding.
                target.viewBinding.webView.evaluateJavascript("window.JSBridge.setCountDown('${(t as String?) ?: ""}')",null)
            }
            26 -> {
                target as ThemeMusicReplaceWallpaperFragment
                // The emitted value is ignored. A result carrying the element source bean and
                // target_view_id, which is 0 when arguments are missing, is set as RESULT_OK, and
                // the host activity is finished.
                val bundle = Bundle()
                bundle.putParcelable(
                    "element_source_bean",
                    target.elementSourceBean
                )
                bundle.putInt(
                    "target_view_id",
                    target.arguments?.getInt("target_view_id") ?: 0
                )
                val intent = Intent().apply {
                    val extras = Bundle().apply {
                        putAll(bundle)
                    }
                    putExtras(extras)
                }
                target.requireActivity().setResult(Activity.RESULT_OK,intent)
                target.requireActivity().finish()
            }
            27 -> {
                target as Navigation1x6x01Element
                // Nullable user info is passed straight to avatar, so null reaches it as is.
                t as User.UserInfo?
                target.avatar(t)
            }
            else -> {
                // Catches every type not listed above; the value must be a non-null LongArray.
                target as UtilitiesTrafficClearView
                target.updateTraffic(t as LongArray)
            }
        }
    }
}
