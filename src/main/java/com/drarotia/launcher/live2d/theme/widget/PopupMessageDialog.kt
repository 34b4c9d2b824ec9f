/*
 * Shows a notification as a transparent, full-height dialog fragment whose bubble sits just below
 * an anchor view, with an arrow pointing at it. The companion factory puts the anchor, theme flag,
 * notification, colour source and callback into fields on a new instance before showing it.
 * onViewCreated then fills one of two layouts, picks the colours, and places the bubble once the
 * root view has measured sizes. The callback gets true after setup and false on every dismissal,
 * including those caused by pausing or by tapping the root.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.Tool
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.SimpleDialogFragment
import com.drarotia.launcher.WidgetUtil.applyBackgroundColor
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.getColorValue
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.databinding.PopupWindowMessageBinding
import com.drarotia.launcher.service.utils.QRCodeUtil
import kotlin.math.abs

class PopupMessageDialog : SimpleDialogFragment() {
    /**
     * Lazy, so createContentView and onViewCreated use the same inflated binding.
     */
    private val binding by lazy {
        PopupWindowMessageBinding.inflate(layoutInflater)
    }
    private var anchorView: View? = null
    private var showCallback: ((Boolean) -> Unit)? = null
    internal var notification: Tool.Notification? = null
    private var elementSource: ElementSourceBean? = null
    /**
     * Chooses between the dark and light ElementSourceBean colours and between the Colors
     * fallbacks used when those are absent or unparsable.
     */
    private var darkMode: Boolean = false

    /**
     * The root fills the window height, so bubble coordinates are relative to a near-full-screen
     * root and a tap anywhere outside the bubble reaches the root click listener.
     */
    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * No dimming, so the screen behind stays visible around the bubble.
     */
    override fun getDimAmount(): Float {
        return 0f
    }

    /**
     * Dismissing here keeps the popup from outliving the screen, and it also runs onDismiss, which
     * reports false.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun createContentView(): FrameLayout {
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showCallback?.invoke(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when elementSource is null or has no entry for the current theme; the fallback
        // colours below are then used.
        val noticeBg = if (darkMode) {
            elementSource?.dark?.noticeBG
        } else elementSource?.light?.noticeBG

        // Tinted with the same colour as the content background so the arrow and bubble read as
        // one shape.
        ImageViewCompat.setImageTintList(binding.arrow,
            ColorStateList.valueOf(noticeBg?.parseColorOrNull() ?: requireActivity().getColorValue(
                if (darkMode) Colors.color30383e else Colors.colorWhite01)))
        binding.llContent.applyBackgroundColor(if (darkMode) Colors.color30383e else Colors.colorWhite01, noticeBg)
        binding.llContentAlipay.applyBackgroundColor(if (darkMode) Colors.color30383e else Colors.colorWhite01, noticeBg)

        // This type uses the alternate layout with a highlighted title, tips and an optional QR
        // code; any other type uses the plain title and content layout.
        if (notification?.type == "alipay_welfare") {
            binding.llContentAlipay.showView()
            binding.llContent.hideView()
            //title
            val normalColor = requireActivity().getColorValue(if (darkMode) {
                Colors.colorWhite01
            } else {
                Colors.colorBlack01
            })
            val highlightColor = requireActivity().getColorValue(Colors.colorFf733c)
            val spanBuilder = SpannableStringBuilder()
            notification?.title?.let {
                // Pieces at odd indices after splitting on "##" are highlighted; for example "Get
                // ##5## now" gives ["Get ", "5", " now"], so only "5" is highlighted. An unmatched
                // "##" highlights everything after it.
                it.split("##").forEachIndexed { index, s ->
                    val foregroundColorSpan = ForegroundColorSpan(if (index % 2 == 1) highlightColor else normalColor)
                    // The start is read before appending so that each span covers only its own
                    // piece.
                    spanBuilder.length.let { start ->
                        spanBuilder.append(s)
                        spanBuilder.setSpan(foregroundColorSpan, start, spanBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // Copies the builder into an immutable spanned text.
            binding.tvTitleAlipay.text = SpannedString(spanBuilder)

            //tips
            binding.tvTips.setTextColor(requireActivity().getColorValue(if (darkMode) {
                Colors.colorWhite01
            } else {
                Colors.colorBlack01
            }))
            binding.tvTips.text = notification?.tips

            //content
            binding.tvContentAlipay.setTextColor(requireActivity().getColorValue(if (darkMode) {
                Colors.colorWhite01_60
            } else {
                Colors.colorBlack01_60
            }))
            binding.tvContentAlipay.text = notification?.content

            // The QR area is shown only when there is data to encode.
            if (notification?.qrCodeData.isNullOrEmpty()) {
                binding.slScanAlipay.hideView() //隐藏弹窗二维码
            } else {
                binding.slScanAlipay.showView()
            }
            // The bitmap is a square with sides of 120dp converted to pixels.
            val qrCodeSize = App.instance.dpToPx(120)
            binding.ivScanAlipay.load(
                QRCodeUtil.createQRCodeBitmap(requireContext(),
                    notification?.qrCodeData, qrCodeSize, qrCodeSize, margin = "2"), 12)
        } else {
            binding.tvTitle.setTextColor(
                (if (darkMode) elementSource?.dark?.noticeFont01 else elementSource?.light?.noticeFont01)?.parseColorOrNull() ?: requireActivity().getColorValue(if (darkMode) {
                    Colors.colorWhite01
                } else {
                    Colors.colorBlack01
                })
            )
            binding.tvTitle.text = notification?.title
            binding.tvContent.setTextColor(
                (if (darkMode) elementSource?.dark?.noticeFont02 else elementSource?.light?.noticeFont02)?.parseColorOrNull() ?: requireActivity().getColorValue(if (darkMode) {
                    Colors.colorWhite01_60
                } else {
                    Colors.colorBlack01_60
                })
            )
            binding.tvContent.text = notification?.content
            // In the plain layout a tap on the content also closes the popup.
            binding.tvContent.setOnClickListener {
                dismiss()
            }
        }

        // Positioning needs measured sizes; if the root is already laid out they are used now,
        // otherwise the same calculation waits for the first layout change.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            val out = IntArray(2)
            // When there is no anchor the popup cannot be placed and is dismissed instead.
            anchorView?.let { anchorView ->
                anchorView.getLocationOnScreen(out)
                val container = view.findViewById<View>(R.id.container)
                val containerTip = view.findViewById<View>(R.id.ll_content)
                val arrow = view.findViewById<View>(R.id.arrow)
                // Offset that centres the arrow under ll_content; a 200px-wide content and a 20px
                // arrow give 90.
                val arrowOffset = containerTip.measuredWidth / 2 - arrow.measuredWidth / 2
                // Screen x that would centre the container on the anchor's middle; y is 4dp below
                // the anchor's bottom edge.
                val x = out[0] + anchorView.width / 2 - container.measuredWidth / 2
                val y = out[1] + anchorView.measuredHeight + ConvertUtils.dp2px(4f)

                val limit = ConvertUtils.dp2px(19f).toFloat()
                val gap = ConvertUtils.dp2px(12f).toFloat()
                // If the container would overflow an edge it is pinned inside, 19dp from the left
                // or 12dp from the right, and the arrow is shifted so it still points at the
                // anchor. Left example: x=-30, offset 90, limit 57 gives arrow 3, so 57+3 = 60 =
                // -30+90. Right example: root 1080, container 300, x=900, gap 36 gives container.x
                // 744 and arrow 246, so 744+246 = 990 = 900+90.
                if (x < 0) {
                    container.x = limit
                    arrow.translationX = x + arrowOffset - limit
                } else if (x + container.measuredWidth > view.measuredWidth) {
                    container.x = view.measuredWidth - container.measuredWidth - gap
                    arrow.translationX = x - view.measuredWidth + container.measuredWidth + arrowOffset + gap
                } else {
                    container.x = x.toFloat()
                    arrow.translationX = arrowOffset.toFloat()
                }

                // The gap between screen height and root height converts screen y into root
                // coordinates. For example, screen 2340 and root 2270 give 70, so y=500 places the
                // container at 430.
                val rightHeight = ScreenUtils.getScreenHeight() - view.measuredHeight
                container.y = abs(y.coerceAtLeast(0) - rightHeight).toFloat()
            } ?: dismiss()
        } else {
            // The listener removes itself first so the placement runs only once. It then repeats
            // the calculation from the branch above.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
                                            oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    val out = IntArray(2)
                    anchorView?.let { anchorView ->
                        anchorView.getLocationOnScreen(out)
                        val container = view.findViewById<View>(R.id.container)
                        val containerTip = view.findViewById<View>(R.id.ll_content)
                        val arrow = view.findViewById<View>(R.id.arrow)
                        val arrowOffset = containerTip.measuredWidth / 2 - arrow.measuredWidth / 2
                        val x = out[0] + anchorView.width / 2 - container.measuredWidth / 2
                        val y = out[1] + anchorView.measuredHeight + ConvertUtils.dp2px(4f)

                        val limit = ConvertUtils.dp2px(19f).toFloat()
                        val gap = ConvertUtils.dp2px(12f).toFloat()
                        if (x < 0) {
                            container.x = limit
                            arrow.translationX = x + arrowOffset - limit
                        } else if (x + container.measuredWidth > view.measuredWidth) {
                            container.x = view.measuredWidth - container.measuredWidth - gap
                            arrow.translationX = x - view.measuredWidth + container.measuredWidth + arrowOffset + gap
                        } else {
                            container.x = x.toFloat()
                            arrow.translationX = arrowOffset.toFloat()
                        }

                        val rightHeight = ScreenUtils.getScreenHeight() - view.measuredHeight
                        container.y = abs(y.coerceAtLeast(0) - rightHeight).toFloat()
                    } ?: dismiss()
                }
            })
        }
        // Because the root covers the window, any tap outside the bubble closes it.
        view.setOnClickListener {
            dismiss()
        }

        // Reported after content is set, possibly before deferred positioning has run.
        showCallback?.invoke(true)
    }


    companion object {
        /**
         * Returns null without showing anything when the anchor's context is not a
         * FragmentActivity. The fields are assigned before show so that onViewCreated reads them
         * when it runs.
         */
        fun showNotificationDialog(
            anchorView: View,
            darkMode: Boolean = false,
            notification: Tool.Notification?,
            elementSource: ElementSourceBean? = null,
            showCallback: (Boolean) -> Unit,
        ): PopupMessageDialog? {
            (anchorView.context as? FragmentActivity)?.run {
                val dialog = PopupMessageDialog()
                dialog.anchorView = anchorView
                dialog.darkMode = darkMode
                dialog.notification = notification
                dialog.elementSource = elementSource
                dialog.showCallback = showCallback
                dialog.show(supportFragmentManager, null)
                return dialog
            }
            return null
        }
    }
}
