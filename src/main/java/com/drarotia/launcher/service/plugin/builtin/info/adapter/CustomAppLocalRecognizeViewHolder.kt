/*
 * Holds the binding for one locally recognized info item and turns a play request into a bus
 * event, choosing stop or start from the shared infoLoaded flag and infoText value.
 */
package com.drarotia.launcher.service.plugin.builtin.info.adapter

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.databinding.LayoutCustomInfoItemLocalRecognizeBinding
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import com.drarotia.launcher.service.plugin.builtin.info.infoLoaded
import com.drarotia.launcher.service.plugin.builtin.info.infoText

class CustomAppLocalRecognizeViewHolder(val binding: LayoutCustomInfoItemLocalRecognizeBinding) : RecyclerView.ViewHolder(binding.root) {

    fun doPlayOperation(bean: InfoNewsBean) {
        if (infoLoaded) {
            // Stop is posted only when loaded and infoText equals this item's id; a different id
            // posts start instead.
            if (infoText == bean.id) {
                BusUtils.post("key_pressed_stop")
            } else {
                BusUtils.post("key_pressed_start", adapterPosition)
            }
        } else {
            BusUtils.post("key_pressed_start", adapterPosition)
        }
    }
}
