/*
 * Shows a dialog guiding the user through ADB authorization: close and cancel just dismiss it,
 * while submit opens AuthorizingFragment in FragmentHostActivity and dismisses the dialog after a
 * short delay.
 */
package com.drarotia.launcher.byd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.DialogFragmentAdbAuthorizationBinding
import com.drarotia.launcher.navigation.FragmentHostActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 比亚迪ADB授权指导
 */
class BydAdbAuthorizationFragment : BaseDialogFragment() {

    /**
     * Lazy, so onCreateView and initViews share one inflated binding instance.
     */
    private val binding by lazy { DialogFragmentAdbAuthorizationBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun initViews() {
        binding.close.setOnClickListener {
            // Each button checks isThrottled(500L) first and ignores the tap when it returns true.
            if (isThrottled(500L)) return@setOnClickListener
            dismiss()
        }

        binding.submit.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            FragmentHostActivity.start(requireContext(), AuthorizingFragment::class.java.name)
            // Close this dialog shortly after the authorizing page has been opened
            lifecycleScope.launch {
                // Runs in lifecycleScope, so if the fragment is destroyed within the 100 ms, the
                // pending dismiss is cancelled.
                delay(100)
                dismiss()
            }
        }

        binding.cancel.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            dismiss()
        }
    }
}
