/*
 * A 4x2 launcher widget element that shows the chosen map app with home and company shortcuts and,
 * while navigating, the next turn, the segment distance and route progress. On attach it parses
 * the theme plugin's style JSON into sourceBean, styles every view from it with bundled fallbacks,
 * wires the click handlers and observes MapManager's source and AMapCarController's bean data.
 * Those observers feed the static updateSelectedApp and updateNavigation, which switch between the
 * installed, selected and navigation view groups. Detaching removes both observers; re-attaching
 * parses the style and registers them again.
 */
package com.drarotia.launcher.u_tab_pro.widget.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.extensions.getColorRes
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.loadUrlOrFallback
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.setOnClickListeners
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementMap4201Binding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.map.AMapBean
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.widget.HorizontalMapProcessBar

/**
 * 地图小部件1
 */
@SuppressLint("ViewConstructor")
class Map4x2x01Element(context: Context, private val userThemePlugin: Theme.UserThemePlugin) : AbsBaseWidgetElement(context) {

    /**
     * Theme style parsed in onAttachedToWindow; it stays null when the content is blank or does
     * not match the bean. updateNavigation reads its steering and navigation02, so updates that
     * arrive before attach see null and use the defaults.
     */
    private var sourceBean: ElementSourceBean? = null

    /**
     * The first access from anywhere, including the companion updates, inflates the layout with
     * attachToRoot false and then adds it once with addView.
     */
    private val binding: LayoutUTabProElementMap4201Binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_u_tab_pro_element_map_4_2_01, this, false)
        addView(view)
        // Arguments must follow the binding constructor's parameter order: root, groups, images,
        // progress bar, then texts. Swapping two views of the same type still compiles but binds
        // the wrong view.
        LayoutUTabProElementMap4201Binding(
            view as ConstraintLayout,
            requireChildView<Group>(view, R.id.group_installed),
            requireChildView<Group>(view, R.id.group_navigation),
            requireChildView<Group>(view, R.id.group_selected),
            requireChildView<AppCompatImageView>(view, R.id.iv_arrow),
            requireChildView<AppCompatImageView>(view, R.id.iv_bg),
            requireChildView<AppCompatImageView>(view, R.id.iv_bg_2),
            requireChildView<AppCompatImageView>(view, R.id.iv_company),
            requireChildView<AppCompatImageView>(view, R.id.iv_flag),
            requireChildView<AppCompatImageView>(view, R.id.iv_home),
            requireChildView<HorizontalMapProcessBar>(view, R.id.progress_bar),
            requireChildView<AppCompatTextView>(view, R.id.tv_company),
            requireChildView<AppCompatTextView>(view, R.id.tv_default_hint_1),
            requireChildView<AppCompatTextView>(view, R.id.tv_default_hint_2),
            requireChildView<AppCompatTextView>(view, R.id.tv_description),
            requireChildView<AppCompatTextView>(view, R.id.tv_distance),
            requireChildView<AppCompatTextView>(view, R.id.tv_distance_unit),
            requireChildView<AppCompatTextView>(view, R.id.tv_home),
            requireChildView<AppCompatTextView>(view, R.id.tv_title)
        )
    }

    /** Finds a required child of the inflated layout, failing when it is missing. */
    private fun <T : View> requireChildView(view: View, id: Int): T =
        ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    companion object {
        @JvmStatic
        fun updateSelectedApp(element: Map4x2x01Element, packageName: String) {
            // For an installed package, the flag and title come from that package and the selected
            // group is shown. Otherwise the installed group is shown instead.
            if (packageName.isPackageInstalled()) {
                // This package gets the bundled icon rather than the icon reported by the system.
                if (packageName == "com.autonavi.amapauto") {
                    element.binding.ivFlag.setImageResource(R.drawable.icon_amap)
                } else {
                    element.binding.ivFlag.setImageDrawable(AppUtils.getAppIcon(packageName))
                }
                element.binding.tvTitle.text = AppUtils.getAppName(packageName)
                element.binding.groupSelected.show()
                element.binding.groupInstalled.hide()
            } else {
                element.binding.groupInstalled.show()
                element.binding.groupSelected.hide()
            }
            // Runs in both branches, so a source change hides the navigation views until the next
            // navigating bean arrives.
            element.binding.groupNavigation.hide()
        }

        @JvmStatic
        fun updateNavigation(element: Map4x2x01Element, bean: AMapBean?) {
            // A null bean is handled as a fresh AMapBean, so the rest of the method never checks
            // for null.
            val newBean = bean ?: AMapBean()
            // When the current source is not installed, nothing changes and the groups keep their
            // previous visibility.
            if (MapManager.getInstance().getSource().isPackageInstalled()) {
                val binding = element.binding
                if (newBean.navigating) {
                    binding.groupInstalled.hide()
                    binding.groupSelected.hide()
                    binding.groupNavigation.show()
                    // first is used as a drawable resource fallback, second as the image to load
                    // and third as the description text.
                    val triple = MapUtilManager.getLive2dOrientationIcon(element.context, newBean, element.sourceBean?.steering)
                    // The turn image reloads only when there is a positive fallback resource;
                    // otherwise the previous image stays.
                    if (triple.first > 0) {
                        binding.ivBg2.load(triple.second) {
                            error(triple.first)
                        }
                    }
                    // An empty description leaves the previous text in place rather than clearing
                    // it.
                    if (triple.third.isNotEmpty()) {
                        binding.tvDescription.text = triple.third
                    }
                    binding.tvDistance.text = MapUtilManager.formatDistance(newBean.segRemainDis)
                    // The unit follows the raw segment distance, while the number itself comes
                    // from formatDistance. For example, 850 gives the meter unit, and 1000 or 1200
                    // gives the kilometer unit.
                    val distanceUnit = if (newBean.segRemainDis < 1000) {
                        R.string.unit_meter
                    } else {
                        R.string.unit_kilometer
                    }
                    binding.tvDistanceUnit.text = element.context.getString(distanceUnit)
                    // The bar takes the remaining and the total route distance.
                    binding.progressBar.setProgress(newBean.routeRemainDis, newBean.routeAllDis)
                } else {
                    binding.groupSelected.show()
                    binding.groupInstalled.hide()
                    binding.groupNavigation.hide()
                    // When navigation stops, the themed navigation02 image replaces the last turn
                    // icon, with the bundled empty icon used on error.
                    binding.ivBg2.load(element.sourceBean?.navigation02) { error(R.drawable.car_play_icon_amap_empty) }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        // A blank or missing style gives null, so every view below takes its bundled default.
        sourceBean = if (userThemePlugin.resourceStyleContent.isNullOrBlank()) {
            null
        } else {
            try {
                // Only JsonSyntaxException is caught, so JSON that does not fit the bean becomes
                // null, and other exceptions propagate.
                gson.fromJson<ElementSourceBean>(userThemePlugin.resourceStyleContent!!, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                // not match the bean
                null
            }
        }
        binding.run {
            // The callback applies one typeface to every text view. A null typeface falls back to
            // DEFAULT, except for the distance, which falls back to DEFAULT_BOLD.
            tvTitle.loadTypeface(sourceBean?.fontStyle) { typeface ->
                this@Map4x2x01Element.binding.tvTitle.typeface = typeface ?: Typeface.DEFAULT
                this@Map4x2x01Element.binding.tvDefaultHint1.typeface = typeface ?: Typeface.DEFAULT
                this@Map4x2x01Element.binding.tvDefaultHint2.typeface = typeface ?: Typeface.DEFAULT
                this@Map4x2x01Element.binding.tvHome.typeface = typeface ?: Typeface.DEFAULT
                this@Map4x2x01Element.binding.tvCompany.typeface = typeface ?: Typeface.DEFAULT
                this@Map4x2x01Element.binding.tvDistance.typeface = typeface ?: Typeface.DEFAULT_BOLD
                this@Map4x2x01Element.binding.tvDistanceUnit.typeface = typeface ?: Typeface.DEFAULT
                this@Map4x2x01Element.binding.tvDescription.typeface = typeface ?: Typeface.DEFAULT
            }
            // fontColor01 drives the primary texts and fontColor02 the secondary hint and
            // description. A missing or unparseable value falls back to the Colors resource.
            tvTitle.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01))
            tvDefaultHint1.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01))
            tvDefaultHint2.setTextColor(sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01_60))
            tvDistanceUnit.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01))
            tvDescription.setTextColor(sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01_60))
            tvHome.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01))
            tvCompany.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01))
            tvDistance.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01))
            tvDistanceUnit.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01))
            tvDescription.setTextColor(sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01_60))
            // Each image loads the theme's URL and shows the bundled drawable on error, including
            // when the field is null.
            ivBg.load(sourceBean?.componentBackGround) {
                error(R.drawable.shape_rectangle_r16_black_30)
            }
            ivBg2.load(sourceBean?.navigation02) {
                error(R.drawable.car_play_icon_amap_empty)
            }
            ivArrow.load(sourceBean?.dropDown_Icon) {
                error(R.drawable.svg_icon_u_tab_pro_map_arrow_down)
            }
            ivHome.load(sourceBean?.homeIcon) {
                error(R.drawable.svg_icon_u_tab_pro_map_home)
            }
            ivCompany.load(sourceBean?.companyIcon) {
                error(R.drawable.svg_icon_u_tab_pro_map_company)
            }
            // The arrow is the theme's progress icon or the bundled right arrow. The !! throws if
            // that drawable resource cannot be loaded.
            progressBar.loadUrlOrFallback(
                sourceBean?.progressBar_Icon,
                ContextCompat.getDrawable(progressBar.context, R.drawable.svg_icon_u_tab_pro_map_progress_arrow_right)!!
            ) {
                progressBar.arrow = it
            }
            // The track size is set in pixels, 240dp wide and 1dp high, converted against the
            // bar's own context.
            progressBar.bgWidth = dp2px(240, progressBar).toFloat()
            progressBar.bgHeight = dp2px(1, progressBar).toFloat()
            // The track uses the secondary theme color and the remaining part uses the primary,
            // each with its own Colors fallback.
            progressBar.bgColor = sourceBean?.fontColor02?.parseColorOrNull() ?: progressBar.context.getColorRes(Colors.colorWhite01_10)
            progressBar.remainColor = sourceBean?.fontColor01?.parseColorOrNull() ?: progressBar.context.getColorRes(Colors.colorWhite01)
            // Tapping the flag, title or arrow opens the app-select route with key_type set to
            // navigation.
            setOnClickListeners(ivFlag, tvTitle, ivArrow) {
                val bundle = Bundle()
                bundle.putString("key_type", "navigation")
                it.navigationV2("drarotia://launcher/plugin/app/select", bundle)
            }
            root.setOnClickListener {
                // The controller action runs only when isThrottled(500L) returns false; the home
                // and company shortcuts use the same guard.
                if (!isThrottled(500L)) {
                    AMapCarController.getInstance().initAMapController(it.context)
                }
            }
            ivHome.setOnClickListener {
                if (!isThrottled(500L)) {
                    AMapCarController.getInstance().jumpToHome()
                }
            }
            ivCompany.setOnClickListener {
                if (!isThrottled(500L)) {
                    AMapCarController.getInstance().jumpToCompany()
                }
            }
        }
        // register listeners and load current source
        MapManager.getInstance().source.observe(this, mapObserver)
        // Registered after styling and after sourceBean is set, so carObserver updates already see
        // the parsed theme.
        AMapCarController.getInstance().beanDataView.observe(this, carObserver)
        // The initial source sets only the flag and title. Group visibility is left to the
        // observers.
        val source = MapManager.getInstance().getSource()
        // An installed amapauto gets the bundled icon, as on a source change; the bundled title
        // applies only when it is not installed.
        if (source.isPackageInstalled()) {
            if (source == "com.autonavi.amapauto") {
                binding.ivFlag.setImageResource(R.drawable.icon_amap)
            } else {
                binding.ivFlag.setImageDrawable(AppUtils.getAppIcon(source))
            }
            binding.tvTitle.text = AppUtils.getAppName(source)
        } else if (source == "com.autonavi.amapauto") {
            binding.ivFlag.setImageResource(R.drawable.icon_amap)
            binding.tvTitle.text = context.getString(R.string.map_amap_title)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The same observer instances used in observe must be passed here, which is why they are
        // kept as fields.
        MapManager.getInstance().source.removeObserver(mapObserver)
        AMapCarController.getInstance().beanDataView.removeObserver(carObserver)
    }

    /**
     * Property initializers run during construction, so this field is ready before
     * onAttachedToWindow can use it, even though it is declared below.
     */
    private val mapObserver = Observer<String> { updateSelectedApp(this, it) }

    /**
     * Each AMapBean update from the controller is forwarded to updateNavigation with this element.
     */
    private val carObserver = Observer<AMapBean> { updateNavigation(this, it) }
}
