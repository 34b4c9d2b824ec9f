/*
 * Wraps standard range clamping, membership and stepping; stepping needs a positive number.
 */
package kotlin.ranges

fun Int.a(openEndRange: IntRange) = coerceIn(openEndRange)

fun Long.b(range: LongRange) = coerceIn(range)

fun IntRange.c(value: Long) = value in this

fun d(number: Int, range: IntRange): IntProgression = range.step(number)
