/*
 * Shows a dialog that starts an ADB connection through BydDeviceManager half a second after its
 * views are set up, then counts down in the hint text. It watches the manager's connection state
 * and closes with a toast on success, or on failure once the attempt has ended after the countdown
 * began. If the dialog is destroyed while not connected, it clears the connecting flag and
 * disconnects the shell manager.
 */
package com.drarotia.launcher.byd

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.DialogFragmentAdbAuthorizingBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AuthorizingFragment : BaseDialogFragment() {

    private val binding: DialogFragmentAdbAuthorizingBinding by lazy {
        // Built lazily on first access, which is onCreateView returning the root. Each failed
        // lookup leaves the run block with id still set to that view, so the exception names the
        // first missing one.
        val view = layoutInflater.inflate(R.layout.dialog_fragment_adb_authorizing, null, false)
        // 依次检查必需的子 View，缺失时报告对应的 ID
        var id = R.id.cancel
        run {
            val cancel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.close
            val close = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.hint
            val hint = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.open_adb
            val openAdb = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.textView19
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            return@lazy DialogFragmentAdbAuthorizingBinding.bind(view)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Set only after startConnect is called, so false states that arrive before the attempt starts
     * don't close the dialog.
     */
    private var countdownStarted = false
    /**
     * Latest value from connectionState, read in onDestroy to decide whether to tear the
     * connection down.
     */
    private var adbConnected = false

    private fun startCountdown() {
        lifecycleScope.launch {
            // Shows 61 values, 60 down to 0, one per second, and leaves 0 on screen. Nothing here
            // dismisses the dialog when the count reaches zero.
            for (i in 60 downTo 0) {
                binding.hint.text = getString(R.string.authorize_count_down, i)
                delay(1000)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onDestroy() {
        super.onDestroy()
        // 弹窗被关闭且未连接成功时，取消任何正在进行的连接
        if (!adbConnected) {
            BydDeviceManager.isConnecting = false
            BydDeviceManager.getShellManager().disconnect()
        }
    }

    override fun initViews() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so if the fragment is destroyed during this delay, neither
            // the connection nor the countdown starts.
            delay(500)
            // 触发 ADB 连接
            BydDeviceManager.startConnect()
            countdownStarted = true
            startCountdown()
        }

        binding.close.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            dismiss()
        }
        binding.cancel.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            dismiss()
        }

        // Tied to the fragment's lifecycle. A value already held may arrive on subscribe.
        BydDeviceManager.connectionState.observe(this) { connected ->
            adbConnected = connected
            if (connected) {
                ToastUtils.showLong(getString(R.string.authorization_success))
                dismiss()
            } else if (!BydDeviceManager.isConnecting && countdownStarted) {
                // 连接已结束但未成功
                ToastUtils.showLong(getString(R.string.authorization_failed))
                dismiss()
            }
        }

        binding.openAdb.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Any exception from starting the activity, such as a missing target app, is discarded
            // and the dialog stays open.
            runCatching {
                Intent().apply {
                    setClassName(
                        "com.byd.byddevelopmenttools",
                        "com.byd.byddevelopmenttools.ADBSettingsActivity",
                    )
                }.let { intent -> requireContext().startActivity(intent) }
            }
        }
    }
}
