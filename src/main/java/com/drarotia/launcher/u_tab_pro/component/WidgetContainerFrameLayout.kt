/*
 * Builds the framed containers that hold launcher widget elements and decides how each one looks
 * and reacts to taps. A container inflates a shadowed frame with a widget area, an add button, a
 * shade overlay and a delete dot. setAddVisible and setControlsVisible switch between an empty add
 * state and an edit state, and each hides the other's controls. createPluginComponent applies a
 * Theme.UserThemePlugin's margins, shadow, corner radius, tap routing and display style.
 * createWidgetContainer maps the plugin's style string to the element class placed inside. Add and
 * delete taps leave through OnComponentClickListener.
 */
package com.drarotia.launcher.u_tab_pro.component

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.IntentUtils
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProWidgetContainerComponentBinding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.u_tab_pro.component.style.WidgetContainerStyle
import android.view.View
import com.drarotia.launcher.themes.draggable.WorkspaceWidgetViewManager
import com.drarotia.launcher.u_tab_pro.widget.air_conditioner.AirCondition2x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.air_conditioner.AirCondition2x2x02Element
import com.drarotia.launcher.u_tab_pro.widget.air_conditioner.AirCondition3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.air_conditioner.AirCondition3x4x02Element
import com.drarotia.launcher.u_tab_pro.widget.alipay.AlipayAntForest3x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.apps.MyApp3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.appstore.AppStore3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.appstore.AppStore3x4x02Element
import com.drarotia.launcher.u_tab_pro.widget.book.BDListenBook3x1x01Element
import com.drarotia.launcher.u_tab_pro.widget.book.BDListenBook3x3x01Element
import com.drarotia.launcher.u_tab_pro.widget.calendar.Calendar3x1x01Element
import com.drarotia.launcher.u_tab_pro.widget.calendar.Calendar3x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.calendar.Calendar3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.calendar.Component_2x2_Date_01Element
import com.drarotia.launcher.u_tab_pro.widget.countdown.Countdown3x1x01Element
import com.drarotia.launcher.u_tab_pro.widget.countdown.Countdown3x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.disk.NetworkDisk2x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.disk.NetworkDisk3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.disk.NetworkDisk3x4x02Element
import com.drarotia.launcher.u_tab_pro.widget.info.Information3x3x01Element
import com.drarotia.launcher.u_tab_pro.widget.info.Information3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.installation.Installation3x1x01Element
import com.drarotia.launcher.u_tab_pro.widget.installation.Installation3x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.live2d.Live2d3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.map.Map3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.map.Map3x4x02Element
import com.drarotia.launcher.u_tab_pro.widget.map.Map3x4x03Element
import com.drarotia.launcher.u_tab_pro.widget.map.Map4x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.map.Map5x3x01Element
import com.drarotia.launcher.u_tab_pro.widget.music.Music3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.music.Music3x4x02Element
import com.drarotia.launcher.u_tab_pro.widget.music.Music4x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.music.Music5x1x01Element
import com.drarotia.launcher.u_tab_pro.widget.music.Music5x3x01Element
import com.drarotia.launcher.u_tab_pro.widget.music.NetEaseCloudMusic2x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.music.NetEaseCloudMusic3x4x02Element
import com.drarotia.launcher.u_tab_pro.widget.navigation_bar.Navigation1x6x01Element
import com.drarotia.launcher.u_tab_pro.widget.navigation_bar.NavigationBarElement
import com.drarotia.launcher.u_tab_pro.widget.playlet.PlayLet2x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.playlet.PlayLet3x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.playlet.PlayLet3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.quick.QuickControl3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.radio.Radio2x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.radio.Radio3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.radio.Radio3x4x02Element
import com.drarotia.launcher.u_tab_pro.widget.radio.Radio5x3x01Element
import com.drarotia.launcher.u_tab_pro.widget.status_bar.StatusBarElement
import com.drarotia.launcher.u_tab_pro.widget.theme.Theme3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.transparency.Transparency5x1x01Element
import com.drarotia.launcher.u_tab_pro.widget.transparency.Transparency5x1x02Element
import com.drarotia.launcher.u_tab_pro.widget.voice.VoiceChat3x4x01Element
import com.drarotia.launcher.u_tab_pro.widget.voice.VoiceChat5x1x01Element
import com.drarotia.launcher.u_tab_pro.widget.weather.Weather2x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.weather.Weather3x2x01Element
import com.drarotia.launcher.u_tab_pro.widget.weather.Weather3x3x01Element
import com.drarotia.launcher.u_tab_pro.widget.weather.Weather3x4x01Element

