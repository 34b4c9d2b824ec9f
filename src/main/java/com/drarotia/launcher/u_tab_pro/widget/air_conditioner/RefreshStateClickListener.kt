/*
 * Click handler that refreshes the air conditioner element's displayed state without sending any
 * command to the service.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.tools.isThrottled
import kotlinx.coroutines.launch

internal class RefreshStateClickListener(
    private val elementPro: AirCondition3x4x02Element,
    private val bean: ElementSourceBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When isThrottled(500L) reports true, the click is ignored, which limits how often
        // refreshes are launched.
        if (!isThrottled(500L)) {
            // Launching in the element's lifecycleScope ties the suspending refresh to the
            // element's lifecycle.
            elementPro.lifecycleScope.launch {
                updateDelayed(
                    elementPro,
                    bean
                )
            }
        }
    }
}
