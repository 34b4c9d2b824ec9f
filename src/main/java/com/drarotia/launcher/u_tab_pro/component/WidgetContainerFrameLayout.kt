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

/**组件容器项*/
class WidgetContainerFrameLayout(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding: LayoutUTabProWidgetContainerComponentBinding

    var listener: OnComponentClickListener? = null
    private var disableDelete = false

    init {
        binding = LayoutUTabProWidgetContainerComponentBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
        binding.add.setOnClickListener {
            if (!isThrottled(500L)) {
                listener?.onAddClick()
            }
        }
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

    fun addElement(item: AbsBaseWidgetElement) {
        // -1 is MATCH_PARENT, so the element fills the widget area.
        binding.widgetComponent.addView(item, LayoutParams(-1, -1))
    }

    fun resetMargins() {
        with(binding.shadowLayout) {
            val layoutParams = layoutParams as LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            setLayoutParams(layoutParams)
        }
        with(binding.deleteRedDot) {
            val layoutParams = layoutParams as LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            // With margins removed, centering keeps the delete dot over the container.
            layoutParams.gravity = Gravity.CENTER
            setLayoutParams(layoutParams)
        }
    }

    /**
     * Hiding the add button does not show the widget again; callers show it themselves.
     */
    fun setAddVisible(visible: Boolean) {
        binding.add.visible(visible)
        if (visible) {
            binding.shadowLayout.h(true)
            binding.widgetComponent.hide()
            // Passing false here does not call back into setAddVisible, so the two methods never
            // recurse.
            setControlsVisible(false)
        }
    }

    fun setControlsVisible(visible: Boolean) {
        binding.shadeView.visible(visible)
        // When delete is disabled, only the shade toggles; the delete dot and the add button are
        // left as they are.
        if (!disableDelete) {
            binding.deleteRedDot.visible(visible)
            if (visible) {
                setAddVisible(false)
            }
        }
    }

    fun setRadius(radius: Int) {
        val radiusPx = radius.dpToPx(this)
        with(binding.shadowLayout) {
            // Store the corner radius and redraw once the view has a size
            e()
            f = radiusPx
            if (width != 0 && height != 0) {
                f(width, height)
            }
        }
    }

    companion object {
        fun createPluginComponent(context: Context,style: WidgetContainerStyle, item: Theme.UserThemePlugin): WidgetContainerFrameLayout {
            val layout = WidgetContainerFrameLayout(context)
            // Set before the style is applied below, because setControlsVisible reads it.
            layout.disableDelete = item.disableDelete

            // A locationY of -1 or 6 skips shadow and corner radius, and margins are zeroed
            // instead.
            if(item.locationY != -1 && item.locationY != 6){
                with(layout.binding.shadowLayout){
                    if (item.hasShadow){
                        //设置无边距
                        val layoutParams = layoutParams as FrameLayout.LayoutParams
                        layoutParams.setMargins(0,0,0,0)
                        setLayoutParams(layoutParams)

                        //设置阴影
                        val shadow = 12.dpToPx(this)
                        e()
                        c = shadow
                        if (v) {
                            g()
                        }
                        h(false)
                    }
                }
                //设置圆角
                layout.setRadius(item.borderRadius)
            }else{//不设置边距
                layout.resetMargins()
            }

            with(layout.binding.widgetComponent) {
                setOnClickListener {
                    if (!isThrottled(500L)) {
                        // 1 routes jumpUrl directly, 2 treats it as a package name, and 3 and 4
                        // open it as a web page in pc or mobile mode. Any other value ignores the
                        // click.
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
            when (style) {
                WidgetContainerStyle.NORMAL -> {
                    // NORMAL shows the widget explicitly, since setAddVisible(true) may have
                    // hidden it. EDIT leaves the widget's visibility unchanged.
                    layout.binding.widgetComponent.show()
                    layout.setControlsVisible(false)
                }
                WidgetContainerStyle.EDIT -> layout.setControlsVisible(true)
            }
            return layout
        }
    }

    interface OnComponentClickListener {
        fun onAddClick()
        fun onDeleteClick()
    }

}
