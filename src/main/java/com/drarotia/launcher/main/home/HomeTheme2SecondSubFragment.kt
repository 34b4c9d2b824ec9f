/*
 * Shows installed apps as a themed grid with per-app artwork, an uninstall mode and an update
 * badge. initViews sizes the grid's columns from the screen width, attaches the adapter and
 * observes the app list from LocalAppService; each emission replaces the adapter's items and
 * redraws every row. The adapter's shared state is its items list and the isDeleteMode flag: a
 * long press on an app turns delete mode on, a tap turns it off, and each change rebinds every
 * row. Every bind reads the skin theme and the pending update at that moment, so changes to either
 * appear only when rows are rebound.
 */
package com.drarotia.launcher.main.home

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.click
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.longClick
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.extensions.toPx
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme2SecondSubBinding
import com.drarotia.launcher.databinding.LayoutTheme2HomeAppFolderItemBinding
import com.drarotia.launcher.databinding.LayoutTheme2HomeAppItemBinding
import com.drarotia.launcher.main.app.LocalAppFolder
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.update.UpgradeService

/**
 * Fragment page holding one grid; all item rendering and input handling live in the nested
 * adapter.
 */
class HomeTheme2SecondSubFragment : BaseFragment() {

    /**
     * Created on first use and kept for the fragment's whole life, so a recreated view reattaches
     * the same adapter and items; the observer then refills it.
     */
    private val adapter by lazy {
        HomeTheme2AppAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_theme2_second_sub
    }

