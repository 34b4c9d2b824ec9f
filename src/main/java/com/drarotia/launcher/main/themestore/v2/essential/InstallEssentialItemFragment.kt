/*
 * Shows paged essential items in a grid filtered by the "type" argument. On view creation it
 * writes that type into the view model's filter state, picks one column in portrait or two
 * otherwise, and attaches the adapter. It then collects the view model's paging data while the
 * view is started and submits each value to the adapter.
 */
package com.drarotia.launcher.main.themestore.v2.essential

import android.content.res.Configuration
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
import com.drarotia.launcher.databinding.LayoutFragmentInstallEssentialItemBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class InstallEssentialItemFragment : Fragment() {

    companion object {

    }

    private val binding by lazy { LayoutFragmentInstallEssentialItemBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<InstallEssentialViewModel>()

    private val adapter = InstallEssentialAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or bundle leaves the type as an empty string.
        val type = arguments?.getString("type") ?: ""
        // Positional copy replaces only the filter's first field, keeping the rest of the current
        // state.
        viewModel.filterState.value = viewModel.filterState.value.copy(type)
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        } else {
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        }
        binding.recyclerView.adapter = adapter
        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from the flow when
            // it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a submission still in progress once newer paging data
                // arrives.
                viewModel.pagingData.collectLatest {
                    adapter.submitData(it)
                }
            }
        }
    }
}
