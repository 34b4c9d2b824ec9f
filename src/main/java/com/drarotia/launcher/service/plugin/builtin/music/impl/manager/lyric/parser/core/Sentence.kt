/*
 * A lyric line with inclusive start and end times in milliseconds, where -1 means unset, and a
 * position index that LrcParser assigns after sorting.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core

import java.io.Serializable
import java.util.Comparator

class Sentence @JvmOverloads constructor(
    var content: String?,
    var fromTime: Long = -1,
    var toTime: Long = -1
) : Serializable {
    var index: Int = -1
    constructor(fromTime: Long) : this("", fromTime, -1)

    /**
     * 是否在该句歌词的时间范围内
     * @param playedTime 已播放的时间
     * @return
     */
    fun isInTime(playedTime: Long): Boolean {
        if (playedTime < 0) {
            return true
        }

        // A -1 on either side leaves that side open: from 3160 to 69999 covers 69999 but not
        // 70000, and a negative playedTime always matches.
        val afterStart = fromTime == -1L || playedTime >= fromTime
        val beforeEnd = toTime == -1L || playedTime <= toTime
        return afterStart && beforeEnd
    }

    /**
     * Inclusive length: 3160 to 69999 gives 66840, and with toTime -1 it comes out as -fromTime.
     */
    val during: Long get() = toTime - fromTime + 1

    override fun toString(): String {
        return StringBuilder()
            .append("{index:")
            .append(index)
            .append('|')
            .append(fromTime)
            .append('(')
            .append(content)
            .append(')')
            .append(toTime)
            .append('}')
            .toString()
    }

    class SentenceComparator: Comparator<Sentence> {
        /**
         * Orders ascending by fromTime for LrcParser's sort, and a null element throws.
         */
        override fun compare(sentence1: Sentence?, sentence2: Sentence?): Int {
            return (sentence1!!.fromTime - sentence2!!.fromTime).toInt()
        }
    }

    companion object {
        private const val serialVersionUID = -7463622619946509670L
    }
}
