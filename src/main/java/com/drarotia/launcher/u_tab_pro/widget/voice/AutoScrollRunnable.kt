/*
 * Scrolls a DeepSeekSpeakView's thinking text to its newest line once the text exceeds 15 lines.
 */
package com.drarotia.launcher.u_tab_pro.widget.voice

class AutoScrollRunnable(private val view: DeepSeekSpeakView) : Runnable {
    override fun run() {
        val contentTextView = view.mBinding.tvThinkingContent
        if (contentTextView.lineCount > 15) {
            val textHeight = contentTextView.lineCount * contentTextView.lineHeight
            // E.g. 20 lines of 40 px in a 600 px view overflow by 200, so the view scrolls to 240.
            val exceededHeight = textHeight - contentTextView.height
            // 滚动到恰好能够完整显示下一行字
            contentTextView.scrollTo(0, exceededHeight + contentTextView.lineHeight)
            contentTextView.requestLayout()
        }
    }
}
