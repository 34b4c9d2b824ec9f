/*
 * Holder and bean are fixed at construction; each click that isFastClick lets through calls
 * doPlayOperation with that same bean.
 */
package com.drarotia.launcher.service.plugin.builtin.info.adapter

import android.view.View
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean

class RecognizeSpeedIconClickListener (
    private val holder: CustomAppLocalRecognizeViewHolder,
    private val bean: InfoNewsBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isFastClick()) return
        holder.doPlayOperation(bean)
    }
}
