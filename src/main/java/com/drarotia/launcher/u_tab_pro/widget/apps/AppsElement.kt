/*
 * Hosts the apps widget layout. On each attach it parses the user theme's resource style JSON into
 * elementSource and starts observing the custom app list through an ObserverDispatcher. Detaching
 * removes that observer, so observation lasts only while the view is attached.
 */
package com.drarotia.launcher.u_tab_pro.widget.apps

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementAppsBinding
import com.drarotia.launcher.live2d.theme.widget.ObserverDispatcher
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.u_tab_pro.component.style.WidgetContainerStyle

@SuppressLint("ViewConstructor")
class AppsElement constructor(context: Context, val position: Int, mStyle: WidgetContainerStyle, val userThemePlugin: Theme.UserThemePlugin) : AbsBaseWidgetElement(context) {

    var elementSource: ElementSourceBean? = null
    var style: WidgetContainerStyle = mStyle
    val binding: LayoutUTabProElementAppsBinding
    private val observer: ObserverDispatcher

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_u_tab_pro_element_apps, this, false)
        addView(rootView)
        binding = LayoutUTabProElementAppsBinding.bind(rootView)
        // One dispatcher is created per element, and the same instance is registered on attach and
        // removed on detach.
        observer = ObserverDispatcher(this, 22)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val resourceStyleContent = userThemePlugin.resourceStyleContent
        // This is parsed again on every attach. A null or blank style string, or JSON that throws
        // JsonSyntaxException, leaves elementSource null. Other Gson exceptions are not caught
        // here.
        elementSource = if (resourceStyleContent.isNullOrBlank()) {
            null
        } else {
            try {
                Gson().fromJson<ElementSourceBean>(resourceStyleContent, object : TypeToken<ElementSourceBean>() {
                }.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        // This element is passed as the lifecycle owner, and the removal in onDetachedFromWindow
        // pairs with this call.
        AppCustomService.getInstance().apps.observe(this, observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppCustomService.getInstance().apps.removeObserver(observer)
    }

    companion object {
        const val defaultIndex = 0
    }
}
