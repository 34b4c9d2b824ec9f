/*
 * Runs cleanup when a dialog is dismissed, and the type code passed to the constructor chooses
 * which cleanup; the untyped target is cast to the matching kind.
 */
package com.drarotia.launcher.main.lockscreen

import android.content.DialogInterface
import com.drarotia.launcher.base.tools.WindowUtil
import com.drarotia.launcher.base.unregisterIfPresent
import com.drarotia.launcher.main.login.vip.dialog.PayDialog
import com.drarotia.launcher.main.themestore.theme.widget.ThemeLoadingDialog
import org.greenrobot.eventbus.EventBus

class LockScreenDismissListener(private val target: Any?, private val type: Int) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        // type 决定 target 的类型：0 为关闭回调，1 为 PayDialog，其余为 ThemeLoadingDialog
        when (type) {
            // Clears the lock screen instance and the navigation-hidden flag before the callback
            // runs, so a null callback still resets that shared state.
            0 -> (target as ((() -> Unit)?)).let {
                LockScreenWindow.instance = null
                WindowUtil.navigationHiddenWindow = false
                it?.invoke()
            }
            1 -> target as PayDialog
            else -> (target as ThemeLoadingDialog).let {
                // Unregisters the loading dialog from EventBus and cancels its timer, if one is
                // set, so neither keeps running after the dialog has closed.
                EventBus.getDefault().unregisterIfPresent(it)
                it.timer?.cancel()
            }
        }
    }
}
