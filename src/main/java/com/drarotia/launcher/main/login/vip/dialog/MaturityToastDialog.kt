/*
 * Shows a transparent toast-like dialog listing renewal benefits, pinned near the top of the
 * screen, which closes itself after a delay. showWithData replaces the adapter's items, shows the
 * dialog and starts a countdown coroutine. dismiss cancels that coroutine, so closing by tap or by
 * timer leaves no timer running.
 */
package com.drarotia.launcher.main.login.vip.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarotia.launcher.base.R
import com.drarotia.launcher.main.login.MaturityAdapter
import com.drarotia.launcher.membership.databinding.LayoutMaturityBinding
import com.sf.base.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** One renewal benefit line shown in the dialog (the items MaturityAdapter binds). */
typealias MaturityData = User.RenewBenefit

class MaturityToastDialog(
    context: FragmentActivity,
) : Dialog(context, R.style.TransparentDialog) {

    private val binding = LayoutMaturityBinding.inflate(LayoutInflater.from(context))
    private var job: Job? = null

    init {
        setContentView(binding.root)
        // Back and outside touches do not close it; only a tap on tvMaturity, the timer, or a
        // dismiss call does.
        setCancelable(false)
        window?.let {
            it.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val params = it.attributes
            // Offsets the window 16dp from the top; at density 2.0 that is 32px.
            params.y = context.resources.displayMetrics.density.times(16).toInt()
            params.dimAmount = 0f
            // Not focusable, so key input keeps going to the window behind; dimAmount 0 leaves
            // that window undimmed.
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            it.attributes = params
        }
        binding.rvMaturity.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MaturityAdapter()
        }
        binding.tvMaturity.setOnClickListener {
            dismiss()
        }
    }

    fun showWithData(
        data: List<MaturityData>,
        duration: Long = 5000,
    ) {
        (binding.rvMaturity.adapter as MaturityAdapter).items.let {
            // Each call replaces the whole list; an empty list shows the dialog with no rows.
            it.clear()
            it.addAll(data)
        }
        binding.rvMaturity.adapter?.notifyDataSetChanged()
        show()
        // Cancelling the previous timer makes a repeat call restart the countdown, so an older
        // timer cannot close newer content early.
        job?.cancel()
        // Dismiss automatically once the duration has elapsed
        job = CoroutineScope(Dispatchers.Main).launch {
            delay(duration)
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Also called from the timer's own coroutine after its delay ends.
        job?.cancel()
        job = null
    }

}
