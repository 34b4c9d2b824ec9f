/*
 * Gathers small stand-alone helpers that each wrap one or two calls: error logging through the
 * Sentry logcat adapter or the proxy log, ASN.1 object identifier and vector work, writing a map
 * entry through a Sentry ObjectWriter, unsigned number conversions, and null-checked access to
 * lengths and iterators. Every method is marked JvmStatic, so Java callers reach it as a plain
 * static method on the class. The object holds no state, and no method depends on another having
 * been called first.
 */
package com.drarotia.launcher.main.home.carplay.music

import android.content.ContentProviderClient
import android.widget.LinearLayout

import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.tencent.thumbplayer.tcmedia.core.downloadproxy.utils.TPDLProxyLog
import com.umeng.commonsdk.debug.UMLogUtils

import io.sentry.ILogger
import io.sentry.ObjectWriter
import io.sentry.android.core.SentryLogcatAdapter

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService

import kotlin.UByte
import kotlin.UInt
import kotlin.ULong
import kotlin.UShort
import kotlin.jvm.internal.Intrinsics

import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Sequence

/**
 * 中转工具类
 */
object BridgeUtils {

    @JvmStatic
    fun addFour(set: HashSet<String?>, first: String?, second: String?, third: String?, fourth: String?) {
        // The set's element type is String?, so null is a valid element; duplicate arguments
        // collapse, so the set can grow by fewer than four.
        set.add(first)
        set.add(second)
        set.add(third)
        set.add(fourth)
    }

    @JvmStatic
    fun getMusicServiceName(instance: MusicManager.Companion): String {
        // Reads currentSource from the singleton on each call, so the result reflects the source
        // at call time and is not cached.
        return instance.getInstance().currentSource
    }

    @JvmStatic
    fun concatToString(value: Any?, originalString: String): String {
        // The value goes after originalString, and a null value is appended as "null"; for
        // example, concatToString(3, "n=") gives "n=3".
        return buildString {
            append(originalString)
            append(value)
        }.toString()
    }

    @JvmStatic
    fun logException(prefix: String, message: Exception, tag: String) {
        // The message is built from the exception's toString, which holds the class name and its
        // message, e.g. "load failed: java.io.IOException: timeout".
        SentryLogcatAdapter.e(tag, prefix + message)
    }

    @JvmStatic
    fun logThrowable(prefix: String, tag: String, message: Throwable) {
        SentryLogcatAdapter.e(tag, prefix + message)
    }

    @JvmStatic
    fun logProxyError(
        throwable: Throwable,
        builder: StringBuilder,
        tag: String,
        code: Int,
        message: String
    ) {
        // Appends to the caller's builder, so any text already in it comes before the throwable,
        // and the builder keeps the added text after the call.
        builder.append(throwable.toString())
        TPDLProxyLog.e(
            tag,
            code,
            message,
            builder.toString()
        )
    }

    @JvmStatic
    fun appendSequenceSize(sequence: ASN1Sequence, builder: StringBuilder): String {
        // The caller's builder keeps the appended size, and the result is the builder's whole
        // content, not only the size.
        builder.append(sequence.size())
        return builder.toString()
    }

    @JvmStatic
    fun writeMapValue(
        data: ConcurrentHashMap<String, Any?>,
        key: String,
        writer: ObjectWriter,
        mapKey: String,
        log: ILogger
    ) {
        // A missing key gives null, which is passed to the writer as it is.
        val eventMap: Any? = data[key]
        // The name must be written before its value, so these two calls keep this order.
        writer.name(mapKey)
        writer.value(log, eventMap)
    }

    @JvmStatic
    fun addUInt(left: UInt, right: Int): UInt {
        // The Int is reinterpreted bit for bit, and the sum wraps modulo 2^32; for example,
        // addUInt(5u, -1) gives 5u + 4294967295u, which wraps to 4u.
        return left + right.toUInt()
    }

    @JvmStatic
    fun intRangeIterator(first: Int, last: Int): IntIterator {
        // Both ends are included, and first greater than last gives an empty iterator; for
        // example, (3, 1) yields nothing.
        return (first..last).iterator()
    }

