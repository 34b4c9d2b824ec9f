/*
 * Shows a dialog with DraroTiaDevice.channel and a copy action when the About screen's version
 * text gets enough taps. The tap count lives in AboutFragment, not in this listener.
 */
package com.drarotia.launcher.main.about

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.service.account.device.DraroTiaDevice

// After more than seven taps on the version, shows the device channel with an option to copy it.
internal class VersionClickListener(
    private val fragment: AboutFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.clickCount += 1
        // The count is checked after it is incremented: the eighth tap makes it 8 and opens the
        // dialog. Since it is never reset, every later tap opens another one.
        if (fragment.clickCount > 7) {
            CommonDialog.show(CommonDialog(v.context)) {
                this.title = fragment.getString(R.string.login_tip_card_logout_tip_title_tip)
                this.content = fragment.getString(
                    R.string.login_tip_card_logout_tip_title_channel,
                    DraroTiaDevice.channel
                )
                this.confirmText = fragment.getString(
                    R.string.login_tip_card_logout_tip_title_copy
                )
                this.cancelText = fragment.getString(
                    R.string.cancel
                )
                // Confirm copies the same channel shown in content to the clipboard, then shows a
                // long toast.
                this.confirmCallback = {
                    ClipboardUtils.copyText(DraroTiaDevice.channel)
                    ToastUtils.showLong(
                        fragment.getString(
                            R.string.login_tip_card_logout_tip_title_copy_success
                        )
                    )
                }
            }
        }
    }
}
