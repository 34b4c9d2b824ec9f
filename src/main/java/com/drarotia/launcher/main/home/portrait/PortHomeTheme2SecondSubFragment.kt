/*
 * Shows the installed apps as a portrait grid whose column count and side gaps come from the
 * screen width. The fragment observes the app list from LocalAppService and, on each emission,
 * replaces every adapter item with a LocalAppFolder.App wrapper and rebinds the grid. The adapter
 * picks a holder by item type. App holders take background and foreground images from the current
 * skin's Theme2Bean when the themed file exists on disk; otherwise they fall back to a resource or
 * to a colour sampled from the icon. A single deleteMode flag on the adapter is set by a long
 * press and cleared by a tap on an app item, and each change rebinds every row.
 */
package com.drarotia.launcher.main.home.portrait

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPortHomeTheme2SecondSubBinding
import com.drarotia.launcher.databinding.LayoutTheme2HomeAppFolderItemBinding
import com.drarotia.launcher.databinding.LayoutTheme2HomeAppItemBinding
import com.drarotia.launcher.main.app.LocalAppFolder
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.update.UpgradeService

class PortHomeTheme2SecondSubFragment : BaseFragment() {

    private val adapter by lazy { HomeTheme2AppAdapter() }

    override fun initViews() {
        val binding = LayoutFragmentPortHomeTheme2SecondSubBinding.bind(rootView)
        binding.run {
            // Width of one cell in pixels. With the screen width below, it fixes how many whole
            // columns fit.
            var itemWidth = dpToPx(172, recyclerView)
            val screenWidth = ScreenUtils.getScreenWidth()
            // Integer division drops the remainder, so only whole columns count. For example,
            // cells of 400 px on a 1080 px screen give spanCount = 2. A screen narrower than one
            // cell gives 0 columns.
            val spanCount = screenWidth / itemWidth
            // From here on itemWidth is the total width of all columns (2 × 400 = 800 in the
            // example), not one cell.
            itemWidth *= spanCount
            // Spread the width left over by the columns evenly over the gaps
            val spacing = (screenWidth - itemWidth).div((spanCount + 1))
            // Only the left padding is replaced. Top, right and bottom keep the values from the
            // layout.
            recyclerView.setPadding(
                spacing,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                recyclerView.paddingBottom
            )
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
            recyclerView.adapter = adapter
            // Removes a decoration added by an earlier call. Without it, running initViews again
            // would stack offsets and double every gap. Only the decoration at index 0 is removed.
            if (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
            }
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Reads paddingLeft each time items are measured, so the gap follows the padding
                // set above. Example: 93 + 400 + 93 + 400 + 93 = 1079 of 1080 px, with the last
                // pixel lost to rounding.
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // Same gap after every item as the left padding before the first column
                    outRect.right = recyclerView.paddingLeft
                }
            })
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. A null list
        // is treated as empty, so the grid is cleared rather than left stale.
        LocalAppService.getInstance().apps.observe(viewLifecycleOwner) { apps ->
            adapter.items.clear()
            adapter.items.addAll(apps.orEmpty().map { LocalAppFolder.App(it) })
            // A full rebind, because the whole list is replaced and no per-item changes are
            // computed.
            adapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_port_home_theme2_second_sub

    class HomeTheme2AppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The two values returned by getItemViewType and checked again in onCreateViewHolder.
         */
        private val appViewType = 1
        private val folderViewType = 2
        val items = ArrayList<LocalAppFolder>()
        /**
         * Shared by all rows. Holders receive it as a parameter at bind time, so a row sees the
         * value from its last bind.
         */
        private var deleteMode = false

        /**
         * Private, but the nested AppViewHolder reaches it through the adapter cast in its click
         * listener. The full notify makes every row redraw its delete badge.
         */
        private fun deleteMode(deleteMode: Boolean) {
            this.deleteMode = deleteMode
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        /**
         * Any item that is not an App, folders included, gets folderViewType.
         */
        override fun getItemViewType(position: Int): Int {
            return when (items[position]) {
                is LocalAppFolder.App -> appViewType
                else -> folderViewType
            }
        }

        /**
         * The casts depend on getItemViewType and onCreateViewHolder agreeing: App items always
         * get AppViewHolder, and every other item gets AppFolderViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is AppViewHolder -> {
                    val app = items[position] as LocalAppFolder.App
                    // The lambda turns delete mode on for the whole grid when this row is
                    // long-pressed.
                    holder.update(app, deleteMode) { deleteMode(true) }
                }

                is AppFolderViewHolder -> {
                    val appFolder = items[position] as LocalAppFolder.AppFolder
                    holder.update(appFolder, deleteMode) { deleteMode(true) }
                }
            }
        }


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            // Any view type other than appViewType is inflated as a folder cell.
            return if (appViewType == viewType) {
                AppViewHolder(
                    LayoutTheme2HomeAppItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            } else {
                AppFolderViewHolder(
                    LayoutTheme2HomeAppFolderItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

        class AppViewHolder(
            val binding: LayoutTheme2HomeAppItemBinding,
        ) : RecyclerView.ViewHolder(binding.root) {

            fun update(
                app: LocalAppFolder.App,
                deleteMode: Boolean,
                longClick: () -> Unit,
            ) {
                // Read again on every bind, so rebinding picks up the skin currently set in
                // SkinService.
                val themeBean = SkinService.getInstance().themeBean
                binding.apply {
                    // A positive bgIconResId marks the built-in entries whose artwork is a
                    // background image. The icon view is cleared so only that image shows. Among
                    // these entries, bg is loaded only for the eight package names below and only
                    // when the skin is a Theme2Bean.
                    if (app.app.bgIconResId > 0) {
                        icon.load(Colors.colorTransparent)
                        if (themeBean is Theme2Bean) {
                            if (app.app.pkg == "local_app_sf_setting") {
                                // A missing portBean or field becomes a string through toString.
                                // The themed image is used only when FileUtils.isFile accepts the
                                // path; otherwise the entry's bundled resource is loaded.
                                val imgPath = themeBean.portBean?.systemSettingBg.toString()
                                if (FileUtils.isFile(imgPath)) {
                                    bg.load(imgPath, 12)
                                } else {
                                    bg.load(app.app.bgIconResId, 12)
                                }
                            } else if (app.app.pkg == "local_app_sf_wallpaper") {
                                val imgPath = themeBean.portBean?.themeStoreBg.toString()
                                if (FileUtils.isFile(imgPath)) {
                                    bg.load(imgPath, 12)
                                } else {
                                    bg.load(app.app.bgIconResId, 12)
                                }
                            } else if (app.app.pkg == "local_app_appstore") {
                                val imgPath = themeBean.portBean?.appStoreBg.toString()
                                if (FileUtils.isFile(imgPath)) {
                                    bg.load(imgPath, 12)
                                } else {
                                    bg.load(app.app.bgIconResId, 12)
                                }
                            } else if (app.app.pkg == "local_app_light_appstore") {
                                val imgPath = themeBean.portBean?.lightAppBg.toString()
                                if (FileUtils.isFile(imgPath)) {
                                    bg.load(imgPath, 12)
                                } else {
                                    bg.load(app.app.bgIconResId, 12)
                                }
                            } else if (app.app.pkg == "local_app_car_service") {
                                val imgPath = themeBean.portBean?.carServiceBg.toString()
                                if (FileUtils.isFile(imgPath)) {
                                    bg.load(imgPath, 12)
                                } else {
                                    bg.load(app.app.bgIconResId, 12)
                                }
                            } else if (app.app.pkg == "local_app_sf_back_home_launcher") {
                                val imgPath = themeBean.portBean?.backSystemHomeBg.toString()
                                if (FileUtils.isFile(imgPath)) {
                                    bg.load(imgPath, 12)
                                } else {
                                    bg.load(app.app.bgIconResId, 12)
                                }
                            } else if (app.app.pkg == "local_app_play_let") {
                                val imgPath = themeBean.portBean?.shortVideoBg.toString()
                                if (FileUtils.isFile(imgPath)) {
                                    bg.load(imgPath, 12)
                                } else {
                                    bg.load(app.app.bgIconResId, 12)
                                }
                            } else if (app.app.pkg == "local_app_visualize_rhythm") {
                                val imgPath = themeBean.portBean?.rhythmBg.toString()
                                if (FileUtils.isFile(imgPath)) {
                                    bg.load(imgPath, 12)
                                } else {
                                    bg.load(app.app.bgIconResId, 12)
                                }
                            }
                        }
                    } else {
                        // Third-party apps: the path is the theme's shared thirdAppFg overlay when
                        // the skin is a Theme2Bean.
                        val imgPath =
                            if (themeBean is Theme2Bean) themeBean.portBean?.thirdAppFg.toString() else ""
                        // When the overlay file exists, the background is left transparent. The
                        // overlay, loaded into fg further down, frames the plain icon.
                        if (FileUtils.isFile(imgPath)) {
                            bg.load(Colors.colorTransparent)
                            icon.load(app.app.icon)
                        } else {
                            // The icon is drawn into a 72 × 72 bitmap for sampling. A null icon,
                            // or one that cannot be turned into a bitmap, skips the colour fill
                            // and leaves bg as it was.
                            app.app.icon?.toBitmapOrNull(
                                72,
                                72,
                                Bitmap.Config.ARGB_8888
                            )?.let {
                                // Fill the background with the color found near the icon's left edge
                                val color = it.getPixel(6, it.height / 2)
                                // The sampled pixel is at x = 6, y = 36 in the 72 px bitmap. For
                                // example, a pixel 0xFF3366CC splits into alpha 255, red 51, green
                                // 102 and blue 204, which are rebuilt into a drawable.
                                val alpha = Color.alpha(color)
                                val red = Color.red(color)
                                val green = Color.green(color)
                                val blue = Color.blue(color)
                                val colorDrawable = Utils.createColorDrawable(
                                    alpha,
                                    red,
                                    green,
                                    blue
                                )
                                // The same drawable is passed as the placeholder, so the colour
                                // shows at once while Glide finishes the load.
                                Glide.with(root.context)
                                    .load(colorDrawable)
                                    .placeholder(colorDrawable)
                                    .into(bg)
                            }

                            // The icon is drawn over the sampled colour in both branches of the
                            // third-party case.
                            icon.load(app.app.icon)
                        }
                    }
                    // Prefers the title LocalAppService gives for the package and falls back to
                    // the stored name when that is null.
                    titleText.text =
                        LocalAppService.getAppTitle(titleText.context, app.app.pkg)
                            ?: app.app.name
                    if (themeBean is Theme2Bean) {
                        // Any exception thrown in this block is swallowed. If setting the typeface
                        // throws, the fg clearing and loading after it are skipped as well, so fg
                        // keeps whatever it showed before.
                        runCatching {
                            titleText.typeface = themeBean.portBean?.fontTypeface
                            // fg is only loaded when the themed file exists. Otherwise it is
                            // left cleared.
                            fg.load(Colors.colorTransparent)
                            // Mirrors the background mapping above, using the matching Fg field
                            // for each built-in package. A package not listed leaves fg cleared.
                            if (app.app.bgIconResId > 0) {
                                when (app.app.pkg) {
                                    "local_app_sf_setting" -> {
                                        val imgPath = themeBean.portBean?.systemSettingFg.toString()
                                        if (FileUtils.isFile(imgPath)) {
                                            fg.load(imgPath, 12)
                                        }
                                    }
                                    "local_app_sf_wallpaper" -> {
                                        val imgPath = themeBean.portBean?.themeStoreFg.toString()
                                        if (FileUtils.isFile(imgPath)) {
                                            fg.load(imgPath, 12)
                                        }
                                    }
                                    "local_app_appstore" -> {
                                        val imgPath = themeBean.portBean?.appStoreFg.toString()
                                        if (FileUtils.isFile(imgPath)) {
                                            fg.load(imgPath, 12)
                                        }
                                    }
                                    "local_app_light_appstore" -> {
                                        val imgPath = themeBean.portBean?.lightAppFg.toString()
                                        if (FileUtils.isFile(imgPath)) {
                                            fg.load(imgPath, 12)
                                        }
                                    }
                                    "local_app_car_service" -> {
                                        val imgPath = themeBean.portBean?.carServiceFg.toString()
                                        if (FileUtils.isFile(imgPath)) {
                                            fg.load(imgPath, 12)
                                        }
                                    }
                                    "local_app_sf_back_home_launcher" -> {
                                        val imgPath = themeBean.portBean?.backSystemHomeFg.toString()
                                        if (FileUtils.isFile(imgPath)) {
                                            fg.load(imgPath, 12)
                                        }
                                    }
                                    "local_app_play_let" -> {
                                        val imgPath = themeBean.portBean?.shortVideoFg.toString()
                                        if (FileUtils.isFile(imgPath)) {
                                            fg.load(imgPath, 12)
                                        }
                                    }
                                    "local_app_visualize_rhythm" -> {
                                        val imgPath = themeBean.portBean?.rhythmFg.toString()
                                        if (FileUtils.isFile(imgPath)) {
                                            fg.load(imgPath, 12)
                                        }
                                    }

                                }
                            } else {
                                // All third-party apps share the one thirdAppFg overlay, the same
                                // file that decided the transparent background above.
                                val imgPath = themeBean.portBean?.thirdAppFg.toString()
                                if (FileUtils.isFile(imgPath)) {
                                    fg.load(imgPath, 12)
                                }
                            }
                        }
                    }
                    // The delete badge needs all three conditions: a non-system app, delete mode
                    // on and a non-empty package name. Otherwise it is hidden, so a recycled view
                    // never keeps the previous row's badge.
                    if (!app.app.isSystem && deleteMode && app.app.pkg.isNotEmpty()) {
                        delete.show()
                        // Opens AppActionDialog with ACTION_DELETE for this app. What the dialog
                        // does is left to that class.
                        delete.setOnClickListener { view ->
                            val dialog = AppActionDialog(
                                view.context,
                                AppActionDialog.ACTION_DELETE,
                                app
                            )
                            dialog.show()
                        }
                    } else {
                        delete.hide()
                    }
                    // The upgrade state is read once per bind, so the badge changes only when the
                    // row is bound again.
                    val updateEntity =
                        UpgradeService.getInstance().updateEntity.value
                    if (updateEntity != null && updateEntity.isHasUpdate) {
                        // Only the settings entry shows the update badge. Every other row hides it
                        // even when an update exists.
                        if ("local_app_sf_setting" == app.app.pkg) {
                            hasUpdate.show()
                        } else {
                            hasUpdate.hide()
                        }

                    } else {
                        hasUpdate.hide()
                    }
                    // In delete mode a tap hides this item's badge, turns delete mode off for the
                    // whole grid and does not launch the app.
                    itemView.setOnClickListener {
                        // deleteMode here is the value captured at bind time. The adapter is found
                        // through the view's parent, so a detached view hides only its own badge.
                        if (deleteMode) {
                            delete.hide()
                            ((itemView.parent as? RecyclerView)?.adapter as? HomeTheme2AppAdapter)
                                ?.deleteMode(false)
                        } else {
                            LocalAppService.getInstance().lunchExternalApp(app.app)
                        }
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire after it.
                    itemView.setOnLongClickListener {
                        longClick()
                        true
                    }
                }
            }
        }

        class AppFolderViewHolder(
            val binding: LayoutTheme2HomeAppFolderItemBinding,
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Folder cells get no long-click listener of their own. longClick is handed on to the
             * folder dialog instead.
             */
            fun update(app: LocalAppFolder.AppFolder, deleteMode: Boolean, longClick: () -> Unit) {
                binding.apply {
                    // The callback redraws the composite icon view after bindApps, for example
                    // once the app icons are ready.
                    localAppIconView.bindApps(app.apps) { localAppIconView.invalidate() }
                    titleText.text = app.name
                    val themeBean = SkinService.getInstance().themeBean
                    if (themeBean is Theme2Bean) {
                        runCatching {
                            titleText.typeface = themeBean.portBean?.fontTypeface
                        }
                    }
                    // Taps open the folder's app dialog only outside delete mode. A long press on
                    // an app inside the dialog can then switch the grid into delete mode.
                    localAppIconView.setOnClickListener { view ->
                        if (!deleteMode) {
                            val dialog = AppFolderAppsDialog(view.context, app,
                                onAppLongClick = longClick
                            )
                            dialog.show()
                        }

                    }
                }
            }

        }
    }

}
