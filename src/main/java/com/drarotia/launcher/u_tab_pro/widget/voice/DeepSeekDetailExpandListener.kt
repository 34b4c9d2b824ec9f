/*
 * Opens a full-screen detail popup when the DeepSeek expandable text is tapped to expand or
 * contract. The popup is inflated from its own binding and shown over the parent of the element's
 * etvDeepSeekAction view. Its system UI flags depend on two UISwitch settings. The speak view's
 * close callback dismisses it, and every dismissal reaches a NavigatorDismissListener.
 */
package com.drarotia.launcher.u_tab_pro.widget.voice

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.PopupWindow
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.PopupWindowDeepSeekDetailBinding
import com.drarotia.launcher.main.navigator.NavigatorDismissListener
import com.drarotia.launcher.u_tab_pro.widget.voice.expandable_textview.ExpandableTextView

class DeepSeekDetailExpandListener(
    private val chatElement: VoiceChat3x4x01Element,
) : ExpandableTextView.OnExpandOrContractClickListener {
    override fun onExpandOrContractClick() {
        val anchorView = chatElement.binding.etvDeepSeekAction.parent
        // The popup opens only when the parent is a ViewGroup; otherwise the click does nothing.
        if (anchorView is ViewGroup) {
            val detailBinding =
                PopupWindowDeepSeekDetailBinding.inflate(LayoutInflater.from(anchorView.context))
            val detailPopupWindow =
                PopupWindow(detailBinding.rootLayout, MATCH_PARENT, MATCH_PARENT, true)
            // If both switches are off, the status and navigation bars are hidden; if only the
            // nav-bar switch is off, only the navigation bar is hidden; if the nav-bar switch is
            // on, no flags are set.
            if (!UISwitch.fullScreenStatusSwitch && !UISwitch.fullScreenNavBarSwitch) {
                detailPopupWindow.contentView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else if (!UISwitch.fullScreenNavBarSwitch) {
                detailPopupWindow.contentView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
            // Closing from the speak view also fires the dismiss listener set below.
            detailBinding.speakView.setCloseCallBack { detailPopupWindow.dismiss() }
            detailPopupWindow.setOnDismissListener(NavigatorDismissListener(3))
            // NO_GRAVITY with offset 0,0 pins the MATCH_PARENT window to the top-left of the
            // anchor's window.
            detailPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

}
