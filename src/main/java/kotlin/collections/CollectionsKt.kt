/*
 * Wraps standard collection functions such as bulk adds, searching, slicing, joining, min/max and
 * sorting under one-letter names. Most return new collections; the bulk adds, s, t and u change
 * their receiver.
 */
package kotlin.collections

import com.sf.base.Theme
import okio.ByteString
import java.io.Serializable
import java.util.EnumSet
import kotlin.random.Random
import kotlin.sequences.Sequence

fun List<Int>.A(): IntArray = toIntArray()

/**
 * The result is as long as the shorter input.
 */
fun <T, R> B(bitmapList: List<T>, other: ArrayList<R>): List<Pair<T, R>> = bitmapList.zip(other)

fun <T> MutableCollection<in T>.a(iterable: Iterable<T>) {
    addAll(iterable)
}

fun <T> MutableCollection<in T>.b(sequence: Sequence<T>) {
    addAll(sequence)
}

fun <T> MutableCollection<in T>.c(elements: Array<T>) {
    addAll(elements)
}

/**
 * The list must be sorted. A missing element returns minus the insertion point minus one.
 */
fun List<ByteString>.d(other: ByteString) = binarySearch(other, 0, size)

/**
 * Size must be positive; the last chunk may be shorter.
 */
fun <T> e(size: Int, list: List<T>) = list.chunked(size)

/**
 * Iterables that are not collections report 10.
 */
fun Iterable<*>.f() = (this as? Collection)?.size ?: 10

fun <T> g(n: Int, list: List<T>) = list.drop(n)

/**
 * Empty input gives an empty list.
 */
fun <T> List<T>.h() = dropLast(1)

/**
 * Throws on an empty collection.
 */
fun <T> Collection<T>.i() = first()

fun List<Theme.MineTheme?>.j(theme: Theme.MineTheme?) = indexOf(theme)

/**
 * Returns a new set holding elements present in both.
 */
fun <E : Enum<E>> EnumSet<E>.k(other: Set<E>) = intersect(other)

fun <T> List<T>.l(buffer: StringBuilder, separator: String): Appendable = joinTo(buffer, separator)

// Each set bit of mask replaces the matching argument with its default value
fun <T> Iterable<T>.m(
    separator: String?,
    prefix: String?,
    postfix: String?,
    function: ((T) -> CharSequence)?,
    mask: Int
): String = joinToString(
    separator = if ((mask and 1) != 0 || separator == null) ", " else separator,
    prefix = if ((mask and 2) != 0 || prefix == null) "" else prefix,
    postfix = if ((mask and 4) != 0 || postfix == null) "" else postfix,
    limit = if ((mask and 8) != 0) -1 else 0,
    transform = if ((mask and 32) != 0) null else function
)

/**
 * Throws on an empty collection.
 */
fun <T : Comparable<T>> Collection<T>.n(): T = max()

/**
 * Returns null on an empty list.
 */
fun <T : Comparable<T>> ArrayList<T>.o(): T? = minOrNull()

fun List<Any?>.p(element: Serializable) = plus(element)

fun <T> List<T>.q(iterable: Iterable<T>) = plus(iterable)

/**
 * Throws on an empty list.
 */
fun <T> List<T>.r(generator: Random.Default) = random(generator)

fun <T> MutableList<T>.s(predicate: Function1<T, Boolean>) {
    removeAll(predicate)
}

fun <T> ArrayList<T>.t() {
    // Does nothing on an empty list.
    removeLastOrNull()
}

fun <T> MutableSet<T>.u(predicate: Function1<T, Boolean>) {
    // Keeps only elements for which the predicate returns true.
    retainAll(predicate)
}

/**
 * Throws unless there is exactly one element.
 */
fun <T> Collection<T>.v() = single()

fun <T : Comparable<T>> List<T>.w(): List<T> = sorted()

fun <T> List<T>.x(comparator: Comparator<in T>) = sortedWith(comparator)

/**
 * Returns at most the last 30 elements.
 */
fun <T> ArrayList<T>.y() = takeLast(30)

fun <T> ArrayList<T>.z() = toHashSet()
