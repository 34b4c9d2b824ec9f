/*
 * Holds the parsed sentences in start-time order and answers time-range queries over them.
 * findAllContents maps the result of findAllSentences to just the text of each sentence. The
 * search walks the list once: it starts at the first sentence whose fromTime reaches startTime and
 * stops at the first one past endTime. It therefore depends on the sorted order that LrcParser
 * leaves, and a negative bound leaves that side open.
 */
package com.drarotia.launcher.lyric.parser.core

class Lyric(sentences: ArrayList<Sentence>?) {
    /**
     * 句子列表
     */
    val sentences = sentences

    /**
     * 获取某段时间内的所有歌词内容, 用毫秒
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    fun findAllContents(startTime: Long = -1L, endTime: Long = -1L): List<String?> {
        val sentences = findAllSentences(startTime, endTime)
        val outList: MutableList<String?> = ArrayList(sentences.size)
        for (sentence in sentences) {
            outList.add(sentence.content)
        }
        return outList
    }

    /**
     * 查询所有在这个区间内的句子
     */
    private fun findAllSentences(startTime: Long, endTime: Long): List<Sentence> {
        val newSentences: List<Sentence> = ArrayList(sentences!!.size / 3)

        // 正常才查询
        if (startTime < 0 || endTime < 0 || startTime <= endTime) {

            // lastIsIn turns true once the first matching sentence is found, and from then on only
            // the end bound is checked.
            var lastIsIn = false
            for (sentence in sentences) {
                // 如果还没找到开始, 检测开始
                if (!lastIsIn) {
                    if (sentence.fromTime >= startTime) {
                        // With startTime 2000 and endTime 3000, a first candidate at 3500 ends the
                        // search and returns an empty list.
                        if (endTime >= 0 && sentence.fromTime > endTime) break
                        (newSentences as ArrayList<Sentence>).add(sentence)
                        lastIsIn = true
                    }
                } else {

                    // 没有结束, 或者没到结束就一直加
                    if (endTime < 0 || sentence.fromTime <= endTime) {
                        (newSentences as ArrayList<Sentence>).add(sentence)
                    } else {
                        // 已经找到结束了, 都大于结束时间了
                        break
                    }
                }
            }
        }
        return newSentences
    }
}
