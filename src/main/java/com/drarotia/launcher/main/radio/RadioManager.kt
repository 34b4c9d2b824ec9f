/*
 * Keeps the current radio station and drives RadioPlayService through intents that carry an action
 * extra. Playing a station fetches its playbill in the background, then on the main thread records
 * the station, tells the service to start the stream and publishes a RadioInfo both to
 * RadioModelManager and as an ACTION_RADIO_INFO broadcast. The same job then publishes the info
 * again each time the airing programme ends. Next and previous step through radioItems by
 * currentIndex, and a favourite toggle reports back the same way through ACTION_RADIO_COLLECT.
 */
package com.drarotia.launcher.main.radio

import android.content.Context
import android.content.Intent
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Radio
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.radio.RadioInfo
import com.drarotia.launcher.service.account.login.ex.checkLogin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RadioManager(private val mContext: Context) {
    private val repository = RadioRepository()
    private var detailJob: Job? = null
    /**
     * -1 means no station, and pauseRadio does nothing while it holds that value.
     */
    var currentRadioId: Int = -1
    private var currentTitle: String = ""
    /**
     * 1 marks the station as favourite, 0 as not and -1 as not yet known; any value but 1 makes
     * toggleFavoriteRadio ask to add the favourite.
     */
    private var favorite = -1
    var radioItems: MutableList<Radio.RadioItem>? = null
    /**
     * Position of currentRadioId in radioItems; it is -1 when the station is not in the list and 0
     * when there is no list.
     */
    private var currentIndex = 0
    private var currentPlaybill: Radio.RadioPlaybillList? = null

    fun pauseRadio() {
        if (currentRadioId != -1) {
            val intent = Intent(mContext, RadioPlayService::class.java)
            intent.putExtra("title", currentTitle)
            intent.putExtra("action", "pause")
            mContext.startService(intent)
        }
    }

    fun getRadioPlaybillDetail(radioId: Int, keepState: Boolean) {
        // Cancelling the previous job stops an older station's fetch or programme loop, so only
        // the latest request sets state and publishes.
        detailJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        detailJob = CommonScope.backgroundScope().launch {
            val result = repository.radioService.fetchRadioPlaybillDetail(radioId).invoke()
            if (result == null) {
                return@launch
            } else {
                withContext(Dispatchers.Main) {
                    currentPlaybill  = result
                    currentRadioId = radioId
                    currentTitle = result.radioTitle
                    // Example: with five items and the station at position 4, the info below
                    // reports last = true. With no list the index is 0 and the size falls back to
                    // 1, so the station counts as both first and last.
                    currentIndex = radioItems?.indexOfFirst { it.id == currentRadioId } ?: 0
                    favorite = result.isFavorite
                    val intent = Intent(mContext, RadioPlayService::class.java)
                    intent.putExtra("url", result.playUrlLow)
                    intent.putExtra("id", radioId)
                    intent.putExtra("title", result.radioTitle)
                    // keepState reaches the service as the keep extra; playNext and playPrevious
                    // always pass false.
                    intent.putExtra("keep", keepState)
                    intent.putExtra("action", "start")
                    mContext.startService(intent)

                    val info = RadioInfo(
                        radioId,
                        result.playUrlLow,
                        result.radioCover,
                        result.radioTitle,
                        "",
                        currentIndex == 0,
                        currentIndex == (radioItems?.size ?: 1) - 1,
                        result.isFavorite
                    )
                    RadioModelManager.radioInfo.postValue(info)
                    val intent2 = Intent(RadioDetailReceiver.ACTION_RADIO_INFO).apply {
                        putExtra(RadioDetailReceiver.EXTRA_RADIO_INFO, info)
                    }
                    mContext.sendBroadcast(intent2)
                }
            }

            // Publish the airing programme again each time the current one ends
            val playbill = currentPlaybill ?: return@launch
            var playingIndex = -1
            var delayMs = 0L
            while (true) {
                // The loop ends once the last programme of the playbill has been found airing.
                if (playingIndex >= playbill.playbillList.size - 1) {
                    break
                } else {
                    playbill.playbillList.forEachIndexed { index, item ->
                        val now = System.currentTimeMillis() / 1000
                        if (now >= item.startTime && now < item.endTime) {
                            playingIndex = index
                            // Waits until one second past the programme's end: endTime 3600 with
                            // now 3500 gives 101000 ms.
                            delayMs = 1000L * (item.endTime - now + 1)
                            val info = RadioInfo(
                                radioId,
                                playbill.playUrlLow,
                                playbill.radioCover,
                                playbill.radioTitle,
                                item.title,
                                currentIndex == 0,
                                currentIndex == (radioItems?.size ?: 1) - 1,
                                playbill.isFavorite
                            )
                            RadioModelManager.radioInfo.postValue(info)
                            val intent = Intent(RadioDetailReceiver.ACTION_RADIO_INFO).apply {
                                putExtra(RadioDetailReceiver.EXTRA_RADIO_INFO, info)
                            }
                            mContext.sendBroadcast(intent)
                        }
                    }
                    // No programme airs now (before the first one starts): a delay of 0 would spin
                    // without ever reaching a cancellation point.
                    if (delayMs == 0L) break
                    // In a gap between programmes, delayMs keeps its last value, so the loop waits
                    // that long again before checking.
                    delay(delayMs)
                }
            }
        }
    }

    fun playNext() {
        // Never steps past the end of the list. When the station is not in the list (index -1),
        // this plays the first item.
        if (radioItems != null && radioItems!!.size > currentIndex + 1) {
            getRadioPlaybillDetail(radioItems!![currentIndex + 1].id, false)
        }
    }

    fun playOrPause() {
        val intent = Intent(mContext, RadioPlayService::class.java)
        intent.putExtra("title", currentTitle)
        intent.putExtra("action", "play_or_pause")
        mContext.startService(intent)
    }

    fun playPrevious() {
        if (radioItems != null && currentIndex > 0) {
            getRadioPlaybillDetail(radioItems!![currentIndex - 1].id, false)
        }
    }

    fun playRadio(radioId: Int, list: List<Radio.RadioItem>?, delayPlay: Boolean = false) {
        // The list is copied, so later changes to the caller's list do not shift currentIndex.
        this.radioItems = list?.toMutableList()
        getRadioPlaybillDetail(radioId, delayPlay)
    }

    fun stopRadio() {
        mContext.stopService(Intent(mContext, RadioPlayService::class.java))
        // Cancelling the detail job also stops the programme loop from publishing after the
        // service has stopped.
        detailJob?.cancel()
    }

    /**
     * Stops the radio and forgets the station and its list, so a later radio card starts afresh
     * (WorkspaceViewManager calls it when the last FM card leaves the workspace).
     */
    fun release() {
        stopRadio()
        // With the id back at -1, pauseRadio does nothing until a station plays again.
        currentRadioId = -1
        radioItems = null
        currentPlaybill = null
    }

    fun toggleFavoriteRadio() {
        mContext.checkLogin()
        CommonScope.requestScope().launch {
            // The request asks to add the favourite unless the station is marked 1, and the
            // server's reply sets the new flag.
            repository.toggleFavoriteRadio(currentRadioId.toString(), favorite != 1).invoke()?.let {
                favorite = if (it.favorite) {
                    1
                } else {
                    0
                }
                RadioModelManager.isCollected.postValue(favorite != 0)
                val intent = Intent(RadioDetailReceiver.ACTION_RADIO_COLLECT).apply {
                    putExtra(RadioDetailReceiver.EXTRA_IS_COLLECT, favorite != 0)
                }
                mContext.sendBroadcast(intent)
            }
        }
    }

    companion object {
        @Volatile
        private var instance: RadioManager? = null

        fun getInstance(context: Context): RadioManager {
            // Double-checked locking keeps the first context given, and later calls get the same
            // instance whatever context they pass.
            return instance ?: synchronized(this) {
                instance ?: RadioManager(context).also { instance = it }
            }
        }
    }
}
