/*
 * Forwards a voice string to the fragment's voice result handler, which searches it, and always
 * returns true.
 */
package com.drarotia.launcher.main.appstore.port

import com.drarotia.launcher.base.EventVoiceSearchResult

internal class VoiceSearchCallback(private val fragment: AppSearchFragment) : (String) -> Boolean {
    override fun invoke(str: String): Boolean {
        fragment.showVoiceSearchResult(EventVoiceSearchResult(str))
        return true
    }
}
