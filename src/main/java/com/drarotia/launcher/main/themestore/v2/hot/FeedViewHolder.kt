/*
 * Renders one wallpaper item in a feed list: it picks a video player or a static image, shows the
 * optional source-app row and the designer avatar, reflects favorite state, and wires taps to
 * navigation routes. bind runs on each reuse of the holder and resets every listener it sets. It
 * records the wallpaper in boundWallpaper, so favorites observers registered by earlier binds
 * ignore updates once the holder shows another item. Favorites are toggled through FavoriteModel,
 * either from the favorite block or by double-tapping anywhere on the root.
 */
package com.drarotia.launcher.main.themestore.v2.hot

import android.graphics.Color
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.media3.common.util.UnstableApi
import androidx.media3.container.ServiceShortcuts
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.FeedItemViewHolderBinding
import com.drarotia.launcher.event.EventManager
import com.drarotia.launcher.main.themestore.v2.detail.GestureTouchListener
import com.drarotia.launcher.main.themestore.v2.wallpaper.apply.WallpaperApplyFragment
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.ex.checkLoginView
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

@UnstableApi
class FeedViewHolder(
    val binding: FeedItemViewHolderBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }

    /**
     * Holds the wallpaper from the latest bind. The favorites observer compares it by reference,
     * so closures left by earlier binds stop redrawing the block.
     */
    private var boundWallpaper: WallpaperStoreOuterClass.WallpaperV3? = null

    /**
     * playerSource is forwarded as the player's playback-state callback only for dynamic
     * wallpapers and defaults to null.
     */
    fun bind(
        wallpaper: WallpaperStoreOuterClass.WallpaperV3,
        playerSource: ((Int) -> Unit)? = null
    ) = with(binding) {
        // An empty package name hides the source row and skips the analytics event, so the event
        // fires on each bind of an item that has an app.
        if (wallpaper.appInfo.packageName.isNotEmpty()) {
            sourceGroup.show()
            sourceText.text = wallpaper.appInfo.source
            sourceButton.bind(wallpaper.appInfo)
            EventManager.onSimpleEvent("wallpaper_include_app", mapOf(
                "wallpaper_id" to wallpaper.id,
                "app_name" to wallpaper.appInfo.appName
            ))
        } else {
            sourceGroup.hide()
        }
        //bind image data
        if (wallpaper.dynamic) {
            // Dynamic items send both the video URL and its thumbnail URL to the player, while
            // static items load the image with Glide.
            playerView.show()
            img.invisible()
            playerView.url(wallpaper.video.url, wallpaper.video.urlThumnail)
            // This assignment happens even when playerSource is null, so it replaces any callback
            // left by a previous bind.
            playerView.onPlayBackStateChanged = playerSource
        } else {
            playerView.invisible()
            img.show()
            Glide.with(itemView.context).load(wallpaper.image.url).into(img)
        }
        //bind user data
        userAvatar.load(wallpaper.stylistInfo.avatar) { transform(
            CircleCrop(),
            CropCircleWithBorderTransformation(
                itemView.dpToPx(1.5f),
                Color.WHITE)
        ) }
        //bind favorite status
        boundWallpaper = wallpaper
        // The block is shown only when FavoriteModel already holds an entry for this id. Otherwise
        // its click listener is cleared, so a recycled holder cannot toggle the previous item.
        FavoriteModel.getFavorite(wallpaper.id)?.also {
            favoriteBlock.show()
            favoriteBlock.favoriteV3 = it
            favoriteBlock.showFavorite(it)
            // refresh the block when this favorite changes elsewhere
            FavoriteModel.favoritesObservable.observe(favoriteBlock) { favorites ->
                if (boundWallpaper !== wallpaper) return@observe
                // The favorites map is keyed by contentId as a string, so only changes to this
                // item's entry redraw the block.
                favorites[it.contentId.toString()]?.let { changed ->
                    favoriteBlock.showFavorite(changed)
                }
            }
            favoriteBlock.setOnClickListener {
                // Taps within 500 ms of a previous one are dropped.
                if (isThrottled(500L)) return@setOnClickListener
                it.checkLoginView {
                    // The favorite is looked up again at click time, so the toggle sends the
                    // current flag rather than the one captured at bind.
                    FavoriteModel.getFavorite(wallpaper.id)?.also { f ->
                        FavoriteModel.toggleFavorite(f.contentId.toString(), f.contentType, f.favorite)
                    }
                }
            }
        } ?: run {
            favoriteBlock.invisible()
            favoriteBlock.setOnClickListener(null)
        }
        //bind click events
        applyBlock.referencedIds.forEach { id ->
            applyBlock.rootView.findViewById<View>(id).setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                it.navigationV2(
                    "drarotia://launcher/wallpaper/apply",
                    WallpaperApplyFragment.createArguments(wallpaper)
                )
            }
        }
        // As with the apply group, every view referenced by the group gets the same listener, so
        // tapping any member triggers the action.
        previewBlock.referencedIds.forEach { id ->
            previewBlock.rootView.findViewById<View>(id).setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                val bundle = Bundle().run {
                    // Preview passes the whole wallpaper as a Serializable, while apply builds its
                    // arguments through WallpaperApplyFragment.createArguments.
                    putSerializable("wallpaper", wallpaper)
                    this
                }
                it.navigationV2("drarotia://launcher/wallpaper/preview/v2", bundle)
            }
        }
        reportBlock.referencedIds.forEach { id ->
            reportBlock.rootView.findViewById<View>(id).setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // Reporting requires login through checkLoginView, like the favorite block. Apply,
                // preview and profile do not.
                it.checkLoginView {
                    it.navigationV2(
                        "drarotia://launcher/report",
                        ServiceShortcuts.stringBundle("key-wallpaper-id", wallpaper.id)
                    )
                }
            }
        }
        userAvatar.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            it.navigationV2(
                "drarotia://launcher/user_profile",
                android.sun.security.ec.StringJoinHelpers.bundleOfInt(wallpaper.stylistInfo.designerId, "key-user-id")
            )
        }
        root.setOnTouchListener(
            GestureTouchListener(
                GestureDetector(
                    itemView.context,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onDoubleTap(e: MotionEvent): Boolean {
                            // A double tap toggles the favorite only for a logged-in account and
                            // is otherwise ignored without a login prompt.
                            if (ServiceShortcuts.isLoggedIn(AccountService.instance)) {
                                FavoriteModel.getFavorite(wallpaper.id)?.also {
                                    FavoriteModel.toggleFavorite(
                                        it.contentId.toString(), it.contentType, it.favorite
                                    )
                                }
                            }
                            // The superclass returns false, so this listener never reports the
                            // double tap as consumed.
                            return super.onDoubleTap(e)
                        }
                    }
                ),
                1
            )
        )
    }
}
