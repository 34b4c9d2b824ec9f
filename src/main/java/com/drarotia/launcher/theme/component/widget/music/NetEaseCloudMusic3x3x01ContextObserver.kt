/*
 * Updates the 3x3 element's title area, with an explicit Context used to look up strings. Kind 0
 * carries a nullable flag that says whether a previous session can be resumed. Other kinds carry
 * the name of what is playing.
 */
package com.drarotia.launcher.theme.component.widget.music

import android.content.Context
import androidx.lifecycle.Observer
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.theme.component.R

class NetEaseCloudMusic3x3x01ContextObserver(
    private val element: NetEaseCloudMusic3x3x01Element,
    private val context: Context,
    private val kind: Int
) : Observer<Any?>
{
    override fun onChanged(value: Any?)
    {
        when (kind)
        {
            0 -> onFlushMusicLastSession(value as Boolean?)
            else -> onFlushPlayName(value as String?)
        }
    }

    // Shows the idle state when there is no session to resume
    private fun onFlushMusicLastSession(hasSession: Boolean?)
    {
        // Only an explicit false shows the idle cover and texts; null and true leave the views
        // unchanged.
        if (hasSession == false)
        {
            val binding = element.binding
            binding.ivCover.load(element.elementSource?.cover, 16)
            binding.mtTitle.setTextCheck(context.getString(R.string.listen_to_favorite_music))
            binding.mtDesc.setTextCheck(context.getString(R.string.click_to_start_playing_music))
            binding.ivPlay.load(element.playIconUrl)
        }
    }

    private fun onFlushPlayName(name: String?)
    {
        val titleView = element.binding.mtTitle
        // An empty name becomes the placeholder, while null is passed through as it is. For
        // example, "" shows the placeholder string and "Song A" shows "Song A".
        val text = if (name != null && name.isEmpty()) context.getString(R.string.listen_to_favorite_music) else name
        titleView.setTextCheck(text)
    }
}
