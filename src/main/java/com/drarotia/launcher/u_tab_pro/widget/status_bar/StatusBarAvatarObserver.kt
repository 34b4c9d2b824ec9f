/*
 * Reloads the status bar avatar whenever the observed user info changes, through the element's
 * binding.
 */
package com.drarotia.launcher.u_tab_pro.widget.status_bar

import androidx.lifecycle.Observer
import com.sf.base.User
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.loadCircle

/**
 * 头像刷新通知
 */
class StatusBarAvatarObserver(private val element: StatusBarElement) : Observer<User.UserInfo?> {
    override fun onChanged(t: User.UserInfo?) {
        element.binding.run {
            // A null user gives a null avatar URL; the default head drawable is the error image.
            ivAvatar.loadCircle(t?.avatar) {
                error(R.drawable.icon_default_head_home)
            }
        }
    }
}
