/*
 * Hosts an InstallEssentialItemFragment inside a FrameLayout built in code. The container's id is
 * generated once, saved in the instance state and reused after recreation, so the restored child
 * fragment finds its container again. The child is created and added only on a fresh start.
 */
package com.drarotia.launcher.main.themestore.v2.essential

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The install-essential page (route drarotia://launcher/install_essential): hosts the paged app
 * list of one type, the route's "type" argument or "tools", the type its view model starts with.
 */
class InstallEssentialFragment : Fragment() {

    private var containerId = View.NO_ID

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FrameLayout(requireContext()).apply {
        // A fragment whose view is recreated keeps containerId, so the saved state is read only
        // when no id is held yet.
        if (containerId == View.NO_ID) {
            containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID) ?: View.NO_ID
        }
        // Still none after restore means a first creation, so a new unique id is generated.
        if (containerId == View.NO_ID) containerId = View.generateViewId()
        id = containerId
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation childFragmentManager restores the existing child itself, so adding
        // another here would duplicate it.
        if (savedInstanceState != null) return
        val item = InstallEssentialItemFragment()
        item.arguments = Bundle().apply {
            // arguments may be null, in which case the child also gets "tools".
            putString("type", arguments?.getString("type") ?: "tools")
        }
        // view.id is containerId, the same id that is saved and restored above.
        childFragmentManager.beginTransaction().replace(view.id, item).commit()
    }

    private companion object {
        const val KEY_CONTAINER_ID = "container_id"
    }
}
