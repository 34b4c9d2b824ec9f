/*
 * Shows the selected news source as an icon and title and lets the user switch it from a dropdown
 * list. A caller must call update to fill the header and attach the click listener. A tap opens
 * showPop, and choosing a row calls update again with the new source before passing that source to
 * the caller's callback. The open popup is kept in the top-level currentPopup and is dismissed on
 * selection, on an EventFloatBall event and on detach. The view is registered with the default
 * EventBus only between attach and detach.
 */
package com.drarotia.launcher.service.plugin.builtin.news.theme1

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventFloatBall
import com.drarotia.launcher.base.extensions.colorOf
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.extensions.viewDpToPx
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.unregisterIfPresent
import com.drarotia.launcher.databinding.LayoutTheme1SelectorMusicViewBinding
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NewsTheme1SelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflation happens on first access, with this view passed as parent, so the header children
     * exist only once update or onAttachedToWindow touches binding.
     */
    private val binding by lazy {
        LayoutTheme1SelectorMusicViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Each entry holds a source, its icon and its label, in the order the popup lists them; only
     * three of the six NewsSource values appear, so the popup never offers the others.
     */
    val sourceItems = arrayListOf(
        Triple(NewsSource.Weibo, R.drawable.icon_source_weibo, R.string.news_source_weibo),
        Triple(NewsSource.Baidu, R.drawable.icon_source_baidu, R.string.news_source_baidu),
        Triple(NewsSource.TouTiao, R.drawable.icon_source_toutiao, R.string.news_source_toutiao),
    )

    /**
     * Builds a fresh row list on every call and opens it below the anchor; the row matching source
     * is highlighted.
     */
    private fun showPop(anchor: View, source: NewsSource, callback: (NewsSource) -> Unit) {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, context.dpToPx(10), 0, context.dpToPx(10))
            setBackgroundResource(R.drawable.shape_music_selector_bg)
            sourceItems.forEach {
                LinearLayout(context).apply {
                    // Only the current source's row gets a filled background; the others stay
                    // transparent.
                    setBackgroundResource(if (source == it.first) R.color.SF_Color05 else Colors.colorTransparent)
                    setPadding(context.dpToPx(8), context.dpToPx(5), context.dpToPx(8), context.dpToPx(5))
                    gravity = Gravity.CENTER_VERTICAL
                    orientation = LinearLayout.HORIZONTAL
                    setOnClickListener { _ ->
                        // Ignore clicks that follow the previous one too quickly
                        if (!isThrottled(500L)) {
                            // The callback runs before dismissal, so the header is already updated
                            // when the popup closes.
                            callback(it.first)
                            currentPopup?.dismiss()
                        }
                    }
                    addView(
                        AppCompatImageView(context).apply {
                            setImageResource(it.second)
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }, ConstraintLayout.LayoutParams(context.dpToPx(22), context.dpToPx(22))
                    )
                    addView(
                        AppCompatTextView(context).apply {
                            text = context.getString(it.third)
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.dpToPx(11).toFloat())
                            setTextColor(context.colorOf(R.color.SF_Color02))
                        },
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply { leftMargin = context.dpToPx(4) })
                }.also {
                    addView(
                        it, LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
        }.also { root ->
            CommonPopupWindow(
                root,
                viewDpToPx(128, this@NewsTheme1SelectorView),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                // Any exception from showAsDropDown is dropped, and the popup is still stored in
                // currentPopup below.
                runCatching {
                    showAsDropDown(
                        anchor,
                        viewDpToPx(12, this@NewsTheme1SelectorView),
                        viewDpToPx(6, this@NewsTheme1SelectorView)
                    )
                }
            }.also {
                // Replaces any earlier popup reference without dismissing it.
                currentPopup = it
            }
        }
    }

    /**
     * For example, update(Baidu) shows the Baidu icon and title, while update(DouYin) finds no
     * entry and leaves the previous icon and title unchanged, though the listener below is still
     * replaced.
     */
    fun update(source: NewsSource, callback: ((NewsSource) -> Unit)? = null) {
        sourceItems.firstOrNull { it.first == source }?.also {
            binding.sourceIcon.setImageResource(it.second)
            binding.sourceTitle.text = context.getString(it.third)
        }
        // Each call replaces the listener, which captures this call's source, so the popup
        // highlights whatever source was last passed to update.
        binding.root.setOnClickListener { v ->
            // Ignore clicks that follow the previous one too quickly
            if (isThrottled(500L)) return@setOnClickListener
            showPop(v, source) {
                // Calling update again rebinds the listener with the new source and the same
                // callback, so the next popup highlights the new choice.
                update(it, callback)
                callback?.invoke(it)
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().registerIfAbsent(this)
        // In landscape the gray styling applies only under the theme named theme_1; in portrait it
        // always applies, and the font comes from the skin.
        if (ScreenUtils.isLandscape()) {
            if (HomeThemeService.instance.currentThemeName == "theme_1") {
                binding.sourceTitle.setTextColor(resources.getColor(Colors.colorGray05))
                binding.sourceArrow.setImageTint(Colors.colorGray06)
            }
        } else {
            binding.sourceTitle.setTextColor(resources.getColor(Colors.colorGray05))
            binding.sourceArrow.setImageTint(Colors.colorGray06)
            val bean = SkinService.instance.themeBean
            if (bean is Theme1Bean) {
                // Any failure while reading or applying the portrait typeface is ignored, leaving
                // the current font.
                runCatching {
                    binding.sourceTitle.typeface = bean.portBean?.fontTypeface
                }
            }
        }
    }

    @Subscribe
    fun onClickFloatBallEvent(event: EventFloatBall) {
        // A float ball event closes any open popup.
        currentPopup?.dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregisterIfPresent(this)
        // The reference is cleared after dismissal so that a later event or detach does not act on
        // a closed popup.
        currentPopup?.dismiss()
        currentPopup = null
    }
}
