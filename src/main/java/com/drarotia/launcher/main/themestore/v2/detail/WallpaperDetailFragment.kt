/*
 * Shows one wallpaper passed in the fragment arguments and lets the user favorite, apply, preview
 * or report it, or open its designer's profile. onViewCreated reads the wallpaper, fills the
 * views, and wires every listener. The favorite and favoriteCount fields start from the wallpaper
 * and are then overwritten by FavoriteModel's observable, so each toggle sends the state last
 * shown. When the user has toggled, the back button returns that state with the id as the activity
 * result.
 */
package com.drarotia.launcher.main.themestore.v2.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperDetailV2Binding
import com.drarotia.launcher.main.themestore.v2.formatCount
import com.drarotia.launcher.main.themestore.v2.hot.FavoriteModel
import com.drarotia.launcher.main.themestore.v2.wallpaper.apply.WallpaperApplyFragment
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.ex.checkLoginView
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

@SuppressLint("ClickableViewAccessibility")
class WallpaperDetailFragment : Fragment() {
    companion object {
        /**
         * The "wallpaper" key must match the one read in onViewCreated; putSerializable needs
         * WallpaperV3 to be Serializable.
         */
        fun createArguments(wallpaper: WallpaperV3): Bundle {
            return Bundle().apply {
                putSerializable("wallpaper", wallpaper)
            }
        }
    }

    /**
     * Holds the state last shown, and is passed to toggleFavorite as the current state.
     */
    private var favorite: Boolean = false
    private var favoriteCount: Int = 0

    // Set once the user toggles the favorite state; the new state is then returned as the activity result.
    private var changed: Boolean = false

    /**
     * Built by lazy, so one binding exists per fragment instance and onCreateView returns the same
     * root each time it is called.
     */
    private val binding by lazy { LayoutFragmentWallpaperDetailV2Binding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the pending result so that a recreated view starts with nothing to report.
        changed = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From TIRAMISU on, the typed getSerializable overload is used; older releases use the
        // untyped call and a nullable cast.
        val wallpaper: WallpaperV3? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("wallpaper", WallpaperV3::class.java)
        } else {
            arguments?.getSerializable("wallpaper") as WallpaperV3?
        }
        // finish() does not stop this method, so the elvis return on the next line still has to
        // end it when there is no wallpaper.
        if (wallpaper == null) {
            requireActivity().finish()
        }
        val wallpaperNotNull = wallpaper ?: return

        favoriteCount = wallpaperNotNull.favoriteCount
        favorite = wallpaperNotNull.favorite

        binding.favoriteCount.text = wallpaperNotNull.favoriteCount.formatCount()
        binding.favoriteIcon.setImageResource(
            if (wallpaperNotNull.favorite) {
                R.drawable.svg_favorite_selected
            } else {
                R.drawable.svg_favorite_default
            }
        )

        // A dynamic wallpaper plays its video in playerView with a thumbnail; any other wallpaper
        // loads its static image into img, and the unused view is hidden.
        if (wallpaperNotNull.dynamic) {
            binding.playerView.showView()
            binding.img.hideView()
            binding.playerView.url(wallpaperNotNull.video.url, wallpaperNotNull.video.urlThumnail)
        } else {
            binding.playerView.hideView()
            binding.img.showView()
            Glide.with(requireContext()).load(wallpaperNotNull.image.url)
                .into(binding.img)
        }

        // The avatar is cropped to a circle and given a white border 1.5 dp wide.
        binding.userAvatar.load(wallpaperNotNull.stylistInfo.avatar) {
            transform(
                CircleCrop(),
                CropCircleWithBorderTransformation(
                    binding.userAvatar.dpToPx(1.5f),
                    Color.WHITE
                )
            )
        }