    /**
     * Called with rootView already inflated from getLayoutId; binds it, configures the grid once,
     * then starts observing apps against the view lifecycle so updates stop with the view.
     */
    override fun initViews() {
        val binding = LayoutFragmentHomeTheme2SecondSubBinding.bind(rootView)

        run {
            val screenWidth = ScreenUtils.getScreenWidth()
            // 24dp of padding on each side, doubled to the total horizontal padding.
            val horizontalPadding = 24.toPx(binding.recyclerView).times(2)

            var columnWidth = 162.toPx(binding.recyclerView)
            // Horizontal step per column is the 162dp item plus a 22dp gap, 184dp in all; this
            // step, the total padding and 4 go to calculateSpanCount, whose result fixes the
            // GridLayoutManager span count.
            val horizontalSpacing = 22.toPx(binding.recyclerView) + columnWidth

            val columnCount =
                AutofitGridRecyclerView.calculateSpanCount(
                    screenWidth,
                    horizontalPadding,
                    4,
                    horizontalSpacing
                )

            binding.recyclerView.let {
                it.layoutManager = GridLayoutManager(it.context, columnCount)
                it.adapter = adapter
                // If this RecyclerView already has a decoration, the first one is removed before
                // adding a new one, so running this again does not stack extra bottom gaps.
                if (it.itemDecorationCount > 0) {
                    it.removeItemDecorationAt(0)
                }
                it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Only the bottom offset is set, giving a 22dp gap under every item,
                        // including the last row; left, right and top stay zero.
                        outRect.bottom = 22.toPx(it)
                    }
                })
            }
        }

        // A null list becomes empty and clears the grid. Every app is wrapped as
        // LocalAppFolder.App, so rows created by this observer always use the app layout, never
        // the folder one.
        LocalAppService.getInstance().apps.observe(viewLifecycleOwner) { apps ->
            adapter.items.clear()
            adapter.items.addAll(apps.orEmpty().map { LocalAppFolder.App(it) })
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Renders two row types, single apps and app folders, and owns the delete-mode state that all
     * rows share.
     */
    private class HomeTheme2AppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val viewTypeApp = 1
        private val viewTypeFolder = 2

        /**
         * Public and filled directly by the fragment. Entries must be either LocalAppFolder.App or
         * LocalAppFolder.AppFolder, because every non-App entry gets the folder layout and is cast
         * to AppFolder when bound.
         */
        val items = ArrayList<LocalAppFolder>()

        /**
         * Read once per bind into a local snapshot; rows see a new value only after deleteMode()
         * triggers the full rebind.
         */
        var isDeleteMode = false

        /**
         * Redraws every row, not only the tapped one, because each row shows or hides its delete
         * badge and picks its tap behavior from this flag.
         */
        private fun deleteMode(enable: Boolean) {
            isDeleteMode = enable
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            val folder = items[position]
            return when (folder) {
                is LocalAppFolder.App -> viewTypeApp
                else -> viewTypeFolder
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewTypeApp == viewType) {
                val binding = LayoutTheme2HomeAppItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AppViewHolder(binding)
            } else {
                val binding = LayoutTheme2HomeAppFolderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AppFolderViewHolder(binding)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is AppViewHolder) {
                val folder = items[position] as LocalAppFolder.App
                // This Boolean shares its name with the method deleteMode; calls such as
                // deleteMode(true) still reach the method because a Boolean cannot be invoked.
                val deleteMode = isDeleteMode
                // A long press always switches delete mode on, however the row was bound.
                val longClickHandler = { deleteMode(true) }
                val binding = holder.binding

                val themeBean = SkinService.getInstance().themeBean

                // icon
                run {
                    // A positive bgIconResId marks an entry with a bundled background. The icon
                    // view is cleared and the whole look comes from the background image: a theme
                    // file for that package when it exists, otherwise the bundled resource. A null
                    // landBean or field turns into the text "null" through toString, so the file
                    // check is what decides.
                    if (folder.app.bgIconResId > 0) {
                        val iconImage = binding.icon
                        val bgImage = binding.bg
                        iconImage.load(Colors.colorTransparent)
                        if (themeBean is Theme2Bean) {
                            when {
                                folder.app.pkg == "local_app_sf_setting" -> {
                                    val path = themeBean.landBean?.systemSettingBg.toString()
                                    if (FileUtils.isFile(path)) {
                                        bgImage.load(path, 12)
                                    } else {
                                        bgImage.load(folder.app.bgIconResId, 12)
                                    }
                                }
                                folder.app.pkg == "local_app_sf_wallpaper" -> {
                                    val path = themeBean.landBean?.themeStoreBg.toString()
                                    if (FileUtils.isFile(path)) {
                                        bgImage.load(path, 12)
                                    } else {
                                        bgImage.load(folder.app.bgIconResId, 12)
                                    }
                                }
                                folder.app.pkg == "local_app_appstore" -> {
                                    val path = themeBean.landBean?.appStoreBg.toString()
                                    if (FileUtils.isFile(path)) {
                                        bgImage.load(path, 12)
                                    } else {
                                        bgImage.load(folder.app.bgIconResId, 12)
                                    }
                                }
                                folder.app.pkg == "local_app_light_appstore" -> {
                                    val path = themeBean.landBean?.lightAppBg.toString()
                                    if (FileUtils.isFile(path)) {
                                        bgImage.load(path, 12)
                                    } else {
                                        bgImage.load(folder.app.bgIconResId, 12)
                                    }
                                }
                                folder.app.pkg == "local_app_car_service" -> {
                                    val path = themeBean.landBean?.carServiceBg.toString()
                                    if (FileUtils.isFile(path)) {
                                        bgImage.load(path, 12)
                                    } else {
                                        bgImage.load(folder.app.bgIconResId, 12)
                                    }
                                }
                                folder.app.pkg == "local_app_sf_back_home_launcher" -> {
                                    val path = themeBean.landBean?.backSystemHomeBg.toString()
                                    if (FileUtils.isFile(path)) {
                                        bgImage.load(path, 12)
                                    } else {
                                        bgImage.load(folder.app.bgIconResId, 12)
                                    }
                                }
                                folder.app.pkg == "local_app_play_let" -> {
                                    val path = themeBean.landBean?.shortVideoBg.toString()
                                    if (FileUtils.isFile(path)) {
                                        bgImage.load(path, 12)
                                    } else {
                                        bgImage.load(folder.app.bgIconResId, 12)
                                    }
                                }
                                folder.app.pkg == "local_app_visualize_rhythm" -> {
                                    val path = themeBean.landBean?.rhythmBg.toString()
                                    if (FileUtils.isFile(path)) {
                                        bgImage.load(path, 12)
                                    } else {
                                        bgImage.load(folder.app.bgIconResId, 12)
                                    }
                                }
                            }
                        }
                    } else {
                        // Apps without a bundled background: if the theme provides the thirdAppFg
                        // file, the background stays transparent and the real icon is drawn, with
                        // that same file used as the overlay in the title section below.
                        val path =
                            if (themeBean is Theme2Bean) {
                                themeBean.landBean?.thirdAppFg.toString()
                            } else {
                                ""
                            }
                        if (FileUtils.isFile(path)) {
                            binding.bg.load(Colors.colorTransparent)
                            binding.icon.load(folder.app.icon)
                        } else {
                            // 设置背景颜色 取图标左侧中间的颜色
                            val bitmap = folder.app.icon?.toBitmapOrNull(72, 72, Bitmap.Config.ARGB_8888)
                            if (bitmap != null) {
                                val pixelColor = bitmap.getPixel(6, bitmap.height / 2)
                                val alpha = Color.alpha(pixelColor)
                                val red = Color.red(pixelColor)
                                val green = Color.green(pixelColor)
                                val blue = Color.blue(pixelColor)
                                val colorDrawable = Utils.createColorDrawable(alpha, red, green, blue)
                                // The same drawable is also the placeholder, so the sampled color
                                // is visible while Glide is still loading it.
                                Glide.with(binding.root.context)
                                    .load(colorDrawable)
                                    .placeholder(colorDrawable)
                                    .into(binding.bg)
                            } else {
                                // An icon that cannot be drawn to a bitmap gets a transparent
                                // background, clearing any color left from an earlier bind of this
                                // recycled view.
                                binding.bg.load(Colors.colorTransparent)
                            }
                            binding.icon.load(folder.app.icon)
                        }
                    }
                }

                val titleText = binding.titleText
                val fgImage = binding.fg
                val hasUpdateText = binding.hasUpdate
                val deleteImage = binding.delete

                // title
                run {
                    // A title from LocalAppService wins; the app's own name is the fallback when
                    // none is returned.
                    var title = LocalAppService.getAppTitle(titleText.context, folder.app.pkg)
                    if (null == title) {
                        title = folder.app.name
                    }
                    titleText.text = title

                    // The overlay is cleared first, so a recycled view keeps no artwork from the
                    // app it showed before; it stays clear when no matching theme file exists.
                    fgImage.load(Colors.colorTransparent)
                    if (themeBean is Theme2Bean) {
                        // Any exception from setting the typeface or loading an overlay is
                        // swallowed, so the rest of the bind (delete badge, update badge,
                        // listeners) still runs.
                        kotlin.runCatching {
                            val typeface = themeBean.landBean?.fontTypeface
                            titleText.typeface = typeface
                            if (folder.app.bgIconResId > 0) {
                                when {
                                    folder.app.pkg == "local_app_sf_setting" -> {
                                        val path = themeBean.landBean?.systemSettingFg.toString()
                                        if (FileUtils.isFile(path)) {
                                            fgImage.load(path, 12)
                                        }
                                    }
                                    folder.app.pkg == "local_app_sf_wallpaper" -> {
                                        val path = themeBean.landBean?.themeStoreFg.toString()
                                        if (FileUtils.isFile(path)) {
                                            fgImage.load(path, 12)
                                        }
                                    }
                                    folder.app.pkg == "local_app_appstore" -> {
                                        val path = themeBean.landBean?.appStoreFg.toString()
                                        if (FileUtils.isFile(path)) {
                                            fgImage.load(path, 12)
                                        }
                                    }
                                    folder.app.pkg == "local_app_light_appstore" -> {
                                        val path = themeBean.landBean?.lightAppFg.toString()
                                        if (FileUtils.isFile(path)) {
                                            fgImage.load(path, 12)
                                        }
                                    }
                                    folder.app.pkg == "local_app_car_service" -> {
                                        val path = themeBean.landBean?.carServiceFg.toString()
                                        if (FileUtils.isFile(path)) {
                                            fgImage.load(path, 12)
                                        }
                                    }
                                    folder.app.pkg == "local_app_sf_back_home_launcher" -> {
                                        val path = themeBean.landBean?.backSystemHomeFg.toString()
                                        if (FileUtils.isFile(path)) {
                                            fgImage.load(path, 12)
                                        }
                                    }
                                    folder.app.pkg == "local_app_play_let" -> {
                                        val path = themeBean.landBean?.shortVideoFg.toString()
                                        if (FileUtils.isFile(path)) {
                                            fgImage.load(path, 12)
                                        }
                                    }
                                    folder.app.pkg == "local_app_visualize_rhythm" -> {
                                        val path = themeBean.landBean?.rhythmFg.toString()
                                        if (FileUtils.isFile(path)) {
                                            fgImage.load(path, 12)
                                        }
                                    }
                                }
                            } else {
                                val path = themeBean.landBean?.thirdAppFg.toString()
                                if (FileUtils.isFile(path)) {
                                    fgImage.load(path, 12)
                                }
                            }
                        }
                    }
                }

                // delete
                if (!folder.app.isSystem && deleteMode) {
                    if (folder.app.pkg.isNotEmpty()) {
                        deleteImage.show()
                        deleteImage.click {
                            // Asks the system to uninstall the package; the list changes only once
                            // LocalAppService emits a new app list.
                            AppUtils.uninstallApp(folder.app.pkg)
                        }
                    } else {
                        deleteImage.hide()
                    }
                } else {
                    deleteImage.hide()
                }

                // update
                run {
                    // Reads the current value once instead of observing it, so a later update
                    // result shows only after this row is rebound.
                    val updateEntity = UpgradeService.getInstance().updateEntity.value
                    if (null != updateEntity && updateEntity.isHasUpdate) {
                        // Among all entries, only the one with package local_app_sf_setting can
                        // show the update badge.
                        if ("local_app_sf_setting" == folder.app.pkg) {
                            hasUpdateText.show()
                        } else {
                            hasUpdateText.hide()
                        }
                    } else {
                        hasUpdateText.hide()
                    }
                }

                // touch
                holder.itemView.click {
                    // In delete mode a tap does not launch the app; it turns delete mode off for
                    // the whole grid. Uninstalling is done through the delete badge instead.
                    if (!deleteMode) {
                        AppUtils.launchApp(folder.app.pkg)
                    } else {
                        deleteMode(false)
                    }
                }
                // Enters delete mode; leaving it takes a plain tap on any app row, which rebinds
                // everything.
                holder.itemView.longClick {
                    longClickHandler()
                }
            }
            else if (holder is AppFolderViewHolder) {
                // Folders use the delete-mode snapshot too, but show no delete badge and cannot be
                // uninstalled.
                val folderApp = items[position] as LocalAppFolder.AppFolder
                val deleteMode = isDeleteMode
                // toggles delete mode and rebinds all rows
                val longClickHandler = { deleteMode(!deleteMode) }
                val binding = holder.binding
                // icon
                run {
                    // Draws the folder's app icons; the callback performs a click on the same
                    // view, so taps handled inside the icon view reach the click listener set
                    // below.
                    binding.localAppIconView.bindApps(folderApp.apps) {
                        binding.localAppIconView.performClick()
                    }
                }
                // title
                run {
                    binding.titleText.text = folderApp.name

                    // Folder titles take only the theme font, and only when the current theme is a
                    // Theme2Bean; a failure keeps the default typeface.
                    val themeBean = SkinService.getInstance().themeBean
                    if (themeBean is Theme2Bean) {
                        kotlin.runCatching {
                            val typeface = themeBean.landBean?.fontTypeface
                            binding.titleText.typeface = typeface
                        }
                    }
                }
                // touch
                binding.localAppIconView.click {
                    // In delete mode a tap on a folder runs the long-click handler, which turns
                    // delete mode off and rebinds every row. Outside delete mode this listener
                    // does nothing.
                    if (deleteMode) {
                        longClickHandler()
                    }
                }
            }
        }

        /**
         * Holds the app-row binding so binds reach its views without lookups.
         */
        class AppViewHolder(
            val binding: LayoutTheme2HomeAppItemBinding
        ) : RecyclerView.ViewHolder(binding.root)

        /**
         * Holds the folder-row binding, whose icon view also receives the folder's click listener.
         */
        class AppFolderViewHolder(
            val binding: LayoutTheme2HomeAppFolderItemBinding
        ) : RecyclerView.ViewHolder(binding.root)

    }

}
