/*
 * Handles emitted values for either a FloatPluginMusic or a FloatPluginNews, depending on caseId.
 * Cases 0 to 2 cast the layout to FloatPluginMusic, and every other caseId casts it to
 * FloatPluginNews.
 */
package com.drarotia.launcher.service.floatlyric

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.drarotia.launcher.music.bean.QQMusicUpdateState

class FloatPluginObserver(
    private val layout: ConstraintLayout,
    private val caseId: Int,
) : Observer<Any?> {
    override fun onChanged(ob: Any?) {
        when (caseId) {
            0 -> with(layout as FloatPluginMusic) {
                // A new music source is followed by updateState(null), so state tied to the
                // previous source is not kept.
                updateMusicSource(ob as String)
                updateState(null)
            }
            1 -> with(layout as FloatPluginMusic) {
                updateState(ob as QQMusicUpdateState)
            }
            2 -> with(layout as FloatPluginMusic) {
                // Size mode 1 sets lyric sizes 16 and 20, and mode 2 sets 24 and 28. Any other
                // value, or a null lyricView, changes nothing.
                when (ob as Int) {
                    1 -> lyricView?.setLyricTextSizes(16, 20)
                    2 -> lyricView?.setLyricTextSizes(24, 28)
                    else -> {}
                }
            }
            else -> with(layout as FloatPluginNews) {
                // A null list clears the adapter
                @Suppress("UNCHECKED_CAST")
                val dataList = ob as List<Nothing>? ?: arrayListOf()
                // Clearing the items before adding replaces the whole list, and
                // notifyDataSetChanged then redraws every row.
                adapter.items.clear()
                adapter.items.addAll(dataList)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
