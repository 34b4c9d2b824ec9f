/*
 * Hosts a horizontal ViewPager2 of three plugin fragments with a page indicator, and restores the
 * selected page from the top-level currentPage. Wallpaper state and the skin theme set the
 * indicator colours and the background and foreground images. LiveData observers are added when
 * the view attaches to a window and removed when it detaches. An EventBus event and a stored
 * preference decide whether the view is shown.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventUpdateShowState
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.findFragmentActivity
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme2InPluginBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.wallpaper.WallpaperService
import org.greenrobot.eventbus.Subscribe

class HomeTheme2PluginContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {

    companion object {
        /**
         * Starting value for the top-level currentPage before any page has been selected.
         */
        const val initialPage = 0
    }

    val binding = LayoutFragmentHomeTheme2InPluginBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * The instances are created once per container, and createFragment hands back these same
     * objects instead of building new ones, so the adapter position maps directly to this list.
     */
    private val fragments = arrayListOf<BaseFragment>(
        HomeTheme2PluginWeatherFragment(),
        HomeTheme2PluginCalendarFragment(),
        HomeTheme2PluginMusicFragment()
    )

    /**
     * Stores each selected position in the top-level currentPage, which outlives this view, so a
     * newly built container opens on the last page the user chose.
     */
    val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
            }
        }

    override fun init() {
        val activity = findFragmentActivity(context)
        val vp2 = binding.viewPager
        // findFragment throws when the view is not inside a fragment, and runCatching turns that
        // into null so the activity's manager and lifecycle are used instead; if both are null, no
        // adapter or page callback is set up.
        val fragmentManager: FragmentManager? =
            runCatching { findFragment<Fragment>().childFragmentManager }.getOrNull() ?: activity?.supportFragmentManager
        val lifecycle = runCatching { findFragment<Fragment>().lifecycle }.getOrNull() ?: activity?.lifecycle

        if (fragmentManager != null && lifecycle != null) {
            vp2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            vp2.adapter = object : FragmentStateAdapter(fragmentManager, lifecycle) {
                override fun getItemCount(): Int = fragments.size
                override fun createFragment(position: Int): Fragment = fragments[position]
            }

            // Restore the last selected page once laid out, then keep tracking it
            binding.root.post {
                vp2.setCurrentItem(currentPage, false)
                vp2.registerOnPageChangeCallback(pageChangeCallback)
            }
        }

        val indicator = binding.indicator
        indicator.setOrientation(0)
        // The same 6 dp width is used for normal and checked sliders, so the selected dot differs
        // only by colour, which applyTheme sets.
        val size = dpToPx(6, indicator).toFloat()
        indicator.mIndicatorOptions.normalSliderWidth = size
        indicator.mIndicatorOptions.checkedSliderWidth = size
        val space = dpToPx(6, indicator).toFloat()
        indicator.mIndicatorOptions.sliderHeight = space
        indicator.mIndicatorOptions.slideMode = 0
        // Linked only after all the slider options above are set.
        indicator.setupWithViewPager(vp2)

        // Applies the stored visibility right away rather than waiting for the first bus event.
        onUpdateShowState(EventUpdateShowState())

        // Default background, which applyTheme replaces only when the theme supplies an existing
        // image file.
        binding.bg.load(R.drawable.shape_float_plugin_dark_bg)
        applyTheme()
    }

    /**
     * The indicator colours come from wallpaperEvents while a loop video is active, and otherwise
     * from the current alias's darkMode. For example, with a video active and wallpaperEvents
     * true, sliders get colorGray05_30 when unchecked and colorGray05 when checked. A null value
     * falls to the colorDark01 pair.
     */
    fun applyTheme() {
        val hasVideo = WallpaperService.getInstance().loopVideoActive
        if (hasVideo) {
            val isDark = WallpaperService.getInstance().wallpaperEvents.value == true
            if (isDark) {
                binding.indicator.setSliderColor(
                    resolveColor(Colors.colorGray05_30, this), resolveColor(Colors.colorGray05, this)
                )
            } else {
                binding.indicator.setSliderColor(
                    resolveColor(Colors.colorDark01_30, this), resolveColor(Colors.colorDark01, this)
                )
            }
        } else {
            val alias = WallpaperService.getInstance().currentWallpaperAlias.value
            if (alias?.item?.darkMode == true) {
                binding.indicator.setSliderColor(
                    resolveColor(Colors.colorGray05_30, this), resolveColor(Colors.colorGray05, this)
                )
            } else {
                binding.indicator.setSliderColor(
                    resolveColor(Colors.colorDark01_30, this), resolveColor(Colors.colorDark01, this)
                )
            }
        }

        val themeBean = SkinService.getInstance().themeBean
        // Images come only from a Theme2Bean, chosen by the current orientation; a missing path or
        // file leaves whatever image was already loaded.
        if (themeBean is Theme2Bean) {
            val pluginMixBg: String? = if (ScreenUtils.isLandscape()) {
                themeBean.landBean?.pluginMixBg
            } else {
                themeBean.portBean?.pluginMixBg
            }
            if (FileUtils.isFile(pluginMixBg)) {
                binding.bg.load(pluginMixBg, 12)
            }
            val pluginMixFg: String? = if (ScreenUtils.isLandscape()) {
                themeBean.landBean?.pluginMixFg
            } else {
                themeBean.portBean?.pluginMixFg
            }
            if (FileUtils.isFile(pluginMixFg)) {
                binding.fg.load(pluginMixFg, 12)
            }
        }
    }

    override fun isBusRegister(): Boolean = true

    /**
     * The emitted value is ignored; applyTheme reads the service state again itself.
     */
    private val wallpaperObserver = Observer<WallpaperService.WallpaperCurrent?> {
        applyTheme()
    }

    private val darkModeObserver = Observer<Boolean?> {
        applyTheme()
    }

    /**
     * observeForever is not bound to any lifecycle, so the matching removeObserver calls on detach
     * are what stop the service from keeping this view alive.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        WallpaperService.getInstance().currentWallpaperAlias.observeForever(wallpaperObserver)
        WallpaperService.getInstance().wallpaperEvents.observeForever(darkModeObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        WallpaperService.getInstance().currentWallpaperAlias.removeObserver(wallpaperObserver)
        WallpaperService.getInstance().wallpaperEvents.removeObserver(darkModeObserver)
    }

    @Subscribe
    fun onUpdateShowState(event: EventUpdateShowState) {
        // The event carries nothing that is read here; visibility depends only on the stored flag,
        // which defaults to shown.
        if (SPUtils.getInstance().getBoolean("KEY_SHOW_STATE", true)) {
            showView()
        } else {
            hideView()
        }
    }
}
