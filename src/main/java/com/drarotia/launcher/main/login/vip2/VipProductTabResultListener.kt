/*
 * Plays one of two roles, depending on what source holds. As a tab strategy, it titles each tab
 * from a list of TabItem. As a fragment result listener, it reads the changed product from the
 * bundle, stores it on the VipProductFragment, and rebuilds the agreement text with clickable
 * links. Source must be the right type for the role in use, or the cast throws.
 */
package com.drarotia.launcher.main.login.vip2

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sf.base.User
import com.drarotia.launcher.membership.R
import compat.BundleHelper

class VipProductTabResultListener(val source: Any) : TabLayoutMediator.TabConfigurationStrategy, FragmentResultListener {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText((source as List<TabItem>)[position].title)
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = source as VipProductFragment
        // On API 33 and above, the product comes from BundleHelper. Older versions read the
        // TransferDataKey entry, where a missing or differently typed value gives null.
        val product: User.VipProduct? = bundle?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                BundleHelper.getSerializable(it) as User.VipProduct?
            } else {
                @Suppress("DEPRECATION") it.getSerializable("TransferDataKey") as? User.VipProduct
            }
        }
        // Clears any stored VipProductChanged result so that it is not delivered again later.
        fragment.childFragmentManager.clearFragmentResult("VipProductChanged")
        // Only a change of product rebuilds the text and unticks the box; receiving the same
        // product again leaves both as they are.
        if (fragment.selectedProduct != product) {
            fragment.selectedProduct = product
            fragment.binding.tvAgreement.text = SpannableStringBuilder().run {
                append(fragment.getString(R.string.read_before_activation))
                // start marks where each link phrase begins, so each span covers only that phrase;
                // for example, a 10-character lead-in and a 6-character title give a span from 10
                // to 16.
                var start = length
                append(fragment.getString(R.string.member_service_agreement))
                setSpan(VipServiceAgreementSpan(fragment), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // The auto-renewal rules link is added only when the product requires a contract,
                // so a null product gets just the service agreement link.
                if (product?.isContractRequired == true) {
                    append(fragment.getString(R.string.and))
                    start = length
                    append(fragment.getString(R.string.auto_renewal_service_rules))
                    setSpan(AutoRenewalTermsSpan(fragment), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                SpannedString(this@run)
            }
            // Unticked on every product change, so the user has to tick it again after switching
            // product.
            fragment.binding.vipAgreementCheckbox.isChecked = false
        }
    }
}
