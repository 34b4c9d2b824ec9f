/*
 * Holds one info item's binding and performs the actions its click listeners call. doPlayOperation
 * compares the shared infoLoaded and infoText values with the bean's id and posts a bus event to
 * stop or to start playback. handleApp checks install state first and picks between launching the
 * app and opening its detail route.
 */
package com.drarotia.launcher.service.plugin.builtin.info.adapter

import android.content.Context
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.IntentUtils
import com.drarotia.launcher.databinding.LayoutCustomInfoItemBinding
import com.drarotia.launcher.main.utils.isAppInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import com.drarotia.launcher.service.plugin.builtin.info.infoLoaded
import com.drarotia.launcher.service.plugin.builtin.info.infoText

class CustomAppViewHolder(
    val binding: LayoutCustomInfoItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    // Stops playback if this item is the one playing, otherwise starts playback at this position.
    fun doPlayOperation(bean: InfoNewsBean) {
        if (infoLoaded) {
            if (infoText == bean.id) {
                BusUtils.post("key_pressed_stop")
            } else {
                BusUtils.post("key_pressed_start", adapterPosition)
            }
        } else {
            // When nothing is loaded the id is not compared, so any tap starts playback at this
            // row.
            BusUtils.post("key_pressed_start", adapterPosition)
        }
    }

    // Launches the app when installed, otherwise opens its detail page.
    fun handleApp(context: Context, packageName: String) {
        if (!packageName.isAppInstalled()) {
            val uri = Uri.parse("drarotia://launcher/app").buildUpon()
                .appendQueryParameter("package_name", packageName)
                .toString()
            context.navigationV2(uri)
        } else {
            // Any exception from starting the activity is printed and swallowed rather than thrown
            // out of the click.
            runCatching {
                context.startActivity(IntentUtils.getLaunchAppIntent(packageName))
            }.exceptionOrNull()?.printStackTrace()
        }
    }
}
