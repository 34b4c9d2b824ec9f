/*
 * Shows a themed grid of the user's custom apps inside a launcher widget, inflating its layout
 * once in the constructor. On each attach it parses the theme plugin's style JSON into an
 * ElementSourceBean and applies its font, colour, background and edit icon. It then builds a fresh
 * MyAppElementAdapter and starts observing AppCustomService's app list, where each update is
 * converted by CarPlayUtils.buildLocalAppList and refills the adapter. The observer is removed on
 * detach, so the grid only follows the list between attach and detach.
 */
package com.drarotia.launcher.u_tab_pro.widget.apps

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.drarotia.launcher.main.home.carplay.utils.CarPlayUtils
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.getColorValue
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementMyApp3401Binding
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.utils.launchPackage

@SuppressLint("ViewConstructor")
class MyApp3x4x01Element(
    context: Context,
    val userThemePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {

    private val binding = LayoutUTabProElementMyApp3401Binding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_u_tab_pro_element_my_app_3_4_01, this, false)
            .also { addView(it) }
    )
    var adapter: MyAppElementAdapter? = null
    /**
     * Lazy, so the same decoration instance is reused across attaches, and removeItemDecoration at
     * attach time can only drop it because it is this exact object.
     */
    private val spacingDecoration by lazy {
        GridSpacingItemDecoration(3, dpToPx(16, binding.rvApps), dpToPx(24, binding.rvApps), false)
    }

    // Refills the grid whenever the custom app list changes
    private val appsObserver = Observer<List<AppCustomBean>?> { apps ->
        adapter?.apply {
            listData.clear()
            listData.addAll(CarPlayUtils.buildLocalAppList(apps))
            notifyDataSetChanged()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A blank or absent resourceStyleContent, or JSON that throws JsonSyntaxException, leaves
        // elementSource null, and every style step below then falls back to its default.
        val gson = Gson()
        val elementSource = userThemePlugin.resourceStyleContent
            ?.takeIf { it.isNotBlank() }
            ?.let {
                try {
                    gson.fromJson<ElementSourceBean>(
                        it,
                        object : TypeToken<ElementSourceBean>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
        // If loadTypeface hands back null, the title uses the default bold typeface.
        binding.tvTitle.loadTypeface(elementSource?.fontStyle) {
            binding.tvTitle.typeface = it ?: Typeface.DEFAULT_BOLD
        }
        // Falls back to Colors.colorWhite01 when fontColor01 is missing or parseColorOrNull
        // returns null.
        val titleColor = elementSource?.fontColor01?.parseColorOrNull() ?: context.getColorValue(
            Colors.colorWhite01)
        binding.tvTitle.setTextColor(titleColor)
        binding.ivBg.load(elementSource?.componentBackGround) { error(R.drawable.shape_rectangle_r16_black_30) }
        binding.ivEdit.load(elementSource?.edit) { error(R.drawable.icon_edit) }
        binding.ivEdit.setOnClickListener {
            // When isThrottled(500L) reports true, the tap is dropped before anything is set or
            // navigated.
            if (isThrottled(500L)) return@setOnClickListener
            AppElement.savedTotalSize = 9
            navigationV2("drarotia://launcher/app/custom/edit/theme1")
        }
        // Created before the observer is registered, so the first list delivered has an adapter to
        // fill; while adapter is null the observer does nothing. A non-empty uri is routed through
        // navigationV2 from the RecyclerView, otherwise the package named by pkg is launched.
        adapter = MyAppElementAdapter(elementSource, listData = arrayListOf()) {
            if (it.uri.isNotEmpty()) binding.rvApps.navigationV2(it.uri)
            else launchPackage(it.pkg)
        }
        binding.rvApps.removeItemDecoration(spacingDecoration)
        binding.rvApps.addItemDecoration(spacingDecoration)
        binding.rvApps.adapter = adapter
        // Registered on every attach and removed in onDetachedFromWindow, so re-attaching does not
        // stack observers. Each attach also builds a fresh adapter and re-adds the single spacing
        // decoration.
        AppCustomService.getInstance().apps.observe(this, appsObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppCustomService.getInstance().apps.removeObserver(appsObserver)
    }
}