/**组件容器项*/
class WidgetContainerFrameLayout(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the frame, widget area and controls become this layout's
     * own children; every method below reaches them only through this binding.
     */
    private val binding: LayoutUTabProWidgetContainerComponentBinding

    /**
     * Receives add and delete taps; while it is null those taps are dropped after the throttle
     * check.
     */
    var listener: OnComponentClickListener? = null
    /**
     * Copied from the plugin by createPluginComponent; when true, setControlsVisible leaves the
     * delete dot and the add button alone and only toggles the shade.
     */
    private var disableDelete = false

    init {
        binding = LayoutUTabProWidgetContainerComponentBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
        // Taps for which isThrottled(500L) reports true never reach the listener; the delete dot
        // below uses the same guard.
        binding.add.setOnClickListener {
            if (!isThrottled(500L)) {
                listener?.onAddClick()
            }
        }
        // Setting any click listener makes the shade clickable, which is what lets it swallow taps
        // instead of passing them on to views behind it.
        binding.shadeView.setOnClickListener {
            // Only consumes the click.
            isThrottled(500L)
        }
        binding.deleteRedDot.setOnClickListener {
            if (!isThrottled(500L)) {
                listener?.onDeleteClick()
            }
        }
    }

    /**
     * -1 is MATCH_PARENT on both sides, so the element fills the widget area; each call adds
     * another child rather than replacing the current one.
     */
    fun addElement(item: AbsBaseWidgetElement) {
        binding.widgetComponent.addView(item, LayoutParams(-1, -1))
    }

    /**
     * Zeroes the frame's margins so it spans the whole container, and recenters the delete dot.
     * The casts require both views to be direct children of a FrameLayout. setLayoutParams is
     * called again because editing the params object alone does not request a new layout.
     */
    fun resetMargins() {
        with(binding.shadowLayout) {
            val layoutParams = layoutParams as LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            setLayoutParams(layoutParams)
        }
        with(binding.deleteRedDot) {
            val layoutParams = layoutParams as LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            // CENTER replaces whatever gravity the inflated layout gave the dot, so afterwards it
            // sits in the middle of the container.
            layoutParams.gravity = Gravity.CENTER
            setLayoutParams(layoutParams)
        }
    }

    /**
     * Showing the add button puts the container in its empty state: shadow off, widget area
     * hidden, edit controls hidden. Hiding it touches only the button, so the widget area and
     * shadow stay as they were. The call to setControlsVisible(false) cannot come back here, since
     * that method calls setAddVisible only when showing controls.
     */
    fun setAddVisible(visible: Boolean) {
        binding.add.visible(visible)
        if (visible) {
            binding.shadowLayout.setShadowHidden(true)
            binding.widgetComponent.hide()
            setControlsVisible(false)
        }
    }

    /**
     * The shade follows visible in every case. Only when deletion is allowed does the delete dot
     * follow too and, on showing, the add button get hidden. setAddVisible(false) does not call
     * back, so the pair never loops.
     */
    fun setControlsVisible(visible: Boolean) {
        binding.shadeView.visible(visible)
        if (!disableDelete) {
            binding.deleteRedDot.visible(visible)
            if (visible) {
                setAddVisible(false)
            }
        }
    }

    /**
     * radius is in dp and is converted with dpToPx before being stored on the frame. While the
     * frame has no layout size yet (width or height 0), only the stored value changes here.
     */
    fun setRadius(radius: Int) {
        val radiusPx = radius.dpToPx(this)
        with(binding.shadowLayout) {
            // Store the corner radius and redraw once the view has a size
            resetOutline()
            cornerRadius = radiusPx
            if (width != 0 && height != 0) {
                applyRoundOutline(width, height)
            }
        }
    }

    companion object {
        /**
         * Builds a container for one plugin. A locationY of -1 or 6 gets zero margins and no
         * shadow or radius setup. Any other value keeps the inflated margins unless hasShadow is
         * set, and always gets the corner radius. Then it wires tap routing on the widget area and
         * applies the NORMAL or EDIT style. For example, locationY 2 with hasShadow true and
         * borderRadius 16 ends with zero margins, a 12 dp shadow and a 16 dp radius.
         */
        fun createPluginComponent(context: Context,style: WidgetContainerStyle, item: Theme.UserThemePlugin): WidgetContainerFrameLayout {
            val layout = WidgetContainerFrameLayout(context)
            // Must be set before the style step at the end, because setControlsVisible reads it.
            layout.disableDelete = item.disableDelete

            if(item.locationY != -1 && item.locationY != 6){
                with(layout.binding.shadowLayout){
                    // Without hasShadow this block leaves margins and shadow exactly as inflated;
                    // only the radius below is still applied.
                    if (item.hasShadow){
                        //设置无边距
                        val layoutParams = layoutParams as FrameLayout.LayoutParams
                        layoutParams.setMargins(0,0,0,0)
                        setLayoutParams(layoutParams)

                        //设置阴影
                        val shadow = 12.dpToPx(this)
                        // The outline is reset before the new depth is stored. The depth is pushed
                        // to the frame now only if it already has a size; otherwise only the
                        // stored value changes.
                        resetOutline()
                        shadowDepth = shadow
                        if (hasSize) {
                            applyShadowDepth()
                        }
                        setShadowHidden(false)
                    }
                }
                //设置圆角
                layout.setRadius(item.borderRadius)
            }else{//不设置边距
                layout.resetMargins()
            }

            with(layout.binding.widgetComponent) {
                // Tap routing by jumpType. 1 treats jumpUrl as a route for navigationV2. 2 treats
                // it as a package name. 3 and 4 treat it as a web address. Any other value makes
                // the tap do nothing.
                setOnClickListener {
                    if (!isThrottled(500L)) {
                        when (item.jumpType) {
                            1 -> {
                                navigationV2(layout, item.jumpUrl)
                            }
                            2 -> {
                                if (isPackageInstalled(item.jumpUrl)) {
                                    App.instance.startActivity(IntentUtils.getLaunchAppIntent(item.jumpUrl))
                                } else {
                                    val uriBuilder = Uri.parse("drarotia://launcher/app")
                                        .buildUpon()
                                        .appendQueryParameter("package_name", item.jumpUrl)
                                    val uri = uriBuilder.toString()
                                    // This branch navigates from the factory's context, while
                                    // jumpTypes 1, 3 and 4 navigate from the layout view.
                                    navigationV2(context, uri)
                                }
                            }
                            3 , 4 ->{
                                val uriBuilder = Uri.parse("drarotia://launcher/url")
                                    .buildUpon()
                                    .appendQueryParameter("url", Uri.encode(item.jumpUrl))
                                    .appendQueryParameter("show_mode", if (item.jumpType == 3) "pc" else "mobile")
                                val uri = uriBuilder.toString()
                                navigationV2(layout, uri)
                            }
                        }
                    }
                }
            }
            // NORMAL shows the widget area and hides the edit controls. EDIT shows them, which
            // also hides the add button when deletion is allowed, and leaves the widget area's
            // visibility as inflated.
            when (style) {
                WidgetContainerStyle.NORMAL -> {
                    layout.binding.widgetComponent.show()
                    layout.setControlsVisible(false)
                }
                WidgetContainerStyle.EDIT -> layout.setControlsVisible(true)
            }
            return layout
        }
    }

    /**
     * Implemented by the owner to handle the add button and the delete dot; both calls arrive
     * already past the 500 ms throttle check.
     */
    interface OnComponentClickListener {
        fun onAddClick()
        fun onDeleteClick()
    }

}

