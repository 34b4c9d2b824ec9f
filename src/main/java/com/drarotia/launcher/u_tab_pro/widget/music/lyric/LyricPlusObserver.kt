/*
 * Reacts to one of three kinds of update, chosen by the mode given at construction, and drives a
 * LyricPlusView. Mode 0 takes a map of parsed lyrics and looks up the entry for the controller's
 * current track. Mode 1 takes a music source's package name and picks which lyric view is visible.
 * Any other mode takes a playback state and moves the lyric position. The view's lastTitle and
 * lastCurTime fields carry progress from one call to the next.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.lyric

import androidx.lifecycle.Observer
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.lyric.parser.core.Lyric
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying

class LyricPlusObserver(private val view: LyricPlusView, private val mode: Int) : Observer<Any> {
    override fun onChanged(t: Any) {
        when (mode) {
            0 -> {
                t as Map<*, *>
                // The map is keyed by the cache key of the current controller state, so the lookup
                // gives null when no lyric is cached for that track.
                val state = QQMusicCarController.getInstance().state.value as QQMusicUpdateState?
                val lyric = t.get(LyricManager.getInstance().buildCacheKey(state)) as Lyric?
                view.updateMusicLyric(state, lyric)
            }
            1 -> {
                t as String

                /**
                 * 切换音乐来源时，清空两种歌词视图的内容
                 */
                view.binding.singleLyricView.setText(null)
                view.binding.lyricsViewX.loadLyricEntries(ArrayList())

                /**
                 * 网易云需要在有数据时优先使用 LyricVIew
                 */
                if (t == "com.netease.cloudmusic.iot" && LyricManager.getInstance().lyricEmpty) {
                    view.binding.lyricsViewX.hide()
                    view.binding.singleLyricView.show()
                } else {
                    view.binding.lyricsViewX.show()
                    view.binding.singleLyricView.hide()
                }
            }
            else -> {
                t as QQMusicUpdateState
                if (t.isPlaying()) {
                    view.updateSingleLyric(t.singleLyric, t.title != view.lastTitle)
                    when {
                        t.title == view.lastTitle -> {
                            // Forward progress is always applied, but a backward step is applied
                            // only when it goes back more than one second: last 5000 ms then 3000
                            // gives -2000 and is applied, while 4500 gives -500 and is ignored.
                            if (t.curTime >= view.lastCurTime) {
                                view.updateLyricTime(t.curTime.toLong())
                                view.lastTitle = t.title
                                view.lastCurTime = t.curTime.toLong()
                            } else if (((t.curTime - view.lastCurTime) < -1000)) {
                                view.updateLyricTime(t.curTime.toLong())
                                view.lastTitle = t.title
                                view.lastCurTime = t.curTime.toLong()
                            }
                        }
                        else -> {
                            view.updateLyricTime(t.curTime.toLong())
                            view.lastTitle = t.title
                            // A new title resets the stored position to zero, so the next update
                            // for that title counts as forward progress.
                            view.lastCurTime = 0L
                        }
                    }
                }
            }
        }
    }
}
