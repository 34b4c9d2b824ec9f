/*
 * Shows a signed-in user's wallpapers in a grid. In landscape it starts with an upload tile, then
 * the home-theme default entry, then the cached local wallpapers from WallpaperService, and
 * finally the view model's paged list. The view model's LiveData and the bus events (add, delete,
 * update, network state) feed WallpaperLocalAdapter. Its updateData rebuilds the whole list and
 * swaps it in on the root view's queue. When the last item binds and more pages exist, the adapter
 * asks the fragment to load the next page. Each attached item observes the playing wallpaper so
 * its label stays current, and bus registration lasts from initView to onDestroy.
 */
package com.drarotia.launcher.main.wallpaper.local

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import common.LocalWallpaperUtils
import common.MediaUrlUtils
import common.isNotEmpty
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.sf.base.Wallpapger.SFWallpaper
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperLocalBinding
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperLocalItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperUploadItemBinding
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomTextView
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import ext.ImageLoader
import ext.dpToPx
import ext.gone
import ext.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WallpaperLocalFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the page counter and loading flags survive view recreation.
     */
    val viewModelLazy = viewModels<WallpaperLocalViewModel>()

    /**
     * Held by the fragment rather than the view, so the same adapter and its list are reused when
     * the view is recreated.
     */
    val localAdapterLazy = lazy { WallpaperLocalAdapter() }

    lateinit var binding: LayoutFragmentWallpaperLocalBinding

    val viewModel: WallpaperLocalViewModel
        get() = viewModelLazy.value

    val localAdapter: WallpaperLocalAdapter
        get() = localAdapterLazy.value


    /**
     * 判断网络是否请求过
     * 网络请求过后,再收到网络请求后,不执行重新请求
     */
    var networkRequested = false

    /**
     * Mutates the view model's list in place without reassigning its value, so observers of
     * localWallpapers are not notified. The adapter's copy is edited directly instead. The
     * long-press delete callback in initView also calls this.
     */
    @BusUtils.Bus(tag = "WallpaperDeleteEvent")
    fun onWallpaperChangeDeleteEvent(arg: SFWallpaper) {
        LogUtils.d("page change__onWallpaperChangeDeleteEvent__")
        val oldData = (viewModel.localWallpapers.value ?: mutableListOf<SFWallpaper>()) as MutableList<SFWallpaper>
        oldData.removeAll { it.id == arg.id }
        /**
         * 更新 adapter
         */
        val adapter = localAdapter
        val binding = binding
        val view = binding.root
        // indexOfFirst gives -1 when no item has this id, and the removal below is guarded by the
        // isNotEmpty check on that index.
        val position = adapter.wallpapers.indexOfFirst { it.id == arg.id }
        if (adapter.wallpapers.isNotEmpty(position)) {
            adapter.wallpapers.removeAt(position)
            // The list is already shortened here, and only the change notice is posted to the root
            // view's queue.
            view.post { adapter.notifyItemRemoved(position) }
        }
    }

    /**
     * An id that is already present is ignored, so a repeated add event leaves the list unchanged.
     */
    @BusUtils.Bus(tag = "WallpaperAddEvent")
    fun onWallpaperChangeEvent(arg: SFWallpaper) {
        LogUtils.d("page change__onWallpaperChangeEvent__")
        val oldData = (viewModel.localWallpapers.value ?: mutableListOf<SFWallpaper>()) as MutableList<SFWallpaper>

        // 判断 oldData 列表中 是否存在当前id, 如果存在表示已经添加过,因此不需要重复添加
        val existWall = oldData.find { it.id == arg.id }
        if (existWall == null) {
            val s = "wallper___" + arg.id + "_____wallpaper url__" + arg.image.url
            LogUtils.d(s)
            // The new item goes at index 1, keeping element 0 first: [a, b] becomes [a, new, b].
            // Reassigning the value notifies observers of localWallpapers.
            oldData.add(1, arg)
            viewModel.localWallpapers.value = oldData
        }
    }

    @BusUtils.Bus(tag = "UpdateWallPaperMine")
    fun onWallpaperUpdateEvent() {
        LogUtils.d("更新壁纸---数据----")
        val adapter = localAdapter
        val binding = binding
        // Rebuilds the adapter from whatever wallpaperList holds now, with the current hasMore.
        adapter.updateData(binding.root, viewModel.wallpaperList.value, viewModel.hasMore)
    }

    override fun getLayoutId() = R.layout.layout_fragment_wallpaper_local

    override fun initView() {
        binding = LayoutFragmentWallpaperLocalBinding.bind(rootView())
        // Without a login, the method returns before the adapter, observers, first load and bus
        // registration are set up.
        if (!AccountService.instance.isLogin()) return
        val recyclerView = binding.recyclerView
        recyclerView.adapter = localAdapter
        // The 9dp horizontal padding adds to the decoration's 9dp per side. Each outer edge
        // therefore gets 9 + 9 = 18dp, and neighbouring items are also 9 + 9 = 18dp apart.
        recyclerView.setPadding(
            dpToPx(9, recyclerView), // 左侧内边距
            recyclerView.paddingTop, // 顶部内边距
            dpToPx(9, recyclerView), // 右侧内边距
            recyclerView.paddingBottom // 底部内边距
        )
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val space = dpToPx(9, recyclerView)
                outRect.set(space, space, space, space)
            }
        })

        // A long press reaches here through the adapter. After the view model deletes the
        // wallpaper, its callback removes it from both lists.
        localAdapter.onItemClick = { wall ->
            viewModel.delete(wall) { onWallpaperChangeDeleteEvent(wall) }
        }
        // Every emission rebuilds the full adapter list, including the default and local entries.
        viewModel.wallpaperList.observe(viewLifecycleOwner) { list ->
            val adapter = localAdapter
            val binding = binding
            adapter.updateData(binding.root, list, viewModel.hasMore)
        }

        // The isLoading check stops repeated binds of the last item from requesting the same page
        // twice. The page number is advanced before the load.
        localAdapter.onLoadMore = {
            if (!viewModel.isLoading) {
                viewModel.page++
                viewModel.loadWallpapers(isFirst = false)
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { LogUtils.d(it) }

        // The first page loads before registering, so a sticky network event delivered on
        // registration only starts its own delayed reload.
        loadLocalWallpapers()
        BusUtils.register(this)
    }

    /**
     * Clearing the flag while offline lets the next connected event reload once. For example:
     * offline sets the flag to false; connecting sets it to true and reloads after 2000 ms; later
     * connected events are ignored until the next disconnect.
     */
    @BusUtils.Bus(tag = "net_state_enable", sticky = true)
    fun refreshNet() {
        if (!NetworkUtils.isConnected()) {
            networkRequested = false
        }
        if (NetworkUtils.isConnected() && !networkRequested) {
            networkRequested = true
            // Paging is switched off until the reload's results set hasMore again through the view
            // model.
            viewModel.hasMore = false

            CommonScope.scope().launch {
                delay(2000)
                loadLocalWallpapers()
            }
        }
    }

    /**
     * 加载本地缓存壁纸
     */
    fun loadLocalWallpapers() {
        // Always loads the first page. In landscape it also hands the cached wallpapers whose URLs
        // pass isStaticUrl to requestStaticWallpaper.
        viewModel.loadWallpapers(isFirst = true)
        if (ScreenUtils.isLandscape()) {
            WallpaperService.instance
                .localWallpapers
                .filter { LocalWallpaperUtils.isStaticUrl(it.image.url) }
                .toList()
                .run {
                    viewModel.requestStaticWallpaper(this)
                }
        }
    }

    override fun onDestroyView() {
        // The binding may be missing if the view was never created, hence the isInitialized check.
        // Detaching lets the retained adapter outlive this view.
        if (::binding.isInitialized) binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration at the end of initView.
        BusUtils.unregister(this)
    }

    class WallpaperLocalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Used only for position 0 in landscape. Every other position uses its own index as its
         * type, so holders are never shared between positions.
         */
        val uploadViewType = -1

        val wallpapers = ArrayList<SFWallpaper>()

        var onItemClick: ((SFWallpaper) -> Unit)? = null

        var onLoadMore: (() -> Unit)? = null

        var hasMore: Boolean = false

        /**
         * Read once from the application context when the adapter is created, and not updated
         * afterwards.
         */
        var isPortrait = App.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        /**
         * Builds a fresh list: an empty-id placeholder in landscape (shown as the upload tile),
         * the default-theme entry, the cached local wallpapers, then list. In landscape with 2
         * cached and 3 loaded wallpapers that gives 1 + 1 + 2 + 3 = 7 items.
         */
        fun updateData(root: ConstraintLayout, list: List<SFWallpaper>?, more: Boolean) {
            this.hasMore = more
            val newList = mutableListOf<SFWallpaper>()

            if (!isPortrait) {
                newList.add(SFWallpaper.newBuilder().setId("").build())
            }
            newList.add(SFWallpaper.newBuilder().setId(WallpaperService.defaultId).build())
            WallpaperService.instance.localWallpapers.size
            newList.addAll(WallpaperService.instance.localWallpapers)
            if (list != null) {
                newList.addAll(list)
            }

            // The swap and full refresh run later on the root view's queue, so wallpapers keeps
            // its old contents until then.
            root.post {
                wallpapers.clear()
                wallpapers.addAll(newList)
                notifyDataSetChanged()
            }
        }

        /**
         * Portrait has no upload tile, so position 0 is the default entry.
         */
        override fun getItemViewType(position: Int): Int {
            if (isPortrait) {
                return position
            } else {
                return if (position == 0) {
                    uploadViewType
                } else {
                    position
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            if (viewType == uploadViewType) {
                val binding = LayoutFragmentWallpaperUploadItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return WallpaperUploadViewHolder(binding)
            } else {
                val binding = LayoutFragmentWallpaperLocalItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return WallpaperLocalViewHolder(binding)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only local holders are bound. The upload tile needs no data.
            if (holder is WallpaperLocalViewHolder) {
                LogUtils.d("bindViewholder-----${position}")
                val wallpaper = wallpapers[position]
                val delete: (SFWallpaper) -> Unit = { onItemClick?.invoke(it) }
                holder.wallpaper = wallpaper
                with(holder.binding) {
                    val url = wallpaper.image.url

                    when {
                        // The skin's background file for the current orientation is used if it
                        // exists. Otherwise a bundled drawable is chosen by theme id, and other
                        // ids load nothing.
                        wallpaper.id == WallpaperService.defaultId -> {
                            val theme = SkinService.instance.skinTheme
                            val bg = if (ScreenUtils.isLandscape()) {
                                theme?.landBean?.bg
                            } else {
                                theme?.portBean?.bg
                            }

                            val id: String = HomeThemeService.instance.currentTheme()

                            if (FileUtils.isFile(bg)) {
                                val bitmap = ImageUtils.getBitmap(bg)
                                val drawable = ConvertUtils.bitmap2Drawable(bitmap)
                                ImageLoader.loadDrawable(image, drawable)
                            } else {
                                when (id) {
                                    "theme_1" -> {
                                        ImageLoader.loadRes(image, R.drawable.default_home_theme_1)
                                    }

                                    "theme_0" -> {
                                        ImageLoader.loadRes(image, R.drawable.default_home_theme_0)
                                    }
                                }
                            }
                        }

                        LocalWallpaperUtils.isDynamicUrl(url) -> {
                            if (MediaUrlUtils.canLoadDirectly(url)) {
                                Glide.with(image.context)
                                    .load(url)
                                    .override(holder.imageWidth, holder.imageHeight)
                                    .run {
                                        // avgColor is rewritten from "0x" form to "#" form for
                                        // parsing, so "0xFF336699" becomes "#FF336699". Any parse
                                        // failure gives a transparent placeholder.
                                        val color = kotlin.runCatching {
                                            wallpaper.image.avgColor.replace("0x", "#")
                                                .toColorInt()
                                        }.getOrNull() ?: Color.TRANSPARENT
                                        placeholder(ColorDrawable(color))
                                    }
                                    .into(image)
                            } else {
                                // Swaps the last extension for ".jpg", so "clip.mp4" becomes
                                // "clip.jpg". A URL without a dot just gets ".jpg" appended. The
                                // thumbnail is the fallback.
                                val avifUrl = url.substringBeforeLast(".") + ".jpg"
                                ImageLoader.loadUrl(
                                    image,
                                    avifUrl,
                                    fallback = { wallpaper.image.urlThumnail }
                                )
                            }
                        }

                        else -> {
                            // Static wallpapers try the thumbnail first and fall back to the full
                            // image.
                            ImageLoader.loadUrl(
                                image,
                                wallpaper.image.urlThumnail,
                                fallback = { wallpaper.image.url }
                            )
                        }
                    }
                    holder.updateLabel(wallpaper)

                    image.setOnClickListener { LogUtils.d(wallpaper.id) }
                    // Returning true consumes the long press so no click follows it.
                    image.setOnLongClickListener {
                        delete(wallpaper)
                        true
                    }
                }
                // Reaching the last item while more pages exist asks the fragment for the next
                // page.
                if (hasMore && position >= wallpapers.size - 1) {
                    onLoadMore?.invoke()
                }
            }
        }

        override fun getItemCount() = wallpapers.size

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            if (holder is WallpaperLocalViewHolder) {
                // Observing only while attached means observeForever never keeps a detached holder
                // registered.
                WallpaperService.instance.playing.observeForever(holder.playingObserver)
            }
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(holder)
            if (holder is WallpaperLocalViewHolder) {
                WallpaperService.instance.playing.removeObserver(holder.playingObserver)
            }
        }
    }

    class WallpaperUploadViewHolder(
        binding: LayoutFragmentWallpaperUploadItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The upload tile only logs its view id on click.
            itemView.setOnClickListener { LogUtils.d(it.id) }
        }
    }

    class WallpaperLocalViewHolder(
        val binding: LayoutFragmentWallpaperLocalItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        var wallpaper: SFWallpaper? = null

        /**
         * The fixed target size that Glide decodes dynamic previews to, 218 × 112 dp.
         */
        var imageWidth = SizeUtils.dp2px(218f)

        var imageHeight = SizeUtils.dp2px(112f)

        // 播放中的壁纸变化时刷新标签
        val playingObserver = Observer<Any?> {
            // Reads the holder's current wallpaper field, which onBindViewHolder updates, so a
            // recycled holder labels its new item.
            updateLabel(wallpaper)
        }

        /**
         * The checks run in order: currently playing, then the default entry, then dynamic, then
         * no label. The non-empty check keeps an entry with an empty or missing id from being
         * marked current when the playing id is also missing.
         */
        fun updateLabel(wallpaper: SFWallpaper?) {
            with(binding) {
                when {
                    !wallpaper?.id.isNullOrEmpty() &&
                        wallpaper?.id == WallpaperService.instance.playing.value?.wallpaper?.id -> {
                        setLabel(
                            label,
                            label.resources.getString(R.string.current),
                            R.drawable.bg_wallpaper_label_green
                        )
                    }

                    wallpaper?.id == WallpaperService.defaultId -> {
                        setLabel(
                            label,
                            label.resources.getString(R.string.home_theme),
                            R.drawable.bg_wallpaper_label_orange
                        )
                    }

                    LocalWallpaperUtils.isDynamicUrl(wallpaper?.image?.url) -> {
                        setLabel(
                            label,
                            label.resources.getString(R.string.dynamic),
                            R.drawable.bg_wallpaper_label_dynamic
                        )
                    }

                    else -> {
                        // A null label hides the view, so the -1 resource is never loaded.
                        setLabel(label, null, -1)
                    }
                }
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun setLabel(labelView: GraphicZoomTextView, labelStr: String?, resId: Int) {
            when {
                StringUtils.isEmpty(labelStr) -> {
                    labelView.gone()
                }

                else -> {
                    labelView.text = labelStr
                    labelView.background =
                        labelView.resources.getDrawable(resId)
                    labelView.visible()
                }
            }
        }
    }
}
