package com.drarotia.launcher.main.login.vip2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.sf.base.User

/**
 * The VIP page's benefits strip (FragmentChildVipBinding.vipBenefitView): shows the benefit images
 * through NonVipBenefitView's list, laid out for the current orientation.
 */
class VipBenefitView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val benefitList = NonVipBenefitView(context, null).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setBenefits(benefits: List<User.Benefit>) {
        benefitList.attachBenefits(benefits, resources.configuration.orientation)
    }
}
