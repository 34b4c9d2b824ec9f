/*
 * Runs one of several UI actions, chosen by kind, on whichever thread executes it. Each branch
 * casts target and argument to the types it expects, so a caller must pair each kind with matching
 * objects or the cast throws a ClassCastException. Kinds 0 and 1 update a lyric label and a
 * fragment background. Kinds 2 and 5 show failure toasts. Kinds 3, 4 and 7 open a detail popup
 * only when the text's first line is ellipsized. Kind 6 reveals a view before running a pending
 * add, kind 8 sets up a child fragment, and any other kind does nothing.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.base.R
import com.drarotia.launcher.databinding.LayoutFragmentUTabProChildEditableBinding
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.theme.component.widget.bar.StatusBarVoiceView
import com.drarotia.launcher.theme.component.widget.voice.VoiceChat5x1x02Element
import com.drarotia.launcher.themes.draggable.PendingAddRunnable
import com.drarotia.launcher.u_tab_pro.widget.voice.VoiceChat5x1x01Element
import com.drarotia.launcher.u_tab_pro2.child.ChildEditableFragment

// 按 kind 分派的通用 Runnable，target/argument 为各分支所需的对象
class LyricDispatchRunnable(
    val target: Any?,
    val argument: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val lyricView = target as LyricViewX
                lyricView.label = argument as String
                // The label is changed first, then invalidate() requests a redraw so the new text
                // is painted.
                lyricView.invalidate()
            }
            // When the fragment has no view, the ?. call skips the assignment and the bitmap is
            // not applied.
            1 -> {
                (target as Fragment).view?.background = BitmapDrawable(target.resources, argument as Bitmap)
            }
            2 -> {
                val view = target as StatusBarVoiceView
                // A null user-info value is treated as not logged in and gets the login prompt.
                // Otherwise the failure message is formatted with argument, which may be null.
                if (AccountService.getInstance().userInfoData.value == null) {
                    ToastUtils.showLong(R.string.str_login_try_again)
                } else {
                    ToastUtils.showShort(
                        view.context.getString(
                            com.drarotia.launcher.theme.component.R.string.operation_failed,
                            argument as String?
                        ),
                        *emptyArray<Any>()
                    )
                }
            }
            3 -> {
                val view = target as AppCompatTextView
                val voiceView = argument as StatusBarVoiceView
                val ellipsisCount = view.layout?.getEllipsisCount(0) ?: 0
                // 文本有省略且标志位开启时才弹出详情弹窗
                if (voiceView.detailPopupShown && ellipsisCount > 0) {
                    // If the parent is not a ViewGroup, the run ends without showing anything.
                    val parent = view.parent as? ViewGroup ?: return
                    voiceView.showDeepSeekDetailPopup(parent)
                }
            }
            4 -> {
                val view = target as AppCompatTextView
                val element = argument as VoiceChat5x1x02Element
                val ellipsisCount = view.layout?.getEllipsisCount(0) ?: 0
                // This is the same ellipsis check as kind 3, but gated on the element's
                // detailPopupReady flag instead.
                if (element.detailPopupReady && ellipsisCount > 0) {
                    val parent = view.parent as? ViewGroup ?: return
                    element.showDeepSeekDetailPopup(parent)
                }
            }
            5 -> {
                val view = target as VoiceChat5x1x02Element
                ToastUtils.showShort(
                    view.context.getString(
                        com.drarotia.launcher.theme.component.R.string.operation_failed,
                        argument as String?
                    ),
                    *emptyArray<Any>()
                )
            }
            6 -> {
                val view = target as View?
                val pendingAdd = argument as PendingAddRunnable
                // 先恢复控件可见，再执行后续任务
                view?.visibility = View.VISIBLE
                pendingAdd.run()
            }
            7 -> {
                val view = target as AppCompatTextView
                val element = argument as VoiceChat5x1x01Element
                val ellipsisCount = view.layout?.getEllipsisCount(0) ?: 0
                if (element.detailPopupShown && ellipsisCount > 0) {
                    val parent = view.parent as? ViewGroup ?: return
                    element.showDeepSeekDetailPopup(parent)
                }
            }
            8 -> {
                val fragment = target as ChildEditableFragment
                val binding = argument as LayoutFragmentUTabProChildEditableBinding
                // A detached fragment returns before its resources or view lifecycle are read.
                if (!fragment.isAdded) return
                // Scale is the root height divided by 6 in landscape or 11 otherwise, truncated to
                // Int: a 1320px root gives 220 in landscape and 120 in portrait.
                fragment.scale = (
                    binding.root.height /
                        (if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 6f else 11f)
                    ).toInt()
                // The component map is replaced with an empty one before observation starts.
                fragment.componentMap = mutableMapOf()
                // The observer is bound to the view lifecycle, so it stops receiving updates once
                // the fragment's view is destroyed.
                fragment.mediatorLiveData.observe(
                    fragment.viewLifecycleOwner,
                    fragment.mObserverMediator
                )
            }
            // Kinds 9 to 16 and the old else branch were the library's own lambdas (Sentry's
            // frame collector, scope observer and OkHttp event, commons-io's read-ahead stream),
            // which reach those libraries' internals; no caller of the project passes them.
            else -> {}
        }
    }
}
