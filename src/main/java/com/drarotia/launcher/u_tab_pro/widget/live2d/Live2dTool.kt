/*
 * Runs one app-wide trial countdown for a Live2D widget and publishes it as text through LiveData.
 * startTryUse stops any running countdown and decides whether to keep or reload the remaining
 * seconds. It then ticks once per second in the view's lifecycle scope, updating the text, the
 * ThemeTryCountDownView flag and Live2dWidgetFetcherModel. When the count drops below zero it
 * removes the widget and offers a purchase dialog.
 */
package com.drarotia.launcher.u_tab_pro.widget.live2d

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.protobuf.util.JsonFormat
import com.sf.base.Live2D
import com.drarotia.launcher.R
import com.drarotia.launcher.live2d.theme.widget.ThemeTryCountDownView
import com.drarotia.launcher.live2d.tools.formatDuration
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.main.widgets.CommonDialog.Companion.show
import com.drarotia.launcher.oneplusx.live2d.Live2dWidget
import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel
import com.drarotia.launcher.router.navigationV2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object Live2dTool {

    /**
     * Seconds left in the current trial; -1 means no trial is running.
     */
    var remainSeconds: Int = -1
    /**
     * Id of the widget that remainSeconds belongs to; startTryUse compares it to decide whether to
     * keep the in-memory count.
     */
    var currentLive2dId: String? = null
    var tryJob: Job? = null

    /**
     * Holds the formatted remaining time, or null whenever no trial is being shown.
     */
    public val countDownLiveData = MutableLiveData<String?>(null)
    /**
     * Same object as countDownLiveData, not a copy, so observers of either see identical values.
     */
    public val countDownState: MutableLiveData<String?> = countDownLiveData

    /**
     * Runs the trial countdown of the given widget; once it has run out the widget is removed
     * and a purchase dialog is shown.
     */
    fun startTryUse(live2dWidget: Live2dWidget, view: View) {
        val newRemainTime = live2dWidget.remainTime
        // The count is reloaded only for a different widget or a non-positive stored time; calling
        // again for the same widget resumes the in-memory value, e.g. 50 left of a stored 60 stays
        // 50.
        if (currentLive2dId != live2dWidget.live2dId || newRemainTime <= 0) {
            remainSeconds = newRemainTime
        }
        // Cancelled first so at most one loop decrements the shared counter.
        tryJob?.cancel()
        currentLive2dId = live2dWidget.live2dId
        // Without a lifecycle owner for the view no countdown runs and tryJob becomes null;
        // otherwise the loop ends when that lifecycle is destroyed.
        tryJob = view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            // An already expired trial only resets state; it neither removes the widget nor shows
            // the dialog.
            if (remainSeconds <= 0) {
                ThemeTryCountDownView.live2dActive = false
                countDownLiveData.value = null
                remainSeconds = -1
                currentLive2dId = null
                tryJob?.cancel()
                return@launch
            }
            while (true) {

                // The test is below zero, so 0 is displayed for one tick: starting at 2 shows 2,
                // 1, 0 and expires after three seconds.
                if (remainSeconds < 0) {
                    ThemeTryCountDownView.live2dActive = false
                    countDownLiveData.value = null
                    Live2dWidgetFetcherModel.removeLive2dWidget()
                    CommonDialog(view.context).show {
                        title = context.getString(R.string.character_trial_ended2)
                        content = context.getString(R.string.str_theme_tip_buy)
                        confirmText = context.getString(R.string.buy_now)
                        cancelText = context.getString(R.string.cancel)
                        confirmCallback = {
                            try {
                                val builder = Live2D.Live2dDetail.newBuilder()

                                // A configJson that fails to parse throws and is swallowed below,
                                // so confirming then navigates nowhere.
                                JsonFormat.parser().merge(live2dWidget.configJson, builder)
                                val live2dDetail = builder.build()

                                if (live2dDetail != null) {
                                    view.context.navigationV2("drarotia://launcher/live2d/pay", Bundle().apply {
                                        putSerializable("live2d_detail", live2dDetail)
                                    })
                                }

                            } catch (_: Exception) {

                            }


                        }
                        cancelCallback = {}
                    }
                    break
                }

                ThemeTryCountDownView.live2dActive = true
                countDownLiveData.value = formatDuration(view.context, remainSeconds.toLong())
                delay(1000)
                remainSeconds--
                Live2dWidgetFetcherModel.updateRemainTime(remainSeconds.toLong())
            }
        }
    }
}
