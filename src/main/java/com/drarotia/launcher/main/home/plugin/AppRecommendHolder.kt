/*
 * Fills a recommend page with up to two "new" apps and two "recommend" apps in four image slots,
 * and styles the section titles from the current skin theme. bindItems splits the items by type
 * and calls updateItemView for each slot, which clears the slot, loads its image and sets its
 * click handler. With a Theme1Bean whose orientation-specific foreground file exists, the icon is
 * loaded circle-cropped into the view's background through a target kept in bannerTargets, and the
 * foreground file is loaded on top. bannerTargets maps each slot to its pending target so that the
 * next bind can cancel it.
 */
package com.drarotia.launcher.main.home.plugin

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.App
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutItemAppRecommendBinding
import com.drarotia.launcher.main.home.plugin.bean.AppActivityItem
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean

class AppRecommendHolder(itemView: View) : BaseAppHolder(itemView) {
    private val binding: LayoutItemAppRecommendBinding =
        LayoutItemAppRecommendBinding.bind(itemView)
    private val bannerTargets = HashMap<View, SimpleTarget<Drawable>>()

    override fun bindItems(appActivityItems: List<AppActivityItem>) {
        // Items are grouped by type and cut to two per type, and other types are dropped. For
        // example, new A, recommend B, new C and new D fill appNew1=A, appNew2=C and
        // appRecommend1=B, and leave appRecommend2 empty.
        val apps = appActivityItems.groupBy(AppActivityItem::type)
            .mapValues { it.value.take(2) }
        val aNew = Pair(
            apps["new"]?.getOrNull(0),
            apps["new"]?.getOrNull(1)
        )
        val recommend = Pair(
            apps["recommend"]?.getOrNull(0),
            apps["recommend"]?.getOrNull(1)
        )

        updateItemView(binding.appNew1, aNew.first)
        updateItemView(binding.appNew2, aNew.second)
        updateItemView(binding.appRecommend1, recommend.first)
        updateItemView(binding.appRecommend2, recommend.second)

        val skinTheme = SkinService.getInstance().themeBean
        if (skinTheme is Theme1Bean) {
            runCatching {
                // The typeface follows the current orientation, and any exception while reading or
                // applying it is swallowed.
                val typeface: Typeface? = if (ScreenUtils.isLandscape()) {
                    skinTheme.landBean?.fontTypeface
                } else {
                    skinTheme.portBean?.fontTypeface
                }
                binding.appNewTitle.typeface = typeface
                binding.appRecommendTitle.typeface = typeface
            }
        }
    }

    fun updateItemView(
        view: View,
        appActivityItem: AppActivityItem?
    ) {
        // The previous load for this slot was started against the application rather than the
        // view. It is cleared here so that it cannot set a stale background on a reused slot.
        bannerTargets.remove(view)?.let { Glide.with(App.getInstance()).clear(it) }
        // A null slot clears the view's images and click listener before returning.
        appActivityItem ?: run {
            Glide.with(view).clear(view)
            view.background = null
            view.setOnClickListener(null)
            return
        }
        val skinTheme = SkinService.getInstance().themeBean
        if (skinTheme is Theme1Bean) {
            val fgPath = if (ScreenUtils.isLandscape()) {
                skinTheme.landBean?.thirdAppFg
            } else {
                skinTheme.portBean?.thirdAppFg
            }
            if (FileUtils.isFile(fgPath)) {
                // App icon goes to the background, the theme foreground is drawn on top
                App.getInstance().let {
                    val target = object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            (view as ImageView).background = resource
                        }
                    }
                    // The target is stored so that the next updateItemView call on this view can
                    // clear it.
                    bannerTargets[view] = target
                    Glide.with(it)
                        .load(appActivityItem.banner)
                        .transform(CircleCrop())
                        .into(target)
                }
                (view as ImageView).load(fgPath)
            } else {
                (view as ImageView).load(appActivityItem.banner, 12)
            }
        }
        // The listener captures this item and replaces any earlier listener on the view.
        view.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            openApp(appActivityItem.package_name)
        }
    }
}
