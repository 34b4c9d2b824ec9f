/*
 * Shows one tab of a radio station grid; a tab index argument decides whether stations come from a
 * province selection, a category grid or the collected list. Both grids size their column count
 * from the window width. Clicks go to a view model shared with the parent fragment and to
 * RadioManager, which plays the chosen station. Theme, tab and category are restored before the
 * view is built, and onViewCreated then observes only the live data for that tab, refilling the
 * station and category lists in place before notifying their adapters.
 */
package com.drarotia.launcher.main.radio.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.sf.base.Radio
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.databinding.LayoutFragmentRadioListBinding
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioViewModel
import com.drarotia.launcher.main.radio.adapter.RadioCategoryAdapter
import com.drarotia.launcher.main.radio.adapter.RadioListAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RadioListFragment : Fragment() {

    /**
     * Being lazy, one binding serves the whole fragment instance, so a recreated view reuses the
     * same root and the same RecyclerViews.
     */
    private val binding by lazy { LayoutFragmentRadioListBinding.inflate(layoutInflater) }
    /**
     * Scoped to the parent fragment, so every tab fragment under that parent shares this view
     * model and its playing id.
     */
    private val viewModel by viewModels<RadioViewModel>(ownerProducer = { requireParentFragment() })
    private lateinit var radioAdapter: RadioListAdapter
    private lateinit var categoryAdapter: RadioCategoryAdapter

    /**
     * A value of 0 selects the night theme for both adapters.
     */
    private var themeStyle = 0
    private val radioItems = ArrayList<Radio.RadioItem>()
    private var tabIndex = 0
    private val categoryItems = ArrayList<Radio.CategoryItem>()
    /**
     * The value -1 stands for the synthetic "All" category and becomes a null id when loading.
     */
    private var categoryIndex = -1
    /**
     * Holds the latest province load so a newer province selection can cancel it.
     */
    private var provinceLoadJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Saved state takes priority over arguments, so a recreated fragment keeps the theme it
        // was saved with.
        themeStyle = if (savedInstanceState == null) {
            arguments?.getInt("plugin_theme_style", 0) ?: 0
        } else {
            savedInstanceState.getInt("plugin_theme_style", 0)
        }
        val isNightTheme = themeStyle == 0
        tabIndex = if (savedInstanceState == null) {
            arguments?.getInt("tab_index", 0) ?: 0
        } else {
            savedInstanceState.getInt("tab_index")
        }
        // Arguments are not read here; a fresh fragment always starts on "All".
        categoryIndex = savedInstanceState?.getInt("category_index") ?: -1
        binding.run {
            // The category tab shows a category grid above the radio list
            if (tabIndex == 1) {
                recyclerViewCategory.setVisible(true)
                // The window width minus 380dp is split into 80dp columns; for example, 400dp left
                // gives 5 columns. If the decor view has no width yet, the result is not positive
                // and 5 is used.
                val categoryRecyclerViewWith =
                    requireActivity().window.decorView.width - dpToPx(190 * 2, recyclerViewCategory)
                val categorySpanCount =
                    if (categoryRecyclerViewWith <= 0) 5 else categoryRecyclerViewWith / dpToPx(
                        80,
                        recyclerViewCategory
                    )
                (recyclerViewCategory.layoutManager as GridLayoutManager).spanCount =
                    categorySpanCount
                categoryAdapter = RadioCategoryAdapter(
                    isNightTheme,
                    categoryItems,
                    selectedId = categoryIndex
                ) { item ->
                    categoryIndex = item.id
                    // The adapter's highlight is set by hand before the data is reloaded.
                    categoryAdapter.selectedId = item.id
                    categoryAdapter.notifyDataSetChanged()
                    // Choosing "All" (id -1) loads with a null id.
                    viewModel.loadRadioListByCategory(id = if (item.id != -1) item.id.toString() else null)
                }
                recyclerViewCategory.adapter = categoryAdapter
                // Existing decorations are removed first because the reused binding would
                // otherwise stack spacing on each view recreation.
                while (recyclerViewCategory.itemDecorationCount > 0) recyclerViewCategory.removeItemDecorationAt(0)
                recyclerViewCategory.addItemDecoration(
                    GridSpacingItemDecoration(
                        categorySpanCount,
                        dpToPx(8, recyclerViewCategory),
                        dpToPx(8, recyclerViewCategory),
                        false
                    )
                )
            }
            val radioRecyclerViewWith =
                requireActivity().window.decorView.width - dpToPx(190 * 2, recyclerViewRadio)
            // Same sizing as the category grid but with 120dp columns, so 360dp left gives 3
            // columns, and 3 is the fallback.
            val spanCount =
                if (radioRecyclerViewWith <= 0) 3 else radioRecyclerViewWith / dpToPx(120, recyclerViewRadio)
            (recyclerViewRadio.layoutManager as GridLayoutManager).spanCount = spanCount
            // With no playing id yet, -1 is used as the initial highlight.
            val playingId = viewModel.mPlayingRadioId.value ?: -1
            radioAdapter = RadioListAdapter(
                isNightTheme,
                radioItems,
                selectedId = playingId
            ) {
                // The tab is recorded as the play source before playback starts from this tab's
                // current list, with no delay.
                viewModel.setPlayDataSource(tabIndex)
                radioAdapter.selectedId = it.id
                radioAdapter.notifyDataSetChanged()
                RadioManager.getInstance(requireActivity())
                    .playRadio(it.id, radioItems, delayPlay = false)
            }
            recyclerViewRadio.adapter = radioAdapter
            while (recyclerViewRadio.itemDecorationCount > 0) recyclerViewRadio.removeItemDecorationAt(0)
            recyclerViewRadio.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    dpToPx(0, recyclerViewRadio),
                    dpToPx(28, recyclerViewRadio),
                    false
                )
            )
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("plugin_theme_style", themeStyle)
        outState.putInt("tab_index", tabIndex)
        outState.putInt("category_index", categoryIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.mPlayingRadioId.observe(viewLifecycleOwner) {
            // A value of -1 is ignored, so the last highlight stays; null is passed through to the
            // adapter.
            if (it == null || it != -1) {
                radioAdapter.selectedId = it
                radioAdapter.notifyDataSetChanged()
            }
        }
        when (tabIndex) {
            // Radios by province
            0 -> {
                viewModel.pendingLiveData.observe(viewLifecycleOwner) {
                    // Cancelling the previous job keeps only the newest province load running, and
                    // repeatOnLifecycle runs the load again each time the lifecycle returns to
                    // STARTED.
                    provinceLoadJob?.cancel()
                    provinceLoadJob = lifecycleScope.launch {
                        repeatOnLifecycle(Lifecycle.State.STARTED) {
                            viewModel.loadRadioListByProvince(code = it.code.toString())
                        }
                    }
                }
                viewModel.radioListByProvinceExposed.observe(viewLifecycleOwner) {
                    radioItems.clear()
                    radioItems.addAll(it)
                    radioAdapter.notifyDataSetChanged()

                    // After the list is refilled, playback resumes: a station RadioManager already
                    // holds, with a non-empty list, wins over the new list. Otherwise the first
                    // new station is chosen. An empty result with nothing current leaves playback
                    // unchanged.
                    val radioManager = RadioManager.getInstance(requireActivity())
                    val currentRadioId = radioManager.currentRadioId
                    // This local shadows the field of the same name and holds RadioManager's list,
                    // not this fragment's.
                    val radioItems = radioManager.radioItems
                    if (currentRadioId != -1 && radioItems != null && radioItems.isNotEmpty()) {
                        viewModel.mPlayingRadioId.value = currentRadioId
                        radioManager.playRadio(currentRadioId, radioItems, delayPlay = true)
                    } else if (it.isNotEmpty()) {
                        viewModel.mPlayingRadioId.value = it[0].id
                        radioManager.playRadio(it[0].id, it, delayPlay = true)
                    }
                }
            }
            // Radios by category
            1 -> {
                viewModel.categoryListExposed.observe(viewLifecycleOwner) {
                    if (it.isNotEmpty()) {
                        val allCategoryItem =
                            it[0].toBuilder().apply { id = -1; name = getString(R.string.all) }.build()
                        // The restored category index is applied before the list is refilled, so
                        // the highlight survives recreation.
                        categoryAdapter.selectedId = categoryIndex
                        categoryItems.clear()
                        categoryItems.add(allCategoryItem)
                        categoryItems.addAll(it)
                        categoryAdapter.notifyDataSetChanged()
                        // Stations are loaded only once categories exist, using the restored
                        // selection.
                        viewModel.loadRadioListByCategory(id = if (categoryIndex != -1) categoryIndex.toString() else null)
                    }
                }
                viewModel.radioListByCategoryExposed.observe(viewLifecycleOwner) {
                    radioItems.clear()
                    radioItems.addAll(it)
                    radioAdapter.notifyDataSetChanged()
                }
            }
            // Collected radios
            2 -> {
                viewModel.collectedListExposed.observe(viewLifecycleOwner) {
                    radioItems.clear()
                    radioItems.addAll(it)
                    radioAdapter.notifyDataSetChanged()
                }
                // Unlike the other tabs, the load here is started directly, right after
                // subscribing, so the first result is observed.
                viewModel.loadRadioCollectedList()
            }
        }
    }

    companion object
}
