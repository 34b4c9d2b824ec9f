/*
 * Renders a map card whose fonts, colours and images come from a JSON style in the user theme
 * plugin, with bundled resources used for anything missing or unparseable. Construction inflates
 * the layout and binds its views. Each attach parses the style into sourceBean, applies it, wires
 * the click actions and registers two observers with this element as owner: one on MapManager's
 * source and one on AMapCarController's beanDataView. Detaching removes both observers, so attach
 * and detach must stay paired. The header icon and title are refilled from the configured map
 * package on every attach.
 */
package com.drarotia.launcher.u_tab_pro.widget.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.container.ServiceShortcuts
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColorRes
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.loadUrlOrFallback
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.setOnClicks
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementMap5301Binding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager

/**
 * The constructor requires a Theme.UserThemePlugin, so this view lacks the standard View
 * constructors and can only be created in code, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class Map5x3x01Element(
    context: Context, private val userThemePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {
    /**
     * Re-parsed on every attach. It is null when the theme content is null, blank or not valid
     * JSON, and every styling step below then falls back to a bundled drawable or theme colour.
     */
    internal var sourceBean: ElementSourceBean? = null
    internal val binding: LayoutUTabProElementMap5301Binding

    /**
     * Both observers share one class and differ only in the Int passed in. The one built with 1
     * goes on MapManager's source and the one built with 0 goes on the car controller's
     * beanDataView.
     */
    private val mapObserver: Map5x3x01ElementObserver = Map5x3x01ElementObserver(this, 1)
    private val carObserver: Map5x3x01ElementObserver = Map5x3x01ElementObserver(this, 0)

    init {
        // Inflated with attachToRoot false, so the returned view is the layout's own root rather
        // than this element; the cast to ConstraintLayout below depends on that root type.
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_u_tab_pro_element_map_5_3_01, this, false)
        addView(view)

        // A child missing from the inflated layout is reported by its resource name.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The binding is assembled by hand, so the argument order must match the binding
        // constructor's parameter order exactly. Any absent id fails here at construction time
        // rather than later at first use.
        binding = LayoutUTabProElementMap5301Binding(
            view as ConstraintLayout,
            requireChild(R.id.group_default),
            requireChild(R.id.group_navigation),
            requireChild(R.id.group_selected),
            requireChild(R.id.iv_app_icon),
            requireChild(R.id.iv_arrow),
            requireChild(R.id.iv_bg),
            requireChild(R.id.iv_company),
            requireChild(R.id.iv_flag),
            requireChild(R.id.iv_home),
            requireChild(R.id.iv_icon),
            requireChild(R.id.iv_orientation),
            requireChild(R.id.progress_bar),
            requireChild(R.id.tv_app_name),
            requireChild(R.id.tv_company),
            requireChild(R.id.tv_default_hint_1),
            requireChild(R.id.tv_default_hint_2),
            requireChild(R.id.tv_description),
            requireChild(R.id.tv_direction),
            requireChild(R.id.tv_distance),
            requireChild(R.id.tv_distance_unit),
            requireChild(R.id.tv_home),
            requireChild(R.id.tv_segment_distance),
            requireChild(R.id.tv_segment_unit),
            requireChild(R.id.tv_title)
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val gson = Gson()
        val content = userThemePlugin.resourceStyleContent
        sourceBean = if (content.isNullOrBlank()) {
            null
        } else {
            try {
                // The TypeToken supplies the target type to Gson. Only JsonSyntaxException is
                // caught and turned into null; any other exception from parsing propagates out of
                // onAttachedToWindow.
                gson.fromJson(content, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }

        // Although it is called on tvTitle, the callback styles eight text views. A null typeface
        // falls back per view, to bold for the title, distance, distance unit and first hint, and
        // to regular for the rest.
        binding.tvTitle.loadTypeface(sourceBean?.fontStyle) {
            binding.tvTitle.setTypeface(it ?: Typeface.DEFAULT_BOLD)
            binding.tvHome.setTypeface(it ?: Typeface.DEFAULT)
            binding.tvCompany.setTypeface(it ?: Typeface.DEFAULT)
            binding.tvDistance.setTypeface(it ?: Typeface.DEFAULT_BOLD)
            binding.tvDistanceUnit.setTypeface(it ?: Typeface.DEFAULT_BOLD)
            binding.tvDescription.setTypeface(it ?: Typeface.DEFAULT)
            binding.tvDefaultHint1.setTypeface(it ?: Typeface.DEFAULT_BOLD)
            binding.tvDefaultHint2.setTypeface(it ?: Typeface.DEFAULT)
        }

        // fontColor01 colours the primary texts and fontColor02 the description and second hint. A
        // missing or unparseable value falls back to textPrimary or textSecondary respectively.
        binding.tvTitle.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorRes(Colors.textPrimary))
        binding.tvHome.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorRes(Colors.textPrimary))
        binding.tvCompany.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorRes(Colors.textPrimary))
        binding.tvDistance.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorRes(Colors.textPrimary))
        binding.tvDistanceUnit.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorRes(Colors.textPrimary))
        binding.tvDescription.setTextColor(sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColorRes(Colors.textSecondary))
        binding.tvDefaultHint1.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorRes(Colors.textPrimary))
        binding.tvDefaultHint2.setTextColor(sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColorRes(Colors.textSecondary))

        // When the URL is null or loading fails, the error drawable is shown, so each image always
        // ends up with the bundled default.
        binding.ivBg.load(sourceBean?.componentBackGround) {
            error(R.drawable.shape_rectangle_r16_black_30)
        }
        binding.ivArrow.load(sourceBean?.dropDown_Icon) {
            error(R.drawable.svg_icon_u_tab_pro_map_arrow_down)
        }
        binding.ivIcon.load(sourceBean?.navigation02) {
            error(R.drawable.svg_icon_u_tab_pro_map_nav_flag_2)
        }

        binding.ivHome.load(sourceBean?.homeIcon) {
            error(R.drawable.svg_icon_u_tab_pro_map_home)
        }

        binding.ivCompany.load(sourceBean?.companyIcon) {
            error(R.drawable.svg_icon_u_tab_pro_map_company)
        }

        // The !! throws if the fallback drawable cannot be resolved. The callback stores whichever
        // drawable is finally used, either the loaded one or the fallback, as the bar's arrow.
        binding.progressBar.loadUrlOrFallback(
            sourceBean?.progressBar_Icon,
            ContextCompat.getDrawable(binding.progressBar.context, R.drawable.svg_icon_u_tab_pro_map_progress_arrow_right)!!
        ) {
            binding.progressBar.arrow = it
        }
        // The track is sized at 300 dp by 2 dp in pixels. Its background takes fontColor02 and its
        // remaining part takes fontColor01, matching the secondary and primary text colours.
        binding.progressBar.bgWidth = binding.progressBar.context.dpToPx(300).toFloat()
        binding.progressBar.bgHeight = binding.progressBar.context.dpToPx(2).toFloat()
        binding.progressBar.bgColor = sourceBean?.fontColor02?.parseColorOrNull() ?: binding.progressBar.context.getColorRes(Colors.progressBackground)
        binding.progressBar.remainColor = sourceBean?.fontColor01?.parseColorOrNull() ?: binding.progressBar.context.getColorRes(Colors.textPrimary)

        // The flag, title and arrow share one action: opening the app-select route with key_type
        // set to "navigation".
        setOnClicks(binding.ivFlag, binding.tvTitle, binding.ivArrow) {
            val bundle = Bundle()
            bundle.putString("key_type", "navigation")
            it.navigationV2("drarotia://launcher/plugin/app/select", bundle)
        }
        binding.root.setOnClickListener {
            // When isThrottled(500) reports true, the tap is dropped, so repeated taps on the card
            // do not relaunch the map.
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            // Passes the clicked view's context on to the car map controller.
            ServiceShortcuts.launchCurrentMap(it, "it.context", AMapCarController.getInstance())
        }
        // Home and company taps bypass throttling and go straight to the car controller singleton.
        setOnClicks(binding.ivHome, binding.tvHome) {
            AMapCarController.getInstance().jumpToHome()
        }
        setOnClicks(binding.ivCompany, binding.tvCompany) {
            AMapCarController.getInstance().jumpToCompany()
        }

        // Because registration happens on every attach, it must be undone in onDetachedFromWindow;
        // otherwise these long-lived singletons would keep references to this element after it
        // leaves the window.
        MapManager.getInstance().source.observe(this, mapObserver)
        AMapCarController.getInstance().beanDataView.observe(this, carObserver)

        // An installed package supplies its own icon and name. An uninstalled
        // "com.autonavi.amapauto" gets the bundled icon and title. Any other uninstalled package
        // leaves the header as the layout defines it.
        val dataSource = MapManager.getInstance().getMapPackage()
        if (dataSource.isPackageInstalled()) {
            binding.ivFlag.setImageDrawable(AppUtils.getAppIcon(dataSource))
            binding.tvTitle.text = AppUtils.getAppName(dataSource)
        } else if (dataSource == "com.autonavi.amapauto") {
            binding.ivFlag.setImageResource(R.drawable.icon_amap)
            binding.tvTitle.text = context.getString(R.string.map_amap_title)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This pairs with the registrations in onAttachedToWindow, so each attach/detach cycle
        // leaves no observer behind on MapManager or the car controller.
        MapManager.getInstance().source.removeObserver(mapObserver)
        AMapCarController.getInstance().beanDataView.removeObserver(carObserver)
    }

    companion object {
        const val defaultValue = 0
    }
}
