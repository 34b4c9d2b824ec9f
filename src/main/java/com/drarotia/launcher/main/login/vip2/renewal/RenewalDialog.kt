/*
 * Shows a dialog that hosts the renewal product fragment in its container, closes when the close
 * icon is tapped, and closes itself soon after a child posts a ConfirmDataKey result. The binding
 * is inflated lazily, so the same view is returned if onCreateView runs again.
 */
package com.drarotia.launcher.main.login.vip2.renewal

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.login.vip2.RenewalVipProductFragment
import com.drarotia.launcher.membership.databinding.LayoutRenewalDialogBinding

/**
 * 续费 弹窗
 */
class RenewalDialog : DialogFragment() {


    private val binding: LayoutRenewalDialogBinding by lazy {
        LayoutRenewalDialogBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? = binding.root

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // A transparent window background means only the layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        childFragmentManager
            .beginTransaction()
            .replace(binding.productContainer.id, RenewalVipProductFragment())
            .commit()
        binding.iconClose.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            dismiss()
        }

        // Registered with the view lifecycle, so results from the hosted fragment reach
        // RenewalResultListener only while this view exists.
        childFragmentManager.setFragmentResultListener("ConfirmDataKey", viewLifecycleOwner, RenewalResultListener(this))
    }

    companion object

}
