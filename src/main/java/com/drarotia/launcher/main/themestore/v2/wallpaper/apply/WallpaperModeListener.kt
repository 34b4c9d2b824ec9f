/*
 * Radio group listener on the wallpaper apply screen that records the chosen display mode on the
 * fragment and refreshes the preview to match. For a dynamic wallpaper it switches the player's
 * resize mode. A static wallpaper is reloaded with Glide under a signature built from the mode and
 * the fragment's operationCode, so each mode and code gets its own cache entry. When
 * currentWallpaper has the default wallpaper id, only the mode is recorded.
 */
package com.drarotia.launcher.main.themestore.v2.wallpaper.apply

import android.widget.ImageView
import android.widget.RadioGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.sf.base.WallpaperStoreOuterClass.DisplayMode
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import com.drarotia.launcher.service.wallpaper.WallpaperService

class WallpaperModeListener(
    private val fragment: WallpaperApplyFragment,
    private val currentWallpaper: WallpaperV3,
    private val wallpaper: WallpaperV3,
): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            fragment.binding.stretch.id -> {
                fragment.displayMode = DisplayMode.STRETCH
                // The mode is stored before this check, so the choice still counts for the default
                // wallpaper even though the preview is left unchanged.
                if (currentWallpaper.id == WallpaperService.defaultWallpaperId.toString()) return
                if (wallpaper.dynamic) {
                    // resize mode: fill
                    fragment.binding.playerView.setResizeMode(3)
                } else {
                    // dontTransform leaves the fitting to the ImageView scaleType set just after:
                    // FIT_XY here and CENTER_CROP for the center option.
                    Glide.with(fragment.requireContext())
                        .load(wallpaper.image.url)
                        .signature(ObjectKey("stretch_${fragment.operationCode}"))
                        .dontTransform()
                        .into(fragment.binding.img)
                    fragment.binding.img.scaleType = ImageView.ScaleType.FIT_XY
                }
            }
            fragment.binding.center.id -> {
                fragment.displayMode = DisplayMode.CENTER
                if (currentWallpaper.id == WallpaperService.defaultWallpaperId.toString()) return
                if (wallpaper.dynamic) {
                    // resize mode: zoom
                    fragment.binding.playerView.setResizeMode(4)
                } else {
                    Glide.with(fragment.requireContext())
                        .load(wallpaper.image.url)
                        .signature(ObjectKey("center_${fragment.operationCode}"))
                        .dontTransform()
                        .into(fragment.binding.img)
                    fragment.binding.img.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }
            fragment.binding.tile.id -> {
                fragment.displayMode = DisplayMode.TILE
                if (currentWallpaper.id == WallpaperService.defaultWallpaperId.toString()) return
                // A dynamic wallpaper has no tile preview, so only displayMode changes. A static
                // one is tiled by TileTransformation instead of through a scaleType.
                if (!wallpaper.dynamic) {
                    Glide.with(fragment.requireContext())
                        .load(wallpaper.image.url)
                        .signature(ObjectKey("tile_${fragment.operationCode}"))
                        .transform(TileTransformation())
                        .into(fragment.binding.img)
                }
            }
        }
    }
}
