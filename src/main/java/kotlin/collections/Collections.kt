/*
 * Each function hands its arguments to one standard-library collection call and shares no state
 * with the others. l alone rewrites its arguments from bits of defaultMask first, and f computes a
 * size figure itself instead of calling the library.
 */
@file:JvmName("CollectionsKt")
@file:JvmMultifileClass

package kotlin.collections

import java.io.Serializable

import kotlin.random.Random

import okio.ByteString

// Call-site wrappers around the standard library's collection functions.

fun a(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    // For a set target, elements already present are skipped.
    collection.addAll(elements)
}

fun b(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.addAll(elements)
}

fun c(collection: MutableCollection<Any?>, elements: Array<out Any?>) {
    collection.addAll(elements)
}

fun d(list: List<ByteString?>, element: ByteString?): Int {
    // list must be sorted in ByteString's natural order; a miss returns -(insertion point) - 1,
    // e.g. -1 when element sorts before every entry.
    return list.binarySearch(element)
}

@SinceKotlin("1.2")
fun e(list: List<Any?>, size: Int): List<List<Any?>> {
    // A non-positive size throws IllegalArgumentException; the last chunk may be shorter, e.g. 5
    // items by 2 give sizes 2, 2, 1.
    return list.chunked(size)
}

/**
 * Size of [iterable] when it is a collection, 10 otherwise.
 */
fun f(iterable: Iterable<Any?>): Int {
    // An empty Collection yields 0, not 10.
    return if (iterable is Collection<*>) iterable.size else 10
}

fun g(iterable: Iterable<Any?>, element: Serializable?): Boolean {
    return iterable.contains(element)
}

fun h(list: List<Any?>, count: Int): List<Any?> {
    // A negative count throws IllegalArgumentException; a count at or above the size yields an
    // empty list.
    return list.drop(count)
}

fun i(list: List<Any?>): List<Any?> {
    // An empty list gives an empty list rather than failing.
    return list.dropLast(1)
}

fun j(collection: Collection<Any?>): Any? {
    // Throws NoSuchElementException on an empty collection.
    return collection.first()
}

fun k(list: List<Any?>, buffer: StringBuilder, separator: String): Appendable {
    return list.joinTo(buffer, separator)
}

/**
 * Bits of [defaultMask] mark the arguments that are left at their defaults.
 */
fun l(
    iterable: Iterable<Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int
): String {
    // With defaultMask 46 (bits 2, 4, 8 and 32), [1, 2] with separator "-" gives "1-2": no prefix
    // or postfix, no limit, and toString per element.
    return iterable.joinToString(
        if ((defaultMask and 1) != 0) ", " else separator!!,
        if ((defaultMask and 2) != 0) "" else prefix!!,
        if ((defaultMask and 4) != 0) "" else postfix!!,
        if ((defaultMask and 8) != 0) -1 else 0,
        transform = if ((defaultMask and 32) != 0) null else transform
    )
}

@SinceKotlin("1.4")
fun <T : Comparable<T>> m(list: ArrayList<T>): T? {
    // Returns null for an empty list.
    return list.minOrNull()
}

fun n(list: List<Any?>, element: Serializable?): List<Any?> {
    // Builds a new list with element appended; list itself is not modified.
    return list.plus(element)
}

fun o(list: List<Any?>, other: List<Any?>): List<Any?> {
    return list.plus(other)
}

@SinceKotlin("1.3")
fun p(list: List<Any?>, random: Random.Default): Any? {
    // Throws NoSuchElementException when list is empty.
    return list.random(random)
}

fun q(list: MutableList<Any?>, predicate: (Any?) -> Boolean) {
    // Removes, in place, every element for which predicate returns true.
    list.removeAll(predicate)
}

@SinceKotlin("1.4")
fun r(list: ArrayList<Any?>) {
    // Does nothing on an empty list; the removed element is discarded.
    list.removeLastOrNull()
}

fun s(set: MutableSet<Any?>, predicate: (Any?) -> Boolean) {
    // Keeps only matching elements, removing the rest from set in place.
    set.retainAll(predicate)
}

fun t(list: List<Any?>): List<Any?> {
    return list.reversed()
}

fun <T : Comparable<T>> u(list: List<T>): List<T> {
    // Returns a new sorted list; the input keeps its order.
    return list.sorted()
}

fun v(list: List<Any?>, comparator: Comparator<Any?>): List<Any?> {
    return list.sortedWith(comparator)
}

fun w(list: ArrayList<Any?>): HashSet<Any?> {
    return list.toHashSet()
}

fun x(list: List<Int>): IntArray {
    // Each boxed Int is unboxed into the new array.
    return list.toIntArray()
}

fun y(list: List<Any?>): Iterable<IndexedValue<Any?>> {
    return list.withIndex()
}

fun z(list: List<Any?>, other: ArrayList<Any?>): List<Pair<Any?, Any?>> {
    // Pairs stop at the shorter list, e.g. sizes 3 and 2 give 2 pairs.
    return list.zip(other)
}
