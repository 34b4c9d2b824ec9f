package com.drarotia.launcher.main.login.vip2

import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.drarotia.launcher.base.R
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.router.navigationV2

class VipServiceAgreementSpan(val fragment: VipProductFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = fragment.requireContext()
        val url = Uri.parse("drarotia://launcher/url").buildUpon()
            .appendQueryParameter("url", Uri.encode(AppLocaleManager.buildAgreementUrl("vip_service_agreement")))
            .appendQueryParameter("fullscreen", "1")
            .toString()
        context.navigationV2(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // requireContext throws once the fragment is detached, so drawing or tapping is only valid
        // while it is attached.
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.Yellow05)
        ds.isUnderlineText = false
    }
}
