/*
 * Shows the Bluetooth tile: selected with an "open" title or unselected with a "close" title. The
 * tile reads the current state once in init, then follows the service's state LiveData while
 * attached. A tap turns Bluetooth on or off, and a long press opens its settings.
 */
package com.drarotia.launcher.main.controller.item

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.click
import com.drarotia.launcher.base.tools.longClick
import com.drarotia.launcher.databinding.LayoutViewControllerItemBluetoothBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.system.bluetooth.BlueToothState

class ControllerBluetoothView @JvmOverloads constructor(
  context: Context,
  attr: AttributeSet? = null
) : BaseLifecycleView(context, attr) {

  private val binding = LayoutViewControllerItemBluetoothBinding.inflate(LayoutInflater.from(context), this, true)
  private val listener: Observer<BlueToothState>

  init {
    // Built once and kept in a field so the same observer instance is handed to observe on every
    // attach.
    listener = Observer { updateState(it) }
  }

  override fun init() {
    val controller = SystemService.getInstance().bluetooth
    // The LiveData value can still be null here, which updateState treats as open.
    updateState(controller.state.value)
  }

  // Any state other than Close, including none yet, is shown as on
  @SuppressLint("SetTextI18n")
  private fun updateState(state: BlueToothState?) {
    val isOpen = state !is BlueToothState.Close
    if (isOpen) {
      binding.root.isSelected = true
      binding.title.text = context.getString(R.string.controller_power_bluetooth_open)
    } else {
      binding.root.isSelected = false
      binding.title.text = context.getString(R.string.controller_power_bluetooth_close)
    }
    // The click handler is replaced on every update and captures isOpen as it was, so a tap always
    // acts on the state last drawn.
    binding.root.click {
      if (isOpen) {
        SystemService.getInstance().bluetooth.close()
        // Redraws at once with the expected state, so a second tap flips it back without waiting
        // for the LiveData to report.
        updateState(BlueToothState.Close)
      } else {
        SystemService.getInstance().bluetooth.open()
        updateState(BlueToothState.Open)
      }
    }
    binding.root.longClick {
      SystemService.getInstance().bluetooth.openSettings()
      true
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Observes with this view as the lifecycle owner, so updates arrive through listener for as
    // long as that lifecycle allows.
    SystemService.getInstance().bluetooth.state.observe(this, listener)
  }

  companion object {
    @JvmField
    val defaultState = 0
  }

}