        binding.userAvatar.setOnClickListener {
            // Each listener checks isThrottled(500L) first and returns when it reports true.
            if (isThrottled(500L)) return@setOnClickListener
            it.navigationV2(
                "drarotia://launcher/user_profile",
                Bundle().apply {
                    putInt("key-user-id", wallpaperNotNull.stylistInfo.designerId)
                }
            )
        }
        binding.back.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            val wallpaperId = wallpaperNotNull.id

            // A result is set only after a toggle; otherwise the activity finishes without one.
            if (changed) {
                requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("favorite", favorite)
                    putExtra("favoriteCount", favoriteCount)
                    putExtra("id", wallpaperId)
                })
            }
            requireActivity().finish()
        }
        binding.favoriteIcon.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            changed = true
            // toggleFavorite is called only for a logged-in user. The type string is chosen from
            // the dynamic flag, and the state passed is the one last shown.
            if (AccountService.isLoggedIn()) {
                val type = if (wallpaperNotNull.dynamic) "live_wallpaper" else "static_wallpaper"
                FavoriteModel.toggleFavorite(wallpaperNotNull.id, type, favorite)
            }
        }
        // Every view id the helper references gets the same listener, so tapping any view in the
        // block opens the apply screen.
        binding.applyBlock.referencedIds.forEach {
            binding.applyBlock.rootView.findViewById<View>(it)
                .setOnClickListener { view ->
                    if (isThrottled(500L)) return@setOnClickListener
                    navigation(
                        "drarotia://launcher/wallpaper/apply",
                        WallpaperApplyFragment.createArguments(wallpaperNotNull)
                    )
                }
        }
        // Each view in the preview block opens the preview screen with the same "wallpaper"
        // argument.
        binding.previewBlock.referencedIds.forEach {
            binding.previewBlock.rootView.findViewById<View>(it).setOnClickListener { view ->
                if (isThrottled(500L)) return@setOnClickListener
                navigation("drarotia://launcher/wallpaper/preview/v2", Bundle().apply {
                    putSerializable("wallpaper", wallpaperNotNull)
                })
            }
        }
        binding.reportBlock.referencedIds.forEach {
            binding.reportBlock.rootView.findViewById<View>(it).setOnClickListener { view ->
                if (isThrottled(500L)) return@setOnClickListener
                // The report screen opens only through checkLoginView, with the wallpaper id as a
                // string.
                view.checkLoginView {
                    view.navigationV2("drarotia://launcher/report",
                        Bundle().apply {
                            putString("key-wallpaper-id", wallpaperNotNull.id)
                        }
                    )
                }
            }
        }
        val gestureDetector = GestureDetector(requireActivity(), object : GestureDetector.SimpleOnGestureListener() {
            // The down is taken, so the rest of the gesture reaches the root.
            override fun onDown(e: MotionEvent): Boolean = true

            // A double tap on the root favorites the wallpaper in the same way as the icon does,
            // but it is not throttled.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                changed = true
                if (AccountService.isLoggedIn()) {
                    val type = if (wallpaperNotNull.dynamic) "live_wallpaper" else "static_wallpaper"
                    FavoriteModel.toggleFavorite(wallpaperNotNull.id, type, favorite)
                }
                return super.onDoubleTap(e)
            }
        })
        // The root's touch events all go to the detector, and its result is returned as the
        // listener's result.
        binding.root.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
        // The feed is keyed by the wallpaper id as a string, and entries for other wallpapers are
        // skipped. Because the observer is tied to viewLifecycleOwner, it stops once the view is
        // destroyed.
        FavoriteModel.favoritesObservable.observe(viewLifecycleOwner) {
            val favoriteFeed = it[wallpaperNotNull.id.toString()] ?: return@observe
            this.favorite = favoriteFeed.favorite
            this.favoriteCount = favoriteFeed.favoriteCount
            binding.favoriteCount.text = favoriteCount.formatCount()
            binding.favoriteIcon.setImageResource(
                if (favoriteFeed.favorite) {
                    R.drawable.svg_favorite_selected
                } else {
                    R.drawable.svg_favorite_default
                }
            )
        }
    }
}
