/*
 * Shows a renewal-benefits reminder dialog over the host activity. It resolves the
 * FragmentActivity behind a context, takes the activity-scoped VipViewModel, observes its remind
 * data and then requests the reminder. The dialog is tied to the activity's lifecycle.
 */
package com.drarotia.launcher.main.login.vip

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.drarotia.launcher.main.login.vip.dialog.MaturityToastDialog
import com.drarotia.launcher.main.login.vip.viewmodel.VipViewModel

object MaturityHelper {

    // Walks the ContextWrapper chain until a FragmentActivity is found
    fun findFragmentActivity(wrapper: ContextWrapper): FragmentActivity? {
        var context: Context = wrapper
        while (context is ContextWrapper) {
            if (context is FragmentActivity) {
                return context
            }
            // Unwrapping stops at the first base context that is not a ContextWrapper, and null is
            // then returned.
            context = context.baseContext
        }
        return null
    }

    fun showToast(context: Activity) {
        // A plain Activity that is not a FragmentActivity yields null, and nothing is shown.
        val activity = findFragmentActivity(context) ?: return
        val vm = ViewModelProvider(activity)[VipViewModel::class.java]
        val dialog = MaturityToastDialog(context = activity)
        // Dismisses the dialog when the activity is destroyed, so it does not outlive its window.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog.dismiss()
            }
        })
        vm.remind.observe(activity) {
            // The dialog opens only for a non-null, non-empty list, and each later emission calls
            // showWithData on the same dialog again.
            it?.renewBenefitsList?.takeIf { list -> list.isNotEmpty() }?.let { benefits ->
                dialog.showWithData(benefits)
            }
        }
        // The request is made after the observer is attached, so its result reaches the observer.
        vm.getRemind()
    }
}
