/*
 * Shows the locally stored rhythms in a grid and lets the user open or delete them. onCreateView
 * inflates a layout whose root is the RecyclerView. onViewCreated builds a LocalRhythmAdapter,
 * sets up the grid and collects the local rhythm list from VisualizeRhythmResourceManager while
 * the view is at least started. onResume and onPause switch the adapter's running state, and
 * onDestroyView detaches and releases the adapter before clearing both fields.
 */
package com.drarotia.launcher.store

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.setupGridRecyclerView
import com.drarotia.launcher.builtin.LocalRhythmAdapter
import com.drarotia.launcher.download.VisualizeRhythmResourceLoadingDialog
import com.drarotia.launcher.download.VisualizeRhythmResourceManager
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.visualize.R
import kotlinx.coroutines.launch

class VisualizeStoreMineFragment : Fragment() {

    private var recyclerView: RecyclerView? = null
    private var localAdapter: LocalRhythmAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout root must be a RecyclerView, or this cast throws.
        return inflater.inflate(R.layout.layout_fragment_visualize_store_mine, container, false)
            .also { recyclerView = it as RecyclerView }
    }

    override fun onDestroyView() {
        // The adapter is detached before releaseAll, and both fields are cleared so nothing from
        // the destroyed view is kept.
        recyclerView?.adapter = null
        localAdapter?.releaseAll()
        localAdapter = null
        recyclerView = null
        super.onDestroyView()
    }

    override fun onPause() {
        localAdapter?.setRunning(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        localAdapter?.setRunning(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap opens the loading dialog for the item's rhythm and colour; a long press asks for
        // confirmation before deleting.
        val adapter = LocalRhythmAdapter(
            onClick = { item ->
                VisualizeRhythmResourceLoadingDialog(requireContext()).show(
                    item.rhythmId,
                    false,
                    item.rhythmColorId
                )
            },
            onLongClick = { item ->
                CommonDialog(requireContext()).apply {
                    CommonDialog.configureAndShow(this) {
                        title = getString(R.string.confirm_deletion)
                        content = getString(R.string.confirm_delete_rhythm)
                        confirmText = getString(R.string.confirm)
                        cancelText = getString(R.string.rhythm_cancel)
                        // Deletion runs in the view's lifecycle scope, so it is cancelled if the
                        // view is destroyed first.
                        confirmCallback = {
                            viewLifecycleOwner.lifecycleScope.launch {
                                VisualizeRhythmResourceManager.delete(item.rhythmId)
                            }
                        }
                    }
                }
            }
        )
        localAdapter = adapter
        recyclerView?.apply {
            val orientation = this@VisualizeStoreMineFragment.resources.configuration.orientation
            // Three columns in landscape, two otherwise, both spacings 10 dp.
            val spanCount = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 3 else 2
            setupGridRecyclerView(adapter, spanCount, requireContext().dpToPx(10), requireContext().dpToPx(10))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The selected id is that of the first model marked in use, or null if none is,
                // and it is set before the list is submitted.
                VisualizeRhythmResourceManager.observeLocalRhythms().collect { models ->
                    adapter.setSelectedId(models.find { it.isUsing }?.rhythmId)
                    adapter.submitList(models)
                }
            }
        }
    }
}
