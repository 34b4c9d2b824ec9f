/*
 * Shows the apps passed in the fragment arguments as a list styled by a theme picked from screen
 * orientation, and restyles it when the activity's shared style changes. The adapter is built
 * first, then the Apps argument is read and submitted, then style updates are observed.
 */
package com.drarotia.launcher.u_tab_pro2.child

import android.os.Build
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.FragmentChildAppLayoutBinding
import com.drarotia.launcher.main.app.Apps
import com.drarotia.launcher.u_tab_pro.UTabProViewModel
import kotlinx.coroutines.launch

class ChildAppFragment : BaseFragment() {

    private val binding by lazy { FragmentChildAppLayoutBinding.bind(rootView) }

    /**
     * Scoped to the host activity, so style changes made elsewhere in that activity reach this
     * list.
     */
    private val mViewModel: UTabProViewModel by activityViewModels()

    var apps: Apps? = null

    override fun initViews() {
        lifecycleScope.launch {
            val themeId = UTabProViewModel.getThemeId(requireContext().resources.configuration.orientation)
            val adapter = ChildAppAdapter(themeId)
            binding.childRecycler.adapter = adapter
            val arguments = arguments
            // Stays null when arguments are missing or the entry is not Apps, and submitList then
            // receives null.
            apps = if (arguments == null) {
                null
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed overload exists only from API 33, so older versions use the untyped
                // call with a safe cast.
                arguments.getSerializable("common_app_param_tag", Apps::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getSerializable("common_app_param_tag") as? Apps
            }
            adapter.submitList(apps?.apps)
            // Setting the style does not rebind rows, so the shown rows are refreshed here
            mViewModel.styleState.observe(viewLifecycleOwner) {
                adapter.style = it
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_child_app_layout

    companion object
}
