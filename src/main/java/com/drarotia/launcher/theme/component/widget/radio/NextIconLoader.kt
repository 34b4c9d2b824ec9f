package com.drarotia.launcher.theme.component.widget.radio

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.radio.RadioInfo
import com.drarotia.launcher.theme.component.R

/**
 * Error fallback for the next button: disabled icon on the last radio, enabled icon otherwise.
 */
internal class NextIconLoader(private val radioInfo: RadioInfo) :
    (RequestBuilder<*>) -> RequestBuilder<*> {
    /**
     * On the last radio the fallback is the disabled next icon, so the button looks inactive.
     */
    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(
            if (radioInfo.lastRadio)
                R.drawable.svg_icon_music_next_disable_02
            else
                R.drawable.svg_icon_music_next_enable_02
        )
    }
}
