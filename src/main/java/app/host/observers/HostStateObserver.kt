/*
 * Applies each observed value to one of two targets, chosen by the action code fixed at
 * construction: a host activity's top view or a Live2d web view.
 */
package app.host.observers

import android.view.KeyEvent
import androidx.lifecycle.Observer
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.main.live2d.Live2dWebView
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.service.ai.bean.AiState

class HostStateObserver(
    private val target: KeyEvent.Callback,
    private val action: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Action 0 needs a FragmentHostActivity target and an Int value; any other action needs a
        // Live2dWebView and an AiState, and any mismatch throws ClassCastException.
        when (action) {
            0 -> {
                val activity = target as FragmentHostActivity
                val alpha = value as Int
                activity.binding.topView.show()
                activity.binding.topView.imageAlpha = alpha
            }
            else -> {
                val view = target as Live2dWebView
                value as AiState
                view.updateMouthState()
            }
        }
    }
}
