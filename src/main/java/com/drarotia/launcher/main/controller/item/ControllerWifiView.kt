/*
 * Shows Wi-Fi state on a tile and toggles it: update sets the tile's selected state and title,
 * then rebinds a tap to switch Wi-Fi and a long press to open wireless settings. A network-status
 * listener, registered only while the view is attached, reruns update on any connect or
 * disconnect.
 */
package com.drarotia.launcher.main.controller.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.LayoutViewControllerItemWifiBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView

class ControllerWifiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseLifecycleView(context, attrs) {

    private val binding = LayoutViewControllerItemWifiBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_view_controller_item_wifi, this, false)
            .apply { addView(this) }
    )

    override fun init() {
        update()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        NetworkUtils.registerNetworkStatusChangedListener(listener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        NetworkUtils.unregisterNetworkStatusChangedListener(listener)
    }

    /**
     * The default rereads Wi-Fi state, while the tap handler passes the state it just requested.
     */
    fun update(isConnected: Boolean = NetworkUtils.isWifiConnected()) {
        if (isConnected) {
            binding.root.isSelected = true
            // Plain let rather than ?.let, so a null SSID, or one filtered out here, still gets
            // the generic connected text.
            NetworkUtils.getSSID()?.takeIf { it.isNotEmpty() && !it.contains("unknown") }.let {
                binding.title.text = it ?: context.getString(R.string.controller_power_wifi_connect)
            }
        } else {
            binding.root.isSelected = false
            binding.title.text = context.getString(R.string.controller_power_wifi_disconnect)
        }
        // Handlers are rebound on every update so they capture the current isConnected; a tap
        // while connected disables Wi-Fi and redraws as disconnected at once.
        binding.root.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            NetworkUtils.setWifiEnabled(!isConnected)
            update(!isConnected)
        }
        binding.root.setOnLongClickListener {
            // Returns true even when the press is dropped, so the long press is consumed and no
            // click follows.
            if (isFastClick()) return@setOnLongClickListener true
            kotlin.runCatching { NetworkUtils.openWirelessSettings() }
                .apply {
                    onFailure { it.printStackTrace() }
                }
            true
        }
    }

    private val listener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {
            update()
        }

        override fun onConnected(networkType: NetworkUtils.NetworkType?) {
            update()
        }
    }
}
