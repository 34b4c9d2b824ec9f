/*
 * Holds the shared state of one LRC parse (reader, sentences, headers and digit pattern), which
 * LrcParser fills, and peels a single leading bracket tag off a line. A failure to read a tag is
 * signalled with LyricParseException, which LrcParser treats as reaching the lyric text.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core

import java.io.BufferedReader
import java.util.Hashtable
import java.util.regex.Pattern

class LyricParser(readerParam: BufferedReader) {
    val sentences: ArrayList<Sentence>
    val reader: BufferedReader
    /**
     * Hashtable rejects null keys and values, and parseLine's split never produces null.
     */
    val headers: Hashtable<String, String>

    /**
     * 正则表达式，用于判断目标字符串是否为纯数字<br></br>
     * 时间标签中的中间部分（两个数字用:分隔）可以是分钟也可以是秒
     */
    val digitsPattern: Pattern

    init {
        sentences = ArrayList<Sentence>(25)
        headers = Hashtable<String, String>(0)
        // matches() needs the whole string to be digits.
        digitsPattern = Pattern.compile("[0-9]+")
        this.reader = readerParam
    }

    /**
     * 解析一行文本<br></br>
     * 可能是标题（key-value结构）,也可以只是歌词（毫秒起始）
     *
     *
     * 解析出来一定是两个元素的字符串数组<br></br>
     *
     *
     * 1、如果不是标题，则第一个元素时间戳（ms)，第二个元素歌词内容
     *
     *
     * 2、如果是标题，则第一个元素标题的key值，第二个元素标题的value值
     *
     * @param lineText 一行文本
     * @return 包含歌词时间戳和歌词内容的字符串数组(一定有两个元素)
     */
    @Throws(LyricParseException::class)
    fun parseLine(lineText: String): Array<String> {
        if ((lineText.length >= 3) && ("[" == lineText.substring(0, 1))) {
            // 不能只找到一个就行了，还要验证是不是时间戳
            val sEndOfLeftBracket = "]"
            val endOfLeftBracketIndex = lineText.indexOf(sEndOfLeftBracket)
            // 第一个"]"未找到，或者唯一的"]"，没前面的"["长
            if (endOfLeftBracketIndex < 2) {
                throw LyricParseException(lineText)
            }

            // Only the first colon splits, so ti:a:b gives key ti and value a:b, while 00:03:16
            // fails because 03:16 is not a number of seconds.
            val timeOrKeyAndTimeOrKey = lineText.substring(1, endOfLeftBracketIndex)
            /**
             * timeOrKeyAndTimeOrKey的可能值：
             * 00:03.16
             * ti:天堂
             * al:轻舞飞扬
             * ar:张学友
             */
            // 以:分割出两个字符串
            val timeOrKeyArray = timeOrKeyAndTimeOrKey.split("\\:".toRegex(), limit = 2)
                .toTypedArray()
            // 第一次的冒号未找到
            if (timeOrKeyArray.size < 2) {
                throw LyricParseException(lineText)
            }

            val retArray = Array(2) { "" }
            /**
             * 最重要的一个地方，判断这一行是不是歌词行
             * 普通的时间标签如00:03.16
             */
            if (digitsPattern.matcher(timeOrKeyArray[0]).matches()) {
                // Seconds may carry a fraction, and a bad value is rethrown as LyricParseException
                // carrying that text.
                val second = try {
                    timeOrKeyArray[1].toDouble()
                } catch (eParseToFloat: NumberFormatException) {
                    throw LyricParseException(timeOrKeyArray[1])
                }
                /**
                 * 把分和秒加起来，全部转化为毫秒
                 */
                retArray[0] = ("" + Math.round((timeOrKeyArray[0].toInt() * 60 + second) * 1000))
                // The rest may hold further tags, and LrcParser keeps calling until one fails.
                retArray[1] = lineText.substring(endOfLeftBracketIndex + 1)
            } else if (!digitsPattern.matcher(timeOrKeyArray[0]).matches()) {
                // For a non-time tag the key and value both come from inside the brackets, and any
                // text after ] is dropped.
                return timeOrKeyArray
            }
            return retArray
        } else {
            throw LyricParseException(lineText)
        }
    }

    class LyricParseException(lineText: String?) : Exception(lineText) {
        companion object {
            private const val serialVersionUID = -4668849369948178657L
        }
    }
}
