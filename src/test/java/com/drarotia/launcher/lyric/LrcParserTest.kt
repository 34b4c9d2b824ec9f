/*
 * Feeds LRC text to LrcParser through an in-memory reader and checks the parsed lyric: tag lines
 * give no sentence, a line with several time stamps gives one sentence per stamp, sentences come
 * out sorted by start time, and findAllContents filters by a time range.
 */
package com.drarotia.launcher.lyric

import com.drarotia.launcher.lyric.parser.core.LrcParser
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.BufferedReader
import java.io.StringReader

class LrcParserTest {

    private fun parse(text: String) = LrcParser(BufferedReader(StringReader(text)))

    @Test
    fun parsesTagsAndSentencesInPlayOrder() {
        val parser = parse(
            "[ti:Song]\n[ar:Singer]\n[00:05.50]second\n[00:01][00:09]shared\nplain text\n"
        )
        val sentences = parser.lyric.sentences!!
        // [00:01] reads as 1000 ms and [00:05.50] as 5500 ms, so "shared" comes first and again at
        // 9000; the untimed "plain text" line adds no sentence.
        assertEquals(listOf(1000L, 5500L, 9000L), sentences.map { it.fromTime })
        assertEquals(listOf("shared", "second", "shared"), sentences.map { it.content })
        // Each ends 1 ms before the next starts; the last has no end.
        assertEquals(listOf(5499L, 8999L, -1L), sentences.map { it.toTime })
        assertEquals(listOf(0, 1, 2), sentences.map { it.index })
    }

    @Test
    fun findsTheContentsOfATimeRange() {
        val lyric = parse("[00:01]a\n[00:02]b\n[00:03]c\n[00:04]d\n").lyric
        // The sentences start at 1000, 2000, 3000 and 4000 ms, so the range 1500..3000 leaves out
        // "a", which starts too early, and "d", which starts too late.
        assertEquals(listOf("b", "c"), lyric.findAllContents(1500, 3000))
        assertEquals(listOf("a", "b", "c", "d"), lyric.findAllContents())
        // A reversed range finds nothing.
        assertEquals(emptyList<String>(), lyric.findAllContents(3000, 1000))
    }
}
