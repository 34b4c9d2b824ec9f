/*
 * Writes plugin configuration events as single-line info entries in key=value form under the
 * ACTION_PLUGIN_CONFIG tag.
 */
package com.drarotia.launcher.log

object PluginConfigLogger {
    var pendingConfig: Pair<String, String>? = null

    fun logConfigChanged(type: String, pkg: String, appName: String) {
        // Newlines become spaces, so a name like "A\nB" is logged as "A B" and stays on one line.
        val safeName = appName.replace('\n', ' ')
        Logger.info("ACTION_PLUGIN_CONFIG", "event=config_changed type=$type pkg=$pkg appName=$safeName")
    }

    fun logFloatLyricChanged(enabled: Boolean) {
        val state = if (enabled) "enabled" else "disabled"
        Logger.info("ACTION_PLUGIN_CONFIG", "event=float_lyric_changed state=$state")
    }

    fun writeRhythm(show: Boolean, rhythmId: Int) {
        val state = if (show) "shown" else "hidden"
        Logger.info("ACTION_PLUGIN_CONFIG", "event=rhythm_changed state=$state rhythmId=$rhythmId")
    }
}
