/*
 * Pairs a VIP product with its selected flag, unselected by default.
 */
package com.drarotia.launcher.main.login.vip2

import androidx.annotation.Keep
import com.sf.base.User

@Keep
data class VipProductWrapper(val vipProduct: User.VipProduct, val isSelected: Boolean = false)
