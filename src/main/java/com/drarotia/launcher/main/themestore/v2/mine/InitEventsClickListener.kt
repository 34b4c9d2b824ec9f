/*
 * Click handler that applies a 500 ms throttle check, then hands checkLoginView a block that calls
 * the fragment's userInfo and opens the login route.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.service.account.login.ex.checkLoginView

/**
 * 初始化事件，点击进行登录
 */
    class InitEventsClickListener(val fragment: TabMineFragment) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Rapid repeat clicks return here before any login handling.
            if (isThrottled(500)) return
            v.checkLoginView {
                fragment.userInfo()
                fragment.navigation("drarotia://launcher/login")
            }
        }

    }
