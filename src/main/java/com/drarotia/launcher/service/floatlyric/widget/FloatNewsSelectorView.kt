/*
 * Shows a tappable news-source chip (icon plus title) that opens a popup listing the three
 * sources; picking a row refreshes the chip and reports the choice. update() fills the chip from
 * the sources table and installs the click handler, and that handler calls showPop. A row click in
 * the popup calls back into update and the caller's listener, then dismisses the popup. The popup
 * is kept in the file-level popupWindow, which the float-ball event handler also dismisses. The
 * view subscribes to the default EventBus while attached and applies theme flags and typeface on
 * each attach.
 */
package com.drarotia.launcher.service.floatlyric.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventFloatBall
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.getCompatColor
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.unregisterIfPresent
import com.drarotia.launcher.databinding.LayoutSelectorFloatNewsViewBinding
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import kotlin.jvm.JvmOverloads
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("WrongConstant")
class FloatNewsSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * The binding inflates into this view the first time update or onAttachedToWindow reads value.
     */
    private val bindingLazy = lazy { LayoutSelectorFloatNewsViewBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * Each entry holds a source, its icon and its label, and this order is the popup's row order;
     * update leaves the chip unchanged for a source not listed here.
     */
    private val sources = arrayListOf(
        Triple(NewsSource.Weibo, R.drawable.icon_source_weibo, R.string.news_source_weibo),
        Triple(NewsSource.Baidu, R.drawable.icon_source_baidu, R.string.news_source_baidu),
        Triple(NewsSource.TouTiao, R.drawable.icon_source_toutiao, R.string.news_source_toutiao)
    )

    /**
     * A new popup is built on every call, and mSource picks the row that gets highlighted.
     */
    private fun showPop(view: View, mSource: NewsSource, onSelected: (NewsSource) -> Unit) {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, context.dp2px(10), 0, context.dp2px(10))
            setBackgroundResource(R.drawable.shape_music_selector_bg)
            sources.forEach { info ->
                LinearLayout(context).apply {
                    setBackgroundResource(if (mSource == info.first) R.color.SF_Color05 else Colors.colorTransparent)
                    setPadding(context.dp2px(8), context.dp2px(5), context.dp2px(8), context.dp2px(5))
                    gravity = Gravity.CENTER_VERTICAL
                    orientation = LinearLayout.HORIZONTAL
                    setOnClickListener {
                        // Taps within 500 ms of a previous throttled tap are ignored, so one tap
                        // cannot report two selections.
                        if (isThrottled(500L)) return@setOnClickListener
                        onSelected(info.first)
                        popupWindow?.dismiss()
                    }
                    AppCompatImageView(context).apply {
                        setImageResource(info.second)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        // An image view has no addView, so this call adds the 22dp icon to the
                        // enclosing row.
                        addView(this, ConstraintLayout.LayoutParams(context.dp2px(22), context.dp2px(22)))
                    }
                    AppCompatTextView(context).apply {
                        text = context.getString(info.third)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.dp2px(11).toFloat())
                        setTextColor(context.getCompatColor(R.color.SF_Color02))
                    }.also {
                        addView(it, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                            leftMargin = context.dp2px(4)
                        })
                    }
                }.also {
                    // Each source row goes into the popup's vertical container
                    addView(it, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
                }
            }
            // The popup replaces the shared reference, so later dismiss calls act on the most
            // recently opened popup; it is 128dp wide and its height wraps the rows.
            popupWindow = CommonPopupWindow(this, 128.dpToPx(this@FloatNewsSelectorView), ConstraintLayout.LayoutParams.WRAP_CONTENT, true).apply {
                try {
                    // Any Throwable from showing is swallowed, leaving popupWindow assigned even
                    // if nothing appeared.
                    showAsDropDown(view, 12.dpToPx(this@FloatNewsSelectorView), 6.dpToPx(this@FloatNewsSelectorView))
                } catch (ignore: Throwable) {
                }
            }
        }
    }

    /**
     * Each call resets the click listener, so the popup always highlights the latest mSource and
     * reports to the latest onSelected.
     */
    fun update(mSource: NewsSource, onSelected: ((NewsSource) -> Unit)? = null) {
        bindingLazy.value.apply {
            sources.find { it.first == mSource }?.apply {
                sourceIcon.setImageResource(this.second)
                sourceTitle.text = context.getString(this.third)
            }
            root.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // The chip is refreshed before the caller is told; for example, if the chip shows
                // Baidu and Weibo is tapped, update(Weibo) swaps the icon and title, then
                // onSelected(Weibo) runs.
                val callback = fun(newsSource: NewsSource) {
                    update(newsSource, onSelected)
                    onSelected?.invoke(newsSource)
                }
                showPop(it, mSource, callback)
            }
        }
    }

    @SuppressLint("WrongConstant")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This registration is paired with the unregister in onDetachedFromWindow.
        EventBus.getDefault().registerIfAbsent(this)
        bindingLazy.value.apply {
            // Both flags are set on every attach, true only under theme_2, so a change of theme is
            // picked up on the next attach.
            if (HomeThemeService.isThemeNameEqual("theme_2")) {
                sourceTitle.forceEnable = true
                sourceArrow.forceEnable = true
            } else {
                sourceTitle.forceEnable = false
                sourceArrow.forceEnable = false
            }
        }

        val themeBean = SkinService.getInstance().themeBean
        if (themeBean is Theme1Bean) {
            try {
                // The font comes from the landscape or portrait part according to the current
                // orientation, and is null when that part is missing.
                val fontTypeface = if (ScreenUtils.isLandscape()) themeBean.landBean?.fontTypeface else themeBean.portBean?.fontTypeface
                bindingLazy.value.sourceTitle.setTypeface(fontTypeface)
            } catch (e: Throwable) {
            }
        }
    }

    @Subscribe
    fun onClickFloatBallEvent(event: EventFloatBall) {
        // Dismisses whichever popup any selector view opened last.
        popupWindow?.dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregisterIfPresent(this)
    }

}
