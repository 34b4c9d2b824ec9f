/*
 * Shows a paged list of a theme plugin's wallpapers beside a music widget preview styled from the
 * ElementSourceBean in the fragment arguments, and applies the chosen wallpaper. onViewCreated
 * styles the preview, wires the back, apply and item clicks, then starts collectors that feed the
 * adapter and the loading views. Apply reads selectedIndex, peeks that adapter position, calls
 * useMusicWallPaper inside a coroutine and then pops the back stack. Theme LiveData emissions and
 * the status view's refresh gesture both reload the list through adapter.refresh().
 */
package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.map
import com.sf.base.Theme
import com.drarotia.launcher.base.paging.UIState
import com.drarotia.launcher.base.paging.toStateError
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.click
import com.drarotia.launcher.base.extensions.contextColor
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.setClickListeners
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.SuperFragment
import com.drarotia.launcher.databinding.LayoutThemeMusicReplaceWallpaperBinding
import com.drarotia.launcher.u_tab_pro.UTabProViewModel
import com.drarotia.launcher.u_tab_pro.useMusicWallPaper
import com.drarotia.launcher.u_tab_pro.widget.music.adapter.ThemeMusicReplaceWallpaperAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ThemeMusicReplaceWallpaperFragment : SuperFragment() {

    /**
     * Inflated lazily with the fragment's own layoutInflater, so onCreateView returns this one
     * binding's root and ignores the inflater and container it is given.
     */
    internal val binding by lazy { LayoutThemeMusicReplaceWallpaperBinding.inflate(layoutInflater) }
    internal val adapter by lazy { ThemeMusicReplaceWallpaperAdapter() }
    /**
     * ViewModelProvider(this) scopes the view model to this fragment, not to the hosting activity.
     */
    internal val viewModel by lazy { ViewModelProvider(this)[UTabProViewModel::class.java] }

    /**
     * Null means no wallpaper is chosen, and the apply click then returns without doing anything.
     */
    internal var selectedIndex: Int? = null

    /**
     * With no arguments this is null, and every preview step below falls back to a default colour
     * or passes null to load.
     */
    internal val elementSourceBean by lazy { arguments?.getParcelable<ElementSourceBean?>("element_source_bean") }
    /**
     * Bundle.getInt yields 0 when the key is absent, so this is null only when the arguments
     * bundle itself is missing.
     */
    internal val pluginId by lazy { arguments?.getInt("plugin_id") }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root of the lazily built binding is returned instead of a view inflated into the
        // container.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            rvSelector.adapter = adapter
            viewPreview.run {
                val ivBg = ivBg
                val mtTitle = mtTitle
                val mtDesc = mtDesc
                val pvBg = pvBg
                val seekbar = seekbar

                mtTitle.loadTypeface(elementSourceBean?.fontStyle) { typeFace ->
                    mtTitle.typeface = typeFace
                }
                // Each colour falls back to a theme colour when the bean field is null or
                // parseColorOrNull gives null. fontColor02 tints both the description and the
                // seekbar, but each has its own fallback: white 60% for the text and white 10% for
                // the bar.
                mtTitle.setTextColor(elementSourceBean?.fontColor01?.parseColorOrNull() ?: contextColor(requireContext(), Colors.colorWhite01))
                mtDesc.setTextColor(elementSourceBean?.fontColor02?.parseColorOrNull() ?: contextColor(requireContext(), Colors.colorWhite01_60))
                seekbar.backgroundTintList = ColorStateList.valueOf(elementSourceBean?.fontColor02?.parseColorOrNull() ?: contextColor(requireContext(), Colors.colorWhite01_10))
                // A dynamic custom background plays as video, anything else is shown as an image
                if (elementSourceBean?.customBackGround?.dynamic == 1) {
                    pvBg.visible()
                    ivBg.gone()
                    // The player is released before the new url is set and then prepared and
                    // played, in that order. A missing path or cover is passed as an empty string.
                    pvBg.release()
                    pvBg.url(elementSourceBean?.customBackGround?.path ?: "", elementSourceBean?.customBackGround?.cover ?: "")
                    pvBg.prepare()
                    pvBg.play()
                } else {
                    pvBg.gone()
                    ivBg.visible()
                    // With no custom background the component background is shown; a custom
                    // background whose dynamic is anything but 1, such as 0, shows its cover
                    // image.
                    if (elementSourceBean?.customBackGround == null) {
                        ivBg.load(elementSourceBean?.componentBackGround)
                    } else {
                        ivBg.load(elementSourceBean?.customBackGround?.cover)
                    }
                }
                ivArrow.load(elementSourceBean?.dropDown_Icon)
                ivCover.load(elementSourceBean?.cover)
                ivCoverBg.load(elementSourceBean?.coverBG)
                ivLyric.load(elementSourceBean?.lyric)
                ivPrev.load(elementSourceBean?.previous01)
                ivPlay.load(elementSourceBean?.play)
                ivNext.load(elementSourceBean?.next01)

                // The title and description show fixed string resources rather than track data.
                mtTitle.setTextCheck(getString(R.string.music_recommendation))
                mtDesc.setTextCheck(getString(R.string.app_name_pudding_player))
            }

            // The back icon and the back text share one action object.
            setClickListeners(binding.ivBack, binding.tvBack, block = FinishActivityAction(this@ThemeMusicReplaceWallpaperFragment))

            binding.apply.click {
                val index = selectedIndex ?: return@click
                // This range check keeps peek inside the current list, which may have shrunk after
                // a refresh. peek reads the item without triggering a page load and gives null for
                // a placeholder.
                if (index in 0 until adapter.itemCount) {
                    lifecycleScope.launch {
                        // Named, as the view model's member of the same form sets the theme's wallpaper.
                        adapter.peek(index)?.let { viewModel.useMusicWallPaper(pluginId = pluginId ?: 0, wallpaperId = it.id, orientation = resources.configuration.orientation) }
                        // The back stack is popped in the same coroutine after the call, even when
                        // peek returned null and nothing was applied.
                        parentFragmentManager.popBackStack()
                    }
                }
            }

            // A tap on an item selects it; the adapter marks the selected position and the preview shows it.
            adapter.onItemClick = WallpaperSelectionAction(this@ThemeMusicReplaceWallpaperFragment)

            // The emitted value is ignored; any change only reloads the wallpaper pages.
            viewModel.themeLiveData.observe(viewLifecycleOwner) {
                adapter.refresh()
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels the submission of an older PagingData as soon as a newer
                // one arrives.
                viewModel.wallpaperPagingFlow(pluginId).collectLatest {
                    // The paging source lists the plugin's ThemePluginWallpaper items.
                    adapter.submitData(it.map { item -> item as Theme.ThemePluginWallpaper })
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Only the refresh state drives the status view. For example, NotLoading with 0
                // items renders Empty, and NotLoading with 5 items renders Success.
                adapter.loadStateFlow.collectLatest { states ->
                    when (val refresh = states.refresh) {
                        is LoadState.Loading -> binding.loadingStatus.render(UIState.Loading)
                        is LoadState.Error -> binding.loadingStatus.render(UIState.Error(toStateError(refresh.error)))
                        is LoadState.NotLoading ->
                            if (adapter.itemCount == 0) binding.loadingStatus.render(UIState.Empty) else binding.loadingStatus.render(UIState.Success)
                    }
                }
            }
            // The bottom progress bar is visible only while the next page is appending.
            viewLifecycleOwner.lifecycleScope.launch {
                adapter.loadStateFlow.collectLatest { states ->
                    if (states.append is LoadState.Loading) binding.appendProgress.visible() else binding.appendProgress.gone()
                }
            }
            // The top progress bar is visible only while earlier pages are prepending.
            viewLifecycleOwner.lifecycleScope.launch {
                adapter.loadStateFlow.collectLatest { states ->
                    if (states.prepend is LoadState.Loading) binding.prependProgress.visible() else binding.prependProgress.gone()
                }
            }

            // A refresh from the status view, such as a retry after an error, reloads all pages.
            binding.loadingStatus.setOnRefreshListener {
                adapter.refresh()
            }
        }
    }
}
