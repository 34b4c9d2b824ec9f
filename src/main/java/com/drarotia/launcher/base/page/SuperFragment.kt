/*
 * Root fragment that can subscribe to EventBus and can route startActivity through an
 * activity-result launcher. isEventBusEnabled and usesResultLauncher make these choices and are
 * read again in onDestroy, so each must return the same value for the fragment's whole life. When
 * the launched activity returns extras with a positive target_view_id, dispatchDataToTargetView
 * converts them with toNavParams and passes them to that view's receiveData.
 */
package com.drarotia.launcher.base.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.unregisterIfPresent
import com.drarotia.launcher.main.applight.appstore.home.LightAppStoreHomeFragment
import org.greenrobot.eventbus.EventBus

abstract class SuperFragment : Fragment() {
    companion object {
        const val ZERO_CODE = 0
    }

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    open fun usesResultLauncher(): Boolean = false

    open fun isEventBusEnabled(): Boolean = this is LightAppStoreHomeFragment

    open fun dispatchDataToTargetView(bundle: Bundle?) {
        bundle?.let {
            val usId = it.getInt("target_view_id")
            // A missing key gives 0 from getInt, so nothing is dispatched; no view with that id
            // also does nothing. A view that does not implement DataReceivable fails require with
            // an IllegalArgumentException.
            if (usId > ZERO_CODE) {
                getView()?.findViewById<View>(usId)?.let { view ->
                    require(view is DataReceivable) { "Target view must implement DataReceivable interface." }
                    view.receiveData(it.toNavParams())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isEventBusEnabled()) {
            EventBus.getDefault().registerIfAbsent(this)
        }
        if (usesResultLauncher()) {
            // Registered in onCreate so the launcher exists before the fragment starts; onDestroy
            // unregisters it.
            resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                dispatchDataToTargetView(it.data?.extras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregisterIfPresent(this)
        }
        if (usesResultLauncher()) {
            val launcher = resultLauncher
            launcher.unregister()
        }
    }

    final override fun startActivity(intent: Intent, options: Bundle?) {
        if (usesResultLauncher()) {
            val launcher = resultLauncher
            launcher.launch(intent)
        } else {
            // Without the launcher, the host activity starts the intent, so no result comes back
            // to this fragment.
            requireActivity().startActivity(intent, options)
        }
    }
}
