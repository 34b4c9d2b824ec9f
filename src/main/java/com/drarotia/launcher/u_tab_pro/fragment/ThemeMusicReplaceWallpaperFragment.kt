/*
 * Builds a preview of a music widget and a selector list of plugins for it. The preview's fonts,
 * colours, background and control icons come from the ElementSourceBean passed in the arguments.
 * The plugin list comes from UTabProViewModel: getPluginList is called when the view is created
 * and again on each refresh, and its results arrive through the pluginList flow. That collector
 * fills the adapter, marks the load as successful and selects the plugin id from the arguments.
 * Tapping an item selects it and requests that plugin's detail, and lastPluginId stops the same
 * plugin from being requested twice in a row.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setClickListeners
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.SuperFragment
import com.drarotia.launcher.databinding.LayoutThemeMusicReplaceWallpaperBinding
import com.drarotia.launcher.u_tab_pro.ElementSourceBean
import com.drarotia.launcher.u_tab_pro.UTabProViewModel
import com.drarotia.launcher.u_tab_pro.adapter.ThemeMusicReplaceWallpaperAdapter
import com.drarotia.launcher.u_tab_pro.component.applyFontStyle
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class ThemeMusicReplaceWallpaperFragment : SuperFragment() {

    /**
     * Created once per fragment instance, so every onCreateView call returns the same root view.
     */
    val binding by lazy {
        LayoutThemeMusicReplaceWallpaperBinding.inflate(layoutInflater)
    }
    internal val adapter by lazy { ThemeMusicReplaceWallpaperAdapter() }

    /**
     * The ViewModel is scoped to this fragment through ViewModelProvider(this), not to the
     * activity.
     */
    internal val viewModel by lazy { ViewModelProvider(this).get(UTabProViewModel::class.java) }

    /**
     * Null when there are no arguments or the key is absent, so each use below goes through safe
     * calls and default colours.
     */
    internal val elementSourceBean by lazy { arguments?.getParcelable<ElementSourceBean?>("element_source_bean") }

    /**
     * Shared by the click handler and the list collector, so a repeated tap on the selected plugin
     * is ignored.
     */
    var lastPluginId: Int? = null

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    internal val pluginId by lazy {
        arguments?.getInt("id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the lazy property once into a local for the whole setup block.
        val elementSourceBean = elementSourceBean
        binding.apply {
            rvSelector.adapter = adapter
            viewPreview.apply {
                mtTitle.applyFontStyle(elementSourceBean?.fontStyle) {
                    mtTitle.textSize = it
                }
                // Color.parseColor takes strings such as "#FFFFFF" and throws
                // IllegalArgumentException on a format it does not recognise.
                mtTitle.setTextColor(elementSourceBean?.fontColor01?.let { Color.parseColor(it) } ?: getColorCompat(
                    R.color.White01, requireContext()))
                mtDesc.setTextColor(elementSourceBean?.fontColor02?.let { Color.parseColor(it) } ?: getColorCompat(
                    R.color.White01_60, requireContext()))

                // The seekbar track uses the same fontColor02 as the description, but its fallback
                // colour differs (White01_10 rather than White01_60).
                seekbar.backgroundTintList = ColorStateList.valueOf(elementSourceBean?.fontColor02?.let { Color.parseColor(it) } ?: getColorCompat(
                    R.color.White01_10, requireContext()))
                // A dynamic value of 1 shows the player view and hides the image. Any null path or
                // cover becomes an empty string before playback is set up.
                if (elementSourceBean?.customBackGround?.dynamic == 1) {
                    pvBg.show()
                    ivBg.hide()

                    pvBg.release()
                    pvBg.url(elementSourceBean?.customBackGround?.path ?: "", elementSourceBean?.customBackGround?.cover ?: "")
                    pvBg.prepare()
                    pvBg.play()
                } else {
                    pvBg.hide()
                    ivBg.show()
                    // With no custom background the component background is shown; a non-dynamic
                    // custom background shows only its cover image.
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

                mtTitle.textCheck = "听你喜欢的音乐"
                mtDesc.textCheck = "布丁播放器"
            }
        }

        binding.rvSelector.adapter = adapter

        binding.apply {
            setClickListeners(ivBack, tvBack) {
                findNavController().navigateUp()
            }
            apply.setOnClickListener {
            }

            adapter.apply {
                // The labelled return exits only this click lambda, so tapping the
                // already-selected plugin does nothing.
                clickListener = onItemClick@ { model, position ->
                    if (model.pluginId == lastPluginId) return@onItemClick
                    lastPluginId = model.pluginId

                    // The selection is updated before the detail request for the tapped plugin is
                    // made.
                    lifecycleScope.launch {
                        setCurrentItem(position)

                        viewModel.getPluginDetail(model.pluginId)
                    }
                }
            }

            viewModel.liveData.observe(viewLifecycleOwner) {
                lifecycleScope.launch {
                }
            }

            lifecycleScope.launch {
                // The list is not returned here; it arrives through the pluginList collector
                // below.
                viewModel.getPluginList(13)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // The first emission is skipped; every later result, including those requested by
                // the refresh listener, fills the adapter list.
                viewModel.pluginList.drop(1).collect {
                    adapter.list = it
                    viewModel.existsPluginList = it.map { item -> item.pluginId }
                    binding.loadingStatus.showSuccess(1)

                    // Select the plugin passed in the arguments, if it is in the list
                    val selectedId = pluginId
                    lastPluginId = selectedId
                    // For example, with ids [5, 8, 9] and an argument id of 8, item 1 is selected
                    // and scrolled to. With an argument id of 7, item 0 is highlighted, nothing
                    // scrolls, and the detail for 7 is still requested.
                    val index = it.indexOfFirst { item -> item.pluginId == selectedId }
                    adapter.setCurrentItem(if (index >= 0) index else 0)
                    if (index >= 0) {
                        binding.rvSelector.scrollToPosition(index)
                    }
                    selectedId?.let { id -> viewModel.getPluginDetail(id) }
                }
            }

            lifecycleScope.launch {
                // take(1) applies only the first theme value and then ends the collection, so
                // later theme changes do not reach the adapter.
                viewModel.theme
                    .buffer()
                    .take(1)
                    .collect { themeSkin ->
                        adapter.theme = themeSkin
                    }
            }

            lifecycleScope.launch {
                viewModel.existsPluginList = adapter.list.map { it.pluginId }
            }

            binding.loadingStatus.setOnRefreshListener {
                lifecycleScope.launch {
                    // The loading state set here is replaced by showSuccess once the new list
                    // reaches the collector above.
                    binding.loadingStatus.showLoading()
                    viewModel.getPluginList(13)
                }
            }
        }
    }
}
