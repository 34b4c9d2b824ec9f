/*
 * Handles the permission result for voice search. Only when every requested permission is granted
 * does it restart recognition through AiService, posting each result on EventBus. It then
 * navigates from the given view to the voice search route. A denial of any permission leaves
 * everything untouched.
 */
package com.drarotia.launcher.main.appstore.port

import android.view.View

import com.blankj.utilcode.util.PermissionUtils
import com.drarotia.launcher.base.EventVoiceSearchResult
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.iat.AIAsrSourceV2

import org.greenrobot.eventbus.EventBus

class VoiceSearchPermissionCallback(private val fragment: AppSearchFragment, private val view: View) : PermissionUtils.SingleCallback {
        override fun callback(
            isAllGranted: Boolean,
            granted: MutableList<String>,
            deniedForever: MutableList<String>,
            denied: MutableList<String>
        ) {
            if (isAllGranted) {
                // Restart recognition if a session is still running
                if (AIAsrSourceV2.listening) {
                    AiService.getInstance().stopRecognize()
                }
                AiService.getInstance().recognize(fragment.requireContext()) {
                    EventBus.getDefault().post(EventVoiceSearchResult(it))
                    true
                }
                // Navigation comes right after recognition starts, not after a result arrives.
                view.navigationV2("drarotia://launcher/voice/search")
            }
        }
    }
