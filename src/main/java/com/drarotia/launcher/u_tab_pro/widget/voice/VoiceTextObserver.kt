/*
 * Renders each observed string into one of two views picked by type, and ignores empty strings.
 * For type 0 it hides the loading bar, sets the thinking text as Markdown through markwon and
 * scrolls when the text overflows. For other types it works only while chat is active: it hides
 * the progress bar, renders Markdown into the action text and passes that text to setContent.
 */
package com.drarotia.launcher.u_tab_pro.widget.voice

import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.setViewVisible

// type 为 0 时 view 是 DeepSeekSpeakView，否则是 VoiceChat3x4x01Element
class VoiceTextObserver(private val view: ViewGroup, private val type: Int) : Observer<String> {
    override fun onChanged(value: String) {
        when (type) {
            0 -> {
                // If type does not match the view's class, this cast throws ClassCastException.
                val voiceTextView = view as DeepSeekSpeakView
                val text = value as String
                if (text.isNotEmpty()) {
                    voiceTextView.mBinding.pbLoading.hideView()
                    val contentTextView = voiceTextView.mBinding.tvThinkingContent
                    contentTextView.text = text
                    voiceTextView.markwon.setMarkdown(contentTextView, text)
                    // Before the first layout, layout is null, so the overflow is negative and
                    // nothing scrolls.
                    val textHeight = (contentTextView.layout?.height ?: 0) - contentTextView.height
                    // 判断文本是否超出可视区域
                    if (textHeight > contentTextView.lineHeight + 10) {
                        val exceededHeight = contentTextView.lineCount * contentTextView.lineHeight - contentTextView.height
                        // 滚动到恰好能够完整显示下一行字
                        contentTextView.scrollTo(0, exceededHeight + contentTextView.lineHeight)
                        contentTextView.requestLayout()
                    }
                }
            }

            else -> {
                val deepSeekView = view as VoiceChat3x4x01Element
                val text = value as String
                // Text is dropped unless the element's chat is active.
                if (deepSeekView.chatActive) {
                    val loadingProgressBar = deepSeekView.binding.pbDeepSeekAction
                    if (text.isNotEmpty()) {
                        loadingProgressBar.setViewVisible(false)
                        val contentProgressBar = deepSeekView.binding.etvDeepSeekAction
                        contentProgressBar.setViewVisible(true)
                        contentProgressBar.text = text
                        deepSeekView.markwon.setMarkdown(contentProgressBar, text)
                        // setContent gets the rendered text as a plain string.
                        contentProgressBar.setContent(contentProgressBar.text.toString())
                    }
                }
            }
        }
    }
}