    @JvmStatic
    fun addToRangeEnd(offset: Int, range: IntRange): Int {
        // Uses the inclusive end, so 0..9 with offset 2 gives 11; the Int sum wraps on overflow.
        return range.endInclusive + offset
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNREACHABLE_CODE")
    @JvmStatic
    internal fun NoImplException(): KotlinNothingValueException {
        kotlinx.coroutines.flow.noImpl()
        return KotlinNothingValueException()
    }

    @JvmStatic
    fun addToVector(capacity: Int, encodable: ASN1Encodable) {
        ASN1EncodableVector(capacity).add(encodable)
    }

    @JvmStatic
    fun oidOf(str: String): ASN1ObjectIdentifier {
        // intern returns a shared instance for equal identifiers, so repeated calls with the same
        // string can reuse one object.
        return ASN1ObjectIdentifier(str).intern()
    }

    @JvmStatic
    fun branchOid(
        firstParent: ASN1ObjectIdentifier,
        branchStr: String,
        parent: ASN1ObjectIdentifier,
        str: String
    ): ASN1ObjectIdentifier {
        firstParent.branch(branchStr)
        // The result is str appended as new arcs under parent; for example, parent 1.2 with str
        // "3" gives 1.2.3.
        return parent.branch(str)
    }

    @JvmStatic
    @Throws(Exception::class)
    fun closeClient(client: ContentProviderClient) {
        // The checks run in this order, and the first match returns, so only one of close, the
        // executor closer or release runs.
        if (client is AutoCloseable) {
            client.close()
            return
        }
        if (client is ExecutorService) {
            androidx.core.location.ExecutorCloser.close(client)
            return
        }
        client.release()
    }

    @JvmStatic
    fun checkedLength(
        sequence: CharSequence?,
        sequenceName: String,
        function: Function1<*, *>?,
        functionName: String
    ): Int {
        // Both checks run before the length is read; a null argument throws with the given name,
        // so the later !! is never reached with null.
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return sequence!!.length
    }

    @JvmStatic
    fun CharSequence.mapCharAt(index: Int, block: (Char) -> Any?): Any? = block(get(index))

    /**
     * toUInt keeps the bits, so -1 becomes 4294967295u.
     */
    @JvmStatic
    fun IntArray.mapUIntAt(index: Int, block: (UInt) -> Any?): Any? = block(get(index).toUInt())

    @JvmStatic
    fun LongArray.mapULongAt(index: Int, block: (ULong) -> Any?): Any? = block(get(index).toULong())

    @JvmStatic
    fun ShortArray.mapUShortAt(index: Int, block: (UShort) -> Any?): Any? = block(get(index).toUShort())

    /**
     * toUByte keeps the bits, so a byte of -1 becomes 255u.
     */
    @JvmStatic
    fun ByteArray.mapUByteAt(index: Int, block: (UByte) -> Any?): Any? = block(get(index).toUByte())

    @JvmStatic
    fun StringBuilder.appendUrl(url: String): String {
        // Appends to the receiver and returns its whole content, including any text it held
        // before.
        append(UMLogUtils.makeUrl(url))
        return toString()
    }

    @JvmStatic
    fun LinkedHashMap<Any?, ArrayList<Any?>>.putNewList(key: Any?): ArrayList<Any?> {
        // Any list already stored under the key is replaced; the returned list is the stored one,
        // so adding to it changes the map's entry.
        val value = ArrayList<Any?>()
        this[key] = value
        return value
    }

    @JvmStatic
    fun dipToPx(insets: LinearLayout, name: String?, dip: Int): Int {
        // The pixel value uses the density of the layout's own context.
        return insets.context.dpToPx(dip)
    }

    @JvmStatic
    fun MutableMap<Any?, ArrayList<Any?>>.putNewListInMap(key: Any?): ArrayList<Any?> {
        val value = ArrayList<Any?>()
        put(key, value)
        return value
    }

    @JvmStatic
    fun checkedIterator(
        iterable: Iterable<Any?>?,
        iterableName: String,
        function: Function1<*, *>?,
        functionName: String
    ): Iterator<Any?> {
        // As in checkedLength, both arguments are checked before the iterator is taken.
        Intrinsics.checkNotNullParameter(iterable, iterableName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return iterable!!.iterator()
    }

    @JvmStatic
    fun checkedSequenceIterator(
        sequence: Sequence<Any?>?,
        sequenceName: String,
        function: Function1<*, *>?,
        functionName: String
    ): Iterator<Any?> {
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return sequence!!.iterator()
    }
}
