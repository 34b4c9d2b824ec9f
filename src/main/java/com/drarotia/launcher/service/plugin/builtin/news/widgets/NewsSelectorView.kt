/*
 * A source picker for news: it shows the chosen source's icon and title, and a tap opens a
 * dropdown listing every entry of sources with the current one highlighted. update fills the
 * header and installs the click handler. showPop builds the popup rows and reports the pick, which
 * runs update again so the header and the next popup follow the new choice. The popup is kept in
 * one field so a float-ball event or detaching from the window can dismiss it, and EventBus
 * registration is tied to attach and detach.
 */
package com.drarotia.launcher.service.plugin.builtin.news.widgets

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
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventFloatBall
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.getColorInt
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.extensions.toPx
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.unregisterIfPresent
import com.drarotia.launcher.databinding.LayoutSelectorMusicViewBinding
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import kotlin.jvm.JvmOverloads
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NewsSelectorView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    ConstraintLayout(context, attr) {

    /**
     * Inflated into this view as parent on first access, which is either update or
     * onAttachedToWindow.
     */
    private val binding by lazy { LayoutSelectorMusicViewBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * Each Triple holds a source, its icon drawable and its title string; list order is the
     * popup's row order.
     */
    val sources = arrayListOf(
        Triple(
            NewsSource.Weibo,
            R.drawable.icon_source_weibo,
            R.string.news_source_weibo
        ),
        Triple(
            NewsSource.Baidu,
            R.drawable.icon_source_baidu,
            R.string.news_source_baidu
        ),
        Triple(
            NewsSource.TouTiao,
            R.drawable.icon_source_toutiao,
            R.string.news_source_toutiao
        )
    )

    /**
     * Holds only the most recently shown popup; each showPop replaces it.
     */
    private var newsPopWindow: CommonPopupWindow? = null

    fun update(source: NewsSource, resultBack: ((NewsSource) -> Unit)? = null) {
        binding.run {
            // If the source is not in sources, the icon and title keep their previous values, but
            // the click handler below is still installed for that source.
            val item = sources.firstOrNull { it.first == source }
            item?.run {
                sourceIcon.setImageResource(second)
                sourceTitle.text = context.getString(third)
            }
            // The listener is replaced on every call so it captures the latest source; taps within
            // 500 ms of a previous one are dropped.
            root.setOnClickListener { v ->
                if (isThrottled(500L)) return@setOnClickListener
                showPop(v, source) {
                    // Re-running update with the picked source rewires the listener, so the next
                    // popup highlights the new choice before the caller is told.
                    update(it, resultBack)
                    resultBack?.invoke(it)
                }
            }
        }
    }

    private fun showPop(anchor: View, source: NewsSource, callBack: ((NewsSource) -> Unit)) {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        container.setPadding(0, context.dpToPx(10), 0, context.dpToPx(10))
        container.setBackgroundResource(R.drawable.shape_music_selector_bg)

        sources.forEach {
            val item = LinearLayout(container.context)
            // Only the row matching the current source gets the highlight colour; the others are
            // transparent.
            item.setBackgroundResource(if (source == it.first) R.color.SF_Color05 else Colors.colorTransparent)
            item.setPadding(
                item.context.dpToPx(8),
                item.context.dpToPx(5),
                item.context.dpToPx(8),
                item.context.dpToPx(5)
            )
            item.gravity = Gravity.CENTER_VERTICAL
            item.orientation = LinearLayout.HORIZONTAL
            item.setOnClickListener { v ->
                if (isThrottled(500L)) return@setOnClickListener
                // The choice is reported before the popup is dismissed.
                callBack(it.first)
                newsPopWindow?.dismiss()
            }
            item.addView(
                AppCompatImageView(item.context).apply {
                    setImageResource(it.second)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }, ConstraintLayout.LayoutParams(item.context.dpToPx(22), item.context.dpToPx(22))
            )
            item.addView(
                AppCompatTextView(item.context).apply {
                    text = context.getString(it.third)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.dpToPx(11).toFloat())
                    setTextColor(context.getColorInt(R.color.SF_Color02))
                },
                LinearLayout.LayoutParams(-2, -2).apply { leftMargin = item.context.dpToPx(4) }
            )
            // -1 and -2 are the platform MATCH_PARENT and WRAP_CONTENT, so each row spans the
            // popup width and wraps its height.
            container.addView(item, ConstraintLayout.LayoutParams(-1, -2))
        }
        // 128 converted by toPx gives the width; -2 wraps the height to the rows.
        newsPopWindow = CommonPopupWindow(container, 128.toPx(this), -2, true)
        try {
            // The popup is placed below the anchor, offset by 12 horizontally and 6 vertically
            // after toPx conversion.
            newsPopWindow?.showAsDropDown(anchor, 12.toPx(this), 6.toPx(this))
        } catch (e: Throwable) {
            // Showing the popup may fail if the anchor is no longer attached; ignore.
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().registerIfAbsent(this)
        // In landscape the title and arrow are recoloured only when the home theme is "theme_1".
        // In portrait they are always recoloured, and a Theme1Bean skin also supplies the title
        // font.
        if (ScreenUtils.isLandscape()) {
            if (ServiceShortcuts.isHomeTheme(HomeThemeService.Companion, "theme_1")) {
                binding.sourceTitle.setTextColor(resources.getColor(Colors.colorGray05))
                binding.sourceArrow.setImageTint(Colors.colorGray06)
            }
        } else {
            binding.sourceTitle.setTextColor(resources.getColor(Colors.colorGray05))
            binding.sourceArrow.setImageTint(Colors.colorGray06)
            val theme = SkinService.getInstance().themeBean
            if (theme is Theme1Bean) {
                try {
                    binding.sourceTitle.typeface = theme.portBean?.fontTypeface
                } catch (e: Throwable) {
                    // Keep the default typeface if the theme font cannot be applied.
                }
            }
        }
    }

    /**
     * Any float-ball event closes an open popup.
     */
    @Subscribe
    fun onClickFloatBallEvent(event: EventFloatBall) {
        newsPopWindow?.dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregisterIfPresent(this)
        // Dismissing and dropping the reference keeps a detached view from leaving its popup on
        // screen or holding onto it.
        newsPopWindow?.dismiss()
        newsPopWindow = null
    }
}
