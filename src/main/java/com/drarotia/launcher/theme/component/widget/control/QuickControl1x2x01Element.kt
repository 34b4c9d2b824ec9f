/*
 * Builds a 1x2 quick-control launcher widget element: a background image, a lock button and a
 * car-service button, split by a line view. The layout binding is inflated lazily on first use,
 * click handlers are attached when the element attaches to a window, and setThemePlugin reads the
 * theme's JSON style to load each image and the line color. Bundled drawables are passed as error
 * images and a default color is used when no valid line color is given.
 */
package com.drarotia.launcher.theme.component.widget.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.main.lockscreen.LockScreenWindow
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementQuickControl1201Binding

class QuickControl1x2x01Element(
    context: Context,
    set: AttributeSet? = null
) : AbsBaseWidgetElement(context, set) {

    /**
     * The first access to mBinding inflates the layout and adds it to this element, and later
     * accesses reuse the same binding. Whichever of onAttachedToWindow or setThemePlugin runs
     * first triggers the inflation.
     */
    private val mBinding: LayoutInitThemeElementQuickControl1201Binding by lazy {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_init_theme_element_quick_control_1_2_01, this, false
        )
        addView(view)
        // id always holds the ID being searched, so if, for example, iv_lock is missing, the
        // exception names iv_lock rather than an earlier ID.
        var id = R.id.iv_bg
        val ivBg = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (ivBg != null) {
            id = R.id.iv_car_service
            val ivCarService = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (ivCarService != null) {
                id = R.id.iv_lock
                val ivLock = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (ivLock != null) {
                    id = R.id.v_line
                    val vLine = ViewBindings.findChildViewById<View>(view, id)
                    if (vLine != null) {
                        return@lazy LayoutInitThemeElementQuickControl1201Binding(
                            view as ConstraintLayout, ivBg, ivCarService, ivLock, vLine
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The listeners are set again on every attach, and each new listener replaces the one from the
     * previous attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mBinding.ivLock.setOnClickListener {
            // Ignore rapid repeated clicks
            if (isThrottled(500L)) return@setOnClickListener
            LockScreenWindow.show(context)
        }
        mBinding.ivCarService.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/car_service")
        }
    }

    /**
     * A null plugin, blank style content or malformed JSON all leave sourceBean null. Every load
     * call then receives null, and the line falls back to its default color.
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        val resourceStyleContent = userThemePlugin?.resourceStyleContent
        val sourceBean: ElementSourceBean? = if (!resourceStyleContent.isNullOrBlank()) {
            try {
                gson.fromJson<ElementSourceBean>(
                    resourceStyleContent,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            null
        }
        mBinding.ivBg.load(sourceBean?.componentBackGround) {
            error(R.drawable.svg_bg_element_1x2)
        }
        mBinding.ivLock.load(sourceBean?.lock) {
            error(R.drawable.svg_icon_quick_control_lock)
        }
        mBinding.ivCarService.load(sourceBean?.carServices) {
            error(R.drawable.svg_icon_quick_control_car_service)
        }
        // A lineColor that is missing, or that parseColorOrNull rejects, falls back to
        // Colors.colorWhite01_10.
        mBinding.vLine.setBackgroundColor(
            sourceBean?.lineColor?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01_10)
        )
    }
}
