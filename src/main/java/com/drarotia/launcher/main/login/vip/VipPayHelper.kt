/*
 * Shows a VIP payment dialog with a QR code and watches the order until the server reports it
 * paid. showVipPayDialog opens the dialog and requests the purchase. It then renders the QR data
 * to a bitmap and passes the order number to startQrStatusPolling. The shared pollingJob lets each
 * new dialog or poll cancel the one before it.
 */
package com.drarotia.launcher.main.login.vip

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.User
import com.drarotia.launcher.App
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.main.login.vip.dialog.PayDialog
import com.drarotia.launcher.membership.R
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.utils.QRCodeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VipPayHelper {

    /**
     * Holds the current polling coroutine so the next call can cancel it before starting another.
     */
    var pollingJob: Job? = null

    fun showVipPayDialog(
        owner: FragmentActivity,
        title: String,
        description: String,
        purchaseVipResponseProvider: suspend () -> User.PurchaseVipResponse?,
        paymentStatusQueryProvider: suspend (String) -> User.PurchaseVipPayStatus?
    ) {
        // Stops any poll left over from an earlier dialog before this one opens.
        pollingJob?.cancel()

        PayDialog(owner).apply {
            this.title = title
            this.description = description
            this.buttonText = owner.getString(R.string.confirm_payment)
            dialogWidth = 548
        }.run {
            show()
            lifecycleScope.launch {
                // When the provider returns null, the dialog stays open with no QR code, and
                // polling never starts.
                val purchaseVipResponse = purchaseVipResponseProvider() ?: return@launch
                // Encoding runs on Dispatchers.Default, and the bitmap is assigned back on the
                // scope's own dispatcher.
                qrBitmap = withContext(Dispatchers.Default) {
                    QRCodeUtil.createQRCodeBitmap(
                        owner,
                        purchaseVipResponse.qrCodeData,
                        ServiceShortcuts.dpToPx(App.getInstance(), 144),
                        App.getInstance().dpToPx(144),
                        margin = "4"
                    )
                }
                qrBitmap?.let { binding.ivQr.setImageBitmap(it) }
                startQrStatusPolling(owner, this@run, purchaseVipResponse.orderSn, paymentStatusQueryProvider)
            }
        }
    }

    private fun startQrStatusPolling(
        activity: FragmentActivity,
        payDialog: PayDialog,
        orderSn: String,
        paymentStatusQueryProvider: suspend (String) -> User.PurchaseVipPayStatus?
    ) {
        pollingJob?.cancel()
        // Query the payment status every 3 seconds until it is paid
        pollingJob = activity.lifecycleScope.launch {
            if (!isActive) return@launch
            var status: User.PurchaseVipPayStatus? = withContext(Dispatchers.IO) {
                paymentStatusQueryProvider(orderSn)
            }
            // The first query runs at once and later ones every 3 seconds. A null status keeps the
            // loop going.
            while (true) {
                val currentStatus = status
                if (currentStatus != null && currentStatus.status == 1) {
                    ToastUtils.showShort(
                        AppLocaleManager.getTopContext().getString(R.string.payment_successful)
                    )
                    AccountService.getInstance().fetchUserInfo()
                    payDialog.dismiss()
                    // Cancelling only marks the job. The loop actually ends when delay(3000) sees
                    // the cancellation and throws.
                    pollingJob?.cancel()
                }
                delay(3000)
                if (!isActive) return@launch
                status = withContext(Dispatchers.IO) {
                    paymentStatusQueryProvider(orderSn)
                }
            }
        }
    }
}
