/*
 * The functions share no state and can be called in any order. Each one passes its arguments
 * straight to one library call, except f and k, which first swap in defaults chosen by bits of
 * defaultMask.
 */
@file:JvmName("ArraysKt")
@file:JvmMultifileClass

package kotlin.collections

import java.io.IOException

// Call-site wrappers around the standard library's array functions.

@SinceKotlin("1.3")
fun a(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    // copyInto throws IndexOutOfBoundsException when either range falls outside its array; the
    // destination it returns is dropped.
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun b(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun c(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun d(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun e(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    // No destination offset is passed, so the copied range always starts at index 0 of
    // destination.
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

/**
 * Bits of [defaultMask] mark the arguments that are left at their defaults.
 */
fun f(
    source: Array<Any?>,
    destination: Array<Any?>,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int,
    defaultMask: Int
) {
    // With defaultMask 12 (bits 4 and 8) and a source of size 5, all of source[0 until 5] goes to
    // destination at destinationOffset, and the passed startIndex and endIndex are ignored.
    source.copyInto(
        destination,
        if ((defaultMask and 2) != 0) 0 else destinationOffset,
        if ((defaultMask and 4) != 0) 0 else startIndex,
        if ((defaultMask and 8) != 0) source.size else endIndex
    )
}

fun g(array: IntArray) {
    // Every slot becomes -1; an empty array stays unchanged.
    array.fill(-1)
}

fun h(array: Array<Any?>, element: Any?) {
    array.fill(element)
}

fun i(array: Array<Any?>, buffer: StringBuilder, transform: (Any?) -> CharSequence) {
    // The default ", " separator applies, so [1, 2] with toString appends "<1, 2>" to buffer.
    array.joinTo(buffer, prefix = "<", postfix = ">", transform = transform)
}

@Throws(IOException::class)
fun j(bytes: ByteArray, transform: (Byte) -> CharSequence): String {
    // The empty separator concatenates each byte's transformed text in order.
    return bytes.joinToString("", transform = transform)
}

/**
 * Bits of [defaultMask] mark the arguments that are left at their defaults.
 */
@Throws(IOException::class)
fun k(array: IntArray, separator: String?, defaultMask: Int): String {
    // When bit 1 is clear, separator must be non-null or !! throws NullPointerException.
    return array.joinToString(
        if ((defaultMask and 1) != 0) ", " else separator!!,
        limit = if ((defaultMask and 8) != 0) -1 else 0
    )
}

fun l(array: Array<Any?>): String {
    // Uses ", " between elements and prints nulls as "null", e.g. "1, null".
    return array.joinToString()
}

fun m(array: Array<Any?>, comparator: Comparator<Any?>): List<Any?> {
    // Returns a new stable-sorted list and leaves the array unchanged.
    return array.sortedWith(comparator)
}
