/*
 * Forwards a cover tap to the holder's doPlayOperation for its bean, unless isFastClick rejects
 * it, so covers toggle playback.
 */
package com.drarotia.launcher.service.plugin.builtin.info.adapter

import android.view.View
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean

class CoverClickListener(
    private val holder: CustomAppViewHolder,
    private val bean: InfoNewsBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isFastClick()) return
        holder.doPlayOperation(bean)
    }
}
