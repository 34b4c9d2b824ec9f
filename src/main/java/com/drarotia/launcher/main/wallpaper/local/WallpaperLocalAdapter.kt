/*
 * Shows the user's saved wallpapers as a grid of cards, each with a title, validity badge,
 * thumbnail and status label. A card's look depends on three things: its entry in the wallpapers
 * list, the current skin theme for the default wallpaper, and the wallpaper service's current
 * selection. While a card is attached to the window, its holder's itemController observes that
 * selection, and detaching removes it. Binding loads the thumbnail and wires preview on click and
 * a delete button on long click. It then picks exactly one label, and the applied label takes
 * priority over the rest.
 */
package com.drarotia.launcher.main.wallpaper.local

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.exoplayer.audio.j
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.click
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.isUrl
import com.drarotia.launcher.base.extensions.loadRes
import com.drarotia.launcher.base.extensions.loadUrl
import com.drarotia.launcher.base.extensions.longClick
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperLocalItemBinding
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil
import com.drarotia.launcher.main.wallpaper.WallpaperHelper
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.home.skin.bean.ThemeCarPlayGatherBean
import com.drarotia.launcher.service.home.skin.bean.ThemeWetapBean
import com.drarotia.launcher.service.wallpaper.WallpaperService

class WallpaperLocalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing data for the cards, which callers fill directly; getItemCount follows its size, and
     * the adapter makes no notify call of its own after the list changes.
     */
    val wallpapers = ArrayList<WallpaperStoreOuterClass.MineWallpaperStore>()

    /**
     * The binding is inflated with attachToParent set to false, because RecyclerView itself adds
     * the item view to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        WallpaperLocalViewHolder(
            LayoutFragmentWallpaperLocalItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    override fun getItemCount(): Int = wallpapers.size

    /**
     * observeForever is not tied to any lifecycle, so this registration must be paired with the
     * removal in onViewDetachedFromWindow; otherwise scrolled-away holders would keep receiving
     * selection updates.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as WallpaperLocalViewHolder).apply {
            super.onViewAttachedToWindow(this)
            WallpaperService.instance().currentWallpaperData.observeForever(itemController)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as WallpaperLocalViewHolder).apply {
            super.onViewDetachedFromWindow(this)
            WallpaperService.instance().currentWallpaperData.removeObserver(itemController)
        }
    }

    /**
     * Binding runs in this order: badge, clicks, thumbnail, then label. The early return in the
     * label step leaves the method entirely, because apply is inline, so any step added after it
     * would be skipped for the applied card.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WallpaperLocalViewHolder).apply {
            LogUtils.d("bindViewHolder___position$position")
            // When the list is empty nothing is bound and the holder keeps whatever it showed
            // before.
            if (wallpapers.size > 0) {
                val store = wallpapers[position]
                val deleteClick: (WallpaperStoreOuterClass.MineWallpaperStore) -> Unit = { }
                wallpaper = store
                val image = binding.image
                val label = binding.label
                val dayValid = binding.dayValid
                binding.title.text = store.title
                // Three cases for validity: -1 shows the fixed permanent text, 0 hides the badge,
                // and any other count is shown as the number plus a suffix, so 30 renders as "30"
                // followed by that suffix.
                when (store.validDays) {
                    -1 -> {
                        dayValid.text = "\u6c38\u4e45"
                        dayValid.show()
                    }

                    0 -> dayValid.gone()

                    else -> {
                        dayValid.text = "${store.validDays}\u5929"
                        dayValid.show()
                    }
                }
                image.click { WallpaperHelper.openPreview(it.context, store) }
                // Returning true consumes the long press. Each long press re-sets the delete
                // button's click handler for this card's store.
                image.longClick {
                    binding.delete.show()
                    binding.delete.click { deleteClick(store) }
                    true
                }
                // Ids are compared as strings, so the numeric default id is formatted into text
                // first.
                if (store.id == "${WallpaperService.defaultWallpaperId}") {
                    // The default wallpaper shows the background of the current skin, if it has one
                    val bg = when (val theme = SkinService.instance().themeBean) {
                        is Theme1Bean -> if (ScreenUtils.isLandscape()) theme.landBean?.bg else theme.portBean?.bg
                        is Theme2Bean -> if (ScreenUtils.isLandscape()) theme.landBean?.bg else theme.portBean?.bg
                        is ThemeWetapBean -> if (ScreenUtils.isLandscape()) theme.landBean?.bg else theme.portBean?.bg
                        is ThemeCarPlayGatherBean -> if (ScreenUtils.isLandscape()) theme.landBean?.bg else theme.portBean?.bg
                        else -> ""
                    }
                    // A skin background is used only when FileUtils reports it as an existing
                    // file. Otherwise the theme name selects a bundled default drawable, and a
                    // name outside the listed six loads nothing.
                    val themeName = j.l(HomeThemeService.currentTheme)
                    if (FileUtils.isFile(bg)) {
                        image.loadUrl(bg, imageWidth, imageHeight, imageRadius, ColorDrawable(0))
                    } else when (themeName) {
                        "theme_1" -> image.loadRes(R.drawable.theme1_wallpaper_default_bg, imageWidth, imageHeight, imageRadius)
                        "theme_0" -> image.loadRes(R.drawable.wallpaper_default_bg, imageWidth, imageHeight, imageRadius)
                        "theme_2" -> image.loadRes(R.drawable.theme2_wallpaper_default_bg, imageWidth, imageHeight, imageRadius)
                        "theme_3" -> image.loadRes(R.drawable.theme3_wallpaper_default_bg, imageWidth, imageHeight, imageRadius)
                        "theme_4" -> image.loadRes(R.drawable.theme4_wallpaper_default_bg, imageWidth, imageHeight, imageRadius)
                        "theme_we_tap" -> image.loadRes(R.drawable.theme_wetap_wallpaper_default_bg, imageWidth, imageHeight, imageRadius)
                    }
                } else {
                    val url = store.image.url
                    // Falls back to transparent when the average colour can't be parsed
                    val placeholder = ColorDrawable(
                        runCatching { Color.parseColor(store.image.avgColor.replace("0x", "#")) }.getOrNull() ?: 0
                    )
                    // Image paths are loaded directly when they are URLs and through
                    // WallpaperHelper.resolveImagePath otherwise. Any path FileTypeUtil does not
                    // class as an image uses the thumbnail URL instead.
                    if (FileTypeUtil.isImage(url)) {
                        if (url.isUrl()) {
                            image.loadUrl(url, imageWidth, imageHeight, imageRadius, placeholder)
                        } else {
                            image.loadUrl(WallpaperHelper.resolveImagePath(url), imageWidth, imageHeight, imageRadius, placeholder)
                        }
                    } else {
                        image.loadUrl(store.image.urlThumnail, imageWidth, imageHeight, imageRadius, placeholder)
                    }
                }
                // The current wallpaper's row is labelled applied; any other row shows its own
                // default or dynamic label, or none.
                val detail = WallpaperService.instance().currentWallpaperData.value?.detail
                // The selection's id is formatted to text, just as the default id is, so it can be
                // matched against the store's string id.
                if (detail != null && "${detail.id}" == store.id) {
                    setLabel(label, label.resources.getString(R.string.apply_ing), R.drawable.bg_theme_apply)
                    return
                }
                when {
                    store.id == "${WallpaperService.defaultWallpaperId}" ->
                        setLabel(
                            label, label.resources.getString(R.string.default_wallpaper),
                            R.drawable.label_wallpaper_item_default
                        )

                    store.dynamic ->
                        setLabel(
                            label, label.resources.getString(R.string.dynamic_wallpaper),
                            R.drawable.label_wallpaper_item_dynamic
                        )

                    else -> setLabel(label, null, -1)
                }
            }
        }
    }

}