/**
 * Picks the element for a plugin by exact match on its style string and wraps it in a NORMAL
 * container from createPluginComponent. The style is passed to incrementStyleCount before
 * matching, so that call also runs for styles that fall through to the bare container at the end.
 */
fun Context.createWidgetContainer(userThemePlugin: Theme.UserThemePlugin): WidgetContainerFrameLayout {
    val context = this
    WorkspaceWidgetViewManager.incrementStyleCount(userThemePlugin.style)
    return when (userThemePlugin.style) {
        // 状态栏
        "Component_960x48_StatusBar_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(StatusBarElement(context, userThemePlugin))
            }
        }

        // 底边栏
        "Component_960x48_NavigationBar_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(NavigationBarElement(context, userThemePlugin))
            }
        }

        // 底边栏 1x6
        "Component_1x6_NavigationBar_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Navigation1x6x01Element(context, userThemePlugin))
            }
        }

        // 应用 3x4
        "Component_3x4_Application_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(MyApp3x4x01Element(context, userThemePlugin))
            }
        }

        // 地图 5x3
        "Component_5x3_Map_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Map5x3x01Element(context, userThemePlugin))
            }
        }

        // 地图 3x4
        "Component_3x4_Map_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Map3x4x01Element(context, userThemePlugin))
            }
        }

        // 地图 3x4
        "Component_3x4_Map_02" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                // Most elements take the plugin in their constructor. Branches like this one hand
                // it over through setThemePlugin or the themePlugin property after construction,
                // but still before addElement attaches the element.
                addElement(Map3x4x02Element(context).apply {
                    setThemePlugin(userThemePlugin)
                })
            }
        }

        // 地图 3x4
        "Component_3x4_Map_03" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Map3x4x03Element(context, userThemePlugin))
            }
        }

        // 地图 4x2
        "Component_4x2_Map_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Map4x2x01Element(context, userThemePlugin))
            }
        }

        // 音乐 3x4
        "Component_3x4_Music_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Music3x4x01Element(context, userThemePlugin))
            }
        }

        // 音乐 3x4
        "Component_3x4_Music_02" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(
                    Music3x4x02Element(context).apply {
                        // Gets a runtime-generated id before the plugin is assigned and the
                        // element is attached. Only this element and the two wangyiyun elements
                        // below receive one.
                        id = View.generateViewId()
                        themePlugin = userThemePlugin
                    }
                )
            }
        }

        // 音乐 4x2
        "Component_4x2_Music_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Music4x2x01Element(context, userThemePlugin))
            }
        }

        // 音乐 5x3
        "Component_5x3_Music_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Music5x3x01Element(context, userThemePlugin))
            }
        }

        // 音乐 5x1
        "Component_5x1_Music_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Music5x1x01Element(context, userThemePlugin))
            }
        }

        // 音乐 3x4
        "Component_3x4_wangyiyun_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(NetEaseCloudMusic3x4x02Element(context, userThemePlugin).apply {
                    id = View.generateViewId()
                })
            }
        }

        // 音乐 2x2
        "Component_2x2_wangyiyun_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(NetEaseCloudMusic2x2x01Element(context, userThemePlugin).apply {
                    id = View.generateViewId()
                })
            }
        }

        // 电台 3x4
        "Component_3x4_FM_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Radio3x4x01Element(context, userThemePlugin))
            }
        }

        // 电台 5x3
        "Component_5x3_FM_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Radio5x3x01Element(context, userThemePlugin))
            }
        }

        // 电台 3x4
        "Component_3x4_FM_02" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Radio3x4x02Element(context).apply {
                    setThemePlugin(userThemePlugin)
                })
            }
        }

        // 电台 2x2
        "Component_2x2_FM_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Radio2x2x01Element(context, userThemePlugin))
            }
        }

        // 天气 3x2
        "Component_3x2_Weather_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Weather3x2x01Element(context, userThemePlugin))
            }
        }

        // 天气 3x3
        "Component_3x3_Weather_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Weather3x3x01Element(context, userThemePlugin))
            }
        }

        // 天气 3x4
        "Component_3x4_Weather_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Weather3x4x01Element(context).apply {
                    setThemePlugin(userThemePlugin)
                })
            }
        }

        // 天气 2x2
        "Component_2x2_Weather_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Weather2x2x01Element(context, userThemePlugin))
            }
        }

        // 日历 3x2
        "Component_3x2_Date_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Calendar3x2x01Element(context, userThemePlugin))
            }
        }

        // 日历 3x1
        "Component_3x1_Date_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Calendar3x1x01Element(context, userThemePlugin))
            }
        }

        // 日历 3x4
        "Component_3x4_Date_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Calendar3x4x01Element(context).apply {
                    setThemePlugin(userThemePlugin)
                })
            }
        }

        // 日历 2x2
        "Component_2x2_Date_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Component_2x2_Date_01Element(context, userThemePlugin))
            }
        }

        // 信息 3x3
        "Component_3x3_Information_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Information3x3x01Element(context, userThemePlugin))
            }
        }

        // 信息 3x2
        "Component_3x2_Information_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Information3x3x01Element(context, userThemePlugin))
            }
        }

        // 信息 3x4
        "Component_3x4_Information_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Information3x4x01Element(context, userThemePlugin))
            }
        }

        // 倒计时 3x1
        "Component_3x1_Countdown_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Countdown3x1x01Element(context, userThemePlugin))
            }
        }

        // 倒计时 3x2
        "Component_3x2_Countdown_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Countdown3x2x01Element(context, userThemePlugin))
            }
        }

        // 安装器 3x1
        "Component_3x1_Installation_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Installation3x1x01Element(context, userThemePlugin))
            }
        }

        // 安装器 3x2
        "Component_3x2_Installation_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Installation3x2x01Element(context, userThemePlugin))
            }
        }

        // 听书 3x3
        "Component_3x3_Audiobook_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(BDListenBook3x3x01Element(context, userThemePlugin))
            }
        }

        // 听书 3x1
        "Component_3x1_Audiobook_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(BDListenBook3x1x01Element(context, userThemePlugin))
            }
        }

        // 空调 3x4_01
        "Component_3x4_airConditioner_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(AirCondition3x4x01Element(context,userThemePlugin))
            }
        }

        // 空调 3x4_02
        "Component_3x4_airConditioner_02" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(AirCondition3x4x02Element(context,userThemePlugin))
            }
        }

        // 空调 2x2_01
        "Component_2x2_airConditioner_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(AirCondition2x2x01Element(context,userThemePlugin))
            }
        }

        // 空调 2x2_02
        "Component_2x2_airConditioner_02" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(AirCondition2x2x02Element(context,userThemePlugin))
            }
        }

        // 透明 5x1_01
        "Component_5x1_transparent_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Transparency5x1x01Element(context,userThemePlugin))
            }
        }

        // 透明 5x1_02
        "Component_5x1_transparent_02" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Transparency5x1x02Element(context,userThemePlugin))
            }
        }

        // 主题 3x4_01
        "Component_3x4_theme_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Theme3x4x01Element(context,userThemePlugin))
            }
        }

        // 网络硬盘 3x4_01
        "Component_3x4_networkDisk_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(NetworkDisk3x4x01Element(context, userThemePlugin))
            }
        }

        // 网络硬盘 3x4_02
        "Component_3x4_networkDisk_02" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(NetworkDisk3x4x02Element(context, userThemePlugin))
            }
        }

        // 网络硬盘 2x2
        "Component_2x2_networkDisk_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(NetworkDisk2x2x01Element(context, userThemePlugin))
            }
        }

        // 快捷控制 3x4
        "Component_3x4_quickControl_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(QuickControl3x4x01Element(context).apply {
                    setThemePlugin(userThemePlugin)
                })
            }
        }

        // 应用商店 3x4
        "Component_3x4_appShop_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(AppStore3x4x01Element(context,userThemePlugin))
            }
        }

        // 应用商店 3x4
        "Component_3x4_appShop_02" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(AppStore3x4x02Element(context,userThemePlugin))
            }
        }

        // 语音助手 3x4_01
        "Component_3x4_voiceChat_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(VoiceChat3x4x01Element(context,userThemePlugin))
            }
        }

        // 语音助手 5x1
        "Component_5x1_voiceChat_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(VoiceChat5x1x01Element(context,userThemePlugin))
            }
        }

        // 数字人 3x4
        "Component_3x4_digitalHuman_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(Live2d3x4x01Element(context).apply {
                    setThemePlugin(userThemePlugin)
                })
            }
        }

        // 短剧 2x2
        "Component_2x2_Skits_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(PlayLet2x2x01Element(context,userThemePlugin))
            }
        }

        // 短剧 3x2
        "Component_3x2_Skits_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(PlayLet3x2x01Element(context, userThemePlugin))
            }
        }

        // 短剧 3x4
        "Component_3x4_Skits_01" -> {
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(PlayLet3x4x01Element(context, userThemePlugin))
            }
        }

        // 蚂蚁森林 3x2_01
        in WorkspaceWidgetViewManager.antForestStyles -> {
            // Matches any style contained in WorkspaceWidgetViewManager.antForestStyles. Because
            // when tests branches in order, this set is consulted only after every literal style
            // above has failed to match.
            WidgetContainerFrameLayout.createPluginComponent(context, WidgetContainerStyle.NORMAL, userThemePlugin).apply {
                addElement(AlipayAntForest3x2x01Element(context).apply {
                    themePlugin = userThemePlugin
                })
            }
        }

        else -> {
            // Unknown styles get a bare container with no element, no tap routing, no
            // disableDelete and no NORMAL or EDIT style, so control visibility stays as inflated.
            // The radius is applied in every case, and margins are reset for locationY -1 or 6,
            // whereas createPluginComponent skips the radius for those two values; e.g. locationY
            // 6 here gives zero margins plus the plugin's radius.
            WidgetContainerFrameLayout(context).apply {
                setRadius(userThemePlugin.borderRadius)
                if (userThemePlugin.locationY == -1 ||
                    userThemePlugin.locationY == 6
                ) {
                    resetMargins()
                }
            }
        }
    }
}
