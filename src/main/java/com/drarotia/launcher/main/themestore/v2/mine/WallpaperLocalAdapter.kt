/*
 * Shows locally stored wallpapers as rounded thumbnails in a RecyclerView, marking the one
 * currently applied and the default one. The caller fills `wallpapers`, and each bind picks an
 * image source. For the default wallpaper, the source is the active skin theme's background for
 * the current orientation, or a built-in drawable chosen by theme name. Each view holder's
 * observer listens to the current-wallpaper LiveData only while its view is attached. It is added
 * in onViewAttachedToWindow and removed in onViewDetachedFromWindow. Binding the last row requests
 * more data through onLoadMore while hasMore is set.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.container.ServiceShortcuts
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.isFileScheme
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setGone
import com.drarotia.launcher.databinding.LayoutFragmentMineLocalItemBinding
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil
import com.drarotia.launcher.main.wallpaper.WallpaperHelper
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.home.skin.bean.ThemeCarPlayGatherBean
import com.drarotia.launcher.service.home.skin.bean.ThemeWetapBean
import com.drarotia.launcher.service.wallpaper.WallpaperService

/**
 * itemClick is handed to every view holder at creation, so it receives the tapped wallpaper and an
 * Int from the holder.
 */
class WallpaperLocalAdapter(private val itemClick: (MineWallpaperStore, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter never signals changes to this list itself, so code that mutates it must call the
     * matching notify method.
     */
    val wallpapers = ArrayList<MineWallpaperStore>()

    /**
     * Read at long-click time through the wrapper built in onBindViewHolder, so it can be assigned
     * or replaced after rows are bound.
     */
    var onDeleteClick: ((MineWallpaperStore) -> Unit)? = null

    /**
     * Together with onLoadMore, this lets paging start from binding: a request fires only while
     * this is true.
     */
    var hasMore = false

    var onLoadMore: (() -> Unit)? = null

    var ready = true

    override fun getItemCount(): Int {
        return wallpapers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position1: Int) {
        // The cast is safe only because onCreateViewHolder is the sole source of holders and
        // always returns WallpaperLocalViewHolder.
        holder as WallpaperLocalViewHolder
        val size = wallpapers.size
        if (size > 0) {
            val wallpaper = wallpapers[position1] as MineWallpaperStore
            // Wrapping the property in a lambda defers the lookup, so a handler set after binding
            // is still used and a null handler makes the long-click do nothing.
            val deleteClick: (MineWallpaperStore) -> Unit = { it: MineWallpaperStore -> onDeleteClick?.invoke(it) }
            holder.wallpaper = wallpaper
            val binding = holder.binding
            val root = binding.title
            val images = binding.image
            val label = binding.label
            val tvId = binding.tvId //tvId
            // Title and validity text are hidden on every row of this list regardless of data.
            root.setGone()
            val dayValid = binding.dayValid
            dayValid.setGone()
            // The ID appears only for remote, non-default entries, for example a URL starting with
            // "http". The text is cleared in the other case because holders are recycled and could
            // otherwise keep a previous row's ID.
            if (!wallpaper.image.url.startsWith("file") && wallpaper.id != WallpaperService.defaultWallpaperId.toString()) {
                tvId.text = "ID:" + wallpaper.id
            } else {
                tvId.text = ""
            }
            images.setOnClickListener(WallpaperItemClickListener(holder, wallpaper))
            images.setOnLongClickListener(WallpaperItemLongClickListener(binding, deleteClick, wallpaper))

            //默认壁纸
            if (wallpaper.id == WallpaperService.defaultWallpaperId.toString()) {
                val themeInfo = SkinService.getInstance().themeBean
                // Each theme bean type is checked separately, and a missing land or port half
                // leaves bgpath null.
                var bgpath: String? = ""
                if (themeInfo is Theme1Bean) {
                    val theme1Bean = themeInfo
                    bgpath = if (ScreenUtils.isLandscape()) {
                        theme1Bean.landBean?.bg
                    } else {
                        theme1Bean.portBean?.bg
                    }
                } else if (themeInfo is Theme2Bean) {
                    val theme2Bean = themeInfo
                    bgpath = if (ScreenUtils.isLandscape()) {
                        theme2Bean.landBean?.bg
                    } else {
                        theme2Bean.portBean?.bg
                    }
                } else if (themeInfo is ThemeWetapBean) {
                    val themeBean = themeInfo
                    bgpath = if (ScreenUtils.isLandscape()) {
                        themeBean.landBean?.bg
                    } else {
                        themeBean.portBean?.bg
                    }
                } else if (themeInfo is ThemeCarPlayGatherBean) {
                    val themeCarplayGatherBean = themeInfo
                    bgpath = if (ScreenUtils.isLandscape()) {
                        themeCarplayGatherBean.landBean?.bg
                    } else {
                        themeCarplayGatherBean.portBean?.bg
                    }
                }
                val theme = ServiceShortcuts.homeThemeName(HomeThemeService.currentTheme)
                // The theme background is used only when it exists as a file. Otherwise the
                // built-in drawable for the theme name is used, and unrecognised names fall back
                // to the theme_1 drawable.
                if (FileUtils.isFile(bgpath)) {
                    images.load(bgpath, 6)
                } else {
                    // 主题背景文件不存在时，按主题加载内置默认壁纸
                    when (theme) {
                        "theme_1" -> {
                            images.load(R.drawable.theme1_wallpaper_default_bg, 6)
                        }
                        "theme_0" -> {
                            images.load(R.drawable.wallpaper_default_bg, 6)
                        }
                        "theme_2" -> {
                            images.load(R.drawable.theme2_wallpaper_default_bg, 6)
                        }
                        "theme_3" -> {
                            images.load(R.drawable.theme3_wallpaper_default_bg, 6)
                        }
                        "theme_4" -> {
                            images.load(R.drawable.theme4_wallpaper_default_bg, 6)
                        }
                        "theme_we_tap" -> {
                            images.load(R.drawable.theme_wetap_wallpaper_default_bg, 6)
                        }
                        else -> {
                            images.load(R.drawable.theme1_wallpaper_default_bg, 6)
                        }
                    }
                }
            } else {
                val imageUrl= wallpaper.image.url
                // A video cannot be loaded as an image directly unless it is a file-scheme URL. A
                // remote video loads the URL produced by WallpaperHelper.replaceExtensionWithJpg
                // instead.
                if (FileTypeUtil.isVideoFile(imageUrl)){
                    if(imageUrl.isFileScheme()){
                        images.load(imageUrl, 6)
                    }else{
                        images.load(WallpaperHelper.replaceExtensionWithJpg(imageUrl), 6)
                    }
                }else{
                    images.load(wallpaper.image.url, 6)
                }
            }
            //设置标签
            val wallpaper2 = WallpaperService.getInstance().currentWallpaperAlias.value?.item
            if (wallpaper2 != null && wallpaper2.id.toString() == wallpaper.id) {
                holder.showLabel(
                    label,
                    label.resources.getString(R.string.apply_ing),
                    R.drawable.bg_theme_apply
                )
            } else if (wallpaper.id == WallpaperService.defaultWallpaperId.toString()) {
                holder.showLabel(
                    label,
                    label.resources.getString(R.string.default_wallpaper),
                    R.drawable.label_wallpaper_item_default
                )
            } else {
                holder.showLabel(label, null, -1)
            }
            // The request fires when the final position is bound. With 20 items, binding position
            // 19 invokes onLoadMore.
            if (hasMore && position1 >= size - 1) {
                onLoadMore?.invoke()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = LayoutFragmentMineLocalItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return WallpaperLocalViewHolder(binding, itemClick)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder as WallpaperLocalViewHolder
        // observeForever has no lifecycle owner, so this registration stays active until the
        // matching removal on detach.
        WallpaperService.getInstance().currentWallpaperAlias.observeForever(holder.observer)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder as WallpaperLocalViewHolder
        WallpaperService.getInstance().currentWallpaperAlias.removeObserver(holder.observer)
    }
}
