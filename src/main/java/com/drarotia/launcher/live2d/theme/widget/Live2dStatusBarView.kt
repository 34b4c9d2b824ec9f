/*
 * Builds a status bar whose layout is inflated into the view itself. In init, it styles the
 * notification icon and badge dot and wires two taps: Wi‑Fi opens the system wireless settings,
 * and Bluetooth toggles the adapter through SystemService. Each tap is dropped while
 * isThrottled(500) reports true.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.setStartEndPadding
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewLive2dStatusBarBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.service.system.SystemService

class Live2dStatusBarView(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseLifecycleView(context, attrs) {

    /**
     * Inflated with this view as the attached parent, so the layout's children become children of
     * the status bar.
     */
    val binding = ViewLive2dStatusBarBinding.inflate(LayoutInflater.from(context), this, true)

    override fun init() {
        binding.notificationView.apply {
            setIsDark(false)
            binding.ivNotification.run {
                // Start and end padding are each dpToPx(16) measured against the notification
                // view, giving the icon 16dp of room on both sides.
                setStartEndPadding(dpToPx(16, this@apply), this, dpToPx(16, this@apply))
                setImageResource(R.drawable.icon_notification_shadow_16_16)
            }
            setDotSize(dpToPx(4, this), dpToPx(4, this), R.drawable.notification_dot)
        }
        binding.ivWifi.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            // runCatching swallows any failure to open settings, so the click never throws.
            runCatching { NetworkUtils.openWirelessSettings() }
        }
        binding.ivBluetooth.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            // Wrapped the same way, so a failing toggle leaves the bar untouched instead of
            // crashing.
            runCatching { SystemService.getInstance().bluetoothService.toggle() }
        }
    }

}
