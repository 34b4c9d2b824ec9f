/*
 * Counts the FM and music workspace cards, grouped by style name, and tears down shared state when
 * the last card of a kind is removed. Each card needs matching onStyleAdded and onStyleRemoved
 * calls; styles in neither list are ignored. Removing the last FM card resets the radio model and
 * releases the radio manager. Removing the last music card posts the three given preference keys.
 */
package com.drarotia.launcher.themes.draggable

import com.drarotia.launcher.App
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager

object WorkspaceViewManager {

    private val styleCounts = HashMap<String, Int>()

    private val fmStyles =
        listOf(
            "Component_3x4_FM_01",
            "Component_5x3_FM_01",
            "Component_3x4_FM_02",
            "Component_2x2_FM_01",
            "Component_3x3_FM_01"
        )

    private val musicStyles =
        listOf(
            "Component_3x4_Music_01",
            "Component_5x3_Music_01",
            "Component_4x2_Music_02"
        )

    fun onStyleAdded(style: String) {
        when {
            fmStyles.contains(style) -> styleCounts["FM"] = styleCounts["FM"]?.plus(1) ?: 1
            musicStyles.contains(style) -> styleCounts["Music"] =
                styleCounts["Music"]?.plus(1) ?: 1
        }
    }

    fun onStyleRemoved(style: String) {
        when {
            fmStyles.contains(style) -> {
                // A removal with no earlier add gives -1, which is clamped to 0, so the teardown
                // still runs.
                val newCount = (styleCounts["FM"] ?: 0).dec().coerceAtLeast(0)
                styleCounts["FM"] = newCount
                // No FM card left on the workspace
                if (newCount <= 0) {
                    RadioModelManager.reset()
                    RadioManager.getInstance(App.instance).release()
                }
            }

            musicStyles.contains(style) -> {
                val newCount = (styleCounts["Music"] ?: 0).dec().coerceAtLeast(0)
                styleCounts["Music"] = newCount
                if (newCount == 0) {
                    com.google.protobuf.PreferenceBusNotifier.putAndPost(
                        "key_select_plugin_SHOW",
                        "plugin_dismiss",
                        "key_update_plugin_show_state"
                    )
                }
            }
        }
    }

}
