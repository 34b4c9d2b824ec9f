/*
 * Shows the mobile-data tile as selected when mobile data is enabled. The tile checks again in
 * init and on every connect or disconnect reported by NetworkUtils. It listens only between attach
 * and detach. A tap does not toggle data; it only opens the wireless settings.
 */
package com.drarotia.launcher.main.controller.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.base.tools.click
import com.drarotia.launcher.databinding.LayoutViewControllerItemMobileBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView

class ControllerMobileView @JvmOverloads constructor(
  context: Context,
  attr: AttributeSet? = null
) : BaseLifecycleView(context, attr) {

  private val binding = LayoutViewControllerItemMobileBinding.inflate(LayoutInflater.from(context), this, true)
  private val listener = object : NetworkUtils.OnNetworkStatusChangedListener {
    override fun onDisconnected() {
      updateState()
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType) {
      updateState()
    }

  }

  fun updateState() {
    if (NetworkUtils.getMobileDataEnabled()) {
      binding.root.isSelected = true
    } else {
      binding.root.isSelected = false
    }
    // Setting the handler again on each refresh replaces the old one rather than stacking
    // handlers.
    binding.root.click {
      try {
        // Any failure to open the settings screen is printed and ignored, so a tap never crashes
        // the view.
        NetworkUtils.openWirelessSettings()
      } catch (e: Throwable) {
        e.printStackTrace()
      }
    }
  }

  override fun init() {
    updateState()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Paired with the unregister in onDetachedFromWindow, so a detached view stops getting network
    // callbacks.
    NetworkUtils.registerNetworkStatusChangedListener(listener)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    NetworkUtils.unregisterNetworkStatusChangedListener(listener)
  }
}
