/*
 * Takes one bracketed prefix off an LRC line and holds the state that LrcParser fills: the tag map
 * and the sentence list. parseLine looks only at the first [...] group. If the part before the
 * colon is all digits, it is read as minutes and the part after as seconds, and the result is a
 * millisecond count plus the text after the bracket. Otherwise it returns the key and the value
 * inside the bracket. Any line it cannot read this way raises LyricParseException, which the
 * caller treats as the sign that no more brackets are left.
 */
package com.drarotia.launcher.lyric.parser.core

import java.io.BufferedReader
import java.util.ArrayList
import java.util.Hashtable
import java.util.regex.Pattern

class LyricParser(reader: BufferedReader) {

    /**
     * 标签
     */
    val tags = Hashtable<String, String>(0)

    /**
     * 保存所有的句子
     */
    val sentences = ArrayList<Sentence>(25)

    /**
     * 数字规则
     */
    val numberPattern: Pattern = Pattern.compile("[0-9]+")

    /**
     * 解析一行
     *
     *
     * 可以解析标签为短值， 时间标签为长整型数值
     *
     * @return 返回要求解析的返回值，总是且只有两个元素！
     * @throws LyricParseException 抛出解析错误
     */
    @Throws(LyricParseException::class)
    fun parseLine(line: String): Array<String> {
        // line最短为3
        if (line.isNotEmpty() && line.length >= 3) {
            // 检测到第一个字符是[
            val firstChar = line.substring(0, 1)
            if ("[" == firstChar) {
                val endIndex = line.indexOf("]")
                // 检测到第一个]
                if (endIndex >= 2) {
                    // Only the first colon splits, so "[offset:a:b]" gives key "offset" and value
                    // "a:b".
                    val split = line.substring(1, endIndex)
                        .split("\\:".toRegex(), limit = 2).toTypedArray()
                    // A bracket with no colon, such as "[abc]", is rejected here.
                    if (split.size < 2) {
                        throw LyricParseException(line)
                    }
                    val outValue = arrayOf("", "")
                    // 如果还是数字
                    if (numberPattern.matcher(split[0]).matches()) {
                        val minSecondsMillis: Double
                        try {
                            minSecondsMillis = split[1].toDouble()
                        } catch (e: NumberFormatException) {
                            throw LyricParseException(split[1])
                        }
                        // Example: "[01:02.50]Hi" gives round((1 * 60 + 2.5) * 1000) = "62500",
                        // and element 1 becomes "Hi".
                        outValue[0] =
                            Math.round((split[0].toInt() * 60 + minSecondsMillis) * 1000).toString() + ""
                        outValue[1] = line.substring(endIndex + 1)
                    } else if (!numberPattern.matcher(split[0]).matches()) {
                        // Tag keys such as "ar" return the raw split pair, so element 1 is the
                        // text inside the bracket, not the text after it.
                        return split
                    }
                    return outValue
                }
            }
        }
        // Reached for lines shorter than 3, lines not starting with '[', and lines whose first ']'
        // comes before index 2.
        throw LyricParseException(line)
    }

    companion object

    class LyricParseException(line: String?) : Exception(line) {
        companion object {
            private const val serialVersionUID = -4668849369948178657L
        }
    }
}
