/*
 * Shows a heart icon and a count for one FavoriteV3 in a vertical layout. The view acts as its own
 * LifecycleOwner so it can observe FavoriteModel. Attaching to the window moves the lifecycle to
 * STARTED and subscribes. Window visibility changes move it between resumed and stopped, and
 * detaching moves it to DESTROYED, which drops the observer. favoriteV3 has to be assigned before
 * the view is attached, or nothing is shown or observed.
 */
package com.drarotia.launcher.main.themestore.v2.hot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.sf.base.WallpaperStoreOuterClass.FavoriteV3
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.FavoriteViewBinding
import com.drarotia.launcher.main.themestore.v2.formatCount

class FavoriteView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), LifecycleOwner {

    init {
        orientation = VERTICAL
    }

    /**
     * The third argument true attaches the inflated children directly to this layout.
     */
    private val binding: FavoriteViewBinding =
        FavoriteViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val registry by lazy { LifecycleRegistry(this) }

    override val lifecycle: Lifecycle
        get() = registry

    /**
     * Read only in onAttachedToWindow, so changing it later has no effect until the next attach.
     */
    var favoriteV3: FavoriteV3? = null

    fun showFavorite(v: FavoriteV3?) {
        // A null value leaves the current icon and count untouched.
        v ?: return
        val favorite = v.favorite
        val favoriteCount = v.favoriteCount
        binding.favoriteIcon.setImageResource(
            if (favorite) {
                R.drawable.svg_favorite_selected
            } else {
                R.drawable.svg_favorite_default
            }
        )
        binding.favoriteCount.text = favoriteCount.formatCount()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The state is raised before observing so the observer counts as active and receives the
        // current map right away.
        registry.currentState = Lifecycle.State.STARTED
        val fv3 = favoriteV3 ?: return
        this@FavoriteView.favoriteV3 = fv3
        showFavorite(fv3)
        FavoriteModel.favoritesObservable.observe(this) {
            // Updates for other content ids, or a map with no entry for this id, keep the current
            // display.
            val favorite = it[fv3.contentId.toString()] ?: return@observe
            showFavorite(favorite)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // DESTROYED makes LiveData remove the observer registered against this owner.
        registry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // VISIBLE moves the lifecycle to RESUMED, while INVISIBLE and GONE move it down to
        // CREATED. That makes the observer inactive, so it receives the latest map only once the
        // view is visible again.
        when (visibility) {
            View.VISIBLE -> {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }

            View.INVISIBLE,
            View.GONE -> {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }

            else -> Unit
        }
    }
}
