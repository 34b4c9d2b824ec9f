/*
 * Renewal variant of the product screen. It supplies its own layout to the parent through
 * createBinding. After the parent's setup, it shows the current user's name and VIP expiry date.
 */
package com.drarotia.launcher.main.login.vip2

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.membership.R
import com.drarotia.launcher.membership.databinding.FragmentRenewalVipProductBinding
import com.drarotia.launcher.membership.databinding.FragmentVipProductBinding
import com.drarotia.launcher.service.account.login.AccountService

/**
 * 会员续费
 * */
class RenewalVipProductFragment : VipProductFragment() {

    private val childBinding by lazy { FragmentRenewalVipProductBinding.bind(layoutInflater.inflate(R.layout.fragment_renewal_vip_product, null, false)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is written when no user info has been loaded yet.
        AccountService.getInstance().userInfoData.value?.let {
            // expirationTime is treated as seconds and multiplied by 1000 to get milliseconds
            // before being formatted as yyyy-MM-dd.
            val userInfo = getString(R.string.user_vip_expiry_info, it.username, TimeUtils.millis2String(it.vipInfo?.expirationTime!! * 1000, "yyyy-MM-dd"))
            childBinding.vipUserInfo.setText(getString(R.string.renewal_expiry_extension, userInfo))
        }

    }

    //覆盖点改为返回子class重新生成的binding
    override fun createBinding(): FragmentVipProductBinding = FragmentVipProductBinding.bind(childBinding.root)

}
