/*
 * Holds shared LiveData for whether speech is playing and which text is spoken; the setters use
 * postValue, so callers need not be on the main thread.
 */
package com.drarotia.launcher.u_tab_pro.widget.voice

import androidx.lifecycle.MutableLiveData

object AiVoiceManager {

    //是否在播报
    internal val isSpeaking: MutableLiveData<Boolean> = MutableLiveData(false)
    val speakingState = isSpeaking

    //播报内容
    internal val content: MutableLiveData<String> = MutableLiveData()
    val contentState = content

    fun setSpeaking(speaking: Boolean){
        isSpeaking.postValue(speaking)
    }

    fun setContent(content: String){
        this.content.postValue(content)
    }
}
