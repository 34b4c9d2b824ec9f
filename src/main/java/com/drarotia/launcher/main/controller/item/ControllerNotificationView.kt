package com.drarotia.launcher.main.controller.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.LayoutViewControllerItemNotificationBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService

class ControllerNotificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {
    companion object {
        const val DEFAULT_UNREAD = 0
    }

    private val binding: LayoutViewControllerItemNotificationBinding =
        LayoutViewControllerItemNotificationBinding.inflate(LayoutInflater.from(context), this, true)

    private val observer = ItemActionController(this, 1)

    override fun init() {
        update()
    }

    fun update() {
        // A missing user info or count is treated as 0, so the empty text is shown rather than a
        // count.
        val unreadMsgCount = AccountService.instance.userInfo.value?.unreadMsgCount ?: 0L
        binding.apply {
            // Zero and negative counts both hide the badge and show the empty text.
            if (unreadMsgCount <= 0) {
                unread.hide()
                title.text = context.getString(R.string.controller_notification_empty)
            } else {
                unread.show()
                title.text =
                    context.getString(R.string.controller_notification_unread_count, "$unreadMsgCount")
            }
            // Each update() call replaces the previous click listener instead of adding another
            // one.
            root.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                // The back press goes to the hosting activity before navigation. If no activity is
                // found, only the navigation runs.
                context.findActivity()?.onBackPressed()
                this@ControllerNotificationView.navigationV2("drarotia://launcher/inbox")
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is registered on every attach rather than once in init.
        AccountService.instance.userInfo.observe(this, observer)
    }
}
