/*
 * Groups the VIP products shown under one tab, identified by a key and a title.
 */
package com.drarotia.launcher.main.login.vip2

import androidx.annotation.Keep
import com.sf.base.User

@Keep
internal data class TabItem(val key: String, val title: String, val products: List<User.VipProduct>)
