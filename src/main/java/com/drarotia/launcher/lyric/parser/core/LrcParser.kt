/*
 * Reads LRC-style lyric text line by line into a Lyric whose sentences are sorted by start time.
 * Each line goes through LyricParser.parseLine again and again, and each pass takes off one
 * bracketed prefix. Numeric keys become sentences that share the line's remaining text, and other
 * keys go into the parser's tags map. After all lines are read, the sentences are sorted by start
 * time and numbered, and each one's end time is set to just before the next one starts.
 */
package com.drarotia.launcher.lyric.parser.core

import java.io.BufferedReader
import java.io.IOException
import java.util.ArrayList
import java.util.Collections

class LrcParser @Throws(IOException::class) constructor(reader: BufferedReader) {

    val lyric: Lyric

    init {
        val parser = LyricParser(reader)
        val tags = parser.tags
        val sentences = parser.sentences

        while (true) {
            var line = reader.readLine() ?: break
            line = line.trim { it <= ' ' }
            val sentence = ArrayList<Sentence>(2)
            // A line can carry several time stamps, so this loop keeps parsing:
            // "[00:01.00][00:30.00]Hi" gives two sentences, both with content "Hi".
            while (true) {
                try {
                    val tempArray = parser.parseLine(line)
                    val key = tempArray[0]
                    line = tempArray[1]
                    if (parser.numberPattern.matcher(key).matches()) {
                        // 保存一条新的句子
                        sentence.add(Sentence(key.toLong()))
                    } else {
                        // A non-numeric key such as "ti" stores the text after the colon inside
                        // the bracket as its value, and the rest of that line is not parsed.
                        tags[key] = line
                        break
                    }
                } catch (e: LyricParser.LyricParseException) {
                    // 解析到内容
                    break
                }
            }
            // 把内容赋值给句子
            for (s in sentence) {
                s.content = line
            }
            sentences.addAll(sentence)
        }
        Collections.sort(sentences, Sentence.SentenceComparator())
        val sentenceSize = sentences.size
        for (j in 0 until sentenceSize) {
            sentences[j].index = j
            if (j < sentenceSize - 1) {
                // Example: starts of 1000 and 5000 give the first sentence toTime 4999, while the
                // last sentence keeps toTime -1.
                sentences[j].toTime = sentences[j + 1].fromTime - 1
            }
        }
        // The reader passed in is closed here, so the caller cannot read from it afterwards.
        reader.close()
        this.lyric = Lyric(sentences)
    }

    companion object

}
