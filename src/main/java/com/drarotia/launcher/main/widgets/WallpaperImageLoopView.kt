/*
 * Shows the user's saved wallpapers as a swiping image loop built on a banner, and feeds other
 * parts of the launcher from the page that is selected. Each page selection stores the index in
 * preferences, posts the wallpaper's darMode value, and posts a small blurred copy to
 * WallpaperService. The adapter draws each full-size image as its item's background and preloads
 * the next entry. Automatic looping starts only after imageLoopStarted has been set to true.
 */
package com.drarotia.launcher.main.widgets

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlinx.coroutines.launch

class WallpaperImageLoopView(context: Context) : Banner<WallpaperMineEntity, WallpaperImageLoopView.BannerImageAdapter>(context), OnPageChangeListener {

    /**
     * Target size for image loads; the selection handler loads at one eighth of each, so 1080 by
     * 2400 gives a 135 by 300 blurred copy.
     */
    var screenWidth: Int = 0
    var screenHeight: Int = 0

    /**
     * Gate for start(): while it is false, calls to start leave the loop idle.
     */
    var imageLoopStarted = false

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageSelected(position: Int) {
        LogUtils.d("onPageSelected------")

        // All work is skipped once the hosting activity is destroyed or finishing, because Glide
        // rejects requests made against a destroyed activity.
        if (context == null || (context is Activity && ((context as Activity).isDestroyed || (context as Activity).isFinishing))) return
        // The index is saved before the bounds check below, so it is written even when the
        // position is not below realCount.
        SPUtils.getInstance().put("key_loop_index", position)

        // realCount bounds the lookup; with a missing or empty adapter nothing is posted and
        // nothing is preloaded.
        if (adapter != null && adapter.realCount > position) {
            val wallpaper = adapter.getData(position) as WallpaperMineEntity
            WallpaperService.getInstance().wallpaperEvents.value = wallpaper.darMode
            // The URL is loaded with BlurTransformation(5, 1), which is radius 5 with no extra
            // sampling, at the one-eighth size.
            val imagePath = wallpaper.url

            // blurred, downscaled copy of the current wallpaper
            Glide.with(context).asDrawable().override(screenWidth / 8, screenHeight / 8).load(imagePath)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(5, 1)))
                .into(object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // The blurred drawable goes to WallpaperService's loopVideoData and is not
                    // shown by this view; a cleared load posts nothing.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        WallpaperService.getInstance().loopVideoData.value = resource
                    }
                })

            // Only the following page is preloaded, at the same one-eighth size; on the last page
            // there is no successor and no wrap-around to index 0.
            val nextPosition = position + 1
            if (adapter.realCount > nextPosition) {
                CommonScope.scope().launch {
                    val nextWallpaper = adapter.getData(nextPosition) as WallpaperMineEntity
                    Glide.with(context).load(nextWallpaper.url).override(screenWidth / 8, screenHeight / 8).preload()
                }
            }
        }
    }

    /**
     * While imageLoopStarted is false, super.start is skipped and the banner returns itself
     * without starting, so call chains still work.
     */
    override fun start(): Banner<*, *> {
        LogUtils.d("start()------${imageLoopStarted}")
        return if (imageLoopStarted) {
            super.start()
        } else {
            this
        }
    }

    inner class BannerImageAdapter(list: ArrayList<WallpaperMineEntity>) : BannerAdapter<WallpaperMineEntity, BannerViewHolder>(list) {
        override fun onBindView(holder: BannerViewHolder?, data: WallpaperMineEntity?, position: Int, size: Int) {
            holder?.imageView?.apply {
                // The holder's previous target is cleared first, so an earlier, slower load cannot
                // land on this recycled view after it has been rebound.
                Glide.with(context).clear(holder?.target)
                // The image is set as the view's background at full screen size; when the load is
                // cleared, the placeholder becomes the background.
                holder?.target = Glide.with(context).asDrawable().override(screenWidth, screenHeight).load(data?.url)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            background = placeholder
                        }

                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            background = resource
                        }
                    })
                // Preloads the next entry in mDatas at full size; the size check keeps position +
                // 1 inside the list.
                if (mDatas?.isNotEmpty() == true && mDatas.size > position + 1) {
                    Glide.with(context).load(mDatas[position + 1].url).preload(screenWidth, screenHeight)
                }
            }
        }

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
            // Each page is an ImageView that fills its parent and uses centre crop.
            return BannerViewHolder(ImageView(parent!!.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
            })
        }
    }

    inner class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
        /**
         * The request currently bound to this holder, kept so that the next bind can clear it.
         */
        var target: CustomTarget<Drawable>? = null
    }
}
