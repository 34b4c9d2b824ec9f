/*
 * Holds the sorted sentences and returns the contents whose start times fall within an inclusive
 * window, scanning in order and stopping at the first start past the end.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core

class Lyric(val sentences: ArrayList<Sentence>?) {
    fun findAllContents(
        startTime: Long = -1,
        endTime: Long = -1,
    ): List<String?> {
        val tempSentences = ArrayList<Sentence>(sentences!!.size / 3)
        // A negative bound is open, and with both bounds set and start after end the result is
        // empty. Starts 1000, 3000 and 5000 with the window 2000..4000 give only the 3000 line.
        if (startTime < 0 || endTime < 0 || startTime <= endTime) {
            var start = false
            for (item in sentences) {
                if (!start) {
                    if (item.fromTime >= startTime) {
                        if (endTime >= 0 && item.fromTime > endTime) break
                        tempSentences.add(item)
                        start = true
                    }
                    continue
                } else {
                    if (endTime < 0 || item.fromTime <= endTime) {
                        tempSentences.add(item)
                    } else {
                        break
                    }
                }
            }
        }

        val contents = ArrayList<String?>(tempSentences.size)
        for (sentence in tempSentences) {
            contents.add(sentence.content)
        }
        return contents
    }
}
