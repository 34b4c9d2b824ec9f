/*
 * Base fragment that stacks a subclass-supplied content view over a wallpaper layer and keeps that
 * layer in sync with an activity-scoped WallpaperViewModel. A receiver that is not exported turns
 * wallpaper broadcasts into view model loads or direct list posts, and the stored "key_loop_type"
 * preference decides the first load. One observer on the wallpapers list then switches between a
 * single view, a looping image carousel, a looping video view and, for an empty list, the home
 * theme's own wallpaper. Subclasses only implement createContentView; view creation and
 * destruction are final here.
 */
package com.drarotia.launcher.u_tab_pro

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.container.ServiceHelpers
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.VisualizeManager
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.SuperFragment
import com.drarotia.launcher.databinding.FragmentCommonThemeViewBinding
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import com.drarotia.launcher.u_tab_pro.component.InterceptLongPressConstrainLayout
import com.drarotia.launcher.u_tab_pro.widget.loop.PluginWallpaperAdapter
import kotlinx.coroutines.launch

abstract class CommonThemeViewFragment : SuperFragment() {
    /**
     * A null entity on APP_NEW_WALLPAPER triggers a full reload. A present entity is posted as a
     * one-element list, so the observer takes its single-wallpaper branch.
     */
    private val mWallpaperReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "com.drarotia.launcher.APP_NEW_WALLPAPER" -> {
                        // API 33 and later use the typed getParcelableExtra overload; older
                        // versions fall back to the untyped one.
                        val entity: PluginWallpaper? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableExtra("com.drarotia.launcher.WALLPAPER_ENTITY", PluginWallpaper::class.java)
                        } else {
                            intent.getParcelableExtra("com.drarotia.launcher.WALLPAPER_ENTITY")
                        }
                        if (entity == null) {
                            viewModel.loadWallpapers()
                        } else {
                            viewModel.wallpapers.postValue(arrayListOf(entity))
                        }
                    }

                    "com.drarotia.launcher.START_WALLPAPER_LOOP" -> {
                        // A missing extra counts as false before it is passed to
                        // loadLoopWallpapers.
                        val isContinue = intent.getBooleanExtra("com.drarotia.launcher.WALLPAPER_TYPE", false)
                        viewModel.loadLoopWallpapers(isContinue)
                    }

                    "com.drarotia.launcher.STOP_WALLPAPER_LOOP" -> {
                        viewModel.loadWallpapers()
                    }
                }
            }
        }
    }

    /**
     * The binding belongs to the fragment instance, not to one view, so a recreated view reuses
     * the same inflated layout.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCommonThemeViewBinding.inflate(layoutInflater)
    }

    private val viewModel by activityViewModels<WallpaperViewModel>()

    private var contentView: View? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Because the binding survives view recreation, the previous content view is still a child
        // of topContainer and must be removed, or each recreation would stack another copy.
        contentView?.let { binding.topContainer.removeView(it) }
        val content = createContentView(inflater, binding.topContainer)
        contentView = content
        // -1 is MATCH_PARENT for both width and height.
        binding.topContainer.addView(content, -1, -1)
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registration in onViewCreated, so each created view registers and
        // unregisters the receiver once.
        requireContext().unregisterReceiver(mWallpaperReceiver)
    }

    override fun onResume() {
        super.onResume()
        binding.tryTime.showTryView()
    }

    abstract fun createContentView(inflater: LayoutInflater, container: FrameLayout): InterceptLongPressConstrainLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.versionCode.gone()
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(
            requireContext(),
            mWallpaperReceiver,
            IntentFilter().apply {
                addAction("com.drarotia.launcher.APP_NEW_WALLPAPER")
                addAction("com.drarotia.launcher.START_WALLPAPER_LOOP")
                addAction("com.drarotia.launcher.STOP_WALLPAPER_LOOP")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        lifecycleScope.launch {
            // Stored value 1 loads loop wallpapers with true and 2 with false. Any other value,
            // including the default 0, does a normal load.
            when (SPUtils.getInstance().getInt("key_loop_type", 0)) {
                1 -> viewModel.loadLoopWallpapers(true)
                2 -> viewModel.loadLoopWallpapers(false)
                else -> viewModel.loadWallpapers()
            }
        }

        val adapter = PluginWallpaperAdapter()
        binding.loopImageView.setAdapter(adapter)

        viewModel.wallpapers.observe(viewLifecycleOwner) {
            it ?: return@observe
            val loopImageView = binding.loopImageView
            val ivBg = binding.ivBg
            val singleView = binding.singleView
            val videoView = binding.looperVideoView
            // The carousel is stopped before every branch, so it never keeps cycling behind a
            // newly chosen wallpaper.
            loopImageView.stop()

            if (it.size == 1) {
                loopImageView.gone()
                videoView.reset()
                singleView.setWallpaper(it.first())
                singleView.visible()
                ivBg.invisible()
                return@observe
            }

            if (it.size>1) {
                // Entries with no local path are dropped, then the order is reversed. For example,
                // [A(path), B(null), C(path)] becomes [C, A].
                val list = it.filter { item -> !item.localPath.isNullOrEmpty() }.toMutableList().asReversed()

                if (list.isNotEmpty()) {
                    // Type 1 plays the list in the video view. Every other type, 2 included, fills
                    // the adapter and starts the image carousel.
                    val type = SPUtils.getInstance().getInt("key_loop_type", 0)
                    singleView.clear()
                    ivBg.invisible()
                    if (type == 1) {
                        loopImageView.gone()
                        videoView.visible()
                        videoView.setVideoList(list)
                    } else {
                        adapter.setDatas(list)
                        videoView.reset()
                        loopImageView.visible()
                        loopImageView.start()
                    }
                } else {
                    // With nothing cached, the flag and preference are reset to non-loop so later
                    // loads stay normal. The reload's result comes back through this same
                    // observer.
                    WallpaperService.getInstance().loopVideoActive = false
                    SPUtils.getInstance().put("key_loop_type", 0)
                    ToastUtils.showLong(getString(R.string.no_cached_wallpapers))
                    viewModel.loadWallpapers()
                }

                return@observe
            }

            // Empty list: fall back to the current home theme's wallpaper
            lifecycleScope.launch {
                // Clearing the loop preference here means the next onViewCreated starts with a
                // normal load.
                SPUtils.getInstance().put("key_loop_type", 0)
                binding.loopImageView.gone()
                binding.looperVideoView.reset()
                // If no theme resource is found, nothing else changes: the carousel stays hidden
                // and the video stays reset.
                val resource = viewModel.loadThemeResource(ServiceHelpers.getHomeThemeName(HomeThemeService))
                if (resource != null) {
                    val url = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        resource.landscapeWallpaperUri
                    } else {
                        resource.portraitWallpaperUri
                    }
                    // A URL ending in ".mp4" plays in the single view. Anything else loads as an
                    // image into ivBg, falling back to the default background drawable on error.
                    if (url.endsWith(".mp4")) {
                        binding.singleView.visible()
                        binding.singleView.setWebUrl(url)
                        binding.ivBg.invisible()
                    } else {
                        binding.ivBg.load(url) { error(R.drawable.svg_icon_u_tab_pro_default_bg) }
                        binding.singleView.clear()
                        binding.ivBg.visible()
                    }
                }
            }
        }

        // The visualizer is tied to the view lifecycle, so it follows this view rather than the
        // longer-lived fragment.
        VisualizeManager.getInstance().bind(
            viewLifecycleOwner,
            binding.localVisualize,
            binding.webVisualizeContainer,
            binding.builtinVisualizeContainer
        )
    }
}
