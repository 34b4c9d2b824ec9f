/*
 * Dialog page that shows the privacy agreement text with two tappable links and records the user's
 * choice. initViews builds the text from string resources, indenting with newline-plus-space runs.
 * It wraps the user-agreement and privacy-policy phrases in coloured clickable spans with no
 * underline, which navigate to the in-app URL route. Accepting runs App's post-agreement init,
 * stores key_privacy_show, closes the dialog and posts EventReCheck. Declining or closing finishes
 * the activity and clears the activity stack.
 */
package com.drarotia.launcher.main.privacy

import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.net.toUri
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventReCheck
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPrivacyBinding
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.router.ActivityStackManager
import com.drarotia.launcher.router.navigationV2
import org.greenrobot.eventbus.EventBus

class PrivacyFragment : BaseDialogFragment() {

    companion object {
        /**
         * Set to true by StartupManager just before it navigates here, and cleared in onDestroy.
         * Together these keep only one privacy page open at a time.
         */
        @JvmField
        var privacyShowing: Boolean = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting here lets the next runStartupChecks open the page again if the user left
        // without accepting.
        privacyShowing = false
    }

    override fun initViews() {
        val binding = LayoutFragmentPrivacyBinding.bind(rootView)
        // 设置 content 的链接可点击
        binding.content.movementMethod = LinkMovementMethod.getInstance()

        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.privacy_tip_1))
        builder.append("\n        ")
        builder.append(getString(R.string.privacy_tip_3))
        // Each run block scopes its own start and colorSpan, so the second link can reuse the same
        // names.
        run {
            val colorSpan = ForegroundColorSpan(resolveColor(com.drarotia.launcher.base.R.color.Title01, binding.content))
            // start is captured before appending, so the span covers exactly the link text. For
            // example, if the builder holds 120 chars and privacy_tip_4 has 6, the span runs from
            // 120 to 126.
            val start = builder.length

            builder.append(getString(R.string.privacy_tip_4))
            // 设置点击事件
            val linkClickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url =
                        "drarotia://launcher/url".toUri().buildUpon()
                            .appendQueryParameter("url", Uri.encode(AppLocaleManager.buildAgreementUrl("user_agreement")))
                            .appendQueryParameter("fullscreen", "1").toString()
                    binding.content.navigationV2(url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // 不显示下划线
                    super.updateDrawState(ds)
                    // This has to come after super, because ClickableSpan's default drawing turns
                    // the underline on.
                    ds.isUnderlineText = false
                }
            }
            // Text inserted at the span's end falls outside an INCLUSIVE_EXCLUSIVE span, so the
            // privacy_tip_5 appended next is neither clickable nor coloured.
            builder.setSpan(linkClickSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // 设置字体颜色
            builder.setSpan(colorSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        builder.append(getString(R.string.privacy_tip_5))
        run {
            val colorSpan = ForegroundColorSpan(resolveColor(com.drarotia.launcher.base.R.color.Title01, binding.content))
            val start = builder.length

            builder.append(getString(R.string.privacy_tip_6))
            // 设置点击事件
            val linkClickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url =
                        "drarotia://launcher/url".toUri().buildUpon()
                            .appendQueryParameter("url", Uri.encode(AppLocaleManager.buildAgreementUrl("privacy_policy")))
                            .appendQueryParameter("fullscreen", "1").toString()
                    binding.content.navigationV2(url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // 不显示下划线
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            builder.setSpan(linkClickSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // 设置字体颜色
            builder.setSpan(colorSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        builder.append(getString(R.string.privacy_tip_7))

        // Four spaces and eight spaces after a newline give the two indentation levels of the
        // text.
        builder.append("\n    ")
        builder.append(getString(R.string.privacy_tip_8))

        builder.append("\n    ")
        builder.append(getString(R.string.privacy_tip_9))
        builder.append("\n        ")
        builder.append(getString(R.string.privacy_tip_10))
        builder.append("\n        ")
        builder.append(getString(R.string.privacy_tip_11))
        builder.append("\n    ")
        builder.append(getString(R.string.privacy_tip_12))

        builder.append("\n")
        builder.append(getString(R.string.privacy_tip_13))

        // SpannedString takes an immutable snapshot, so the spans are fixed once set on the view.
        binding.content.text = SpannedString(builder)

        binding.ok.setOnClickListener {
            // 防止快速重复点击
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            // Deferred app initialisation runs first, before the acceptance flag is stored.
            App.getInstance()
                .initAfterAgreement()

            // This is the flag StartupManager checks to decide between the privacy page and the
            // normal startup checks.
            SPUtils.getInstance().put("key_privacy_show", true)
            activity?.onBackPressed()
            // Posted after the dialog is dismissed, so listeners react once the page is gone.
            EventBus.getDefault().post(EventReCheck());
        }
        binding.cancel.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            // 关闭当前页面并清空页面栈
            activity?.finish()
            ActivityStackManager.clearActivityStack()
        }
        binding.close.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            // The close button reuses the cancel handler, so both exit paths behave the same.
            binding.cancel.performClick()
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_privacy
}
