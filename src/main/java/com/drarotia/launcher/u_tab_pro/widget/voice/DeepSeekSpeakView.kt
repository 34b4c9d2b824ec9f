/*
 * Shows spoken AI text from AiVoiceManager in a scrollable text view that follows this view's
 * lifecycle. Attaching enables scrolling, subscribes a VoiceTextObserver to the shared content
 * LiveData with this view as lifecycle owner, and posts an AutoScrollRunnable. Detaching calls
 * stopTalkToAi and removes that same observer. The close button runs the caller's callback and
 * then clears the shown text.
 */
package com.drarotia.launcher.u_tab_pro.widget.voice

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutViewDeepSeekSpeakBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView
import io.noties.markwon.Markwon

class DeepSeekSpeakView(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {

    val mBinding: LayoutViewDeepSeekSpeakBinding =
        LayoutViewDeepSeekSpeakBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    override fun init() {

    }

    /**
     * Created lazily once, so the instance passed to observe is the same one later given to
     * removeObserver.
     */
    private val mDeepSeekContentStateObserver: Observer<String> by lazy {
        VoiceTextObserver(this@DeepSeekSpeakView, STATE_IDLE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mBinding.tvThinkingContent.isVerticalScrollBarEnabled = true
        mBinding.tvThinkingContent.movementMethod = ScrollingMovementMethod.getInstance()

        AiVoiceManager.contentState.observe(
            this@DeepSeekSpeakView,
            mDeepSeekContentStateObserver
        )

        post(AutoScrollRunnable(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTalkToAi()
        AiVoiceManager.contentState.removeObserver(mDeepSeekContentStateObserver)
    }

    fun setCloseCallBack(callback: (View) -> Unit) {
        mBinding.ivThinkingClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Returns early when isThrottled(500L) reports true, so rapid repeated taps do not
                // rerun the callback or the clear.
                if (isThrottled(500L)) return
                callback(v)
                mBinding.tvThinkingContent.text = ""
            }
        })
    }

    val markwon: Markwon

    init {
        markwon = Markwon.create(context)
    }

    companion object {
        const val STATE_IDLE = 0
    }

}
