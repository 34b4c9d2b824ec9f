/*
 * Shows a notification icon with an unread dot and, on tap, a popup with the current notification.
 * The notification arrives either from AccountService's observed data once the view is attached or
 * through setNotification, and both paths set the id, the type and the dot. When the popup
 * callback reports true, the id is saved if newer and the listener is told. For the
 * "alipay_welfare" type, a coroutine then polls the Alipay bind status until it is cancelled or
 * told to stop. That poll may open the authorization screen once per read and dismisses the popup
 * on success, publishing the granted state through the shared companion LiveData.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.haroldadmin.cnradapter.invoke
import com.sf.base.AlipayCard
import com.sf.base.Tool
import com.drarotia.launcher.R
import com.drarotia.launcher.alipay.AlipayAuthorizationDialogFragment
import com.drarotia.launcher.alipay.AlipayAuthorizationRepository
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setSize
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewNotificationBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseLifecycleView(context, attrs) {
    private var notification: Tool.Notification? = null
    /**
     * Id last marked as read; the dot shows only while notificationId is greater than this.
     */
    private var latestReadId: Int = 0
    private var notificationId: Int = 0
    private var isDark = false
    private var elementSource: ElementSourceBean? = null
    /**
     * Running bind-status poll; cancelled when the popup callback reports false.
     */
    private var welfareJob: Job? = null
    /**
     * Keeps one read's poll from navigating to the authorization screen more than once.
     */
    private var forestAuthNavigated = false

    private var popupDialog: PopupMessageDialog? = null
    var type = ""
    private val authorizationRepository = AlipayAuthorizationRepository()
    private val binding =
        ViewNotificationBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_notification, this, false).also { addView(it) })

    override fun init() {
        binding.root.setOnClickListener {
            // Throttled taps are dropped before anything else runs.
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            // A null notification falls through to the "no new notifications" toast at the end.
            if (notification != null) {
                // Only an empty title together with an empty content counts as "no notification"
                if (notification?.content?.isEmpty() == true && notification?.title?.isEmpty() == true) {
                    ToastUtils.showShort(context.getString(R.string.no_new_notifications))
                    return@setOnClickListener
                }
                // The returned dialog is kept so the poll and authObserver can dismiss it later.
                popupDialog = PopupMessageDialog.showNotificationDialog(
                    binding.ivNotification,
                    isDark,
                    notification,
                    elementSource
                ) {
                    if (it) {
                        binding.ivDot.visibility = View.GONE
                        // Only a newer id is saved, so the stored value never goes back; with 7
                        // stored, reading id 5 leaves 7.
                        if (notificationId > latestReadId) {
                            SPUtils.getInstance().put("latest_notification_id_read", notificationId)
                        }
                        onNotificationReadListener?.invoke(notificationId)
                        if(type == "alipay_welfare"){
                            // Reset so each new read may navigate to authorization once.
                            forestAuthNavigated = false
                            welfareJob = lifecycleScope.launch {
                                getAlipayUserBindStatus()
                            }
                        }
                    } else {
                        welfareJob?.cancel()
                    }
                }
                return@setOnClickListener
            }
            ToastUtils.showShort(context.getString(R.string.no_new_notifications))
        }
    }
    /**
     * Dismisses the popup when the authorization trigger emits true; false is ignored.
     */
    val authObserver = Observer<Boolean> { result ->
        result.takeIf { it }?.let {
            popupDialog?.dismiss()
        }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
       // Observed with this view as lifecycle owner; each emission rereads the stored last-read
       // id, so the dot reflects reads saved by any instance.
       AccountService.getInstance().notificationData.observe(this){
           notification = it
           notificationId = it?.id ?: 0
           type = it?.type ?: ""
           latestReadId = SPUtils.getInstance().getInt("latest_notification_id_read", 0)
           binding.ivDot.setVisible(notificationId > latestReadId)
           binding.tvAlipayWelfare.setVisible(it?.type == "alipay_welfare")
       }

    }

    // Checks the bind status and polls again every two seconds unless binding checks are disabled
    private suspend fun getAlipayUserBindStatus() {
        // A null result skips straight to the two-second wait and a retry.
        val cardBindStatus: AlipayCard.AlipayCardBindStatus? =
            authorizationRepository.service.getAlipayBindStatus().invoke()
        if (cardBindStatus != null) {
            // This is the only way the poll ends on its own; otherwise only cancelling welfareJob
            // stops it.
            if (cardBindStatus.noCheckBind) {
                return
            }
            if (cardBindStatus.isBind && cardBindStatus.benefitAuth) {
                // Even after a grant is published, the code still falls through to the delay and
                // polls again.
                if (cardBindStatus.forestGranted) {
                    forestGrantedLiveData.value = true
                    popupDialog?.dismiss()
                }else{
                    // authObserver dismisses the popup once the authorization screen's trigger
                    // reports true.
                    AlipayAuthorizationDialogFragment.autoReportTrigger.observe(this, authObserver)
                    if (!forestAuthNavigated) {
                        forestAuthNavigated = true
                        val bundle = Bundle().apply {
                            putString("key_Authorization_source", "ForestAuth")
                        }
                        navigationV2("drarotia://launcher/alipay/authorization", bundle)
                    }
                }
            }
        }
        // Waits two seconds, then calls itself again; cancelling welfareJob takes effect at this
        // suspension point.
        delay(2000)
        getAlipayUserBindStatus()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if(type == "alipay_welfare") {
            // authObserver was registered with this view as owner, so it is detached here when the
            // view leaves the window.
            AlipayAuthorizationDialogFragment.autoReportTrigger.removeObserver(authObserver)
        }
        AlipayAuthorizationDialogFragment.autoReportTrigger.removeObserver(authObserver)
    }
    fun setDotSize(width:Int,height:Int,drawableRes:Int=R.drawable.notification_dot) {
        binding.ivDot.setImageResource(drawableRes)
        binding.ivDot.setSize(width, height)
    }
    fun setNotificationIconSize(width:Int,height:Int,icon:Int=R.drawable.icon_notification_shadow_16_16) {
        binding.ivNotification.setImageResource(icon)
        binding.ivNotification.setSize(width, height)
    }

    /**
     * Loads the icon from the given string, shows placeHolder on error, then sizes the view.
     */
    fun setNotificationIconUrl(width:Int,height:Int,placeHolder:Int=R.drawable.icon_notification_shadow_16_16,any:String?) {
        binding.ivNotification.load(any){error(placeHolder)}
        binding.ivNotification.setSize(width, height)
    }


    private var onNotificationReadListener: ((Int) -> Unit)? = null

    /**
     * Used by the status bars, which observe AccountService themselves and pass each notification
     * in with the id last read.
     */
    fun setNotification(latestReadId: Int, notification: Tool.Notification?) {
        this.notification = notification
        this.latestReadId = latestReadId
        notificationId = notification?.id ?: 0
        type = notification?.type ?: ""
        // Unlike the observer path, the last-read id here comes from the caller, not from SPUtils.
        binding.ivDot.setVisible(notificationId > latestReadId)
        binding.tvAlipayWelfare.setVisible(notification?.type == "alipay_welfare")
    }

    /**
     * Called with the notification's id once the user has read it.
     */
    fun setOnNotificationReadListener(listener: (Int) -> Unit) {
        onNotificationReadListener = listener
    }

    fun setElementSourceBean(elementSourceBean: ElementSourceBean?) {
        this.elementSource = elementSourceBean
    }

    fun setIsDark(isDark: Boolean) {
        this.isDark = isDark
    }

    companion object {
        /**
         * Shared across all instances; set to true when a poll finds forest granted, and nothing
         * in this class sets it back to false.
         */
        val forestGrantedLiveData = MutableLiveData(false)
    }
}
