/*
 * One timed lyric line with a start and an end in milliseconds, where -1 marks a time that is not
 * set. LrcParser creates it with only a start time, then fills in content, index and toTime, and
 * sorts a list of them with SentenceComparator. isInTime treats an unset bound as open.
 */
package com.drarotia.launcher.lyric.parser.core

import java.io.Serializable
import java.util.Comparator

class Sentence(
    /**
     * 要显示的文字
     */
    var content: String?,
    /**
     * 从第几毫秒开始（从上一句提高要求）
     */
    var fromTime: Long,
    /**
     * 到第几毫秒全部滚走（从上一句提高要求）
     */
    var toTime: Long,
) : Serializable {
    /**
     * 句子的位置，方便寻找和转换
     */
    var index = -1

    constructor(content: String?) : this(content, -1, -1)

    /**
     * 构造函数
     *
     * @param content  内容
     * @param fromTime 开始时间
     */
    constructor(content: String?, fromTime: Long) : this(content, fromTime, -1)

    /**
     * 构造函数
     *
     * @param fromTime 开始时间
     */
    constructor(fromTime: Long) : this("", fromTime, -1)

    class SentenceComparator : Comparator<Sentence> {
        override fun compare(sent1: Sentence, sent2: Sentence): Int {
            // Orders sentences by ascending fromTime, using the sign of the difference narrowed to
            // Int.
            return (sent1.fromTime - sent2.fromTime).toInt()
        }
    }

    fun getDuring(): Long {
        // The span is inclusive: fromTime 1000 and toTime 4999 give 4000.
        return (toTime - fromTime) + 1
    }

    /**
     * 判断这个时间是否在句子之间
     * 如果小于0，那么肯定都是在内的
     */
    fun isInTime(time: Long): Boolean {
        // 如果小于0，那么肯定都是在内的
        if (time < 0) {
            return true
        }
        // 检测开头
        var fromIn = true
        // A bound of -1 does not limit the check, so the last sentence, whose toTime is -1,
        // matches any time from its start onward.
        if (fromTime != -1L) {
            fromIn = time >= fromTime
        }
        // 检测结尾
        var toIn = true
        if (toTime != -1L) {
            toIn = time <= toTime
        }
        return fromIn && toIn
    }

    override fun toString(): String {
        return "{index:$index|$fromTime($content)$toTime}"
    }

    companion object {
        private const val serialVersionUID = -7463622619946509670L
    }
}
