/*
 * Wraps the standard copy, fill and join calls for arrays. Some wrappers reorder the parameters,
 * and some take a bit mask that replaces arguments with defaults.
 */
package kotlin.collections

import kotlinx.coroutines.internal.Symbol
import java.io.IOException

/**
 * Parameter order differs from copyInto: offset and range come first, the arrays last.
 */
fun a(destinationOffset: Int, startIndex: Int, endIndex: Int, source: IntArray, destination: IntArray) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun b(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun <T> c(source: Array<T>, destination: Array<T>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun d(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * The copied range always lands at index 0 of the destination.
 */
fun e(source: ByteArray, startIndex: Int, endIndex: Int, destination: ByteArray) {
    source.copyInto(destination, 0, startIndex, endIndex)
}

// Each set bit of mask replaces the matching argument with its default value
fun <T> f(
    source: Array<T>,
    destination: Array<T>,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int,
    mask: Int
) {
    // Bit 2 zeroes the destination offset, bit 4 starts at source index 0, and bit 8 copies
    // through the source end. With mask 14, the whole source goes to destination index 0.
    source.copyInto(
        destination,
        if ((mask and 2) != 0) 0 else destinationOffset,
        if ((mask and 4) != 0) 0 else startIndex,
        if ((mask and 8) != 0) source.size else endIndex
    )
}

/**
 * Sets every element to -1.
 */
fun IntArray.g() = fill(-1)

fun Array<Any?>.h(waiterIslandSymbol: Symbol) = fill(waiterIslandSymbol)

fun Array<Any?>.i(builder: StringBuilder, function: ((Any?) -> CharSequence)?) {
    // Elements are joined with the default ", " separator between angle brackets. For [1, 2] this
    // appends "<1, 2>".
    joinTo(builder, prefix = "<", postfix = ">", transform = function)
}

/**
 * Elements are concatenated with no separator.
 */
@Throws(IOException::class)
fun ByteArray.j(function: ((Byte) -> CharSequence)?) =
    joinToString("", transform = function)

// Each set bit of mask replaces the matching argument with its default value
@Throws(IOException::class)
fun IntArray.k(separator: String?, mask: Int): String =
    joinToString(
        separator = if ((mask and 1) != 0 || separator == null) ", " else separator,
        limit = if ((mask and 8) != 0) -1 else 0
    )

/**
 * Uses the default ", " separator with no prefix, postfix or limit.
 */
fun Array<Any?>.l() = joinToString()
