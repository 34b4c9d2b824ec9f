/*
 * Keeps a caller-owned map of widget container views in step with a list of user theme plugins,
 * matching them by a key built from position, size and style. addPluginView first detaches and
 * forgets containers whose key is no longer in the list. For each plugin it then either updates
 * the visibility of the existing container or creates a new one. A new container gets its add and
 * delete clicks wired to the callbacks, is recorded in the map and is attached to a parent chosen
 * by locationY. Plugins with no style act as empty slots: they are hidden in NORMAL mode and show
 * an add control in EDIT mode.
 */
package com.drarotia.launcher.u_tab_pro.tools

import android.content.Context
import android.widget.FrameLayout
import com.sf.base.Theme
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.main.home.carplay.utils.createLayoutParams
import com.drarotia.launcher.main.home.carplay.utils.matchParentLayoutParams
import com.drarotia.launcher.u_tab_pro.component.InterceptLongPressConstrainLayout
import com.drarotia.launcher.u_tab_pro.component.WidgetContainerFrameLayout
import com.drarotia.launcher.u_tab_pro.component.createWidgetContainer
import com.drarotia.launcher.u_tab_pro.component.style.WidgetContainerStyle

object ThemePluginManager {
    @JvmStatic
    fun addPluginView(
        context: Context,
        widgetComponents: FrameLayout,
        bottomLayoutH5: FrameLayout?,
        leftContainerH5Container: FrameLayout?,
        componentMap: MutableMap<String, WidgetContainerFrameLayout>,
        widgetContainerFrameLayoutSizeW: Int,
        themePluginList: ArrayList<Theme.UserThemePlugin>,
        style: WidgetContainerStyle,
        addCallback: (uiThemeList: Theme.UserThemePlugin) -> Unit,
        deleteCallback: (componentId: WidgetContainerFrameLayout, Theme.UserThemePlugin) -> Unit
    ) {

        // Key lookup of the incoming list. If two plugins share a key, the later one wins here,
        // and the main loop below builds only one view for that key.
        val delList = mutableMapOf<String, Theme.UserThemePlugin>().apply {
            themePluginList.forEach {
                this[getPluginKey(it)] = it
            }
        }

        // Drop views whose plugin is no longer in the list
        val iterator = componentMap.iterator()
        // Removing through the iterator avoids a ConcurrentModificationException. The container is
        // removed from all three parents because it may have been attached to any of them.
        while (iterator.hasNext()) {
            val (id, container) = iterator.next()
            var plugin = delList[id]
            if (plugin == null) {
                widgetComponents.removeView(container)
                bottomLayoutH5?.removeView(container)
                leftContainerH5Container?.removeView(container)
                iterator.remove()
            }
        }

        for (uiThemeList in themePluginList) {
            var key = getPluginKey(uiThemeList)
            var container = componentMap[key]
            // The grid cell size scales both size and position. With a cell of 100, sizeW 2, sizeH
            // 1, locationX 3 and locationY 1, this gives w 200, h 100, marginStart 300 and
            // topMargin 100.
            val w = widgetContainerFrameLayoutSizeW * uiThemeList.sizeW
            val h = widgetContainerFrameLayoutSizeW * uiThemeList.sizeH

            var x = uiThemeList.locationX * widgetContainerFrameLayoutSizeW
            var y = uiThemeList.locationY * widgetContainerFrameLayoutSizeW

            var itemStyle = uiThemeList.style
            // An existing container only has its visibility refreshed. Its layout is never
            // re-applied, because a changed position or size produces a new key and therefore a
            // new container.
            if (container != null) {
                if (itemStyle.isNullOrEmpty()) {
                    if (style != WidgetContainerStyle.EDIT) {
                        container.hideView()
                    } else {
                        container.showView()
                        container.setAddVisible(style == WidgetContainerStyle.EDIT)
                    }
                } else {
                    container.setControlsVisible(style == WidgetContainerStyle.EDIT)
                }
                // The click listener set at creation stays in place and still refers to the plugin
                // object captured then.
                continue
            }

            container = context.createWidgetContainer(uiThemeList)
            if (itemStyle.isNullOrEmpty()) {
                if (style != WidgetContainerStyle.EDIT) {
                    container.hideView()
                } else {
                    container.showView()
                    container.setAddVisible(style == WidgetContainerStyle.EDIT)
                }
            } else {
                container.setControlsVisible(style == WidgetContainerStyle.EDIT)
            }

            container.listener = object : WidgetContainerFrameLayout.OnComponentClickListener {
                override fun onDeleteClick() {
                    // The shared static flag is set before each callback runs.
                    InterceptLongPressConstrainLayout.shortPressBlocked = true
                    deleteCallback.invoke(container, uiThemeList)
                }

                override fun onAddClick() {
                    InterceptLongPressConstrainLayout.shortPressBlocked = true
                    addCallback.invoke(uiThemeList)
                }

            }

            componentMap[key] = container
            // A locationY of -1 places the container in the bottom H5 container, and 6 places it
            // in the left H5 container, both filling the parent. If that parent is null, the
            // container stays in componentMap but is attached to no view.
            when (uiThemeList.locationY) {
                -1 -> {
                    bottomLayoutH5?.addView(
                        container,
                        container.matchParentLayoutParams()
                    )
                    continue
                }

                6 -> {
                    leftContainerH5Container?.addView(
                        container,
                        container.matchParentLayoutParams()
                    )
                    continue
                }

                else -> {
                    // Regular grid slots are placed by margins inside widgetComponents.
                    val lp = container.createLayoutParams(
                        w,
                        h,
                    ).apply {
                        marginStart = x
                        topMargin = y
                    }
                    widgetComponents.addView(container, lp)
                }
            }

        }
    }

    @JvmStatic
    fun getPluginKey(uiThemeList: Theme.UserThemePlugin): String {
        var key =
            "${uiThemeList.locationX}_${uiThemeList.locationY}_${uiThemeList.sizeW}_${uiThemeList.sizeH}_${uiThemeList.style}"
        return key
    }
}
