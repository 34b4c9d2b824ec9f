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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FrameLayout(requireContext()).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return
        val item = InstallEssentialItemFragment()
        item.arguments = Bundle().apply {
            putString("type", arguments?.getString("type") ?: "tools")
        }
        childFragmentManager.beginTransaction().replace(view.id, item).commit()
    }
}
