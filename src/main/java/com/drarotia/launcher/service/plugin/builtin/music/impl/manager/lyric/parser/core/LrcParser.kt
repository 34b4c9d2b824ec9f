/*
 * Turns LRC text into a Lyric by peeling leading bracket tags off each line through
 * LyricParser.parseLine: time tags become Sentences sharing the text left over, and other tags go
 * to the headers table. The sentences are then sorted by start, indexed and given end times, and
 * the reader is closed.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core

import java.io.BufferedReader
import java.util.Collections

class LrcParser(reader: BufferedReader) {
    val lyric: Lyric

    init {
        val parser = LyricParser(reader)

        var line: String?
        while (true) {
            line = parser.reader.readLine()
            if (line == null) {
                break
            }
            val lineParts = ArrayList<Sentence>(2)
            var lineText = line.trim { it <= ' ' }

            try {
                // 循环解析单行文本（可能有多个时间点）
                while (true) {
                    // [00:03.16][01:10]Hi yields 3160, then 70000, then throws on Hi, so both
                    // sentences get Hi as content.
                    val lineContent = parser.parseLine(lineText)
                    val sKey = lineContent[0]
                    lineText = lineContent[1]
                    if (parser.digitsPattern.matcher(sKey).matches()) {
                        // 如果是时间点，生成一个句子（但还没有歌词内容，下一步填充）
                        lineParts.add(Sentence(sKey.toLong()))
                        continue
                    }
                    // A non-time tag stops the line, and any time tags seen earlier on this line
                    // then take the header value as content.
                    parser.headers[sKey] = lineText
                    break
                }
            } catch (parseException: LyricParser.LyricParseException) {
                // 无法继续解析时，剩余部分即为歌词内容
            }

            // 设置上述创建的句子的歌词内容（和上述循环最后一个）
            for (sentence in lineParts) {
                sentence.content = lineText
            }
            // 加入本次单行解析的结果到全部解析结果中
            parser.sentences.addAll(lineParts)
        }

        // 将所有解析结果按照开始时间进行排序
        Collections.sort(parser.sentences, Sentence.SentenceComparator())
        val lyricCount = parser.sentences.size
        for (i in 0 until lyricCount) {
            val lyricItem = parser.sentences[i]
            lyricItem.index = i
            if (i < lyricCount - 1) {
                val j = i + 1
                // Starts 3160 and 70000 give the first a toTime of 69999; the last sentence keeps
                // -1, which isInTime treats as open-ended.
                val endTime = parser.sentences[j].fromTime - 1
                parser.sentences[i].toTime = endTime
            }
        }
        parser.reader.close()
        lyric = Lyric(parser.sentences)
    }

}
